/*
 * Drives the full-screen asset screen: each request method hands its work to one collaborator,
 * passing itself as the callback, and the callback methods forward results to the attached
 * FullScreenAssetView. The only shared state is the view reference, set by attachView and cleared
 * by detachView. Every callback that uses the view checks isViewAttached first, so a detached
 * screen receives no calls. Bitmap sharing and downloading run on the io scheduler through RxJava
 * and report back on the Android main thread.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages.AssetEventPostTriple;
import com.calbetor.android_calbetor.domain.assets.AssetLoader;
import com.calbetor.android_calbetor.domain.assets.AssetTagger;
import com.calbetor.android_calbetor.domain.assets.AssetUpdater;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Tag;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.ImageUtils;
import com.calbetor.android_calbetor.helper.rx.SimpleSubscriber;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.io.IOException;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FullScreenAssetPresenterImpl extends BasePresenter implements AssetLoader.AssetCallback, AssetUpdater.AssetUpdateCallback, AssetTagger.TagCallback, EventsLoader.LoadEventsCallback, SmartTeamInteractor.SmartTeamCallback, FullScreenAssetPresenter {

    /**
     * The collaborator fields go by the code, not their names: this SmartTeamInteractor serves
     * loadAsset, and eventUseCase, an AssetLoader, serves loadEvent.
     */
    private SmartTeamInteractor assetUseCase;

    private AssetTagger tagUseCase;

    private AssetUpdater assetUpdateUseCase;

    private AssetLoader eventUseCase;

    private EventsLoader teamEventsUseCase;

    private FullScreenAssetView view;

    public FullScreenAssetPresenterImpl(Context context, SmartTeamInteractor assetUseCase, AssetTagger tagUseCase, AssetUpdater assetUpdateUseCase, AssetLoader eventUseCase, EventsLoader teamEventsUseCase) {
        super(context);

        this.assetUseCase = assetUseCase;
        this.tagUseCase = tagUseCase;
        this.assetUpdateUseCase = assetUpdateUseCase;
        this.eventUseCase = eventUseCase;
        this.teamEventsUseCase = teamEventsUseCase;
    }

    @Override
    public void attachView(FullScreenAssetView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void shareImage(final Bitmap bitmap) {
        // ImageUtils.shareImage runs inside the subscription, so subscribeOn places the bitmap
        // work on an io thread, while observeOn delivers onNext and onError on the main thread,
        // where the view may be touched.
        Observable.create(new Observable.OnSubscribe<Uri>() {
            @Override
            public void call(Subscriber<? super Uri> subscriber) {
                Uri uri = ImageUtils.shareImage(bitmap);
                subscriber.onNext(uri);
                subscriber.onCompleted();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<Uri>() {
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached(view)) {
                            view.showError(context.getString(R.string.error_sharing_photo));
                        }
                    }

                    @Override
                    public void onNext(Uri uri) {
                        showSharedImage(uri);
                    }

                    void showSharedImage(Uri uri) {
                        if (isViewAttached(view)) {
                            view.showSharedImage(uri);
                        }
                    }
                });
    }

    @Override
    public void downloadImage(final Bitmap bitmap) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // The bitmap is written to the public Downloads directory. An IOException goes
                    // to onError, which shows the download error text, and success only completes
                    // the stream without emitting anything.
                    ImageUtils.saveToPublicStorage(context, bitmap, Environment.DIRECTORY_DOWNLOADS);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    // Success is signalled by completion rather than onNext, because this stream
                    // emits no items.
                    @Override
                    public void onCompleted() {
                        if (isViewAttached(view)) {
                            view.onImageDownloaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached(view)) {
                            view.showMessage(context.getString(R.string.error_downloading_photo));
                        }
                    }
                });
    }

    @Override
    public void loadEvent(String eventId) {
        // The event id goes to AssetLoader.loadAsset, with this presenter as the callback.
        eventUseCase.loadAsset(eventId, this);
    }

    @Override
    public void loadAsset(String assetId) {
        // This request fetches a smart team rather than an asset: the id goes to fetchSmartTeam
        // with this presenter as the callback, and the team it yields reaches the view through
        // onTeam.
        assetUseCase.fetchSmartTeam(assetId, this);
    }

    @Override
    public void updateTags(List<Tag> tagList, Asset asset) {
        tagUseCase.tagAsset(asset, tagList, this);
    }

    @Override
    public void loadEvents() {
        // The true flag is passed through to loadEvents as is. Of the events callbacks here, only
        // onEventsRefreshed hands events to the view.
        teamEventsUseCase.loadEvents(this, true);
    }

    @Override
    public void updateDescription(Asset asset, String description) {

        // The description is written into the asset's alt text before the update is sent, so the
        // caller's Asset object is already changed whatever the update's outcome.
        asset.setAltText(description);

        assetUpdateUseCase.updateAsset(asset, this);

    }

    @Override
    public void onEventsLoaded(List<Event> events) {

    }

    @Override
    public void onEventsRefreshed(List<Event> events) {
        if (isViewAttached(view)) {
            view.onEventsFetched(events);
        }
    }

    @Override
    public void onEventsLoadFailed(String message) {

    }

    @Override
    public void onEventsRefreshFailed(String message) {

    }

    @Override
    public void onAssetError(String title, String message) {

    }

    @Override
    public void onAssetChangeError(String message) {

    }

    @Override
    public void onTeam(Team team) {
        if(isViewAttached(view)){
            view.showTeam(team);
        }
    }

    @Override
    public void onSmartTeamError(String message) {
        if(isViewAttached(view)){
            view.showMessage(message);
        }
    }

    @Override
    public void onAsset(Asset asset) {
        if (isViewAttached(view)) {
            view.showAssetDetail(asset);
        }
    }

    @Override
    public void onTagged(Asset asset, List<Tag> tagList) {

        // The tags are set before the branch, so both the view and EventBus subscribers receive
        // the tagged asset.
        asset.setTags(tagList);

        if (isViewAttached(view)) {
            view.showAsset(asset);
        } else {
            // With no view attached, the tagged asset is posted on the default EventBus as an
            // AssetEventPostTriple whose other two slots are null, so subscribers elsewhere still
            // receive the change.
            EventBus.getDefault().post(new AssetEventPostTriple(asset, null, null));
        }

    }

    @Override
    public void onUpdated(Asset asset) {

        if (isViewAttached(view)) {
            view.showAssetUpdated(asset);
        }

    }

}
