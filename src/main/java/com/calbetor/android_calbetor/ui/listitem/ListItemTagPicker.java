/*
 * Shows one roster player row with a photo, number, name, selection checkbox and background
 * highlight. bind stores the player and both flags, then bindPlayer draws them; bindPlayer does
 * nothing until the views are bound and a player is set. A tap on the row or the checkbox gives
 * the photo view a transition name built from the player's first name and image URL. It then
 * passes the player and the photo to the listener given through setmListener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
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
import com.calbetor.android_calbetor.domain.model.RosterPlayer;

public class ListItemTagPicker extends RelativeLayout
{
    @BindView(R.id.player_image) ImageView mProfileImage;
    @BindView(R.id.name) TextView mName;
    @BindView(R.id.number) TextView mNumber;
    @BindView(R.id.container) View mContainer;
    @BindView(R.id.selected_checkbox) CheckBox mCheckbox;

    private RosterPlayer player;
    private boolean selected = false;
    private PlayerSelectionListener listener;
    /**
     * When true, the row uses the light grey background instead of white.
     */
    private boolean highlighted = false;

    public ListItemTagPicker(Context context)
    {
        super(context);
    }

    public ListItemTagPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    protected void bindPlayer()
    {
        if (player == null || mName == null) return;

        // Cancels any Glide load still aimed at this ImageView from an earlier player, so a late
        // image cannot land on a reused row. The default male picture is then shown until the
        // branch below decides.
        Glide.with(SipApplication.getAppContext()).clear(mProfileImage);
        mProfileImage.setImageResource(R.drawable.profile_def_male);

        // A null or empty number shows blank. Otherwise the number is prefixed, so "7" becomes
        // "#7".
        if (TextUtils.isEmpty(player.getNumber())) {
            mNumber.setText("");
        }
        else {
            mNumber.setText("#"+player.getNumber());
        }

        if (player.getImageUrl() == null || player.getImageUrl().isEmpty()) {
            // Comparing from the literal avoids a null dereference. Gender "F" picks the female
            // default, and any other value, including null, picks the male one.
            if ("F".equals(player.getGender())) {
                mProfileImage.setImageResource(R.drawable.profile_def_female);
            }
            else {
                mProfileImage.setImageResource(R.drawable.profile_def_male);
            }
        }
        else {
            int resId = "F".equals(player.getGender()) ? R.drawable.profile_def_female : R.drawable.profile_def_male;
            // The gender default is the placeholder while loading. DiskCacheStrategy.NONE keeps
            // the image out of the disk cache so it is fetched again each time, and centerCrop
            // fills the view.
            Glide
                    .with(getContext())
                    .load(player.getImageUrl())
                    .apply(new RequestOptions().placeholder(resId)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .centerCrop())
                    .into(mProfileImage);
        }

        mCheckbox.setChecked(selected);
        mName.setText(player.getFullName());

        if (highlighted) {
            mContainer.setBackgroundColor(getResources().getColor(R.color.light_grey_background));
        }
        else {
            mContainer.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void bind(RosterPlayer player, boolean selected, boolean highlighted)
    {
        this.player = player;
        this.selected = selected;
        this.highlighted = highlighted;

        bindPlayer();
    }

    @OnClick(R.id.container)
    void onPlayerSelected()
    {
        // A first name A and URL u give "A_u". A null URL appears as the text "null".
        ViewCompat.setTransitionName(mProfileImage, player.getFirstName() + "_" + player.getImageUrl());
        listener.onPlayerSelected(player, mProfileImage);
    }

    @OnClick(R.id.selected_checkbox)
    void onCheckboxClicked()
    {
        ViewCompat.setTransitionName(mProfileImage, player.getFirstName() + "_" + player.getImageUrl());
        listener.onPlayerSelected(player, mProfileImage);
    }

    public void setmListener(PlayerSelectionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean isSelected()
    {
        return selected;
    }

    /**
     * Updates only the flag and the checkbox. The background highlight stays as the last bind set
     * it.
     */
    @Override
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        if (mCheckbox != null) mCheckbox.setChecked(selected);
    }

    public interface PlayerSelectionListener
    {
        void onPlayerSelected(RosterPlayer player, View cardView);
    }

}
