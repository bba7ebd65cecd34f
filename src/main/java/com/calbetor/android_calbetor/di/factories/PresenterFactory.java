/*
 * Builds the app's screen presenters from collaborators the caller has already created. Each
 * method takes an Android Context and the domain objects one presenter needs, calls that
 * presenter's constructor and returns the new instance under a broader declared type, so callers
 * never name the concrete class. The class has no fields, so calls share no state and can come in
 * any order. Two calls with the same arguments give two separate presenters that share only those
 * arguments. No method checks its inputs: each argument, null included, goes to the constructor
 * unchanged, and most methods are package-private.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.domain.assets.AssetLoader2;
import com.calbetor.android_calbetor.domain.assets.AssetDataConverter;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.domain.assets.AssetLoader;
import com.calbetor.android_calbetor.domain.assets.AssetTagger;
import com.calbetor.android_calbetor.domain.assets.AssetUpdater;
import com.calbetor.android_calbetor.domain.assets.ItemsLoader;
import com.calbetor.android_calbetor.domain.assets.MediaEditor;
import com.calbetor.android_calbetor.domain.assets.MediaLoader;
import com.calbetor.android_calbetor.domain.assets.PagedAssetLoader;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.identity.IdentityTokenInteractor;
import com.calbetor.android_calbetor.domain.identity.MagicLinkConfirmInteractor;
import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationDeleter;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageLoader;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.event.EventDeleter;
import com.calbetor.android_calbetor.domain.event.EventFilter;
import com.calbetor.android_calbetor.domain.event.EventRemover;
import com.calbetor.android_calbetor.domain.event.EventScoreFetcher;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.event.EventUpdater;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.event.LiveEventsFetcher;
import com.calbetor.android_calbetor.domain.event.LiveFeedSetter;
import com.calbetor.android_calbetor.domain.event.MetaEventSaver;
import com.calbetor.android_calbetor.domain.event.TaskStatusUpdater;
import com.calbetor.android_calbetor.domain.event.TaskUpdater;
import com.calbetor.android_calbetor.domain.family.FamilyAccountAction;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.family.FamilyGroupsLoader;
import com.calbetor.android_calbetor.domain.family.FamilyMembersLoader;
import com.calbetor.android_calbetor.domain.family.InvitationSender;
import com.calbetor.android_calbetor.domain.tasks.LeagueListInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskCompleteInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskStartInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskSubmitInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskVerifyInteractor;
import com.calbetor.android_calbetor.domain.interactor.player.DpPermissionChecker;
import com.calbetor.android_calbetor.domain.interactor.player.Link;
import com.calbetor.android_calbetor.domain.interactor.player.OpenInviteAccepter;
import com.calbetor.android_calbetor.domain.interactor.player.PhotoUploader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerHistoryLoader;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerMetaDataUpdater;
import com.calbetor.android_calbetor.domain.interactor.player.RosterPlayerLoader;
import com.calbetor.android_calbetor.domain.interactor.player.TeamMembershipChanger;
import com.calbetor.android_calbetor.domain.interactor.player.Unlink;
import com.calbetor.android_calbetor.domain.interactor.settings.FamilyInvitesFtueStore;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings;
import com.calbetor.android_calbetor.domain.interactor.whatsnew.WhatsNewGate;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.feed.UserListInteractor;
import com.calbetor.android_calbetor.domain.team.DigitalPassesInteractor;
import com.calbetor.android_calbetor.domain.team.EmailInteractor;
import com.calbetor.android_calbetor.domain.team.EmailMessageInteractor;
import com.calbetor.android_calbetor.domain.team.EmailSender;
import com.calbetor.android_calbetor.domain.team.EventsInteractor;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.team.GetTeamInfo;
import com.calbetor.android_calbetor.domain.team.GetTeamWithRoles;
import com.calbetor.android_calbetor.domain.team.GetTeamsWithRoster;
import com.calbetor.android_calbetor.domain.team.GetUserActiveTeams;
import com.calbetor.android_calbetor.domain.team.LocationInteractor;
import com.calbetor.android_calbetor.domain.team.OpponentAdder;
import com.calbetor.android_calbetor.domain.team.OpponentInteractor;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.RosterInviter;
import com.calbetor.android_calbetor.domain.team.RosterRemover;
import com.calbetor.android_calbetor.domain.team.SetupOptionsGateway;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.team.SortPreferenceGateway;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.domain.team.TaskCompleter;
import com.calbetor.android_calbetor.domain.team.TeamCreator;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.domain.team.TeamFavoriteInteractor;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamLeaver;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.team.TeamSettingsUpdater;
import com.calbetor.android_calbetor.domain.team.TeamsInteractor;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.ChangePasswordUseCase;
import com.calbetor.android_calbetor.domain.interactor.ContentActionInteractor;
import com.calbetor.android_calbetor.domain.interactor.CreateTeamInteractor;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.EmailVerifyUseCase;
import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.FeedUseCase;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase;
import com.calbetor.android_calbetor.domain.interactor.LogoutInteractor;
import com.calbetor.android_calbetor.domain.interactor.NeedsTeamCreationPreferences;
import com.calbetor.android_calbetor.domain.interactor.NotificationsInteractor;
import com.calbetor.android_calbetor.domain.interactor.NotificationsSoundPreferences;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.OpenInviteInteractor;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase2;
import com.calbetor.android_calbetor.domain.interactor.PasswordResetUseCase;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.interactor.PopupsInteractor;
import com.calbetor.android_calbetor.domain.interactor.RedZonePreferences;
import com.calbetor.android_calbetor.domain.interactor.RegisterUseCase;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.ResendVerificationUseCase;
import com.calbetor.android_calbetor.domain.interactor.RosterSubmitter;
import com.calbetor.android_calbetor.domain.interactor.SessionStore;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.domain.interactor.SipIdLookupUseCase;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.TaskUseCase;
import com.calbetor.android_calbetor.domain.interactor.TasksInteractor;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;
import com.calbetor.android_calbetor.domain.interactor.TeamsChangeChecker;
import com.calbetor.android_calbetor.domain.interactor.TimeZoneResolver;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.domain.geocoding.ReportInteractor;
import com.calbetor.android_calbetor.domain.geocoding.VenueLocationInteractor;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetPresenter;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetPresenterImpl;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterPresenter;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AssetGroupsPresenter;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsContract;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsPresenter;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsPresenter;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsView;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsPresenter;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsView;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListPresenter;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListPresenterImpl;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceNotesPresenter;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceNotesPresenterImpl;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendancePresenterImpl;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceView;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGateImpl;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailPresenter;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailPresenterImpl;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountPresenter;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountPresenterImpl;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordPresenter;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordPresenterImpl;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamPresenter2;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryPresenter;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryPresenterImpl;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalFieldsPresenter;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalPresenter;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassSelectTeamPresenter;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassTeamSelectView;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesPresenter;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesPresenterImpl;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessagePresenter;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessagePresenterImpl;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailPresenterImpl;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxPresenterImpl;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.EmailAlertPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentPresenterImpl;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostPresenter;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostPresenterImpl;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInvitePresenter;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInvitePresenterImpl;
import com.calbetor.android_calbetor.ui.editplayer.EditPlayerPresenterImpl;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsPresenter;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneEditor;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneEditorPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationPresenterImpl;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CreateLocationPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CreateLocationPresenterImpl;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationPresenterImpl;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentPresenterImpl;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentPresenterImpl;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrencePresenter;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrencePresenterImpl;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailPresenter2;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoPresenterImpl;
import com.calbetor.android_calbetor.ui.eventdetail.info.SnacksPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.info.SnacksPresenterImpl;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedActions;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentPresenterImpl;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksPresenterImpl;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyPresenter;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyPresenterImpl;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardPresenter;
import com.calbetor.android_calbetor.ui.flipplayercards.PlayerCardsPresenter;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordPresenter;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordPresenterImpl;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListPresenter;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListPresenterImpl;
import com.calbetor.android_calbetor.ui.main.MainPresenter;
import com.calbetor.android_calbetor.ui.main.MainPresenterImpl;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsPresenter;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsPresenterImpl;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamPresenter;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamPresenterImpl;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsPresenter;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsPresenterImpl;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailPresenterImpl;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedPresenterImpl;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedPresenterImpl;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskFeedPresenterImpl;
import com.calbetor.android_calbetor.ui.main.feeds.teamfeed.TeamFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.teamfeed.TeamFeedPresenterImpl;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaPresenter;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaPresenterImpl;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListPresenterImpl;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumPresenterImpl;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.DateAlbumPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.TeamAlbumsByDatePresenter;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterPresenter;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterPresenterImpl;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesPresenter;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesPresenterImpl;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInvitePresenter;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInvitePresenterImpl;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitePresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitePresenterImpl;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesPresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesPresenterImpl;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedPresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedPresenterImpl;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterPresenter;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterPresenterImpl;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroPresenter;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroPresenterImpl;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingPresenter;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingPresenterImpl;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.OnBoardingSetFavoritesPresenter;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.SetFavoritesPresenter;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZonePresenter;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZonePresenterImpl;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordPresenter;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordPresenterImpl;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilySchedulePresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilyScheduleUpdatesPresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilyTaskPresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationPresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesSchedulePresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesSchedulePresenterImpl;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamSchedulePresenter;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamSchedulePresenterImpl;
import com.calbetor.android_calbetor.ui.settings.SettingsPresenter;
import com.calbetor.android_calbetor.ui.settings.SettingsPresenterImpl;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesPresenter;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesPresenterImpl;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsPresenter;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsPresenterImpl;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferencePresenter;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferencePresenterImpl;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsPresenter;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsPresenterImpl;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncPresenter;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncPresenterImpl;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfilePresenter;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfilePresenterImpl;
import com.calbetor.android_calbetor.ui.signin.LoginPresenter;
import com.calbetor.android_calbetor.ui.signin.LoginResultListener;
import com.calbetor.android_calbetor.ui.signin.SignInPresenter;
import com.calbetor.android_calbetor.ui.signin.SignInPresenterImpl;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkPresenter;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkPresenterImpl;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordPresenter;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordPresenterImpl;
import com.calbetor.android_calbetor.ui.simpleposting.PostingPresenter;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingPresenter;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsPresenter;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsPresenterImpl;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerPresenter;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerPresenterImpl;
import com.calbetor.android_calbetor.ui.teamchat.ConversationPresenter;
import com.calbetor.android_calbetor.ui.teamchat.TeamChatPresenter;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsPresenter;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsPresenterImpl;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenter;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenterImpl;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsPresenter;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsPresenterImpl;
import com.calbetor.common.swrve.storage.FlagWriter;

/**
 * Declares no fields and no constructor, so Java supplies a public no-argument one. One instance
 * can be reused for every call, or a new one made each time, with the same results. Only
 * createTeamRoster is public; every other method is reachable only from code in the
 * com.calbetor.android_calbetor.di.factories package.
 */
