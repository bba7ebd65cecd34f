/*
 * Lists the game asset groups for a key, each paired with its Event. Both entry points first
 * produce a list of events and turn it into one comma-separated id string. They then ask AssetApi
 * for the "game" asset groups matching those ids and attach to each returned item the event whose
 * sip id equals the item's title. loadItems reads the events from CompositeEventCache, while
 * refreshItems fetches them through TeamApi and writes them into the cache first. Both always
 * report hasMore as false.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.EventListItem;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GameAssetsInteractor implements ItemsLoader{

    private final TeamApi eventRepository;
    private final AssetApi assetRepository;
    private final CurrentUserProvider session;
    private final CompositeEventCache gameCache;

    public GameAssetsInteractor(CurrentUserProvider session,
                                TeamApi eventRepository,
                                AssetApi assetRepository,
                                CompositeEventCache gameCache){

        this.gameCache = gameCache;
        this.assetRepository = assetRepository;
        this.eventRepository = eventRepository;
        this.session = session;
    }

    @Override
    public void loadItems(String key, final ItemsLoader.ItemsCallback callback) {
        gameCache.loadEvents(key)
                .flatMap(mapToEventIds())
                .subscribe(new ResultSubscriber<List<EventListItem>>() {
                    @Override protected void onAnyResult(List<EventListItem> model) {
                        callback.onItems(model, false);
                    }

                    @Override protected void onAnyError(Throwable throwable) {
                        callback.onError(throwable.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void refreshItems(String key, final ItemsLoader.ItemsCallback callback) {
        // doOnNext saves the fetched events under the current user's sip id and this key before
        // flatMap receives them, so the cache is written even if the asset-group request then
        // fails.
        eventRepository.listTeamEvents(key)
                .doOnNext(fetchEvents(key))
                .flatMap(mapToEventIds())
                .subscribe(new ResultSubscriber<List<EventListItem>>() {
                    @Override protected void onAnyResult(List<EventListItem> model) {
                        callback.onItems(model, false);
                    }

                    @Override protected void onAnyError(Throwable throwable) {
                        callback.onError(throwable.getLocalizedMessage());
                    }
                });
    }

    private Action1<ModelResult<List<Event>>> fetchEvents(final String key) {

        return new Action1<ModelResult<List<Event>>>() {
            @Override
            public void call(ModelResult<List<Event>> model) {
                gameCache.saveEventsForKey(session.getSipId(), key, model.getModel());
            }
        };
    }

    protected Func1<ModelResult<List<Event>>, Observable<ModelResult<List<EventListItem>>>> mapToEventIds() {

        return new Func1<ModelResult<List<Event>>, Observable<ModelResult<List<EventListItem>>>>() {
            @Override
            public Observable<ModelResult<List<EventListItem>>> call(ModelResult<List<Event>> listModelResult) {
                // Builds the id list with a comma between entries and none trailing. Events with
                // sip ids 11, 12 and 13 give "11,12,13", one event gives "11", and an empty list
                // sends an empty string.
                String ids = "";
                List<Event> events = listModelResult.getModel();
                for (int i = 0; i < events.size(); i++) {
                    Event event = events.get(i);
                    if (i < events.size() - 1) {
                        ids += event.getSipId() + ",";
                    } else {
                        ids += event.getSipId();
                    }
                }
                // The events list is captured here so attachEvents matches against the same events
                // whose ids were sent.
                return assetRepository.listAssetGroups("game", ids).flatMap(attachEvents(events));
            }
        };
    }

    /**
     * Sets the event on each returned item in place and re-emits the same ModelResult; items with
     * no matching event get a null event.
     */
    protected Func1<ModelResult<List<EventListItem>>, Observable<ModelResult<List<EventListItem>>>> attachEvents(final List<Event> events){

        return new Func1<ModelResult<List<EventListItem>>, Observable<ModelResult<List<EventListItem>>>>() {
            @Override
            public Observable<ModelResult<List<EventListItem>>> call(ModelResult<List<EventListItem>> eventResult) {
                List<EventListItem> items = eventResult.getModel();
                for(EventListItem gameRef : items){
                    gameRef.setEvent(findEventFor(gameRef, events));
                }
                return Observable.just(eventResult);
            }
        };
    }

    /**
     * Linear search that returns the first event whose sip id equals the item's title, or null.
     * Across the whole list this costs items × events comparisons. Event sip ids must be non-null,
     * since equals is called on them.
     */
    private Event findEventFor(EventListItem item, List<Event> events){
        for(Event event : events){
            if(event.getSipId().equals(item.getTitle())){
                return event;
            }
        }
        return null;
    }
}
