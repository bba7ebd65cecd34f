/*
 * Holds the Context shared by presenters, resolves string resources through it, and treats a view
 * as attached whenever its reference is non-null; the lifecycle hooks do nothing by default.
 */
package com.calbetor.android_calbetor.ui.base.presenter;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public class BasePresenter {

    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public String getString(int res) {
        return context.getString(res);
    }

    public void onSaveInstanceState (Bundle outState) {}

    public boolean isViewAttached(BaseView view){
        return view != null ;
    }

}
