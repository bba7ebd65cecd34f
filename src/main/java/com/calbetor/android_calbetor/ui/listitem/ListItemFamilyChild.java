/*
 * Family row for a child, built on ListItemFamilyGeneric. It adds a help icon, an InviteCallback
 * that receives the person and the typed email on submit, and its own rule for the email title.
 * When the person already has a non-blank email, that address fills both the title and the edit
 * box; otherwise the title becomes a prompt built from the person's first name. getCallback casts
 * the stored callback, so it has to be an InviteCallback, which this class's setCallback ensures.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.FaPerson;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;

public class ListItemFamilyChild extends ListItemFamilyGeneric {

    @BindView(R.id.family_child_help)
    ImageView mHelpImage;

    public interface InviteCallback extends ListItemFamilyGeneric.GenericCallback {
        void onInviteSubmitted(FaPerson person, String email);
    }

    public ListItemFamilyChild(Context context) {
        super(context);
    }

    public ListItemFamilyChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFamilyChild(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void syncState(FaPerson personIn,ListItemFamilyGeneric listItemFamilyGeneric) {
        // The parent sync runs first, then the email text is copied from the other row's edit box.
        super.syncState(personIn, listItemFamilyGeneric);

        mEnterEmailEdit.setText(
                listItemFamilyGeneric.getEmailEditText().getText().toString());
    }

    @Override
    public InviteCallback getCallback() {
        return (InviteCallback)super.getCallback();
    }

    @Override
    public void setDoneEnabled(boolean isEnabled) {
        mDoneButton.setEnabled(isEnabled);
    }

    public void setCallback(InviteCallback callback) {
        super.setCallback(callback);
    }

    @Override
    protected void submit() {
        // Sends the edit box text as typed, without trimming.
        getCallback().onInviteSubmitted(getPersonInvite(), getEmailEditText().getText().toString());
    }

    @OnClick(R.id.family_child_help)
    void onHelp(View view) {
        // The help tap is forwarded as a plain view click, with the icon as the view.
        getCallback().onViewClicked(view);
    }

    @Override
    protected void updateEmailViews() {
        // A blank check: an email made only of spaces counts as missing and gives the first-name
        // prompt, while a non-blank address fills both views.
        if( getPersonInvite().getEmail() != null && !getPersonInvite().getEmail().trim().isEmpty() ) {
            getEmailTitle().setText(getPersonInvite().getEmail());
            getEmailEditText().setText(getPersonInvite().getEmail());
        } else {
            // This branch leaves the edit box untouched, so any typed text stays.
            getEmailTitle().setText(
                getResources().getString(R.string.family_enter_email, getPersonInvite().getFirstName())
            );
        }
    }

    public TextView getNameTextView() {
        return mNameView;
    }

    public Button getDoneButton() {
        return mDoneButton;
    }

    public SmoothCheckBox getCheckBoxView() {
        return mCheckbox;
    }
}
