/*
 * Renders one chat message from another person. Besides the HTML content and short time, it shows
 * the author's full name and an avatar. updateViews first resets the avatar. When the message has
 * an image URL, Glide loads it into mProfileImage; otherwise that view is hidden and mIconEmpty
 * shows a drawable built from the author's initials and a color computed from the name. Clicks on
 * the container go to the listener along with the profile image view.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.ui.adapter.MessageAdapter;

import java.text.SimpleDateFormat;

public class ListItemMessageOther extends RelativeLayout {

    private MessageAdapter.MessageActionsListener actionsListener;
    private ConversationMessage message;
    @BindView(R.id.content)
    TextView mMessageContent;
    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.profile_image)
    ImageView mProfileImage;
    @BindView(R.id.icon_empty_image)
    ImageView mIconEmpty;

    public ListItemMessageOther(Context context) {
        super(context);
    }

    public ListItemMessageOther(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmItem(ConversationMessage item) {
        this.message = item;
        updateViews();
    }

    private void updateViews() {
        // Same guard as the sender-side row: if the views are not bound yet, the message is only
        // stored.
        if (message == null || mMessageContent == null) {
            return;
        }

        // Rows are reused, so any Glide request still running for an earlier message is cleared
        // and the default picture is put back first. Otherwise an old avatar could land in this
        // row.
        Glide.with(SipApplication.getAppContext()).clear(mProfileImage);
        mProfileImage.setImageResource(R.drawable.profile_def_male);

        String html;
        if (RichTextHelper.hasHtmlMarkup(message.getText())) {
            html = message.getText();
        } else {
            html = RichTextHelper.linkifyUrls(message.getText());
        }
        // Links are colored bubble_blue here, where the own-message row uses white.
        mMessageContent.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.bubble_blue));
        mMessageContent.setText(Html.fromHtml(html));
        mMessageContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The names are joined with one space, so Ann and Lee give Ann Lee. The same joined string
        // feeds the color below.
        mAuthor.setText(message.getFirstName() + " " + message.getLastName());
        SimpleDateFormat fmt = new SimpleDateFormat("h:mma");
        mDate.setText(fmt.format(message.getDate()));

        // A null URL and an empty URL both take the initials branch. The two image views swap
        // visibility with INVISIBLE, so each keeps its space in the layout.
        if (message.getImageUrl() != null && !message.getImageUrl().isEmpty()) {
            mIconEmpty.setVisibility(View.INVISIBLE);
            mProfileImage.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(message.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.profile_def_male).centerCrop()).into(mProfileImage);
        } else {
            mIconEmpty.setVisibility(View.VISIBLE);
            mProfileImage.setVisibility(View.INVISIBLE);
            // The int returned for the joined name is passed into the drawable chain below,
            // together with the initials from TeamMemberUtils.buildInitials.
            int color = com.a.a.a.a_2.b.a(message.getFirstName() + " " + message.getLastName());
            com.a.a.a_2 drawable =
                    com.a.a.a_2.a().b().b(4).a(Typeface.DEFAULT).
                            a().c().e().b(
                            TeamMemberUtils.buildInitials(message.getFirstName(), message.getLastName()),
                            color
                    );
            mIconEmpty.setImageDrawable(drawable);
        }
    }

    @OnClick(R.id.container)
    void onItemSelected() {
        // The listener gets the profile image view as its view argument, not the row.
        actionsListener.onAction(message, mProfileImage);
    }

    public void setmActionsListener(MessageAdapter.MessageActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }
}
