/*
 * Shows one media tile in a post editor, with an image loaded from the entry's path and a delete
 * button. setmItem stores the entry and redraws it. refreshImage does nothing until the image view
 * is bound and an entry is set. Taps on the delete view reach onDeletePhotoClicked through the
 * binding and report the current entry to the listener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;

public class ListItemSimplePostingImage extends RelativeLayout {

    @BindView(R.id.image)ImageView mImage;

    protected MediaFileEntry item;

    protected ImageActionsListener actionsListener;

    public ListItemSimplePostingImage(Context context) {
        super(context);
    }

    public void setmItem(MediaFileEntry item) {
        this.item = item;
        refreshImage();
    }

    public void refreshImage(){
        if(mImage != null && item != null){
            // Clearing the old bitmap keeps a reused tile from showing the previous picture while
            // Glide loads. The load shows a placeholder and requests a 512 by 512 size.
            mImage.setImageBitmap(null);
            String path = item.path;
            Glide.with(getContext()).asBitmap().load(path).apply(new RequestOptions().placeholder(R.drawable.placeholder).override(512,512)).into(mImage);
        }
    }

    @OnClick(R.id.delete_photo)
    void onDeletePhotoClicked(){
        actionsListener.onDelete(item);
    }

    public void setmActionsListener(ImageActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public MediaFileEntry getItem(){
        return item;
    }

    public interface ImageActionsListener {
        void onDelete(MediaFileEntry entry);
    }
}
