/*
 * Shows a list of teams sorted by name and reports a tapped team to an optional
 * TeamSelectionListener. setTeams copies the given teams into the adapter's own list before
 * sorting, so the caller's list is left unchanged. Each bind installs a fresh row listener that
 * forwards the team the row reports. The selection listener is looked up at tap time, so it may be
 * set before or after binding.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.listitem.ListItemSimpleTeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SimpleTeamAdapter extends RecyclerView.Adapter
{
    private final static String TAG = "ag";

    private List<Team> teams;
    private TeamSelectionListener selectionListener;

    public SimpleTeamAdapter()
    {
        teams = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only view type 1 exists, matching getItemViewType; any other type throws.
        if (viewType == 1)
        {
            ListItemSimpleTeam item = (ListItemSimpleTeam) LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .list_item_simple_team, parent, false);

            return new SimpleTeamViewHolder(item);
        }
        else
        {
            throw new RuntimeException("Unsupported view type.");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if(holder instanceof SimpleTeamViewHolder)
        {
            SimpleTeamViewHolder stvh = (SimpleTeamViewHolder) holder;
            final Team team = teams.get(position);

            ListItemSimpleTeam teamView = stvh.teamView;
            // The second argument is true for even positions.
            teamView.bindTeam(team, position % 2 == 0);
            teamView.setmActionsListener(new ListItemSimpleTeam.TeamActionsListener()
            {
                @Override
                public void onTeamSelected(Team team)
                {
                    // With no listener set, the tap is ignored.
                    if(selectionListener != null)
                    {
                        selectionListener.onTeamSelected(team);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return teams.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // A null entry fails the instanceof check, so it throws instead of binding.
        if(teams.get(position) instanceof Team)
        {
            return 1;
        }

        throw new RuntimeException("Unsupported type.");
    }

    /**
     * null is treated as an empty list and clears the adapter. Sorting ignores case, so "bears"
     * sorts before "Colts"; a team with a null name can make the sort throw NullPointerException.
     */
    public void setTeams(List<Team> teams)
    {
        // The list is cleared before copying, so a repeated call replaces the rows rather than
        // appending to them.
        this.teams.clear();

        if(teams == null)
        {
            teams = new ArrayList<>();
        }

        this.teams.addAll(teams);

        Collections.sort(this.teams, new Comparator()
        {
            @Override
            public int compare(Object o, Object o2)
            {
                return compareByName((Team)o, (Team)o2);
            }

            public int compareByName(Team g1, Team g2)
            {
                return g1.getName().compareToIgnoreCase(g2.getName());
            }
        });

        notifyDataSetChanged();
    }

    public void setTeamSelectionListener(TeamSelectionListener listener)
    {
        this.selectionListener = listener;
    }

    /**
     * The inflated root is cast to ListItemSimpleTeam, so the layout's root must be that view.
     */
    public static class SimpleTeamViewHolder extends RecyclerView.ViewHolder
    {
        ListItemSimpleTeam teamView;

        public SimpleTeamViewHolder(View itemView)
        {
            super(itemView);
            teamView = (ListItemSimpleTeam) itemView;
            ButterKnife.bind(teamView, teamView);
        }
    }

    public interface TeamSelectionListener
    {
        void onTeamSelected(Team item);
    }
}
