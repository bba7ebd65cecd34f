/*
 * Shows one album row: setmItem stores an Album and redraws the name text and cover image, and a
 * click on the container hands that album to the listener set by setmActionsListener. Drawing
 * needs the ButterKnife-bound views, so the view fields stay null until a binder fills them, and
 * updateView draws nothing before then.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.content.Context;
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
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.ui.adapter.AlbumAdapter;

public class ListItemAlbum extends RelativeLayout {

    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.image_loader)
    View mImageLoader;
    private Album album;
    private AlbumAdapter.AlbumActionsListener actionsListener;

    public ListItemAlbum(Context context) {
        super(context);
    }

    public ListItemAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs only when the views are bound and an album is set; otherwise the call does nothing, and
     * a later setmItem must redraw.
     */
    private void updateView(){
        if(mName != null && album != null){
            // Cancels any Glide load still aimed at mCover, so an image requested for a previous
            // album cannot land over the new one.
            Glide.with(SipApplication.getAppContext()).clear(mCover);
            mName.setText(album.getDate());
            // A null or empty owner GUID takes the else branch, which shows the empty_album
            // drawable instead of starting a load.
            if(album.getOwnerGuid() != null && !album.getOwnerGuid().isEmpty()) {
                mImageLoader.setVisibility(View.INVISIBLE);
                mCover.setVisibility(View.VISIBLE);
                // The getOwnerGuid string is the load source, and a failed load leaves
                // lightgrey_bg in the cover.
                Glide.with(getContext())
                        .asBitmap()
                        .load(album.getOwnerGuid())
                        .apply(new RequestOptions()
                                .error(R.drawable.lightgrey_bg)
                                .centerCrop())
                        .into(mCover);
            }
            else {
                mImageLoader.setVisibility(View.INVISIBLE);
                mCover.setVisibility(View.VISIBLE);
                mCover.setImageResource(R.drawable.empty_album);
            }
        }
    }

    public void setmItem(Album album){
        this.album = album;
        updateView();
    }

    public void setmActionsListener(AlbumAdapter.AlbumActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    @OnClick(R.id.container)
    void onItemSelected(){
        // Passes whatever album is stored at click time, which is null if setmItem was never
        // called.
        actionsListener.onAlbumClicked(album);
    }
}
