/*
 * Shows one inactive team in a list with a name, a league name, an icon and a More info button
 * inside a greyscaled info area. bindItem stores the team and the highlight flag, and updateViews
 * redraws the row from them, doing nothing until the views are bound. A team that is not archived
 * is shown under a flag-driven label with a fixed icon. An archived team shows its own name with
 * its logo or a letter tile. Taps on More info go to the MoreInfoListener, if one is set.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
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
import com.calbetor.common.swrve.annotation.StringFlag;

import java.util.Locale;

public class ListItemInactiveTeam extends RelativeLayout {

    @BindView(R.id.icon)
    ImageView mIcon;

    @BindView(R.id.icon_empty_image)
    ImageView mIconEmpty;

    @BindView(R.id.info_container)
    View mInfoContainer;

    @BindView(R.id.more_info_button)
    Button mMoreInfoButton;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.league_name)
    TextView mLeagueName;

    @BindView(R.id.container)
    View mContainer;

    private Team team;
    private boolean highlighted = false;
    /**
     * Saturation 0 makes this paint's filter greyscale. Only the two-argument constructor sets the
     * filter.
     */
    private final Paint greyPaint = new Paint();

    /**
     * Both texts start empty. Each annotation names a flag key and namespace with a default string
     * resource, and the bindViews call in the two-argument constructor is the only step here that
     * can fill them.
     */
    @StringFlag(key = "moreInfoLabel.text", defaultTextRes = R.string.more_info, namespace = "inactive_teams")
    String moreInfoText = "";

    @StringFlag(key = "inactiveTeamFoundLabel.text", defaultTextRes = R.string.inactive_team_found, namespace = "inactive_teams")
    String inactiveTeamFoundText = "";

    /**
     * Sets up neither the greyscale filter nor the flag texts, so a row built this way shows an
     * empty button label and no grey filter.
     */
    public ListItemInactiveTeam(Context context) {
        super(context);
    }

    public ListItemInactiveTeam(Context context, AttributeSet attrs) {
        super(context, attrs);

        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        greyPaint.setColorFilter(new ColorMatrixColorFilter(grey));

        SipApplication.getInstance().getFeatureFlags().bindViews(context, this, this);
    }

    public void bindItem( Team team, boolean highlighted ){

        this.team = team;
        this.highlighted = highlighted;
        updateViews();

    }

    private void updateViews() {

        // Returns early until the views are bound and a team has been set.
        if ( mName == null || team == null) {
            return;
        }

        // Cancels any pending logo load, so a reused row does not later receive another team's
        // logo.
        com.bumptech.glide.Glide.with(SipApplication.getAppContext()).clear(mIcon);

        // Uses whatever moreInfoText holds at bind time. It stays empty if the flag texts were
        // never filled.
        mMoreInfoButton.setText(moreInfoText);
        // The league-name view shows the team's league name.
        mLeagueName.setText(team.getLeagueName());

        if ( highlighted ) {
            mContainer.setBackgroundColor(getResources().getColor(R.color.light_grey_background));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // A hardware layer drawn with greyPaint renders the whole info container, children
        // included, through the greyscale filter.
        mInfoContainer.setLayerType(View.LAYER_TYPE_HARDWARE, greyPaint);
        mMoreInfoButton.setVisibility(View.VISIBLE);

        // A team that is not archived gets the generic found label and a fixed icon. An archived
        // team shows its own name with either its logo or a letter tile.
        if (!team.isArchived()) {
            // Locale.US keeps upper-casing the same on every device locale.
            mName.setText(inactiveTeamFoundText.toUpperCase(Locale.US));
            mIcon.setVisibility(View.VISIBLE);
            mIconEmpty.setVisibility(View.INVISIBLE);
            mIcon.setImageResource(R.drawable.ic_players_lot_small);
        } else {
            mName.setText(team.getName().toUpperCase(Locale.US));
            // A null or empty logo URL falls back to a tile built from the team's initials and its
            // team color.
            boolean hasLogo = team.getSmallLogoUrl() != null && !team.getSmallLogoUrl().isEmpty();
            if (hasLogo) {
                mIcon.setVisibility(View.VISIBLE);
                mIconEmpty.setVisibility(View.INVISIBLE);
                // The logo passes through TeamLogoTransformation before it reaches mIcon.
                com.bumptech.glide.Glide.with(getContext()).load(team.getSmallLogoUrl())
                        .apply(new RequestOptions().transform(new TeamLogoTransformation()))
                        .into(mIcon);
            } else {
                mIcon.setVisibility(View.INVISIBLE);
                mIconEmpty.setVisibility(View.VISIBLE);

                com.a.a.a_2 letterTile = com.a.a.a_2.a()
                        .b()
                        .b(4)
                        .a(Typeface.DEFAULT)
                        .a()
                        .c()
                        .e()
                        .b(
                        TeamUtils.getInitials(team.getName()),
                        TeamUtils.getTeamColor(getContext(), team.getTeamId(), team.getPrimaryColor()));
                // The tile goes into the separate empty-icon view, which is the visible one in
                // this branch.
                mIconEmpty.setImageDrawable(letterTile);
            }
        }

    }

    private MoreInfoListener listener;

    public interface MoreInfoListener {

        void onMoreInfo(Team team);

    }

    /**
     * Replaces any earlier listener. With null, More info taps do nothing.
     */
    public void setmActionsListener(MoreInfoListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.more_info_button)
    void onMoreInfoClicked(){
        if(listener != null){
            listener.onMoreInfo(team);
        }
    }

    public TextView getTeamNameTextView(){
        return mName;
    }
}
