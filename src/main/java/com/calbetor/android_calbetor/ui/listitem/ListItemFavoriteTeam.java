/*
 * Renders one team row. bind or bindEditable stores the team and the row flags, and updateView
 * redraws the upper-cased name, the league line, the edit icon, a Glide-loaded or generated logo,
 * the background, the selection switch and the unread badge. The selectable, selected and
 * unread-count flags come from setters that only store them, so they must be set before the bind
 * call that should show them. ListItemFavoriteTeam_ViewBinding fills in the child views, and
 * updateView stays idle until both those views and a team exist. Taps on the row, the switch and
 * the edit icon are forwarded to a TeamActionListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamLogoTransformation;
import com.calbetor.android_calbetor.helper.TeamUtils;

import java.util.Locale;

public class ListItemFavoriteTeam extends RelativeLayout {

    private Team mTeam;
    private TeamActionListener mActionsListener;
    private boolean mSelected;
    /**
     * Only bindEditable changes this. bind leaves it as it was, so a reused row keeps an editable
     * value set by an earlier bindEditable.
     */
    private boolean editable = false;

    @BindView(R.id.edit_team)
    ImageView mEditTeam;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.league_name)
    TextView mLeagueName;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.icon_empty_image)
    ImageView mIconEmpty;
    @BindView(R.id.checkbox)
    SwitchCompat mCheckbox;
    @BindView(R.id.unread_count)
    TextView mUnreadCount;

    private boolean highlighted = false;
    private boolean selectable = false;
    private boolean unreadCountEnabled = false;

    //region Constructors
    public ListItemFavoriteTeam(Context context) {
        super(context);
    }

    public ListItemFavoriteTeam(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion

    //region Data Binding
    public void bind(Team team, boolean highlighted) {
        // Stores the team without copying it, so the row shows its fields as they are when
        // updateView runs.
        mTeam = team;
        this.highlighted = highlighted;
        updateView();
    }

    /**
     * Same as bind but also sets editable, which is the only way the edit icon can become visible.
     */
    public void bindEditable(Team team, boolean highlighted, boolean editable) {
        mTeam = team;
        this.highlighted = highlighted;
        this.editable = editable;
        updateView();
    }

    private void updateView() {
        // Returns early when views are not bound yet or no team is set. A bind made before binding
        // shows nothing until it is called again.
        if (mName == null || mTeam == null) return;

        // Cancels a logo load still running for this recycled view, so a previous team's logo
        // cannot appear in this row.
        com.bumptech.glide.Glide.with(SipApplication.getAppContext()).clear(mIcon);

        mName.setText(mTeam.getName().toUpperCase(Locale.US));

        mLeagueName.setText(mTeam.getLeagueName());
        // A null or empty league name hides the second line completely (GONE) instead of leaving a blank
        // line.
        mLeagueName.setVisibility(TextUtils.isEmpty(mTeam.getLeagueName()) ? GONE : VISIBLE);

        // The edit icon is shown only when all three conditions hold: the feature flag is on, team
        // flag 512 is set, and the team is standalone. A non-editable row always hides it.
        if (editable) {
            boolean teamSettingsEnabled = SipApplication.getInstance()
                    .getFeatureFlags()
                    .getBoolean("standalone_teams_flags.enabled.bool");

            boolean isTeamAdmin = mTeam.hasFlag(512);

            boolean isStandaloneTeam = mTeam.isStandaloneTeam();

            if (teamSettingsEnabled && isTeamAdmin && isStandaloneTeam) {
                mEditTeam.setVisibility(VISIBLE);
            } else {
                mEditTeam.setVisibility(GONE);
            }
        } else {
            mEditTeam.setVisibility(GONE);
        }

        if (mTeam.getSmallLogoUrl() == null || mTeam.getSmallLogoUrl().isEmpty()) {
            mIcon.setVisibility(INVISIBLE);
            mIconEmpty.setVisibility(VISIBLE);

            // Without a small logo URL, a logo built from the team id, name and primary colour is
            // shown. mIcon becomes INVISIBLE, not GONE, so it keeps its place in the layout.
            Drawable teamLogo = TeamUtils.createTeamLogo(getContext(), mTeam.getTeamId(), mTeam.getName(), mTeam.getPrimaryColor());

            mIconEmpty.setImageDrawable(teamLogo);
        } else {
            mIcon.setVisibility(VISIBLE);
            mIconEmpty.setVisibility(INVISIBLE);
            // Glide is started with the application context, so this load is not tied to an
            // activity's lifecycle. TeamLogoTransformation is applied to the downloaded image
            // before it is shown.
            com.bumptech.glide.Glide.with(SipApplication.getAppContext())
                    .load(mTeam.getSmallLogoUrl())
                    .apply(new RequestOptions()
                            .transform(new TeamLogoTransformation()))
                    .into(mIcon);
        }

        // Both branches set a colour, so a recycled row never keeps the previous highlight.
        if (highlighted) {
            mContainer.setBackgroundColor(getResources().getColor(R.color.light_grey_background));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // The switch appears only in selectable rows and is checked from the stored mSelected, not
        // from any earlier tap.
        if (selectable) {
            mCheckbox.setVisibility(VISIBLE);
            mCheckbox.setChecked(mSelected);
        } else {
            mCheckbox.setVisibility(GONE);
        }

        // An unread count of 0 hides the badge. Any other value, negatives included, is shown as text; for
        // example, 3 becomes "3".
        if (unreadCountEnabled) {
            if (mTeam.getUnreadCount() == 0) {
                mUnreadCount.setVisibility(GONE);
            } else {
                mUnreadCount.setVisibility(VISIBLE);
                mUnreadCount.setText(String.valueOf(mTeam.getUnreadCount()));
            }
        } else {
            mUnreadCount.setVisibility(GONE);
        }
    }
    //endregion

    //region Callbacks
    @OnClick(R.id.touchable)
    void onItemSelected() {
        // Row taps and switch taps both send onTeamSelected. The switch's own checked state is
        // neither read nor stored here.
        if (mActionsListener != null) {
            mActionsListener.onTeamSelected(mTeam);
        }
    }

    @OnClick(R.id.checkbox)
    void onCheckboxClicked() {
        if (mActionsListener != null) {
            mActionsListener.onTeamSelected(mTeam);
        }
    }

    @OnClick(R.id.edit_team)
    void onTeamSettingsClicked() {
        if(mActionsListener != null) {
            // Passes the edit icon view itself along with the team.
            mActionsListener.onTeamSettings(mTeam, mEditTeam);
        }
    }
    //endregion

    //region Interface Methods
    public static abstract class TeamActionListener {
        /**
         * An abstract class with empty default bodies, so a listener overrides only the callbacks
         * it needs. Within this class only onTeamSelected and onTeamSettings are invoked.
         */
        public void onTeamSelected(Team team) {}

        public void onAction() {
        }

        public void onTeamCheckChanged(Team team) {
        }

        public void onTeamRemoved(Team team) {
        }

        public void onTeamSettings(Team team, View teamSettingsView){}
    }
    //endregion

    //region Setters/Getters
    public void setmActionsListener(TeamActionListener mActionsListener) {
        this.mActionsListener = mActionsListener;
    }

    public void setmSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    /**
     * Returns the stored flag, not the switch's current checked state, which a tap can change
     * without updating this field.
     */
    public boolean isItemSelected() {
        return mSelected;
    }

    public void setmSelectable(boolean mSelectable) {
        this.selectable = mSelectable;
    }

    /**
     * Only stored; the badge follows it on the next bind or bindEditable.
     */
    public void setmDisplayUnreadCount(boolean mDisplayUnreadCount) {
        this.unreadCountEnabled = mDisplayUnreadCount;
    }

    public TextView getTeamNameTextView() {
        return mName;
    }

    public TextView getLeagueTextView() {
        return mLeagueName;
    }

    //endregion
}
