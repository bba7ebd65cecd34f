/*
 * Binds EventLiveTabFragment's annotated fields and click handlers to the views of a layout, and
 * undoes this in unbind. The constructor looks up each required view by id (ButterKnife's
 * findRequired methods fail when a view is missing), assigns the fields and attaches debouncing
 * click listeners to the post and camera buttons. It keeps those two views so unbind can detach
 * their listeners. unbind works only once, because it clears the target that the second call
 * checks.
 */
package com.calbetor.android_calbetor.ui.eventdetail.live;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class EventLiveTabFragment_ViewBinding implements Unbinder {
  private EventLiveTabFragment target;

  private View view2131297441;

  private View view2131296458;

  public EventLiveTabFragment_ViewBinding(final EventLiveTabFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mPostLoader = Utils.findRequiredView(source, R.id.post_loader, "field 'mPostLoader'");
    // The post view serves both as the mPostButton field and as the click target for
    // onPostClicked.
    view = Utils.findRequiredView(source, R.id.post, "field 'mPostButton' and method 'onPostClicked'");
    target.mPostButton = view;
    view2131297441 = view;
    // DebouncingOnClickListener drops taps that follow a handled tap too quickly, so a double tap
    // submits only one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClicked();
      }
    });
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageView'", EditText.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mLoader = Utils.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The camera button has no field; it is looked up only to attach the onCameraClicked listener.
    view = Utils.findRequiredView(source, R.id.camera_button, "method 'onCameraClicked'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventLiveTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the IllegalStateException check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.mPostLoader = null;
    target.mPostButton = null;
    target.mMessageView = null;
    target.mContainer = null;
    target.mLoader = null;
    target.mSwipeRefreshLayout = null;

    // The click listeners are removed, so the views no longer hold references back to the
    // fragment.
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
