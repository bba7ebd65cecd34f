/*
 * Declares what an injector object must provide for each receiving type imported above. Those
 * types run from the application and the data.service and data.sockets classes, through the domain
 * analytics, team, notification and socket classes, to the ui activities, fragments, dialogs and
 * list items. Each type has an abstract inject overload that an implementing class must supply,
 * plus a default named form that only forwards to it. Implementers therefore write the overloads
 * alone. The interface holds no state and requires no call order among its methods. Which overload
 * runs is fixed at compile time by the static type of the argument.
 */
package com.calbetor.android_calbetor.di;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service.AppService;
import com.calbetor.android_calbetor.data.service.NotificationBroadcastReceiver;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.data.service.PostLiveEventService;
import com.calbetor.android_calbetor.data.service.SipFcmListenerService;
import com.calbetor.android_calbetor.data.service.SipInstanceIDListenerService;
import com.calbetor.android_calbetor.data.service.UpdateEventAttendanceBroadcastReceiver;
import com.calbetor.android_calbetor.data.service.UpdateTeamAssetsService;
import com.calbetor.android_calbetor.data.sockets.SSEService;
import com.calbetor.android_calbetor.domain.analytics.EventTracker;
import com.calbetor.android_calbetor.domain.team.TeamArticlePoster;
import com.calbetor.android_calbetor.domain.notification.FeedUpdateEventNotification;
import com.calbetor.android_calbetor.domain.notification.IntercomNotification;
import com.calbetor.android_calbetor.domain.socket.CommentSocketMessage;
import com.calbetor.android_calbetor.domain.socket.DataSocketMessage;
import com.calbetor.android_calbetor.domain.socket.FeedSocketMessage;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetActivity;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterDateFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsFragment;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceAddNoteActivity;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceFragment;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailActivity;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountFragment;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordFragment;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamFragment;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsFragment;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalFragment;
import com.calbetor.android_calbetor.ui.dialogs.DeleteFeedItemDialog;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassSelectTeamActivity;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesActivity;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessageActivity;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailFragment;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxFragment;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertFragment;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentFragment;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostFragment;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInviteFragment;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsFragment;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneSelectionFragment;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.SelectLocationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentFragment;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentFragment;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrenceFragment;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentFragment;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksFragment;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardBackFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordFragment;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListFragment;
import com.calbetor.android_calbetor.ui.introtour.IntroTourActivity;
import com.calbetor.android_calbetor.ui.listitem.ListItemCreateRosterInvite;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.feeds.teamfeed.TeamFeedFragment;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskMainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.DateAlbumFragment;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterFragment;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesFragment;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.DeepLinkBulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInviteActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInviteActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitesFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedFragment;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment;
import com.calbetor.android_calbetor.ui.mediapicker.MediaPickerFragment;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmBFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.noteams.OnBoardingNoTeamsActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.OnBoardingSetFavoritesFragment;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordFragment;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamScheduleFragment;
import com.calbetor.android_calbetor.ui.settings.SettingsFragment;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesFragment;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsFragment;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferenceFragment;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsActivity;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncFragment;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfileFragment;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.signin.SignInFragment;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkFragment;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordFragment;
import com.calbetor.android_calbetor.ui.simpleposting.EditMediaListFragment;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingFragment;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsFragment;
import com.calbetor.android_calbetor.ui.tagging.FullScreenTaggingMediaFragment;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerFragment;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment;
import com.calbetor.android_calbetor.ui.teamchat.ConversationFragment;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsFragment;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionActivity;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsFragment;

/**
 * One inject overload per receiving type, all void and single-argument: the caller passes an
 * object it already built, and the implementation fills that object in rather than creating it.
 * Each type also keeps its named injectX form, which forwards to its overload. Every class that
 * gets its dependencies this way needs a method here. Removing a method breaks compilation of any
 * caller that uses it.
 */
public interface AppComponent {

    /**
     * This pair sets the pattern repeated for every type. The default method adds no behaviour of
     * its own, so injectSipApplication(app) and inject(app) with a SipApplication-typed argument
     * reach the same implementation. Defaults can be overridden, so an implementing class that
     * overrides a named form makes it diverge from its overload. Callers would then get different
     * results depending on which name they use.
     */
    default void injectSipApplication(SipApplication sipApplication) { inject(sipApplication); }
    /**
     * All overloads share one name and one parameter, so Java chooses among them by the argument's
     * declared type, not its runtime class. An argument declared as a type with no overload here,
     * such as Object, does not compile; inject((Object) app) fails even though app is a
     * SipApplication. A bare inject(null) also fails as ambiguous, because every overload accepts
     * null and none is most specific. The named form, whose parameter type is fixed, does accept
     * null.
     */
    void inject(SipApplication sipApplication);

    /**
     * The data.service group starts here and runs through UpdateTeamAssetsService. A new class
     * added to that package needs its import and an abstract overload before any caller can pass
     * it in. The named default is not needed for compilation but keeps the pattern used by every
     * other type.
     */
    default void injectAppService(AppService appService) { inject(appService); }
    void inject(AppService appService);

