package com.calbetor.android_calbetor.ui.base.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's support fragments; screens add their own presenters and views.
 */
public class BaseFragment extends Fragment {
}
