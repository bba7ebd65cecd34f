/*
 * Screen callbacks that the edit-post presenter drives: media lists, error text and post
 * completion.
 */
package com.calbetor.android_calbetor.ui.editevent;

import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface EditEventPostView extends BaseView {
    void dispatchMedia(List<MediaWrapper> wrappers);

    void showError(String message);

    void onPostComplete();
}
