/*
 * Shows one roster player's row for a digital pass: jersey number and name, a role or player-id
 * line, a circular avatar, a background shade and an optional reason row. bind stores the player,
 * pass, highlight flag and border colour resource, then redraws through updateViews. Each redraw
 * step is protected and reads state through the protected getters, so a subclass can change single
 * parts.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;
import com.calbetor.android_calbetor.helper.TeamUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListItemDigitalPassCompactPlayer extends RelativeLayout {

    @BindView(R.id.view_dp_name)
    TextView mNameTextView;
    @BindView(R.id.view_dp_player_id)
    TextView mPlayerIdTextView;
    @BindView(R.id.view_dp_profile_circle_image)
    CircleImageView mCircleImageView;
    @BindView(R.id.view_dp_container)
    View mContainer;
    @BindView(R.id.view_dp_empty_image)
    ImageView mEmptyImageView;
    @BindView(R.id.view_dp_reason_layout)
    public LinearLayout mReasonLayout;
    @BindView(R.id.view_dp_reason_text)
    public TextView mReasonText;
    @BindView(R.id.view_dp_reason_image)
    public ImageView mReasonImage;

    private DigitalPasses digitalPass;
    private DigitalPassesRosterPlayer rosterPlayer;
    private boolean highlighted;
    /**
     * A colour resource id, applied as the avatar border and returned by getColorRes.
     */
    private int colorRes;

    public ListItemDigitalPassCompactPlayer(Context context) {
        super(context);
    }

    public ListItemDigitalPassCompactPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemDigitalPassCompactPlayer(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemDigitalPassCompactPlayer(Context context, AttributeSet attrs, int
            defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected int getColorRes() {
        return colorRes;
    }

    public void bind(DigitalPassesRosterPlayer rosterPlayer, DigitalPasses digitalPass,
                     boolean highlighted, int colorRes) {
        this.rosterPlayer = rosterPlayer;
        this.digitalPass = digitalPass;
        this.colorRes = colorRes;
        this.highlighted = highlighted;
        updateViews();
    }

    protected void updateViews() {
        // With a null player no view is touched, so a reused row keeps the previous player's texts
        // and images.
        if (rosterPlayer != null){
            updateNameAndId();
            updateAvatar();
            updateBackground();
            updateReason();
        }
    }

    protected void updateNameAndId() {
        DigitalPassesRosterPlayer player = getDigitalPassesRosterPlayer();

        // Jersey number "10" gives the prefix "#10 " before the name; a null or empty number gives
        // no prefix.
        String jerseyNumber = !TextUtils.isEmpty(player.getJerseyNumber()) ? "#" +
                getDigitalPassesRosterPlayer().getJerseyNumber() + " " : "";
        mNameTextView.setText(jerseyNumber + player.getName());

        // The comparison ignores case: role "Coach" uses the role-and-id format, while a null role
        // or "player" uses the id-only format.
        if (player.getRole() != null && !"PLAYER".equals(player.getRole().toUpperCase())) {
            mPlayerIdTextView.setText(String.format(getContext().getString(R.string
                    .player_passes_role_id), player.getRole(), player.getPlayerId()));
        } else {
            mPlayerIdTextView.setText(String.format(getContext().getString(R.string
                    .player_passes_playerid), player.getPlayerId()));
        }
    }

    protected DigitalPasses getDigitalPass() {
        return digitalPass;
    }

    protected DigitalPassesRosterPlayer getDigitalPassesRosterPlayer() {
        return rosterPlayer;
    }

    protected void updateBackground() {
        // Highlighted rows get the light grey background; all others are set back to white so a
        // reused row loses an earlier highlight.
        if (highlighted) {
            mContainer.setBackgroundColor(getResources().getColor(R.color
                    .light_grey_background));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    protected void updateAvatar() {
        // Any pending load on this image view is cleared first, so a reused row does not later
        // receive the previous player's photo over the gender drawable.
        Glide.with(SipApplication.getAppContext()).clear(mCircleImageView);
        String gender = getDigitalPassesRosterPlayer().getGender();
        // A null gender is switched on as empty, because a switch on a null String throws. Codes
        // other than M and F get the neutral avatar.
        switch (gender != null ? gender : "") {
            case "M":
                mCircleImageView.setImageResource(R.drawable.ic_profile_male);
                break;

            case "F":
                mCircleImageView.setImageResource(R.drawable.ic_profile_female);
                break;

            default:
                mCircleImageView.setImageResource(R.drawable.ic_profile_nogender);
                break;
        }

        // The border colour from bind is applied whether or not a photo URL is present.
        mCircleImageView.setBorderColorResource(colorRes);

        if (rosterPlayer.getPhotoUrl() != null && !rosterPlayer.getPhotoUrl().isEmpty()) {
            // With no URL, the gender drawable above stays.
            mCircleImageView.setVisibility(View.VISIBLE);
            // While the photo loads, the placeholder replaces the gender drawable; centerCrop
            // fills the circle without distortion.
            Glide.with(getContext()).load(rosterPlayer.getPhotoUrl())
                    .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_profile_nogender)
                                    .centerCrop()
                    )
                    .into(mCircleImageView);
        }
    }

    protected void updateReason() {
        // The reason row is shown or hidden on every redraw, so a reused row never keeps a stale
        // reason; its icon is built by TeamUtils from the same reason object.
        if (rosterPlayer.getReason() != null) {
            mReasonLayout.setVisibility(VISIBLE);
            mReasonText.setText(rosterPlayer.getReason().getDescription());
            Drawable drawableAvatar = TeamUtils.createPlayerAvatar(getContext(),
                    rosterPlayer.getReason());
            mReasonImage.setImageDrawable(drawableAvatar);
        } else {
            mReasonLayout.setVisibility(GONE);
        }
    }
}
