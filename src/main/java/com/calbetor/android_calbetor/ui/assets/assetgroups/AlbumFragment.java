/*
 * Base for a paged album screen: a ViewPager of child fragments, plus a button that opens the
 * media picker and then starts the posting screen with the chosen media. onCreate injects the flow
 * store. onViewCreated binds the views, hides the create button when the feature check for
 * getUgcType() fails, and builds the pager, whose pages are added through
 * AlbumPagerAdapter.addFragment. An optional AlbumFilterView stays in step with the pager both
 * ways. Photos, picked media and videos are each wrapped in a MediaFileEntry list and sent through
 * dispatchMedia.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.MediaFileEntry;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingActivity;
import com.calbetor.android_calbetor.ui.widget.AlbumFilterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class AlbumFragment extends AttachImageFragment implements ViewPager.OnPageChangeListener,  AlbumFilterView.AlbumFilterListener {

    @Inject
    UgcFlowStore analytics;

    @BindView(R.id.albums_pager)
    ViewPager mViewPager;

    @BindView(R.id.create_album)
    FloatingActionButton mCreateAlbumButton;

    protected AlbumFilterView filterView;
    protected AlbumPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .injectAlbumFragment(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // When the feature is off, the button is hidden and its CoordinatorLayout behavior is
        // cleared, so the coordinator stops acting on it.
        if (!presenter.isFeatureEnabled(getUgcType(), 64)) {
            mCreateAlbumButton.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mCreateAlbumButton.getLayoutParams();
            params.setBehavior(null);
        }
        setupPager();
    }

    private void updatePostButton() {
        // selectPage calls this after each page switch. It only ever shows the button again, never
        // hides it, and only if the same feature check passes.
        if (presenter.isFeatureEnabled(getUgcType(), 64)) {
            mCreateAlbumButton.show();
        }
    }

    protected abstract String getUgcType();

    protected void setupPager() {
        // Uses the child fragment manager, so the pages follow this fragment's lifecycle.
        pagerAdapter = new AlbumPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    public void setFilterView(AlbumFilterView filterView) {
        // filterView must not be null here, because its listener is set at once. onPageSelected
        // still checks for null, since this setter may never be called.
        this.filterView = filterView;
        this.filterView.setAlbumFilterListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (filterView != null) {
            filterView.setSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onImageReady(Bitmap bitmap) {
        super.onImageReady(bitmap);
        // The bitmap is saved to a temporary file named after its hashCode, with the limits 1024
        // and 1024. The returned path is posted with the flag false, while onVideoSelected passes
        // true.
        String path = ImageUtils.saveTempImage(String.valueOf(bitmap.hashCode()), bitmap, 1024, 1024);
        List<MediaFileEntry> tmp = new ArrayList<>();
        tmp.add(new MediaFileEntry(path, false));
        dispatchMedia(tmp);
    }

    @Override
    protected void onMediaSelected(List<MediaFileEntry> entries) {
        super.onMediaSelected(entries);
        dispatchMedia(entries);
    }

    @Override
    protected void onVideoSelected(String file) {
        super.onVideoSelected(file);
        List<MediaFileEntry> tmp = new ArrayList<>();
        tmp.add(new MediaFileEntry(file, true));
        dispatchMedia(tmp);
    }

    protected abstract Album getAlbum();

    private void dispatchMedia(List<MediaFileEntry> mediaFileEntries) {
        // Every posting start sets the flow name UGC.team and tracks a start event under that name
        // before the posting screen is launched.
        String pageName = "UGC.team";
        analytics.setFlowName(pageName);
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue(pageName, "start", "", null, null);

        // The list is cast to ArrayList for the intent. The two single-entry paths in this class
        // build ArrayLists; onMediaSelected passes on the list it received.
        startActivity(SimplePostingActivity.newIntent(getActivity(), getUgcType(), (ArrayList<MediaFileEntry>) mediaFileEntries, getAlbum()));
        // The posting screen slides in from the bottom while this screen fades out.
        getActivity().overridePendingTransition(R.anim.show_from_bottom, android.R.anim.fade_out);
    }

    @OnClick(R.id.create_album)
    protected void onCreateAlbumClicked() {
        openMediaPicker();
    }

    @Override
    public void selectPage(int index) {
        // Called from the filter view. Changing the page also fires onPageSelected, which sends
        // the index back to the filter.
        mViewPager.setCurrentItem(index);
        updatePostButton();
    }

    public class AlbumPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();

        public AlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment) {
            // Each add notifies the pager, so the new page count takes effect.
            fragments.add(fragment);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return "";
        }
    }
}
