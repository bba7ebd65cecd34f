/*
 * Shows one contact row that inflates its own layout and binds its views when constructed.
 * setContact stores a Contact, and updateView fills in the text, the avatar and one inflated line
 * per phone. It shows the SMS, call and email buttons only when the data supports them. The
 * buttons open ContactActions for SMS, dialing or email, first offering a MaterialDialog chooser
 * when there is more than one phone. An expand/collapse animation pair shares one listener that
 * tracks the expanded state, and it is built only when animationsEnabled is true.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Contact;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.helper.ContactActions;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListItemContact extends RelativeLayout {

    // Expand
    public static final boolean animationsEnabled = Boolean.FALSE;
    @BindView(R.id.contact_name)
    TextView mName;
    @BindView(R.id.contact_sms_button)
    View mSmsButton;
    @BindView(R.id.contact_phone_button)
    View mPhoneButton;
    @BindView(R.id.contact_email_button)
    View mEmailButton;
    @BindView(R.id.contact_phones)
    ViewGroup mPhones;
    @BindView(R.id.contact_email)
    TextView mEmail;
    @BindView(R.id.contact_expand_button)
    View mExpandButton;
    @BindView(R.id.expandeable_container)
    LinearLayout mExpandableContainer;
    @BindView(R.id.contact_image)
    ImageView mProfileImage;
    /**
     * Created empty here; setupAnimators gives them their children, duration and listener, and
     * with animationsEnabled false they are never filled.
     */
    private AnimatorSet expandAnimator = new AnimatorSet();
    private AnimatorSet collapseAnimator = new AnimatorSet();
    /**
     * Flipped at the end of each expand or collapse animation, not at the start, so it reflects
     * the last completed transition.
     */
    private boolean expanded = false;

    private Contact contact;

    public ListItemContact(Context context) {
        super(context);
        // This is the only constructor, so every instance inflates list_item_contact into itself
        // and binds its views before any setter can run.
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes this view the parent of the inflated layout, which
        // ButterKnife.bind(this, this) then searches for the bound ids.
        inflater.inflate(R.layout.list_item_contact, this, true);
        ButterKnife.bind(this, this);

        // The animators target mExpandableContainer and mExpandButton, so they can only be built
        // after binding.
        if (animationsEnabled) setupAnimators();
    }

    private void setupAnimators() {
        // Worked values: expanding moves the container from 100 px to 0 while alpha goes from 0 to
        // 1 and the arrow turns to 90 degrees, all over 300 ms; collapsing runs the reverse and
        // turns the arrow back to 0.
        float slideDistancePixels = 100;
        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(mExpandableContainer, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator showAnim = ObjectAnimator.ofFloat(mExpandableContainer, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(mExpandableContainer, View.TRANSLATION_X, slideDistancePixels, 0.0f);
        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(mExpandableContainer, View.TRANSLATION_X,  0.0f, slideDistancePixels);
        ObjectAnimator arrowTurnDown = ObjectAnimator.ofFloat(mExpandButton, View.ROTATION, 90.0f);
        ObjectAnimator arrowTurnUp = ObjectAnimator.ofFloat(mExpandButton, View.ROTATION, 0.0f);

        expandAnimator.setDuration(300);
        expandAnimator.playTogether(showAnim, slideInAnim, arrowTurnDown);

        collapseAnimator.setDuration(300);
        collapseAnimator.playTogether(hideAnim, slideOutAnim, arrowTurnUp);

        // One listener serves both sets and tells them apart by identity, so each finished run
        // toggles expanded once.
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expanded = !expanded;
                if (collapseAnimator.equals(animation)) {
                    // The container is set GONE only after collapsing, so it stays visible while
                    // it fades and slides out.
                    mExpandableContainer.setVisibility(View.GONE);
                }
                if (expandAnimator.equals(animation)) {
                    mExpandableContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Making the container visible at start lets the expand fade-in be seen, even
                // though updateView left it GONE.
                mExpandableContainer.setVisibility(View.VISIBLE);
            }
        };

        collapseAnimator.addListener(listener);
        expandAnimator.addListener(listener);
    }

    public ViewGroup getPhonesViewGroup() {
        return mPhones;
    }

    public TextView getNameTextView() {
        return mName;
    }

    public TextView getEmailTextView() {
        return mEmail;
    }

    public View getEmailButton() {
        return mEmailButton;
    }

    public View getPhoneButton() {
        return mPhoneButton;
    }

    public View getSmsButton() {
        return mSmsButton;
    }

    private void updateView() {
        // Returns without drawing when no contact is set or the views have been unbound.
        if (contact == null || mName == null) {
            return;
        }

        // Name
        mName.setText(contact.getEmail());
        mName.setText(contact.getEmail() + " " + contact.getPhone());

        // Email
        if (contact.getCity() != null && !contact.getCity().isEmpty()) {
            // The email row and email button follow getCity: both show for a non-empty value and
            // are GONE for null or empty.
            mEmail.setText(contact.getCity());
            mEmail.setVisibility(View.VISIBLE);
            mEmailButton.setVisibility(View.VISIBLE);
        } else {
            mEmail.setVisibility(View.GONE);
            mEmailButton.setVisibility(View.GONE);
        }

        // Image
        mProfileImage.setImageResource(TeamMemberUtils.getDefaultAvatarRes(contact.getGender(),
                TeamMemberUtils.AvatarStyle.PROFILE));

        // Phones
        mPhones.removeAllViews();
        // mPhones was emptied just above, so each call rebuilds the list instead of appending to a
        // previous contact's lines; a null or empty phone list hides both the phone and SMS
        // buttons.
        if (contact.getPhones() != null && contact.getPhones().size() > 0) {
            mPhoneButton.setVisibility(View.VISIBLE);
            List<Phone> phones = contact.getPhones();
            // Collections.sort reorders the returned list in place and is stable, so phones with
            // equal keys keep their relative order within the preferred, mobile, home, work, other
            // ordering.
            Collections.sort(phones, new PhoneComparator());

            boolean hasPreferedMobile = false;
            for (Phone phone : contact.getPhones()) {
                TextView view = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.view_contact_phone, mPhones, false);
                view.setText(formatPhone(phone));
                mPhones.addView(view);

                // Once any phone reports isMobile the flag stays true, so the SMS button shows if
                // at least one listed phone is mobile; for example, [work, mobile] makes it
                // visible.
                if (!hasPreferedMobile) {
                    hasPreferedMobile = phone.isMobile();
                }
            }

            mSmsButton.setVisibility(hasPreferedMobile ? View.VISIBLE : View.GONE);
        } else {
            mPhoneButton.setVisibility(View.GONE);
            mSmsButton.setVisibility(View.GONE);
        }


        // With animationsEnabled false the expand button is always hidden; when it is true, the
        // button shows only for contacts with multiple contact types, and the container starts
        // collapsed.
        if (animationsEnabled) {
            //Expand
            if (contact.hasMultipleContactTypes()) {
                mExpandableContainer.setVisibility(GONE);
                mExpandButton.setVisibility(View.VISIBLE);
            } else {
                mExpandButton.setVisibility(View.GONE);
            }
        } else {
            mExpandButton.setVisibility(View.GONE);
        }

    }

    // Orders phones: preferred, mobile, home, work, then the rest
    public class PhoneComparator implements Comparator {

        public int comparePhones(Phone o1, Phone o2) {
            return sortKey(o1).compareTo(sortKey(o2));
        }

        /**
         * Keys compare as one-character strings, so "1" < "2" < "3" < "4" < "5". For example, a
         * preferred work phone gets "1" and sorts before a non-preferred mobile at "2", while a
         * null phone or one with a null or other type gets "5".
         */
        public String sortKey(Phone o) {
            String typeKey = "5";

            if (o != null) {
                if (o.isPreferred()) {
                    typeKey = "1";
                } else if (o.getType() != null) {
                    if (o.getType().equals(Phone.PhoneType.MOBILE)) typeKey = "2";
                    else if (o.getType().equals(Phone.PhoneType.HOME)) typeKey = "3";
                    else if (o.getType().equals(Phone.PhoneType.WORK)) typeKey = "4";
                }
            }
            return typeKey;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Both arguments are cast to Phone, so this comparator is only for lists of Phone.
            return comparePhones((Phone) o1, (Phone) o2);
        }
    }

    public void setContact(Contact contact) {
        this.contact = contact;

        updateView();
    }

    @OnClick(R.id.contact_expand_button)
    public void onExpandableButtonClicked() {
        // Clicks during a running animation are ignored, so overlapping runs cannot flip expanded
        // twice.
        if (collapseAnimator.isRunning() || expandAnimator.isRunning()) {
            return;
        }

        if (expanded) {
            collapseAnimator.start();
        } else {
            expandAnimator.start();
        }
    }

    @OnClick(R.id.contact_sms_button)
    void onSmsButtonClick() {
        // Uses getValidPhones, which may differ from the getPhones list shown in the row. A null
        // or empty list does nothing, one phone is texted directly, and several open a chooser.
        final List<Phone> phones = contact.getValidPhones();
        if (phones != null) {
            if (phones.size() > 1) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
                dialogBuilder.title(getContext().getString(R.string.contact_sms_chooser))
                        .items(phoneLabels(phones))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                sendSms(phones.get(position));
                                return true;
                            }
                        })
                        .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                        .negativeColor(ContextCompat.getColor(getContext(), R.color.accent))
                        .negativeText(getContext().getString(R.string.cancel))
                        .positiveText(getContext().getString(R.string.choose));
                MaterialDialog editDialog = dialogBuilder.build();
                editDialog.show();
            } else if (!phones.isEmpty()) {
                sendSms(phones.get(0));
            }
        }
    }

    private void sendSms(Phone phone) {
        ContactActions.openSms(getContext(), phone.getValue());
    }

    @OnClick(R.id.contact_phone_button)
    void onPhoneButtonClick() {
        // A list of two or more phones opens a chooser; otherwise the first phone is dialed
        // directly.
        final List<Phone> phones = contact.getPhones();
        if (phones != null) {
            if (phones.size() > 1) {
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getContext());
                dialogBuilder.title(getContext().getString(R.string.contact_phone_chooser))
                        .items(phoneLabels(contact.getPhones()))
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // The callback reads contact.getPhones() again at selection time,
                                // so the index matches the shown labels only while the contact's
                                // phone list is unchanged.
                                callPhone(contact.getPhones().get(position));
                                return true;
                            }
                        })
                        .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                        .negativeColor(ContextCompat.getColor(getContext(), R.color.accent))
                        .negativeText(getContext().getString(R.string.cancel))
                        .positiveText(getContext().getString(R.string.choose));
                MaterialDialog editDialog = dialogBuilder.build();
                editDialog.show();
            } else {
                callPhone(contact.getPhones().get(0));
            }
        }
    }

    private void callPhone(Phone phone) {
        ContactActions.dial(getContext(), phone.getValue());
    }

    @OnClick(R.id.contact_email_button)
    void onEmailButtonClick() {
        ContactActions.sendEmail(getContext(), contact.getCity());
    }

    private List<String> phoneLabels(List<Phone> phones) {
        List<String> phoneLabels = new ArrayList<>();

        for (Phone phone : phones) {
            phoneLabels.add(formatPhone(phone));
        }

        return phoneLabels;
    }

    private String formatPhone(Phone phone) {
        // The pattern needs at least seven characters. For example, "5551234567" splits into
        // "555", "123" and "4567"; shorter values give an empty label.
        Pattern regex = Pattern.compile("(.{3})(.{3})(.+)");
        Matcher matcher = regex.matcher(phone.getValue());

        if (matcher.matches()) {
            // The type marker is the first letter of the type label in lower case, or empty when
            // the phone has no type; the three groups and this marker fill the contact_phone
            // string resource.
            String type = phone.getType() != null ? phone.getType().getLabel().substring(0, 1).toLowerCase() : "";
            return getContext().getString(R.string.contact_phone, matcher.group(1), matcher.group(2), matcher
                            .group(3),
                    type);
        } else {
            return "";
        }
    }
}
