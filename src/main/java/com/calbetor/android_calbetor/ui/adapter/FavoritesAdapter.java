/*
 * Shows teams in a RecyclerView and picks one of four view types for each row: an empty-state
 * header when no teams are loaded, an active team row, an inactive team row, or a help footer that
 * is always the last row when shown. Teams are kept sorted, and selection is a TreeSet of team ids
 * that lasts across rebinds and is refreshed from each team's favorite flag whenever teams are
 * added. Callers set the listeners and the footer and inactive flags, then add teams. Row taps
 * update the selected ids and report to the favorite listener, and footer buttons report to the
 * help listener.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.listitem.ListItemFavoriteTeam;
import com.calbetor.android_calbetor.ui.listitem.ListItemInactiveTeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FavoritesAdapter extends RecyclerView.Adapter {
    private static final String TAG = FavoritesAdapter.class.getSimpleName();

    /**
     * View type codes. Each holder's getViewType returns one of these, and bindViewHolder switches
     * on that value rather than on the adapter position.
     */
    private static final int EMPTY = 0;
    private static final int FAVORITE = 1;
    private static final int HELPER = 2;
    private static final int FAVORITE_INACTIVE = 3;

    private LayoutInflater inflater;

    private UniqueArrayList<Team> teams;
    private Context context;
    /**
     * Ids of the selected teams; being a set, it keeps one entry per id, so adding an id a second
     * time has no effect.
     */
    private Set<String> selectedTeamIds;
    private boolean selectable = false;
    private boolean dimmed = false;
    private ListItemInactiveTeam.MoreInfoListener inactiveTeamListener;
    private boolean footerVisible;
    private boolean inactiveTeamsVisible;
    private ListItemFavoriteTeam.TeamActionListener favoriteTeamListener;
    private HelpActionsListener helpListener;
    private EmptyViewHolder emptyHolder;
    /**
     * These start as empty strings, so the empty row shows blank text until setEmptyText is
     * called.
     */
    private String emptyTitle = "";
    private String emptyMessage = "";
    /**
     * This is set only by showCreateTeam and is read when the footer is bound.
     */
    private boolean createTeamVisible;

    public FavoritesAdapter(Context context, boolean selectable) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        teams = new UniqueArrayList<>();
        selectedTeamIds = new TreeSet<>();
        this.selectable = selectable;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    /**
     * Inflates the layout for a view type code. The favorite and inactive layouts must have a
     * ListItemFavoriteTeam or ListItemInactiveTeam root, because the result is cast. Any other
     * code is logged to the error reporter and then throws.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case EMPTY: {
                final View view = inflater.inflate(R.layout.list_item_empty_header, viewGroup, false);
                emptyHolder = new EmptyViewHolder(view);
                return emptyHolder;
            }
            case FAVORITE: {
                final ListItemFavoriteTeam view = (ListItemFavoriteTeam) inflater.inflate(R.layout.list_item_favorites_team, viewGroup, false);
                return new FavoriteTeamViewHolder(view);
            }
            case HELPER: {
                final View view = inflater.inflate(R.layout.list_item_favorites_help, viewGroup, false);
                return new HelpViewHolder(view);
            }
            case FAVORITE_INACTIVE:
                final ListItemInactiveTeam view = (ListItemInactiveTeam) inflater.inflate(R.layout.list_item_inactive_team, viewGroup, false);
                return new InactiveTeamViewHolder(view);
            default:
                SipApplication.getErrorReporter().log("Unknown view type in the FavoritesAdapter class!");
                throw new RuntimeException("Unknown view type in the FavoritesAdapter class!");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((BaseViewHolder) viewHolder, position);
    }

    /**
     * The switch uses the holder's own getViewType, so each holder is bound by the binder that
     * matches the layout it was created with.
     */
    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (viewHolder.getViewType()) {
            case EMPTY:
                final EmptyViewHolder empty = (EmptyViewHolder) viewHolder;
                empty.setEmptyTitle(emptyTitle);
                empty.setEmptyMessage(emptyMessage);
                break;
            case FAVORITE:
                bindFavoriteTeamViewHolder((FavoriteTeamViewHolder) viewHolder, position);
                break;
            case HELPER:
                bindHelpViewHolder((HelpViewHolder) viewHolder);
                break;
            case FAVORITE_INACTIVE:
                bindInactiveTeamViewHolder((InactiveTeamViewHolder) viewHolder, position);
                break;
        }
    }

    /**
     * This has an effect only while the footer is visible; the full refresh rebinds the footer,
     * and bindHelpViewHolder then shows the button.
     */
    public void showCreateTeam() {
        if (footerVisible) {
            createTeamVisible = true;
            notifyDataSetChanged();
        }
    }

    private void bindHelpViewHolder(HelpViewHolder viewHolder) {
        viewHolder.setCreateTeamVisibility(createTeamVisible ? View.VISIBLE : View.GONE);
    }

    private void bindInactiveTeamViewHolder(InactiveTeamViewHolder viewHolder, int position) {
        final Team team = getTeam(position);

        final ListItemInactiveTeam itemInactiveTeam = viewHolder.getItemView();
        itemInactiveTeam.setmActionsListener(inactiveTeamListener);
        // The second argument is true for even positions: positions 0 and 2 give true, and
        // position 1 gives false.
        itemInactiveTeam.bindItem(team, position % 2 == 0);
    }

    private void bindFavoriteTeamViewHolder(FavoriteTeamViewHolder viewHolder, int position) {
        final Team boundTeam = getTeam(position);
        final ListItemFavoriteTeam teamItem = viewHolder.getItemView();
        // A new listener is set on every bind so that it captures this row's team and position.
        teamItem.setmActionsListener(new ListItemFavoriteTeam.TeamActionListener() {
            @Override
            public void onTeamSelected(Team team) {
                // In selectable mode a tap toggles the team id in selectedTeamIds, reports the
                // change, and rebinds the row so its checked state follows the set. Otherwise the
                // tap is passed on unchanged.
                if (selectable) {
                    if (teamItem.isItemSelected()) {
                        // The only selected team is not deselected; the listener is told instead.
                        if (selectedTeamIds.size() == 1 && selectedTeamIds.contains(boundTeam.getTeamId())) {
                            favoriteTeamListener.onAction();
                        } else {
                            selectedTeamIds.remove(boundTeam.getTeamId());
                            favoriteTeamListener.onTeamCheckChanged(team);
                        }
                    } else {
                        selectedTeamIds.add(boundTeam.getTeamId());
                        favoriteTeamListener.onTeamRemoved(team);
                    }

                    notifyItemChanged(position);
                } else {
                    favoriteTeamListener.onTeamSelected(team);
                }
            }

            @Override
            public void onTeamSettings(Team team, View source) {
                favoriteTeamListener.onTeamSettings(team, source);
            }

        });
        // Outside selectable mode the item's selected and selectable state is not touched here.
        if (selectable) {
            teamItem.setmSelected(selectedTeamIds.contains(boundTeam.getTeamId()));
            teamItem.setmSelectable(selectable);
        }
        teamItem.bindEditable(boundTeam, position % 2 == 0, dimmed);
    }

    /**
     * The count is the number of teams, plus one empty row when there are no teams, plus one
     * footer row when the footer is visible. For example, 3 teams with the footer give 4 rows, and
     * 0 teams with the footer give 2.
     */
    @Override
    public int getItemCount() {
        int extraItemCount = 0;
        int teamCount = teams.size();
        if (teamCount == 0) {
            extraItemCount++;
        }
        if (footerVisible) {
            extraItemCount++;
        }
        return teamCount + extraItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so the last row is the footer even when teams exist. With
        // no teams, every other row is the empty header. A position at or past the team count that
        // is not the footer is logged and then throws.
        if (footerVisible && (position == getItemCount() - 1)) {
            return HELPER;
        } else {
            if (teams.isEmpty()) {
                return EMPTY;
            } else {
                if (isValidPosition(position)) {
                    Team team = getTeam(position);
                    // Unavailable teams get the inactive layout only when inactiveTeamsVisible is
                    // set; otherwise they use the normal team row.
                    if (inactiveTeamsVisible && !TeamUtils.isTeamAvailable(team)) {
                        return FAVORITE_INACTIVE;
                    } else {
                        return FAVORITE;
                    }
                } else {
                    SipApplication.getErrorReporter().log("Unknown view type in the FavoritesAdapter class");
                    throw new RuntimeException("Unknown view type in the FavoritesAdapter class");
                }
            }
        }
    }

    public boolean isEmpty() {
        return teams.isEmpty();
    }

    /**
     * Returns null for any position outside 0 to size-1, including negative ones, instead of
     * throwing.
     */
    public Team getTeam(int position) {
        if (!isValidPosition(position)) return null;
        if (position >= 0 && position < teams.size()) {
            return teams.get(position);
        } else {
            return null;
        }
    }

    /**
     * Only the upper bound is checked here; a negative position passes this check and is caught by
     * the range check in getTeam.
     */
    public boolean isValidPosition(int position) {
        return !teams.isEmpty() && position < teams.size();
    }

    /**
     * A null or empty list adds nothing, but the method still re-sorts, refreshes the selection
     * from all stored teams and redraws the list. The sort relies on Team being Comparable.
     */
    public void addTeams(List<Team> teams) {
        if (teams == null || teams.isEmpty()) {
            teams = new ArrayList<>();
        }
        this.teams.addAll(teams);
        Collections.sort(this.teams);
        updateSelectedTeams(this.teams);
        notifyDataSetChanged();
    }

    /**
     * Works like addTeams, but the selection is refreshed from the separate favorites list rather
     * than from the stored teams. Selected ids can therefore come from teams that are not in this
     * adapter.
     */
    public void addTeamsWithFavorites(List<Team> teams, List<Team>
            favorites) {
        if (teams == null || teams.isEmpty()) {
            teams = new ArrayList<>();
        }
        this.teams.addAll(teams);
        Collections.sort(this.teams);
        updateSelectedTeams(favorites);
        notifyDataSetChanged();
    }

    /**
     * A team's id is selected if the team is available and marked as favorite, and removed
     * otherwise. Ids of teams that are not in the given list are left untouched.
     */
    private void updateSelectedTeams(List<Team> teams) {
        for (Team team : teams) {
            if (TeamUtils.isTeamAvailable(team) && team.isFavorite()) {
                selectedTeamIds.add(team.getTeamId());
            } else if (selectedTeamIds.contains(team.getTeamId())) {
                selectedTeamIds.remove(team.getTeamId());
            }
        }
    }

    public void setFavoriteTeamListener(ListItemFavoriteTeam.TeamActionListener favoriteTeamListener) {
        this.favoriteTeamListener = favoriteTeamListener;
    }

    /**
     * Returns the stored teams whose ids are selected, in the adapter's sorted order; selected ids
     * with no matching team are left out.
     */
    public List<Team> getSelectedTeams() {
        List<Team> result = new ArrayList<>();
        for (Team team : teams) {
            if (selectedTeamIds.contains(team.getTeamId())) {
                result.add(team);
            }
        }
        return result;
    }

    /**
     * Nothing is notified here, so the change takes effect at the next refresh.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public void setInactiveTeamsVisible(boolean inactiveTeamsVisible) {
        this.inactiveTeamsVisible = inactiveTeamsVisible;
    }

    public void setInactiveTeamListener(ListItemInactiveTeam.MoreInfoListener inactiveTeamListener) {
        this.inactiveTeamListener = inactiveTeamListener;
    }

    public void setHelpListener(HelpActionsListener helpListener) {
        this.helpListener = helpListener;
    }

    /**
     * Refreshes position 0, which is the empty row only while there are no teams.
     */
    public void setEmptyText(String title, String message) {
        this.emptyTitle = title;
        this.emptyMessage = message;
        notifyItemChanged(0);
    }

    /**
     * Shows emptyTitle and emptyMessage; its two TextViews are bound by ButterKnife in the
     * constructor.
     */
    public static class EmptyViewHolder extends BaseViewHolder<View> {
        @BindView(R.id.empty_title)
        TextView mEmptyTitle;
        @BindView(R.id.empty_msg)
        TextView mEmptyMessage;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setEmptyMessage(String emptyMessage) {
            mEmptyMessage.setText(emptyMessage);
        }

        public void setEmptyTitle(String emptyTitle) {
            mEmptyTitle.setText(emptyTitle);
        }

        @Override
        public int getViewType() {
            return EMPTY;
        }
    }

    public static class FavoriteTeamViewHolder extends BaseViewHolder<ListItemFavoriteTeam> {
        public FavoriteTeamViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getViewType() {
            return FAVORITE;
        }
    }

    /**
     * This class is not static because its click handlers read the adapter's helpListener, which
     * must be set before any footer button is tapped.
     */
    public class HelpViewHolder extends BaseViewHolder<View> {
        @BindView(R.id.logout)
        TextView mLogout;
        @BindView(R.id.favorites_helper_create_team)
        View mCreateTeamButton;

        public HelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Feature flags bind the footer views first. After that, the create-team button is
            // hidden until the adapter binds it from createTeamVisible, and the logout text is
            // underlined.
            SipApplication.getInstance().getFeatureFlags().bindViews(SipApplication.getAppContext(), this, itemView);
            mCreateTeamButton.setVisibility(View.GONE);
            mLogout.setPaintFlags(mLogout.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        public void setCreateTeamVisibility(int visibility) {
            mCreateTeamButton.setVisibility(visibility);
        }

        @OnClick(R.id.get_help_button)
        void onGetHelpClicked() {
            helpListener.onGetHelp();
        }

        @OnClick(R.id.logout)
        void onLogoutClicked() {
            helpListener.onLogout();
        }

        @OnClick(R.id.favorites_helper_create_team)
        void onCreateTeamClicked() {
            helpListener.onCreateTeam();
        }

        @Override
        public int getViewType() {
            return HELPER;
        }
    }


    public interface HelpActionsListener {
        public void onLogout();

        public void onGetHelp();

        public void onCreateTeam();
    }

    public static class InactiveTeamViewHolder extends BaseViewHolder<ListItemInactiveTeam> {
        public InactiveTeamViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getViewType() {
            return FAVORITE_INACTIVE;
        }
    }

    /**
     * getItemView casts itemView to T without a check, so T must match the layout's root class or
     * the cast fails where the result is used.
     */
    public static abstract class BaseViewHolder<T extends View> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(itemView, itemView);
        }

        @SuppressWarnings("unchecked")
        public T getItemView() {
            return (T) itemView;
        }

        /**
         * Must return one of the adapter's view type codes, because bindViewHolder switches on it.
         */
        public abstract int getViewType();
    }
}
