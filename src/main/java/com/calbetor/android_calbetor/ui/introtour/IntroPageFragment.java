/*
 * Inflates one intro tour page from a layout resource id kept in the fragment's arguments.
 * newInstance stores the id there so it survives recreation.
 */
package com.calbetor.android_calbetor.ui.introtour;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IntroPageFragment extends Fragment {
	public static IntroPageFragment newInstance(int layoutId) {
		IntroPageFragment fragment = new IntroPageFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("layoutId", layoutId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle state) {

		Bundle bundle = getArguments();
		// -1 is used only when the key is missing; pages created through newInstance always carry
		// it.
		int layoutId = bundle.getInt("layoutId", -1);

		ViewGroup viewGroup = (ViewGroup) inflater.inflate(layoutId, container, false);

		return viewGroup;
	}
}
