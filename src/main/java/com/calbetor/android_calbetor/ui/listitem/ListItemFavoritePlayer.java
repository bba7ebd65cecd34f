/*
 * Renders one player row in a list. bind wraps a User into a Player, and updateView redraws the
 * upper-cased name, an optional selection checkbox, either a Glide-loaded photo or an initials
 * tile, and a grey or white background. ListItemFavoritePlayer_ViewBinding fills in the child
 * views, and updateView does nothing until both those views and a player are present. The
 * selectable and selected flags are read only inside updateView, so setmSelectable and
 * setmSelected must be called before bind to take effect. Taps on the row and on the checkbox both
 * reach the same PlayerActionListener callback with the bound player.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;

import java.util.Locale;

public class ListItemFavoritePlayer extends RelativeLayout {
    /**
     * Rebuilt from the User on every bind; listeners receive this Player, not the User that was
     * passed in.
     */
    private Player mPlayer;
    private PlayerActionListener mActionListener;
    /**
     * Stored by setmSelectable and read only in updateView, so changing it has no visible effect
     * until the next bind.
     */
    private boolean mSelectable = false;
    private boolean mSelected;

    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;
    @BindView(R.id.icon_empty_image)
    ImageView mIconEmpty;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    private boolean highlighted = false;

    public ListItemFavoritePlayer(Context context) {
        super(context);
    }

    public ListItemFavoritePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(User player, boolean highlighted) {
        // A new Player is created on each call, so two binds of the same User hand listeners two
        // different objects.
        mPlayer = new Player(player);
        this.highlighted = highlighted;
        updateView();
    }

    private void updateView() {
        // Returns early when the views are not bound yet (mName null) or no player was bound. A
        // bind that arrives too early shows nothing until bind is called again.
        if (mName == null || mPlayer == null) return;

        // Clearing cancels any load still running for this recycled view, so an earlier player's
        // photo cannot land after this player is drawn. The default drawable is then set so the
        // old image is not shown meanwhile.
        Glide.with(SipApplication.getAppContext()).clear(mProfileImage);

        mProfileImage.setImageResource(R.drawable.profile_def_male);

        // Both branches set visibility, so a recycled row never keeps the checkbox state of the
        // player it showed before.
        if (mSelectable) {
            mCheckbox.setVisibility(VISIBLE);
            mCheckbox.setChecked(mSelected);
        } else {
            mCheckbox.setVisibility(GONE);
        }
        // Locale.US keeps the upper-casing the same whatever the device language, so "kim" always
        // becomes "KIM".
        mName.setText(mPlayer.getFullName().toUpperCase(Locale.US));

        // A null or empty image URL shows the generated initials tile instead. INVISIBLE, rather
        // than GONE, keeps the image view's space in the layout.
        if (mPlayer.getImageUrl() == null || mPlayer.getImageUrl().isEmpty()) {
            mProfileImage.setVisibility(INVISIBLE);
            mIconEmpty.setVisibility(VISIBLE);

            int color = com.a.a.a.a_2.b.a(mPlayer.getFullName());

            com.a.a.a_2 tileAvatar =
                    com.a.a.a_2.a()
                            .b()
                            .b(4)
                            .a(Typeface.DEFAULT)
                            .a()
                            .c()
                            .e()
                            .b(TeamMemberUtils.buildInitials(mPlayer.getFirstName(), mPlayer.getLastName()), color);

            mIconEmpty.setImageDrawable(tileAvatar);
        } else {
            mProfileImage.setVisibility(VISIBLE);
            mIconEmpty.setVisibility(INVISIBLE);
            // DiskCacheStrategy.NONE keeps the photo out of Glide's disk cache. The placeholder
            // drawable shows until the load finishes.
            Glide.with(getContext())
                    .load(mPlayer.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.profile_def_male)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(mProfileImage);
        }

        // Both branches set a colour, so a reused row never keeps the previous row's highlight.
        if (highlighted) {
            mContainer.setBackgroundColor(getResources().getColor(R.color.light_grey_background));
        } else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.touchable)
    void onItemSelected() {
        // The row tap and the checkbox tap below report the same callback. Neither updates
        // mSelected, so the caller has to store the new state and rebind.
        if (mActionListener != null) {
            mActionListener.onPlayerSelected(mPlayer);
        }
    }

    @OnClick(R.id.checkbox)
    void onCheckboxClicked() {
        if (mActionListener != null) {
            mActionListener.onPlayerSelected(mPlayer);
        }
    }

    public void setmActionListener(PlayerActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public void setmSelectable(boolean selectable) {
        this.mSelectable = selectable;
    }

    /**
     * Only stored; it is shown as the checkbox state on the next updateView, and only in a
     * selectable row.
     */
    public void setmSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    /**
     * These getters return the bound child views, which are null before binding and after unbind.
     */
    public TextView getPlayerNameTextView() {
        return mName;
    }

    public ImageView getProfileImage() {
        return mProfileImage;
    }

    public View getContainer() {
        return mContainer;
    }

    public CheckBox getCheckbox() {
        return mCheckbox;
    }

    /**
     * The single callback used by both click handlers; it receives the Player built in bind.
     */
    public interface PlayerActionListener {
        void onPlayerSelected(Player player);
    }
}
