/*
 * Extends the generic roster binding. The superclass binds the inherited fields first, then this
 * class binds the container, name, background and role views. unbind clears these four and then
 * hands over to the superclass to clear the rest.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemRoster_ViewBinding extends ListItemGenericRoster_ViewBinding {
  /**
   * A separate reference typed as ListItemRoster, used to clear this subclass's fields.
   */
  private ListItemRoster target;

  public ListItemRoster_ViewBinding(ListItemRoster target, View source) {
    // The inherited views must be bound before this constructor adds the subclass views.
    super(target, source);

    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullName'", TextView.class);
    target.mBackground = Utils.findRequiredView(source, R.id.background, "field 'mBackground'");
    target.mRoleText = Utils.findRequiredViewAsType(source, R.id.list_item_roster_role, "field 'mRoleText'", TextView.class);
  }

  @Override
  public void unbind() {
    ListItemRoster target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mFullName = null;
    target.mBackground = null;
    target.mRoleText = null;

    // The superclass then clears the inherited fields, in the reverse of the order they were
    // bound.
    super.unbind();
  }
}
