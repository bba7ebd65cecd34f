/*
 * Renders one chat message sent by the current user as a list row. setmItem stores the
 * ConversationMessage, and updateViews fills the content and time views from it. The content is
 * parsed as HTML and shown with white links that can be tapped, and the date is printed as a short
 * hour-and-minute time. A click on the container is passed to the
 * MessageAdapter.MessageActionsListener given through setmActionsListener, together with this row
 * view.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.ui.adapter.MessageAdapter;

import java.text.SimpleDateFormat;

public class ListItemMessageMine extends RelativeLayout {

    private MessageAdapter.MessageActionsListener actionsListener;
    private ConversationMessage message;

    @BindView(R.id.content)
    TextView mMessageContent;

    @BindView(R.id.date)
    TextView mDate;

    public ListItemMessageMine(Context context) {
        super(context);
    }

    public ListItemMessageMine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmItem(ConversationMessage item) {
        this.message = item;
        updateViews();
    }

    private void updateViews() {
        // The TextViews are null until a binder assigns them. A message set before that is only
        // stored, because updateViews is private and only setmItem calls it.
        if (message == null || mMessageContent == null) {
            return;
        }
        String html;
        // Text that already has markup is used as it is; other text first goes through
        // RichTextHelper.linkifyUrls. Both paths are then parsed by Html.fromHtml.
        if (RichTextHelper.hasHtmlMarkup(message.getText())) {
            html = message.getText();
        } else {
            html = RichTextHelper.linkifyUrls(message.getText());
        }
        mMessageContent.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.white));
        mMessageContent.setText(Html.fromHtml(html));
        // LinkMovementMethod lets a tap on a parsed link span open it; without it the links show
        // as colored text only.
        mMessageContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The pattern h:mma uses the device default locale, so 14:05 comes out as 2:05PM in an
        // English locale.
        SimpleDateFormat fmt = new SimpleDateFormat("h:mma");
        mDate.setText(fmt.format(message.getDate()));
    }

    @OnClick(R.id.container)
    void onItemSelected() {
        if (actionsListener != null) {
            actionsListener.onAction(message, this);
        }
    }

    public void setmActionsListener(MessageAdapter.MessageActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public TextView getCommentTextView() {
        return mMessageContent;
    }

    public TextView getDateView() {
        return mDate;
    }
}
