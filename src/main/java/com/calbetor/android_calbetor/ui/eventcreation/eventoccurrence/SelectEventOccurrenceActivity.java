/*
 * Hosts SelectEventOccurrenceFragment to edit an EventRecurrence passed in under the "recurrence"
 * extra, and returns the edited value when the user backs out. Leaving is gated by the fragment's
 * validation. A failing check keeps the screen open; a passing one sets RESULT_OK with the updated
 * recurrence under the same extra.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.EventRecurrence;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class SelectEventOccurrenceActivity extends AuthenticatedActivity {

    private static final String TAG = "SelectEventOccurrenceActivity";

    @BindView(R.id.toolbar) Toolbar mToolBar;
    private SelectEventOccurrenceFragment occurrenceFragment;
    private EventRecurrence recurrence = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, which fills mToolBar.
        onRefresh();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recurrence = extras.getParcelable("recurrence");
        }

        // After recreation the fragment manager already holds the fragment under this tag, so it
        // is reused instead of building a second one.
        occurrenceFragment = (SelectEventOccurrenceFragment) this.getSupportFragmentManager().findFragmentByTag("select_occurrences");
        if (occurrenceFragment == null){
            occurrenceFragment = (SelectEventOccurrenceFragment) SelectEventOccurrenceFragment.newInstance(recurrence);
        }

        // On recreation the restored fragment is already in the container, so it is added only on
        // a fresh start.
        if (savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, occurrenceFragment,
                    "select_occurrences").commit();
        }
    }

    private void onRefresh() {

        setSupportActionBar(mToolBar);
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        if (occurrenceFragment != null) {
            // On failure nothing happens here; the presenter reports the reason through the
            // fragment, and the user stays on the screen.
            if (occurrenceFragment.validateSelection()) {
                EventRecurrence recurrence = occurrenceFragment.getRecurrence();
                Intent intent = new Intent();
                intent.putExtra("recurrence", recurrence);
                setResult(RESULT_OK, intent);
                super.onBackPressed();

                overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
            }
        } else {
            super.onBackPressed();

            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
        }
    }
}
