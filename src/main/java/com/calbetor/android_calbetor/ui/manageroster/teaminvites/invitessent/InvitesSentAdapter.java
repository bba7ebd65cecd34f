/*
 * Shows a team's invite results in a RecyclerView split into two sections: the "not invited"
 * (failed) teammates come first under a 101 header, then the sent ones under a 100 header. A
 * section and its header appear only when its list is non-empty. Failed rows report check toggles
 * through onSelectionChanged, which keeps selectedItems current, and onResend hands a copy of that
 * selection to the SendInvitesCallback. updateLists moves items that were just sent from the
 * failed section to the sent section and notifies the changes. getItemCount, getItemViewType and
 * getItem share one position layout and must be changed together.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.helper.ModelViewMapAdapter;
import com.calbetor.android_calbetor.ui.listitem.ListItemNotInvitesHeader;
import com.calbetor.android_calbetor.ui.listitem.ListItemTeammateInvited;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InvitesSentAdapter extends ModelViewMapAdapter<Rosterable, ListItemTeammateInvited, RecyclerView.ViewHolder>
    implements ListItemNotInvitesHeader.OnResendListener, ListItemTeammateInvited.SelectionListener {

  /**
   * The failed rows currently checked. Because it is a HashSet, the same Rosterable added twice is
   * kept once. updateLists clears it after each resend.
   */
  private Set<Rosterable> selectedItems = new HashSet<>();
  private List<Rosterable> sentItems = new ArrayList<>();
  private List<Rosterable> failedItems = new ArrayList<>();
  /**
   * Only controls whether the 101 header shows its loading state. It does not change
   * selectedItems.
   */
  private boolean allSelected = false;

  private LayoutInflater inflater;
  private SendInvitesCallback listener;

  /**
   * The adapter keeps the given list objects rather than copies, so updateLists and addAll change
   * the caller's lists too. If both lists are empty, getItemViewType and getItem throw.
   */
  public InvitesSentAdapter(Context context, List<Rosterable> invitedItems, List<Rosterable> failedItems) {
    super();
    this.inflater = LayoutInflater.from(context);
    this.sentItems = invitedItems;
    this.failedItems = failedItems;
  }

  @Override public void onSelectionChanged(Rosterable rosterable, boolean selected) {
    if (selected) {
      selectedItems.add(rosterable);
    } else {
      selectedItems.remove(rosterable);
    }
  }

  public void updateLists(List<Rosterable> sent, List<Rosterable> failed) {
    if (selectedItems != null) {
      selectedItems.clear();
    }

    // The old failed list is copied before it is cleared because it is still needed below to work
    // out which failures remain.
    List<Rosterable> auxFailed = new ArrayList<>(this.failedItems);
    this.failedItems.clear(); // Clear all failed items

    // Notify full section deletion
    notifyItemRangeRemoved(0, auxFailed.size() + 1);

    // Example: failed [a,b,c] and sent [x], then updateLists(sent=[a,b]). Rows 0..3 (the header
    // and three failed rows) are removed, which leaves x at 1. nextPosition is 1, so two rows are
    // inserted from position 2. Finally [c] comes back as a header plus one row inserted at 0.
    int nextPosition = this.sentItems.size();
    this.sentItems.addAll(sent);

    // First add 'sent' items
    if (nextPosition == 0 && !sent.isEmpty()) {
      notifyItemRangeInserted(0, sent.size() + 1); // The 'invited' header is inserted along with the items
    } else {
      notifyItemRangeInserted(nextPosition + 1, sent.size()); // Add + 1 to indicate that it's not the first header position
    }

    // removeAll matches on Rosterable.equals. Items that were sent but are not equal to an old
    // failed entry leave nothing behind in the failed section.
    auxFailed.removeAll(sent);

    // Then add 'failed' items
    if (!auxFailed.isEmpty()) {
      this.failedItems.addAll(auxFailed);
      notifyItemRangeInserted(0, this.failedItems.size() + 1); // Add + 1 to indicate that it's the first header position
    }
  }

  /**
   * The view types are 100 and 101 for the two section headers, and 1012 and 1013 for sent and
   * failed teammate rows. Both row types use the same layout. Any other value throws.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    switch (viewType) {
      case 100: // 'Invited' section header
        View invitedHeader = inflater.inflate(R.layout.list_item_top_teammates_invited, parent, false);
        holder = new ItemViewHolder(invitedHeader);
        break;
      case 101: // 'Not invited' section header
        View notInvitedHeader = inflater.inflate(R.layout.list_item_top_teammates_failed_invited, parent, false);
        holder = new ItemViewHolder(notInvitedHeader);
        break;
      case 1012: // Invited teammate
      case 1013: // Not invited teammate
        View view = inflater.inflate(R.layout.list_item_teammate_invited, parent, false);
        holder = new ItemViewHolder(view);
        break;
      default:
        throw new RuntimeException("Unknown ViewHolder type");
    }
    return holder;
  }

  /**
   * The sent header (100) needs no binding. Sent rows are always drawn unchecked. Failed rows take
   * their checked state from selectedItems and get this adapter as their callback, so each toggle
   * reaches onSelectionChanged.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case 1012:
        ListItemTeammateInvited teammateInvited = (ListItemTeammateInvited) holder.itemView;
        super.updateView(getItem(position), teammateInvited);
        teammateInvited.bindItemState(ListItemTeammateInvited.InvitationStatus.SENT, false);
        break;
      case 1013:
        ListItemTeammateInvited teammateNotInvited = (ListItemTeammateInvited) holder.itemView;
        super.updateView(getItem(position), teammateNotInvited);
        teammateNotInvited.bindItemState(ListItemTeammateInvited.InvitationStatus.NOT_SENT, selectedItems.contains(getItem(position)));
        teammateNotInvited.setCallback(this);
        break;
      case 101:
        ListItemNotInvitesHeader notInvitesHeader = (ListItemNotInvitesHeader) holder.itemView;
        if (allSelected) {
          notInvitesHeader.showLoading();
        } else {
          notInvitesHeader.hideLoading();
        }
        notInvitesHeader.setmCallback(this);
        break;
    }
  }

  /**
   * Maps an adapter position to its teammate, with the failed section before the sent section.
   * Example with 2 failed and 3 sent: position 0 is the 101 header, 1–2 are failed, 3 is the 100
   * header and 4–6 are sent. Position 5 gives sentItems.get(5-2-2) = sentItems.get(1). Call this
   * only for row positions, because for a header position the computed index is out of range.
   */
  public Rosterable getItem(int position) {
    if (sentItems.isEmpty() && !failedItems.isEmpty()) {
      return failedItems.get(position - 1); // - 1 for the section header
    } else if (!sentItems.isEmpty() && !failedItems.isEmpty()) { // Both collections contain invites
      if (position < failedItems.size() + 1) { // Display all 'not' invited fellows after their header
        return failedItems.get(position - 1);
      }
      return sentItems.get(position - failedItems.size() - 2);
    } else if (!sentItems.isEmpty() && failedItems.isEmpty()) {
      return sentItems.get(position - 1); // -1 for the single sections header
    }
    throw new RuntimeException("You can't initialize this adapter with both collections empty");
  }

  /**
   * Follows the same layout as getItem. With 2 failed and 3 sent, position 0 is 101, 1–2 are 1013,
   * position 3 (failedItems.size()+1) is 100 and 4–6 are 1012.
   */
  @Override public int getItemViewType(int position) {
    if (sentItems.isEmpty() && !failedItems.isEmpty()) {
      return position == 0 ? 101 : 1013;
    } else if (!sentItems.isEmpty() && !failedItems.isEmpty()) { // Both collections contain invites
      if (position < failedItems.size() + 1) { // Display all 'not' invited fellows after their header
        return position == 0 ? 101 : 1013;
      }
      return position == failedItems.size() + 1 ? 100 : 1012;

    } else if (!sentItems.isEmpty() && failedItems.isEmpty()) {
      return position == 0 ? 100 : 1012;
    }
    throw new RuntimeException("You can't initialize this adapter with both collections empty");
  }

  /**
   * Each non-empty section adds one header row. For example, 2 failed and 3 sent give 3 + 4 = 7.
   */
  @Override public int getItemCount() {
    return (!sentItems.isEmpty() ? sentItems.size() + 1 : 0) // 1 More for the section header
        + (!failedItems.isEmpty() ? failedItems.size() + 1 : 0);
  }

  /**
   * Sends a snapshot list of the checked items, so later toggles do not change what was handed
   * out. Nothing happens while no listener is set.
   */
  @Override public void onResend() {
    if (listener != null) {
      listener.onSendInvites(new ArrayList<>(selectedItems));
    }
  }

  /**
   * Only redraws position 0, which is the 101 header as long as failed items exist. It does not
   * check any rows or add to selectedItems.
   */
  public void selectAll() {
    allSelected = true;
    notifyItemChanged(0);
  }

  public void deselectAll() {
    allSelected = false;
    notifyItemChanged(0);
  }

  public void setListener(SendInvitesCallback mCallback) {
    this.listener = mCallback;
  }

  /**
   * Binds ButterKnife annotations declared inside the item view itself, with the view as both
   * target and source.
   */
  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(itemView, itemView);
    }
  }

  /**
   * Receives the checked teammates when the not-invited header asks to resend.
   */
  public interface SendInvitesCallback {
    void onSendInvites(List<Rosterable> selection);
  }

}