public class PresenterFactory {

    /**
     * Passes its three arguments through in the order received. Callers get only the
     * ChangeFavoriteTeamsPresenter type, so ChangeFavoriteTeamsPresenterImpl can be replaced by
     * another implementation of that type without changing any call site. The same holds for every
     * builder below.
     */
    ChangeFavoriteTeamsPresenter createChangeFavorites(Context context,
            GetAllTeams teams, TeamRemovalUseCase useCase) {
        return new ChangeFavoriteTeamsPresenterImpl(context, teams, useCase);
    }

    /**
     * The parameter list puts assets before team, but the constructor call swaps them:
     * FlatAlbumPresenterImpl receives team second and the AssetLoader2 third. A change to either
     * signature must keep this mapping. Because the two types are unrelated, passing them in the
     * wrong order would not compile unless one became assignable to the other.
     */
    FlatAlbumPresenter createTeamAlbums(Context context, AssetLoader2 assets, TeamInteractor team,
            AppEventSender appEventSender) {
        return new FlatAlbumPresenterImpl(context, team, assets, appEventSender);
    }

    /**
     * Has the same swap as createTeamAlbums. The parameters read assets then team, while
     * TeamAlbumsByDatePresenter receives the TeamInteractor before the PagedAssetLoader. The
     * concrete class has no Impl suffix, but it is still hidden behind the DateAlbumPresenter
     * return type.
     */
    DateAlbumPresenter createTeamAlbumsByDate(Context context, PagedAssetLoader assets,
            TeamInteractor team,
            AppEventSender appEventSender) {
        return new TeamAlbumsByDatePresenter(context, team, assets, appEventSender);
    }

    /**
     * Unlike the two album builders above, this one keeps its parameter order: the ItemsLoader
     * goes second and the TeamInteractor third, matching the TeamAlbumListPresenterImpl
     * constructor exactly.
     */
    TeamAlbumListPresenter createTeamAlbumsView(Context context, ItemsLoader assets,
            TeamInteractor team,
            AppEventSender appEventSender) {
        return new TeamAlbumListPresenterImpl(context, assets, team, appEventSender);
    }

    /**
     * Hands the TeamListInteractor and the TeamInteractor to TeamsPresenterImpl unchanged and in
     * the same order. The factory keeps no reference to either after returning.
     */
    TeamsPresenter createFavoriteTeams(Context context, TeamListInteractor items,
            TeamInteractor team) {
        return new TeamsPresenterImpl(context, items, team);
    }

    FavoriteTeamPresenter createFavoriteTeamsList(Context context, TeamInteractor team,
            TeamPermissionCheck teamPermissionCheck) {
        // The diamond lets the compiler infer the type arguments from the FavoriteTeamPresenter
        // return type.
        return new FavoriteTeamPresenterImpl<>(context, team, teamPermissionCheck);
    }

