/*
 * Renders one feed post as a row with a team header, an author avatar, a title, a timestamp
 * byline, body text, an optional photo, a link preview, vote and comment counters and a
 * first-comment preview. setmItem stores the post and calls updateViews, which resets and fills
 * each section and then calls bindImage, updateHi5Views, updateCommentViews and bindComment, so
 * one row can be rebound to another post. The bodyExpanded and showOverflow flags take effect only
 * on the next updateViews, so set them before setmItem. A link preview comes either from
 * LinkPreviewHelper's cache or from an asynchronous request; the request's callback fills the
 * preview views later and saves its result to that cache. Click handlers pass the post, or data
 * taken from it, to the FeedActionsListener, and the vote handler also changes the post's counts
 * locally first.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.helper.RichTextHelper;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.LinkPreviewHelper;
import com.calbetor.android_calbetor.helper.TeamMemberUtils;
import com.calbetor.android_calbetor.ui.adapter.FeedAdapter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

/**
 * @see FeedAdapter
 */
public class ListItemFeedGeneric extends LinearLayout {

    /**
     * The post currently shown, replaced by setmItem. The binders, click handlers and preview
     * callback all read it when they run, so a late callback sees whichever post is bound at that
     * moment.
     */
    protected GenericPost post;
    /**
     * Receives every user action from the row. onHeaderClicked, onWebPreviewSelected,
     * onExpandCollapseClicked, onImageClicked and the comment preview click call it without a null
     * check, so it should be set before the row can be clicked.
     */
    protected FeedAdapter.FeedActionsListener listener;

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.subtitle) TextView mSubTitle;
    @BindView(R.id.date) TextView mDate;
    @BindView(R.id.header) TextView mHeader;
    @BindView(R.id.body) TextView mBody;
    @BindView(R.id.image) ImageView mImage;
    @BindView(R.id.image_container) View mImageContainer;
    @BindView(R.id.actions) View mActionsArea;
    @BindView(R.id.body_area) View mBodyArea;
    @BindView(R.id.author_image) ImageView mAuthorImage;
    @BindView(R.id.author_empty_image) ImageView mAuthorEmptyImage;
    @BindView(R.id.author_image_container) View mAuthorImageContainer;
    @BindView(R.id.team_image) ImageView mTeamImage;
    @BindView(R.id.icon_empty_image) ImageView mTeamEmptyImage;
    @BindView(R.id.header_section) LinearLayout mHeaderSection;
    @BindView(R.id.team_logo_section) View mTeamLogoSection;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.comment_image) ImageView mCommentImage;
    @BindView(R.id.hi_5_image) ImageView mHi5Image;
    @BindView(R.id.commentCount) TextView mCommentCount;
    @BindView(R.id.replyLabel) TextView mCommentLabel;
    @BindView(R.id.hi5Count) TextView mHi5Count;
    @BindView(R.id.overflow_actions) View mOverflowMenu;
    /**
     * Holds at most one inflated comment preview, because bindComment empties it before adding.
     */
    @BindView(R.id.comments_view_holder) LinearLayout mCommentsViewHolder;
    @BindView(R.id.view_hi5_container) View mHi5Container;
    /**
     * Shown only in collapsed mode, and only after layout reports that the body has five or more
     * lines.
     */
    @BindView(R.id.expand_collapse_body) Button mExpandCollapseBody;

    //Web Preview
    @BindView(R.id.web_preview_container) View mWebPreviewContainer;
    @BindView(R.id.web_preview_title) TextView mWebPreviewTitle;
    @BindView(R.id.web_preview_description) TextView mWebPreviewDescription;
    @BindView(R.id.web_preview_url) TextView mWebPreviewUrl;
    @BindView(R.id.web_preview_image) ImageView mWebPreviewImage;
    @BindView(R.id.post_preview_overlay) View mOverlay;

    /**
     * The pending preview request. A new one is created for each link that has no cached preview.
     */
    private com.b.a.a.a.e_2 previewRequest;
    /**
     * Callback passed along with the request. Its result is applied only while the preview
     * container's tag still equals the bound post's link URL.
     */
    private com.b.a.a.a.a_2 previewCallback;

    /**
     * When false, the overflow menu stays hidden. It is also hidden whenever the body is expanded.
     */
    protected boolean showOverflow = true;
    /**
     * Expanded mode lifts the line limits on the body and the preview description and hides the
     * overflow menu, expand button and comment preview. It also stops the divider click from
     * reporting. It is set through setmBodyExpanded.
     */
    protected boolean bodyExpanded = false;
    private static final String TAG = ListItemFeedGeneric.class.getCanonicalName();


    public ListItemFeedGeneric(Context context) {
        super(context);
    }

    public ListItemFeedGeneric(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemFeedGeneric(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListItemFeedGeneric(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Binding entry point: stores the post and redraws every section at once. Any flags must
     * therefore be set before this call.
     */
    public void setmItem(GenericPost aItem) {
        post = aItem;
        updateViews();
    }

    protected void updateViews() {
        // Does nothing until the bound view fields exist and a post is set; a later setmItem
        // performs the full redraw.
        if (mTitle == null
                || post == null)
            return;

        mOverlay.setVisibility(post.isHidden() ? VISIBLE : GONE);
        if (post.getTeam() != null) {
            mHeader.setText(post.getTeam().getName());
            mTeamLogoSection.setVisibility(View.VISIBLE);
            bindTeamImage(post.getTeam());
        } else {
            // Posts without a team show the app name and the launcher icon as the header, with the
            // empty-logo view hidden.
            mTeamLogoSection.setVisibility(View.VISIBLE);
            mHeader.setText(SipApplication.getAppContext().getString(R.string.app_name));
            mTeamImage.setVisibility(View.VISIBLE);
            mTeamEmptyImage.setVisibility(View.INVISIBLE);
            mTeamImage.setImageResource(R.mipmap.ic_launcher);
        }

        if (showOverflow && !bodyExpanded) {
            mOverflowMenu.setVisibility(View.VISIBLE);
        } else {
            mOverflowMenu.setVisibility(View.GONE);
        }

        // The actions area is shown only for posts whose hasTeam returns true.
        if(!post.hasTeam()) {
            mActionsArea.setVisibility(View.GONE);
        }
        else {
            mActionsArea.setVisibility(View.VISIBLE);
        }


        // Resetting visibility and clearing the tag first means a reused row never keeps the
        // previous post's preview. The empty tag also makes any late callback from an earlier
        // request fail its link match.
        mWebPreviewContainer.setVisibility(View.GONE);
        mWebPreviewContainer.setTag("");
        if (!TextUtils.isEmpty(post.getLinkUrl())
                && !"http://".equals(post.getLinkUrl())) {
            //add http prefix if url has no protocol set
            String previewUrl = post.getLinkUrl();
            if (!previewUrl.startsWith("http")) {
                previewUrl = "http://" + previewUrl;
            }
            // Only a URL that URLUtil accepts gets a preview; otherwise the container stays
            // hidden.
            if (URLUtil.isValidUrl(previewUrl)) {
                // Cancels any image load from the row's previous binding that still targets the
                // preview image.
                Glide.with(SipApplication.getAppContext()).clear(mWebPreviewImage);

                //check for a previously loaded preview
                LinkPreviewHelper.LinkPreview preview = LinkPreviewHelper.getPreview(post.getLinkUrl());
                if (preview != null) {

                    // Expanded rows show the full description; collapsed rows cap it at three
                    // lines.
                    if (bodyExpanded) {
                        mWebPreviewDescription.setMaxLines(Integer.MAX_VALUE);
                    } else {
                        mWebPreviewDescription.setMaxLines(3);
                    }

                    mWebPreviewContainer.setVisibility(View.VISIBLE);
                    mWebPreviewTitle.setVisibility(View.VISIBLE);
                    mWebPreviewDescription.setVisibility(View.VISIBLE);
                    mWebPreviewUrl.setVisibility(View.VISIBLE);
                    mWebPreviewTitle.setText(preview.title);
                    mWebPreviewDescription.setText(preview.description);
                    mWebPreviewUrl.setText(post.getLinkUrl());
                    // The callback saves an empty image URL when the result had no image entries
                    // or no context was available, so a cached preview like that shows no image.
                    if(TextUtils.isEmpty(preview.imageUrl)) {
                        mWebPreviewImage.setVisibility(View.GONE);
                    } else {
                        Glide.with(getContext())
                                .load(preview.imageUrl)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        mWebPreviewImage.setVisibility(View.GONE);
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        mWebPreviewImage.setVisibility(View.VISIBLE);
                                        mWebPreviewImage.setImageDrawable(resource);
                                        return true;
                                    }
                                })
                                .into(mWebPreviewImage);
                    }
                } else {
                    //if this post has a valid url, show the loading message of the web preview
                    mWebPreviewContainer.setTag(post.getLinkUrl());
                    // Loading state: the title shows a loading message and the URL shows the
                    // prefixed address. The description and image stay hidden until the callback
                    // fills them.
                    mWebPreviewContainer.setVisibility(View.VISIBLE);
                    mWebPreviewTitle.setText(getContext().getString(R.string.loading_web_preview));
                    mWebPreviewUrl.setText(previewUrl);
                    mWebPreviewDescription.setVisibility(View.GONE);
                    mWebPreviewImage.setVisibility(View.GONE);

                    //start async loading
                    if (previewRequest != null) {
                        previewRequest = null;
                    }
                    // A new request and a new callback are created for each load. A result that
                    // arrives for a link the row no longer shows is dropped by the tag check.
                    previewRequest = new com.b.a.a.a.e_2();

                    if (previewCallback != null) {
                        previewCallback = null;
                    }

                    previewCallback = createPreviewCallback();
                    previewRequest.a(previewCallback, previewUrl, 1);

                }
            } else {
                mWebPreviewContainer.setVisibility(View.GONE);
            }
        }

        // The avatar appears only when the post has a user; otherwise the whole avatar container
        // is removed.
        if (post.getUser() != null) {
            mAuthorImageContainer.setVisibility(View.VISIBLE);
            // Clearing first stops a pending load from a reused row's earlier post from landing on
            // this avatar.
            Glide.with(SipApplication.getAppContext())
                    .clear(mAuthorImage);
            if ((post.getUser().getImageUrl() != null)
                    && (!post.getUser().getImageUrl().isEmpty())) {
                mAuthorImage.setVisibility(View.VISIBLE);
                mAuthorEmptyImage.setVisibility(View.INVISIBLE);
                // Loaded center-cropped at 512x512, with the default profile drawable shown until
                // the image arrives.
                Glide.with(SipApplication.getAppContext())
                        .load(post.getUser().getImageUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.profile_def_male)
                                .centerCrop()
                                .override(512,512))
                        .into(mAuthorImage);
            } else {
                mAuthorImage.setVisibility(View.INVISIBLE);
                mAuthorEmptyImage.setVisibility(View.VISIBLE);
                // With no image URL, an initials drawable is built instead. Its color is computed
                // from the first and last name joined by a space, and its initials come from
                // TeamMemberUtils.
                int avatarColor = com.a.a.a.a_2.b.a(post.getUser().getFirstName()+" "+post.getUser().getLastName());
                com.a.a.a_2 drawable = com.a.a.a_2.a()
                                .b()
                                .b(4)
                                .a(Typeface.DEFAULT)
                                .a()
                                .c().e()
                                .b(TeamMemberUtils.buildInitials(post.getUser().getFirstName(), post.getUser().getLastName()), avatarColor);
                mAuthorEmptyImage.setImageDrawable(drawable);
            }
        } else {
            mAuthorImageContainer.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(post.getCaption())){
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }

        mBody.setVisibility(View.VISIBLE);
        mTitle.setText(post.getCaption().toUpperCase(Locale.US));
        
        // Shows the post's getUrl text and hides the subtitle when that text is empty. In
        // collapsed mode with a non-empty body, it is hidden again when hasUrl is false.
        if(TextUtils.isEmpty(post.getUrl())){
            mSubTitle.setVisibility(View.GONE);
        } else {
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText(post.getUrl());
        }

        if(post.getUser() != null) {
            // The full name is the first and last name joined by a space. When both are empty, the
            // trimmed name is empty and only the timestamp is shown.
            String actualUser = post.getUser().getFirstName() + " " + post.getUser().getLastName();
            if (TextUtils.isEmpty(actualUser.trim())) {
                // The timestamp is formatted from getBody.
                mDate.setText(DateUtils.formatTimestamp(post.getBody(), getContext()));
            } else {
                String byText = new StringBuilder().append(SipApplication.getAppContext().getString(R.string.by)).append(" ").append(actualUser).toString();
                String totalText = new StringBuilder().append(DateUtils.formatTimestamp(post.getBody(), getContext())).append(" ").append(byText).toString();
                SpannableString spanRange = new SpannableString(totalText);
                // Example: with a 5-character timestamp and a 10-character byText, totalText has
                // 16 characters. Both spans run from index 5 to 16, covering the separating space
                // and byText, so only the byline is accent-colored and bold.
                spanRange.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.accent, null)), DateUtils.formatTimestamp(post.getBody(), getContext()).length(), DateUtils.formatTimestamp(post.getBody(), getContext()).length() + byText.length() + 1, 0);
                spanRange.setSpan(new StyleSpan(Typeface.BOLD),DateUtils.formatTimestamp(post.getBody(), getContext()).length(),DateUtils.formatTimestamp(post.getBody(), getContext()).length() + byText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mDate.setText(spanRange);
            }
        } else {
            mDate.setText(DateUtils.formatTimestamp(post.getBody(), getContext()));
        }


        //if post contains a link in the body, make it clickable by parsing tags
        String postUrl = RichTextHelper.firstUrl(post.getImageUrl());
        // The body text is read from getImageUrl, and postUrl is the first URL that RichTextHelper
        // finds in it.
        String body = post.getImageUrl();
        if(!postUrl.isEmpty()) {
            // Removing each occurrence of that URL followed by a space serves only the emptiness
            // test below. A body holding nothing but the URL and a space counts as empty.
            body = body.replace(postUrl+" ", "");
        }
        // A body that is empty, a single newline or a single space after that removal hides the
        // whole body area and clears the text.
        if(TextUtils.isEmpty(body) || "\n".equals(body) || body.equals(" ")) {
            mBodyArea.setVisibility(View.GONE);
            mBody.setText("");
        } else {

            //if the posts has url in copy, instead of link we show only domain
            mExpandCollapseBody.setVisibility(View.GONE);
            if(bodyExpanded) {
                mBody.setMaxLines(Integer.MAX_VALUE);
                mBody.setHorizontallyScrolling(false);
                mBody.setEllipsize(null);
            } else {
                mBody.setEllipsize(TextUtils.TruncateAt.END);
                mBody.setHorizontallyScrolling(false);
                mBody.setMaxLines(5);
                // The line count is known only after layout, so the check runs in a task posted to
                // the view. Five or more laid-out lines show the button; four or fewer hide it.
                mBody.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mBody.getLineCount() > 4) {
                            mExpandCollapseBody.setVisibility(View.VISIBLE);
                        } else {
                            mExpandCollapseBody.setVisibility(View.GONE);
                        }
                    }
                });
                if(!post.hasUrl()) {
                    mSubTitle.setVisibility(View.GONE);
                }
            }
            mBodyArea.setVisibility(View.VISIBLE);
            // The body is read again so the displayed text keeps the URL that was removed only for
            // the emptiness test.
            body = post.getImageUrl();
            //unless body contains html markup, replace the url by its host
            if(postUrl != null && !postUrl.isEmpty() && !RichTextHelper.hasHtmlMarkup(body)) {
                String urlHost = extractHost(postUrl);
                if (urlHost != null) {
                    body = body.replace(postUrl, urlHost);
                }
            }
            // Html.fromHtml turns markup into spans, and LinkMovementMethod makes the link spans
            // respond to taps.
            mBody.setText(Html.fromHtml(body));
            mBody.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Posts whose hasImageUrl is false hide the body text, even though the body area above may
        // be visible.
        if(!post.hasImageUrl()) {
            mBody.setVisibility(View.GONE);
        }

        // hasCaption is checked separately from the empty-caption test above; either one can hide
        // the title.
        if(!post.hasCaption()) {
            mTitle.setVisibility(View.GONE);
        }

        bindImage();
        updateHi5Views();
        updateCommentViews();

        // The comment preview appears only in collapsed mode and only when the comment count taken
        // from getSortOrder is positive.
        if(bodyExpanded || post.getSortOrder() <= 0){
            mCommentsViewHolder.setVisibility(View.GONE);
        } else {
            mCommentsViewHolder.setVisibility(View.VISIBLE);
            //load comment item view
            bindComment();
        }
    }

    /**
     * Returns the host part of a URL. When java.net.URL rejects the string, it logs the error and
     * returns null, and the caller then leaves the body's URL unchanged.
     */
    private String extractHost(String candidateUrl) {
        String urlHost = null;
        try {
            URL url = new URL(candidateUrl);
            urlHost = url.getHost();
        } catch (MalformedURLException e){
            Log.e(TAG, "getBodyUrl", e);
        }
        return urlHost;
    }


    /**
     * Builds the callback for one preview request. Its no-argument method does nothing; the
     * two-argument method applies the result, and its boolean argument is never read.
     */
    private com.b.a.a.a.a_2 createPreviewCallback() {
        return new com.b.a.a.a.a_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(com.b.a.a.a.d_2 previewData, boolean fromCache) {
                //is this view still showing the preview for the correct url?
                if (!mWebPreviewContainer.getTag().equals(post.getLinkUrl())) {
                    return;
                }

                // A null result hides the preview container.
                if (previewData != null) {
                    //show preview only if it can be loaded
                    if(!TextUtils.isEmpty(previewData.b())) {
                        mWebPreviewDescription.setVisibility(View.VISIBLE);
                        if (bodyExpanded) {
                            mWebPreviewDescription.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            mWebPreviewDescription.setMaxLines(3);
                        }
                        mWebPreviewContainer.setVisibility(View.VISIBLE);
                        mWebPreviewUrl.setVisibility(View.VISIBLE);
                        mWebPreviewTitle.setText(previewData.c());
                        mWebPreviewDescription.setText(previewData.d());
                        mWebPreviewUrl.setText(post.getLinkUrl());
                        String imageUrl = "";
                        // An empty f() list hides the image and leaves imageUrl empty for the
                        // cache.
                        if (previewData.f().size() == 0) {
                            mWebPreviewImage.setVisibility(View.GONE);
                        } else {
                            // Without a context, no image is loaded and imageUrl stays empty.
                            if(getContext() != null) {
                                //Use Glide Async call to load image
                                try {
                                    // The first entry is recorded for the cache before the load
                                    // starts, so it is saved even if the image load later fails.
                                    imageUrl = (String) previewData.f().get(0);
                                    Glide.with(getContext())
                                            .load((String) previewData.f().get(0))
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    mWebPreviewImage.setVisibility(View.VISIBLE);
                                                    mWebPreviewImage.setImageDrawable(resource);
                                                    return true;
                                                }

                                                @Override
                                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    mWebPreviewImage.setVisibility(View.GONE);
                                                    return true;
                                                }
                                            })
                                            .into(mWebPreviewImage);
                                }  catch(IllegalArgumentException e) {
                                    //keep the preview without an image
                                }
                            }
                        }

                        if(bodyExpanded) {
                            mWebPreviewDescription.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            mWebPreviewDescription.setMaxLines(3);
                        }
                        //save data to use next time the post is loaded
                        LinkPreviewHelper.savePreview(imageUrl, previewData.c(), previewData.d(), post.getLinkUrl());
                    } else {
                        // A preview without content still shows the link inside the container, and
                        // the container's click handler opens that link.
                        mWebPreviewContainer.setVisibility(View.VISIBLE);
                        mWebPreviewUrl.setVisibility(View.VISIBLE);

                        mWebPreviewTitle.setText(getContext().getString(R.string.preview_not_available));
                        mWebPreviewDescription.setText(post.getLinkUrl());
                        mWebPreviewUrl.setText(post.getLinkUrl());

                    }
                } else {
                    //if preview was not retrieved, hide web preview area
                    mWebPreviewContainer.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * The counter shows getSortOrder. A positive count gets the active reply icon and accent
     * color; zero or less gets the inactive icon and light text.
     */
    private void updateCommentViews() {
        mCommentCount.setText(String.valueOf(post.getSortOrder()));
        mCommentLabel.setText(R.string.comment);
        if (post.getSortOrder() > 0 ) {
            mCommentImage.setImageResource(R.drawable.reply_on);
            mCommentCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.accent, null));

        } else {
            mCommentImage.setImageResource(R.drawable.reply_off);
            mCommentCount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_light, null));
        }
    }

    /**
     * The vote count comes from getPriority and the icon from isActive, and the two are set
     * independently: priority 3 with isActive false shows the off icon next to an accent-colored
     * 3.
     */
    private void updateHi5Views() {
        mHi5Count.setText(String.valueOf(post.getPriority()));

        if (post.isActive()) {
            mHi5Image.setImageResource(R.drawable.handicon_on);
        } else {
            mHi5Image.setImageResource(R.drawable.handicon_off);
        }

        if (post.getPriority() > 0) {
            mHi5Count.setTextColor(ResourcesCompat.getColor(getResources(), R.color.accent, null));
        } else {
            mHi5Count.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_light, null));
        }
    }

    /**
     * Shows the post's message as a comment preview only when the message and its guid are
     * non-null. Otherwise it hides the holder that updateViews has just shown.
     */
    private void bindComment() {
        ConversationMessage previewMessage = post.getMessage();
        //only showing the first comment
        if(previewMessage != null
                && previewMessage.getMessageGuid() != null) {
            // The view is inflated without a parent and then bound to itself with ButterKnife, so
            // its fields exist before setmItem runs.
            ListItemComment view = (ListItemComment) LayoutInflater.from(mCommentsViewHolder.getContext())
                    .inflate(R.layout.list_item_comment, null, false);
            ButterKnife.bind(view, view);

            //intercept clicks on this preview and forward them to the listener
            ButterKnife.findById(view, R.id.comment_content).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemDeleted(post);
                }
            });
            view.setmItem(previewMessage);
            // Emptying the holder before adding keeps a single preview when the row is rebound.
            mCommentsViewHolder.removeAllViews();
            mCommentsViewHolder.addView(view);
        } else {
            mCommentsViewHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the first media entry, and only when its type is exactly "photo". The container
     * is hidden first, so posts without a photo show no image area.
     */
    protected void bindImage() {
        if(mImageContainer != null){
            mImageContainer.setVisibility(View.GONE);
        }

        if (mImage == null) {
            return;
        }

        // Cancels a pending image load from the row's previous post before anything new is shown.
        Glide.with(SipApplication.getAppContext()).clear(mImage);
        if (post.getMediaCount() > 0) {
            Media media = post.getMediaList().get(0);
            if(media.getmMediaType().equals("photo")){
                mImageContainer.setVisibility(View.VISIBLE);
                mImage.setVisibility(View.VISIBLE);
                Glide.with(SipApplication.getAppContext())
                        .load(media.getmUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.lightgrey_bg))
                        .into(mImage);
            }
        }

    }

    /**
     * Loads the team logo as a bitmap at 512x512 when the team has an image URL. Otherwise it
     * shows an initials drawable, colored by TeamUtils from the team id and color.
     */
    private void bindTeamImage(SimpleTeam team) {
        if ((team.getImageUrl() != null) && (!team.getImageUrl().isEmpty())) {
            mTeamImage.setVisibility(View.VISIBLE);
            mTeamEmptyImage.setVisibility(View.INVISIBLE);
            Glide.with(SipApplication.getAppContext())
                    .asBitmap()
                    .load(team.getImageUrl())
                    .apply(new RequestOptions()
                            .override(512,512))
                    .into(mTeamImage);

        } else {
            mTeamImage.setVisibility(View.INVISIBLE);
            mTeamEmptyImage.setVisibility(View.VISIBLE);
            com.a.a.a_2.c_2 config = com.a.a.a_2.a()
                    .b()
                    .b(4)
                    .a(Typeface.DEFAULT)
                    .a();
            // Only a team whose color string is exactly "ffffff" passes Color.BLACK to the builder
            // before the drawable is built; every other color skips that call.
            if("ffffff".equals(team.getColor())) {
                config.a(Color.BLACK);
            }
            com.a.a.a_2 drawable = config.c()
                    .e()
                    .b(TeamUtils.getInitials(team.getName()), TeamUtils.getTeamColor(getContext(), team.getTeamId(), team.getColor()));
            mTeamEmptyImage.setImageDrawable(drawable);
        }
    }

    /**
     * The divider click reports the post only in collapsed mode, and does nothing when no listener
     * is set.
     */
    @OnClick(R.id.divider)
    void onItemSelected() {
        if(listener != null
                && !bodyExpanded) {
            listener.onItemReported(post);
        }
    }

    @OnClick(R.id.header_section)
    void onHeaderClicked() {
        // Builds a Team from the post's SimpleTeam for the listener; posts without a team ignore
        // the click.
        if(post.getTeam() != null) {
            listener.onTeamClicked(new Team(post.getTeam()));
        }
    }

    @OnClick(R.id.web_preview_container)
    void onWebPreviewSelected() {
        // Passes the raw link, not the version with the http prefix.
        listener.onUrlClicked(post.getLinkUrl());
    }

    @OnClick(R.id.overflow_actions)
    void onOverflowClicked() {
        if (listener != null) {
            listener.onItemActionClicked(post, mOverflowMenu);
        }
    }

    @OnClick(R.id.comment_area)
    void onCommentClicked() {
        if (listener != null) {
            listener.onItemCommented(post);
        }
    }

    /**
     * Toggles the vote locally and refreshes the counters at once. For example, inactive with
     * priority 3 becomes active with 4, and a second click returns it to inactive with 3.
     * Synchronizing on the post serializes toggles made through the same post object.
     */
    @OnClick(R.id.hi5_area)
    void onHi5Clicked() {
        synchronized (post) {
            if (post.isActive()) {
                post.setActive(false);
                post.setPriority(post.getPriority()-1);
            } else {
                post.setActive(true);
                post.setPriority(post.getPriority()+1);
            }
            updateHi5Views();
            if (listener != null) {
                //Send only data that needs to be updated
                GenericPost votePost = new GenericPost();
                votePost.setGuid(post.getGuid());
                votePost.setPriority(post.getPriority());
                votePost.setActive(post.isActive());

                listener.onItemVoted(votePost);
            }
        }
    }

    @OnClick(R.id.view_hi5_container)
    void onViewHi5Clicked() {
        // With zero votes, the counter area works as the vote button; otherwise it passes the post
        // to onItemSelected.
        if(post.getPriority() == 0) {
            onHi5Clicked();
        } else {
            if (listener != null) {
                listener.onItemSelected(post);
            }
        }
    }

    public void setmActionsListener(FeedAdapter.FeedActionsListener aListener) {
        // Only stores the listener; nothing is redrawn.
        listener = aListener;
    }

    /**
     * Optional binding lets the row bind even when the layout has no expand button.
     */
    @Optional
    @OnClick(R.id.expand_collapse_body)
    void onExpandCollapseClicked() {
        listener.onItemReported(post);
    }

    @Optional
    @OnClick(R.id.image_container)
    void onImageClicked() {
        listener.onItemImageClicked(post, mImage);
    }

    public void setmBodyExpanded(boolean bodyExpanded) {
        // Only stores the flag. It takes effect at the next setmItem or updateViews, and the click
        // handlers and preview callback read it directly.
        this.bodyExpanded = bodyExpanded;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public ImageView getmImage() {
        return mImage;
    }

    public TextView getmBody() {
        return mBody;
    }

    public LinearLayout getmCommentsViewHolder() {
        return mCommentsViewHolder;
    }

    public TextView getmWebPreviewUrl() {
        return mWebPreviewUrl;
    }

    public void onRecycle() {
        //for overriding in subclasses
    }

}
