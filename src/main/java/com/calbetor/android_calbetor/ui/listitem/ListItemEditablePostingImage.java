/*
 * Shows one editable photo posting. setmItem stores a MediaWrapper, and updateViews loads its file
 * path through Glide, fills the caption box, and either shows a tag summary or hides the tag
 * section. User actions go outward: delete, tag and image taps and each caption edit are passed to
 * the ActionsListener with the current item, and nothing is passed while no listener is set. The
 * view fields are filled by the binding class. The image and caption are null-checked because the
 * image view may be absent from the layout, but the tag views are used unchecked.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.RichTextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ListItemEditablePostingImage is used to display a photo posting with an editable caption and its tags.
 */

public class ListItemEditablePostingImage extends RelativeLayout {

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.edit_caption)
    EditText mCaptionView;
    @BindView(R.id.tags_section)
    View mTagsSection;
    @BindView(R.id.tags)
    TextView mTagsTextView;

    /**
     * Receives the user actions; while it is null, clicks and caption edits are dropped.
     */
    protected ActionsListener actionsListener;

    /**
     * The item being shown; it is protected so the video subclass reads the same file entry.
     */
    protected MediaWrapper item;

    public ListItemEditablePostingImage(Context context) {
        super(context);
    }

    public ListItemEditablePostingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemEditablePostingImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListItemEditablePostingImage(Context context, AttributeSet attrs,
                                        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Setting an item re-renders at once; passing null leaves the views showing the previous item
     * because updateViews returns early.
     */
    public void setmItem(MediaWrapper item) {
        this.item = item;
        updateViews();
    }

    public void updateViews() {
        if (item == null) {
            return;
        }

        if (mImage != null) {
            // Clears the previous bitmap first so a reused row does not show another posting's
            // photo while Glide loads; the placeholder shows until then, and the decode is capped
            // at 512 by 512 pixels.
            mImage.setImageBitmap(null);
            String url = item.getFileEntry().path;
            Glide.with(getContext()).asBitmap().load(url).apply(
                    new RequestOptions().placeholder(R.drawable.placeholder).override(512, 512)
            ).into(mImage);
        }
        if (mCaptionView != null) {
            // Setting the text also fires the caption watcher, so a bound listener receives
            // onCaptionChanged with the item's existing caption on each render.
            mCaptionView.setText(item.getCaption());
        }

        if (hasNoTags()) {
            mTagsSection.setVisibility(View.GONE);
        } else {
            mTagsSection.setVisibility(View.VISIBLE);
            // The summary helper takes a list, so the single item is wrapped in a one-element
            // list; the result is parsed as HTML into styled text.
            mTagsTextView.setText(Html.fromHtml(RichTextHelper.buildPlayerAndEventSummary(
                    new ArrayList<MediaWrapper>() {{add(item);}}, -1)));
        }
    }

    /**
     * True when no team holds any player and the event list is empty. Example: players {A: [], B:
     * []} with no events returns true, because the first check sees a non-empty map but the loop
     * finds only empty lists; {A: [p]} returns false on its first entry.
     */
    private boolean hasNoTags() {
        if (item.getPlayersByTeam().isEmpty() && item.getEvents().isEmpty()) {
            return true;
        }

        for (Map.Entry<String, List<RosterPlayer>> entry : item.getPlayersByTeam().entrySet()) {
            if (!entry.getValue().isEmpty()) {
                return false;
            }
        }

        if (!item.getEvents().isEmpty()) {
            return false;
        }

        return  true;
    }

    @OnClick (R.id.delete_photo)
    void onDeletePhotoClicked() {
        if (actionsListener != null) {
            actionsListener.onDeleteRequested(item);
        }
    }

    @OnClick (R.id.tag_photo)
    void onTagPhotoClicked() {
        if (actionsListener != null) {
            actionsListener.onTagRequested(item);
        }
    }

    @Optional
    @OnClick (R.id.image)
    void onImageClicked() {
        if (actionsListener != null) {
            actionsListener.onImageRequested(item);
        }
    }

    /**
     * Runs after every caption change, single keystrokes included, and passes the whole current
     * text rather than the change.
     */
    @OnTextChanged(value = R.id.edit_caption, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onCaptionEditChanged(Editable editableText) {
        if (actionsListener != null) {
            actionsListener.onCaptionChanged(editableText.toString(), item);
        }
    }

    public void setmActionsListener(ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public MediaWrapper getItem() {
        return item;
    }

    /**
     * Each callback receives the item this row currently shows, so the host can tell which posting
     * the action targets.
     */
    public interface ActionsListener {
        void onDeleteRequested(MediaWrapper item);

        void onCaptionChanged(String caption, MediaWrapper item);

        void onTagRequested(MediaWrapper item);

        void onImageRequested(MediaWrapper item);
    }

}
