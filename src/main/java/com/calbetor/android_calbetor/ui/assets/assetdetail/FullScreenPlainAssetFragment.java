/*
 * Shows one Media item full screen by loading its URL with Glide into a zoomable PhotoView that is
 * reset to scale 1 with a centred fit. newInstance stores the Media in the fragment arguments
 * under the key "media". onViewCreated binds the views with ButterKnife and reads the Media back,
 * and onSaveInstanceState writes it to the saved state under the same key, so either source can
 * restore it.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

/**
 * Full screen Media viewing.
 */
public class FullScreenPlainAssetFragment extends BaseFragment {

    private Media media;

    @BindView(R.id.loader)
    View mLoader;

    @BindView(R.id.image)
    PhotoView mImageView;

    public static FullScreenPlainAssetFragment newInstance(Media media) {
        FullScreenPlainAssetFragment fragment = new FullScreenPlainAssetFragment();
        Bundle args = new Bundle();
        args.putParcelable("media", media);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment to take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_screen_media, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the PhotoView calls below, because mImageView stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, view);

        mImageView.setScale(1);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Bundle args = getArguments();
        // The arguments take priority; the saved state is read only when the fragment has no
        // arguments, and both use the "media" key.
        if (args == null && savedInstanceState != null) {
            args = savedInstanceState;
        }

        media = args.getParcelable("media");

        Glide.with(getActivity())
            .load(media.getmUrl())
            .into(mImageView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("media", media);
    }

}
