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
 * One method per receiving type, all void and single-argument: the caller passes an object it
 * already built, and the implementation fills that object in rather than creating it. Every class
 * that gets its dependencies this way needs a method here. Removing a method breaks compilation of
 * any caller that uses it.
 */
public interface AppComponent {

    /**
     * The application instance is the first entry. It is handed in as an existing object like
     * every other target.
     */
    void injectSipApplication(SipApplication sipApplication);

    /**
     * Service and receiver entries each take their own concrete type. None of them shares a method
     * with another type.
     */
    void injectAppService(AppService appService);

    void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver broadcastReceiver);

    void injectPostArticlesService(PostArticlesService postArticlesService);

    void injectPostLiveEventService(PostLiveEventService postLiveEventService);

    void injectSipFcmListenerService(SipFcmListenerService sipFcmListenerService);

    void injectSipInstanceIDListenerService(SipInstanceIDListenerService sipInstanceIDListenerService);

    void injectUpdateEventAttendanceBroadcastReceiver(UpdateEventAttendanceBroadcastReceiver updateEventAttendanceBroadcastReceiver);

    void injectUpdateTeamAssetsService(UpdateTeamAssetsService updateTeamAssetsService);


    /**
     * Takes the SSEService from the sockets package. It is declared separately from the other
     * services listed above.
     */
    void injectSSEService(SSEService sseService);

    /**
     * Domain-layer objects from here on also receive their dependencies through this interface,
     * not only UI and service classes.
     */
    void injectEventTracker(EventTracker eventTracker);

    /**
     * The argument is a TeamArticlePoster, whatever the method name says. Callers must be found by
     * the parameter type, not by the name.
     */
    void injectSessionStore(TeamArticlePoster teamArticlePoster);

    /**
     * The argument is a FeedUpdateEventNotification. The method name does not match the type it
     * accepts.
     */
    void injectMediaRepository(FeedUpdateEventNotification feedUpdateEventNotification);

    /**
     * The argument is an IntercomNotification. The method name does not match the type it accepts.
     */
    void injectTeamRepository(IntercomNotification intercomNotification);

    /**
     * Each socket message type has its own method. A message of one type cannot be passed to
     * another type's method unless it is assignable to that parameter.
     */
    void injectCommentSocketMessage(CommentSocketMessage commentSocketMessage);

    void injectDataSocketMessage(DataSocketMessage dataSocketMessage);

    /**
     * The argument is a FeedSocketMessage, whatever the method name says.
     */
    void injectNotificationHelper(FeedSocketMessage feedSocketMessage);

    /**
     * Asset screens begin here. Each activity and fragment gets a separate method, even when the
     * two share a screen.
     */
    void injectFullScreenAssetActivity(FullScreenAssetActivity fullScreenAssetActivity);

    void injectFullScreenAssetFragment(FullScreenAssetFragment fullScreenAssetFragment);

    void injectAlbumFilterDateFragment(AlbumFilterDateFragment albumFilterDateFragment);

    void injectAlbumFragment(AlbumFragment albumFragment);

    void injectEventAssetsFragment(EventAssetsFragment eventAssetsFragment);

    void injectGameAlbumsFragment(GameAlbumsFragment gameAlbumsFragment);

    void injectPlayerAssetsFragment(PlayerAssetsFragment playerAssetsFragment);

    void injectMediaListFragment(MediaListFragment mediaListFragment);

    void injectAttendanceAddNoteActivity(AttendanceAddNoteActivity attendanceAddNoteActivity);

    void injectFullAttendanceFragment(FullAttendanceFragment fullAttendanceFragment);

    /**
     * Accepts any instance assignable to AuthenticatedActivity. When a more specific method also
     * exists for a subclass, only the method the caller names runs. Java picks by that name, not
     * by the object's runtime class.
     */
    void injectAuthenticatedActivity(AuthenticatedActivity authenticatedActivity);

    void injectCheckForEmailActivity(CheckForEmailActivity checkForEmailActivity);

    void injectCreateAccountFragment(CreateAccountFragment createAccountFragment);

    void injectCreatePasswordFragment(CreatePasswordFragment createPasswordFragment);

    void injectCreateTeamActivity(CreateTeamActivity createTeamActivity);

    void injectCreateTeamFragment(CreateTeamFragment createTeamFragment);

    void injectCreateTeamOnlyMandatoryFieldsFragment(CreateTeamOnlyMandatoryFieldsFragment createTeamOnlyMandatoryFieldsFragment);

    void injectCreateTeamOptionalFragment(CreateTeamOptionalFragment createTeamOptionalFragment);

    /**
     * The argument is a DeleteFeedItemDialog. The method name refers to a different kind of dialog
     * than the type it accepts.
     */
    void injectInfoDialogFragment(DeleteFeedItemDialog deleteFeedItemDialog);

    void injectDigitalPassSelectTeamActivity(DigitalPassSelectTeamActivity digitalPassSelectTeamActivity);

    void injectDigitalPassesActivity(DigitalPassesActivity digitalPassesActivity);

    void injectTeamMessageActivity(TeamMessageActivity teamMessageActivity);

    void injectEmailDetailFragment(EmailDetailFragment emailDetailFragment);

    void injectEmailInboxFragment(EmailInboxFragment emailInboxFragment);

    void injectSendEasyAlertFragment(SendEasyAlertFragment sendEasyAlertFragment);

    void injectEmailSentFragment(EmailSentFragment emailSentFragment);

    void injectEditEventPostFragment(EditEventPostFragment editEventPostFragment);

    void injectEditOpenInviteFragment(EditOpenInviteFragment editOpenInviteFragment);

    void injectPlayerSettingsFragment(PlayerSettingsFragment playerSettingsFragment);

    void injectPhoneSelectionFragment(PhoneSelectionFragment phoneSelectionFragment);

    void injectEventCreationFragment(EventCreationFragment eventCreationFragment);

    void injectCustomLocationCreationFragment(CustomLocationCreationFragment customLocationCreationFragment);

    void injectSelectLocationFragment(SelectLocationFragment selectLocationFragment);

    void injectCreateOpponentFragment(CreateOpponentFragment createOpponentFragment);

    void injectSelectOpponentFragment(SelectOpponentFragment selectOpponentFragment);

    void injectSelectEventOccurrenceFragment(SelectEventOccurrenceFragment selectEventOccurrenceFragment);

    void injectEventDetailActivity(EventDetailActivity eventDetailActivity);

    void injectEventInfoFragment(EventInfoFragment eventInfoFragment);

    void injectEventLiveTabFragment(EventLiveTabFragment eventLiveTabFragment);

    void injectReplyCommentFragment(ReplyCommentFragment replyCommentFragment);

    void injectEditSnacksFragment(EditSnacksFragment editSnacksFragment);

    void injectInviteFamilyFragment(InviteFamilyFragment inviteFamilyFragment);

    void injectFlippeablePlayerCardBackFragment(FlippeablePlayerCardBackFragment flippeablePlayerCardBackFragment);

    void injectFlippeablePlayerCardFragment(FlippeablePlayerCardFragment flippeablePlayerCardFragment);

    void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);

    void injectHiFiveListFragment(HiFiveListFragment hiFiveListFragment);

    void injectIntroTourActivity(IntroTourActivity introTourActivity);

    void injectListItemCreateRosterInvite(ListItemCreateRosterInvite listItemCreateRosterInvite);

    void injectMainActivity(MainActivity mainActivity);

    void injectChangeFavoriteTeamsFragment(ChangeFavoriteTeamsFragment changeFavoriteTeamsFragment);

    void injectFavoriteTeamFragment(FavoriteTeamFragment favoriteTeamFragment);

    void injectTeamsFragment(TeamsFragment teamsFragment);

    void injectTeamFeedFragment(TeamFeedFragment teamFeedFragment);

    /**
     * Accepts any instance assignable to BaseFeedFragment2, including the feed fragments declared
     * below. Calling this one instead of the subclass method runs only what this method does for
     * the base type.
     */
    void injectBaseFeedFragment2(BaseFeedFragment2 baseFeedFragment2);

    /**
     * The feed fragments from here to MyFeedFragment2 and TaskMainFeedFragment2 each have their
     * own entry. That entry is separate from the base-class one above.
     */
    void injectFeedDetailFragment2(FeedDetailFragment2 feedDetailFragment2);

    void injectMainFeedFragment2(MainFeedFragment2 mainFeedFragment2);

    void injectMyFeedFragment2(MyFeedFragment2 myFeedFragment2);

    void injectTaskMainFeedFragment2(TaskMainFeedFragment2 taskMainFeedFragment2);

    void injectCreateTeamCtaFragment(CreateTeamCtaFragment createTeamCtaFragment);

    void injectTeamAlbumListFragment(TeamAlbumListFragment teamAlbumListFragment);

    void injectFlatAlbumFragment(FlatAlbumFragment flatAlbumFragment);

    void injectDateAlbumFragment(DateAlbumFragment dateAlbumFragment);

    void injectEditTeamRosterFragment(EditTeamRosterFragment editTeamRosterFragment);

    void injectBulkInvitesFragment(BulkInvitesFragment bulkInvitesFragment);

    /**
     * Both the deep-link bulk invites activity and the bulk invites fragment above are listed.
     * Each must be injected through its own method.
     */
    void injectDeepLinkBulkInvitesActivity(DeepLinkBulkInvitesActivity deepLinkBulkInvitesActivity);

    void injectReSendSTInviteActivity(ReSendSTInviteActivity reSendSTInviteActivity);

    void injectTeamInviteActivity(TeamInviteActivity teamInviteActivity);

    void injectAddTeammatesActivity(AddTeammatesActivity addTeammatesActivity);

    void injectAddTeammatesFragment(AddTeammatesFragment addTeammatesFragment);

    void injectTeamInvitesFragment(TeamInvitesFragment teamInvitesFragment);

    void injectTeammatesInvitedFragment(TeammatesInvitedFragment teammatesInvitedFragment);

    void injectTeamRosterFragment(TeamRosterFragment teamRosterFragment);

    void injectMediaPickerFragment(MediaPickerFragment mediaPickerFragment);

    /**
     * Onboarding entries follow. Activities and fragments from the same flow are still injected
     * one call per object.
     */
    void injectCreateTeamConfirmBFragment(CreateTeamConfirmBFragment createTeamConfirmBFragment);

    void injectIntroSlideShowActivity(IntroSlideShowActivity introSlideShowActivity);

    void injectOnBoardingLoadingFragment(OnBoardingLoadingFragment onBoardingLoadingFragment);

    void injectOnBoardingNoTeamsActivity(OnBoardingNoTeamsActivity onBoardingNoTeamsActivity);

    void injectOnBoardingSetFavoritesFragment(OnBoardingSetFavoritesFragment onBoardingSetFavoritesFragment);

    void injectRedZoneActivity(RedZoneActivity redZoneActivity);

    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);

    void injectScheduleFragment(ScheduleFragment scheduleFragment);

    void injectScheduleNavigationFragment(ScheduleNavigationFragment scheduleNavigationFragment);

    void injectUpdatesScheduleFragment(UpdatesScheduleFragment updatesScheduleFragment);

    void injectTeamScheduleFragment(TeamScheduleFragment teamScheduleFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectAddLeaguesFragment(AddLeaguesFragment addLeaguesFragment);

    void injectUserPermissionsFragment(UserPermissionsFragment userPermissionsFragment);

    void injectNotificationPreferenceFragment(NotificationPreferenceFragment notificationPreferenceFragment);

    void injectTeamCalendarsActivity(TeamCalendarsActivity teamCalendarsActivity);

    void injectCalendarSyncFragment(CalendarSyncFragment calendarSyncFragment);

    void injectProfileFragment(ProfileFragment profileFragment);

    /**
     * Sign-in has an activity plus three fragments. Each needs its own call; injecting the
     * activity does not reach the fragments through this interface.
     */
    void injectSignInActivity(SignInActivity signInActivity);

    void injectSignInFragment(SignInFragment signInFragment);

    void injectSignInMagicLinkFragment(SignInMagicLinkFragment signInMagicLinkFragment);

    void injectSignInPasswordFragment(SignInPasswordFragment signInPasswordFragment);

    void injectEditMediaListFragment(EditMediaListFragment editMediaListFragment);

    void injectSimplePostingFragment(SimplePostingFragment simplePostingFragment);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectTeamStandingsFragment(TeamStandingsFragment teamStandingsFragment);

    void injectFullScreenTaggingMediaFragment(FullScreenTaggingMediaFragment fullScreenTaggingMediaFragment);

    void injectEventPickerFragment(EventPickerFragment eventPickerFragment);

    void injectTeamPlayersPickerFragment(TeamPlayersPickerFragment teamPlayersPickerFragment);

    void injectConversationFragment(ConversationFragment conversationFragment);

    void injectSelectTeamsFragment(SelectTeamsFragment selectTeamsFragment);

    void injectTeamSelectionActivity(TeamSelectionActivity teamSelectionActivity);

    /**
     * The last entry. New targets can go anywhere in the interface, since order has no effect on a
     * Java interface's methods.
     */
    void injectTeamSettingsFragment(TeamSettingsFragment teamSettingsFragment);
}
