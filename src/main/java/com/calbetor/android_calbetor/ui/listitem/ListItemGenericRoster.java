/*
 * Base row for roster lists that tracks one Rosterable item, its selected state, and whether the
 * list is in invite mode or view mode. bindItem stores the item and selection and updates only the
 * indicator icons. Drawing the rest of the content is left to subclasses through refreshContent
 * and refreshDetails, which nothing here calls. updateProfileImage is a shared helper that loads
 * the item's photo or a gender placeholder. A container tap sets a transition name on the photo
 * and reports the item, its image view and its selection to the RosterCardListener, if one is set.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Rosterable;

/**
 * Generic Class representing a Roster Item
 */
public abstract class ListItemGenericRoster extends RelativeLayout{


    protected Rosterable item;
    protected String color;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.selected_indicator)
    ImageView mSelectedIndicator;
    @BindView(R.id.invite_indicator)
    ImageView mInviteIndicator;

    protected boolean inviteMode; //Indicates if the item is in View Mode or in Invite Mode
    protected boolean greyCardsIfNotInApp = true;
    protected boolean selected;
    protected RosterCardListener callback;

    protected final Paint paint = new Paint();

    public ListItemGenericRoster(Context context) {
        super(context);
    }

    public ListItemGenericRoster(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemGenericRoster(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemGenericRoster(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setmInviteMode(boolean inviteMode) {
        this.inviteMode = inviteMode;
    }

    public void setCallback(RosterCardListener callback) {
        this.callback = callback;
    }

    public void setmGreyCardsIfNotInApp(boolean greyCardsIfNotInApp) {
        this.greyCardsIfNotInApp = greyCardsIfNotInApp;
    }


    /**
     * In invite mode the selection tick is hidden, and the checkmark shows only for items not yet
     * in the app, on or off according to selected. In view mode the checkmark is hidden and the
     * tick mirrors selected. item must be set whenever inviteMode is true.
     */
    protected void updateIndicators(){

        if(inviteMode){
            //mark as invitation
            mSelectedIndicator.setVisibility(INVISIBLE);
            if(item.isInApp()){
                //it's already on app, hide checkbox
                mInviteIndicator.setVisibility(INVISIBLE);
            }else{
                mInviteIndicator.setVisibility(VISIBLE);
                if(selected){
                    mInviteIndicator.setImageResource(R.drawable.checkmark_on);
                }else{
                    mInviteIndicator.setImageResource(R.drawable.checkmark_off);
                }
            }
        }else {
            //mark as view only
            mInviteIndicator.setVisibility(INVISIBLE);
            if (selected) {
                mSelectedIndicator.setVisibility(VISIBLE);
            } else {
                mSelectedIndicator.setVisibility(INVISIBLE);
            }
        }

    }

    protected abstract void refreshContent();
    protected abstract void refreshDetails();


    /**
     * Requires item to be set. A photo URL is loaded with disk caching turned off and a 512 by 512
     * target size, and no placeholder is given for the load.
     */
    protected void updateProfileImage() {

        if( item.getPhotoUrl()  != null && !item.getPhotoUrl().isEmpty() ) {

            Glide.with(getContext())
                    .load(item.getPhotoUrl())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(512, 512))
                    .into(mProfileImage);

        } else {

            // Open invites carry no gender, so a missing one is switched on as "null". Any value
            // other than "F" or "M", including empty, gets the neutral icon.
            switch (String.valueOf(item.getGender())) {

                case "F":
                    mProfileImage.setImageResource(R.drawable.ic_profile_female);
                    break;

                case "M":
                    mProfileImage.setImageResource(R.drawable.ic_profile_male);
                    break;

                default:
                    mProfileImage.setImageResource(R.drawable.ic_profile_nogender);
                    break;

            }

        }

    }

    public Rosterable getPlayerInvite() {
        return item;
    }
    public Rosterable getmItem() {
        return item;
    }

    public void setmItem(Rosterable item) {
        this.item = item;
    }

    public String getmColor() {
        return color;
    }

    public void setmColor(String color) {
        this.color = color;
    }

    /**
     * Only the indicators are redrawn here. The photo and the text content are not updated by this
     * call.
     */
    public void bindItem(boolean selected, Rosterable item){
        this.selected = selected;
        this.item = item;
        updateIndicators();

    }

    /**
     * The transition name joins the id and the photo URL with an underscore: id 42 with no URL
     * gives "42_null". With no callback, a tap only sets the name.
     */
    @OnClick(R.id.container)
    void onCardSelected () {
        ViewCompat.setTransitionName(mProfileImage, item.getId() + "_" + item.getPhotoUrl());
        if (callback != null) {
            callback.onRosterItemClicked(item, mProfileImage, selected, this);
        }
    }

    /**
     * Receives the tapped item, the profile image view, the selection state at tap time, and the
     * row itself.
     */
    public interface RosterCardListener {

        void onRosterItemClicked(Rosterable item, View view, boolean selected, ListItemGenericRoster listItemGenericRoster);

    }
}