    /**
     * Needs only a TeamsChangeChecker besides the Context. createSettings takes the same
     * collaborator type, so a caller that wants both presenters to see one checker must pass the
     * same instance to each.
     */
    CreateTeamCtaPresenter createTeamCta(Context context, TeamsChangeChecker checker) {
        return new CreateTeamCtaPresenterImpl(context, checker);
    }

    /**
     * Wires a MediaEditor and a MediaLoader into MediaListPresenterImpl in the order given.
     * Nothing is cached, so each call gives a presenter that is independent of any earlier one
     * built from the same arguments.
     */
    MediaListPresenter createAssetList(Context context, MediaEditor assetEditor,
            MediaLoader mediaLoader) {
        return new MediaListPresenterImpl(context, assetEditor, mediaLoader);
    }

    /**
     * Ties with createMainScreen for the longest parameter list in the class: fifteen arguments
     * counting the Context, all passed to TaskFeedPresenterImpl in the exact order declared. The
     * FeedInteractor here is the imported domain.interactor type, not the domain.team type that
     * createFeedsList uses. The run from RemoveFeedItemInteractor to LikePostInteractor follows
     * the same order as the other feed builders.
     */
    TaskFeedPresenter createFeedTasks(Context context, FeedInteractor interactor,
            RemoveFeedItemInteractor itemInteractor,
            TeamSelection teamSelection, FeedItemWarningPreferences warningPreferences,
            TeamDeleter deleter, LikePostInteractor postInteractor, UgcFlowStore flowPrefs,
            AttendanceUseCase attendanceUseCase, TasksInteractor tasksInteractor,
            TaskSubmitInteractor submitInteractor,
            TaskCompleteInteractor completeInteractor, TaskCompleter taskCompleter,
            TaskUseCase taskUseCase,
            EmailStore emailStore) {
        return new TaskFeedPresenterImpl(context, interactor, itemInteractor, teamSelection,
                warningPreferences, deleter, postInteractor,
                flowPrefs, attendanceUseCase, tasksInteractor,
                submitInteractor,
                completeInteractor, taskCompleter, taskUseCase,
                emailStore);
    }

    /**
     * The domain.team FeedInteractor must be written with its full package name, because the
     * simple name FeedInteractor is already bound by the single-type import from
     * domain.interactor. It is the seventh parameter but the second constructor argument, moved
     * ahead of the RemoveFeedItemInteractor. The other arguments keep their order, ending with the
     * TeamInteractor and the UgcFlowStore.
     */
    TeamFeedPresenter createFeedsList(Context context, RemoveFeedItemInteractor itemInteractor,
            TeamSelection selection, FeedItemWarningPreferences warningPreferences,
            TeamDeleter teamDeleter, LikePostInteractor postInteractor,
            com.calbetor.android_calbetor.domain.team.FeedInteractor interactor,
            TeamInteractor teamInteractor, UgcFlowStore uGCFlowPreferences) {
        // Uses the diamond, like the other generic feed presenters here, so the type arguments are
        // inferred from the TeamFeedPresenter return type.
        return new TeamFeedPresenterImpl<>(context, interactor, itemInteractor,
                selection, warningPreferences, teamDeleter, postInteractor,
                teamInteractor, uGCFlowPreferences);
    }

    /**
     * The only feed builder that also takes the three conversation collaborators (deleter, message
     * loader, message sender), the same three types createTeamChat receives. Its two deleters are
     * distinct types, ConversationDeleter and TeamDeleter. Declaration order and constructor order
     * match, with the five shared feed collaborators passed last.
     */
    FeedDetailPresenter createFeedDetail(Context context, FeedItemInteractor feedItemInteractor,
            AppEventSender appEventSender,
            ConversationDeleter deleter, ConversationMessageLoader conLoader,
            ConversationMessageSender messageSender,
            RemoveFeedItemInteractor itemInteractor, TeamSelection teamSelection,
            FeedItemWarningPreferences
                    warningPreferences, TeamDeleter teamDeleter, LikePostInteractor postInteractor) {
        return new FeedDetailPresenterImpl<>(context, feedItemInteractor, appEventSender, deleter, conLoader,
                messageSender, itemInteractor, teamSelection, warningPreferences, teamDeleter,
                postInteractor);
    }

    /**
     * Swaps two arguments on the way through: teamSelection is declared before itemInteractor, but
     * MyFeedPresenterImpl receives the RemoveFeedItemInteractor first and the TeamSelection
     * second. Because the types differ, the compiler rejects a call with them reversed. The rest,
     * ending with the UgcFlowStore, keeps its order.
     */
    MyFeedPresenter createMyFeed(Context context, FeedUseCase useCase,
            TeamSelection teamSelection, RemoveFeedItemInteractor itemInteractor,
            FeedItemWarningPreferences warningPreferences, TeamDeleter teamDeleter,
            LikePostInteractor postInteractor, UgcFlowStore uGCFlowPreferences) {
        return new MyFeedPresenterImpl<>(context, useCase, itemInteractor, teamSelection,
                warningPreferences, teamDeleter, postInteractor,
                uGCFlowPreferences);
    }

    /**
     * Applies the same TeamSelection and RemoveFeedItemInteractor swap as createMyFeed, so
     * MainFeedPresenterImpl sees the sequence RemoveFeedItemInteractor, TeamSelection,
     * FeedItemWarningPreferences, TeamDeleter, LikePostInteractor that every feed constructor here
     * receives.
     */
    MainFeedPresenter createFeedsMain(Context context, FeedInteractor interactor,
            TeamSelection teamSelection,
            RemoveFeedItemInteractor itemInteractor,
            FeedItemWarningPreferences warningPreferences, TeamDeleter deleter,
            LikePostInteractor postInteractor, UgcFlowStore uGCFlowPreferences) {
        return new MainFeedPresenterImpl<>(context, interactor, itemInteractor, teamSelection,
                warningPreferences, deleter, postInteractor,
                uGCFlowPreferences);
    }

    /**
     * Passes OnBoardingPreferences, RosterAdder and RosterRemover through unchanged.
     * createBulkInvites takes the same adder and remover types, so sharing one instance between
     * the two presenters is up to the caller.
     */
    TeammatesInvitedPresenter createInvitesSent(Context context, OnBoardingPreferences
            onBoardingPreferences,
            RosterAdder adder, RosterRemover remover) {
        return new TeammatesInvitedPresenterImpl(context, onBoardingPreferences, adder, remover);
    }

    /**
     * Despite its name, this method returns a ScheduleNavigationPresenter backed by
     * FamilyScheduleUpdatesPresenter. The FamilySchedulePresenter type comes from
     * createFamilyScheduleList instead. All six arguments pass through in declaration order.
     */
    ScheduleNavigationPresenter createFamilySchedule(Context context,
            AppEventSender appEventSender,
            EventsLoader eventLoader, TeamFavoriteInteractor interactor,
            StandaloneTeamInteractor standaloneTeamInteractor,
            NotificationsInteractor notificationsInteractor) {
        return new FamilyScheduleUpdatesPresenter(context, appEventSender, eventLoader, interactor,
                standaloneTeamInteractor, notificationsInteractor);
    }

