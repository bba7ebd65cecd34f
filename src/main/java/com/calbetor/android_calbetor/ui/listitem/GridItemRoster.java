/*
 * Shows one roster member as a grid card tinted with a team colour. bindRosterable stores the
 * Rosterable and colour string, tints the selection indicator and calls refreshView, which clears
 * any pending Glide load on the profile image, greys the card when the member is not in the app
 * and the flag asks for it, paints background and scrim in the team colour, picks the name
 * colours, and then fills the text and reloads the image. Every constructor prepares the greyscale
 * paint before any refresh can use it. A tap on the container reports the item to the callback
 * and, outside invite mode, blocks further taps for two seconds.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.widget.CardScrimView;

import java.util.concurrent.TimeUnit;

public class GridItemRoster extends ListItemGenericRoster {

    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.first_name)
    TextView mFirstName;
    @BindView(R.id.last_name)
    TextView mLastName;
    @BindView(R.id.scrim)
    CardScrimView mScrimView;
    @BindView(R.id.main_layout)
    View mMainLayout;

    /**
     * The layout's own name colours, captured on the first full refresh, so that a card reused
     * after showing a white team can get its original colours back.
     */
    private ColorStateList mDefaultFirstNameColors;
    private ColorStateList mDefaultLastNameColors;


    /**
     * Each constructor ends with desaturateImage, so the inherited paint holds the greyscale
     * filter before refreshDetails hands it to a layer.
     */
    public GridItemRoster(Context context) {
        super(context);
        desaturateImage();
    }

    public GridItemRoster(Context context, AttributeSet attrs) {
        super(context, attrs);
        desaturateImage();
    }

    public GridItemRoster(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        desaturateImage();

    }

    public GridItemRoster(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        desaturateImage();
    }

    /**
     * Item and colour must both be set before refreshView runs, because it returns early while
     * item is null.
     */
    public void bindRosterable(final Rosterable rosterable, final String pTeamColor) {
        item = rosterable;
        color = pTeamColor;
        mSelectedIndicator.setColorFilter(TeamUtils.getTeamColor(getContext(), null, color));
        refreshView();
    }

    /**
     * A ColorMatrix with saturation 0 maps every pixel to its grey value. The filter only shows
     * once refreshDetails draws the card through a layer with this paint.
     */
    private void desaturateImage() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    protected void refreshDetails() {
        // With the flag off, the layer type is left as it was.
        if(greyCardsIfNotInApp) {
            if (item.isInApp()) {
                // Dropping the layer removes the grey that a reused card may carry from an earlier
                // member.
                mMainLayout.setLayerType(View.LAYER_TYPE_NONE, null);
            } else {
                // Drawing the whole layout through a hardware layer with the greyscale paint greys
                // every child, both text and image.
                mMainLayout.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

            }
        }
    }

    private void refreshView() {
        // A null mFirstName means the views are not bound yet; nothing is drawn until both the
        // views and the item exist.
        if (mFirstName == null || item == null) {
            return;
        }

        // This runs before any setTextColor below, so it records the layout colours and not a
        // colour this method applied.
        if (mDefaultFirstNameColors == null) {
            mDefaultFirstNameColors = mFirstName.getTextColors();
            mDefaultLastNameColors = mLastName.getTextColors();
        }

        // Drops any image request still aimed at this view, so a reused card does not show the
        // previous member's photo.
        com.bumptech.glide.Glide.with(SipApplication.getAppContext()).clear(mProfileImage);
        refreshDetails();
        mMainLayout.setBackgroundColor(TeamUtils.getTeamColor(getContext(), null, color));
        mScrimView.setColor(TeamUtils.getTeamColor(getContext(), null, color));

        updateIndicators();

        // White given as the exact lowercase hex string "ffffff" would make light names
        // unreadable, so both names switch to the dark primary colour. "FFFFFF" or "#ffffff" fail
        // equals and keep the default colours.
        if("ffffff".equals(color)){
            mFirstName.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark));
            mLastName.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_dark));

        } else {
            mFirstName.setTextColor(mDefaultFirstNameColors);
            mLastName.setTextColor(mDefaultLastNameColors);
        }

        // Text and image are filled last, after the layer type and colours are settled.
        refreshContent();
        updateProfileImage();
    }

    @Override
    protected void refreshContent() {
        mFirstName.setText(item.getFirstName());
        mLastName.setText(item.getLastName());
        mNumber.setText(item.getNumber());

    }

    @Override
    @OnClick(R.id.container)
    void onCardSelected() {
        // The name joins first name and id, so Ana with id 42 gives Ana_42 as the image's
        // transition name before the callback receives the image.
        ViewCompat.setTransitionName(mProfileImage, item.getFirstName() + "_" + item.getId());

        if (callback != null) {
            callback.onRosterItemClicked(item, mProfileImage, selected, this);
            // Outside invite mode the container stays disabled for 2000 ms, which blocks repeat
            // taps. In invite mode it stays enabled, so every tap reaches the callback.
            if(!inviteMode) {
                mContainer.setEnabled(false);
                // Handler() binds to the looper of the calling thread, which is the UI thread for
                // a click, so the re-enable runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContainer.setEnabled(true);
                    }
                }, TimeUnit.SECONDS.toMillis(2));
            }
        }
    }

}