    /**
     * The parameter is named broadcastReceiver rather than after its type. Parameter names take no
     * part in overload selection, so renaming one changes no call site. Only changing the declared
     * type would move callers to a different overload or break them.
     */
    default void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver broadcastReceiver) {
        inject(broadcastReceiver);
    }
    void inject(NotificationBroadcastReceiver broadcastReceiver);

    /**
     * PostArticlesService and PostLiveEventService each have their own overload even though their
     * names are alike. The compiler treats every listed class as a separate parameter type. An
     * object is filled only by the overload matching the type it is declared with at the call.
     */
    default void injectPostArticlesService(PostArticlesService postArticlesService) {
        inject(postArticlesService);
    }
    void inject(PostArticlesService postArticlesService);

    default void injectPostLiveEventService(PostLiveEventService postLiveEventService) {
        inject(postLiveEventService);
    }
    void inject(PostLiveEventService postLiveEventService);

    /**
     * SipFcmListenerService and SipInstanceIDListenerService are distinct classes, each with its
     * own pair. A call passing one can never reach the other's overload unless one class extends
     * the other, which nothing shown here establishes.
     */
    default void injectSipFcmListenerService(SipFcmListenerService sipFcmListenerService) {
        inject(sipFcmListenerService);
    }
    void inject(SipFcmListenerService sipFcmListenerService);

    default void injectSipInstanceIDListenerService(SipInstanceIDListenerService sipInstanceIDListenerService) {
        inject(sipInstanceIDListenerService);
    }
    void inject(SipInstanceIDListenerService sipInstanceIDListenerService);

    /**
     * This receiver type has the longest name in the file, but it follows the same forwarding rule
     * as the others. A caller holding it under a broader declared type must cast to
     * UpdateEventAttendanceBroadcastReceiver, or call this named form, to reach this overload.
     */
    default void injectUpdateEventAttendanceBroadcastReceiver(UpdateEventAttendanceBroadcastReceiver updateEventAttendanceBroadcastReceiver) {
        inject(updateEventAttendanceBroadcastReceiver);
    }
    void inject(UpdateEventAttendanceBroadcastReceiver updateEventAttendanceBroadcastReceiver);

    /**
     * UpdateTeamAssetsService closes the data.service group. Every type imported from that package
     * has both a named default and an abstract overload; a search for either name finds all
     * callers for that type except those using the other name.
     */
    default void injectUpdateTeamAssetsService(UpdateTeamAssetsService updateTeamAssetsService) {
        inject(updateTeamAssetsService);
    }
    void inject(UpdateTeamAssetsService updateTeamAssetsService);


    /**
     * SSEService is the one type from data.sockets. Where a pair sits in this interface has no
     * effect on compilation or dispatch; the overloads are matched by type alone, so they could be
     * reordered freely.
     */
    default void injectSSEService(SSEService sseService) { inject(sseService); }
    void inject(SSEService sseService);

    /**
     * The domain types start here: analytics, team, notification and socket. Their presence shows
     * that injection here is not limited to ui screens or services. Any caller that already holds
     * an instance can have it filled through its matching overload.
     */
    default void injectEventTracker(EventTracker eventTracker) { inject(eventTracker); }
    void inject(EventTracker eventTracker);

    /**
     * TeamArticlePoster comes from domain.team and receives the same treatment as a screen. Once a
     * caller has passed it to inject, it depends on whatever the implementation supplies, so
     * removing this overload breaks compilation of those callers, not just of an implementing
     * class.
     */
    default void injectTeamArticlePoster(TeamArticlePoster teamArticlePoster) {
        inject(teamArticlePoster);
    }
    void inject(TeamArticlePoster teamArticlePoster);

    /**
     * FeedUpdateEventNotification and IntercomNotification, both from domain.notification, each
     * get one abstract overload. An implementing class must supply both, or it stays abstract.
     */
    default void injectFeedUpdateEventNotification(FeedUpdateEventNotification feedUpdateEventNotification) {
        inject(feedUpdateEventNotification);
    }
    void inject(FeedUpdateEventNotification feedUpdateEventNotification);

    /**
     * This named form takes an IntercomNotification and forwards to inject(IntercomNotification).
     * That is the same overload reached by injectIntercomNotification below, so both names run
     * identical code for this type. Removing the abstract overload that follows breaks both, and
     * callers of either name must be checked when changing how this type is filled.
     */
    default void injectTeamRepository(IntercomNotification intercomNotification) {
        inject(intercomNotification);
    }
    /**
     * This is the only abstract inject for IntercomNotification. A second declaration with the
     * same parameter type would be a duplicate signature and would not compile, so extra named
     * forms have to be defaults that forward here.
     */
    void inject(IntercomNotification intercomNotification);

    /**
     * Declared after the overload it calls. Interface member order is irrelevant to Java, so a
     * default may refer to an abstract method declared anywhere in the interface.
     */
    default void injectIntercomNotification(IntercomNotification intercomNotification) {
        inject(intercomNotification);
    }

    /**
     * The socket message group: CommentSocketMessage, DataSocketMessage and FeedSocketMessage.
     * Each is filled in place through its own overload. An instance declared under a shared
     * supertype, if one exists, would not select any of these without a cast.
     */
    default void injectCommentSocketMessage(CommentSocketMessage commentSocketMessage) {
        inject(commentSocketMessage);
    }
    void inject(CommentSocketMessage commentSocketMessage);

    default void injectDataSocketMessage(DataSocketMessage dataSocketMessage) {
        inject(dataSocketMessage);
    }
    void inject(DataSocketMessage dataSocketMessage);

    /**
     * This named form takes a FeedSocketMessage and forwards to inject(FeedSocketMessage).
     * injectFeedSocketMessage below reaches the same overload, so the two names are
     * interchangeable for callers. Both disappear from compiling code if that overload is removed.
     */
    default void injectNotificationHelper(FeedSocketMessage feedSocketMessage) {
        inject(feedSocketMessage);
    }
    void inject(FeedSocketMessage feedSocketMessage);

    /**
     * This second named form for FeedSocketMessage has no abstract counterpart of its own. It
     * relies on the single overload declared above, just as the IntercomNotification forms share
     * theirs.
     */
    default void injectFeedSocketMessage(FeedSocketMessage feedSocketMessage) {
        inject(feedSocketMessage);
    }

    /**
     * The ui.assets group starts here: the full-screen activity and fragment from assetdetail,
     * then the album, event, game and player types from assetgroups, and MediaListFragment from
     * assetlist. An activity and its fragment are separate parameter types, so each must be passed
     * to its own overload.
     */
    default void injectFullScreenAssetActivity(FullScreenAssetActivity fullScreenAssetActivity) {
        inject(fullScreenAssetActivity);
    }
    void inject(FullScreenAssetActivity fullScreenAssetActivity);

    default void injectFullScreenAssetFragment(FullScreenAssetFragment fullScreenAssetFragment) {
        inject(fullScreenAssetFragment);
    }
    void inject(FullScreenAssetFragment fullScreenAssetFragment);

    default void injectAlbumFilterDateFragment(AlbumFilterDateFragment albumFilterDateFragment) {
        inject(albumFilterDateFragment);
    }
    void inject(AlbumFilterDateFragment albumFilterDateFragment);

    /**
     * The one-line form is only a layout difference. It forwards exactly as the multi-line
     * defaults do.
     */
    default void injectAlbumFragment(AlbumFragment albumFragment) { inject(albumFragment); }
    void inject(AlbumFragment albumFragment);

    default void injectEventAssetsFragment(EventAssetsFragment eventAssetsFragment) {
        inject(eventAssetsFragment);
    }
    void inject(EventAssetsFragment eventAssetsFragment);

    default void injectGameAlbumsFragment(GameAlbumsFragment gameAlbumsFragment) {
        inject(gameAlbumsFragment);
    }
    void inject(GameAlbumsFragment gameAlbumsFragment);

    default void injectPlayerAssetsFragment(PlayerAssetsFragment playerAssetsFragment) {
        inject(playerAssetsFragment);
    }
    void inject(PlayerAssetsFragment playerAssetsFragment);

    /**
     * MediaListFragment is the only type from assets.assetlist. A new fragment added under that
     * package needs its own pair here, because no overload takes a general fragment type.
     */
    default void injectMediaListFragment(MediaListFragment mediaListFragment) {
        inject(mediaListFragment);
    }
    void inject(MediaListFragment mediaListFragment);

    /**
     * Attendance notes: an activity for adding a note and a fragment for the full list. Each is
     * filled independently; injecting the activity does not reach the fragment, which needs its
     * own call.
     */
    default void injectAttendanceAddNoteActivity(AttendanceAddNoteActivity attendanceAddNoteActivity) {
        inject(attendanceAddNoteActivity);
    }
    void inject(AttendanceAddNoteActivity attendanceAddNoteActivity);

    default void injectFullAttendanceFragment(FullAttendanceFragment fullAttendanceFragment) {
        inject(fullAttendanceFragment);
    }
    void inject(FullAttendanceFragment fullAttendanceFragment);

    /**
     * AuthenticatedActivity is from ui.base.activity. Inside that class's own code, this has
     * static type AuthenticatedActivity. So inject(this) written there selects this overload even
     * when the running object is a subclass with an overload of its own. A subclass that wants its
     * own overload must make the call from its own code, where this has the subclass type.
     */
    default void injectAuthenticatedActivity(AuthenticatedActivity authenticatedActivity) {
        inject(authenticatedActivity);
    }
    void inject(AuthenticatedActivity authenticatedActivity);

    /**
     * The account creation types: CheckForEmailActivity and CreateAccountFragment from
     * createaccount, then CreatePasswordFragment. Each is a separate parameter type with a
     * separate implementation method.
     */
    default void injectCheckForEmailActivity(CheckForEmailActivity checkForEmailActivity) {
        inject(checkForEmailActivity);
    }
    void inject(CheckForEmailActivity checkForEmailActivity);

    default void injectCreateAccountFragment(CreateAccountFragment createAccountFragment) {
        inject(createAccountFragment);
    }
    void inject(CreateAccountFragment createAccountFragment);

    default void injectCreatePasswordFragment(CreatePasswordFragment createPasswordFragment) {
        inject(createPasswordFragment);
    }
    void inject(CreatePasswordFragment createPasswordFragment);

    /**
     * The createteam group has an activity, a main fragment and the mandatoryfields and
     * optionalfields fragments, four types in all. Filling the activity does not fill the
     * fragments it may host; each needs its own call with its own declared type.
     */
    default void injectCreateTeamActivity(CreateTeamActivity createTeamActivity) {
        inject(createTeamActivity);
    }
    void inject(CreateTeamActivity createTeamActivity);

    default void injectCreateTeamFragment(CreateTeamFragment createTeamFragment) {
        inject(createTeamFragment);
    }
    void inject(CreateTeamFragment createTeamFragment);

    default void injectCreateTeamOnlyMandatoryFieldsFragment(CreateTeamOnlyMandatoryFieldsFragment createTeamOnlyMandatoryFieldsFragment) {
        inject(createTeamOnlyMandatoryFieldsFragment);
    }
    void inject(CreateTeamOnlyMandatoryFieldsFragment createTeamOnlyMandatoryFieldsFragment);

    default void injectCreateTeamOptionalFragment(CreateTeamOptionalFragment createTeamOptionalFragment) {
        inject(createTeamOptionalFragment);
    }
    void inject(CreateTeamOptionalFragment createTeamOptionalFragment);

    /**
     * DeleteFeedItemDialog is the only type from ui.dialogs. It shows that dialogs use the same
     * entry point as fragments and activities.
     */
    default void injectDeleteFeedItemDialog(DeleteFeedItemDialog deleteFeedItemDialog) {
        inject(deleteFeedItemDialog);
    }
    void inject(DeleteFeedItemDialog deleteFeedItemDialog);

    /**
     * The digital pass types: a team selection activity and the passes activity. Their names share
     * a prefix but not a type, so neither overload accepts the other.
     */
    default void injectDigitalPassSelectTeamActivity(DigitalPassSelectTeamActivity digitalPassSelectTeamActivity) {
        inject(digitalPassSelectTeamActivity);
    }
    void inject(DigitalPassSelectTeamActivity digitalPassSelectTeamActivity);

    default void injectDigitalPassesActivity(DigitalPassesActivity digitalPassesActivity) {
        inject(digitalPassesActivity);
    }
    void inject(DigitalPassesActivity digitalPassesActivity);

    /**
     * The easyalerts group: TeamMessageActivity, then the detail, inbox, new alert and sent
     * fragments, five types from four subpackages. A new screen under easyalerts needs its own
     * pair, like these five.
     */
    default void injectTeamMessageActivity(TeamMessageActivity teamMessageActivity) {
        inject(teamMessageActivity);
    }
    void inject(TeamMessageActivity teamMessageActivity);

    default void injectEmailDetailFragment(EmailDetailFragment emailDetailFragment) {
        inject(emailDetailFragment);
    }
    void inject(EmailDetailFragment emailDetailFragment);

    default void injectEmailInboxFragment(EmailInboxFragment emailInboxFragment) {
        inject(emailInboxFragment);
    }
    void inject(EmailInboxFragment emailInboxFragment);

    default void injectSendEasyAlertFragment(SendEasyAlertFragment sendEasyAlertFragment) {
        inject(sendEasyAlertFragment);
    }
    void inject(SendEasyAlertFragment sendEasyAlertFragment);

    default void injectEmailSentFragment(EmailSentFragment emailSentFragment) {
        inject(emailSentFragment);
    }
    void inject(EmailSentFragment emailSentFragment);

    /**
     * EditEventPostFragment, EditOpenInviteFragment, and from editplayer the settings fragment and
     * the createphone PhoneSelectionFragment. Each has one overload keyed on its exact class.
     */
    default void injectEditEventPostFragment(EditEventPostFragment editEventPostFragment) {
        inject(editEventPostFragment);
    }
    void inject(EditEventPostFragment editEventPostFragment);

    default void injectEditOpenInviteFragment(EditOpenInviteFragment editOpenInviteFragment) {
        inject(editOpenInviteFragment);
    }
    void inject(EditOpenInviteFragment editOpenInviteFragment);

    default void injectPlayerSettingsFragment(PlayerSettingsFragment playerSettingsFragment) {
        inject(playerSettingsFragment);
    }
    void inject(PlayerSettingsFragment playerSettingsFragment);

    default void injectPhoneSelectionFragment(PhoneSelectionFragment phoneSelectionFragment) {
        inject(phoneSelectionFragment);
    }
    void inject(PhoneSelectionFragment phoneSelectionFragment);

    /**
     * The eventcreation group: the main fragment, the createlocation fragments for custom and
     * selected locations, the customopponents create and select fragments, and the occurrence
     * selector, six types in all. Each one's own call fills only that object.
     */
    default void injectEventCreationFragment(EventCreationFragment eventCreationFragment) {
        inject(eventCreationFragment);
    }
    void inject(EventCreationFragment eventCreationFragment);

    default void injectCustomLocationCreationFragment(CustomLocationCreationFragment customLocationCreationFragment) {
        inject(customLocationCreationFragment);
    }
    void inject(CustomLocationCreationFragment customLocationCreationFragment);

    default void injectSelectLocationFragment(SelectLocationFragment selectLocationFragment) {
        inject(selectLocationFragment);
    }
    void inject(SelectLocationFragment selectLocationFragment);

    default void injectCreateOpponentFragment(CreateOpponentFragment createOpponentFragment) {
        inject(createOpponentFragment);
    }
    void inject(CreateOpponentFragment createOpponentFragment);

    default void injectSelectOpponentFragment(SelectOpponentFragment selectOpponentFragment) {
        inject(selectOpponentFragment);
    }
    void inject(SelectOpponentFragment selectOpponentFragment);

    default void injectSelectEventOccurrenceFragment(SelectEventOccurrenceFragment selectEventOccurrenceFragment) {
        inject(selectEventOccurrenceFragment);
    }
    void inject(SelectEventOccurrenceFragment selectEventOccurrenceFragment);

    /**
     * The eventdetail group: the activity, then the info, live, reply and snacks fragments. A
     * caller holding one of these fragments under a broader declared type must cast it, or use its
     * named form, to reach the matching overload.
     */
    default void injectEventDetailActivity(EventDetailActivity eventDetailActivity) {
        inject(eventDetailActivity);
    }
    void inject(EventDetailActivity eventDetailActivity);

    default void injectEventInfoFragment(EventInfoFragment eventInfoFragment) {
        inject(eventInfoFragment);
    }
    void inject(EventInfoFragment eventInfoFragment);

    default void injectEventLiveTabFragment(EventLiveTabFragment eventLiveTabFragment) {
        inject(eventLiveTabFragment);
    }
    void inject(EventLiveTabFragment eventLiveTabFragment);

    default void injectReplyCommentFragment(ReplyCommentFragment replyCommentFragment) {
        inject(replyCommentFragment);
    }
    void inject(ReplyCommentFragment replyCommentFragment);

    default void injectEditSnacksFragment(EditSnacksFragment editSnacksFragment) {
        inject(editSnacksFragment);
    }
    void inject(EditSnacksFragment editSnacksFragment);

    /**
     * InviteFamilyFragment starts a run of single types from several packages: familyinvites,
     * flipplayercards, forgotpassword, hifive, introtour and listitem. Grouping by package in this
     * interface is only for reading; it has no effect on dispatch.
     */
    default void injectInviteFamilyFragment(InviteFamilyFragment inviteFamilyFragment) {
        inject(inviteFamilyFragment);
    }
    void inject(InviteFamilyFragment inviteFamilyFragment);

    /**
     * The back and front flip card fragments are distinct types. Passing one where the other is
     * expected does not compile unless one extends the other.
     */
    default void injectFlippeablePlayerCardBackFragment(FlippeablePlayerCardBackFragment flippeablePlayerCardBackFragment) {
        inject(flippeablePlayerCardBackFragment);
    }
    void inject(FlippeablePlayerCardBackFragment flippeablePlayerCardBackFragment);

    default void injectFlippeablePlayerCardFragment(FlippeablePlayerCardFragment flippeablePlayerCardFragment) {
        inject(flippeablePlayerCardFragment);
    }
    void inject(FlippeablePlayerCardFragment flippeablePlayerCardFragment);

    default void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
        inject(forgotPasswordFragment);
    }
    void inject(ForgotPasswordFragment forgotPasswordFragment);

    default void injectHiFiveListFragment(HiFiveListFragment hiFiveListFragment) {
        inject(hiFiveListFragment);
    }
    void inject(HiFiveListFragment hiFiveListFragment);

    default void injectIntroTourActivity(IntroTourActivity introTourActivity) {
        inject(introTourActivity);
    }
    void inject(IntroTourActivity introTourActivity);

    /**
     * ListItemCreateRosterInvite comes from ui.listitem rather than from an activity or fragment
     * package. Parameters are plain class types with no bound, so any class can have an overload
     * here whatever it extends.
     */
    default void injectListItemCreateRosterInvite(ListItemCreateRosterInvite listItemCreateRosterInvite) {
        inject(listItemCreateRosterInvite);
    }
    void inject(ListItemCreateRosterInvite listItemCreateRosterInvite);

    /**
     * The ui.main group: MainActivity, the change favorites fragment, the favorite teams
     * fragments, the feed fragments, the new team prompt and the team album fragments. Each entry
     * is keyed on its exact class, not on the screen that hosts it.
     */
    default void injectMainActivity(MainActivity mainActivity) { inject(mainActivity); }
    void inject(MainActivity mainActivity);

    default void injectChangeFavoriteTeamsFragment(ChangeFavoriteTeamsFragment changeFavoriteTeamsFragment) {
        inject(changeFavoriteTeamsFragment);
    }
    void inject(ChangeFavoriteTeamsFragment changeFavoriteTeamsFragment);

    default void injectFavoriteTeamFragment(FavoriteTeamFragment favoriteTeamFragment) {
        inject(favoriteTeamFragment);
    }
    void inject(FavoriteTeamFragment favoriteTeamFragment);

    /**
     * TeamsFragment and FavoriteTeamFragment share the favoriteteams package but not a type. Each
     * needs its own call.
     */
    default void injectTeamsFragment(TeamsFragment teamsFragment) { inject(teamsFragment); }
    void inject(TeamsFragment teamsFragment);

    default void injectTeamFeedFragment(TeamFeedFragment teamFeedFragment) {
        inject(teamFeedFragment);
    }
    void inject(TeamFeedFragment teamFeedFragment);

    /**
     * If any feed fragment listed below extends BaseFeedFragment2, then inject(this) written
     * inside BaseFeedFragment2 reaches this overload, while the same call written in the subclass
     * reaches the subclass overload. The two can be implemented differently, so where the call
     * sits decides what gets filled.
     */
    default void injectBaseFeedFragment2(BaseFeedFragment2 baseFeedFragment2) {
        inject(baseFeedFragment2);
    }
    void inject(BaseFeedFragment2 baseFeedFragment2);

    /**
     * FeedDetailFragment2, MainFeedFragment2, MyFeedFragment2 and TaskMainFeedFragment2 each have
     * their own overload. A caller holding any of them as BaseFeedFragment2 gets the base overload
     * unless it casts first.
     */
    default void injectFeedDetailFragment2(FeedDetailFragment2 feedDetailFragment2) {
        inject(feedDetailFragment2);
    }
    void inject(FeedDetailFragment2 feedDetailFragment2);

    default void injectMainFeedFragment2(MainFeedFragment2 mainFeedFragment2) {
        inject(mainFeedFragment2);
    }
    void inject(MainFeedFragment2 mainFeedFragment2);

    default void injectMyFeedFragment2(MyFeedFragment2 myFeedFragment2) { inject(myFeedFragment2); }
    void inject(MyFeedFragment2 myFeedFragment2);

    default void injectTaskMainFeedFragment2(TaskMainFeedFragment2 taskMainFeedFragment2) {
        inject(taskMainFeedFragment2);
    }
    void inject(TaskMainFeedFragment2 taskMainFeedFragment2);

    /**
     * CreateTeamCtaFragment, from main.newteam, is separate from the createteam group above.
     * Filling one never fills the other.
     */
    default void injectCreateTeamCtaFragment(CreateTeamCtaFragment createTeamCtaFragment) {
        inject(createTeamCtaFragment);
    }
    void inject(CreateTeamCtaFragment createTeamCtaFragment);

    /**
     * The team album fragments: album list, flat and by date, each from its own subpackage under
     * main.teamalbums. Each has one overload keyed on its exact class.
     */
    default void injectTeamAlbumListFragment(TeamAlbumListFragment teamAlbumListFragment) {
        inject(teamAlbumListFragment);
    }
    void inject(TeamAlbumListFragment teamAlbumListFragment);

    default void injectFlatAlbumFragment(FlatAlbumFragment flatAlbumFragment) {
        inject(flatAlbumFragment);
    }
    void inject(FlatAlbumFragment flatAlbumFragment);

    default void injectDateAlbumFragment(DateAlbumFragment dateAlbumFragment) {
        inject(dateAlbumFragment);
    }
    void inject(DateAlbumFragment dateAlbumFragment);

    /**
     * The manageroster group is the largest here, with eleven types: roster editing, bulk invites
     * and their deep link activity, invite resending, the team invite activity and fragment, the
     * add teammates activity and fragment, the invites sent fragment and the roster fragment. An
     * activity and its fragment in this group need separate calls.
     */
    default void injectEditTeamRosterFragment(EditTeamRosterFragment editTeamRosterFragment) {
        inject(editTeamRosterFragment);
    }
    void inject(EditTeamRosterFragment editTeamRosterFragment);

    default void injectBulkInvitesFragment(BulkInvitesFragment bulkInvitesFragment) {
        inject(bulkInvitesFragment);
    }
    void inject(BulkInvitesFragment bulkInvitesFragment);

    /**
     * DeepLinkBulkInvitesActivity and BulkInvitesFragment share a package but not a type. Each is
     * passed to its own overload.
     */
    default void injectDeepLinkBulkInvitesActivity(DeepLinkBulkInvitesActivity deepLinkBulkInvitesActivity) {
        inject(deepLinkBulkInvitesActivity);
    }
    void inject(DeepLinkBulkInvitesActivity deepLinkBulkInvitesActivity);

    default void injectReSendSTInviteActivity(ReSendSTInviteActivity reSendSTInviteActivity) {
        inject(reSendSTInviteActivity);
    }
    void inject(ReSendSTInviteActivity reSendSTInviteActivity);

    default void injectTeamInviteActivity(TeamInviteActivity teamInviteActivity) {
        inject(teamInviteActivity);
    }
    void inject(TeamInviteActivity teamInviteActivity);

    default void injectAddTeammatesActivity(AddTeammatesActivity addTeammatesActivity) {
        inject(addTeammatesActivity);
    }
    void inject(AddTeammatesActivity addTeammatesActivity);

    default void injectAddTeammatesFragment(AddTeammatesFragment addTeammatesFragment) {
        inject(addTeammatesFragment);
    }
    void inject(AddTeammatesFragment addTeammatesFragment);

    default void injectTeamInvitesFragment(TeamInvitesFragment teamInvitesFragment) {
        inject(teamInvitesFragment);
    }
    void inject(TeamInvitesFragment teamInvitesFragment);

    default void injectTeammatesInvitedFragment(TeammatesInvitedFragment teammatesInvitedFragment) {
        inject(teammatesInvitedFragment);
    }
    void inject(TeammatesInvitedFragment teammatesInvitedFragment);

    default void injectTeamRosterFragment(TeamRosterFragment teamRosterFragment) {
        inject(teamRosterFragment);
    }
    void inject(TeamRosterFragment teamRosterFragment);

    /**
     * MediaPickerFragment is the only type from ui.mediapicker. Its pair follows the same rule:
     * the argument's declared type must be MediaPickerFragment, or a subtype with no closer
     * overload.
     */
    default void injectMediaPickerFragment(MediaPickerFragment mediaPickerFragment) {
        inject(mediaPickerFragment);
    }
    void inject(MediaPickerFragment mediaPickerFragment);

    /**
     * The onboarding group: the team creation confirmation fragment, the intro slideshow activity,
     * the loading, no teams and set favorites screens, and RedZoneActivity. Each is filled only by
     * a call with its own declared type.
     */
    default void injectCreateTeamConfirmBFragment(CreateTeamConfirmBFragment createTeamConfirmBFragment) {
        inject(createTeamConfirmBFragment);
    }
    void inject(CreateTeamConfirmBFragment createTeamConfirmBFragment);

    default void injectIntroSlideShowActivity(IntroSlideShowActivity introSlideShowActivity) {
        inject(introSlideShowActivity);
    }
    void inject(IntroSlideShowActivity introSlideShowActivity);

    default void injectOnBoardingLoadingFragment(OnBoardingLoadingFragment onBoardingLoadingFragment) {
        inject(onBoardingLoadingFragment);
    }
    void inject(OnBoardingLoadingFragment onBoardingLoadingFragment);

    default void injectOnBoardingNoTeamsActivity(OnBoardingNoTeamsActivity onBoardingNoTeamsActivity) {
        inject(onBoardingNoTeamsActivity);
    }
    void inject(OnBoardingNoTeamsActivity onBoardingNoTeamsActivity);

    default void injectOnBoardingSetFavoritesFragment(OnBoardingSetFavoritesFragment onBoardingSetFavoritesFragment) {
        inject(onBoardingSetFavoritesFragment);
    }
    void inject(OnBoardingSetFavoritesFragment onBoardingSetFavoritesFragment);

    default void injectRedZoneActivity(RedZoneActivity redZoneActivity) { inject(redZoneActivity); }
    void inject(RedZoneActivity redZoneActivity);

    /**
     * ResetPasswordFragment is separate from ForgotPasswordFragment and CreatePasswordFragment.
     * The three password screens share no overload.
     */
    default void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment) {
        inject(resetPasswordFragment);
    }
    void inject(ResetPasswordFragment resetPasswordFragment);

    /**
     * The schedule group: ScheduleFragment, the family schedule navigation and updates fragments,
     * and TeamScheduleFragment. A caller declaring one of these under a broader type gets a
     * compile error unless that type also has an overload.
     */
    default void injectScheduleFragment(ScheduleFragment scheduleFragment) {
        inject(scheduleFragment);
    }
    void inject(ScheduleFragment scheduleFragment);

    default void injectScheduleNavigationFragment(ScheduleNavigationFragment scheduleNavigationFragment) {
        inject(scheduleNavigationFragment);
    }
    void inject(ScheduleNavigationFragment scheduleNavigationFragment);

    default void injectUpdatesScheduleFragment(UpdatesScheduleFragment updatesScheduleFragment) {
        inject(updatesScheduleFragment);
    }
    void inject(UpdatesScheduleFragment updatesScheduleFragment);

    default void injectTeamScheduleFragment(TeamScheduleFragment teamScheduleFragment) {
        inject(teamScheduleFragment);
    }
    void inject(TeamScheduleFragment teamScheduleFragment);

    /**
     * The settings group: SettingsFragment and the leagues, permissions, preferences, team
     * calendars and profile screens, with CalendarSyncFragment nested under teamcalendars. Seven
     * types, each with one abstract overload.
     */
    default void injectSettingsFragment(SettingsFragment settingsFragment) {
        inject(settingsFragment);
    }
    void inject(SettingsFragment settingsFragment);

    default void injectAddLeaguesFragment(AddLeaguesFragment addLeaguesFragment) {
        inject(addLeaguesFragment);
    }
    void inject(AddLeaguesFragment addLeaguesFragment);

    default void injectUserPermissionsFragment(UserPermissionsFragment userPermissionsFragment) {
        inject(userPermissionsFragment);
    }
    void inject(UserPermissionsFragment userPermissionsFragment);

    default void injectNotificationPreferenceFragment(NotificationPreferenceFragment notificationPreferenceFragment) {
        inject(notificationPreferenceFragment);
    }
    void inject(NotificationPreferenceFragment notificationPreferenceFragment);

    /**
     * TeamCalendarsActivity and CalendarSyncFragment, nested under it by package, are still
     * unrelated parameter types here. Filling the activity leaves the fragment untouched.
     */
    default void injectTeamCalendarsActivity(TeamCalendarsActivity teamCalendarsActivity) {
        inject(teamCalendarsActivity);
    }
    void inject(TeamCalendarsActivity teamCalendarsActivity);

    default void injectCalendarSyncFragment(CalendarSyncFragment calendarSyncFragment) {
        inject(calendarSyncFragment);
    }
    void inject(CalendarSyncFragment calendarSyncFragment);

    default void injectProfileFragment(ProfileFragment profileFragment) { inject(profileFragment); }
    void inject(ProfileFragment profileFragment);

    /**
     * The signin group: the activity, the main fragment, and the magic link and password
     * fragments. Each of the four is filled only through its own overload.
     */
    default void injectSignInActivity(SignInActivity signInActivity) { inject(signInActivity); }
    void inject(SignInActivity signInActivity);

    default void injectSignInFragment(SignInFragment signInFragment) { inject(signInFragment); }
    void inject(SignInFragment signInFragment);

    default void injectSignInMagicLinkFragment(SignInMagicLinkFragment signInMagicLinkFragment) {
        inject(signInMagicLinkFragment);
    }
    void inject(SignInMagicLinkFragment signInMagicLinkFragment);

    default void injectSignInPasswordFragment(SignInPasswordFragment signInPasswordFragment) {
        inject(signInPasswordFragment);
    }
    void inject(SignInPasswordFragment signInPasswordFragment);

    /**
     * The simpleposting types: EditMediaListFragment and SimplePostingFragment, each keyed on its
     * exact class.
     */
    default void injectEditMediaListFragment(EditMediaListFragment editMediaListFragment) {
        inject(editMediaListFragment);
    }
    void inject(EditMediaListFragment editMediaListFragment);

    default void injectSimplePostingFragment(SimplePostingFragment simplePostingFragment) {
        inject(simplePostingFragment);
    }
    void inject(SimplePostingFragment simplePostingFragment);

    /**
     * SplashActivity has its own overload like every other activity. No overload takes a shared
     * activity type except AuthenticatedActivity.
     */
    default void injectSplashActivity(SplashActivity splashActivity) { inject(splashActivity); }
    void inject(SplashActivity splashActivity);

    /**
     * The last run of single types: standings, the tagging fragments and their event and player
     * pickers, team chat, team selection and team settings. Adding a type after these follows the
     * same two steps: import it, then declare its overload.
     */
    default void injectTeamStandingsFragment(TeamStandingsFragment teamStandingsFragment) {
        inject(teamStandingsFragment);
    }
    void inject(TeamStandingsFragment teamStandingsFragment);

    default void injectFullScreenTaggingMediaFragment(FullScreenTaggingMediaFragment fullScreenTaggingMediaFragment) {
        inject(fullScreenTaggingMediaFragment);
    }
    void inject(FullScreenTaggingMediaFragment fullScreenTaggingMediaFragment);

    default void injectEventPickerFragment(EventPickerFragment eventPickerFragment) {
        inject(eventPickerFragment);
    }
    void inject(EventPickerFragment eventPickerFragment);

    default void injectTeamPlayersPickerFragment(TeamPlayersPickerFragment teamPlayersPickerFragment) {
        inject(teamPlayersPickerFragment);
    }
    void inject(TeamPlayersPickerFragment teamPlayersPickerFragment);

    /**
     * ConversationFragment is the only type from ui.teamchat. It is filled only through this
     * overload, or through the named form that forwards to it.
     */
    default void injectConversationFragment(ConversationFragment conversationFragment) {
        inject(conversationFragment);
    }
    void inject(ConversationFragment conversationFragment);

    /**
     * SelectTeamsFragment and TeamSelectionActivity both come from ui.teamselection. Each needs
     * its own call, since the activity's overload does not accept the fragment.
     */
    default void injectSelectTeamsFragment(SelectTeamsFragment selectTeamsFragment) {
        inject(selectTeamsFragment);
    }
    void inject(SelectTeamsFragment selectTeamsFragment);

    default void injectTeamSelectionActivity(TeamSelectionActivity teamSelectionActivity) {
        inject(teamSelectionActivity);
    }
    void inject(TeamSelectionActivity teamSelectionActivity);

    default void injectTeamSettingsFragment(TeamSettingsFragment teamSettingsFragment) {
        inject(teamSettingsFragment);
    }
    void inject(TeamSettingsFragment teamSettingsFragment);
}