    /**
     * Takes an already built CreateTeamInputPresenter, such as the one createTeam returns, so that
     * presenter must be created first. The TeamCreator, TeamRoleInteractor and input presenter
     * reach CreateTeamOnlyMandatoryPresenterImpl in the order given.
     */
    CreateTeamOnlyMandatoryPresenter createMandatoryFields(Context context, TeamCreator creator,
            TeamRoleInteractor
                    interactor, CreateTeamInputPresenter inputPresenter) {
        return new CreateTeamOnlyMandatoryPresenterImpl(context, creator, interactor,
                inputPresenter);
    }

    /**
     * Builds TeamSelectionPresenterImpl from a StandaloneTeamInteractor alone.
     */
    TeamSelectionPresenter createTeamSelection(Context context,
            StandaloneTeamInteractor interactor) {
        return new TeamSelectionPresenterImpl(context, interactor);
    }

    /**
     * Takes the same single StandaloneTeamInteractor as createTeamSelection, but returns a
     * different type, SelectTeamsPresenter, from a different class, SelectTeamsPresenterImpl. The
     * two are not interchangeable.
     */
    SelectTeamsPresenter createTeamSelector(Context context, StandaloneTeamInteractor interactor) {
        return new SelectTeamsPresenterImpl(context, interactor);
    }

    /**
     * Needs nothing but the Context. Each call still creates a new
     * CustomLocationCreationPresenterImpl.
     */
    CustomLocationCreationPresenter createLocationPicker(Context context) {
        return new CustomLocationCreationPresenterImpl(context);
    }

    /**
     * Reorders its inputs: teamInteractor is the second parameter but the last constructor
     * argument, after the PlayerLookup and the TeamRoleInteractor. A change to
     * EditTeamRosterPresenterImpl's signature must be mirrored here.
     */
    EditTeamRosterPresenter createRoster(Context context, TeamInteractor teamInteractor,
            PlayerLookup playerLookup, TeamRoleInteractor roleInteractor) {
        return new EditTeamRosterPresenterImpl(context, playerLookup, roleInteractor,
                teamInteractor);
    }

    /**
     * Forwards Unlink, OpenInviteAccepter, TeamRoleInteractor and TeamMembershipChanger in
     * declaration order. createFlipPlayerCards takes the same TeamMembershipChanger type.
     */
    EditOpenInvitePresenter createEditOpenInvite(Context context, Unlink unlink,
            OpenInviteAccepter
                    openInviteAccepter,
            TeamRoleInteractor roleInteractor, TeamMembershipChanger changer) {
        return new EditOpenInvitePresenterImpl(context, unlink, openInviteAccepter, roleInteractor,
                changer);
    }

    /**
     * The PhotoUploader type also goes to createFlipPlayerCards, and the PlayerMetaDataUpdater
     * type also goes to createPhoneEditor. Here all four collaborators reach
     * EditPlayerPresenterImpl in the order received, behind the PlayerSettingsPresenter return
     * type.
     */
    PlayerSettingsPresenter createEditPlayer(Context context, PhotoUploader uploader,
            PlayerMetaDataUpdater
                    updater, Link link, TeamRoleInteractor roleInteractor) {
        return new EditPlayerPresenterImpl(context, uploader, updater, link, roleInteractor);
    }

    /**
     * The PermissionsInteractor arrives under the parameter name resolver and is the first
     * argument after the Context. FamilyAdminCheck, DpPermissionChecker, TeamsChangeChecker and
     * GetAllTeams follow in declaration order.
     */
    SettingsPresenter createSettings(Context context, PermissionsInteractor resolver,
            FamilyAdminCheck admin,
            DpPermissionChecker checker, TeamsChangeChecker changeChecker,
            GetAllTeams getAllTeams) {
        return new SettingsPresenterImpl(context, resolver, admin, checker, changeChecker,
                getAllTeams);
    }

    /**
     * Passes the DigitalPassesInteractor and SortPreferenceGateway through unchanged.
     */
    DigitalPassesPresenter createDigitalPasses(Context context, DigitalPassesInteractor interactor,
            SortPreferenceGateway
                    preferenceGateway) {
        return new DigitalPassesPresenterImpl(context, interactor, preferenceGateway);
    }

    /**
     * Context is the only input. The returned presenter gets no domain collaborator from this
     * factory.
     */
    SelectEventOccurrencePresenter createEventOccurrence(Context context) {
        return new SelectEventOccurrencePresenterImpl(context);
    }

    /**
     * Builds CreateOpponentPresenterImpl with an OpponentAdder. Picking an existing opponent goes
     * through createCustomOpponentsPicker, which takes an OpponentInteractor instead.
     */
    CreateOpponentPresenter createCustomOpponents(Context context, OpponentAdder adder) {
        return new CreateOpponentPresenterImpl(context, adder);
    }

    /**
     * Takes an OpponentInteractor, a different type from the OpponentAdder in
     * createCustomOpponents.
     */
    SelectOpponentPresenter createCustomOpponentsPicker(Context context,
            OpponentInteractor interactor) {
        return new SelectOpponentPresenterImpl(context, interactor);
    }

    /**
     * Context is the only input, as in createEventOccurrence and createLocationPicker.
     */
    CalendarSyncPresenter createCalendarSync(Context context) {
        return new CalendarSyncPresenterImpl(context);
    }

    /**
     * Hands one TeamListInteractor to TeamCalendarsPresenterImpl. createFavoriteTeams,
     * createTeamSettings and createPermissions take the same collaborator type.
     */
    TeamCalendarsPresenter createTeamCalendars(Context context, TeamListInteractor interactor) {
        return new TeamCalendarsPresenterImpl(context, interactor);
    }

    /**
     * Takes LoginUseCase2, not the LoginUseCase that createPasswordSignIn uses. The two are
     * separate imported types and cannot be substituted for each other.
     */
    CreatePasswordPresenter createPassword(Context context, LoginUseCase2 useCase,
            EmailStore emailStore) {
        return new CreatePasswordPresenterImpl(context, useCase, emailStore);
    }

    /**
     * Passes the CreateTeamInteractor through as the only collaborator besides the Context.
     */
    ResetPasswordPresenter createResetPassword(Context context, CreateTeamInteractor interactor) {
        return new ResetPasswordPresenterImpl(context, interactor);
    }

    /**
     * Depends on two other presenters from this class, a CreateTeamInputPresenter such as
     * createTeam returns and a CreateTeamOptionalPresenter such as createOptionalFields returns,
     * so both must exist before this call. All eight arguments reach TeamSettingsPresenterImpl in
     * the order declared.
     */
    TeamSettingsPresenter createTeamSettings(Context context,
            CreateTeamInputPresenter createTeamInputPresenter,
            CreateTeamOptionalPresenter optionalPresenter,
            TeamSettingsUpdater teamSettingsUpdater, TeamLeaver leaver,
            TeamRoleInteractor roleInteractor, TeamInteractor teamInteractor,
            TeamListInteractor interactor) {
        return new TeamSettingsPresenterImpl(context, createTeamInputPresenter, optionalPresenter,
                teamSettingsUpdater, leaver,
                roleInteractor, teamInteractor, interactor);
    }

