/*
 * Lists opponents behind a fixed first row that offers to create a new opponent. resetOpponents
 * empties the list and puts that placeholder at position 0, and setOpponents appends the given
 * opponents after it, so real opponents start at position 1. All rows share the single
 * actionsListener, which each bind hands to the row view.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.ui.listitem.ListItemOpponent;

import java.util.ArrayList;
import java.util.List;

public class OpponentListAdapter extends RecyclerView.Adapter
{

    private final static String TAG = "ae";

    private List<Opponent> opponents;
    private Context context;
    ListItemOpponent.OnOpponentSelectedListener actionsListener;

    public OpponentListAdapter(Context ctx)
    {
        // context must be set before resetOpponents runs, because the placeholder title is read
        // from its string resources.
        context = ctx;
        resetOpponents();
    }

    /**
     * Runs on construction and on every setOpponents, so the placeholder is always the first
     * entry.
     */
    private void resetOpponents()
    {
        if(opponents == null)
        {
            opponents = new ArrayList<>();
        }
        else
        {
            opponents.clear();
        }

        Opponent create = new Opponent();
        // The team id marks the placeholder, and the team name field carries its visible title.
        create.setTeamId("CREATE_NEW");
        create.setTeamName(context.getString(R.string.create_opponent_title));
        opponents.add(create);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        ListItemOpponent view = (ListItemOpponent) LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_opponent, parent, false);
        return new OpponentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(holder instanceof OpponentViewHolder)
        {
            OpponentViewHolder ovh = (OpponentViewHolder) holder;
            // The listener is read at bind time, so one set after rows are bound reaches them only
            // when they are rebound.
            ovh.opponentView.setmActionsListener(actionsListener);
            Opponent model = opponents.get(position);
            ovh.opponentView.setmItem(model);
        }
    }

    /**
     * ops must not be null, since addAll is called on it; the placeholder counts toward
     * getItemCount, so n opponents give n + 1 rows.
     */
    public void setOpponents(List<Opponent> ops)
    {
        resetOpponents();
        opponents.addAll(ops);
        notifyDataSetChanged();
    }

    /**
     * Inserts just below the placeholder. For example, [placeholder, A, B] becomes [placeholder,
     * created, A, B], and position 1 is animated.
     */
    public void addOpponent(Opponent created)
    {
        if(opponents == null)
        {
            return;
        }

        opponents.add(1, created);
        notifyItemInserted(1);
    }

    @Override
    public int getItemCount()
    {
        return opponents.size();
    }

    public void setActionsListener(ListItemOpponent.OnOpponentSelectedListener listener)
    {
        this.actionsListener = listener;
    }

    public static class OpponentViewHolder extends RecyclerView.ViewHolder
    {
        ListItemOpponent opponentView;

        public OpponentViewHolder(View itemView) {
            super(itemView);
            opponentView = (ListItemOpponent) itemView;
            ButterKnife.bind(opponentView, opponentView);
        }
    }
}
