/*
 * Shows a list of User rows in a RecyclerView: setUsers supplies the data and redraws everything,
 * onCreateViewHolder inflates each row as a ListItemFavoritePlayer, and onBindViewHolder hands
 * each row its user and whether its position is even.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.ui.listitem.ListItemFavoritePlayer;

import java.util.ArrayList;
import java.util.List;

public class FavoritePlayerAdapter extends RecyclerView.Adapter {

    private static final String LOG_TAG = "z";
    private Context context;
    private List<User> users;

    /**
     * Starts with an empty list, so the item count is zero until setUsers is called.
     */
    public FavoritePlayerAdapter(Context context){
        this.context = context;
        this.users = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemFavoritePlayer view = (ListItemFavoritePlayer) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_player, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder playerHolder = (PlayerViewHolder)holder;
        User user = users.get(position);
        // The flag is true on even positions, so rows alternate: positions 0 and 2 get true,
        // positions 1 and 3 get false.
        playerHolder.playerView.bind(user, position % 2 == 0);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void setUsers(List<User> users) {
        // Null empties the current list. Any other list is kept by reference, so later changes to
        // the caller's list appear here once the adapter is notified.
        if (users == null) {
            this.users.clear();
        } else {
            this.users = users;
        }
        notifyDataSetChanged();
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {

        ListItemFavoritePlayer playerView;

        public PlayerViewHolder(View view){
            super(view);
            playerView = (ListItemFavoritePlayer) view;
            ButterKnife.bind(playerView, playerView);
        }
    }

}
