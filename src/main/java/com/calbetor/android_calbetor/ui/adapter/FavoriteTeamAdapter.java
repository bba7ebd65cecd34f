/*
 * Shows teams sorted by name as selectable rows and tracks which team ids are selected. setTeams
 * keeps the given list, sorts it, and copies it into items for binding. selectedIds holds the
 * selection across rebinds. Tapping a row toggles its id. When multi-select is off, each other
 * selected id that belongs to a listed team is cleared and its row refreshed first. Every
 * selection change posts a RefreshMarker event on the default EventBus, and getSelectedTeams reads
 * the selection back in list order.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.listitem.ListItemFavoriteTeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FavoriteTeamAdapter extends RecyclerView.Adapter
{
    private final static String TAG = "af";

    /**
     * Rows actually bound, filled from teams in the same sorted order, so an adapter position is
     * also an index into teams.
     */
    private List<Object> items;
    private List<Team> teams;
    private Context context;

    /**
     * Selected team ids; the TreeSet keeps them unique and ordered, so a repeated id collapses to
     * one entry.
     */
    private Set<String> selectedIds;

    /**
     * When false, selecting a team first clears the other selected teams; multi-select is the
     * default.
     */
    private boolean multiSelect = true;

    public FavoriteTeamAdapter(Context ctx)
    {
        context = ctx;
        teams = new ArrayList<>();
        items = new ArrayList<>();
        selectedIds = new TreeSet<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = null;

        // Type 0 inflates an empty header row and type 1 a team row; any other type throws.
        if (viewType == 0)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .list_item_empty_header, parent, false);
            return new LegacyViewHolder(view);
        }
        else if (viewType == 1)
        {
            ListItemFavoriteTeam item = (ListItemFavoriteTeam) LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .list_item_favorites_team, parent, false);
            return new FavoriteTeamViewHolder(item);
        }
        else
        {
            throw new RuntimeException("Unsupported view type.");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if(holder instanceof FavoriteTeamViewHolder)
        {
            FavoriteTeamViewHolder ftvh = (FavoriteTeamViewHolder) holder;
            final Team team = (Team) items.get(position);

            final ListItemFavoriteTeam teamView = ftvh.teamView;
            // The listener is replaced on every bind, so it captures the team and position of the
            // current binding rather than the clickedTeam argument.
            teamView.setmActionsListener(new ListItemFavoriteTeam.TeamActionListener()
            {
                @Override
                public void onTeamSelected(Team clickedTeam)
                {
                    // The toggle reads the view's state, which setmSelected set from selectedIds
                    // at bind time.
                    if(teamView.isItemSelected())
                    {
                        selectedIds.remove(team.getTeamId());
                        EventBus.getDefault().post(new EventMessages.RefreshMarker());
                    }
                    else
                    {
                        if(!multiSelect)
                        {
                            // Iterates over a copy because ids are removed from selectedIds inside
                            // the loop, and removing from a TreeSet while iterating it directly
                            // throws ConcurrentModificationException.
                            for(String id : new ArrayList<>(selectedIds))
                            {
                                boolean exists = false;
                                int index = 0;

                                // Linear search for the id's index in teams, which equals its
                                // adapter position; ids with no listed team stay selected.
                                // Example: teams [Ajax, Bears, Colts] with Bears selected, tapping
                                // Colts removes the Bears id and refreshes position 1.
                                for (Team everyTeam : teams)
                                {
                                    if(everyTeam.getTeamId().equals(id))
                                    {
                                        exists = true;
                                        break;
                                    }
                                    index++;
                                }
                                EventBus.getDefault().post(new EventMessages.RefreshMarker());

                                if(exists)
                                {
                                    selectedIds.remove(id);
                                    notifyItemChanged(index);
                                }
                            }
                        }

                        selectedIds.add(team.getTeamId());
                        EventBus.getDefault().post(new EventMessages.RefreshMarker());
                    }
                    // Rebinds the tapped row so it redraws its selected state from selectedIds.
                    notifyItemChanged(position);
                }
            });

            teamView.setmSelected(selectedIds.contains(team.getTeamId()));
            teamView.setmSelectable(true);

            // The second argument is true on even positions 0, 2, 4 and so on.
            teamView.bind(team, position % 2 == 0);
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        if(items.isEmpty())
        {
            return 0;
        }

        if(items.get(position) instanceof Team)
        {
            return 1;
        }

        throw new RuntimeException("Unsupported type.");
    }

    /**
     * The given list is kept by reference and sorted in place, so the caller sees the new order;
     * null becomes an empty list. Names compare ignoring case, and a team with a null name can
     * make the sort throw NullPointerException.
     */
    public void setTeams(List<Team> teams)
    {
        items.clear();

        if(teams == null)
        {
            teams = new ArrayList<>();
        }

        this.teams = teams;

        Collections.sort(teams, new Comparator()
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
        items.addAll(this.teams);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection, and null clears it; the full refresh redraws every row's
     * selected state.
     */
    public void setSelectedIds(List<String> ids)
    {
        selectedIds.clear();

        if(ids != null)
        {
            for(String id : ids)
            {
                selectedIds.add(id);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns teams in name order, not in the order they were selected; ids with no matching team
     * are skipped.
     */
    public List<Team> getSelectedTeams()
    {
        List<Team> selected = new ArrayList<>();

        for(Team team : teams)
        {
            if(selectedIds.contains(team.getTeamId()))
            {
                selected.add(team);
            }
        }

        return selected;
    }

    public void setMultiSelect(boolean multiSelect)
    {
        this.multiSelect = multiSelect;
    }

    /**
     * The inflated root is cast to ListItemFavoriteTeam, so the layout's root must be that view;
     * ButterKnife binds the row's own fields against it.
     */
    public static class FavoriteTeamViewHolder extends RecyclerView.ViewHolder
    {
        ListItemFavoriteTeam teamView;

        public FavoriteTeamViewHolder(View itemView)
        {
            super(itemView);
            teamView = (ListItemFavoriteTeam) itemView;
            ButterKnife.bind(teamView, teamView);
        }
    }
}
