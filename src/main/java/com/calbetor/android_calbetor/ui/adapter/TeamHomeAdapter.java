/*
 * Shows a team header row above the feed rows of FeedAdapter. Position 0 is always the header,
 * with view type 99. Every other position is shifted down by one before it is handed to
 * FeedAdapter, so feed row n appears at adapter position n + 1 and the count grows by one.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.listitem.ListItemTeamHeader;

public class TeamHomeAdapter extends FeedAdapter
{
    private Team team;
    private ListItemTeamHeader.TeamActionsListener headerListener;

    public TeamHomeAdapter(Context ctx)
    {
        super(ctx);
        // headerOffset is inherited from FeedAdapter and set to 1, the number of header rows this
        // adapter adds.
        headerOffset = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if(viewType == 99)
        {
            ListItemTeamHeader header = (ListItemTeamHeader) LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .list_item_team_home_header, parent, false);
            return new HeaderViewHolder(header);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Uses this class's type mapping, so position 0 binds the header and any other position
        // binds feed row position - 1.
        int type = getItemViewType(position);

        if (type == 99) {
            HeaderViewHolder hvh = (HeaderViewHolder) holder;
            ListItemTeamHeader header = hvh.headerView;
            header.setmItem(team);
            header.setmActionsListener(headerListener);
        }
        else
        {
            super.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount()
    {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        if(position == 0)
        {
            return 99;
        }

        return super.getItemViewType(position - 1);
    }

    /**
     * The full refresh rebinds the header with the new team; a null team is passed to the header
     * view as is.
     */
    public void setTeam(Team team)
    {
        this.team = team;
        notifyDataSetChanged();
    }

    /**
     * Sets the header's actions listener, which reaches the header at its next bind.
     */
    public void setAdListener(ListItemTeamHeader.TeamActionsListener listener)
    {
        this.headerListener = listener;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        ListItemTeamHeader headerView;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            headerView = (ListItemTeamHeader) itemView;
            ButterKnife.bind(headerView, headerView);
        }
    }
}
