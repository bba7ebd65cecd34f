/*
 * Keeps a single mixed items list in which a String is a header row and a League is a selectable
 * row. The row type follows each item's class, and the view holder follows the row type. Taps
 * toggle the league id in a TreeSet that lasts across rebinds. setLeagues rebuilds the items list
 * and the separate leagues list together, and getSelectedLeagues reads the leagues back against
 * the selected ids.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.ui.listitem.ListItemLeague;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The first row is always a header string, followed by the leagues that are not linked. Selection
 * is tracked by league id.
 */
public class LeaguesAdapter extends RecyclerView.Adapter {
    private static final String TAG = LeaguesAdapter.class.getSimpleName();

    private Set<String> selectedLeagueIds;
    /**
     * Holds only the leagues that are shown, without the header, and is the list that
     * getSelectedLeagues walks.
     */
    private List<League> leagues = new ArrayList<>();
    private List<Object> items;
    private Context context;

    public LeaguesAdapter(Context context) {
        this.context = context;
        // The header string is added at once, so the list has a row before setLeagues is called.
        items = new ArrayList<>();
        items.add(this.context.getString(R.string.new_leagues_found));
        selectedLeagueIds = new TreeSet<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a league row and type 0 is a header, matching getItemViewType; any other code
        // throws.
        if (viewType == 1) {
            final ListItemLeague itemLeague = (ListItemLeague) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_league, parent, false);
            return new LeagueViewHolder(itemLeague);
        } else if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header, parent, false);
            return new HeaderViewHolder(view);
        }
        throw new RuntimeException("Unsupported view type.");
    }

    private void bindHeader(HeaderViewHolder headerViewHolder, int position) {
        final String title = (String) items.get(position);
        // The header text is parsed as HTML, and the raw string is set as the row's tag.
        headerViewHolder.name.setText(Html.fromHtml(title));
        headerViewHolder.itemView.setTag(title);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LeagueViewHolder) {
            final LeagueViewHolder leagueViewHolder = (LeagueViewHolder) viewHolder;
            // Selection is keyed on getId(), so leagues with the same id share one selection
            // state.
            final League tag = (League) items.get(position);

            final ListItemLeague leagueItem = leagueViewHolder.leagueItem;
            // A fresh listener is set on each bind and captures this row's league and position. A
            // tap toggles the league id, logs a tutorial event, and rebinds the row so its checked
            // state follows the set.
            leagueItem.setmActionsListener(new ListItemLeague.SelectionListener() {
                @Override
                public void onLeagueSelected(League league) {
                    if (leagueItem.isItemSelected()) {
                        SipApplication.getInstance().getDomainManager().trackTutorial("SelectLeagueTapped");
                        selectedLeagueIds.remove(tag.getId());
                    } else {
                        SipApplication.getInstance().getDomainManager().trackTutorial("DeSelectLeagueTapped");
                        selectedLeagueIds.add(tag.getId());
                    }
                    notifyItemChanged(position);
                }
            });
            leagueItem.setmSelected(selectedLeagueIds.contains(tag.getId()));
            leagueItem.setmSelectable(true);
            leagueItem.setItem(tag, position % 2 == 0);
            leagueItem.setmSelected(selectedLeagueIds.contains(tag.getId()));
            leagueItem.setItem(tag, position % 2 == 0);
        } else if (viewHolder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        final int size = items.size();
        // items holds the header from construction on, so for example one league gives 2 rows.
        return size <= 0 ? 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is neither a String nor a League throws.
        final Object object = items.get(position);
        if (object instanceof String) {
            return 0;
        } else if (object instanceof League) {
            return 1;
        }
        throw new RuntimeException("Unsupported type.");
    }

    /**
     * A null list is treated as empty. Only leagues with isLinked() false are shown and can be
     * selected.
     */
    public void setLeagues(List<League> leagues) {
        // Both lists are cleared first, so leagues from an earlier call do not remain. Selected
        // ids are not cleared, though, and still count if the same id comes back.
        items.clear();
        this.leagues.clear();
        if (leagues == null) {
            leagues = new ArrayList<>();
        }

        // The header is added again before the leagues so it stays at position 0.
        items.add(context.getString(R.string.new_leagues_found));
        for (League league : leagues) {
            if (!league.isLinked()) {
                this.leagues.add(league);
                items.add(league);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Results follow the stored leagues list order, matched by id against the selected set.
     */
    public List<League> getSelectedLeagues() {
        List<League> result = new ArrayList<>();
        for (League league : leagues) {
            if (selectedLeagueIds.contains(league.getId())) {
                result.add(league);
            }
        }
        return result;
    }

    public static class LeagueViewHolder extends RecyclerView.ViewHolder {
        ListItemLeague leagueItem;

        /**
         * The item view itself must be a ListItemLeague, because it is cast and then bound as its
         * own target.
         */
        public LeagueViewHolder(View itemView) {
            super(itemView);

            leagueItem = (ListItemLeague) itemView;
            ButterKnife.bind(leagueItem, leagueItem);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
