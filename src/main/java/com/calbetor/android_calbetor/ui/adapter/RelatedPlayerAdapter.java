/*
 * Shows a list of player attendances as rows that can be toggled, and tracks which players are
 * selected. The constructor seeds a map keyed by player id from the given id list.
 * onBindViewHolder draws each row from that map and installs a listener that flips both the row's
 * selected state and the map entry. getSelectedIds reads the map back out as a list of ids.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.listitem.ListItemRelatedPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RelatedPlayerAdapter extends RecyclerView.Adapter{

    private List<TaskAttendance> attendances;
    /**
     * Keyed by player id, so a player is selected at most once. Entries are only added for
     * attendances that appear in attendances.
     */
    private Map<String,TaskAttendance> selectedAttendances;

    public RelatedPlayerAdapter(List<TaskAttendance> relatedPlayers, List<String> selectedAttendances) {
        this.attendances = relatedPlayers;

        this.selectedAttendances = new HashMap<>();

        // Ids with no matching attendance are dropped, so the map can end up smaller than the id
        // list. The id list must be non-null, because size() is called on it.
        if(selectedAttendances.size() > 0){
            for(TaskAttendance att : relatedPlayers){
                if(selectedAttendances.contains(att.getPlayerId())){
                    this.selectedAttendances.put(att.getPlayerId(), att);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ListItemRelatedPlayer lirp = (ListItemRelatedPlayer)LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_related_player, parent, false);
        return new RelatedPlayerViewHolder(lirp);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelatedPlayerViewHolder viewHolder = (RelatedPlayerViewHolder)holder;

        TaskAttendance attendance = attendances.get(position);

        final ListItemRelatedPlayer player = viewHolder.player;

        // The last flag is true on odd positions (1, 3, 5 and so on), giving rows an alternating
        // look.
        player.bind(attendance,isAttendanceSelected(attendance), (position % 2 != 0));

        // A new listener replaces the old one on every bind, so a recycled row always toggles the
        // attendance it currently shows, through the player view captured here.
        player.setmActionListener(new ListItemRelatedPlayer.PlayerSelectionListener() {
            @Override
            public void onSelected(TaskAttendance attendance) {

                if(player.isSelected()){
                    player.setSelected(false);
                    // Removing through the iterator drops the entry whose key is this player's id
                    // without a ConcurrentModificationException during the loop.
                    Iterator<Map.Entry<String, TaskAttendance>> iterator = selectedAttendances.entrySet().iterator();

                    while(iterator.hasNext()) {
                        Map.Entry<String, TaskAttendance> entry = iterator.next();
                        if(entry.getKey().equals(attendance.getPlayerId())) {
                            iterator.remove();
                        }
                    }
                }else {
                    player.setSelected(true);
                    selectedAttendances.put(attendance.getPlayerId() , attendance);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return attendances.size();
    }

    private boolean isAttendanceSelected(TaskAttendance attendance) {
        return selectedAttendances.containsKey(attendance.getPlayerId());
    }

    public List<String> getSelectedIds() {
        // Built anew on each call from the map's keys, so the id order follows HashMap iteration,
        // not list position.
        List<String> ids = new UniqueArrayList<>();
        ids.addAll(selectedAttendances.keySet());
        return ids;
    }

    class RelatedPlayerViewHolder extends RecyclerView.ViewHolder{

        ListItemRelatedPlayer player;
        public RelatedPlayerViewHolder(View itemView) {
            super(itemView);

            // The root of list_item_related_player must be a ListItemRelatedPlayer, or this cast
            // throws.
            this.player =  (ListItemRelatedPlayer)itemView;
            ButterKnife.bind(player, player);
        }
    }
}
