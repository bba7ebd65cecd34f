/*
 * Shows the album list as a card that slides up over a fading background and slides back down
 * before it is removed. The listener and albums must be set through the setters before the
 * fragment is created. onCreate copies the listener into the adapter and onViewCreated copies the
 * albums, so later setter calls do not reach an adapter that is already set up. A tap on the
 * background plays the hide animation, then tells the listener and pops the back stack. dismiss
 * plays the same animation but leaves what happens at the end to the caller.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.MediaFolder;

import java.util.List;

public class AlbumPickerFragment extends Fragment {
    @BindView(R.id.album_picker_list) RecyclerView mAlbumList;
    @BindView(R.id.background) View mBackground;
    @BindView(R.id.card_view) View mCardView;

    private AlbumPickerAdapter adapter;
    private AlbumPickerAdapter.AlbumPickerListener listener;
    private List<MediaFolder> albums;

    public static AlbumPickerFragment newInstance() {
        return new AlbumPickerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AlbumPickerAdapter(getContext());
        // Copies the listener set so far; a null here leaves the rows without any tap action.
        adapter.setListener(listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_media_album_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Albums set after this point are not shown until the view is created again.
        adapter.setAlbums(albums);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mAlbumList.setLayoutManager(manager);
        mAlbumList.setAdapter(adapter);

        showEntranceAnimation();
    }

    private void showEntranceAnimation() {
        // Without an activity the animation cannot be loaded, so the entrance is skipped.
        if(getActivity() == null)
            return;

        Animation mAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.show_from_bottom);
        mCardView.startAnimation(mAnimation);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(200);
        mBackground.startAnimation(fadeIn);
    }

    private void hideWithAnimation(final Animation.AnimationListener listener) {
        if(getActivity() == null)
            return;

        Animation mAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.hide_to_bottom);
        mAnimation.setAnimationListener(listener);
        // The card waits 200 ms, the length of the background fade, before sliding down; the given
        // listener hears the end of the card's slide.
        mAnimation.setStartOffset(200);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(200);
        // Keeps the background transparent after the fade, so it does not reappear before the
        // fragment is removed.
        fadeOut.setFillAfter(true);
        mBackground.startAnimation(fadeOut);
        mCardView.startAnimation(mAnimation);
    }

    public void dismiss(final Animation.AnimationListener listener) {
        hideWithAnimation(listener);
    }

    public void setListener(AlbumPickerAdapter.AlbumPickerListener listener) {
        this.listener = listener;
    }

    public void setAlbums(List<MediaFolder> albums) {
        this.albums = albums;
    }

    @OnClick(R.id.background)
    protected void onBackgroundClick() {
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the fragment's listener field, not the local variable that shadows its
                // name.
                if (AlbumPickerFragment.this.listener != null)
                    AlbumPickerFragment.this.listener.onDismissed();

                // Pops the back stack of the manager that holds this fragment.
                getFragmentManager().popBackStack();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        hideWithAnimation(listener);
    }
}
