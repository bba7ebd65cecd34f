/*
 * Backs a team roster screen that shows members as a flat grid or list, or, in invite mode, as
 * sectioned lists in which members who have not joined are preselected. setTeam flattens open
 * invites, players and staff into one list and leaves invite mode. setInviteMode(true) sorts that
 * list into sections keyed by label strings, and the position helpers then map adapter positions
 * onto header rows and section entries. Clicks either go to the RosterCallback or, in invite mode,
 * toggle the shared selection and report the new count. setTeam must run before any grid bind,
 * since grid rows read the team's colour.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.listitem.GridItemRoster;
import com.calbetor.android_calbetor.ui.listitem.ListItemGenericRoster;
import com.calbetor.android_calbetor.ui.listitem.ListItemRoster;
import com.calbetor.android_calbetor.ui.listitem.ListItemRosterHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RosterAdapter extends RecyclerView.Adapter implements ListItemGenericRoster.RosterCardListener {

    public static final String TAG = "ab";
    /**
     * These constants double as view types: layoutMode always holds GRID_VIEW or LIST_VIEW, and
     * getItemViewType returns it directly for rows that are not headers.
     */
    private static final int GRID_VIEW = 1;
    private static final int ROSTER_ITEM_HEADER = 2;
    private static final int LIST_VIEW = 3;
    private LayoutInflater inflater;
    private ArrayList<Rosterable> rosterables;
    private UniqueArrayList<Rosterable> selectedRosterables;
    private RosterCallback callback;
    private Team team;
    private int layoutMode = GRID_VIEW;
    /**
     * Section lists are keyed by the current label strings. A label changed through its setter
     * only matches once the sections are next cleared or rebuilt; until then, lookups by the new
     * label find no key and count as zero.
     */
    private Map<String,List<Rosterable>> sections;
    private boolean inviteMode = false;
    private boolean greyCardsIfNotInApp = true;
    private String missingPlayersLabel = "MISSING PLAYERS";
    private String alreadyInvitedLabel = "ALREADY INVITED";
    private String alreadyJoinedLabel = "ALREADY JOINED";

    public RosterAdapter(Context context) {
        rosterables = new ArrayList<>();
        sections = new ArrayMap<>();
        selectedRosterables = new UniqueArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onRosterItemClicked(Rosterable rosterable, View sharedImage,boolean isSelected, ListItemGenericRoster card ) {

        // In invite mode, rows of members who already joined ignore clicks. Outside it, the click
        // is handed to the callback, which must already be set because this call has no null
        // check.
        if(inviteMode){
            if(!isAlreadyJoined(rosterable)){
                toggleSelection(rosterable,isSelected, card);
            }
        }
        else{
            callback.onRosterableClicked(rosterable,sharedImage);
        }
    }

    /**
     * isSelected is the card's state before the click: a selected member is removed, an unselected
     * one is added, and the card is rebound with the flipped state. The callback must be set,
     * since onSelectionCountChanged is called without a null check.
     */
    public void toggleSelection(Rosterable rosterable,boolean isSelected, ListItemGenericRoster card ){
        // missing players
        if (isSelected){
            selectedRosterables.remove(rosterable);
        }else{
            selectedRosterables.add(rosterable);
        }


        card.bindItem(!isSelected, rosterable);

        callback.onSelectionCountChanged(selectedRosterables.size());

    }

    public void toggleLayoutMode() {
        if(layoutMode == GRID_VIEW) layoutMode = LIST_VIEW;
        else layoutMode = GRID_VIEW;
        // Every non-header row changes view type, so the whole list has to be rebound.
        notifyDataSetChanged();
    }

    public RosterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case GRID_VIEW:
                GridItemRoster grid = (GridItemRoster) inflater.inflate(R.layout.grid_item_roster, parent, false);
                return new RosterViewHolder(grid);

            case LIST_VIEW:
                ListItemRoster list = (ListItemRoster) inflater.inflate(R.layout.list_item_roster, parent, false);
                return new RosterViewHolder(list);

            case ROSTER_ITEM_HEADER:
                ListItemRosterHeader header = (ListItemRosterHeader) inflater.inflate(R.layout.list_item_roster_header_2, parent, false);
                return new RosterViewHolder(header);
        }
        // Reached only for a view type other than the three constants.
        throw new RuntimeException("viewType not found!");
    }

    public void bindItemViewHolder(RosterViewHolder holder, int pos) {
        switch(getItemViewType(pos)) {
            case GRID_VIEW:
                final Rosterable rosterable = getRosterableAt(pos);

                GridItemRoster gridItemRoster = (GridItemRoster) holder.itemView;
                gridItemRoster.setmGreyCardsIfNotInApp(greyCardsIfNotInApp);
                gridItemRoster.setmInviteMode(inviteMode);
                gridItemRoster.bindItem(selectedRosterables.contains(rosterable), rosterable);
                // team must be set before grid rows are bound, since its primary colour is read
                // here.
                gridItemRoster.bindRosterable(rosterable, team.getPrimaryColor());
                gridItemRoster.setCallback(this);
                break;

            case LIST_VIEW:
                Rosterable rosterable2 = getRosterableAt(pos);
                ListItemRoster  listItemRoster = ((ListItemRoster) holder.itemView);
                listItemRoster.setmGreyCardsIfNotInApp(greyCardsIfNotInApp);
                listItemRoster.setmInviteMode(inviteMode);
                listItemRoster.bindItem(selectedRosterables.contains(rosterable2), rosterable2);
                // In invite mode the position also counts header rows, so the even/odd flag
                // follows adapter positions, not member indexes.
                listItemRoster.bind(rosterable2, (pos % 2 == 0));
                listItemRoster.setCallback(this);
                break;
            case ROSTER_ITEM_HEADER:
                String header = getSectionHeaderAt(pos);
                ((ListItemRosterHeader) holder.itemView).setText(header);
                break;

        }
    }

    public boolean isListLayout() {
        return layoutMode == LIST_VIEW;
    }

    /**
     * In invite mode the positions run: missing header, missing members, joined header, joined
     * members, where each header appears only if its section is non-empty. Example: 3 missing and
     * 2 joined give 0 as a header, 1 to 3 as missing[pos - 1], 4 as a header, and 5 and 6 as
     * joined[pos - 4 - 1], which is joined[0] and joined[1].
     */
    private Rosterable getRosterableAt(int pos) {

        if(inviteMode){

            if(pos < getMissingPlayersItemCount()){
                int index = getMissingPlayersCount() > 0 ? 1 : 0;
                index = pos - index;
                return sections.get(missingPlayersLabel).get(index);
            }

            if(pos < getMissingPlayersItemCount() + getAlreadyJoinedItemCount()){
                int offset = getMissingPlayersItemCount();
                int index = (getAlreadyJoinedCount() > 0 ) ? 1 : 0;
                index = pos - offset - index;
                return sections.get(alreadyJoinedLabel).get(index);
            }

            // Positions beyond the joined block have no member to return.
            return null;

        }
        else{
            return rosterables.get(pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((RosterViewHolder) holder, position);
    }

    private int getAlreadyJoinedCount() {
        if(sections.containsKey(alreadyJoinedLabel))
            return sections.get(alreadyJoinedLabel).size();
        else return 0;
    }

    private int getMissingPlayersCount() {
        if(sections.containsKey(missingPlayersLabel))
            return sections.get(missingPlayersLabel).size();
        else return 0;
    }

    /**
     * A non-empty missing section puts its header at position 0, and a non-empty joined section
     * puts its header at the first position after the missing block. With no missing players the
     * joined header takes position 0, because getMissingPlayersItemCount is then 0.
     */
    private String getSectionHeaderAt(int pos) {
      if(getMissingPlayersCount() > 0 && pos == 0) return missingPlayersLabel;
      else if(getAlreadyJoinedCount() > 0 && pos == getMissingPlayersItemCount()) return alreadyJoinedLabel;
      else return null;
    }

    /**
     * Each item count adds one header row to a non-empty section: 2 members give 3 rows, and an
     * empty section gives 0.
     */
    private int getAlreadyJoinedItemCount() {
        return getAlreadyJoinedCount() + (getAlreadyJoinedCount() > 0 ? 1 : 0);
    }

    private int getAlreadyInvitedItemCount() {
        return getAlreadyInvitedCount() + (getAlreadyInvitedCount() > 0 ? 1 : 0);
    }

    private int getMissingPlayersItemCount() {
        return getMissingPlayersCount() + (getMissingPlayersCount() > 0 ? 1 : 0);
    }

    public int getAlreadyInvitedCount() {
        if(sections.containsKey(alreadyInvitedLabel))
            return sections.get(alreadyInvitedLabel).size();
        else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if(inviteMode){
            String header = getSectionHeaderAt(position);
            if(header != null) return ROSTER_ITEM_HEADER;
            else return layoutMode;
        }
        else{
            return layoutMode;
        }
    }

    @Override
    public int getItemCount() {
        // Example in invite mode: 3 missing, no invited section and 2 joined give 4 + 0 + 3 = 7
        // rows.
        return inviteMode ? getMissingPlayersItemCount() + getAlreadyInvitedItemCount() + getAlreadyJoinedItemCount() : rosterables.size();
    }

    public List<Rosterable> getSelectedRosterables(){
        // Returns the live selection list itself, so callers see later toggles and any change they
        // make reaches the adapter.
        return selectedRosterables;
    }

    public void setTeam(Team team) {
        this.team = team;
        rebuildItems(team);
    }

    /**
     * A rebuild always leaves invite mode and drops the current selection. Members are ordered as
     * open invites, then players, then staff, and null parts are skipped.
     */
    private void rebuildItems(Team team) {
        inviteMode = false;
        selectedRosterables.clear();
        clearSections();
        rosterables.clear();
        if(team.getOpenInvites() != null) rosterables.addAll(team.getOpenInvites());

        if(team.getRoster() != null){
            if(team.getRoster().getPlayers() != null)  rosterables.addAll(team.getRoster().getPlayers());
            if(team.getRoster().getStaff() != null) rosterables.addAll(team.getRoster().getStaff());
        }
        notifyDataSetChanged();
    }

    private void clearSections() {
        sections.clear();
        // Both sections exist afterwards even when empty, so buildSections can append to them
        // without a null check.
        sections.put(missingPlayersLabel,new ArrayList<Rosterable>());
        sections.put(alreadyJoinedLabel,new ArrayList<Rosterable>());

    }

    public void setRosterCallback(RosterCallback callback) {
        this.callback = callback;
    }

    public void addRosterable(Rosterable rosterable) {
        // Only a member already in the list (matched by equals) is pushed to the team and triggers
        // a rebuild. Any other member is ignored here.
        if(rosterables.contains(rosterable)){
            team.updateRosterable(rosterable);
            rebuildItems(team);
        }
    }

    public void removeRosterable(Rosterable rosterable) {
        // A member not in the list is neither removed from the team nor causes a rebuild.
        if(rosterables.contains(rosterable)){
            team.removeRosterable(rosterable);
            rebuildItems(team);
        }
    }

    public static class RosterViewHolder extends RecyclerView.ViewHolder {
        public RosterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView, itemView);
        }
    }


    /**
     * Splits the current flat list by isJoined, so each member lands in exactly one of the two
     * sections in list order. The selection is not cleared first, so entries already selected stay
     * alongside the defaults added here.
     */
    private void buildSections() {
        clearSections();

        for(Rosterable rosterable : rosterables){

            // Missing players
            if(!isAlreadyJoined(rosterable)){
                List<Rosterable> items = sections.get(missingPlayersLabel);
                items.add(rosterable);
                sections.put(missingPlayersLabel,items);

                // mark by default
                selectedRosterables.add(rosterable);
            }

            // Joined
            if(isAlreadyJoined(rosterable)){
                List<Rosterable> items = sections.get(alreadyJoinedLabel);
                items.add(rosterable);
                sections.put(alreadyJoinedLabel,items);
            }

        }

        // Null-checked here, unlike in toggleSelection, so invite mode can be entered before a
        // callback is set.
        if(callback != null) callback.onSelectionCountChanged(selectedRosterables.size());
        notifyDataSetChanged();
    }

    private boolean isAlreadyJoined(Rosterable rosterable) {

        return rosterable.isJoined();
    }

    /**
     * Leaving invite mode rebuilds from the team, which also clears the selection and resets the
     * sections.
     */
    public void setInviteMode(boolean inviteMode) {
        this.inviteMode = inviteMode;
        if(this.inviteMode){
            buildSections();
        }else{
            reloadTeam();
        }

    }

    private void reloadTeam() {
        rebuildItems(team);
    }

    /**
     * Affects only sections built after this call, as described on sections.
     */
    public void setMissingPlayersLabel(String missingPlayersLabel) {
        this.missingPlayersLabel = missingPlayersLabel;
    }

    public void setAlreadyJoinedLabel(String alreadyJoinedLabel) {
        this.alreadyJoinedLabel = alreadyJoinedLabel;
    }

    public boolean isInviteMode() {
        return inviteMode;
    }

    public void setGreyCardsIfNotInApp(boolean greyCardsIfNotInApp) {
        this.greyCardsIfNotInApp = greyCardsIfNotInApp;
    }

    public interface RosterCallback {
        void onRosterableClicked(Rosterable rosterable,View sharedImage);
        void onSelectionCountChanged(int selectionCount);
    }
}
