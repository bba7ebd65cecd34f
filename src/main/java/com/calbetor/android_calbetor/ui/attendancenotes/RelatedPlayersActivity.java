/*
 * Lets the user choose a subset of players from a list of attendance tasks and returns the chosen
 * player ids to the caller. The caller builds the launch intent with createIntent, and the list is
 * shown through a RelatedPlayerAdapter. Done sends the adapter's selected ids back with RESULT_OK
 * under "selectedTasks". Both lists survive recreation through the saved-instance bundle, under
 * the same keys as the launch extras.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.adapter.RelatedPlayerAdapter;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

import java.util.ArrayList;
import java.util.List;

public class RelatedPlayersActivity extends AuthenticatedActivity {

    public static final String TAG = RelativeLayout.class.getSimpleName();

    private List<TaskAttendance> tasks;
    private List<String> selectedTasks;
    private RelatedPlayerAdapter adapter;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_players);

        ButterKnife.bind(this);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            tasks = data.getParcelableArrayList("tasks");
            selectedTasks = data.getStringArrayList("selectedTasks");
        }

        // Saved state is read after the extras, so after recreation it replaces them. If both are
        // absent, the adapter gets null lists.
        if (savedInstanceState != null) {
            tasks = savedInstanceState.getParcelableArrayList("tasks");
            selectedTasks = savedInstanceState.getStringArrayList("selectedTasks");
        }

        adapter = new RelatedPlayerAdapter(tasks, selectedTasks);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The casts need the held lists to be ArrayList instances, otherwise they throw
        // ClassCastException. The same holds in createIntent and onDone.
        outState.putParcelableArrayList("tasks", (ArrayList)tasks);
        outState.putStringArrayList("selectedTasks", (ArrayList)selectedTasks);
    }

    @OnClick(R.id.cancel_button)
    void onCancel() {
        onBackPressed();
    }

    @OnClick(R.id.done_button)
    void onDone() {

        List<String> ids = adapter.getSelectedIds();

        // An empty selection shows a dialog and keeps the screen open without setting a result.
        if (ids.size() == 0) {
            new MaterialDialog.Builder(this)
                    .content(R.string.at_least_one_selected)
                    .positiveText(android.R.string.ok)
                    .build()
                    .show();
            return;
        }

        Intent result = new Intent();
        Bundle data = new Bundle();
        data.putStringArrayList("selectedTasks", (ArrayList)ids);
        result.putExtras(data);

        setResult(RESULT_OK, result);
        finish();
    }

    public static Intent createIntent(Context context, List<TaskAttendance> attendances, List<String> selectedTasks) {
        Intent intent = new Intent(context, RelatedPlayersActivity.class);
        Bundle bundle = new Bundle();

        // These keys must match the ones read back in onCreate and onSaveInstanceState.
        bundle.putParcelableArrayList("tasks", (ArrayList)attendances);
        bundle.putStringArrayList("selectedTasks", (ArrayList)selectedTasks);

        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super so it replaces the default exit animation. Cancel also
        // goes through here.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
