/*
 * Shows two description rows whose text comes from HTML-formatted string resources. The screen is
 * closed by either its button or the back key, and start and onBackPressed apply paired slide and
 * fade transitions.
 */
package com.calbetor.android_calbetor.ui.whatsnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

public class WhatsNewActivity extends BaseActivity {
    @BindView(R.id.whats_new_row1_description) TextView mRowOneDescription;
    @BindView(R.id.whats_new_row2_description) TextView mRowTwoDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);
        ButterKnife.bind(this);

        // Html.fromHtml turns the tags inside the string resources into styled text; setting the
        // raw string would show the tags literally.
        mRowOneDescription.setText(Html.fromHtml(getString(R.string.what_new_row_1_description)));
        mRowTwoDescription.setText(Html.fromHtml(getString(R.string.what_new_row_2_description)));
    }

    /**
     * Routes through onBackPressed, so the button closes the screen with the same exit animation
     * as the back key.
     */
    @OnClick(R.id.whats_new_button) public void onWhatNewButton(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WhatsNewActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

}
