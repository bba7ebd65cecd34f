/*
 * Backs a list made of one header row followed by one editable row per RosterInvite, so a list
 * index i always sits at adapter position i + 1. Each invite row reports back through the
 * RosterInviteCallback methods. Those methods either write the edit straight into invites or pass
 * it on to AddTeammatesListener. The host changes the data through setInvites, addInvite,
 * updateInvite, updateRole and the remove methods, and each of these sends the matching shifted
 * notification. validateInvites either hands over the whole list or scrolls to the first invalid
 * row. saveState and restoreState carry the list through a Bundle.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.InviteHints;
import com.calbetor.android_calbetor.helper.ModelViewMapAdapter;
import com.calbetor.android_calbetor.ui.listitem.ListItemCreateRosterInvite;

import java.util.ArrayList;
import java.util.List;

public class AddTeammatesAdapter extends ModelViewMapAdapter<RosterInvite, ListItemCreateRosterInvite, RecyclerView.ViewHolder> implements
        ListItemCreateRosterInvite.RosterInviteCallback {

    /**
     * Used without a null check, so setListener must be called before any row callback fires or
     * validateInvites runs.
     */
    private AddTeammatesListener listener;
    private LayoutInflater inflater;
    private List<RosterInvite> invites = new ArrayList<>();
    private final List<TeamRole> roles;
    /**
     * Remembers the invite whose role picker was opened last. addInvite copies its role into each
     * new invite.
     */
    private RosterInvite lastInvite;
    private Team.AgeGroup teamType;
    private InviteHints textProvider;

    public AddTeammatesAdapter(Context context, List<TeamRole> roles, Team.AgeGroup type, InviteHints provider) {
        this.inflater = LayoutInflater.from(context);
        this.roles = roles;
        this.teamType = type;
        this.textProvider = provider;
    }

    public interface AddTeammatesListener {
        void trackAndSendInvites(List<RosterInvite> invites);
        void onAddressBookRequested(int position);
        void editRole(RosterInvite invite, TeamRole lastRole);
        void removeInvite(RosterInvite invite);
        void scrollToPosition(int position);
    }

    @Override
    public void openAddressBook(RosterInvite invite) {
        // Passes a list index, not an adapter position. An invite that is not in the list gives
        // -1.
        listener.onAddressBookRequested(invites.indexOf(invite));
    }

    @Override
    public void openRolePicker(RosterInvite invite) {
        // Because lastInvite was just set to invite, the second argument is the invite's own
        // current role.
        lastInvite = invite;
        listener.editRole(invite, lastInvite != null ? lastInvite.getRole() : null);
    }

    @Override
    public void removeInvite(RosterInvite invite) {
        listener.removeInvite(invite);
    }

    @Override
    public void setFirstName(RosterInvite invite, String firstName) {
        // The invite must be in invites; otherwise indexOf gives -1 and get throws. The object is
        // changed in place and no change notification is sent.
        Integer index = invites.indexOf(invite);
        RosterInvite newInvite = invites.get(index);
        newInvite.setFirstName(firstName);
        invites.set(index, newInvite);
    }

    @Override
    public void setLastName(RosterInvite invite, String lastName) {
        Integer index = invites.indexOf(invite);
        RosterInvite newInvite = invites.get(index);
        newInvite.setLastName(lastName);
        invites.set(index, newInvite);
    }

    @Override
    public void setEmail(RosterInvite invite, String email) {
        Integer index = invites.indexOf(invite);
        RosterInvite newInvite = invites.get(index);
        newInvite.setEmail(email);
        invites.set(index, newInvite);
    }

    @Override
    public void setRole(RosterInvite invite, String role) {
        Integer index = invites.indexOf(invite);
        RosterInvite newInvite = invites.get(index);
        // A name that matches no role sets the role to null.
        newInvite.setRole(findRoleByName(role));
        invites.set(index, newInvite);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case ViewType.CATEGORY_HEADER: {
                final View v = inflater.inflate(R.layout.list_item_top_create_roster, parent, false);
                return new CreateRosterHeaderViewHolder(v);
            }
            case ViewType.CREATE_ROSTER_ITEM: {
                View view = inflater.inflate(R.layout.list_item_roster_player_invite, parent, false);
                return new PlayerInviteViewHolder(view);
            }
            default:
                throw new RuntimeException("Unknown ViewHolder type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // For invite rows the holder's itemView is the ListItemCreateRosterInvite itself. Setting
        // this adapter as its callback is what routes the row's edits back here.
        int viewType = getItemViewType(position);

        switch (viewType){
            case ViewType.CATEGORY_HEADER: {
                CreateRosterHeaderViewHolder holder = (CreateRosterHeaderViewHolder)viewHolder;
                holder.mDescTextView.setText(textProvider.getCreateRosterDescription());
                holder.mTitleTextView.setText(textProvider.getCreateRosterTitle());
                break;
            }
            case ViewType.CREATE_ROSTER_ITEM: {
                ListItemCreateRosterInvite view = (ListItemCreateRosterInvite)viewHolder.itemView;
                view.setCallback(this);
                view.setHints(textProvider);
                view.setTeamType(teamType);
                // Removes the header offset. For example, adapter position 2 binds invites.get(1).
                RosterInvite invite = invites.get(position -1);
                super.updateView(invite, view);
            }
        }
    }

    public boolean isEmpty(){
        return invites.size() > 0 ? false : true;
    }

    public void restoreState(Bundle savedInstanceState) {
        // Replaces the list reference outright and does not notify. The caller is expected to
        // refresh the view.
        invites = savedInstanceState
                .getParcelableArrayList("bundle_player_invites_adapter");
    }

    public void saveState(Bundle outState) {
        // The cast holds because invites is only ever assigned ArrayList instances: the field
        // initializer and getParcelableArrayList.
        outState.putParcelableArrayList("bundle_player_invites_adapter",
                (ArrayList) invites);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return invites.size() + 1;
    }

    public void setListener(AddTeammatesListener l) {
        this.listener = l;
    }

    /**
     * Asks each row view to validate against the whole list. An invite whose view getView returns
     * as null is skipped and counts as valid. For example, if invites 1 and 2 both fail, index
     * stays 1 and the list scrolls to adapter position 2.
     */
    public void validateInvites() {
        boolean allValid = true;
        Integer index = null;
        for (RosterInvite invite : invites) {
            ListItemCreateRosterInvite view = getView(invite);
            if (view != null && !view.validate(invites)) {
                allValid = false;
                if (index == null) {
                    index = invites.indexOf(invite);
                }
            }
        }

        if (allValid) {
            listener.trackAndSendInvites(invites);
        } else {
            //The index is corrected by +1 for header
            listener.scrollToPosition(index + 1);
        }
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's list.
     */
    public void setInvites(List<RosterInvite> newInvites) {
        invites.clear();
        invites.addAll(newInvites);
        notifyDataSetChanged();
    }

    /**
     * position is a list index. The notification adds 1 for the header and passes the invite as a
     * payload.
     */
    public void updateInvite(int position, String firstName, String lastName, String email) {
        RosterInvite rosterInvite = invites.get(position);
        rosterInvite.setEmail(email);
        rosterInvite.setLastName(lastName);
        rosterInvite.setFirstName(firstName);
        invites.set(position, rosterInvite);
        notifyItemChanged(position + 1 , rosterInvite);
    }

    public void updateRole(RosterInvite invite, String role) {
        int i = invites.indexOf(invite);
        RosterInvite rosterInvite = invites.get(i);
        rosterInvite.setRole(findRoleByName(role));
        invites.set(i, rosterInvite);
        notifyItemChanged(i + 1 , rosterInvite);
    }

    public void removeInviteFromList(RosterInvite invite) {
        // Reads the index before removing the item, so the notification can target the right row
        // (i + 1).
        int i = invites.indexOf(invite);
        invites.remove(i);
        removeView(invite);
        notifyItemRemoved(i + 1);
    }

    public void removeInviteAtHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder's adapter position includes the header, so 1 is subtracted to reach the list
        // entry.
        invites.remove(viewHolder.getAdapterPosition() -1);
        notifyItemRemoved(viewHolder.getAdapterPosition());
    }

    /**
     * Linear scan that returns the first role whose name equals role exactly, or null if none
     * matches.
     */
    public TeamRole findRoleByName(String role) {
        for (TeamRole item : roles) {
            if (item.getName().equals(role)) {
                return item;
            }
        }
        return null;
    }

    public List<TeamRole> getRoles() {
        return roles;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect what is displayed.
     */
    public List<RosterInvite> getInvites() {
        return invites;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is an invite row.
        if (position == 0) return ViewType.CATEGORY_HEADER;

        return ViewType.CREATE_ROSTER_ITEM;
    }

    public void addInvite() {
        RosterInvite invite = new RosterInvite();

        invite.setAgeGroup(teamType);

        if (lastInvite != null) {
            invite.setRole(lastInvite.getRole());
        }

        invites.add(invite);
        // After the add, the new invite's list index is size - 1, which is adapter position size.
        // For example, with 2 invites the new one is notified at position 3.
        notifyItemInserted(invites.size());
    }

    /**
     * The view type numbers only have to differ from each other. onCreateViewHolder throws for any
     * other value.
     */
    private interface ViewType {
        int CATEGORY_HEADER      = 100;
        int CREATE_ROSTER_ITEM   = 102;
    }

    /**
     * Basic PlayerInviteViewHolder, containing only a basic view without additionals.
     */
    static public class PlayerInviteViewHolder extends RecyclerView.ViewHolder {

        public PlayerInviteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView, itemView);
        }
    }

    static public class CreateRosterHeaderViewHolder extends PlayerInviteViewHolder {

        @BindView(R.id.create_roster_title_text) TextView mTitleTextView;
        @BindView(R.id.create_roster_desc_text) public TextView mDescTextView;

        public CreateRosterHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
