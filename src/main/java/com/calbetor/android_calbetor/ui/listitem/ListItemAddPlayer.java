/*
 * A header row with two tap targets. A tap on the row reports onItemClicked. A tap on the agenda
 * control reports onAgendaRequested and then logs an analytics event. bind must run before any
 * tap, because it sets the callback both handlers call unchecked. bind also paints the container
 * light grey when highlighted and white otherwise.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;

public class ListItemAddPlayer extends RelativeLayout {
  @BindView(R.id.list_item_edit_roster_header_toucheable)
  View mContainer;
  @BindView(R.id.list_item_edit_roster_header_label)
  TextView mLabel;
  private Callback callback;
  private boolean highlighted;

  public ListItemAddPlayer(Context context) {
    super(context);
  }

  public ListItemAddPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ListItemAddPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ListItemAddPlayer(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @OnClick(R.id.list_item_edit_roster_header_agenda)
  void onAgendaClicked() {
    // The callback runs before tracking. The event is built with name Standalone, action open and
    // label AddTeamMember.ContactList, then sent through the application's domain manager.
    callback.onAgendaRequested();
    SipApplication.getInstance().getDomainManager().trackEventData(
          new EventBuilder()
              .setEventName("Standalone")
              .setAction("open")
              .setLabel("AddTeamMember.ContactList")
              .build());
  }

  @OnClick(R.id.list_item_edit_roster_header_toucheable)
  void onWholeItemClicked() {
    callback.onItemClicked();
  }

  /**
   * Calling bind again replaces the callback and repaints. highlighted is stored but is read only
   * for this background colour.
   */
  public void bind(Callback callback, boolean highlighted) {
    this.callback = callback;
    this.highlighted = highlighted;
    // Colours are resolved through ContextCompat against this view's context each time bind runs.
    mContainer.setBackgroundColor(
        this.highlighted ? ContextCompat.getColor(getContext(), R.color.light_grey_background)
            : ContextCompat.getColor(getContext(), R.color.white));
  }

  /**
   * Returns the label's current text; this throws if called after unbind, since mLabel is then
   * null.
   */
  public String getTitle() {
    return mLabel.getText().toString();
  }

  public interface Callback {
    void onItemClicked();

    void onAgendaRequested();
  }
}
