/*
 * Provides the shared behavior of an expandable family-list row that shows one FaPerson: name,
 * photo or initials avatar, a checkbox and, when expanded, an email editor with a done button.
 * setPerson must come before bind. setCallback must come before any click, focus change or expand,
 * because those paths use person and callback without null checks. A collapsed row shows the
 * checkbox and reports check changes through the callback. An expanded row hides the checkbox and
 * shows the email editor, whose edits feed isValidEmail into setDoneEnabled. Subclasses supply
 * submit and setDoneEnabled and may override expand and collapse to add their own fields.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.helper.KeyboardUtils;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ListItemFamilyGeneric extends ExpandableListItem {
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.family_child_profile_image)
    CircleImageView mProfileImage;
    @BindView(R.id.icon_empty_image)
    ImageView mEmptyImage;
    @BindView(R.id.family_child_name)
    TextView mNameView;
    @BindView(R.id.family_child_checkbox)
    SmoothCheckBox mCheckbox;
    @BindView(R.id.family_child_email)
    TextView mEmailTitleView;
    @BindView(R.id.family_child_done_button)
    Button mDoneButton;
    @BindView(R.id.family_child_email_loader)
    View mEmailLoader;
    @BindView(R.id.family_child_enter_email)
    EditText mEnterEmailEdit;
    @BindView(R.id.family_child_enter_email_layout)
    LinearLayout mEnterEmailLayout;
    @BindView(R.id.family_child_done_button_layout)
    View mDoneButtonLayout;

    /**
     * Receives check, focus and expansion events; it is set through setCallback and used without a
     * null check.
     */
    private GenericCallback callback;
    /**
     * The person shown in this row; every update method reads it, so it must be set before bind,
     * expand or collapse.
     */
    private FaPerson person;

    public ListItemFamilyGeneric(@NonNull Context context) {
        super(context);
    }

    public ListItemFamilyGeneric(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFamilyGeneric(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPerson(final FaPerson faPerson) {
        this.person = faPerson;
    }

    /**
     * Refreshes every view from person, so a reused row shows only the new person's data;
     * markedAsChecked is applied with false as the second argument of setChecked.
     */
    public void bind(int position, boolean markedAsChecked) {
        // hide loader
        mEmailLoader.setVisibility(View.GONE);
        updateName();
        updateEmailViews();
        // A non-empty image URL selects the photo path; a null or empty URL falls back to the
        // initials avatar.
        if (mProfileImage != null && !TextUtils.isEmpty(person.getImageUrl())) {
            loadProfileImage();
        }else {
            showInitialsAvatar();
        }
        // Setup checkbox
        mCheckbox.setChecked(markedAsChecked, false);
        // Stripes rows by position: (position - 1) % 2 is 0 for positions 1, 3 and 5, which get
        // light grey; for position 0 Java's remainder is -1, so row 0 is white like rows 2 and 4.
        setBackgroundColor((position - 1) % 2 == 0
                ? ContextCompat.getColor(getContext(), R.color.light_grey_background)
                : ContextCompat.getColor(getContext(), R.color.white));
    }

    public void collapseFor(FaPerson person) {
        collapse();
    }

    public void syncState(FaPerson person, ListItemFamilyGeneric item) {
        // Copies item's expand state onto this row through collapse or expand, so the overrides'
        // view changes also run and expand also fires onItemExpanded; equal states change nothing.
        if (this.getState() != item.getState()) {
            if (item.getState() == ExpandState.COLLAPSED) {
                this.collapse();
            } else {
                this.expand();
            }
        }
    }

    private ExpandState getState() {
        return state;
    }

    public void updateName() {
        // Prefers the full name; when it is null or empty, first and last name are joined with a
        // space. Both forms are uppercased with Locale.US so the result does not change with the
        // device locale.
        if(person.getFullName() != null && !person.getFullName().isEmpty()){
            mNameView.setText(person.getFullName().toUpperCase(Locale.US));
        }else {
            mNameView.setText(person.getFirstName().toUpperCase(Locale.US) + " " + person.getLastName().toUpperCase(Locale.US));
        }
    }

    public void showInitialsAvatar() {
        // The photo view is made INVISIBLE rather than GONE, so it keeps its layout space under
        // the avatar drawable.
        mProfileImage.setVisibility(View.INVISIBLE);
        mEmptyImage.setVisibility(View.VISIBLE);

        // The tile color takes the uppercased first and last name joined by a space, while the
        // drawn text comes from TeamMemberUtils.buildInitials.
        final int tileColor = com.a.a.a.a_2.b.a(person.getFirstName().toUpperCase(Locale.US) + " " + person.getLastName().toUpperCase(Locale.US));
        final com.a.a.a_2 letterDrawable = com.a.a.a_2.a()
                .b()
                .b(4)
                .a(Typeface.DEFAULT)
                .a()
                .c()
                .e()
                .b(TeamMemberUtils.buildInitials(person.getFirstName(), person.getLastName()), tileColor);

        mEmptyImage.setImageDrawable(letterDrawable);
    }

    public void loadProfileImage() {
        mProfileImage.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.INVISIBLE);
        // Clears any Glide request still attached to this view, so a reused row does not receive
        // the image meant for its previous person.
        Glide.with(SipApplication.getAppContext()).clear(mProfileImage);
        // A URL ending in the default profile image name is replaced by the bundled drawable
        // without any network load.
        if(person.getImageUrl().endsWith("img.profile.default.png")){
            mProfileImage.setImageResource(R.drawable.profile_def_male);
        }else {
            // Other URLs load with the same drawable as placeholder, with no disk cache, so an
            // image is fetched again unless Glide still holds it in memory, and with animation
            // turned off.
            Glide.with(getContext())
                    .load(person.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.profile_def_male)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate())
                    .into(mProfileImage);
        }
    }

    public GenericCallback getCallback() {
        return callback;
    }

    protected abstract void submit();

    @OnTextChanged(value = R.id.family_child_enter_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onEmailTextChanged(Editable s) {
        // Runs after each edit of the email field; a subclass's setDoneEnabled may add further
        // conditions on top of this result.
        setDoneEnabled(isValidEmail(s.toString()));
    }

    protected void updateEmailViews() {
        // The title is hidden when the email is null or empty, and both the title and the editor
        // are reset to the stored email.
        mEmailTitleView.setVisibility(TextUtils.isEmpty(person.getEmail()) ? View.GONE : View.VISIBLE);
        mEmailTitleView.setText(person.getEmail());
        mEnterEmailEdit.setText(person.getEmail());
    }

    public abstract void setDoneEnabled(boolean enabled);

    @OnClick({R.id.family_generic_touchable})
    void onItemClicked() {
        // decide first if checkbox should also change
        if (mCheckbox.isChecked()) {
            setMarkedAsChecked(false);
        } else {
            toggle();
        }
    }

    @OnClick(R.id.family_child_done_button)
    void onDone() {
        // submit runs before the keyboard is hidden, so the subclass reads the editors while they
        // still hold the typed text.
        submit();
        KeyboardUtils.hideKeyboard(getContext(), getEmailEditText());
    }

    @OnClick(R.id.family_child_checkbox)
    void onCheckBoxClicked() {
        // Acts only while collapsed. A checked box becomes unchecked. An unchecked box becomes
        // checked when an email is stored; without an email the tap goes to onItemClicked, which
        // calls toggle() because the box is still unchecked.
        if (isCollapsed()) {
            if (mCheckbox.isChecked()) {
                setMarkedAsChecked(false);
            } else {
                if(!TextUtils.isEmpty(person.getEmail())){
                    setMarkedAsChecked(true);
                }else {
                    onItemClicked();
                }
            }
        }
    }

    @OnFocusChange(R.id.family_child_enter_email)
    public void onEnterEmailFocusChanged(View view, boolean hasFocus) {
        // Forwards every focus change of the email field, gained or lost, to the callback.
        callback.onEmailFocusChanged(hasFocus);
    }

    /**
     * Compiles the pattern on every call. find() with ^ and $ and no MULTILINE flag needs the
     * whole text to match: a local part of letters, digits and . _ % + -, then @, a domain, a dot
     * and 2 to 6 letters, ignoring case. A final part of 7 letters, or no dot after the @, returns
     * false.
     */
    protected boolean isValidEmail(CharSequence target) {
        Pattern EMAIL_ADDRESS = Pattern.compile(
                "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
                Pattern.CASE_INSENSITIVE);
        // A person with no stored address has nothing to validate yet.
        if (target == null) {
            return false;
        }
        Matcher m = EMAIL_ADDRESS.matcher(target);
        return m.find();
    }

    public void setCallback(GenericCallback callback) {
        this.callback = callback;
    }

    public void setMarkedAsChecked(boolean checked) {
        // Passes true as the second argument, unlike bind. The callback is always notified, so it
        // must be set before any user can check a row.
        mCheckbox.setChecked(checked, true);
        if (checked) {
            callback.onPersonChecked(person);
        } else {
            callback.onPersonUnchecked(person);
        }
    }

    @Override
    public void expand() {
        // Swaps the checkbox for the email editor and done button. The done state comes from the
        // stored email, so a null email gives false, and onItemExpanded is called last.
        super.expand();
        mCheckbox.setVisibility(View.GONE);
        mDoneButton.setVisibility(View.VISIBLE);
        mDoneButtonLayout.setVisibility(View.VISIBLE);
        mEnterEmailLayout.setVisibility(View.VISIBLE);
        updateEmailViews();
        setDoneEnabled(isValidEmail(person.getEmail()));
        getCallback().onItemExpanded(this);
    }

    @Override
    public void collapse() {
        // Reverses the visibility changes of expand and refreshes the email views; unlike expand,
        // it does not notify the callback.
        super.collapse();
        mCheckbox.setVisibility(View.VISIBLE);
        mDoneButton.setVisibility(View.GONE);
        mDoneButtonLayout.setVisibility(View.GONE);
        mEnterEmailLayout.setVisibility(View.GONE);
        updateEmailViews();
    }

    public void showDoneProgress() {
        // Only an expanded row hides and disables the done button and shows the loader; a
        // collapsed row is left as it is.
        if (this.isExpanded()) {
            mDoneButton.setVisibility(View.INVISIBLE);
            mDoneButton.setEnabled(false);
            mEmailLoader.setVisibility(View.VISIBLE);
        }
    }

    public void hideDoneProgress() {
        // Restores and enables the button only when expanded, but hides the loader in either
        // state; INVISIBLE keeps the loader's space, unlike the GONE used in bind.
        if (this.isExpanded()) {
            mDoneButton.setVisibility(View.VISIBLE);
            mDoneButton.setEnabled(true);
        }
        mEmailLoader.setVisibility(View.INVISIBLE);
    }

    public boolean isMarkedAsChecked() {
        return mCheckbox.isChecked();
    }

    public TextView getEmailTitle() {
        return mEmailTitleView;
    }

    public FaPerson getPersonInvite() {
        // Returns the object given to setPerson; subclasses reach the person only through this
        // getter because the field is private.
        return person;
    }

    public void setEmailError(String message) {
        mEnterEmailEdit.setError(message);
    }

    public EditText getEmailEditText() {
        return mEnterEmailEdit;
    }

    /**
     * Implemented by the owner of the list; ListItemFamilyMember needs the MemberCallback
     * extension so that submit can report entered data.
     */
    public interface GenericCallback {
        public void onViewClicked(View v);

        public void onPersonChecked(FaPerson person);

        public void onPersonUnchecked(FaPerson person);

        public void onEmailFocusChanged(boolean hasFocus);

        public void onItemExpanded(ListItemFamilyGeneric item);
    }
}