    /**
     * Fifteen arguments counting the Context, forwarded in declaration order. FlagWriter is the
     * only collaborator in this class imported from outside the com.calbetor.android_calbetor
     * package tree. Seven of these types (PermissionsInteractor, VideoSettings, GetAllTeams,
     * PlayerListSource, FamilyAccountsLoader, FcmTokenInteractor, SipIdStore) also go to
     * createIntroLoading.
     */
    MainPresenter createMainScreen(Context context, PermissionsInteractor permissionsInteractor,
            VideoSettings videoSettings,
            FlagWriter flagWriter, GetAllTeams getAllTeams, PlayerListSource playerListSource,
            FamilyAccountsLoader familyAccountsLoader,
            PopupsInteractor popupsInteractor, CacheManager cacheManager,
            PopupCache popupCache,
            FcmTokenInteractor fcmTokenInteractor, SipIdStore sipIdStore,
            FcmRegistrationStore fcmRegistrationStore, RatingPrompt ratingPrompt,
            WhatsNewGate whatsNewGate) {
        return new MainPresenterImpl(context, permissionsInteractor, videoSettings,
                flagWriter, getAllTeams, playerListSource,
                familyAccountsLoader, popupsInteractor,
                cacheManager, popupCache, fcmTokenInteractor,
                sipIdStore, fcmRegistrationStore, ratingPrompt, whatsNewGate);
    }

    /**
     * Returns the CreateTeamOptionalPresenter that createTeamSettings expects as an argument.
     * TeamCreator, TeamRoleInteractor and OnBoardingPreferences pass through in order.
     */
    CreateTeamOptionalPresenter createOptionalFields(Context context, TeamCreator creator,
            TeamRoleInteractor roleInteractor,
            OnBoardingPreferences onBoardingPreferences) {
        return new CreateTeamOptionalFieldsPresenter(context, creator, roleInteractor,
                onBoardingPreferences);
    }

    /**
     * Produces the CreateTeamInputPresenter that createMandatoryFields and createTeamSettings both
     * take, so call this first when building either of them. The concrete class is
     * CreateTeamPresenter2.
     */
    CreateTeamInputPresenter createTeam(Context context,
            LocationPermissionPreferences locationPermissionPreferences,
            SetupOptionsGateway setupOptionsGateway, TimeZoneResolver timeZoneResolver) {
        return new CreateTeamPresenter2(context, locationPermissionPreferences, setupOptionsGateway,
                timeZoneResolver);
    }

    /**
     * The only builder whose Context is not its first parameter; here it comes third.
     * AddTeammatesPresenterImpl takes it in the same third position, so the arguments pass
     * straight through.
     */
    AddTeammatesPresenter createAddTeammates(OnBoardingPreferences onBoardingPreferences,
            GetTeamWithRoles getTeamWithRoles,
            Context context, RosterInviter inviter) {
        return new AddTeammatesPresenterImpl(onBoardingPreferences, getTeamWithRoles, context,
                inviter);
    }

    /**
     * Forwards the RosterSubmitter and SessionStore to CreateAccountPresenterImpl. Despite the
     * similar names, createAccount builds an unrelated type from a RegisterUseCase.
     */
    CreateAccountPresenter createAccountForm(Context context, RosterSubmitter submitter,
            SessionStore
                    sessionStore) {
        return new CreateAccountPresenterImpl(context, submitter, sessionStore);
    }

    /**
     * Returns the built LoginPresenter only as a LoginResultListener, so callers can use just the
     * members that type declares. The SipIdLookupUseCase type also goes to createFamilyInvites.
     */
    LoginResultListener createSignIn(Context context, SipIdLookupUseCase sipIdLookupUseCase,
            IntroTourPreferences tourPreferences,
            OpenInviteInteractor inviteInteractor) {
        return new LoginPresenter(context, sipIdLookupUseCase, tourPreferences, inviteInteractor);
    }

    /**
     * Pairs a LoginUseCase with a MagicLinkRequestInteractor. createMagicLink takes the same
     * request interactor type on its own.
     */
    SignInPasswordPresenter createPasswordSignIn(Context context, LoginUseCase useCase,
            MagicLinkRequestInteractor
                    requestInteractor) {
        return new SignInPasswordPresenterImpl(context, useCase, requestInteractor);
    }

    /**
     * Builds SignInMagicLinkPresenterImpl from a MagicLinkRequestInteractor and nothing else.
     */
    SignInMagicLinkPresenter createMagicLink(Context context, MagicLinkRequestInteractor
            interactor) {
        return new SignInMagicLinkPresenterImpl(context, interactor);
    }

    /**
     * Eleven arguments counting the Context, passed to SignInPresenterImpl in declaration order.
     * It takes a MagicLinkConfirmInteractor, while the two sign-in builders above take the request
     * interactor. The WhatsNewGate and SipIdStore types also go to createMainScreen.
     */
    SignInPresenter createSignInScreen(Context context, MagicLinkConfirmInteractor linkInteractor,
            IdentityTokenInteractor identityTokenInteractor,
            GetAllTeams getAllTeams, EmailStore emailStore,
            CurrentUserProvider currentUserProvider,
            SipIdStore sipIdStore, SessionValidator sessionValidator,
            OnBoardingPreferences onBoardingPreferences,
            IntroTourPreferences introTourPreferences, WhatsNewGate whatsNewGate) {
        return new SignInPresenterImpl(context, linkInteractor, identityTokenInteractor,
                getAllTeams, emailStore,
                currentUserProvider, sipIdStore, sessionValidator, onBoardingPreferences,
                introTourPreferences, whatsNewGate);
    }

    /**
     * Public, unlike every other builder, so code outside this package can call it. The final
     * modifiers on context and interactor only block reassignment inside the method, which has no
     * inner class to capture them. The TeamPermissionCheck arrives under the name list.
     */
    public TeamRosterPresenter createTeamRoster(final Context context,
            final TeamInteractor interactor, RosterAdder adder, TeamPermissionCheck list,
            AppEventSender appEventSender) {
        return new TeamRosterPresenterImpl(context, interactor, adder, list, appEventSender);
    }

    /**
     * Forwards UserInteractor, PostCreator, ContentActionInteractor and LogoutInteractor in order.
     * createBaseScreen takes the same PostCreator type.
     */
    ProfilePresenter createUserProfile(Context context, UserInteractor interactor,
            PostCreator postCreator,
            ContentActionInteractor contentActionInteractor,
            LogoutInteractor logoutInteractor) {
        return new ProfilePresenterImpl(context, interactor, postCreator, contentActionInteractor,
                logoutInteractor);
    }

