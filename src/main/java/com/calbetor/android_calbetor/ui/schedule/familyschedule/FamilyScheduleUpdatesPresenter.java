/*
 * Drives the family schedule tab: event lists come from the EventsLoader base class, update
 * notifications are fetched page by page, and the view is told which content to show first.
 * attachView stores the view and registers on the default EventBus, and detachView clears and
 * unregisters, so bus messages are handled only in between. Each list arrival is stored and then
 * retries createConnectivityReceiver, which chooses the initial content once every list it needs
 * is present.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.NotificationsInteractor;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamFavoriteInteractor;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.schedule.SchedulePresenter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class FamilyScheduleUpdatesPresenter extends SchedulePresenter<FamilyScheduleView>
        implements TeamFavoriteInteractor.FavoriteCallback,
        StandaloneTeamInteractor.StandaloneTeamCallback,
        NotificationsInteractor.NotificationsCallback,
        ScheduleNavigationPresenter {


    private final TeamFavoriteInteractor updatesManager;
    private final StandaloneTeamInteractor notificationService;
    private final AppEventSender eventService;
    private final NotificationsInteractor feedService;
    /**
     * Latest notification page; it stays null until the first one arrives, which keeps the initial
     * content choice waiting while the updates flag is on.
     */
    private List<NotificationItem> notifications;
    private List<Event> allEvents;
    /**
     * Events of allEvents that start after now; rebuilt only while a view is attached, so it stays
     * null if every event list arrived while detached.
     */
    private List<Event> upcomingEvents;
    private FamilyScheduleView familyScheduleView;
    /**
     * Set once any initial content is chosen, not only the empty state, and never reset here, so
     * later arrivals do not switch content.
     */
    private boolean emptyStateShown = false;

    public FamilyScheduleUpdatesPresenter(Context context,
                                          AppEventSender eventService,
                                          EventsLoader eventsLoader,
                                          TeamFavoriteInteractor updatesManager,
                                          StandaloneTeamInteractor notificationService,
                                          NotificationsInteractor feedService)
    {
        super(context, eventsLoader);
        this.eventService = eventService;
        this.updatesManager = updatesManager;
        this.notificationService = notificationService;
        this.feedService = feedService;
    }

    @Override
    public void attachView(FamilyScheduleView view) {
        super.attachView(view);
        this.familyScheduleView = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        this.familyScheduleView = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadEvents() {
        // Does not call the base loader; only the favorite check runs, and it answers through
        // onResult or onFavoriteError.
        updatesManager.execute(this);
    }

    @Override
    public boolean isFamilyTab()
    {
        // Same feature flag that createConnectivityReceiver reads, so the updates branch and the
        // reload in setRefreshing switch together.
        return SipApplication.getInstance().getFeatureFlags().getBoolean("event_updates.enabled.bool");
    }

    @Override
    public void onScrolled(int lastPage, int firstVisibleItem)
    {
        // Paging arguments pass through unchanged with fixed filter strings; pages return to
        // onNotificationsLoaded and failures to onError.
        feedService.fetchNotifications(lastPage, firstVisibleItem, "FEEDUPDATE", "NEWEVENT,CHANGEDEVENT", "U", this);
    }

    @Override
    public void onNotificationsLoaded(List<NotificationItem> notifications, boolean shouldReset)
    {
        // Stored even without a view, so a page delivered while detached still counts once a later
        // arrival retries the content choice.
        this.notifications = notifications;

        if(isViewAttached(familyScheduleView))
        {
            familyScheduleView.showUpdates(notifications, shouldReset);
            createConnectivityReceiver();
        }
    }

    // Picks the initial content once, as soon as all the data it depends on has arrived.
    private void createConnectivityReceiver()
    {
        if(!isViewAttached(familyScheduleView)) return;

        if(emptyStateShown) return;


        // With the flag on, all three lists must be present; updates win over upcoming events,
        // which win over the empty state. Example: 0 notifications and 2 upcoming events show
        // upcoming content.
        if(SipApplication.getInstance().getFeatureFlags().getBoolean("event_updates.enabled.bool"))
        {
            if(notifications == null || allEvents == null || upcomingEvents == null)
                return;

            if(!notifications.isEmpty())
            {
                familyScheduleView.showUpdatesContent();
            } else if(!upcomingEvents.isEmpty())
            {
                familyScheduleView.showUpcomingContent();
            } else
            {
                familyScheduleView.showEmptyState();
            }

        } else
        {
            // With the flag off, notifications are not needed and are never shown first.
            if(allEvents == null || upcomingEvents == null)
                return;

            if(!upcomingEvents.isEmpty())
            {
                familyScheduleView.showUpcomingContent();
            } else
            {
                familyScheduleView.showEmptyState();
            }
        }
        emptyStateShown = true;
    }

    @Override
    public void onError(String error)
    {
        if(isViewAttached(familyScheduleView))
        {
            familyScheduleView.showUpdatesError(error);
        }
    }

    @Override
    public void onAddEvent()
    {
        // Teams come back to onTeams, which opens event creation with them.
        notificationService.fetchStandaloneTeams(this);
    }

    public void onEventMainThread(EventMessages.FlagHolder flagHolder)
    {
        if(flagHolder.flag)
        {
            setRefreshing(false);
        }
    }

    public void onEventMainThread(EventMessages.EventList events)
    {
        // Bus-delivered events take the loader path, which recomputes upcoming events and may make
        // the content choice.
        this.onEventsLoaded(events.events);
    }

    public void onEventMainThread(EventMessages.CountValue count)
    {
        // UpdatesScheduleFragment posts this with the remaining count after removing an update.
        if(isViewAttached(familyScheduleView))
            familyScheduleView.showUpdateCount(count.count);
    }

    public void onEventMainThread(EventMessages.EventHolder holder)
    {
        setRefreshing(false);
    }

    @Override
    public void setRefreshing(boolean refreshing)
    {
        super.setRefreshing(refreshing);
        // Ending a refresh with the flag on fetches notifications with paging arguments 0 and 10;
        // starting a refresh fetches nothing.
        if(!refreshing && isFamilyTab())
        {
            this.onScrolled(0, 10);
        }
    }

    @Override
    public void onFavoriteError(String error)
    {
        if(isViewAttached(familyScheduleView))
        {
            // Shows the generic default error text, not the passed message; onStandaloneTeamsError
            // does the same.
            familyScheduleView.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void onResult(boolean result)
    {
        if(isViewAttached(familyScheduleView))
        {
            familyScheduleView.setCreateEventVisible(result);
        }
    }

    @Override
    public void onStandaloneTeamsError(String error)
    {
        if(isViewAttached(familyScheduleView))
        {
            familyScheduleView.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void onTeams(List<Team> teams)
    {
        if(isViewAttached(familyScheduleView))
        {
            familyScheduleView.openEventCreation(teams);
        }
    }

    @Override
    protected void onEventsLoaded(List<Event> events)
    {
        super.onEventsLoaded(events);

        allEvents = events;

        if(isViewAttached(familyScheduleView))
        {
            upcomingEvents = new ArrayList<>();
            for (Event event : events)
            {
                // The test is strictly after now: with events yesterday, in an hour and next week,
                // two are upcoming, and one starting exactly now is not.
                if (event.getParsedStartDate().after(DateUtils.getNow()))
                {
                    upcomingEvents.add(event);
                }
            }

            // The content choice is made before the list reaches the view.
            createConnectivityReceiver();
            familyScheduleView.showUpcomingEvents(upcomingEvents, false);
        }
    }

    @Override
    protected void onEventsRefreshed(List<Event> result) {
        super.onEventsRefreshed(result);

        this.allEvents = result;
        if(isViewAttached(familyScheduleView))
        {
            // Same as onEventsLoaded except that the view is told the list comes from a refresh.
            upcomingEvents = new ArrayList<>();
            for(Event event : result)
            {
                if(event.getParsedStartDate().after(DateUtils.getNow()))
                {
                    upcomingEvents.add(event);
                }
            }

            createConnectivityReceiver();
            familyScheduleView.showUpcomingEvents(upcomingEvents, true);
        }
    }
}
