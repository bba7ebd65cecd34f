/*
 * Lists permissions and then one help row at the end. The last position is the help type (1) and
 * every other position is the item type (0). onCreateViewHolder inflates one layout for each type,
 * and for any other type it logs and then throws. Binding switches on the holder's own fixed type
 * rather than on the position, and only item rows receive data. setItems replaces the list and
 * refreshes every row; null or empty input becomes a fresh empty list, so the help row is always
 * present.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Permission;
import com.calbetor.android_calbetor.ui.listitem.ListItemPermission;

import java.util.ArrayList;
import java.util.List;

public class UserPermissionsAdapter
    extends RecyclerView.Adapter<UserPermissionsAdapter.PermissionViewHolder> {
  private static final String TAG = "ak";

  private Context context;

  private LayoutInflater inflater;

  private List<Permission> items;

  @Override public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case PermissionViewHolder.PERMISSION_ITEM_VIEW_TYPE:
        View permissionView =
            inflater.inflate(R.layout.list_item_permission, parent, false);
        return new PermissionItemViewHolder(permissionView);
      case PermissionViewHolder.PERMISSION_HELP_VIEW_TYPE:
        View permissionHelpView =
            inflater.inflate(R.layout.list_item_permissions_help, parent, false);
        return new HelpViewHolder(permissionHelpView);
      default:
        SipApplication.getErrorReporter().log("Unknown view type in the UserPermissionsAdapter class!");
        throw new RuntimeException("Unknown view type in the UserPermissionsAdapter class!");

    }
  }

  /**
   * The inflater is built once from this context and reused for every new holder.
   */
  public UserPermissionsAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(this.context);

    items = new ArrayList<>();
  }

  @Override public void onBindViewHolder(PermissionViewHolder holder, int position) {
    // Each holder subclass returns a constant type, so help holders fall through without being
    // bound.
    switch (holder.getViewType()) {
      case PermissionViewHolder.PERMISSION_ITEM_VIEW_TYPE:
        bindPermission((PermissionItemViewHolder) holder, position);
        break;
    }
  }

  private void bindPermission(PermissionItemViewHolder holder, int position) {
    // Safe to index here because the help row is always the last position, so item positions are
    // always below items.size().
    Permission permission = items.get(position);
    holder.getItemView().setItem(permission);
  }

  @Override public int getItemViewType(int position) {
    int viewType;

    // Example: with 2 permissions the count is 3, so positions 0 and 1 are items and position 2 is
    // help; with no permissions, position 0 is help.
    if (position == getItemCount() - 1) {
      viewType = PermissionViewHolder.PERMISSION_HELP_VIEW_TYPE;
    } else {
      viewType = PermissionViewHolder.PERMISSION_ITEM_VIEW_TYPE;
    }

    return viewType;
  }

  // One extra row for the help item at the end
  @Override public int getItemCount() {
    return items.size() + 1;
  }

  public void setItems(List<Permission> items) {
    // An empty list from the caller is swapped for a new one, so the adapter never keeps the
    // caller's empty list.
    this.items = items == null || items.isEmpty() ? new ArrayList<Permission>() : items;
    notifyDataSetChanged();
  }

  /**
   * T is the expected type of the root view that getItemView returns. ButterKnife binds the root
   * view's annotated fields against the root view itself.
   */
  public static abstract class PermissionViewHolder<T extends View>
      extends RecyclerView.ViewHolder {

    public PermissionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(itemView, itemView);
    }

    public T getItemView() {
      // An unchecked cast, so T must match the root of the inflated layout; for example, the root
      // of list_item_permission must be a ListItemPermission for bindPermission to work.
      return (T) itemView;
    }

    public abstract int getViewType();

    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int PERMISSION_ITEM_VIEW_TYPE = 0;
    public static final int PERMISSION_HELP_VIEW_TYPE = 1;
  }

  public static class PermissionItemViewHolder
      extends PermissionViewHolder<ListItemPermission> {

    public PermissionItemViewHolder(View itemView) {
      super(itemView);
    }

    @Override public int getViewType() {
      return PERMISSION_ITEM_VIEW_TYPE;
    }
  }

  public static class HelpViewHolder extends PermissionViewHolder<View> {

    public HelpViewHolder(View itemView) {
      super(itemView);
    }

    @Override public int getViewType() {
      return PERMISSION_HELP_VIEW_TYPE;
    }
  }
}
