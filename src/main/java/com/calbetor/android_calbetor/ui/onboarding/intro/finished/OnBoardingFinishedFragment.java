/*
 * Final intro page that inflates the finished layout, binds the start button through ButterKnife,
 * and on a tap reports the page ready to the intro flow.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.finished;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroFragment;

public class OnBoardingFinishedFragment extends IntroFragment {

    public OnBoardingFinishedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_on_boarding_finished, container, false);
        ButterKnife.bind(this, viewGroup);
        return viewGroup;
    }

    @OnClick(R.id.start_button)
    void onStartClicked() {
        // Passing null sends no data along with the ready signal.
        notifyPageReady(null);
    }
}
