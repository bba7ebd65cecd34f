/*
 * Renders one email message in a list. setmItem stores the message and fills the author, body,
 * subject and date views, and a tap on the container reports the message to the
 * EmailActionsListener. The author line depends on messageType, so setmMessageType has to be
 * called before setmItem; changing it afterwards does not re-render. Inbox rows show the sender's
 * first and last name, and sent-box rows show the first player plus a count of the others.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.EmailMessage;

public class ListItemEmailMessage extends RelativeLayout {

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.message)
    TextView mBody;

    @BindView(R.id.subject)
    TextView mSubject;

    @BindView(R.id.author)
    TextView mAuthor;

    private EmailMessage email;
    private EmailActionsListener actionsListener;
    /**
     * Selects how the author line is built; it is read only in updateViews.
     */
    private EmailBoxType messageType;

    /**
     * Two different types of boxes derive the email message item, each of one has its own
     * behaviour.
     */
    public enum EmailBoxType{
        INBOX,
        SENTBOX
    }

    public interface EmailActionsListener {
        void onEmailSelected(EmailMessage email);
    }

    public ListItemEmailMessage(Context context) {
        super(context);
    }

    public ListItemEmailMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmItem(EmailMessage email) {
        this.email = email;
        updateViews();
    }

    private void updateViews() {
        // mBody also serves as the check that the views are bound; an item set before binding is
        // stored but shown only when setmItem is called again.
        if (email == null || mBody == null) {
            return;
        }

        switch (messageType) {
            case INBOX:
                mAuthor.setText(email.getSenderFirstName() + " " + email.getSenderLastName());
                break;
            case SENTBOX:
                // With no players, the author text is left unchanged.
                if (!email.hasNoPlayers()) {
                    String senderName = "";

                    // A null first player leaves senderName empty, but the count of the others is
                    // still shown.
                    if(email.getPlayers().get(0) != null)
                        senderName = email.getPlayers().get(0).getDisplayName();

                    // Example: with three players and the first named N, the format string is
                    // filled with N and 2, the number of other players; a single player shows only
                    // the name.
                    if( email.getPlayers().size() > 1 ) {
                        mAuthor.setText(
                            getContext().getString(R.string.email_sender_message_format,
                            senderName, email.getPlayers().size()-1)
                        );
                    } else {
                        mAuthor.setText(senderName);
                    }
                }
                break;
            default:
        }

        mBody.setText(email.getBody());
        mSubject.setText(email.getSubject());
        mDate.setText(email.getFormattedDate());
    }

    public EmailBoxType getmMessageType() {
        return messageType;
    }

    public void setmMessageType(EmailBoxType messageType) {
        this.messageType = messageType;
    }

    /**
     * Reports the stored message, which is null if no item has been set.
     */
    @OnClick(R.id.container)
    void onItemSelected() {
        actionsListener.onEmailSelected(email);
    }

    public void setmActionsListener(EmailActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public TextView getDateTextView() {
        return mDate;
    }

    public TextView getSubjectTextView() {
        return mSubject;
    }

    public TextView getBodyTextView() {
        return mBody;
    }

    public TextView getAuthorTextView() {
        return mAuthor;
    }

}