    /**
     * Returns a ConversationPresenter backed by TeamChatPresenter. Its three conversation
     * collaborators have the same types as those of createFeedDetail, and the RatingPrompt type
     * also goes to createMainScreen.
     */
    ConversationPresenter createTeamChat(Context context, AppEventSender appEventSender,
            ConversationMessageLoader messageLoader,
            ConversationMessageSender messageSender, ConversationDeleter conversationDeleter,
            RatingPrompt ratingPrompt) {
        return new TeamChatPresenter(context, appEventSender, messageLoader, messageSender,
                conversationDeleter, ratingPrompt);
    }

    /**
     * Builds EmailInboxPresenterImpl from an EmailInteractor.
     */
    EmailInboxPresenter createEasyAlertsInbox(Context context, EmailInteractor interactor) {
        return new EmailInboxPresenterImpl(context, interactor);
    }

    /**
     * Uses an EmailMessageInteractor, a different type from the EmailInteractor that
     * createEasyAlertsInbox takes.
     */
    EmailSentPresenter createEasyAlertsSent(Context context, EmailMessageInteractor interactor) {
        return new EmailSentPresenterImpl(context, interactor);
    }

    /**
     * Gives TeamStandingsPresenterImpl a GetTeamInfo and nothing else.
     */
    TeamStandingsPresenter createStandings(Context context, GetTeamInfo getTeamInfo) {
        return new TeamStandingsPresenterImpl(context, getTeamInfo);
    }

    /**
     * Every parameter is final, which only prevents reassignment in this body. The
     * EventsInteractor is passed under the name eventLoader, and all six values reach
     * TeamSchedulePresenterImpl in declaration order.
     */
    TeamSchedulePresenter createTeamSchedule(final Context context,
            final AppEventSender appEventSender,
            final EventsInteractor eventLoader, final AttendanceUseCase attendanceUseCase,
            final EventSettingsUpdater eventSettingsUpdater,
            final TeamFavoriteInteractor favoriteInteractor) {
        return new TeamSchedulePresenterImpl(context, appEventSender, eventLoader, attendanceUseCase,
                eventSettingsUpdater, favoriteInteractor);
    }

    /**
     * Returns FamilySchedulePresenter from the generic FamilyTaskPresenter. The diamond infers its
     * type arguments from the return type, and the EventsLoader, AttendanceUseCase and
     * EventSettingsUpdater pass through in order.
     */
    FamilySchedulePresenter createFamilyScheduleList(Context context, EventsLoader loader,
            AttendanceUseCase attendanceUseCase, EventSettingsUpdater settingsUpdater) {
        return new FamilyTaskPresenter<>(context, loader, attendanceUseCase, settingsUpdater);
    }

    /**
     * The AssetLoader here must be written as domain.interactor.player.AssetLoader, because the
     * simple name AssetLoader is already imported from domain.assets for createAssetDetail. Twelve
     * arguments counting the Context reach PlayerCardsPresenter in declaration order.
     */
    FlippeablePlayerCardPresenter createFlipPlayerCards(Context context,
            PlayerHistoryLoader
                    playerHistoryLoader,
            com.calbetor.android_calbetor.domain.interactor.player.AssetLoader assetLoader,
            PhotoUploader photoUploader,
            RosterAdder adder, FamilyGroupsLoader familyGroupsLoader,
            PlayerLookup playerLookup, FamilyAdminCheck admin, FamilyAccountAction action,
            FamilyMembersLoader familyMembersLoader,
            AppEventSender appEventSender, TeamMembershipChanger changer) {
        return new PlayerCardsPresenter(context, playerHistoryLoader, assetLoader, photoUploader,
                adder, familyGroupsLoader, playerLookup, admin,
                action, familyMembersLoader, appEventSender, changer);
    }

    /**
     * Builds EmailDetailPresenterImpl from a SmartTeamInteractor. Eight builders in this class
     * take that collaborator type.
     */
    EmailDetailPresenter createEasyAlertDetail(Context context, SmartTeamInteractor interactor) {
        return new EmailDetailPresenterImpl(context, interactor);
    }

    /**
     * Returns SendEasyAlertPresenter backed by EmailAlertPresenter. EmailSender,
     * CurrentUserProvider and TeamInteractor are passed in order.
     */
    SendEasyAlertPresenter createNewEasyAlert(Context context, EmailSender emailSender,
            CurrentUserProvider currentUserProvider, TeamInteractor teamInteractor) {
        return new EmailAlertPresenter(context, emailSender, currentUserProvider, teamInteractor);
    }

    /**
     * The concrete class is EventDetailPresenter2, exposed only as EventDetailPresenter. Its
     * EventDataFetcher type is shared with createAttendanceNotes and createEventInfo.
     */
    EventDetailPresenter createEventDetail(Context context, EventDataFetcher eventDataFetcher,
            EventSettingsUpdater settingsUpdater, AppEventSender appEventSender,
            GetAllTeams getAllTeams, EventDeleter eventDeleter) {
        return new EventDetailPresenter2(context, eventDataFetcher, settingsUpdater, appEventSender,
                getAllTeams, eventDeleter);
    }

    /**
     * Returns a FullAttendanceView, yet the object built is FullAttendancePresenterImpl. Callers
     * get only the view type's members. createAttendanceNotesList builds the separate
     * AttendanceNotesPresenter type.
     */
    FullAttendanceView createAttendanceNotes(final Context context, final PlayerLookup lookup,
            final AppEventSender appEventSender, SmartTeamInteractor teamInteractor,
            AttendanceUseCase attendanceUseCase, EventDataFetcher eventDataFetcher) {
        return new FullAttendancePresenterImpl(context, lookup, appEventSender, teamInteractor,
                attendanceUseCase, eventDataFetcher);
    }

    /**
     * Passes AppEventSender, the SmartTeamInteractor named itemInteractor and TaskUpdater straight
     * through.
     */
    EditSnacksPresenter createEventSnacks(Context context, AppEventSender appEventSender,
            SmartTeamInteractor itemInteractor, TaskUpdater taskUpdater) {
        return new EditSnacksPresenterImpl(context, appEventSender, itemInteractor,
                taskUpdater);
    }

    /**
     * Swaps the first two collaborators: eventsFetcher is declared before appEventSender, but
     * LiveFeedPresenter receives the AppEventSender first. LiveFeedSetter, EventRemover and
     * EventScoreFetcher follow in their declared order. The result is typed only as
     * LiveFeedActions.
     */
    LiveFeedActions createLiveEvent(Context context, LiveEventsFetcher eventsFetcher,
            AppEventSender appEventSender, LiveFeedSetter feedSetter, EventRemover remover,
            EventScoreFetcher eventScoreFetcher) {
        return new LiveFeedPresenter(context, appEventSender, eventsFetcher, feedSetter, remover,
                eventScoreFetcher);
    }

    /**
     * Gives ReplyCommentPresenterImpl a single EventUpdater.
     */
    ReplyCommentPresenter createReplyComment(Context context, EventUpdater eventUpdater) {
        return new ReplyCommentPresenterImpl(context, eventUpdater);
    }

