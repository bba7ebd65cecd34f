/*
 * Renders a conversation message as a comment row with its text, relative time, author name and an
 * avatar. setmItem stores the message and redraws. When the message has an image URL, Glide loads
 * it into mProfileImage; otherwise a drawable built from the author's name is shown in
 * mEmptyProfileImage. The two image views swap visibility so only one avatar shows. Container
 * clicks pass the message and mProfileImage to the listener, if one is set.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.ui.adapter.MessageAdapter;

public class ListItemComment extends RelativeLayout {

    @BindView(R.id.comment_image)
    ImageView mProfileImage;
    @BindView(R.id.comment_icon_empty)
    ImageView mEmptyProfileImage;
    @BindView(R.id.comment_text)
    TextView mCommentText;
    @BindView(R.id.comment_time_ago)
    TextView mTimeAgo;
    @BindView(R.id.comment_author)
    TextView mAuthor;

    private MessageAdapter.MessageActionsListener actionsListener;
    private ConversationMessage message;

    public ListItemComment(Context context) {
        super(context);
    }

    public ListItemComment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemComment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateView() {
        // Needs a message and bound views; mCommentText stands in for all of them because the
        // binder sets every view field in the same constructor.
        if (message != null && mCommentText != null) {
            // Cancels any pending load from an earlier message and resets to the default avatar
            // before the new data decides which image shows.
            Glide.with(SipApplication.getAppContext()).clear(mProfileImage);
            mProfileImage.setImageResource(R.drawable.profile_def_male);

            mCommentText.setText(message.getText());
            mTimeAgo.setText(DateUtils.formatTimeAgo(message.getDate()));
            // The author text is the first name, a space and the last name; by Java string
            // concatenation a null part appears as the text null.
            mAuthor.setText(message.getFirstName() + " " + message.getLastName());

            if (message.getImageUrl() != null && !message.getImageUrl().isEmpty()) {
                mEmptyProfileImage.setVisibility(View.INVISIBLE);
                mProfileImage.setVisibility(View.VISIBLE);
                Glide.with(SipApplication.getAppContext())
                        .load(message.getImageUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.profile_def_male)
                                .centerCrop())
                        .into(mProfileImage);
            } else {
                mEmptyProfileImage.setVisibility(View.VISIBLE);
                mProfileImage.setVisibility(View.INVISIBLE);
                // With no image URL, the drawable for mEmptyProfileImage is built from the same
                // full-name string and the initials returned by TeamMemberUtils.buildInitials.
                int backgroundColor = com.a.a.a.a_2.b.a(message.getFirstName() + " " + message.getLastName());
                com.a.a.a_2 inicialsDrawable = com.a.a.a_2.a().b()
                        .b(4)
                        .a(Typeface.DEFAULT)
                        .a()
                        .c()
                        .e()
                        .b(TeamMemberUtils.buildInitials(message.getFirstName(), message.getLastName()), backgroundColor);
                mEmptyProfileImage.setImageDrawable(inicialsDrawable);
            }
        }
    }

    public void setmItem(ConversationMessage message) {
        this.message = message;
        updateView();
    }

    public void setmActionsListener(MessageAdapter.MessageActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    @OnClick(R.id.container)
    void onItemSelected() {
        // A row with no listener ignores clicks.
        if (actionsListener != null) {
            actionsListener.onAction(message, mProfileImage);
        }
    }

}
