/*
 * Shows one Rosterable in an invite list with a name, an email, a photo, a checkbox, and a status
 * marker for people not yet registered. bindItem stores the item, the listener, and the selected
 * and checked flags, and updateViews redraws the row from them. Check changes reach the
 * InviteCheckListener in two ways. One is this view's checkbox callback. The other is a tap on the
 * whole row, which toggles the box and reports the new state itself.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;

/**
 * Display one rosterable item in an invite list
 */
public class ListItemInvite extends RelativeLayout
        implements SmoothCheckBox.CheckedChangeListener {

    @BindView(R.id.list_item_invite_profile_image)
    ImageView mProfile;

    @BindView(R.id.list_item_invite_name)
    TextView mName;

    @BindView(R.id.list_item_invite_email)
    TextView mEmail;

    @BindView(R.id.list_item_invite_checkbox)
    SmoothCheckBox mCheckBox;

    @BindView(R.id.list_item_invite_status)
    View mInviteStatus;

    private Rosterable item;
    /**
     * checked drives the checkbox, while selected only changes the row background.
     */
    private boolean checked;
    private boolean selected;
    private InviteCheckListener listener;

    public ListItemInvite(Context context) {
        super(context);
    }

    public ListItemInvite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemInvite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemInvite(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * listener must be non-null, because both check paths call it without a null check.
     */
    public void bindItem(Rosterable item, InviteCheckListener listener,  boolean selected, boolean checked) {
        this.item = item;
        this.checked = checked;
        this.listener = listener;
        this.selected = selected;
        updateViews();
    }

    public interface InviteCheckListener {

        void onInviteCheckChanged(Rosterable item, boolean checked);

    }


    private void updateViews() {
        // The box is changed only when the bound state differs from what it shows. The second
        // argument here is false, where the row-tap path passes true.
        if (checked != mCheckBox.isChecked()) {
            mCheckBox.setChecked(checked, false);
        }
        // Re-registered on every bind, so later changes report against this row's current item.
        mCheckBox.setOnCheckedChangeListener(this);

        if(selected){
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_grey_background));
        }else{
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        mName.setText(item.getFullName());
        mEmail.setText(item.getEmail());

        // Registered invitees hide the status marker, and everyone else shows it.
        mInviteStatus.setVisibility(item.isRegistered()? GONE: VISIBLE);

        // TextUtils.isEmpty covers both null and empty URLs. Without a URL the placeholder follows
        // gender, and any value other than "F" or "M" gets the neutral icon. A pending load is
        // cleared first, so a reused row does not later get the previous invitee's photo.
        if (!TextUtils.isEmpty(item.getPhotoUrl()) ) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(item.getPhotoUrl())
                    .into(mProfile);
        } else {
            com.bumptech.glide.Glide.with(getContext()).clear(mProfile);
            switch (String.valueOf(item.getGender())) {

                case "F":
                    mProfile.setImageResource(R.drawable.ic_profile_female);
                    break;

                case "M":
                    mProfile.setImageResource(R.drawable.ic_profile_male);
                    break;

                default:
                    mProfile.setImageResource(R.drawable.ic_profile_nogender);
                    break;

            }
        }
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        listener.onInviteCheckChanged(item, isChecked);
    }

    @OnClick(R.id.list_item_invite_toucheable)
    void onWholeLayoutClicked(){
        boolean newCheckState = !mCheckBox.isChecked();
        mCheckBox.setChecked(newCheckState, true);
        listener.onInviteCheckChanged( item, newCheckState );
    }

}