    /**
     * Seven collaborators reach EventInfoPresenterImpl in declaration order.
     * VenueLocationInteractor comes from the domain.geocoding package, as does the
     * ReportInteractor in createEventInfoSummary.
     */
    EventInfoPresenter createEventInfo(Context context, AppEventSender appEventSender,
            EventDataFetcher eventDataFetcher,
            TaskStatusUpdater taskStatusUpdater, PlayerLookup playerLookup,
            AttendanceUseCase attendanceUseCase,
            SmartTeamInteractor teamInteractor, VenueLocationInteractor locationInteractor) {
        return new EventInfoPresenterImpl(context, appEventSender, eventDataFetcher, taskStatusUpdater,
                playerLookup, attendanceUseCase, teamInteractor,
                locationInteractor);
    }

    /**
     * Builds ForgotPasswordPresenterImpl from a PasswordResetUseCase.
     */
    ForgotPasswordPresenter createForgotPassword(Context context, PasswordResetUseCase useCase) {
        return new ForgotPasswordPresenterImpl(context, useCase);
    }

    /**
     * Returns an OnBoardingSetFavoritesPresenter from SetFavoritesPresenter. GetAllTeams,
     * TeamRemovalUseCase, LeagueListInteractor, EmailStore and CacheManager pass through in order.
     * The TeamRemovalUseCase type also goes to createChangeFavorites.
     */
    OnBoardingSetFavoritesPresenter createSetFavorites(Context context, GetAllTeams getAllTeams,
            TeamRemovalUseCase removalUseCase, LeagueListInteractor listInteractor,
            EmailStore emailStore, CacheManager cacheManager) {
        return new SetFavoritesPresenter(context, getAllTeams, removalUseCase, listInteractor,
                emailStore, cacheManager);
    }

    /**
     * Builds FeatureGateImpl and returns it as FeatureGate, forwarding the AppEventSender and
     * PostCreator.
     */
    FeatureGate createBaseScreen(Context context, AppEventSender appEventSender,
            PostCreator postCreator) {
        return new FeatureGateImpl(context, appEventSender, postCreator);
    }

    /**
     * This AssetLoader is the domain.assets type, unlike the player-package AssetLoader in
     * createFlipPlayerCards. All five collaborators go to FullScreenAssetPresenterImpl in the
     * order given.
     */
    FullScreenAssetPresenter createAssetDetail(Context context,
            SmartTeamInteractor teamInteractor,
            AssetTagger assetTagger, AssetUpdater assetUpdater, AssetLoader assetLoader,
            EventsLoader eventsLoader) {
        return new FullScreenAssetPresenterImpl(context, teamInteractor, assetTagger,
                assetUpdater, assetLoader, eventsLoader);
    }

    /**
     * Forwards UserInteractor, EmailVerifyUseCase, CurrentUserProvider and
     * NotificationsSoundPreferences unchanged.
     */
    NotificationPreferencePresenter createPreferences(Context context,
            UserInteractor userInteractor, EmailVerifyUseCase verifyUseCase,
            CurrentUserProvider currentUserProvider,
            NotificationsSoundPreferences soundPreferences) {
        return new NotificationPreferencePresenterImpl(context, userInteractor, verifyUseCase,
                currentUserProvider, soundPreferences);
    }

    /**
     * Keeps the declared order except for one swap near the end: familyInvitesFtueStore is
     * declared before needsTeamCreationPreferences, but OnBoardingLoadingPresenterImpl receives
     * the NeedsTeamCreationPreferences first. RedZonePreferences stays last. Because the two types
     * differ, a reversed call would not compile.
     */
    OnBoardingLoadingPresenter createIntroLoading(Context context,
            PermissionsInteractor interactor, UserInteractor userInteractor,
            PlayerListSource playerListSource, GetAllTeams getAllTeams,
            GetTeamsWithRoster getTeamsWithRoster, GetUserActiveTeams getUserActiveTeams,
            FamilyAccountsLoader loader, FcmTokenInteractor fcmTokenInteractor,
            VideoSettings videoSettings, SipIdStore sipIdStore,
            FamilyInvitesFtueStore familyInvitesFtueStore,
            NeedsTeamCreationPreferences needsTeamCreationPreferences,
            RedZonePreferences redZonePreferences) {
        return new OnBoardingLoadingPresenterImpl(context, interactor, userInteractor,
                playerListSource, getAllTeams,
                getTeamsWithRoster, getUserActiveTeams, loader,
                fcmTokenInteractor, videoSettings, sipIdStore,
                needsTeamCreationPreferences, familyInvitesFtueStore, redZonePreferences);
    }

    /**
     * Passes the three task interactors (submit, start, verify), then LeagueListInteractor and
     * EmailStore, in declaration order. createSetFavorites takes the same LeagueListInteractor
     * type.
     */
    AddLeaguesPresenter createAddLeagues(Context context, TaskSubmitInteractor
            submitInteractor, TaskStartInteractor startInteractor,
            TaskVerifyInteractor verifyInteractor, LeagueListInteractor listInteractor,
            EmailStore emailStore) {
        return new AddLeaguesPresenterImpl(context, submitInteractor, startInteractor,
                verifyInteractor, listInteractor, emailStore);
    }

    /**
     * Returns a PostingPresenter from SimplePostingPresenter. AssetDataConverter and
     * AssetDataSaver are the same types that createEditEvent takes, and all six collaborators keep
     * their order.
     */
    PostingPresenter createSimplePosting(Context context, GetAllTeams getAllTeams,
            EventsLoader loader, AssetDataConverter dataConverter,
            SmartTeamInteractor itemInteractor, AssetDataSaver saver,
            RosterPlayerLoader playerLoader) {
        return new SimplePostingPresenter(context, getAllTeams, loader, dataConverter,
                itemInteractor, saver, playerLoader);
    }

    /**
     * Gives EventCreationPresenterImpl a MetaEventSaver, a TeamInteractor and an AppEventSender,
     * in that order.
     */
    EventCreationPresenter createEventCreation(Context context, MetaEventSaver saver,
            TeamInteractor itemInteractor,
            AppEventSender appEventSender) {
        return new EventCreationPresenterImpl(context, saver, itemInteractor, appEventSender);
    }

    /**
     * Builds CreateLocationPresenterImpl with a LocationInteractor. createLocationPicker builds a
     * different presenter from the Context alone.
     */
    CreateLocationPresenter createLocationEditor(Context context,
            LocationInteractor locationInteractor) {
        return new CreateLocationPresenterImpl(context, locationInteractor);
    }

    /**
     * Hands a UserListInteractor to HiFiveListPresenterImpl.
     */
    HiFiveListPresenter createHiFive(Context context, UserListInteractor interactor) {
        return new HiFiveListPresenterImpl(context, interactor);
    }

    /**
     * Forwards SmartTeamInteractor, EventsLoader, AssetDataConverter and AssetDataSaver in order,
     * a subset of the collaborators that createSimplePosting takes.
     */
    EditEventPostPresenter createEditEvent(Context context, SmartTeamInteractor interactor,
            EventsLoader loader, AssetDataConverter dataConverter, AssetDataSaver saver) {
        return new EditEventPostPresenterImpl(context, interactor, loader, dataConverter, saver);
    }

    /**
     * Despite its name, this builds SnacksPresenterImpl and wires in a ReportInteractor.
     */
    SnacksPresenter createEventInfoSummary(Context context, ReportInteractor reportInteractor) {
        return new SnacksPresenterImpl(context, reportInteractor);
    }

    /**
     * Passes the TeamListInteractor and AppEventSender through unchanged.
     */
    UserPermissionsPresenter createPermissions(Context context, TeamListInteractor teamListInteractor,
            AppEventSender appEventSender) {
        return new UserPermissionsPresenterImpl(context, teamListInteractor, appEventSender);
    }

    /**
     * The first of four builders that take only an AssetFetcher besides their other inputs. It
     * returns AlbumFilterPresenter from AssetGroupsPresenter.
     */
    AlbumFilterPresenter createAssetGroups(Context context, AssetFetcher fetcher) {
        return new AssetGroupsPresenter(context, fetcher);
    }

    /**
     * Adds a PlayerCache to the AssetFetcher; it is the only builder here that takes a
     * PlayerCache. The result is typed as PlayerAssetsView.
     */
    PlayerAssetsView createPlayerAssets(Context context, AssetFetcher assetFetcher,
            PlayerCache playerCache) {
        return new PlayerAssetsPresenter(context, assetFetcher, playerCache);
    }

    /**
     * Builds GameAlbumsPresenter with an AssetFetcher and returns it as GameAlbumsView.
     */
    GameAlbumsView createGameAssets(Context context, AssetFetcher fetcher) {
        return new GameAlbumsPresenter(context, fetcher);
    }

    /**
     * Pairs an EventsLoader with an EventFilter, in that order, for EventPickerPresenterImpl.
     */
    EventPickerPresenter createEventPicker(Context context, EventsLoader loader,
            EventFilter eventFilter) {
        return new EventPickerPresenterImpl(context, loader, eventFilter);
    }

    /**
     * Returns EventAssetsContract from EventAssetsPresenter, built from the Context and an
     * AssetFetcher.
     */
    EventAssetsContract createAssetGroupsSummary(Context context, AssetFetcher assetFetcher) {
        return new EventAssetsPresenter(context, assetFetcher);
    }

    /**
     * FamilyAccountsLoader, InvitationSender and SipIdLookupUseCase go to
     * InviteFamilyPresenterImpl in the order received.
     */
    InviteFamilyPresenter createFamilyInvites(Context context, FamilyAccountsLoader loader,
            InvitationSender sender, SipIdLookupUseCase sipIdLookupUseCase) {
        return new InviteFamilyPresenterImpl(context, loader, sender, sipIdLookupUseCase);
    }

    /**
     * Passes AttendanceUseCase before PlayerLookup, matching the parameter order.
     */
    AttendanceNotesPresenter createAttendanceNotesList(Context context,
            AttendanceUseCase attendanceUseCase,
            PlayerLookup playerLookup) {
        return new AttendanceNotesPresenterImpl(context, attendanceUseCase, playerLookup);
    }

    /**
     * Builds TeamInvitePresenterImpl from a SmartTeamInteractor.
     */
    TeamInvitePresenter createTeamInvites(Context context, SmartTeamInteractor teamInteractor) {
        return new TeamInvitePresenterImpl(context, teamInteractor);
    }

    /**
     * Takes four of the collaborator types that createIntroLoading also receives:
     * GetTeamsWithRoster, FamilyInvitesFtueStore, RedZonePreferences and
     * NeedsTeamCreationPreferences. Here they are passed in declaration order, with no swap.
     */
    IntroPresenter createIntro(Context context, GetTeamsWithRoster teamsWithRoster,
            FamilyInvitesFtueStore familyInvitesFtueStore,
            RedZonePreferences redZonePreferences, NeedsTeamCreationPreferences
                                                       needsTeamCreationPreferences) {
        return new IntroPresenterImpl(context, teamsWithRoster, familyInvitesFtueStore,
                redZonePreferences, needsTeamCreationPreferences);
    }

    /**
     * Despite the name, this returns a CheckForEmailPresenter built from a RegisterUseCase, not
     * the CreateAccountPresenter that createAccountForm builds.
     */
    CheckForEmailPresenter createAccount(Context context, RegisterUseCase registerUseCase) {
        return new CheckForEmailPresenterImpl(context, registerUseCase);
    }

    /**
     * Returns DigitalPassTeamSelectView from DigitalPassSelectTeamPresenter with a
     * TeamsInteractor, a different type from the TeamInteractor used elsewhere.
     */
    DigitalPassTeamSelectView createDigitalPassList(Context context,
            TeamsInteractor interactor) {
        return new DigitalPassSelectTeamPresenter(context, interactor);
    }

    /**
     * GetAllTeams, EmailStore, PermissionsInteractor and OnBoardingPreferences reach
     * RedZonePresenterImpl in declaration order.
     */
    RedZonePresenter createRedZone(Context context, GetAllTeams getAllTeams,
            EmailStore emailStore,
            PermissionsInteractor interactor,
            OnBoardingPreferences onBoardingPreferences) {
        return new RedZonePresenterImpl(context, getAllTeams, emailStore, interactor,
                onBoardingPreferences);
    }

    /**
     * Gives ReSendSTInvitePresenterImpl a ChangePasswordUseCase as its only collaborator besides
     * the Context.
     */
    ReSendSTInvitePresenter createResendInvites(Context context,
            ChangePasswordUseCase changePasswordUseCase) {
        return new ReSendSTInvitePresenterImpl(context, changePasswordUseCase);
    }

    /**
     * Returns PhoneEditor from PhoneEditorPresenter. It reuses the PlayerMetaDataUpdater type from
     * createEditPlayer.
     */
    PhoneEditor createPhoneEditor(Context context, PlayerMetaDataUpdater updater) {
        return new PhoneEditorPresenter(context, updater);
    }

    /**
     * Builds UpdatesSchedulePresenterImpl from a ResendVerificationUseCase alone.
     */
    UpdatesSchedulePresenter createUpdatesNotifications(Context context,
            ResendVerificationUseCase resendVerificationUseCase) {
        return new UpdatesSchedulePresenterImpl(context, resendVerificationUseCase);
    }

    /**
     * Takes a TeamInteractor along with the same RosterAdder and RosterRemover types as
     * createInvitesSent, and forwards all three in order.
     */
    BulkInvitesPresenter createBulkInvites(Context context, TeamInteractor teamInteractor,
            RosterAdder rosterAdder, RosterRemover rosterRemover) {
        return new BulkInvitesPresenterImpl(context, teamInteractor, rosterAdder, rosterRemover);
    }

    /**
     * Builds TeamMessagePresenterImpl from a TeamInteractor alone. Like every builder here, it
     * returns a new instance on each call.
     */
    TeamMessagePresenter createEasyAlerts(Context context, TeamInteractor teamInteractor) {
        return new TeamMessagePresenterImpl(context, teamInteractor);
    }
}
