/*
 * Builds the object graph for the app's screens, services, receivers and message classes as a
 * child of an ApplicationComponent, which supplies the APIs, caches, Gson, Context, the okhttp
 * Cache and the database helper. The private constructor runs four initialize steps in a fixed
 * order. Each step stores providers and MembersInjectors in fields, and later steps read fields
 * set by earlier ones, so a field must be assigned before the line that first passes it on. Values
 * owned by the parent come through Factory wrappers that call the parent on every get() and reject
 * null. Every binding built from the data module or the presenter module is wrapped in
 * DoubleCheck, so it is built on its first get() and then shared for the life of the component.
 * The inject methods hand each target to the injector prepared for its type, and instances are
 * created only by Builder.build(), which requires the parent.
 */
package com.calbetor.android_calbetor.di;

import android.content.Context;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.SipApplication_MembersInjector;
import com.calbetor.android_calbetor.data.cache.DigitalPassesCache;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.data.cache.TaskCache;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.cache.TeamRoleCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;
import com.calbetor.android_calbetor.data.service.AppService;
import com.calbetor.android_calbetor.data.service.AppServiceMembersInjector;
import com.calbetor.android_calbetor.data.service.NotificationBroadcastReceiver;
import com.calbetor.android_calbetor.data.service.NotificationBroadcastReceiverMembersInjector;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.data.service.PostArticlesServiceMembersInjector;
import com.calbetor.android_calbetor.data.service.PostLiveEventService;
import com.calbetor.android_calbetor.data.service.PostLiveEventServiceMembersInjector;
import com.calbetor.android_calbetor.data.service.SipFcmListenerService;
import com.calbetor.android_calbetor.data.service.SipFcmListenerServiceMembersInjector;
import com.calbetor.android_calbetor.data.service.SipInstanceIDListenerService;
import com.calbetor.android_calbetor.data.service.SipInstanceIDListenerServiceMembersInjector;
import com.calbetor.android_calbetor.data.service.UpdateEventAttendanceBroadcastReceiver;
import com.calbetor.android_calbetor.data.service.UpdateEventAttendanceBroadcastReceiverMembersInjector;
import com.calbetor.android_calbetor.data.service.UpdateTeamAssetsService;
import com.calbetor.android_calbetor.data.service.UpdateTeamAssetsServiceMembersInjector;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.data.service2.ConfigApi;
import com.calbetor.android_calbetor.data.service2.ConfirmApi;
import com.calbetor.android_calbetor.data.service2.ConversationApi;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.data.service2.FaAccountApi;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.data.service2.MembershipApi;
import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.data.service2.ReservationApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.data.sockets.SSEService;
import com.calbetor.android_calbetor.data.sockets.SseServiceMembersInjector;
import com.calbetor.android_calbetor.di.factories.AddLeaguesScreenFactory;
import com.calbetor.android_calbetor.di.factories.AddTeamMatesFactory;
import com.calbetor.android_calbetor.di.factories.AppModule;
import com.calbetor.android_calbetor.di.factories.AssetDetailFactory;
import com.calbetor.android_calbetor.di.factories.AssetGroupsFactory2;
import com.calbetor.android_calbetor.di.factories.AssetGroupsFactory;
import com.calbetor.android_calbetor.di.factories.AssetListScreenFactory;
import com.calbetor.android_calbetor.di.factories.AttendanceNotesFactory2;
import com.calbetor.android_calbetor.di.factories.AttendanceNotesFactory;
import com.calbetor.android_calbetor.di.factories.BaseViewFactory;
import com.calbetor.android_calbetor.di.factories.BulkInvitesFactory;
import com.calbetor.android_calbetor.di.factories.CalendarSyncFactory;
import com.calbetor.android_calbetor.di.factories.ChangeFavoritesFactory;
import com.calbetor.android_calbetor.di.factories.CreateAccountFactory;
import com.calbetor.android_calbetor.di.factories.CreateAccountPresenterFactory;
import com.calbetor.android_calbetor.di.factories.CreateLocationFactory2;
import com.calbetor.android_calbetor.di.factories.CreateLocationFactory;
import com.calbetor.android_calbetor.di.factories.CreatePasswordFactory;
import com.calbetor.android_calbetor.di.factories.CreatePhoneFactory;
import com.calbetor.android_calbetor.di.factories.CreateTeamFactory;
import com.calbetor.android_calbetor.di.factories.CustomOpponentsFactory2;
import com.calbetor.android_calbetor.di.factories.CustomOpponentsFactory;
import com.calbetor.android_calbetor.di.factories.DigitalPassesDetailFactory;
import com.calbetor.android_calbetor.di.factories.DigitalPassesFactory;
import com.calbetor.android_calbetor.di.factories.DomainAccountFactory;
import com.calbetor.android_calbetor.di.factories.DomainAirportFactory;
import com.calbetor.android_calbetor.di.factories.DomainBaggageFactory;
import com.calbetor.android_calbetor.di.factories.DomainBookingFactory;
import com.calbetor.android_calbetor.di.factories.DomainCalculationFactory;
import com.calbetor.android_calbetor.di.factories.DomainCityFactory;
import com.calbetor.android_calbetor.di.factories.DomainCouponFactory;
import com.calbetor.android_calbetor.di.factories.DomainFareFactory;
import com.calbetor.android_calbetor.di.factories.DomainFlightFactory;
import com.calbetor.android_calbetor.di.factories.DomainLocationFactory;
import com.calbetor.android_calbetor.di.factories.DomainNotificationFactory;
import com.calbetor.android_calbetor.di.factories.DomainOfferFactory;
import com.calbetor.android_calbetor.di.factories.DomainPassengerFactory;
import com.calbetor.android_calbetor.di.factories.DomainPaymentFactory;
import com.calbetor.android_calbetor.di.factories.DomainPriceFactory;
import com.calbetor.android_calbetor.di.factories.DomainProfileFactory;
import com.calbetor.android_calbetor.di.factories.DomainRouteFactory;
import com.calbetor.android_calbetor.di.factories.DomainSearchFactory;
import com.calbetor.android_calbetor.di.factories.DomainSeatFactory;
import com.calbetor.android_calbetor.di.factories.DomainTicketFactory;
import com.calbetor.android_calbetor.di.factories.DomainTripFactory;
import com.calbetor.android_calbetor.di.factories.DomainVoucherFactory;
import com.calbetor.android_calbetor.di.factories.EasyAlertsDetailFactory;
import com.calbetor.android_calbetor.di.factories.EasyAlertsInboxScreenFactory;
import com.calbetor.android_calbetor.di.factories.EasyAlertsScreenFactory;
import com.calbetor.android_calbetor.di.factories.EditEventFactory;
import com.calbetor.android_calbetor.di.factories.EditOpenInviteFactory;
import com.calbetor.android_calbetor.di.factories.EditPlayerFactory;
import com.calbetor.android_calbetor.di.factories.EventCreationFactory;
import com.calbetor.android_calbetor.di.factories.EventDetailFactory;
import com.calbetor.android_calbetor.di.factories.EventDetailInfoFactory;
import com.calbetor.android_calbetor.di.factories.EventInfoFactory;
import com.calbetor.android_calbetor.di.factories.EventOccurrenceFactory;
import com.calbetor.android_calbetor.di.factories.EventPickerFactory;
import com.calbetor.android_calbetor.di.factories.EventSnacksFactory;
import com.calbetor.android_calbetor.di.factories.FamilyInvitesScreenFactory;
import com.calbetor.android_calbetor.di.factories.FamilyScheduleFactory2;
import com.calbetor.android_calbetor.di.factories.FamilyScheduleFactory;
import com.calbetor.android_calbetor.di.factories.FavoriteTeamsFactory;
import com.calbetor.android_calbetor.di.factories.FavoriteTeamsPresenterFactory;
import com.calbetor.android_calbetor.di.factories.FeedDetailFactory;
import com.calbetor.android_calbetor.di.factories.FeedsPresenterFactory;
import com.calbetor.android_calbetor.di.factories.FeedsTasksPresenterFactory;
import com.calbetor.android_calbetor.di.factories.FlipPlayerCardsFactory;
import com.calbetor.android_calbetor.di.factories.ForgotPasswordFactory;
import com.calbetor.android_calbetor.di.factories.GameAssetsFactory;
import com.calbetor.android_calbetor.di.factories.HiFiveScreenFactory;
import com.calbetor.android_calbetor.di.factories.IntroScreenFactory;
import com.calbetor.android_calbetor.di.factories.InvitesSentScreenFactory;
import com.calbetor.android_calbetor.di.factories.LiveEventFactory;
import com.calbetor.android_calbetor.di.factories.LoadingFactory;
import com.calbetor.android_calbetor.di.factories.MagicLinksFactory;
import com.calbetor.android_calbetor.di.factories.MainFeedsScreenFactory;
import com.calbetor.android_calbetor.di.factories.MainScreenFactory;
import com.calbetor.android_calbetor.di.factories.MandatoryFieldsFactory;
import com.calbetor.android_calbetor.di.factories.MyFeedScreenFactory;
import com.calbetor.android_calbetor.di.factories.NewEasyAlertFactory;
import com.calbetor.android_calbetor.di.factories.NewReplyFactory;
import com.calbetor.android_calbetor.di.factories.NewTeamFactory;
import com.calbetor.android_calbetor.di.factories.OptionalFieldsFactory;
import com.calbetor.android_calbetor.di.factories.PermissionsFactory;
import com.calbetor.android_calbetor.di.factories.PlayerAssetsFactory;
import com.calbetor.android_calbetor.di.factories.PreferencesFactory;
import com.calbetor.android_calbetor.di.factories.PresenterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAndroidResourceProviderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAppEventSenderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAssetDataConverterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAssetDataSaverFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAssetFetcherFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAssetLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAssetTaggerFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAssetUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideAttendanceUseCaseFactory;
import com.calbetor.android_calbetor.di.factories.ProvideCacheManagerFactory;
import com.calbetor.android_calbetor.di.factories.ProvideConversationDeleterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideConversationMessageLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideCurrentUserProviderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideDigitalPassesInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideDpPermissionCheckerFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEmailInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEmailMessageInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEmailSenderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEmailStoreFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEmailVerifyUseCaseFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventDataFetcherFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventDeleterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventFetcherFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventFilterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventRemoverFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventScoreFetcherFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventsInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideEventsLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFamilyAccountsLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFamilyAdminCheckFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFamilyGroupsLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFamilyInvitesFtueStoreFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFamilyMembersLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFcmRegistrationStoreFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFeedItemInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFeedItemWarningPreferencesFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFeedUseCaseFactory;
import com.calbetor.android_calbetor.di.factories.ProvideFlagReaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideGetAllTeamsFactory;
import com.calbetor.android_calbetor.di.factories.ProvideGetTeamInfoFactory;
import com.calbetor.android_calbetor.di.factories.ProvideGetTeamWithRolesFactory;
import com.calbetor.android_calbetor.di.factories.ProvideGetTeamsWithRosterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideGetUserActiveTeamsFactory;
import com.calbetor.android_calbetor.di.factories.ProvideIdentityTokenInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideItemsLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLaunchedStoreFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLeagueListInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLikePostInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLinkFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLiveEventPublisherFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLiveEventsFetcherFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLiveFeedSetterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLocationInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideLoginUseCase2Factory;
import com.calbetor.android_calbetor.di.factories.ProvideLoginUseCaseFactory;
import com.calbetor.android_calbetor.di.factories.ProvideMagicLinkConfirmInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideMagicLinkRequestInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideMediaEditorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideMediaLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideMetaEventSaverFactory;
import com.calbetor.android_calbetor.di.factories.ProvideNeedsTeamCreationPreferencesFactory;
import com.calbetor.android_calbetor.di.factories.ProvideNotificationsInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideNotificationsSoundPreferencesFactory;
import com.calbetor.android_calbetor.di.factories.ProvideOnBoardingPreferencesFactory;
import com.calbetor.android_calbetor.di.factories.ProvideOpenInviteAccepterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideOpenInviteInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideOpponentAdderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideOpponentInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePagedAssetLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePendingPostInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePermissionsInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePhotoUploaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePlayerAssetsInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePlayerDetailsLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePlayerListSourceFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePlayerLookupFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePlayerMetaDataUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePlayerUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePopupsInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvidePostCreatorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideRatingPromptFactory;
import com.calbetor.android_calbetor.di.factories.ProvideRedZonePreferencesFactory;
import com.calbetor.android_calbetor.di.factories.ProvideRefreshCacheStoreFactory;
import com.calbetor.android_calbetor.di.factories.ProvideRemoveFeedItemInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideReportInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideRosterInviterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideRosterPlayerLoaderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideRosterSubmitterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideSessionValidatorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideSetupOptionsGatewayFactory;
import com.calbetor.android_calbetor.di.factories.ProvideShareArticleFactory;
import com.calbetor.android_calbetor.di.factories.ProvideSipIdLookupUseCaseFactory;
import com.calbetor.android_calbetor.di.factories.ProvideSipIdStoreFactory;
import com.calbetor.android_calbetor.di.factories.ProvideSmartTeamInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideSortPreferenceGatewayFactory;
import com.calbetor.android_calbetor.di.factories.ProvideStandaloneTeamInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideStringHolderFactory;
import com.calbetor.android_calbetor.di.factories.ProvideSyncTeamsUseCaseFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTaskCompleteInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTaskCompleterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTaskStatusUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTaskUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTaskUseCaseFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTaskVerifyInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTasksInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamCreatorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamDeleterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamFavoriteInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamFeedInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamLeaverFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamListInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamPermissionCheckFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamRoleInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamSelectionFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamSettingsUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamUpdaterFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamViewedCheckerFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamsChangeCheckerFactory;
import com.calbetor.android_calbetor.di.factories.ProvideTeamsInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideUgcFlowStoreFactory;
import com.calbetor.android_calbetor.di.factories.ProvideUnlinkFactory;
import com.calbetor.android_calbetor.di.factories.ProvideUserInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideUserListInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideVenueLocationInteractorFactory;
import com.calbetor.android_calbetor.di.factories.ProvideVideoSettingsFactory;
import com.calbetor.android_calbetor.di.factories.ProvideWhatsNewGateFactory;
import com.calbetor.android_calbetor.di.factories.RedZoneFactory;
import com.calbetor.android_calbetor.di.factories.ResendInvitesFactory;
import com.calbetor.android_calbetor.di.factories.ResetPasswordFactory;
import com.calbetor.android_calbetor.di.factories.RosterFactory;
import com.calbetor.android_calbetor.di.factories.SentEasyAlertsFactory;
import com.calbetor.android_calbetor.di.factories.SetFavoritesFactory;
import com.calbetor.android_calbetor.di.factories.SettingsFactory;
import com.calbetor.android_calbetor.di.factories.SignInFactory2;
import com.calbetor.android_calbetor.di.factories.SignInFactory;
import com.calbetor.android_calbetor.di.factories.SignInPasswordFactory;
import com.calbetor.android_calbetor.di.factories.SimplePostingFactory;
import com.calbetor.android_calbetor.di.factories.StandingsFactory;
import com.calbetor.android_calbetor.di.factories.SwrveConfigFactory;
import com.calbetor.android_calbetor.di.factories.TeamAlbumsByDateFactory;
import com.calbetor.android_calbetor.di.factories.TeamAlbumsByTypeFactory;
import com.calbetor.android_calbetor.di.factories.TeamAlbumsFactory;
import com.calbetor.android_calbetor.di.factories.TeamCalendarsFactory;
import com.calbetor.android_calbetor.di.factories.TeamChatFactory;
import com.calbetor.android_calbetor.di.factories.TeamInvitesPresenterFactory;
import com.calbetor.android_calbetor.di.factories.TeamRosterFactory;
import com.calbetor.android_calbetor.di.factories.TeamScheduleFactory;
import com.calbetor.android_calbetor.di.factories.TeamSelectionFactory;
import com.calbetor.android_calbetor.di.factories.TeamSelectionPresenterFactory;
import com.calbetor.android_calbetor.di.factories.TeamSettingsPresenterFactory;
import com.calbetor.android_calbetor.di.factories.UpdatesNotificationsPresenterFactory;
import com.calbetor.android_calbetor.di.factories.UserProfileFactory;
import com.calbetor.android_calbetor.domain.analytics.EventTracker;
import com.calbetor.android_calbetor.domain.analytics.EventTrackerMembersInjector;
import com.calbetor.android_calbetor.domain.assets.AssetDataConverter;
import com.calbetor.android_calbetor.domain.assets.AssetDataSaver;
import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.domain.assets.AssetLoader2;
import com.calbetor.android_calbetor.domain.assets.AssetTagger;
import com.calbetor.android_calbetor.domain.assets.AssetUpdater;
import com.calbetor.android_calbetor.domain.assets.ItemsLoader;
import com.calbetor.android_calbetor.domain.assets.MediaEditor;
import com.calbetor.android_calbetor.domain.assets.MediaLoader;
import com.calbetor.android_calbetor.domain.assets.PagedAssetLoader;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.event.EventDeleter;
import com.calbetor.android_calbetor.domain.event.EventFilter;
import com.calbetor.android_calbetor.domain.event.EventRemover;
import com.calbetor.android_calbetor.domain.event.EventScoreFetcher;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.event.EventUpdater;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.event.LiveEventPublisher;
import com.calbetor.android_calbetor.domain.event.LiveEventsFetcher;
import com.calbetor.android_calbetor.domain.event.LiveFeedSetter;
import com.calbetor.android_calbetor.domain.event.MetaEventSaver;
import com.calbetor.android_calbetor.domain.event.TaskStatusUpdater;
import com.calbetor.android_calbetor.domain.event.TaskUpdater;
import com.calbetor.android_calbetor.domain.family.AdminFlagSetter;
import com.calbetor.android_calbetor.domain.family.FamilyAccountAction;
import com.calbetor.android_calbetor.domain.family.FamilyAccountsLoader;
import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.family.FamilyGroupsLoader;
import com.calbetor.android_calbetor.domain.family.FamilyMembersLoader;
import com.calbetor.android_calbetor.domain.family.InvitationSender;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.feed.UserListInteractor;
import com.calbetor.android_calbetor.domain.geocoding.ReportInteractor;
import com.calbetor.android_calbetor.domain.geocoding.VenueLocationInteractor;
import com.calbetor.android_calbetor.domain.identity.IdentityTokenInteractor;
import com.calbetor.android_calbetor.domain.identity.MagicLinkConfirmInteractor;
import com.calbetor.android_calbetor.domain.identity.MagicLinkRequestInteractor;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.ChangePasswordUseCase;
import com.calbetor.android_calbetor.domain.interactor.ContentActionInteractor;
import com.calbetor.android_calbetor.domain.interactor.CreateTeamInteractor;
import com.calbetor.android_calbetor.domain.interactor.CredentialStore;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.EmailVerifyUseCase;
import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.FeedUseCase;
import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;
import com.calbetor.android_calbetor.domain.interactor.LocationPermissionPreferences;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase2;
import com.calbetor.android_calbetor.domain.interactor.LoginUseCase;
import com.calbetor.android_calbetor.domain.interactor.LogoutInteractor;
import com.calbetor.android_calbetor.domain.interactor.NeedsTeamCreationPreferences;
import com.calbetor.android_calbetor.domain.interactor.NotificationsInteractor;
import com.calbetor.android_calbetor.domain.interactor.NotificationsSoundPreferences;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.OpenInviteInteractor;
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
import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.calbetor.android_calbetor.domain.interactor.SyncTeamsUseCase;
import com.calbetor.android_calbetor.domain.interactor.TaskUseCase;
import com.calbetor.android_calbetor.domain.interactor.TasksInteractor;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;
import com.calbetor.android_calbetor.domain.interactor.TeamsChangeChecker;
import com.calbetor.android_calbetor.domain.interactor.TimeZoneResolver;
import com.calbetor.android_calbetor.domain.interactor.UserInteractor;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationDeleter;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageLoader;
import com.calbetor.android_calbetor.domain.interactor.conversation.ConversationMessageSender;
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
import com.calbetor.android_calbetor.domain.interactor.settings.LaunchedStore;
import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;
import com.calbetor.android_calbetor.domain.interactor.settings.RefreshCacheStore;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings;
import com.calbetor.android_calbetor.domain.interactor.whatsnew.WhatsNewGate;
import com.calbetor.android_calbetor.domain.notification.FeedUpdateEventNotification;
import com.calbetor.android_calbetor.domain.notification.FeedUpdateEventNotificationMembersInjector;
import com.calbetor.android_calbetor.domain.notification.IntercomNotification;
import com.calbetor.android_calbetor.domain.notification.IntercomNotificationMembersInjector;
import com.calbetor.android_calbetor.domain.socket.CommentSocketMessage;
import com.calbetor.android_calbetor.domain.socket.CommentSocketMessageMembersInjector;
import com.calbetor.android_calbetor.domain.socket.DataSocketMessage;
import com.calbetor.android_calbetor.domain.socket.DataSocketMessageMembersInjector;
import com.calbetor.android_calbetor.domain.socket.FeedSocketMessage;
import com.calbetor.android_calbetor.domain.socket.FeedSocketMessageMembersInjector;
import com.calbetor.android_calbetor.domain.tasks.LeagueListInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskCompleteInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskStartInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskSubmitInteractor;
import com.calbetor.android_calbetor.domain.tasks.TaskVerifyInteractor;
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
import com.calbetor.android_calbetor.domain.team.ShareArticle;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.team.SortPreferenceGateway;
import com.calbetor.android_calbetor.domain.team.StandaloneTeamInteractor;
import com.calbetor.android_calbetor.domain.team.TaskCompleter;
import com.calbetor.android_calbetor.domain.team.TeamArticlePoster;
import com.calbetor.android_calbetor.domain.team.TeamArticlePosterInjector;
import com.calbetor.android_calbetor.domain.team.TeamCreator;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.domain.team.TeamFavoriteInteractor;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamLeaver;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.team.TeamSettingsUpdater;
import com.calbetor.android_calbetor.domain.team.TeamUpdater;
import com.calbetor.android_calbetor.domain.team.TeamViewedChecker;
import com.calbetor.android_calbetor.domain.team.TeamsInteractor;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetActivity;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetActivityMembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetFragment;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetdetail.FullScreenAssetPresenter;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterDateFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterDateFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterPresenter;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsContract;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.event.EventAssetsFragmentInjector;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetgroups.gameassets.GameAlbumsView;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAlbumsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAlbumsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsFragment;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets.PlayerAssetsView;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListPresenter;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceAddNoteActivity;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceAddNoteActivityInjector;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceNotesPresenter;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceFragment;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.attendancenotes.FullAttendanceView;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragment;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailActivity;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailActivityMembersInjector;
import com.calbetor.android_calbetor.ui.createaccount.CheckForEmailPresenter;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountFragment;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.createaccount.CreateAccountPresenter;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordFragment;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.createpassword.CreatePasswordPresenter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamFragment;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsFragment;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryPresenter;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalFragment;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalPresenter;
import com.calbetor.android_calbetor.ui.dialogs.DeleteFeedItemDialog;
import com.calbetor.android_calbetor.ui.dialogs.DeleteFeedItemDialogMembersInjector;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassSelectTeamActivity;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassSelectTeamActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassTeamSelectView;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesActivity;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessageActivity;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessageActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessagePresenter;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailFragment;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.easyalerts.detail.EmailDetailPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxFragment;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.easyalerts.inbox.EmailInboxPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertFragment;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.easyalerts.neweasyalert.SendEasyAlertPresenter;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentFragment;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.easyalerts.sent.EmailSentPresenter;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostFragment;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.editevent.EditEventPostPresenter;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInviteFragment;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInviteFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInvitePresenter;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsFragment;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsPresenter;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneEditor;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneSelectionFragment;
import com.calbetor.android_calbetor.ui.editplayer.createphone.PhoneSelectionFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CreateLocationPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.CustomLocationCreationPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.SelectLocationFragment;
import com.calbetor.android_calbetor.ui.eventcreation.createlocation.SelectLocationFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentFragment;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.CreateOpponentPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentFragment;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventcreation.customopponents.SelectOpponentPresenter;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrenceFragment;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrenceFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence.SelectEventOccurrencePresenter;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivityInjector;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.album.EventAlbumsFragment;
import com.calbetor.android_calbetor.ui.eventdetail.album.EventAlbumsFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.info.SnacksPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.EventLiveTabFragment_Factory;
import com.calbetor.android_calbetor.ui.eventdetail.live.feed.LiveFeedActions;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentFragment;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventdetail.live.newreply.ReplyCommentPresenter;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksFragment;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.eventdetail.snacks.EditSnacksPresenter;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyFragment;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.familyinvites.InviteFamilyPresenter;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardBackFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardPresenter;
import com.calbetor.android_calbetor.ui.flipplayercards.PlayerCardBackFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.flipplayercards.PlayerCardFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordFragment;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.forgotpassword.ForgotPasswordPresenter;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListFragment;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.hifive.HiFiveListPresenter;
import com.calbetor.android_calbetor.ui.introtour.IntroTourActivity;
import com.calbetor.android_calbetor.ui.introtour.IntroTourActivityMembersInjector;
import com.calbetor.android_calbetor.ui.listitem.ListItemCreateRosterInvite;
import com.calbetor.android_calbetor.ui.listitem.RosterInviteMembersInjector;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.MainActivityMembersInjector;
import com.calbetor.android_calbetor.ui.main.MainPresenter;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsFragment;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsPresenter;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamPresenter;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedFragment2MembersInjector;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailFragment2MembersInjector;
import com.calbetor.android_calbetor.ui.main.feeds.feeddetail.FeedDetailPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedFragment2_MembersInjector;
import com.calbetor.android_calbetor.ui.main.feeds.main.MainFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedFragment2_MembersInjector;
import com.calbetor.android_calbetor.ui.main.feeds.myfeed.MyFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskFeedMembersInjector;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskFeedPresenter;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskMainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.feeds.teamfeed.TeamFeedFragment;
import com.calbetor.android_calbetor.ui.main.feeds.teamfeed.TeamFeedFragmentInjector;
import com.calbetor.android_calbetor.ui.main.feeds.teamfeed.TeamFeedPresenter;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaFragment;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumPresenter;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.DateAlbumFragment;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.DateAlbumFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.DateAlbumPresenter;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterFragment;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterPresenter;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesFragment;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesPresenter;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.DeepLinkBulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.DeepLinkBulkInvitesActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInviteActivity;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInviteActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInvitePresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInviteActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInviteActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitePresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitesFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitesFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesPresenter;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedFragment;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedPresenter;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterPresenter;
import com.calbetor.android_calbetor.ui.mediapicker.MediaPickerFragment;
import com.calbetor.android_calbetor.ui.mediapicker.MediaPickerFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmBFragment;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmBFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroPresenter;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivityMembersInjector;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.onboarding.intro.loading.OnBoardingLoadingPresenter;
import com.calbetor.android_calbetor.ui.onboarding.intro.noteams.OnBoardingNoTeamsActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.OnBoardingSetFavoritesFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.OnBoardingSetFavoritesPresenter;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.SetFavoritesFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZoneActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZonePresenter;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordFragment;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.resetpassword.ResetPasswordPresenter;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragmentInjector;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilyScheduleNavigationFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilySchedulePresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.ScheduleNavigationPresenter;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesScheduleFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.updatesnotifications.UpdatesSchedulePresenter;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamScheduleFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamSchedulePresenter;
import com.calbetor.android_calbetor.ui.settings.SettingsFragment;
import com.calbetor.android_calbetor.ui.settings.SettingsFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.settings.SettingsPresenter;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesFragment;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesPresenter;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsFragment;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.settings.permissions.UserPermissionsPresenter;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferenceFragment;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferenceFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.settings.preferences.NotificationPreferencePresenter;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsActivity;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.TeamCalendarsPresenter;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncFragment;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync.CalendarSyncPresenter;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfileFragment;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfileFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.settings.userprofile.ProfilePresenter;
import com.calbetor.android_calbetor.ui.signin.LoginResultListener;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity_MembersInjector;
import com.calbetor.android_calbetor.ui.signin.SignInFragment;
import com.calbetor.android_calbetor.ui.signin.SignInFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.signin.SignInPresenter;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkFragment;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkFragmentInjector;
import com.calbetor.android_calbetor.ui.signin.magiclinks.SignInMagicLinkPresenter;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordFragment;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordFragmentInjector;
import com.calbetor.android_calbetor.ui.signin.password.SignInPasswordPresenter;
import com.calbetor.android_calbetor.ui.simpleposting.EditMediaListFragment;
import com.calbetor.android_calbetor.ui.simpleposting.EditMediaListFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.simpleposting.PostingPresenter;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingFragment;
import com.calbetor.android_calbetor.ui.simpleposting.SimplePostingFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.android_calbetor.ui.splash.SplashActivityMembersInjector;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsFragment;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.standings.TeamStandingsPresenter;
import com.calbetor.android_calbetor.ui.tagging.FullScreenTaggingMediaFragment;
import com.calbetor.android_calbetor.ui.tagging.FullScreenTaggingMediaFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerFragment;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.tagging.eventpicker.EventPickerPresenter;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment;
import com.calbetor.android_calbetor.ui.tagging.playerpicker.TeamPlayersPickerFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.teamchat.ConversationFragment;
import com.calbetor.android_calbetor.ui.teamchat.ConversationFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.teamchat.ConversationPresenter;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsFragment;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsFragmentMembersInjector;
import com.calbetor.android_calbetor.ui.teamselection.SelectTeamsPresenter;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionActivity;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionActivityMembersInjector;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionPresenter;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsFragment;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.teamsettings.TeamSettingsPresenter;
import com.calbetor.common.swrve.storage.FlagReader;
import com.calbetor.common.swrve.storage.FlagWriter;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Field names here often differ from the types they hold. For example, favoritesProvider holds
 * UserApi, rosterProvider holds a SessionValidator, timeProvider holds a CurrentUserProvider and
 * currentUserProvider holds an AppEventSender, so go by the type parameter before reusing a field.
 * Every field is assigned exactly once, inside one of the four initialize methods, and none is
 * reassigned, so the wiring never changes after construction.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Parent-backed Context source and the first field assigned. Most presenter factories take it as
   * their first provider. The factories for AppEventSender, PostCreator, TimeZoneResolver and
   * CacheManager take it as well.
   */
  private Provider<Context> contextProvider;
  /**
   * Holds the parent's TeamApi, not a data store. Team bindings such as GetAllTeams,
   * TeamInteractor, TeamListInteractor, TeamCreator and SmartTeamInteractor are built on it, most
   * of them together with appApiProvider. The order of the two arguments differs between factories
   * (GetTeamWithRoles and DpPermissionChecker take the cache first), so each call must match its
   * own factory.
   */
  private Provider<TeamApi> dataStoreProvider;
  /**
   * Holds the parent's CompositeTeamCache. Besides the team bindings, it goes straight into
   * AppEventSender and into the EventTracker, FeedUpdateEventNotification and
   * UpdateTeamAssetsService injectors, with no DoubleCheck in between.
   */
  private Provider<CompositeTeamCache> appApiProvider;
  /**
   * Holds the cached GetAllTeams binding, not event information. Its consumers are the
   * change-favorites, set-favorites, event detail, settings, onboarding loading, simple posting,
   * main, sign-in and red zone presenters, plus CacheManager and TeamSelection. All of them get
   * the same instance.
   */
  private Provider<GetAllTeams> eventInfoProvider;
  /**
   * Holds the parent's UserApi. Most account-side bindings are built on it, among them EmailStore,
   * UserInteractor, PermissionsInteractor, LoginUseCase, LoginUseCase2, PasswordResetUseCase,
   * RegisterUseCase and PopupsInteractor. How the parent supplies UserApi therefore reaches the
   * sign-in, profile, settings and main screens.
   */
  private Provider<UserApi> favoritesProvider;
  /**
   * Holds the parent's PlayerCache. The PlayerListSource, PlayerLookup, PlayerMetaDataUpdater and
   * RosterPlayerLoader bindings read it, as do the player assets presenter and the
   * FeedUpdateEventNotification injector.
   */
  private Provider<PlayerCache> favoritesApiProvider;
  /**
   * Cached TeamRemovalUseCase made by DomainVoucherFactory. Only the change-favorites presenter
   * and the onboarding set-favorites presenter receive it, so both share one instance.
   */
  private Provider<TeamRemovalUseCase> favoritesStoreProvider;
  /**
   * Cached ChangeFavoriteTeamsPresenter. It is the only input of changeFavoriteTeamsInjector, so
   * every ChangeFavoriteTeamsFragment injected by this component receives this same presenter
   * object.
   */
  private Provider<ChangeFavoriteTeamsPresenter> changeFavoritesPresenterProvider;
  private MembersInjector<ChangeFavoriteTeamsFragment> changeFavoriteTeamsInjector;
  /**
   * Holds a cached AppEventSender, not a current-user source; the CurrentUserProvider type lives
   * in timeProvider. It reaches FeatureGate, TeamPermissionCheck, TasksInteractor, many presenters
   * and the FullScreenAssetFragment injector.
   */
  private Provider<AppEventSender> currentUserProvider;
  /**
   * Parent-backed Gson with no DoubleCheck around it, so every get() asks the parent again and
   * this class never keeps a copy of its own.
   */
  private Provider<Gson> gsonProvider;
  /**
   * Cached StringHolder built from the data module alone. PostCreator, SessionValidator,
   * PhotoUploader, LoginUseCase2, IdentityTokenInteractor and the SSEService injector take it, so
   * it must be assigned before any of them.
   */
  private Provider<StringHolder> apiProvider;
  /**
   * Cached PostCreator built from Gson, StringHolder and Context. FeatureGate, the profile
   * presenter, both post services and UpdateTeamAssetsService depend on it.
   */
  private Provider<PostCreator> accountRepoProvider;
  /**
   * Cached FeatureGate built from Context, AppEventSender and PostCreator. It is passed to many
   * fragment injectors, so those screens share one FeatureGate for the life of the component.
   */
  private Provider<FeatureGate> baseViewModelProvider;
  private Provider<AssetApi> localAppDataProvider;
  /**
   * Holds the cached AssetLoader2, not a session repository. Only the FlatAlbumPresenter made by
   * TeamAlbumsByTypeFactory receives it.
   */
  private Provider<AssetLoader2> sessionRepoProvider;
  /**
   * Cached TeamInteractor from TeamApi and CompositeTeamCache, and one of the most shared
   * bindings. It reaches the album, team feed, roster, team roster, team settings, easy alert, new
   * easy alert, bulk invite, favorite team and event creation presenters, the RosterInviter
   * binding and the FeedSocketMessage injector.
   */
  private Provider<TeamInteractor> teamsUseCaseProvider;
  private Provider<FlatAlbumPresenter> albumsPresenterProvider;
  private MembersInjector<FlatAlbumFragment> albumsDataInjector;
  /**
   * Holds the cached PagedAssetLoader, built from AssetApi only. Only the DateAlbumPresenter
   * receives it.
   */
  private Provider<PagedAssetLoader> albumsRepoProvider;
  private Provider<DateAlbumPresenter> albumsByDatePresenterProvider;
  private MembersInjector<DateAlbumFragment> albumsByDateInjector;
  /**
   * Holds the cached CurrentUserProvider, built from the data module with no inputs. Feed, task,
   * session, schedule and posting bindings read it, and so do several injectors directly, among
   * them SplashActivity, CreateTeamConfirmBFragment and SignInPasswordFragment.
   */
  private Provider<CurrentUserProvider> timeProvider;
  /**
   * Holds the parent's CompositeEventCache. ItemsLoader, EventsLoader, EventDeleter,
   * EventsInteractor and the FeedSocketMessage injector take it.
   */
  private Provider<CompositeEventCache> appDataSourceProvider;
  /**
   * Holds the cached ItemsLoader, whatever the name suggests. Only the TeamAlbumListPresenter
   * receives it.
   */
  private Provider<ItemsLoader> clubsProvider;
  private Provider<TeamAlbumListPresenter> teamAlbumsPresenterProvider;
  private MembersInjector<TeamAlbumListFragment> albumsInjector;
  /**
   * Holds the cached TeamsChangeChecker, built from TeamApi only. It is shared by the create-team
   * CTA presenter and the settings presenter.
   */
  private Provider<TeamsChangeChecker> teamCreationUseCaseProvider;
  private Provider<CreateTeamCtaPresenter> newTeamPresenterProvider;
  private MembersInjector<CreateTeamCtaFragment> createTeamCtaInjector;
  /**
   * Holds a cached SessionValidator built from StringHolder and CurrentUserProvider, not a roster.
   * It reaches many activity injectors, the IntercomNotification and SipFcmListenerService
   * injectors, and the sign-in presenter.
   */
  private Provider<SessionValidator> rosterProvider;
  /**
   * Holds the parent's FeedCache. It is not wrapped in DoubleCheck, so each get() reaches the
   * parent, and it is read by feed, conversation, media, asset and post bindings.
   */
  private Provider<FeedCache> appDataProvider;
  /**
   * Holds the parent's EventApi, not local data. Event reading, writing and live bindings take it,
   * as do the FeedUpdateEventNotification injector and the task attendance binding.
   */
  private Provider<EventApi> localDataProvider;
  /**
   * Holds the parent's MediaCache, not a remote source. Only MediaEditor and MediaLoader take it.
   */
  private Provider<MediaCache> remoteDataProvider;
  private Provider<MediaEditor> domainRepoProvider;
  /**
   * Holds the parent's FeedApi, not preferences. It backs the feed item, like, removal, feed use
   * case, team feed, pending post, live feed and user list bindings.
   */
  private Provider<FeedApi> preferencesProvider;
  private Provider<MediaLoader> sessionProvider;
  /**
   * Cached MediaListPresenter. Both the FullScreenAssetActivity injector and the MediaListFragment
   * injector take it, so the activity and the fragment share one presenter instance.
   */
  private Provider<MediaListPresenter> assetListPresenterProvider;
  private MembersInjector<FullScreenAssetActivity> fullScreenAssetInjector;
  /**
   * Cached TeamListInteractor. The TeamsPresenter, team settings, user permissions and team
   * calendars presenters share it.
   */
  private Provider<TeamListInteractor> teamsRepoProvider;
  private Provider<TeamsPresenter> favoriteTeamsProvider;
  private MembersInjector<TeamsFragment> teamsInjector;
  /**
   * Cached TeamPermissionCheck, built only from AppEventSender. The favorite team presenter, the
   * team roster presenter and TeamsInteractor receive it.
   */
  private Provider<TeamPermissionCheck> teamSearchProvider;
  private Provider<FavoriteTeamPresenter> favoriteTeamsPresenterProvider;
  private MembersInjector<FavoriteTeamFragment> favoriteTeamInjector;
  /**
   * Cached FeedItemInteractor. The feed detail presenter and the FeedSocketMessage injector
   * receive the same instance.
   */
  private Provider<FeedItemInteractor> feedDetailUseCaseProvider;
  private Provider<ConversationApi> teamDataProvider;
  /**
   * These three hold conversation bindings: ConversationDeleter, ConversationMessageLoader and
   * ConversationMessageSender, each built from ConversationApi and FeedCache. The feed detail
   * presenter and the chat presenter each take all three, so both screens share them.
   */
  private Provider<ConversationDeleter> pastEventsProvider;
  private Provider<ConversationMessageLoader> upcomingEventsProvider;
  /**
   * Besides the two presenters, this ConversationMessageSender goes into the
   * NotificationBroadcastReceiver injector, which takes nothing else.
   */
  private Provider<ConversationMessageSender> eventsStateProvider;
  /**
   * The five fields from here through mediaRepoProvider (RemoveFeedItemInteractor, TeamSelection,
   * FeedItemWarningPreferences, TeamDeleter and LikePostInteractor) are passed as a group to the
   * feed detail, my feed, team feed, main feed and task feed presenters. Those five presenters
   * share the same instances.
   */
  private Provider<RemoveFeedItemInteractor> eventsRepoProvider;
  private Provider<TeamSelection> eventsInfoProvider;
  /**
   * Cached FeedItemWarningPreferences with no inputs. Besides the five feed presenters, it also
   * goes to the DeleteFeedItemDialog injector.
   */
  private Provider<FeedItemWarningPreferences> postsRepoProvider;
  private Provider<TeamDeleter> mediaUseCaseProvider;
  private Provider<LikePostInteractor> mediaRepoProvider;
  private Provider<FeedDetailPresenter> feedDetailPresenterProvider;
  private MembersInjector<FeedDetailFragment2> feedDetailInjector;
  /**
   * Cached FeedUseCase built from TeamApi, FeedApi and CompositeTeamCache. Only the my feed
   * presenter receives it.
   */
  private Provider<FeedUseCase> reactionsProvider;
  /**
   * Holds a cached UgcFlowStore, built with no inputs, despite the analytics name. Feed
   * presenters, album, tagging, live tab and posting injectors, and both post services receive it.
   */
  private Provider<UgcFlowStore> analyticsProvider;
  private Provider<MyFeedPresenter> myFeedPresenterProvider;
  private MembersInjector<MyFeedFragment2> myFeedInjector;
  private Provider<PendingPostCache> userDataProvider;
  /**
   * The team-package FeedInteractor, fully qualified because a second FeedInteractor type exists
   * in the interactor package and is held by mainFeedRepoProvider. It takes six inputs and only
   * the team feed presenter receives it.
   */
  private Provider<com.calbetor.android_calbetor.domain.team.FeedInteractor> feedFilterProvider;
  private Provider<TeamFeedPresenter> feedsPresenterProvider;
  private MembersInjector<TeamFeedFragment> feedsInjector;
  /**
   * Cached SipIdStore with no inputs, not a session store. It reaches many bindings and injectors,
   * from the pending post interactor and EventsLoader to the splash, FCM, sign-in and post service
   * injectors.
   */
  private Provider<SipIdStore> sessionStoreProvider;
  /**
   * The interactor-package FeedInteractor, built by ProvidePendingPostInteractorFactory from seven
   * sources. The main feed presenter and the task feed presenter share it.
   */
  private Provider<com.calbetor.android_calbetor.domain.interactor.FeedInteractor>
      mainFeedRepoProvider;
  private Provider<MainFeedPresenter> mainFeedPresenterProvider;
  private Provider<TaskCache> userDataSourceProvider;
  private Provider<TaskStore2> teamDataSourceProvider;
  /**
   * Holds the cached AttendanceUseCase, not a task repository. It is shared by the task feed, team
   * schedule, family schedule, both attendance presenters, the event info presenter and the
   * UpdateEventAttendanceBroadcastReceiver injector.
   */
  private Provider<AttendanceUseCase> tasksRepoProvider;
  /**
   * Cached TasksInteractor. The task feed presenter and the FeedUpdateEventNotification injector
   * receive the same instance.
   */
  private Provider<TasksInteractor> taskUseCaseProvider;
  /**
   * Holds the parent's LeagueApi, not event data.
   */
  private Provider<LeagueApi> eventDataProvider;
  /**
   * The five fields from here through permissionsProvider are task-side bindings fed to the task
   * feed presenter: TaskSubmitInteractor, TaskCompleteInteractor, TaskCompleter, TaskUseCase and
   * EmailStore. The names inviteUseCase, inviteRepo, notifications and liveEvents do not describe
   * these types.
   */
  private Provider<TaskSubmitInteractor> inviteUseCaseProvider;
  private Provider<TaskCompleteInteractor> inviteRepoProvider;
  private Provider<TaskCompleter> notificationsProvider;
  private Provider<TaskUseCase> liveEventsProvider;
  /**
   * Holds the cached EmailStore, built from UserApi. Besides the task feed, it reaches the create
   * password, create account, profile, set favorites, add leagues, sign-in and red zone code and
   * the ListItemCreateRosterInvite injector.
   */
  private Provider<EmailStore> permissionsProvider;
  private Provider<TaskFeedPresenter> taskFeedPresenterProvider;
  private MembersInjector<TaskMainFeedFragment2> taskMainFeedInjector;
  /**
   * Injector for BaseFeedFragment2. It takes only FeatureGate, unlike the concrete feed fragments'
   * injectors, which also take presenters.
   */
  private MembersInjector<BaseFeedFragment2> baseFeedInjector;
  private MembersInjector<MainFeedFragment2> mainFeedInjector;
  /**
   * Holds the cached SmartTeamInteractor. The team invite, email detail, full attendance, snacks,
   * event info, asset detail, simple posting and edit event post presenters receive it.
   */
  private Provider<SmartTeamInteractor> bulkInvitesRepoProvider;
  private Provider<TeamInvitePresenter> teamInvitesPresenterProvider;
  private MembersInjector<DeepLinkBulkInvitesActivity> deepLinkBulkInvitesInjector;
  /**
   * Cached RosterAdder from DomainPaymentFactory. It is shared by the bulk invites, invites sent,
   * team roster and player card presenters.
   */
  private Provider<RosterAdder> rosterUseCaseProvider;
  /**
   * Cached RosterRemover from DomainCouponFactory. Only the bulk invites and invites sent
   * presenters receive it.
   */
  private Provider<RosterRemover> rosterRepoProvider;
  private Provider<BulkInvitesPresenter> bulkInvitesPresenterProvider;
  private MembersInjector<BulkInvitesFragment> bulkInvitesInjector;
  private Provider<TeamCreator> createTeamUseCaseProvider;
  private Provider<TeamRoleCache> teamsApiProvider;
  private Provider<TeamRoleInteractor> teamRepoProvider;
  /**
   * Holds a cached LocationPermissionPreferences from DomainRouteFactory, not a clock. It goes to
   * the create team input presenter and to the EventInfoFragment injector.
   */
  private Provider<LocationPermissionPreferences> clockProvider;
  private Provider<SetupOptionsGateway> userRepoProvider;
  /**
   * Holds a cached TimeZoneResolver built from Context by ProvideAndroidResourceProviderFactory.
   * Only the create team input presenter receives it.
   */
  private Provider<TimeZoneResolver> userProfileProvider;
  private Provider<CreateTeamInputPresenter> createTeamPresenterProvider;
  private Provider<CreateTeamOnlyMandatoryPresenter> mandatoryFieldsPresenterProvider;
  private MembersInjector<CreateTeamOnlyMandatoryFieldsFragment> mandatoryFieldsInjector;
  /**
   * Holds the parent's PlayerApi, not an app session.
   */
  private Provider<PlayerApi> appSessionProvider;
  private MembersInjector<FeedUpdateEventNotification> pushEventsInjector;
  private MembersInjector<UpdateEventAttendanceBroadcastReceiver> attendanceReceiverInjector;
  private MembersInjector<NotificationBroadcastReceiver> notificationReceiverInjector;
  /**
   * Holds the cached EventsLoader, not a session token. It is shared by the family schedule
   * navigation, family schedule, asset detail, simple posting, edit event post and event picker
   * presenters.
   */
  private Provider<EventsLoader> sessionTokenProvider;
  /**
   * Holds the parent's TeamCache. Only TeamFavoriteInteractor and StandaloneTeamInteractor take
   * it.
   */
  private Provider<TeamCache> scheduleApiProvider;
  private Provider<TeamFavoriteInteractor> scheduleUseCaseProvider;
  private Provider<StandaloneTeamInteractor> teamSelectionUseCaseProvider;
  private Provider<NotificationsInteractor> familyScheduleUseCaseProvider;
  private Provider<ScheduleNavigationPresenter> familySchedulePresenterProvider;
  private MembersInjector<ScheduleNavigationFragment> scheduleNavigationInjector;
  /**
   * Cached PlayerListSource from PlayerApi and PlayerCache. CacheManager, the onboarding loading
   * presenter and the main presenter receive it.
   */
  private Provider<PlayerListSource> playersProvider;
  private Provider<Cache> httpCacheProvider;
  /**
   * Cached RefreshCacheStore with no inputs. Only CacheManager receives it.
   */
  private Provider<RefreshCacheStore> appConfigProvider;
  private Provider<SipDatabaseHelper> sessionDataProvider;
  /**
   * Holds the cached CacheManager, not a sign-in use case. It reaches the
   * CreateTeamConfirmBFragment, AppService, SplashActivity and SettingsFragment injectors and the
   * set favorites and main presenters.
   */
  private Provider<CacheManager> signInUseCaseProvider;
  private MembersInjector<CreateTeamConfirmBFragment> createTeamConfirmInjector;
  private Provider<CustomLocationCreationPresenter> createLocationPresenterProvider;
  private MembersInjector<CustomLocationCreationFragment> customLocationInjector;
  /**
   * EventTracker injector built from the CompositeTeamCache wrapper alone.
   */
  private MembersInjector<EventTracker> domainInjector;
  private Provider<TeamSelectionPresenter> teamSelectionPresenterProvider;
  private MembersInjector<TeamSelectionActivity> teamSelectionInjector;
  /**
   * Injector for the SipApplication itself. Its only source is the okhttp Cache wrapper.
   */
  private MembersInjector<SipApplication> sipApplicationInjector;
  /**
   * The next three are player bindings: Unlink, OpenInviteAccepter and TeamMembershipChanger (the
   * last from DomainSeatFactory). The edit open invite presenter takes all three, and the player
   * card presenter also takes TeamMembershipChanger.
   */
  private Provider<Unlink> playerDetailsProvider;
  private Provider<OpenInviteAccepter> playerUpdateProvider;
  private Provider<TeamMembershipChanger> playerContactsProvider;
  private Provider<EditOpenInvitePresenter> editOpenInvitePresenterProvider;
  private MembersInjector<EditOpenInviteFragment> editOpenInviteInjector;
  /**
   * Holds the cached PlayerLookup, built from PlayerCache, not a permissions object. It is shared
   * by the roster, player card, full attendance, event info and attendance notes presenters and by
   * the EditSnacksFragment and EventInfoFragment injectors.
   */
  private Provider<PlayerLookup> playerPermissionsProvider;
  private Provider<EditTeamRosterPresenter> rosterPresenterProvider;
  private MembersInjector<EditTeamRosterFragment> editTeamRosterInjector;
  /**
   * Holds the cached PhotoUploader, built from StringHolder. The player settings and player card
   * presenters share it.
   */
  private Provider<PhotoUploader> playerValidationProvider;
  /**
   * Cached PlayerMetaDataUpdater. The player settings presenter and the phone selection
   * PhoneEditor share this instance.
   */
  private Provider<PlayerMetaDataUpdater> playerPhonesProvider;
  private Provider<Link> playerSettingsProvider;
  private Provider<PlayerSettingsPresenter> playerSettingsPresenterProvider;
  private MembersInjector<PlayerSettingsFragment> playerSettingsInjector;
  /**
   * Holds the parent's DigitalPassesCache. Only DigitalPassesInteractor takes it.
   */
  private Provider<DigitalPassesCache> digitalPassApiProvider;
  private Provider<DigitalPassesInteractor> digitalPassesProvider;
  /**
   * Holds a cached SortPreferenceGateway with no inputs, not a digital pass helper. Only the
   * digital passes presenter receives it.
   */
  private Provider<SortPreferenceGateway> digitalPassHelperProvider;
  private Provider<DigitalPassesPresenter> digitalPassesPresenterProvider;
  private MembersInjector<DigitalPassesActivity> digitalPassesInjector;
  private Provider<SelectEventOccurrencePresenter> eventOccurrencePresenterProvider;
  private MembersInjector<SelectEventOccurrenceFragment> selectOccurrenceInjector;
  private Provider<OpponentAdder> createOpponentUseCaseProvider;
  private Provider<CreateOpponentPresenter> createOpponentPresenterProvider;
  private MembersInjector<CreateOpponentFragment> createOpponentInjector;
  private Provider<OpponentInteractor> opponentsUseCaseProvider;
  private Provider<SelectOpponentPresenter> selectOpponentPresenterProvider;
  private MembersInjector<SelectOpponentFragment> selectOpponentInjector;
  private Provider<CalendarSyncPresenter> calendarSyncPresenterProvider;
  private MembersInjector<CalendarSyncFragment> calendarSyncInjector;
  /**
   * Holds the cached OnBoardingPreferences, built with no inputs. It is shared by the invites
   * sent, optional fields, add teammates, sign-in, intro and red zone presenters and by the
   * CreateTeamActivity, SplashActivity and IntroSlideShowActivity injectors.
   */
  private Provider<OnBoardingPreferences> appStateProvider;
  private Provider<TeammatesInvitedPresenter> invitesSentPresenterProvider;
  private MembersInjector<TeammatesInvitedFragment> teammatesInvitedInjector;
  private MembersInjector<CreateTeamActivity> createTeamInjector;
  private Provider<CreateTeamOptionalPresenter> optionalFieldsPresenterProvider;
  /**
   * Holds the parent's EventCache from the cache package. It is a different type from the cache3
   * EventCache held by accountApiProvider.
   */
  private Provider<EventCache> teamApiProvider;
  private Provider<TeamSettingsUpdater> teamMembersProvider;
  private Provider<TeamLeaver> contactsProvider;
  private Provider<TeamSettingsPresenter> teamSettingsPresenterProvider;
  private MembersInjector<TeamSettingsFragment> teamSettingsInjector;
  /**
   * Holds a cached CredentialStore from DomainTripFactory, not a locale. LoginUseCase2 and
   * LoginUseCase both take it.
   */
  private Provider<CredentialStore> localeProvider;
  /**
   * Holds a cached SessionStore from DomainSearchFactory, not a time zone. LoginUseCase2,
   * LoginUseCase and the create account presenter take it.
   */
  private Provider<SessionStore> timeZoneProvider;
  private Provider<LoginUseCase2> authProvider;
  private Provider<CreatePasswordPresenter> createPasswordPresenterProvider;
  private MembersInjector<CreatePasswordFragment> createPasswordInjector;
  /**
   * Holds a cached IntroTourPreferences from DomainCityFactory. The IntroTourActivity and
   * SplashActivity injectors and both sign-in presenters share it.
   */
  private Provider<IntroTourPreferences> splashProvider;
  private MembersInjector<IntroTourActivity> introTourInjector;
  private MembersInjector<IntercomNotification> introInjector;
  private MembersInjector<AuthenticatedActivity> baseInjector;
  /**
   * Holds a cached NotificationsSoundPreferences. The SipFcmListenerService injector and the
   * notification preference presenter share it.
   */
  private Provider<NotificationsSoundPreferences> fcmProvider;
  private MembersInjector<SipFcmListenerService> fcmListenerInjector;
  private MembersInjector<CreateTeamOptionalFragment> createTeamOptionalInjector;
  private MembersInjector<CreateTeamFragment> createTeamFragmentInjector;
  /**
   * Cached GetTeamWithRoles. Only the add teammates presenter receives it.
   */
  private Provider<GetTeamWithRoles> addTeammatesRepoProvider;
  private Provider<RosterInviter> addTeammatesProvider;
  private Provider<AddTeammatesPresenter> addTeammatesPresenterProvider;
  private MembersInjector<AddTeammatesFragment> addTeammatesInjector;
  /**
   * Holds a cached RosterSubmitter built from UserApi and EmailStore. Only the create account
   * presenter receives it.
   */
  private Provider<RosterSubmitter> createAccountUseCaseProvider;
  private Provider<CreateAccountPresenter> createAccountPresenterProvider;
  private MembersInjector<CreateAccountFragment> createAccountInjector;
  /**
   * Holds the parent's cache3 EventCache, fully qualified to tell it from the cache-package
   * EventCache. Only the DataSocketMessage injector uses it.
   */
  private Provider<com.calbetor.android_calbetor.data.cache3.EventCache>
      accountApiProvider;
  private MembersInjector<DataSocketMessage> searchInjector;
  /**
   * Cached AssetLoader from the domain.assets package. A different AssetLoader type from the
   * player package is held by playerStatsProvider, so the two must not be swapped.
   */
  private Provider<com.calbetor.android_calbetor.domain.assets.AssetLoader> gamesProvider;
  private Provider<LiveEventsFetcher> matchesProvider;
  private MembersInjector<CommentSocketMessage> searchResultsInjector;
  /**
   * Parent-backed ConfirmApi and MembershipApi (this field and the next). Both feed
   * SyncTeamsUseCase and FcmTokenInteractor.
   */
  private Provider<ConfirmApi> localSettingsProvider;
  private Provider<MembershipApi> localStoreProvider;
  private Provider<SyncTeamsUseCase> cacheStoreProvider;
  private MembersInjector<AppService> appServiceInjector;
  /**
   * Holds a cached LaunchedStore with no inputs. Only the SplashActivity injector uses it.
   */
  private Provider<LaunchedStore> connectivityProvider;
  private MembersInjector<SplashActivity> splashInjector;
  /**
   * The next three are the event detail bindings: EventDataFetcher, EventSettingsUpdater and
   * EventDeleter.
   */
  private Provider<EventDataFetcher> eventDetailsProvider;
  /**
   * Holds the EventSettingsUpdater made by ProvideEventFetcherFactory. The event detail, team
   * schedule and family schedule presenters share it.
   */
  private Provider<EventSettingsUpdater> eventSourceProvider;
  private Provider<EventDeleter> eventStoreProvider;
  private Provider<EventDetailPresenter> eventDetailPresenterProvider;
  private MembersInjector<EventDetailActivity> eventDetailInjector;
  private Provider<TeamMessagePresenter> easyAlertsPresenterProvider;
  private MembersInjector<TeamMessageActivity> teamMessageInjector;
  private Provider<TeamRosterPresenter> teamRosterPresenterProvider;
  private MembersInjector<TeamRosterFragment> teamRosterInjector;
  /**
   * Cached UserInteractor built from UserApi and EmailStore. The profile, notification preference
   * and onboarding loading presenters share it.
   */
  private Provider<UserInteractor> profileUseCaseProvider;
  private Provider<ContentActionInteractor> profileRepoProvider;
  private Provider<LogoutInteractor> profileSaveProvider;
  private Provider<ProfilePresenter> profilePresenterProvider;
  private MembersInjector<ProfileFragment> profileInjector;
  /**
   * Holds a cached RatingPrompt with no inputs, not a chat repository. The chat presenter, the
   * ConversationFragment and SimplePostingFragment injectors and the main presenter share it.
   */
  private Provider<RatingPrompt> chatRepoProvider;
  private Provider<ConversationPresenter> chatPresenterProvider;
  private MembersInjector<ConversationFragment> conversationInjector;
  private Provider<EmailInteractor> inboxEmailsProvider;
  private Provider<EmailInboxPresenter> emailInboxPresenterProvider;
  private MembersInjector<EmailInboxFragment> emailInboxInjector;
  private Provider<EmailMessageInteractor> sentEmailsProvider;
  private Provider<EmailSentPresenter> emailSentPresenterProvider;
  private MembersInjector<EmailSentFragment> emailSentInjector;
  /**
   * Holds a cached GetTeamInfo built from TeamApi. Only the standings presenter receives it.
   */
  private Provider<GetTeamInfo> standingsProvider;
  private Provider<TeamStandingsPresenter> standingsPresenterProvider;
  private MembersInjector<TeamStandingsFragment> teamStandingsInjector;
  private Provider<EventsInteractor> teamScheduleUseCaseProvider;
  private Provider<TeamSchedulePresenter> teamSchedulePresenterProvider;
  private MembersInjector<TeamScheduleFragment> teamScheduleInjector;
  private Provider<FamilySchedulePresenter> schedulePresenterProvider;
  private MembersInjector<ScheduleFragment> scheduleInjector;
  /**
   * Cached PlayerHistoryLoader and player-package AssetLoader (this field and the next), both
   * built from PlayerApi. Only the player card presenter receives them.
   */
  private Provider<PlayerHistoryLoader> playerCardProvider;
  private Provider<com.calbetor.android_calbetor.domain.interactor.player.AssetLoader>
      playerStatsProvider;
  /**
   * Holds the parent's FaAccountApi. It is the root of every family binding here and of
   * FamilyAccountsLoader.
   */
  private Provider<FaAccountApi> familyDataProvider;
  private Provider<FamilyGroupsLoader> familyMembersProvider;
  /**
   * Cached FamilyAdminCheck with no inputs. It is shared by the player card presenter, the
   * settings presenter and PopupsInteractor.
   */
  private Provider<FamilyAdminCheck> familyRolesProvider;
  private Provider<FamilyAccountAction> familyInvitesProvider;
  private Provider<FamilyMembersLoader> familyUpdateProvider;
  private Provider<FlippeablePlayerCardPresenter> flipCardsPresenterProvider;
  private MembersInjector<FlippeablePlayerCardFragment> flipCardsInjector;
  private Provider<EmailDetailPresenter> easyAlertDetailPresenterProvider;
  private MembersInjector<EmailDetailFragment> easyAlertDetailInjector;
  private MembersInjector<EventAlbumsFragment> eventDetailBaseInjector;
  private MembersInjector<PlayerAlbumsFragment> playerAssetsBaseInjector;
  private Provider<EmailSender> sendEasyAlertUseCaseProvider;
  private Provider<SendEasyAlertPresenter> newEasyAlertPresenterProvider;
  private MembersInjector<SendEasyAlertFragment> newEasyAlertInjector;
  private MembersInjector<TeamPlayersPickerFragment> playerPickerInjector;
  /**
   * Holds the FullAttendanceView made by AttendanceNotesFactory2. The AttendanceNotesPresenter for
   * the add-note activity is a separate binding held in attendancePresenterProvider.
   */
  private Provider<FullAttendanceView> attendanceNotesPresenterProvider;
  private MembersInjector<FullAttendanceFragment> fullAttendanceInjector;
  private Provider<TaskUpdater> snacksRepoProvider;
  private Provider<EditSnacksPresenter> snacksPresenterProvider;
  private MembersInjector<EditSnacksFragment> editSnacksInjector;
  private Provider<LiveFeedSetter> liveEventsRepoProvider;
  private Provider<EventRemover> liveRepoProvider;
  private Provider<EventScoreFetcher> liveProvider;
  /**
   * Holds the LiveFeedActions made by LiveEventFactory. Only the live tab injector receives it.
   */
  private Provider<LiveFeedActions> liveTabPresenterProvider;
  /**
   * Typed as a MembersInjector for EventLiveTabFragment and filled from
   * EventLiveTabFragment_Factory.create, so that call has to return a MembersInjector. The inject
   * method uses it like every other injector.
   */
  private MembersInjector<EventLiveTabFragment> liveTabInjector;
  private Provider<EventUpdater> replyRepoProvider;
  private Provider<ReplyCommentPresenter> replyPresenterProvider;
  private MembersInjector<ReplyCommentFragment> replyInjector;
  /**
   * Holds the cached TaskStatusUpdater built from EventApi. Only the event info presenter receives
   * it.
   */
  private Provider<TaskStatusUpdater> infoRepoProvider;
  private Provider<ReservationApi> eventsStoreProvider;
  /**
   * Cached VenueLocationInteractor built from ReservationApi. The event info presenter and the
   * FlippeablePlayerCardBackFragment injector share it.
   */
  private Provider<VenueLocationInteractor> infoUseCaseProvider;
  private Provider<EventInfoPresenter> infoPresenterProvider;
  private Provider<ReportInteractor> infoDataProvider;
  /**
   * Holds the SnacksPresenter made by EventDetailInfoFactory from ReportInteractor. The
   * EventInfoFragment injector receives it next to the event info presenter.
   */
  private Provider<SnacksPresenter> infoDataPresenterProvider;
  private MembersInjector<EventInfoFragment> eventInfoInjector;
  /**
   * Holds a cached PermissionsInteractor built from UserApi. The settings, onboarding loading,
   * main and red zone presenters share it.
   */
  private Provider<PermissionsInteractor> userSettingsProvider;
  private Provider<DpPermissionChecker> settingsRepoProvider;
  private Provider<SettingsPresenter> settingsPresenterProvider;
  private MembersInjector<SettingsFragment> settingsInjector;
  private Provider<PasswordResetUseCase> passwordProvider;
  private Provider<ForgotPasswordPresenter> forgotPresenterProvider;
  private MembersInjector<ForgotPasswordFragment> forgotPasswordInjector;
  /**
   * Holds the cached LeagueListInteractor built from LeagueApi, not a reset repository. The set
   * favorites and add leagues presenters share it.
   */
  private Provider<LeagueListInteractor> resetRepoProvider;
  private Provider<OnBoardingSetFavoritesPresenter> setFavoritesPresenterProvider;
  private MembersInjector<OnBoardingSetFavoritesFragment> setFavoritesInjector;
  private Provider<AssetTagger> assetsProvider;
  private Provider<AssetUpdater> assetsCacheProvider;
  private Provider<FullScreenAssetPresenter> assetDetailPresenterProvider;
  private MembersInjector<FullScreenAssetFragment> assetDetailInjector;
  /**
   * Holds a cached EmailVerifyUseCase built from UserApi, not photos. Only the notification
   * preference presenter receives it.
   */
  private Provider<EmailVerifyUseCase> photosProvider;
  private Provider<NotificationPreferencePresenter> preferencesPresenterProvider;
  private MembersInjector<NotificationPreferenceFragment> preferencesInjector;
  private Provider<GetTeamsWithRoster> notificationsRepoProvider;
  private Provider<GetUserActiveTeams> notificationsStoreProvider;
  /**
   * Holds a cached AdminFlagSetter from DomainAccountFactory. Its only consumer is
   * FamilyAccountsLoader.
   */
  private Provider<AdminFlagSetter> clockUtilProvider;
  /**
   * Holds the cached FamilyAccountsLoader, not a network source. The onboarding loading, main and
   * invite family presenters share it.
   */
  private Provider<FamilyAccountsLoader> networkProvider;
  /**
   * Cached FcmRegistrationStore and FcmTokenInteractor (this field and the next). Both go to the
   * main presenter and the SipInstanceIDListenerService injector, and the token interactor also
   * goes to the onboarding loading presenter.
   */
  private Provider<FcmRegistrationStore> analyticsStoreProvider;
  private Provider<FcmTokenInteractor> loginRepoProvider;
  private Provider<ConfigApi> profileDataProvider;
  /**
   * Holds a cached FlagWriter from SwrveConfigFactory. VideoSettings and the main presenter take
   * it, while the matching FlagReader sits in swrveSourceProvider.
   */
  private Provider<FlagWriter> swrveProvider;
  /**
   * Holds a cached VideoSettings built from ConfigApi and FlagWriter. The onboarding loading and
   * main presenters share it.
   */
  private Provider<VideoSettings> swrveUseCaseProvider;
  private Provider<FamilyInvitesFtueStore> onBoardingProvider;
  /**
   * The two settings holders here are NeedsTeamCreationPreferences and RedZonePreferences (this
   * field and the next). Both go to the onboarding loading and intro presenters.
   */
  private Provider<NeedsTeamCreationPreferences> introSlidesProvider;
  private Provider<RedZonePreferences> introStateProvider;
  private Provider<OnBoardingLoadingPresenter> onBoardingLoadingPresenterProvider;
  private MembersInjector<OnBoardingLoadingFragment> onBoardingLoadingInjector;
  /**
   * Cached TaskStartInteractor and TaskVerifyInteractor (this field and the next), both from
   * LeagueApi. Only the add leagues presenter receives them.
   */
  private Provider<TaskStartInteractor> leagueSearchProvider;
  private Provider<TaskVerifyInteractor> addLeagueProvider;
  private Provider<AddLeaguesPresenter> addLeaguesPresenterProvider;
  private MembersInjector<AddLeaguesFragment> addLeaguesInjector;
  private Provider<AssetDataConverter> assetUploadProvider;
  private Provider<AssetDataSaver> assetTaggingProvider;
  /**
   * Cached RosterPlayerLoader built from PlayerCache. Only the simple posting presenter receives
   * it.
   */
  private Provider<RosterPlayerLoader> taggablePlayersProvider;
  private Provider<PostingPresenter> simplePostingPresenterProvider;
  private MembersInjector<SimplePostingFragment> simplePostingInjector;
  private Provider<SelectTeamsPresenter> selectTeamsPresenterProvider;
  private MembersInjector<SelectTeamsFragment> selectTeamsInjector;
  private Provider<MetaEventSaver> createEventUseCaseProvider;
  private Provider<EventCreationPresenter> eventCreationPresenterProvider;
  private MembersInjector<EventCreationFragment> eventCreationInjector;
  private Provider<LocationInteractor> locationsProvider;
  private Provider<CreateLocationPresenter> selectLocationPresenterProvider;
  private MembersInjector<SelectLocationFragment> selectLocationInjector;
  private MembersInjector<MediaListFragment> mediaListInjector;
  private MembersInjector<AttachImageFragment> baseViewInjector;
  /**
   * Holds a cached UserListInteractor built from FeedApi. Only the hi-five list presenter receives
   * it.
   */
  private Provider<UserListInteractor> hiFivesProvider;
  private Provider<HiFiveListPresenter> hiFivePresenterProvider;
  private MembersInjector<HiFiveListFragment> hiFiveListInjector;
  private Provider<EditEventPostPresenter> editEventPostPresenterProvider;
  private MembersInjector<EditEventPostFragment> editEventPostInjector;
  private Provider<LiveEventPublisher> livePostProvider;
  private Provider<ShareArticle> articlesProvider;
  private MembersInjector<PostLiveEventService> postLiveEventInjector;
  private MembersInjector<PostArticlesService> postArticlesInjector;
  /**
   * Holds the parent's PopupCache, not a config API.
   */
  private Provider<PopupCache> configApiProvider;
  private Provider<PopupsInteractor> userConfigProvider;
  /**
   * Holds a cached WhatsNewGate with no inputs. The main and sign-in presenters share it.
   */
  private Provider<WhatsNewGate> sessionSettingsProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainInjector;
  /**
   * Holds a cached FlagReader with no inputs. Only the MediaPickerFragment injector uses it.
   */
  private Provider<FlagReader> swrveSourceProvider;
  private MembersInjector<MediaPickerFragment> mediaPickerInjector;
  /**
   * Holds a cached TeamViewedChecker with no inputs. Only the TeamInvitesFragment injector uses
   * it.
   */
  private Provider<TeamViewedChecker> clientInfoProvider;
  private MembersInjector<TeamInvitesFragment> teamInviteFragmentInjector;
  private Provider<TeamUpdater> storageProvider;
  private MembersInjector<UpdateTeamAssetsService> updateTeamAssetsInjector;
  private MembersInjector<FeedSocketMessage> domainSearchInjector;
  private Provider<UserPermissionsPresenter> permissionsPresenterProvider;
  private MembersInjector<UserPermissionsFragment> userPermissionsInjector;
  /**
   * Holds the parent's OrderApi. It backs both magic link interactors and IdentityTokenInteractor.
   */
  private Provider<OrderApi> tokenStoreProvider;
  private Provider<MagicLinkConfirmInteractor> signInTokenProvider;
  private Provider<IdentityTokenInteractor> signInSessionProvider;
  private Provider<SignInPresenter> signInPresenterProvider;
  private MembersInjector<SignInActivity> signInInjector;
  /**
   * Holds a cached SipIdLookupUseCase built from UserApi. The sign-in fragment presenter and the
   * invite family presenter share it.
   */
  private Provider<SipIdLookupUseCase> accountEmailProvider;
  private Provider<OpenInviteInteractor> magicLinkProvider;
  /**
   * Holds the LoginResultListener made by SignInFactory. SignInFragment receives it through its
   * injector.
   */
  private Provider<LoginResultListener> signInFragmentPresenterProvider;
  private MembersInjector<SignInFragment> signInFragmentInjector;
  private Provider<LoginUseCase> passwordSignInProvider;
  private Provider<MagicLinkRequestInteractor> signInResultProvider;
  private Provider<SignInPasswordPresenter> signInPasswordPresenterProvider;
  private MembersInjector<SignInPasswordFragment> signInPasswordInjector;
  private Provider<SignInMagicLinkPresenter> magicLinkPresenterProvider;
  private MembersInjector<SignInMagicLinkFragment> magicLinkInjector;
  private MembersInjector<SSEService> sseInjector;
  private MembersInjector<AlbumFragment> albumInjector;
  /**
   * Holds a cached EventFilter with no inputs. Only the event picker presenter receives it.
   */
  private Provider<EventFilter> eventsPickerProvider;
  private Provider<EventPickerPresenter> eventPickerPresenterProvider;
  private MembersInjector<EventPickerFragment> eventPickerInjector;
  /**
   * Cached AssetFetcher built from AssetApi. It is shared by the album filter, player assets, game
   * albums and event assets presenters.
   */
  private Provider<AssetFetcher> assetsRepoProvider;
  private Provider<AlbumFilterPresenter> albumFilterDatePresenterProvider;
  private MembersInjector<AlbumFilterDateFragment> albumFilterDateInjector;
  private Provider<PlayerAssetsView> playerAssetsPresenterProvider;
  private MembersInjector<PlayerAssetsFragment> playerAssetsInjector;
  private Provider<GameAlbumsView> gameAssetsPresenterProvider;
  private MembersInjector<GameAlbumsFragment> gameAssetsInjector;
  private Provider<EventAssetsContract> albumsGridPresenterProvider;
  private MembersInjector<EventAssetsFragment> albumsGridInjector;
  /**
   * Injector for TeamArticlePoster from the team package. Its only source is UgcFlowStore.
   */
  private MembersInjector<TeamArticlePoster> teamAnalyticsInjector;
  private MembersInjector<EditMediaListFragment> editMediaListInjector;
  private MembersInjector<FullScreenTaggingMediaFragment> fullScreenTaggingInjector;
  /**
   * Holds a cached InvitationSender from DomainLocationFactory. Only the invite family presenter
   * receives it.
   */
  private Provider<InvitationSender> familyRepoProvider;
  private Provider<InviteFamilyPresenter> inviteFamilyPresenterProvider;
  private MembersInjector<InviteFamilyFragment> inviteFamilyInjector;
  private Provider<IntroPresenter> introPresenterProvider;
  private MembersInjector<IntroSlideShowActivity> introSlideShowInjector;
  private MembersInjector<SipInstanceIDListenerService> instanceIdInjector;
  private Provider<AttendanceNotesPresenter> attendancePresenterProvider;
  private MembersInjector<AttendanceAddNoteActivity> attendanceAddNoteInjector;
  /**
   * Holds a cached RegisterUseCase from DomainBaggageFactory, built from UserApi. Only the
   * check-for-email presenter receives it.
   */
  private Provider<RegisterUseCase> passwordRepoProvider;
  private Provider<CheckForEmailPresenter> checkEmailPresenterProvider;
  private MembersInjector<CheckForEmailActivity> checkEmailInjector;
  private MembersInjector<TeamInviteActivity> teamInviteActivityInjector;
  /**
   * Holds a cached CreateTeamInteractor from DomainFareFactory, built from UserApi. Only the reset
   * password presenter receives it.
   */
  private Provider<CreateTeamInteractor> resetPasswordUseCaseProvider;
  private Provider<ResetPasswordPresenter> resetPresenterProvider;
  private MembersInjector<ResetPasswordFragment> resetPasswordInjector;
  private Provider<RedZonePresenter> redZonePresenterProvider;
  private MembersInjector<RedZoneActivity> redZoneInjector;
  private MembersInjector<DeleteFeedItemDialog> dialogInjector;
  private Provider<TeamCalendarsPresenter> teamCalendarsPresenterProvider;
  private MembersInjector<TeamCalendarsActivity> teamCalendarsInjector;
  private Provider<TeamsInteractor> digitalPassTeamsProvider;
  private Provider<DigitalPassTeamSelectView> digitalPassSelectTeamPresenterProvider;
  private MembersInjector<DigitalPassSelectTeamActivity> digitalPassSelectTeamInjector;
  /**
   * Holds a cached ChangePasswordUseCase from DomainTicketFactory. Only the presenter for
   * ReSendSTInviteActivity receives it.
   */
  private Provider<ChangePasswordUseCase> resendInvitesUseCaseProvider;
  private Provider<ReSendSTInvitePresenter> resendInvitesPresenterProvider;
  private MembersInjector<ReSendSTInviteActivity> resendInviteInjector;
  private MembersInjector<ListItemCreateRosterInvite> rosterInviteInjector;
  /**
   * Holds the PhoneEditor made by CreatePhoneFactory. Only the PhoneSelectionFragment injector
   * uses it.
   */
  private Provider<PhoneEditor> phoneSelectionPresenterProvider;
  private MembersInjector<PhoneSelectionFragment> phoneSelectionInjector;
  /**
   * Holds a cached ResendVerificationUseCase from DomainProfileFactory. Only the updates schedule
   * presenter receives it.
   */
  private Provider<ResendVerificationUseCase> scheduleUpdatesProvider;
  private Provider<UpdatesSchedulePresenter> updatesSchedulePresenterProvider;
  private MembersInjector<UpdatesScheduleFragment> updatesScheduleInjector;
  /**
   * The last field assigned during construction, in the final line of initialize4.
   */
  private MembersInjector<FlippeablePlayerCardBackFragment> flipCardBackInjector;

  /**
   * Reached only from Builder.build(), which has already checked the parent. The four steps run in
   * this order because each one reads fields that earlier steps assigned.
   */
  private DaggerAppComponent(Builder builder) {
    // Active only when the runtime has assertions enabled. On the one call path, build() passes
    // its own Builder, so the check never fails there.
    assert builder != null;
    // Assigns the Context, TeamApi, UserApi and cache wrappers that every later step reads, so it
    // must come first.
    initialize(builder);
    // Reads fields from the first step, for example tasksRepoProvider for the attendance receiver
    // and eventsStateProvider for the notification receiver.
    initialize2(builder);
    // Reads fields from both earlier steps, for example eventDetailsProvider and
    // teamRosterPresenterProvider from initialize2, and rosterUseCaseProvider from initialize.
    initialize3(builder);
    // Reads fields from all three earlier steps, such as familyDataProvider and
    // swrveUseCaseProvider from initialize3, so it must run last.
    initialize4(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to get one. The new Builder has no
   * parent and no modules until they are set or until build() supplies the modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * First wiring step, covering favorites, albums, media, feeds, tasks, invites and team creation.
   * Each create call reads its provider arguments from fields at that moment. If a field were
   * still null when passed, the new binding would hold null instead of the provider, which is why
   * every field here sits below the lines that assign its inputs.
   */
  private void initialize(final Builder builder) {
    // Assigned before anything else because most presenter factories below take it.
    this.contextProvider =
        new Factory() {
          // Read once when this wrapper is created inside initialize. build() has already thrown
          // if the parent was missing, so the field is non-null for the wrapper's lifetime.
          private final ApplicationComponent appComponent = builder.appComponent;

          // Calls appComponent.context() on every request and keeps nothing, so each consumer gets
          // whatever the parent returns at that moment.
          public Context instance() {
            // The parent's return value goes to Preconditions.checkNotNull together with a
            // message stating that this component method may not return null. Every parent-backed
            // provider in this class uses the same message.
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }

          // The Factory is used without a type argument, so get() is declared to return Object. It
          // forwards to the typed instance(), and the assignment to Provider<Context> lets callers
          // read the result as a Context.
          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's teamApi(). Like the other parent-backed providers, it goes through no
    // caching wrapper in this class.
    this.dataStoreProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          // Example: two get() calls on dataStoreProvider make two calls to
          // appComponent.teamApi(). Whether both return the same TeamApi depends only on the
          // parent.
          public TeamApi instance() {
            return Preconditions.checkNotNull(
                appComponent.teamApi(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's compositeTeamCache(). Must be assigned before eventInfoProvider, which is
    // the first binding built from it.
    this.appApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          // Example: if the parent's compositeTeamCache() returns null, this get() throws
          // NullPointerException with the non-@Nullable message instead of passing null to a
          // consumer.
          public CompositeTeamCache instance() {
            return Preconditions.checkNotNull(
                appComponent.compositeTeamCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // DoubleCheck calls the wrapped factory on the first get() only and returns that same
    // GetAllTeams afterwards. Its locking also keeps concurrent first calls from building two
    // instances.
    this.eventInfoProvider =
        DoubleCheck.provider(
            ProvideGetAllTeamsFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider));

    // Wraps the parent's userApi(). It is passed to many data-module factories across the four
    // steps: favorites store, task use case, permissions, auth, profile and password bindings.
    this.favoritesProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public UserApi instance() {
            return Preconditions.checkNotNull(
                appComponent.userApi(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's playerCache(). Needed by favoritesStoreProvider, sessionRepoProvider,
    // playersProvider and several player bindings later on.
    this.favoritesApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public PlayerCache instance() {
            return Preconditions.checkNotNull(
                appComponent.playerCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Takes UserApi, CompositeTeamCache and PlayerCache, so it must follow favoritesApiProvider,
    // which is assigned just above.
    this.favoritesStoreProvider =
        DoubleCheck.provider(
            DomainVoucherFactory.create(
                builder.dataModule,
                this.favoritesProvider,
                this.appApiProvider,
                this.favoritesApiProvider));

    // Needs eventInfoProvider and favoritesStoreProvider, both assigned above. The presenter
    // itself is cached, so every change-favorites screen reuses it.
    this.changeFavoritesPresenterProvider =
        DoubleCheck.provider(
            ChangeFavoritesFactory.create(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.favoritesStoreProvider));

    // Built from the cached presenter provider, so the injector delivers the same presenter every
    // time it runs.
    this.changeFavoriteTeamsInjector =
        ChangeFavoriteTeamsFragment_MembersInjector.create(
            this.changeFavoritesPresenterProvider);

    // AppEventSender from Context and CompositeTeamCache. It must exist before FeatureGate and the
    // album presenters below, which take it.
    this.currentUserProvider =
        DoubleCheck.provider(
            ProvideAppEventSenderFactory.create(
                builder.dataModule, this.contextProvider, this.appApiProvider));

    // Wraps the parent's gson(). Besides accountRepoProvider it is passed straight to the search
    // injectors and the two post services.
    this.gsonProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public Gson instance() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Needs no other provider, and is placed before PostCreator and SessionValidator, both of
    // which take it.
    this.apiProvider = DoubleCheck.provider(ProvideStringHolderFactory.create(builder.dataModule));

    // The argument order is Gson, StringHolder, Context and must match
    // ProvidePostCreatorFactory.create. All three fields are assigned above.
    this.accountRepoProvider =
        DoubleCheck.provider(
            ProvidePostCreatorFactory.create(
                builder.dataModule,
                this.gsonProvider,
                this.apiProvider,
                this.contextProvider));

    // FeatureGate needs the AppEventSender and PostCreator assigned just above. Many fragment
    // injectors in all four steps take it.
    this.baseViewModelProvider =
        DoubleCheck.provider(
            BaseViewFactory.create(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.accountRepoProvider));

    // Wraps the parent's assetApi(). It feeds session, albums, clubs, games and asset bindings.
    this.localAppDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public AssetApi instance() {
            return Preconditions.checkNotNull(
                appComponent.assetApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // AssetLoader2 from AssetApi, PlayerCache and CompositeTeamCache. It feeds only the flat album
    // presenter below.
    this.sessionRepoProvider =
        DoubleCheck.provider(
            ProvidePlayerAssetsInteractorFactory.create(
                builder.dataModule,
                this.localAppDataProvider,
                this.favoritesApiProvider,
                this.appApiProvider));

    // TeamInteractor from TeamApi and CompositeTeamCache. It is assigned early because bindings in
    // all four steps take it.
    this.teamsUseCaseProvider =
        DoubleCheck.provider(
            ProvideTeamInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider));

    // TeamAlbumsByTypeFactory produces the FlatAlbumPresenter from Context, AssetLoader2,
    // TeamInteractor and AppEventSender.
    this.albumsPresenterProvider =
        DoubleCheck.provider(
            TeamAlbumsByTypeFactory.create(
                builder.appModule,
                this.contextProvider,
                this.sessionRepoProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    // FlatAlbumFragment receives FeatureGate and its presenter, in that order.
    this.albumsDataInjector =
        FlatAlbumFragment_MembersInjector.create(
            this.baseViewModelProvider, this.albumsPresenterProvider);

    // PagedAssetLoader from AssetApi alone. It feeds only the date album presenter.
    this.albumsRepoProvider =
        DoubleCheck.provider(
            ProvidePagedAssetLoaderFactory.create(builder.dataModule, this.localAppDataProvider));

    // TeamAlbumsByDateFactory produces the DateAlbumPresenter. It mirrors the flat album wiring
    // but uses PagedAssetLoader.
    this.albumsByDatePresenterProvider =
        DoubleCheck.provider(
            TeamAlbumsByDateFactory.create(
                builder.appModule,
                this.contextProvider,
                this.albumsRepoProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    this.albumsByDateInjector =
        DateAlbumFragment_MembersInjector.create(
            this.baseViewModelProvider, this.albumsByDatePresenterProvider);

    // CurrentUserProvider needs no inputs. It must still come before ItemsLoader and
    // SessionValidator, which take it.
    this.timeProvider =
        DoubleCheck.provider(ProvideCurrentUserProviderFactory.create(builder.dataModule));

    // Wraps the parent's compositeEventCache(). ItemsLoader, EventsLoader, EventDeleter,
    // EventsInteractor and the FeedSocketMessage injector take it.
    this.appDataSourceProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public CompositeEventCache instance() {
            return Preconditions.checkNotNull(
                appComponent.compositeEventCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // ItemsLoader needs CurrentUserProvider, TeamApi, AssetApi and CompositeEventCache, so all
    // four fields must be assigned above this line.
    this.clubsProvider =
        DoubleCheck.provider(
            ProvideItemsLoaderFactory.create(
                builder.dataModule,
                this.timeProvider,
                this.dataStoreProvider,
                this.localAppDataProvider,
                this.appDataSourceProvider));

    // TeamAlbumsFactory produces the TeamAlbumListPresenter from ItemsLoader, TeamInteractor and
    // AppEventSender.
    this.teamAlbumsPresenterProvider =
        DoubleCheck.provider(
            TeamAlbumsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.clubsProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    this.albumsInjector =
        TeamAlbumListFragment_MembersInjector.create(
            this.baseViewModelProvider, this.teamAlbumsPresenterProvider);

    // TeamsChangeChecker from TeamApi only. The settings presenter in initialize3 reuses this
    // instance.
    this.teamCreationUseCaseProvider =
        DoubleCheck.provider(
            ProvideTeamsChangeCheckerFactory.create(builder.dataModule, this.dataStoreProvider));

    this.newTeamPresenterProvider =
        DoubleCheck.provider(
            NewTeamFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamCreationUseCaseProvider));

    // CreateTeamCtaFragment receives only its presenter, not FeatureGate.
    this.createTeamCtaInjector = CreateTeamCtaFragmentMembersInjector.create(
        this.newTeamPresenterProvider);

    // SessionValidator from StringHolder and CurrentUserProvider, so it sits after both. Most
    // activity injectors later take it.
    this.rosterProvider =
        DoubleCheck.provider(
            ProvideSessionValidatorFactory.create(
                builder.dataModule, this.apiProvider, this.timeProvider));

    // Wraps the parent's feedCache(). Must precede domainRepoProvider and every event, media and
    // feed binding that takes it.
    this.appDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public FeedCache instance() {
            return Preconditions.checkNotNull(
                appComponent.feedCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's eventApi(). It feeds task, session-token, matches, event-detail, snacks,
    // live, reply, info, event-creation and live-post bindings.
    this.localDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public EventApi instance() {
            return Preconditions.checkNotNull(
                appComponent.eventApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's mediaCache(). It is passed to domainRepoProvider and sessionProvider only.
    this.remoteDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public MediaCache instance() {
            return Preconditions.checkNotNull(
                appComponent.mediaCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // MediaEditor takes five parent sources: FeedCache, EventApi, TeamApi, AssetApi and
    // MediaCache. All of their wrappers are assigned above.
    this.domainRepoProvider =
        DoubleCheck.provider(
            ProvideMediaEditorFactory.create(
                builder.dataModule,
                this.appDataProvider,
                this.localDataProvider,
                this.dataStoreProvider,
                this.localAppDataProvider,
                this.remoteDataProvider));

    // Wraps the parent's feedApi(). It feeds the session, feed detail, events repo, media repo,
    // reactions, feed filter, main feed, live events and hi-fives bindings.
    this.preferencesProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public FeedApi instance() {
            return Preconditions.checkNotNull(
                appComponent.feedApi(), "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // MediaLoader from FeedApi and MediaCache.
    this.sessionProvider =
        DoubleCheck.provider(
            ProvideMediaLoaderFactory.create(
                builder.dataModule,
                this.preferencesProvider,
                this.remoteDataProvider));

    // AssetListScreenFactory builds the MediaListPresenter from MediaEditor and MediaLoader. The
    // full-screen asset activity and the media list fragment share it.
    this.assetListPresenterProvider =
        DoubleCheck.provider(
            AssetListScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.domainRepoProvider,
                this.sessionProvider));

    // FullScreenAssetActivity receives SessionValidator and the shared MediaListPresenter.
    this.fullScreenAssetInjector =
        FullScreenAssetActivityMembersInjector.create(
            this.rosterProvider, this.assetListPresenterProvider);

    // TeamListInteractor from TeamApi and CompositeTeamCache.
    this.teamsRepoProvider =
        DoubleCheck.provider(
            ProvideTeamListInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider));

    // FavoriteTeamsPresenterFactory produces the TeamsPresenter, while FavoriteTeamsFactory below
    // produces the FavoriteTeamPresenter. The factory names are crossed relative to the presenters
    // they make.
    this.favoriteTeamsProvider =
        DoubleCheck.provider(
            FavoriteTeamsPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsRepoProvider,
                this.teamsUseCaseProvider));

    this.teamsInjector = TeamsFragment_MembersInjector.create(
        this.favoriteTeamsProvider);

    // TeamPermissionCheck depends only on AppEventSender.
    this.teamSearchProvider =
        DoubleCheck.provider(
            ProvideTeamPermissionCheckFactory.create(builder.dataModule, this.currentUserProvider));

    // FavoriteTeamPresenter from TeamInteractor and TeamPermissionCheck.
    this.favoriteTeamsPresenterProvider =
        DoubleCheck.provider(
            FavoriteTeamsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.teamSearchProvider));

    this.favoriteTeamInjector =
        FavoriteTeamFragment_MembersInjector.create(
            this.favoriteTeamsPresenterProvider);

    // FeedItemInteractor takes FeedApi, TeamApi, FeedCache and CompositeTeamCache, in that order.
    this.feedDetailUseCaseProvider =
        DoubleCheck.provider(
            ProvideFeedItemInteractorFactory.create(
                builder.dataModule,
                this.preferencesProvider,
                this.dataStoreProvider,
                this.appDataProvider,
                this.appApiProvider));

    // Wraps the parent's conversationApi(). Used only by the three event-list bindings that follow.
    this.teamDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public ConversationApi instance() {
            return Preconditions.checkNotNull(
                appComponent.conversationApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // ConversationDeleter from ConversationApi and FeedCache. The next two bindings take the same
    // pair.
    this.pastEventsProvider =
        DoubleCheck.provider(
            ProvideConversationDeleterFactory.create(
                builder.dataModule, this.teamDataProvider, this.appDataProvider));

    this.upcomingEventsProvider =
        DoubleCheck.provider(
            ProvideConversationMessageLoaderFactory.create(
                builder.dataModule,
                this.teamDataProvider,
                this.appDataProvider));

    // DomainCalculationFactory produces the ConversationMessageSender.
    this.eventsStateProvider =
        DoubleCheck.provider(
            DomainCalculationFactory.create(
                builder.dataModule,
                this.teamDataProvider,
                this.appDataProvider));

    // RemoveFeedItemInteractor from FeedApi and FeedCache. It is one of the five bindings every
    // feed presenter takes.
    this.eventsRepoProvider =
        DoubleCheck.provider(
            ProvideRemoveFeedItemInteractorFactory.create(
                builder.dataModule,
                this.preferencesProvider,
                this.appDataProvider));

    // TeamSelection built from GetAllTeams alone, so eventInfoProvider must already be assigned.
    this.eventsInfoProvider =
        DoubleCheck.provider(
            ProvideTeamSelectionFactory.create(builder.dataModule, this.eventInfoProvider));

    // FeedItemWarningPreferences has no inputs.
    this.postsRepoProvider =
        DoubleCheck.provider(ProvideFeedItemWarningPreferencesFactory.create(builder.dataModule));

    // TeamDeleter from TeamApi and FeedCache.
    this.mediaUseCaseProvider =
        DoubleCheck.provider(
            ProvideTeamDeleterFactory.create(
                builder.dataModule, this.dataStoreProvider, this.appDataProvider));

    // LikePostInteractor from FeedApi and FeedCache.
    this.mediaRepoProvider =
        DoubleCheck.provider(
            ProvideLikePostInteractorFactory.create(
                builder.dataModule,
                this.preferencesProvider,
                this.appDataProvider));

    // The feed detail presenter takes eleven providers, and their order must match
    // FeedDetailFactory.create. Every one of them is assigned earlier in this method.
    this.feedDetailPresenterProvider =
        DoubleCheck.provider(
            FeedDetailFactory.create(
                builder.appModule,
                this.contextProvider,
                this.feedDetailUseCaseProvider,
                this.currentUserProvider,
                this.pastEventsProvider,
                this.upcomingEventsProvider,
                this.eventsStateProvider,
                this.eventsRepoProvider,
                this.eventsInfoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider));

    // FeedDetailFragment2 receives FeatureGate and the feed detail presenter.
    this.feedDetailInjector =
        FeedDetailFragment2MembersInjector.create(
            this.baseViewModelProvider, this.feedDetailPresenterProvider);

    // FeedUseCase takes TeamApi, FeedApi and CompositeTeamCache. Only the my feed presenter uses
    // it.
    this.reactionsProvider =
        DoubleCheck.provider(
            ProvideFeedUseCaseFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.preferencesProvider,
                this.appApiProvider));

    // UgcFlowStore has no inputs. It is assigned before the first feed presenter that takes it.
    this.analyticsProvider =
        DoubleCheck.provider(ProvideUgcFlowStoreFactory.create(builder.dataModule));

    // The my feed presenter takes FeedUseCase, the five shared feed bindings and UgcFlowStore.
    this.myFeedPresenterProvider =
        DoubleCheck.provider(
            MyFeedScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.reactionsProvider,
                this.eventsInfoProvider,
                this.eventsRepoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.analyticsProvider));

    this.myFeedInjector =
        MyFeedFragment2_MembersInjector.create(
            this.baseViewModelProvider, this.myFeedPresenterProvider);

    // Wraps the parent's pendingPostCache(). Used by feedFilterProvider, mainFeedRepoProvider and
    // postArticlesInjector.
    this.userDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public PendingPostCache instance() {
            return Preconditions.checkNotNull(
                appComponent.pendingPostCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // The team FeedInteractor needs TeamApi, FeedApi, CompositeTeamCache, FeedCache,
    // PendingPostCache and CurrentUserProvider.
    this.feedFilterProvider =
        DoubleCheck.provider(
            ProvideTeamFeedInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.preferencesProvider,
                this.appApiProvider,
                this.appDataProvider,
                this.userDataProvider,
                this.timeProvider));

    // The team feed presenter takes the five shared feed bindings plus the team FeedInteractor,
    // TeamInteractor and UgcFlowStore.
    this.feedsPresenterProvider =
        DoubleCheck.provider(
            FeedsPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.eventsRepoProvider,
                this.eventsInfoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.feedFilterProvider,
                this.teamsUseCaseProvider,
                this.analyticsProvider));

    // TeamFeedFragment receives FeatureGate and the team feed presenter.
    this.feedsInjector =
        TeamFeedFragmentInjector.create(
            this.baseViewModelProvider, this.feedsPresenterProvider);

    // SipIdStore has no inputs. It must come before the pending post interactor below.
    this.sessionStoreProvider =
        DoubleCheck.provider(ProvideSipIdStoreFactory.create(builder.dataModule));

    // ProvidePendingPostInteractorFactory builds the interactor-package FeedInteractor from seven
    // sources, including SipIdStore and PendingPostCache.
    this.mainFeedRepoProvider =
        DoubleCheck.provider(
            ProvidePendingPostInteractorFactory.create(
                builder.dataModule,
                this.timeProvider,
                this.preferencesProvider,
                this.userDataProvider,
                this.appDataProvider,
                this.appApiProvider,
                this.sessionStoreProvider,
                this.dataStoreProvider));

    // The main feed presenter gets no injector of its own here. The two injectors that take it are
    // created after the task feed presenter.
    this.mainFeedPresenterProvider =
        DoubleCheck.provider(
            MainFeedsScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.mainFeedRepoProvider,
                this.eventsInfoProvider,
                this.eventsRepoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.analyticsProvider));

    // Wraps the parent's taskCache(). Used only by tasksRepoProvider.
    this.userDataSourceProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public TaskCache instance() {
            return Preconditions.checkNotNull(
                appComponent.taskCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's taskStore(). It feeds the tasks, task use case, invites, notifications and
    // live-events bindings.
    this.teamDataSourceProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public TaskStore2 instance() {
            return Preconditions.checkNotNull(
                appComponent.taskStore(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // AttendanceUseCase from TaskCache, TaskStore2 and EventApi.
    this.tasksRepoProvider =
        DoubleCheck.provider(
            ProvideAttendanceUseCaseFactory.create(
                builder.dataModule,
                this.userDataSourceProvider,
                this.teamDataSourceProvider,
                this.localDataProvider));

    // TasksInteractor takes UserApi, AppEventSender, TaskStore2 and CurrentUserProvider.
    this.taskUseCaseProvider =
        DoubleCheck.provider(
            ProvideTasksInteractorFactory.create(
                builder.dataModule,
                this.favoritesProvider,
                this.currentUserProvider,
                this.teamDataSourceProvider,
                this.timeProvider));

    // Wraps the parent's leagueApi(). It feeds the invite, reset, league-search and add-league
    // bindings.
    this.eventDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public LeagueApi instance() {
            return Preconditions.checkNotNull(
                appComponent.leagueApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // DomainOfferFactory produces the TaskSubmitInteractor from LeagueApi and TaskStore2. The add
    // leagues presenter reuses it in initialize3.
    this.inviteUseCaseProvider =
        DoubleCheck.provider(
            DomainOfferFactory.create(
                builder.dataModule,
                this.eventDataProvider,
                this.teamDataSourceProvider));

    // TaskCompleteInteractor from LeagueApi and TaskStore2.
    this.inviteRepoProvider =
        DoubleCheck.provider(
            ProvideTaskCompleteInteractorFactory.create(
                builder.dataModule, this.eventDataProvider, this.teamDataSourceProvider));

    // TaskCompleter from TeamApi and TaskStore2.
    this.notificationsProvider =
        DoubleCheck.provider(
            ProvideTaskCompleterFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.teamDataSourceProvider));

    // TaskUseCase from UserApi and TaskStore2.
    this.liveEventsProvider =
        DoubleCheck.provider(
            ProvideTaskUseCaseFactory.create(
                builder.dataModule, this.favoritesProvider, this.teamDataSourceProvider));

    // EmailStore from UserApi. Many later steps read it, so it is created here once.
    this.permissionsProvider =
        DoubleCheck.provider(
            ProvideEmailStoreFactory.create(builder.dataModule, this.favoritesProvider));

    // The task feed presenter takes sixteen providers: the main-feed FeedInteractor, the five
    // shared feed bindings, UgcFlowStore and seven task-side bindings. Every one of them must be
    // assigned above this line.
    this.taskFeedPresenterProvider =
        DoubleCheck.provider(
            FeedsTasksPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.mainFeedRepoProvider,
                this.eventsRepoProvider,
                this.eventsInfoProvider,
                this.postsRepoProvider,
                this.mediaUseCaseProvider,
                this.mediaRepoProvider,
                this.analyticsProvider,
                this.tasksRepoProvider,
                this.taskUseCaseProvider,
                this.inviteUseCaseProvider,
                this.inviteRepoProvider,
                this.notificationsProvider,
                this.liveEventsProvider,
                this.permissionsProvider));

    // TaskMainFeedFragment2 receives FeatureGate, the main feed presenter and the task feed
    // presenter. Its main feed presenter is the same instance MainFeedFragment2 gets.
    this.taskMainFeedInjector =
        TaskFeedMembersInjector.create(
            this.baseViewModelProvider,
            this.mainFeedPresenterProvider,
            this.taskFeedPresenterProvider);

    // BaseFeedFragment2 receives only FeatureGate.
    this.baseFeedInjector =
        BaseFeedFragment2MembersInjector.create(this.baseViewModelProvider);

    this.mainFeedInjector =
        MainFeedFragment2_MembersInjector.create(
            this.baseViewModelProvider, this.mainFeedPresenterProvider);

    // SmartTeamInteractor from TeamApi and CompositeTeamCache. Many presenters in later steps take
    // it.
    this.bulkInvitesRepoProvider =
        DoubleCheck.provider(
            ProvideSmartTeamInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider));

    // The team invite presenter is shared by DeepLinkBulkInvitesActivity and TeamInviteActivity.
    this.teamInvitesPresenterProvider =
        DoubleCheck.provider(
            TeamInvitesPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.bulkInvitesRepoProvider));

    // DeepLinkBulkInvitesActivity receives SessionValidator and the shared team invite presenter.
    this.deepLinkBulkInvitesInjector =
        DeepLinkBulkInvitesActivity_MembersInjector.create(
            this.rosterProvider, this.teamInvitesPresenterProvider);

    // DomainPaymentFactory produces the RosterAdder from TeamApi.
    this.rosterUseCaseProvider =
        DoubleCheck.provider(
            DomainPaymentFactory.create(builder.dataModule, this.dataStoreProvider));

    // DomainCouponFactory produces the RosterRemover from TeamApi.
    this.rosterRepoProvider =
        DoubleCheck.provider(
            DomainCouponFactory.create(builder.dataModule, this.dataStoreProvider));

    // The bulk invites presenter takes TeamInteractor, RosterAdder and RosterRemover.
    this.bulkInvitesPresenterProvider =
        DoubleCheck.provider(
            BulkInvitesFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.rosterUseCaseProvider,
                this.rosterRepoProvider));

    this.bulkInvitesInjector =
        BulkInvitesFragment_MembersInjector.create(
            this.bulkInvitesPresenterProvider);

    // TeamCreator from TeamApi and CompositeTeamCache. The mandatory and optional field presenters
    // share it.
    this.createTeamUseCaseProvider =
        DoubleCheck.provider(
            ProvideTeamCreatorFactory.create(
                builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // Wraps the parent's teamRoleCache(). Used only by teamRepoProvider.
    this.teamsApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public TeamRoleCache instance() {
            return Preconditions.checkNotNull(
                appComponent.teamRoleCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // TeamRoleInteractor from TeamApi and TeamRoleCache. Several team and player presenters later
    // take it.
    this.teamRepoProvider =
        DoubleCheck.provider(
            ProvideTeamRoleInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.teamsApiProvider));

    // DomainRouteFactory produces the LocationPermissionPreferences, with no inputs.
    this.clockProvider = DoubleCheck.provider(DomainRouteFactory.create(builder.dataModule));

    // SetupOptionsGateway from TeamApi.
    this.userRepoProvider =
        DoubleCheck.provider(
            ProvideSetupOptionsGatewayFactory.create(builder.dataModule, this.dataStoreProvider));

    // TimeZoneResolver from Context.
    this.userProfileProvider =
        DoubleCheck.provider(
            ProvideAndroidResourceProviderFactory.create(builder.dataModule, this.contextProvider));

    // The create team input presenter is shared by the mandatory fields presenter, the team
    // settings presenter and the CreateTeamFragment injector.
    this.createTeamPresenterProvider =
        DoubleCheck.provider(
            CreateTeamFactory.create(
                builder.appModule,
                this.contextProvider,
                this.clockProvider,
                this.userRepoProvider,
                this.userProfileProvider));

    // This presenter takes the provider of the cached CreateTeamInputPresenter itself, so
    // createTeamPresenterProvider must be assigned first.
    this.mandatoryFieldsPresenterProvider =
        DoubleCheck.provider(
            MandatoryFieldsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.createTeamUseCaseProvider,
                this.teamRepoProvider,
                this.createTeamPresenterProvider));

    // CreateTeamOnlyMandatoryFieldsFragment receives only its presenter.
    this.mandatoryFieldsInjector =
        CreateTeamOnlyMandatoryFieldsFragment_MembersInjector.create(
            this.mandatoryFieldsPresenterProvider);

    // Wraps the parent's playerApi(). Feeds pushEventsInjector and the player bindings in
    // initialize2 and initialize3.
    this.appSessionProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public PlayerApi instance() {
            return Preconditions.checkNotNull(
                appComponent.playerApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // The FeedUpdateEventNotification injector takes six providers drawn from across this step:
    // TasksInteractor, TeamApi, PlayerApi, CompositeTeamCache, PlayerCache and EventApi.
    this.pushEventsInjector =
        FeedUpdateEventNotificationMembersInjector.create(
            this.taskUseCaseProvider,
            this.dataStoreProvider,
            this.appSessionProvider,
            this.appApiProvider,
            this.favoritesApiProvider,
            this.localDataProvider);
  }

  /**
   * Second wiring step, covering receivers, schedules, the cache manager, player editing, digital
   * passes, opponents, invites, team settings, sign-up, socket messages, the splash screen and
   * event detail.
   */
  private void initialize2(final Builder builder) {
    // UpdateEventAttendanceBroadcastReceiver receives the AttendanceUseCase that the task feed and
    // the schedules also use.
    this.attendanceReceiverInjector =
        UpdateEventAttendanceBroadcastReceiverMembersInjector.create(this.tasksRepoProvider);

    // NotificationBroadcastReceiver receives the ConversationMessageSender that the feed detail
    // and chat presenters also use.
    this.notificationReceiverInjector =
        NotificationBroadcastReceiverMembersInjector.create(this.eventsStateProvider);

    // EventsLoader from EventApi, CompositeEventCache and SipIdStore.
    this.sessionTokenProvider =
        DoubleCheck.provider(
            ProvideEventsLoaderFactory.create(
                builder.dataModule,
                this.localDataProvider,
                this.appDataSourceProvider,
                this.sessionStoreProvider));

    // Wraps the parent's teamCache(). Both scheduleUseCaseProvider and teamSelectionUseCaseProvider
    // take it first, before dataStoreProvider.
    this.scheduleApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public TeamCache instance() {
            return Preconditions.checkNotNull(
                appComponent.teamCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // TeamFavoriteInteractor from TeamCache and TeamApi.
    this.scheduleUseCaseProvider =
        DoubleCheck.provider(
            ProvideTeamFavoriteInteractorFactory.create(
                builder.dataModule, this.scheduleApiProvider, this.dataStoreProvider));

    // StandaloneTeamInteractor from TeamCache and TeamApi. The team selection and select teams
    // presenters share it.
    this.teamSelectionUseCaseProvider =
        DoubleCheck.provider(
            ProvideStandaloneTeamInteractorFactory.create(
                builder.dataModule,
                this.scheduleApiProvider,
                this.dataStoreProvider));

    // NotificationsInteractor from UserApi. Only the schedule navigation presenter takes it.
    this.familyScheduleUseCaseProvider =
        DoubleCheck.provider(
            ProvideNotificationsInteractorFactory.create(
                builder.dataModule,
                this.favoritesProvider));

    // FamilyScheduleFactory2 produces the ScheduleNavigationPresenter. FamilySchedulePresenter is
    // a separate binding made by FamilyScheduleFactory in initialize3.
    this.familySchedulePresenterProvider =
        DoubleCheck.provider(
            FamilyScheduleFactory2.create(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.sessionTokenProvider,
                this.scheduleUseCaseProvider,
                this.teamSelectionUseCaseProvider,
                this.familyScheduleUseCaseProvider));

    // ScheduleNavigationFragment is injected by FamilyScheduleNavigationFragment_MembersInjector.
    this.scheduleNavigationInjector =
        FamilyScheduleNavigationFragment_MembersInjector.create(
            this.familySchedulePresenterProvider);

    // PlayerListSource from PlayerApi and PlayerCache.
    this.playersProvider =
        DoubleCheck.provider(
            ProvidePlayerListSourceFactory.create(
                builder.dataModule,
                this.appSessionProvider,
                this.favoritesApiProvider));

    // Wraps the parent's httpCache(), an okhttp3 Cache.
    this.httpCacheProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public Cache instance() {
            return Preconditions.checkNotNull(
                appComponent.httpCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // RefreshCacheStore has no inputs.
    this.appConfigProvider =
        DoubleCheck.provider(ProvideRefreshCacheStoreFactory.create(builder.dataModule));

    // Wraps the parent's databaseHelper(). Used only by signInUseCaseProvider.
    this.sessionDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public SipDatabaseHelper instance() {
            return Preconditions.checkNotNull(
                appComponent.databaseHelper(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // CacheManager takes Context, PlayerListSource, GetAllTeams, the okhttp Cache,
    // RefreshCacheStore and SipDatabaseHelper. All six fields must be assigned above.
    this.signInUseCaseProvider =
        DoubleCheck.provider(
            ProvideCacheManagerFactory.create(
                builder.dataModule,
                this.contextProvider,
                this.playersProvider,
                this.eventInfoProvider,
                this.httpCacheProvider,
                this.appConfigProvider,
                this.sessionDataProvider));

    // CreateTeamConfirmBFragment receives CacheManager and CurrentUserProvider.
    this.createTeamConfirmInjector =
        CreateTeamConfirmBFragment_MembersInjector.create(
            this.signInUseCaseProvider, this.timeProvider);

    // CreateLocationFactory produces the CustomLocationCreationPresenter from Context only.
    this.createLocationPresenterProvider =
        DoubleCheck.provider(CreateLocationFactory.create(builder.appModule, this.contextProvider));

    this.customLocationInjector =
        CustomLocationCreationFragment_MembersInjector.create(
            this.createLocationPresenterProvider);

    // EventTracker receives the CompositeTeamCache wrapper directly, with no DoubleCheck in
    // between.
    this.domainInjector = EventTrackerMembersInjector.create(this.appApiProvider);

    // The team selection presenter takes StandaloneTeamInteractor.
    this.teamSelectionPresenterProvider =
        DoubleCheck.provider(
            TeamSelectionPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamSelectionUseCaseProvider));

    // TeamSelectionActivity receives SessionValidator and its presenter.
    this.teamSelectionInjector =
        TeamSelectionActivityMembersInjector.create(
            this.rosterProvider, this.teamSelectionPresenterProvider);

    // The SipApplication receives only the okhttp Cache wrapper.
    this.sipApplicationInjector = SipApplication_MembersInjector.create(this.httpCacheProvider);

    // Unlink from PlayerApi and CompositeTeamCache.
    this.playerDetailsProvider =
        DoubleCheck.provider(
            ProvideUnlinkFactory.create(
                builder.dataModule, this.appSessionProvider, this.appApiProvider));

    // OpenInviteAccepter from PlayerApi.
    this.playerUpdateProvider =
        DoubleCheck.provider(
            ProvideOpenInviteAccepterFactory.create(builder.dataModule, this.appSessionProvider));

    // DomainSeatFactory produces the TeamMembershipChanger from PlayerApi.
    this.playerContactsProvider =
        DoubleCheck.provider(DomainSeatFactory.create(builder.dataModule, this.appSessionProvider));

    // The edit open invite presenter takes Unlink, OpenInviteAccepter, TeamRoleInteractor and
    // TeamMembershipChanger.
    this.editOpenInvitePresenterProvider =
        DoubleCheck.provider(
            EditOpenInviteFactory.create(
                builder.appModule,
                this.contextProvider,
                this.playerDetailsProvider,
                this.playerUpdateProvider,
                this.teamRepoProvider,
                this.playerContactsProvider));

    // EditOpenInviteFragment receives only its presenter.
    this.editOpenInviteInjector =
        EditOpenInviteFragment_MembersInjector.create(this.editOpenInvitePresenterProvider);

    // PlayerLookup from PlayerCache. Presenters in initialize3 and initialize4 reuse it.
    this.playerPermissionsProvider =
        DoubleCheck.provider(
            ProvidePlayerLookupFactory.create(builder.dataModule, this.favoritesApiProvider));

    // RosterFactory produces the EditTeamRosterPresenter from TeamInteractor, PlayerLookup and
    // TeamRoleInteractor.
    this.rosterPresenterProvider =
        DoubleCheck.provider(
            RosterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.playerPermissionsProvider,
                this.teamRepoProvider));

    this.editTeamRosterInjector =
        EditTeamRosterFragment_MembersInjector.create(this.rosterPresenterProvider);

    // PhotoUploader from StringHolder.
    this.playerValidationProvider =
        DoubleCheck.provider(
            ProvidePhotoUploaderFactory.create(builder.dataModule, this.apiProvider));

    // PlayerMetaDataUpdater from PlayerApi and PlayerCache. The PhoneEditor in initialize4 reuses
    // it.
    this.playerPhonesProvider =
        DoubleCheck.provider(
            ProvidePlayerMetaDataUpdaterFactory.create(
                builder.dataModule,
                this.appSessionProvider,
                this.favoritesApiProvider));

    // Link from PlayerApi and CompositeTeamCache.
    this.playerSettingsProvider =
        DoubleCheck.provider(
            ProvideLinkFactory.create(
                builder.dataModule, this.appSessionProvider, this.appApiProvider));

    // The player settings presenter takes PhotoUploader, PlayerMetaDataUpdater, Link and
    // TeamRoleInteractor.
    this.playerSettingsPresenterProvider =
        DoubleCheck.provider(
            EditPlayerFactory.create(
                builder.appModule,
                this.contextProvider,
                this.playerValidationProvider,
                this.playerPhonesProvider,
                this.playerSettingsProvider,
                this.teamRepoProvider));

    // PlayerSettingsFragment receives FeatureGate and its presenter.
    this.playerSettingsInjector =
        PlayerSettingsFragmentMembersInjector.create(
            this.baseViewModelProvider, this.playerSettingsPresenterProvider);

    // Wraps the parent's digitalPassesCache(). Used only by digitalPassesProvider.
    this.digitalPassApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public DigitalPassesCache instance() {
            return Preconditions.checkNotNull(
                appComponent.digitalPassesCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // DigitalPassesInteractor from TeamApi and DigitalPassesCache.
    this.digitalPassesProvider =
        DoubleCheck.provider(
            ProvideDigitalPassesInteractorFactory.create(
                builder.dataModule, this.dataStoreProvider, this.digitalPassApiProvider));

    // SortPreferenceGateway has no inputs.
    this.digitalPassHelperProvider =
        DoubleCheck.provider(ProvideSortPreferenceGatewayFactory.create(builder.dataModule));

    // DigitalPassesDetailFactory produces the DigitalPassesPresenter. DigitalPassesFactory in
    // initialize4 produces a different type, DigitalPassTeamSelectView.
    this.digitalPassesPresenterProvider =
        DoubleCheck.provider(
            DigitalPassesDetailFactory.create(
                builder.appModule,
                this.contextProvider,
                this.digitalPassesProvider,
                this.digitalPassHelperProvider));

    this.digitalPassesInjector =
        DigitalPassesActivity_MembersInjector.create(this.digitalPassesPresenterProvider);

    // The event occurrence presenter is built from Context only.
    this.eventOccurrencePresenterProvider =
        DoubleCheck.provider(
            EventOccurrenceFactory.create(builder.appModule, this.contextProvider));

    // This injector is obtained through newInstance rather than create. It takes only the event
    // occurrence presenter.
    this.selectOccurrenceInjector =
        SelectEventOccurrenceFragment_MembersInjector.newInstance(
            this.eventOccurrencePresenterProvider);

    // OpponentAdder from TeamApi.
    this.createOpponentUseCaseProvider =
        DoubleCheck.provider(
            ProvideOpponentAdderFactory.create(builder.dataModule, this.dataStoreProvider));

    // CustomOpponentsFactory produces the CreateOpponentPresenter, and CustomOpponentsFactory2
    // below produces the SelectOpponentPresenter.
    this.createOpponentPresenterProvider =
        DoubleCheck.provider(
            CustomOpponentsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.createOpponentUseCaseProvider));

    this.createOpponentInjector =
        CreateOpponentFragment_MembersInjector.create(
            this.createOpponentPresenterProvider);

    // OpponentInteractor from TeamApi.
    this.opponentsUseCaseProvider =
        DoubleCheck.provider(
            ProvideOpponentInteractorFactory.create(builder.dataModule, this.dataStoreProvider));

    this.selectOpponentPresenterProvider =
        DoubleCheck.provider(
            CustomOpponentsFactory2.create(
                builder.appModule,
                this.contextProvider,
                this.opponentsUseCaseProvider));

    // Also obtained through newInstance. It takes only the select opponent presenter.
    this.selectOpponentInjector =
        SelectOpponentFragment_MembersInjector.newInstance(
            this.selectOpponentPresenterProvider);

    // The calendar sync presenter is built from Context only.
    this.calendarSyncPresenterProvider =
        DoubleCheck.provider(CalendarSyncFactory.create(builder.appModule, this.contextProvider));

    this.calendarSyncInjector =
        CalendarSyncFragment_MembersInjector.create(
            this.calendarSyncPresenterProvider);

    // OnBoardingPreferences has no inputs and is shared by the sign-up, intro, splash, sign-in and
    // red zone code.
    this.appStateProvider =
        DoubleCheck.provider(ProvideOnBoardingPreferencesFactory.create(builder.dataModule));

    // The invites sent presenter takes OnBoardingPreferences, RosterAdder and RosterRemover.
    this.invitesSentPresenterProvider =
        DoubleCheck.provider(
            InvitesSentScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.appStateProvider,
                this.rosterUseCaseProvider,
                this.rosterRepoProvider));

    this.teammatesInvitedInjector =
        TeammatesInvitedFragment_MembersInjector.create(
            this.invitesSentPresenterProvider);

    // CreateTeamActivity receives SessionValidator and OnBoardingPreferences, with no presenter.
    this.createTeamInjector =
        CreateTeamActivity_MembersInjector.create(this.rosterProvider, this.appStateProvider);

    // The optional fields presenter shares TeamCreator and TeamRoleInteractor with the mandatory
    // fields presenter. The team settings presenter and the CreateTeamOptionalFragment injector
    // both reuse it.
    this.optionalFieldsPresenterProvider =
        DoubleCheck.provider(
            OptionalFieldsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.createTeamUseCaseProvider,
                this.teamRepoProvider,
                this.appStateProvider));

    // Wraps the parent's eventCache(). It feeds the team members, search, event details and live
    // bindings.
    this.teamApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public EventCache instance() {
            return Preconditions.checkNotNull(
                appComponent.eventCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // TeamSettingsUpdater takes TeamApi, EventCache, FeedCache and CompositeTeamCache.
    // teamApiProvider is assigned just above.
    this.teamMembersProvider =
        DoubleCheck.provider(
            ProvideTeamSettingsUpdaterFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.teamApiProvider,
                this.appDataProvider,
                this.appApiProvider));

    // TeamLeaver from TeamApi and CompositeTeamCache.
    this.contactsProvider =
        DoubleCheck.provider(
            ProvideTeamLeaverFactory.create(
                builder.dataModule, this.dataStoreProvider, this.appApiProvider));

    // The team settings presenter takes eight providers, including both cached create-team
    // presenters, so it shares those instances with the create-team screens.
    this.teamSettingsPresenterProvider =
        DoubleCheck.provider(
            TeamSettingsPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.createTeamPresenterProvider,
                this.optionalFieldsPresenterProvider,
                this.teamMembersProvider,
                this.contactsProvider,
                this.teamRepoProvider,
                this.teamsUseCaseProvider,
                this.teamsRepoProvider));

    // TeamSettingsFragment receives FeatureGate and its presenter.
    this.teamSettingsInjector =
        TeamSettingsFragment_MembersInjector.create(
            this.baseViewModelProvider, this.teamSettingsPresenterProvider);

    // DomainTripFactory produces the CredentialStore, with no inputs.
    this.localeProvider = DoubleCheck.provider(DomainTripFactory.create(builder.dataModule));

    // DomainSearchFactory produces the SessionStore, with no inputs.
    this.timeZoneProvider = DoubleCheck.provider(DomainSearchFactory.create(builder.dataModule));

    // LoginUseCase2 takes UserApi, CredentialStore, SessionStore and StringHolder.
    this.authProvider =
        DoubleCheck.provider(
            ProvideLoginUseCase2Factory.create(
                builder.dataModule,
                this.favoritesProvider,
                this.localeProvider,
                this.timeZoneProvider,
                this.apiProvider));

    // The create password presenter takes LoginUseCase2 and EmailStore.
    this.createPasswordPresenterProvider =
        DoubleCheck.provider(
            CreatePasswordFactory.create(
                builder.appModule,
                this.contextProvider,
                this.authProvider,
                this.permissionsProvider));

    this.createPasswordInjector =
        CreatePasswordFragment_MembersInjector.create(this.createPasswordPresenterProvider);

    // DomainCityFactory produces the IntroTourPreferences, with no inputs.
    this.splashProvider = DoubleCheck.provider(DomainCityFactory.create(builder.dataModule));

    this.introTourInjector = IntroTourActivityMembersInjector.create(this.splashProvider);

    // IntercomNotification receives only the SessionValidator.
    this.introInjector = IntercomNotificationMembersInjector.create(this.rosterProvider);

    // AuthenticatedActivity receives only the SessionValidator.
    this.baseInjector = AuthenticatedActivityInjector.create(this.rosterProvider);

    // NotificationsSoundPreferences has no inputs.
    this.fcmProvider =
        DoubleCheck.provider(
            ProvideNotificationsSoundPreferencesFactory.create(builder.dataModule));

    // SipFcmListenerService receives SessionValidator, NotificationsSoundPreferences and
    // SipIdStore.
    this.fcmListenerInjector =
        SipFcmListenerServiceMembersInjector.create(
            this.rosterProvider, this.fcmProvider, this.sessionStoreProvider);

    this.createTeamOptionalInjector = CreateTeamOptionalFragment_MembersInjector.create(
        this.optionalFieldsPresenterProvider);

    this.createTeamFragmentInjector = CreateTeamFragment_MembersInjector.create(
        this.createTeamPresenterProvider);

    // GetTeamWithRoles takes CompositeTeamCache before TeamApi, the reverse of most team factories
    // here.
    this.addTeammatesRepoProvider =
        DoubleCheck.provider(
            ProvideGetTeamWithRolesFactory.create(
                builder.dataModule,
                this.appApiProvider,
                this.dataStoreProvider));

    // RosterInviter takes TeamApi, CompositeTeamCache and the cached TeamInteractor.
    this.addTeammatesProvider =
        DoubleCheck.provider(
            ProvideRosterInviterFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider,
                this.teamsUseCaseProvider));

    // Context comes third here, after OnBoardingPreferences and GetTeamWithRoles, so the argument
    // order must match AddTeamMatesFactory.create exactly.
    this.addTeammatesPresenterProvider =
        DoubleCheck.provider(
            AddTeamMatesFactory.create(
                builder.appModule,
                this.appStateProvider,
                this.addTeammatesRepoProvider,
                this.contextProvider,
                this.addTeammatesProvider));

    this.addTeammatesInjector = AddTeammatesFragment_MembersInjector.create(
        this.addTeammatesPresenterProvider);

    // RosterSubmitter from UserApi and EmailStore.
    this.createAccountUseCaseProvider =
        DoubleCheck.provider(
            ProvideRosterSubmitterFactory.create(
                builder.dataModule, this.favoritesProvider, this.permissionsProvider));

    // The create account presenter takes RosterSubmitter and SessionStore.
    this.createAccountPresenterProvider =
        DoubleCheck.provider(
            CreateAccountPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.createAccountUseCaseProvider,
                this.timeZoneProvider));

    this.createAccountInjector = CreateAccountFragment_MembersInjector.create(
        this.createAccountPresenterProvider);

    // Wraps the parent's localEventCache(). Used only by searchInjector.
    this.accountApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public com.calbetor.android_calbetor.data.cache3.EventCache instance() {
            return Preconditions.checkNotNull(
                appComponent.localEventCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // DataSocketMessage receives FeedCache, the cache-package EventCache, the cache3 EventCache
    // and Gson. All four come from parent wrappers.
    this.searchInjector =
        DataSocketMessageMembersInjector.create(
            this.appDataProvider,
            this.teamApiProvider,
            this.accountApiProvider,
            this.gsonProvider);

    // The domain.assets AssetLoader from AssetApi. The asset detail presenter in initialize3
    // reuses it.
    this.gamesProvider =
        DoubleCheck.provider(
            ProvideAssetLoaderFactory.create(builder.dataModule, this.localAppDataProvider));

    // LiveEventsFetcher from EventApi. The live tab presenter in initialize3 reuses it.
    this.matchesProvider =
        DoubleCheck.provider(
            ProvideLiveEventsFetcherFactory.create(builder.dataModule, this.localDataProvider));

    // CommentSocketMessage receives Gson, the domain.assets AssetLoader and LiveEventsFetcher.
    this.searchResultsInjector =
        CommentSocketMessageMembersInjector.create(
            this.gsonProvider, this.gamesProvider, this.matchesProvider);

    // Wraps the parent's confirmApi(). ConfirmApi feeds SyncTeamsUseCase here and
    // FcmTokenInteractor in initialize3.
    this.localSettingsProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public ConfirmApi instance() {
            return Preconditions.checkNotNull(
                appComponent.confirmApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // Wraps the parent's membershipApi(). It has the same two consumers as localSettingsProvider.
    this.localStoreProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public MembershipApi instance() {
            return Preconditions.checkNotNull(
                appComponent.membershipApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // SyncTeamsUseCase from ConfirmApi and MembershipApi. Only the AppService injector takes it.
    this.cacheStoreProvider =
        DoubleCheck.provider(
            ProvideSyncTeamsUseCaseFactory.create(
                builder.dataModule,
                this.localSettingsProvider,
                this.localStoreProvider));

    // AppService receives CacheManager, SyncTeamsUseCase and SipIdStore.
    this.appServiceInjector =
        AppServiceMembersInjector.create(
            this.signInUseCaseProvider, this.cacheStoreProvider, this.sessionStoreProvider);

    // LaunchedStore has no inputs.
    this.connectivityProvider =
        DoubleCheck.provider(ProvideLaunchedStoreFactory.create(builder.dataModule));

    // SplashActivity receives seven providers, the most of any activity injector here. All seven,
    // including IntroTourPreferences and CacheManager, are assigned above.
    this.splashInjector =
        SplashActivityMembersInjector.create(
            this.timeProvider,
            this.sessionStoreProvider,
            this.signInUseCaseProvider,
            this.connectivityProvider,
            this.rosterProvider,
            this.appStateProvider,
            this.splashProvider);

    // EventDataFetcher from EventApi and EventCache.
    this.eventDetailsProvider =
        DoubleCheck.provider(
            ProvideEventDataFetcherFactory.create(
                builder.dataModule, this.localDataProvider, this.teamApiProvider));

    // ProvideEventFetcherFactory produces the EventSettingsUpdater from EventApi.
    this.eventSourceProvider =
        DoubleCheck.provider(
            ProvideEventFetcherFactory.create(builder.dataModule, this.localDataProvider));

    // EventDeleter from EventApi and CompositeEventCache.
    this.eventStoreProvider =
        DoubleCheck.provider(
            ProvideEventDeleterFactory.create(
                builder.dataModule, this.localDataProvider, this.appDataSourceProvider));

    // The event detail presenter takes EventDataFetcher, EventSettingsUpdater, AppEventSender,
    // GetAllTeams and EventDeleter.
    this.eventDetailPresenterProvider =
        DoubleCheck.provider(
            EventDetailFactory.create(
                builder.appModule,
                this.contextProvider,
                this.eventDetailsProvider,
                this.eventSourceProvider,
                this.currentUserProvider,
                this.eventInfoProvider,
                this.eventStoreProvider));

    // EventDetailActivity receives SessionValidator and its presenter.
    this.eventDetailInjector =
        EventDetailActivityInjector.create(
            this.rosterProvider, this.eventDetailPresenterProvider);

    // EasyAlertsScreenFactory produces the TeamMessagePresenter from TeamInteractor.
    this.easyAlertsPresenterProvider =
        DoubleCheck.provider(
            EasyAlertsScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider));

    this.teamMessageInjector =
        TeamMessageActivity_MembersInjector.create(
            this.rosterProvider, this.easyAlertsPresenterProvider);

    // The team roster presenter is assigned here but is also read in initialize3 and initialize4.
    // The TeamRosterFragment, TeamPlayersPickerFragment and TeamInvitesFragment injectors all
    // share it.
    this.teamRosterPresenterProvider =
        DoubleCheck.provider(
            TeamRosterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsUseCaseProvider,
                this.rosterUseCaseProvider,
                this.teamSearchProvider,
                this.currentUserProvider));

    this.teamRosterInjector =
        TeamRosterFragment_MembersInjector.create(
            this.teamRosterPresenterProvider);

    // UserInteractor from UserApi and EmailStore. The profile, notification preference and
    // onboarding loading presenters in initialize3 share it.
    this.profileUseCaseProvider =
        DoubleCheck.provider(
            ProvideUserInteractorFactory.create(
                builder.dataModule,
                this.favoritesProvider,
                this.permissionsProvider));
  }

  /**
   * Third wiring step, covering profile, chat, email, standings, schedules, player cards, event
   * info, live events, settings, passwords, favorites, asset detail, preferences, onboarding
   * loading, leagues, posting and team selection.
   */
  private void initialize3(final Builder builder) {
    // DomainPriceFactory produces the ContentActionInteractor from UserApi.
    this.profileRepoProvider =
        DoubleCheck.provider(DomainPriceFactory.create(builder.dataModule, this.favoritesProvider));

    // DomainFlightFactory produces the LogoutInteractor from UserApi.
    this.profileSaveProvider =
        DoubleCheck.provider(
            DomainFlightFactory.create(builder.dataModule, this.favoritesProvider));

    // The profile presenter takes UserInteractor, PostCreator, ContentActionInteractor and
    // LogoutInteractor.
    this.profilePresenterProvider =
        DoubleCheck.provider(
            UserProfileFactory.create(
                builder.appModule,
                this.contextProvider,
                this.profileUseCaseProvider,
                this.accountRepoProvider,
                this.profileRepoProvider,
                this.profileSaveProvider));

    // ProfileFragment receives EmailStore directly as well, next to FeatureGate and the profile
    // presenter.
    this.profileInjector =
        ProfileFragment_MembersInjector.create(
            this.baseViewModelProvider, this.profilePresenterProvider, this.permissionsProvider);

    // RatingPrompt has no inputs. The chat, conversation, posting and main code share it.
    this.chatRepoProvider =
        DoubleCheck.provider(ProvideRatingPromptFactory.create(builder.dataModule));

    // TeamChatFactory produces the ConversationPresenter. It takes the three conversation bindings
    // from initialize, so it shares them with the feed detail presenter.
    this.chatPresenterProvider =
        DoubleCheck.provider(
            TeamChatFactory.create(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.upcomingEventsProvider,
                this.eventsStateProvider,
                this.pastEventsProvider,
                this.chatRepoProvider));

    // ConversationFragment receives the ConversationPresenter and RatingPrompt.
    this.conversationInjector =
        ConversationFragment_MembersInjector.create(
            this.chatPresenterProvider, this.chatRepoProvider);

    // EmailInteractor from TeamApi.
    this.inboxEmailsProvider =
        DoubleCheck.provider(
            ProvideEmailInteractorFactory.create(builder.dataModule, this.dataStoreProvider));

    // EasyAlertsInboxScreenFactory produces the EmailInboxPresenter.
    this.emailInboxPresenterProvider =
        DoubleCheck.provider(
            EasyAlertsInboxScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.inboxEmailsProvider));

    this.emailInboxInjector =
        EmailInboxFragmentMembersInjector.create(this.emailInboxPresenterProvider);

    // EmailMessageInteractor from TeamApi and CompositeTeamCache.
    this.sentEmailsProvider =
        DoubleCheck.provider(
            ProvideEmailMessageInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider));

    // SentEasyAlertsFactory produces the EmailSentPresenter.
    this.emailSentPresenterProvider =
        DoubleCheck.provider(
            SentEasyAlertsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.sentEmailsProvider));

    this.emailSentInjector =
        EmailSentFragmentMembersInjector.create(this.emailSentPresenterProvider);

    // GetTeamInfo from TeamApi.
    this.standingsProvider =
        DoubleCheck.provider(
            ProvideGetTeamInfoFactory.create(builder.dataModule, this.dataStoreProvider));

    this.standingsPresenterProvider =
        DoubleCheck.provider(
            StandingsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.standingsProvider));

    this.teamStandingsInjector =
        TeamStandingsFragmentMembersInjector.create(this.standingsPresenterProvider);

    // EventsInteractor from TeamApi, CompositeEventCache and CurrentUserProvider.
    this.teamScheduleUseCaseProvider =
        DoubleCheck.provider(
            ProvideEventsInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appDataSourceProvider,
                this.timeProvider));

    // The team schedule presenter combines AppEventSender, EventsInteractor, AttendanceUseCase,
    // EventSettingsUpdater and TeamFavoriteInteractor.
    this.teamSchedulePresenterProvider =
        DoubleCheck.provider(
            TeamScheduleFactory.create(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.teamScheduleUseCaseProvider,
                this.tasksRepoProvider,
                this.eventSourceProvider,
                this.scheduleUseCaseProvider));

    this.teamScheduleInjector =
        TeamScheduleFragment_MembersInjector.create(
            this.teamSchedulePresenterProvider);

    // FamilyScheduleFactory produces the FamilySchedulePresenter from EventsLoader,
    // AttendanceUseCase and EventSettingsUpdater.
    this.schedulePresenterProvider =
        DoubleCheck.provider(
            FamilyScheduleFactory.create(
                builder.appModule,
                this.contextProvider,
                this.sessionTokenProvider,
                this.tasksRepoProvider,
                this.eventSourceProvider));

    // ScheduleFragment receives the FamilySchedulePresenter.
    this.scheduleInjector =
        ScheduleFragmentInjector.create(this.schedulePresenterProvider);

    // PlayerHistoryLoader from PlayerApi.
    this.playerCardProvider =
        DoubleCheck.provider(
            ProvidePlayerDetailsLoaderFactory.create(builder.dataModule, this.appSessionProvider));

    // ProvidePlayerUpdaterFactory produces the player-package AssetLoader from PlayerApi.
    this.playerStatsProvider =
        DoubleCheck.provider(
            ProvidePlayerUpdaterFactory.create(builder.dataModule, this.appSessionProvider));

    // Wraps the parent's faAccountApi(). It feeds the family bindings and networkProvider.
    this.familyDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public FaAccountApi instance() {
            return Preconditions.checkNotNull(
                appComponent.faAccountApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // FamilyGroupsLoader from FaAccountApi.
    this.familyMembersProvider =
        DoubleCheck.provider(
            ProvideFamilyGroupsLoaderFactory.create(builder.dataModule, this.familyDataProvider));

    // FamilyAdminCheck has no inputs. The settings presenter and PopupsInteractor reuse it.
    this.familyRolesProvider =
        DoubleCheck.provider(ProvideFamilyAdminCheckFactory.create(builder.dataModule));

    // DomainAirportFactory produces the FamilyAccountAction from FaAccountApi.
    this.familyInvitesProvider =
        DoubleCheck.provider(
            DomainAirportFactory.create(builder.dataModule, this.familyDataProvider));

    // FamilyMembersLoader from FaAccountApi.
    this.familyUpdateProvider =
        DoubleCheck.provider(
            ProvideFamilyMembersLoaderFactory.create(builder.dataModule, this.familyDataProvider));

    // The player card presenter takes thirteen providers across player, roster, family and
    // event-sending bindings. Its argument order must match FlipPlayerCardsFactory.create.
    this.flipCardsPresenterProvider =
        DoubleCheck.provider(
            FlipPlayerCardsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.playerCardProvider,
                this.playerStatsProvider,
                this.playerValidationProvider,
                this.rosterUseCaseProvider,
                this.familyMembersProvider,
                this.playerPermissionsProvider,
                this.familyRolesProvider,
                this.familyInvitesProvider,
                this.familyUpdateProvider,
                this.currentUserProvider,
                this.playerContactsProvider));

    // FlippeablePlayerCardFragment is injected by PlayerCardFragmentMembersInjector with
    // FeatureGate and the player card presenter.
    this.flipCardsInjector =
        PlayerCardFragmentMembersInjector.create(
            this.baseViewModelProvider, this.flipCardsPresenterProvider);

    // EasyAlertsDetailFactory produces the EmailDetailPresenter from SmartTeamInteractor.
    this.easyAlertDetailPresenterProvider =
        DoubleCheck.provider(
            EasyAlertsDetailFactory.create(
                builder.appModule,
                this.contextProvider,
                this.bulkInvitesRepoProvider));

    this.easyAlertDetailInjector =
        EmailDetailFragment_MembersInjector.create(
            this.easyAlertDetailPresenterProvider);

    // EventAlbumsFragment receives FeatureGate and UgcFlowStore.
    this.eventDetailBaseInjector =
        EventAlbumsFragmentMembersInjector.create(
            this.baseViewModelProvider, this.analyticsProvider);

    // PlayerAlbumsFragment receives the same FeatureGate and UgcFlowStore pair.
    this.playerAssetsBaseInjector =
        PlayerAlbumsFragment_MembersInjector.create(
            this.baseViewModelProvider, this.analyticsProvider);

    // EmailSender from TeamApi.
    this.sendEasyAlertUseCaseProvider =
        DoubleCheck.provider(
            ProvideEmailSenderFactory.create(builder.dataModule, this.dataStoreProvider));

    // The send easy alert presenter takes EmailSender, CurrentUserProvider and TeamInteractor.
    this.newEasyAlertPresenterProvider =
        DoubleCheck.provider(
            NewEasyAlertFactory.create(
                builder.appModule,
                this.contextProvider,
                this.sendEasyAlertUseCaseProvider,
                this.timeProvider,
                this.teamsUseCaseProvider));

    this.newEasyAlertInjector =
        SendEasyAlertFragmentMembersInjector.create(
            this.newEasyAlertPresenterProvider);

    // Reuses the team roster presenter from initialize2, so the player picker and the roster
    // screen act on one presenter.
    this.playerPickerInjector =
        TeamPlayersPickerFragment_MembersInjector.create(this.teamRosterPresenterProvider);

    // AttendanceNotesFactory2 produces the FullAttendanceView from PlayerLookup, AppEventSender,
    // SmartTeamInteractor, AttendanceUseCase and EventDataFetcher.
    this.attendanceNotesPresenterProvider =
        DoubleCheck.provider(
            AttendanceNotesFactory2.create(
                builder.appModule,
                this.contextProvider,
                this.playerPermissionsProvider,
                this.currentUserProvider,
                this.bulkInvitesRepoProvider,
                this.tasksRepoProvider,
                this.eventDetailsProvider));

    this.fullAttendanceInjector =
        FullAttendanceFragment_MembersInjector.create(
            this.attendanceNotesPresenterProvider);

    // TaskUpdater from EventApi.
    this.snacksRepoProvider =
        DoubleCheck.provider(
            ProvideTaskUpdaterFactory.create(builder.dataModule, this.localDataProvider));

    // EventSnacksFactory produces the EditSnacksPresenter.
    this.snacksPresenterProvider =
        DoubleCheck.provider(
            EventSnacksFactory.create(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.bulkInvitesRepoProvider,
                this.snacksRepoProvider));

    // EditSnacksFragment receives PlayerLookup directly, next to its presenter.
    this.editSnacksInjector =
        EditSnacksFragment_MembersInjector.create(
            this.snacksPresenterProvider, this.playerPermissionsProvider);

    // LiveFeedSetter from FeedApi.
    this.liveEventsRepoProvider =
        DoubleCheck.provider(
            ProvideLiveFeedSetterFactory.create(builder.dataModule, this.preferencesProvider));

    // EventRemover from EventApi.
    this.liveRepoProvider =
        DoubleCheck.provider(
            ProvideEventRemoverFactory.create(builder.dataModule, this.localDataProvider));

    // EventScoreFetcher from EventApi and EventCache.
    this.liveProvider =
        DoubleCheck.provider(
            ProvideEventScoreFetcherFactory.create(
                builder.dataModule,
                this.localDataProvider,
                this.teamApiProvider));

    // LiveEventFactory produces the LiveFeedActions. It reuses LiveEventsFetcher from initialize2,
    // so it shares that instance with the CommentSocketMessage injector.
    this.liveTabPresenterProvider =
        DoubleCheck.provider(
            LiveEventFactory.create(
                builder.appModule,
                this.contextProvider,
                this.matchesProvider,
                this.currentUserProvider,
                this.liveEventsRepoProvider,
                this.liveRepoProvider,
                this.liveProvider));

    // The live tab injector receives FeatureGate, LiveFeedActions and UgcFlowStore.
    this.liveTabInjector =
        EventLiveTabFragment_Factory.create(
            this.baseViewModelProvider, this.liveTabPresenterProvider, this.analyticsProvider);

    // EventUpdater from EventApi.
    this.replyRepoProvider =
        DoubleCheck.provider(
            ProvideEventUpdaterFactory.create(builder.dataModule, this.localDataProvider));

    // NewReplyFactory produces the ReplyCommentPresenter from EventUpdater.
    this.replyPresenterProvider =
        DoubleCheck.provider(
            NewReplyFactory.create(
                builder.appModule,
                this.contextProvider,
                this.replyRepoProvider));

    this.replyInjector =
        ReplyCommentFragment_MembersInjector.create(this.replyPresenterProvider);

    // TaskStatusUpdater from EventApi.
    this.infoRepoProvider =
        DoubleCheck.provider(
            ProvideTaskStatusUpdaterFactory.create(builder.dataModule, this.localDataProvider));

    // Wraps the parent's reservationApi(). Both infoUseCaseProvider and infoDataProvider take it.
    this.eventsStoreProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public ReservationApi instance() {
            return Preconditions.checkNotNull(
                appComponent.reservationApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // VenueLocationInteractor from ReservationApi.
    this.infoUseCaseProvider =
        DoubleCheck.provider(
            ProvideVenueLocationInteractorFactory.create(
                builder.dataModule,
                this.eventsStoreProvider));

    // The event info presenter takes eight providers, among them EventDataFetcher, PlayerLookup,
    // AttendanceUseCase and VenueLocationInteractor.
    this.infoPresenterProvider =
        DoubleCheck.provider(
            EventInfoFactory.create(
                builder.appModule,
                this.contextProvider,
                this.currentUserProvider,
                this.eventDetailsProvider,
                this.infoRepoProvider,
                this.playerPermissionsProvider,
                this.tasksRepoProvider,
                this.bulkInvitesRepoProvider,
                this.infoUseCaseProvider));

    // ReportInteractor from ReservationApi.
    this.infoDataProvider =
        DoubleCheck.provider(
            ProvideReportInteractorFactory.create(builder.dataModule, this.eventsStoreProvider));

    // EventDetailInfoFactory produces the SnacksPresenter from ReportInteractor.
    this.infoDataPresenterProvider =
        DoubleCheck.provider(
            EventDetailInfoFactory.create(
                builder.appModule,
                this.contextProvider,
                this.infoDataProvider));

    // EventInfoFragment receives both the event info presenter and the SnacksPresenter, plus
    // LocationPermissionPreferences and PlayerLookup.
    this.eventInfoInjector =
        EventInfoFragment_MembersInjector.create(
            this.infoPresenterProvider,
            this.infoDataPresenterProvider,
            this.clockProvider,
            this.playerPermissionsProvider);

    // PermissionsInteractor from UserApi.
    this.userSettingsProvider =
        DoubleCheck.provider(
            ProvidePermissionsInteractorFactory.create(builder.dataModule, this.favoritesProvider));

    // DpPermissionChecker takes CompositeTeamCache before TeamApi.
    this.settingsRepoProvider =
        DoubleCheck.provider(
            ProvideDpPermissionCheckerFactory.create(
                builder.dataModule, this.appApiProvider, this.dataStoreProvider));

    // The settings presenter takes PermissionsInteractor, FamilyAdminCheck, DpPermissionChecker,
    // TeamsChangeChecker and GetAllTeams.
    this.settingsPresenterProvider =
        DoubleCheck.provider(
            SettingsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.userSettingsProvider,
                this.familyRolesProvider,
                this.settingsRepoProvider,
                this.teamCreationUseCaseProvider,
                this.eventInfoProvider));

    // SettingsFragment receives CacheManager and its presenter.
    this.settingsInjector =
        SettingsFragmentMembersInjector.create(
            this.signInUseCaseProvider, this.settingsPresenterProvider);

    // DomainPassengerFactory produces the PasswordResetUseCase from UserApi.
    this.passwordProvider =
        DoubleCheck.provider(
            DomainPassengerFactory.create(builder.dataModule, this.favoritesProvider));

    this.forgotPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordFactory.create(
                builder.appModule,
                this.contextProvider,
                this.passwordProvider));

    this.forgotPasswordInjector =
        ForgotPasswordFragment_MembersInjector.create(this.forgotPresenterProvider);

    // LeagueListInteractor from LeagueApi.
    this.resetRepoProvider =
        DoubleCheck.provider(
            ProvideLeagueListInteractorFactory.create(builder.dataModule, this.eventDataProvider));

    // The set favorites presenter takes GetAllTeams, TeamRemovalUseCase, LeagueListInteractor,
    // EmailStore and CacheManager.
    this.setFavoritesPresenterProvider =
        DoubleCheck.provider(
            SetFavoritesFactory.create(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.favoritesStoreProvider,
                this.resetRepoProvider,
                this.permissionsProvider,
                this.signInUseCaseProvider));

    // OnBoardingSetFavoritesFragment is injected by SetFavoritesFragment_MembersInjector.
    this.setFavoritesInjector =
        SetFavoritesFragment_MembersInjector.create(
            this.setFavoritesPresenterProvider);

    // AssetTagger from AssetApi.
    this.assetsProvider =
        DoubleCheck.provider(
            ProvideAssetTaggerFactory.create(builder.dataModule, this.localAppDataProvider));

    // AssetUpdater from AssetApi and FeedCache.
    this.assetsCacheProvider =
        DoubleCheck.provider(
            ProvideAssetUpdaterFactory.create(
                builder.dataModule,
                this.localAppDataProvider,
                this.appDataProvider));

    // AssetDetailFactory produces the FullScreenAssetPresenter from SmartTeamInteractor,
    // AssetTagger, AssetUpdater, the domain.assets AssetLoader and EventsLoader.
    this.assetDetailPresenterProvider =
        DoubleCheck.provider(
            AssetDetailFactory.create(
                builder.appModule,
                this.contextProvider,
                this.bulkInvitesRepoProvider,
                this.assetsProvider,
                this.assetsCacheProvider,
                this.gamesProvider,
                this.sessionTokenProvider));

    // FullScreenAssetFragment receives its presenter, AppEventSender and SipIdStore.
    this.assetDetailInjector =
        FullScreenAssetFragmentMembersInjector.create(
            this.assetDetailPresenterProvider, this.currentUserProvider, this.sessionStoreProvider);

    // EmailVerifyUseCase from UserApi.
    this.photosProvider =
        DoubleCheck.provider(
            ProvideEmailVerifyUseCaseFactory.create(builder.dataModule, this.favoritesProvider));

    // The notification preference presenter takes UserInteractor, EmailVerifyUseCase,
    // CurrentUserProvider and NotificationsSoundPreferences.
    this.preferencesPresenterProvider =
        DoubleCheck.provider(
            PreferencesFactory.create(
                builder.appModule,
                this.contextProvider,
                this.profileUseCaseProvider,
                this.photosProvider,
                this.timeProvider,
                this.fcmProvider));

    this.preferencesInjector =
        NotificationPreferenceFragment_MembersInjector.create(
            this.preferencesPresenterProvider);

    // GetTeamsWithRoster from TeamApi and CompositeTeamCache.
    this.notificationsRepoProvider =
        DoubleCheck.provider(
            ProvideGetTeamsWithRosterFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider));

    // GetUserActiveTeams from TeamApi and CompositeTeamCache.
    this.notificationsStoreProvider =
        DoubleCheck.provider(
            ProvideGetUserActiveTeamsFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider));

    // DomainAccountFactory produces the AdminFlagSetter, with no inputs.
    this.clockUtilProvider = DoubleCheck.provider(DomainAccountFactory.create(builder.dataModule));

    // FamilyAccountsLoader from FaAccountApi and AdminFlagSetter, so both fields must be assigned
    // above.
    this.networkProvider =
        DoubleCheck.provider(
            ProvideFamilyAccountsLoaderFactory.create(
                builder.dataModule, this.familyDataProvider, this.clockUtilProvider));

    // FcmRegistrationStore has no inputs.
    this.analyticsStoreProvider =
        DoubleCheck.provider(ProvideFcmRegistrationStoreFactory.create(builder.dataModule));

    // DomainBookingFactory produces the FcmTokenInteractor from ConfirmApi and MembershipApi, both
    // assigned in initialize2, and the FcmRegistrationStore just above.
    this.loginRepoProvider =
        DoubleCheck.provider(
            DomainBookingFactory.create(
                builder.dataModule,
                this.localSettingsProvider,
                this.localStoreProvider,
                this.analyticsStoreProvider));

    // Wraps the parent's configApi(). Used only by swrveUseCaseProvider.
    this.profileDataProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public ConfigApi instance() {
            return Preconditions.checkNotNull(
                appComponent.configApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // SwrveConfigFactory produces the FlagWriter, with no inputs.
    this.swrveProvider = DoubleCheck.provider(SwrveConfigFactory.create(builder.dataModule));

    // VideoSettings from ConfigApi and FlagWriter.
    this.swrveUseCaseProvider =
        DoubleCheck.provider(
            ProvideVideoSettingsFactory.create(
                builder.dataModule, this.profileDataProvider, this.swrveProvider));

    // FamilyInvitesFtueStore has no inputs. The onboarding loading and intro presenters share it.
    this.onBoardingProvider =
        DoubleCheck.provider(ProvideFamilyInvitesFtueStoreFactory.create(builder.dataModule));

    this.introSlidesProvider =
        DoubleCheck.provider(ProvideNeedsTeamCreationPreferencesFactory.create(builder.dataModule));

    this.introStateProvider =
        DoubleCheck.provider(ProvideRedZonePreferencesFactory.create(builder.dataModule));

    // The onboarding loading presenter takes fifteen providers from all three steps so far. Every
    // one of them must be assigned before this line.
    this.onBoardingLoadingPresenterProvider =
        DoubleCheck.provider(
            LoadingFactory.create(
                builder.appModule,
                this.contextProvider,
                this.userSettingsProvider,
                this.profileUseCaseProvider,
                this.playersProvider,
                this.eventInfoProvider,
                this.notificationsRepoProvider,
                this.notificationsStoreProvider,
                this.networkProvider,
                this.loginRepoProvider,
                this.swrveUseCaseProvider,
                this.sessionStoreProvider,
                this.onBoardingProvider,
                this.introSlidesProvider,
                this.introStateProvider));

    // OnBoardingLoadingFragment receives only its presenter.
    this.onBoardingLoadingInjector =
        OnBoardingLoadingFragment_MembersInjector.create(
            this.onBoardingLoadingPresenterProvider);

    // DomainNotificationFactory produces the TaskStartInteractor from LeagueApi.
    this.leagueSearchProvider =
        DoubleCheck.provider(
            DomainNotificationFactory.create(builder.dataModule, this.eventDataProvider));

    // TaskVerifyInteractor from LeagueApi.
    this.addLeagueProvider =
        DoubleCheck.provider(
            ProvideTaskVerifyInteractorFactory.create(builder.dataModule, this.eventDataProvider));

    // The add leagues presenter reuses the TaskSubmitInteractor from initialize, so it shares that
    // instance with the task feed.
    this.addLeaguesPresenterProvider =
        DoubleCheck.provider(
            AddLeaguesScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.inviteUseCaseProvider,
                this.leagueSearchProvider,
                this.addLeagueProvider,
                this.resetRepoProvider,
                this.permissionsProvider));

    // AddLeaguesFragment also receives EmailStore directly.
    this.addLeaguesInjector =
        AddLeaguesFragmentMembersInjector.create(
            this.addLeaguesPresenterProvider, this.permissionsProvider);

    // AssetDataConverter from AssetApi. The simple posting and edit event post presenters share
    // it.
    this.assetUploadProvider =
        DoubleCheck.provider(
            ProvideAssetDataConverterFactory.create(builder.dataModule, this.localAppDataProvider));

    // AssetDataSaver from AssetApi. The PostArticlesService injector also takes it.
    this.assetTaggingProvider =
        DoubleCheck.provider(
            ProvideAssetDataSaverFactory.create(builder.dataModule, this.localAppDataProvider));

    // RosterPlayerLoader from PlayerCache.
    this.taggablePlayersProvider =
        DoubleCheck.provider(
            ProvideRosterPlayerLoaderFactory.create(builder.dataModule, this.favoritesApiProvider));

    // SimplePostingFactory produces the PostingPresenter from GetAllTeams, EventsLoader,
    // AssetDataConverter, SmartTeamInteractor, AssetDataSaver and RosterPlayerLoader.
    this.simplePostingPresenterProvider =
        DoubleCheck.provider(
            SimplePostingFactory.create(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.sessionTokenProvider,
                this.assetUploadProvider,
                this.bulkInvitesRepoProvider,
                this.assetTaggingProvider,
                this.taggablePlayersProvider));

    // SimplePostingFragment receives six providers, including TeamSelection and RatingPrompt next
    // to its presenter.
    this.simplePostingInjector =
        SimplePostingFragment_MembersInjector.create(
            this.baseViewModelProvider,
            this.simplePostingPresenterProvider,
            this.chatRepoProvider,
            this.timeProvider,
            this.analyticsProvider,
            this.eventsInfoProvider);

    // TeamSelectionFactory produces the SelectTeamsPresenter. It shares StandaloneTeamInteractor
    // with the team selection presenter.
    this.selectTeamsPresenterProvider =
        DoubleCheck.provider(
            TeamSelectionFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamSelectionUseCaseProvider));

    this.selectTeamsInjector =
        SelectTeamsFragmentMembersInjector.create(this.selectTeamsPresenterProvider);
  }

  /**
   * Final wiring step, covering event creation, locations, media, hi-fives, the post services, the
   * main screen, sign-in, asset groups, family invites, intro, attendance notes, passwords,
   * invites and phone editing. It reads fields from all three earlier steps.
   */
  private void initialize4(final Builder builder) {
    // MetaEventSaver from EventApi.
    this.createEventUseCaseProvider =
        DoubleCheck.provider(
            ProvideMetaEventSaverFactory.create(builder.dataModule, this.localDataProvider));

    // The event creation presenter takes MetaEventSaver, TeamInteractor and AppEventSender.
    this.eventCreationPresenterProvider =
        DoubleCheck.provider(
            EventCreationFactory.create(
                builder.appModule,
                this.contextProvider,
                this.createEventUseCaseProvider,
                this.teamsUseCaseProvider,
                this.currentUserProvider));

    this.eventCreationInjector =
        EventCreationFragmentMembersInjector.create(this.eventCreationPresenterProvider);

    // LocationInteractor from TeamApi.
    this.locationsProvider =
        DoubleCheck.provider(
            ProvideLocationInteractorFactory.create(builder.dataModule, this.dataStoreProvider));

    // CreateLocationFactory2 produces the CreateLocationPresenter, a different type from the
    // CustomLocationCreationPresenter made by CreateLocationFactory.
    this.selectLocationPresenterProvider =
        DoubleCheck.provider(
            CreateLocationFactory2.create(
                builder.appModule,
                this.contextProvider,
                this.locationsProvider));

    this.selectLocationInjector =
        SelectLocationFragment_MembersInjector.create(
            this.selectLocationPresenterProvider);

    // Reuses the MediaListPresenter from initialize, so MediaListFragment shares it with
    // FullScreenAssetActivity.
    this.mediaListInjector =
        MediaListFragment_MembersInjector.create(
            this.baseViewModelProvider, this.assetListPresenterProvider);

    // AttachImageFragment receives only FeatureGate.
    this.baseViewInjector = AttachImageFragmentInjector.create(this.baseViewModelProvider);

    // UserListInteractor from FeedApi.
    this.hiFivesProvider =
        DoubleCheck.provider(
            ProvideUserListInteractorFactory.create(builder.dataModule, this.preferencesProvider));

    // HiFiveScreenFactory produces the HiFiveListPresenter.
    this.hiFivePresenterProvider =
        DoubleCheck.provider(
            HiFiveScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.hiFivesProvider));

    this.hiFiveListInjector =
        HiFiveListFragmentMembersInjector.create(this.hiFivePresenterProvider);

    // The edit event post presenter takes SmartTeamInteractor, EventsLoader, AssetDataConverter
    // and AssetDataSaver.
    this.editEventPostPresenterProvider =
        DoubleCheck.provider(
            EditEventFactory.create(
                builder.appModule,
                this.contextProvider,
                this.bulkInvitesRepoProvider,
                this.sessionTokenProvider,
                this.assetUploadProvider,
                this.assetTaggingProvider));

    // EditEventPostFragment receives FeatureGate, its presenter and CurrentUserProvider.
    this.editEventPostInjector =
        EditEventPostFragment_MembersInjector.create(
            this.baseViewModelProvider, this.editEventPostPresenterProvider, this.timeProvider);

    // LiveEventPublisher from EventApi. Both post services take it.
    this.livePostProvider =
        DoubleCheck.provider(
            ProvideLiveEventPublisherFactory.create(builder.dataModule, this.localDataProvider));

    // ShareArticle from TeamApi, FeedCache, SipIdStore and CurrentUserProvider.
    this.articlesProvider =
        DoubleCheck.provider(
            ProvideShareArticleFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appDataProvider,
                this.sessionStoreProvider,
                this.timeProvider));

    // PostLiveEventService receives seven providers: PostCreator, LiveEventPublisher,
    // ShareArticle, Gson, SipIdStore, CurrentUserProvider and UgcFlowStore.
    this.postLiveEventInjector =
        PostLiveEventServiceMembersInjector.create(
            this.accountRepoProvider,
            this.livePostProvider,
            this.articlesProvider,
            this.gsonProvider,
            this.sessionStoreProvider,
            this.timeProvider,
            this.analyticsProvider);

    // PostArticlesService receives ten providers, the most of any injector in this class. That is
    // the same seven as PostLiveEventService plus AssetDataSaver, PendingPostCache and FeedCache,
    // with AssetDataSaver placed fourth.
    this.postArticlesInjector =
        PostArticlesServiceMembersInjector.create(
            this.accountRepoProvider,
            this.livePostProvider,
            this.articlesProvider,
            this.assetTaggingProvider,
            this.gsonProvider,
            this.sessionStoreProvider,
            this.timeProvider,
            this.analyticsProvider,
            this.userDataProvider,
            this.appDataProvider);

    // Wraps the parent's popupCache(). It goes to userConfigProvider and directly to
    // mainPresenterProvider.
    this.configApiProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public PopupCache instance() {
            return Preconditions.checkNotNull(
                appComponent.popupCache(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // PopupsInteractor from UserApi, PopupCache and FamilyAdminCheck.
    this.userConfigProvider =
        DoubleCheck.provider(
            ProvidePopupsInteractorFactory.create(
                builder.dataModule,
                this.favoritesProvider,
                this.configApiProvider,
                this.familyRolesProvider));

    // WhatsNewGate has no inputs.
    this.sessionSettingsProvider =
        DoubleCheck.provider(ProvideWhatsNewGateFactory.create(builder.dataModule));

    // The main presenter takes sixteen providers. The PopupCache wrapper goes in directly as well
    // as through PopupsInteractor, and the order must match MainScreenFactory.create.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.userSettingsProvider,
                this.swrveUseCaseProvider,
                this.swrveProvider,
                this.eventInfoProvider,
                this.playersProvider,
                this.networkProvider,
                this.userConfigProvider,
                this.signInUseCaseProvider,
                this.configApiProvider,
                this.loginRepoProvider,
                this.sessionStoreProvider,
                this.analyticsStoreProvider,
                this.chatRepoProvider,
                this.sessionSettingsProvider));

    // MainActivity receives SessionValidator and the main presenter.
    this.mainInjector =
        MainActivityMembersInjector.create(this.rosterProvider, this.mainPresenterProvider);

    // FlagReader has no inputs.
    this.swrveSourceProvider =
        DoubleCheck.provider(ProvideFlagReaderFactory.create(builder.dataModule));

    this.mediaPickerInjector =
        MediaPickerFragment_MembersInjector.create(this.swrveSourceProvider);

    // TeamViewedChecker has no inputs.
    this.clientInfoProvider =
        DoubleCheck.provider(ProvideTeamViewedCheckerFactory.create(builder.dataModule));

    // Reuses the team roster presenter from initialize2, together with TeamViewedChecker.
    this.teamInviteFragmentInjector =
        TeamInvitesFragmentMembersInjector.create(
            this.teamRosterPresenterProvider, this.clientInfoProvider);

    // TeamUpdater from TeamApi.
    this.storageProvider =
        DoubleCheck.provider(
            ProvideTeamUpdaterFactory.create(builder.dataModule, this.dataStoreProvider));

    // UpdateTeamAssetsService receives PostCreator, TeamUpdater and the CompositeTeamCache
    // wrapper.
    this.updateTeamAssetsInjector =
        UpdateTeamAssetsServiceMembersInjector.create(
            this.accountRepoProvider, this.storageProvider, this.appApiProvider);

    // FeedSocketMessage receives TeamInteractor, FeedCache, Gson, SipIdStore, FeedItemInteractor
    // and CompositeEventCache.
    this.domainSearchInjector =
        FeedSocketMessageMembersInjector.create(
            this.teamsUseCaseProvider,
            this.appDataProvider,
            this.gsonProvider,
            this.sessionStoreProvider,
            this.feedDetailUseCaseProvider,
            this.appDataSourceProvider);

    // PermissionsFactory produces the UserPermissionsPresenter from TeamListInteractor and
    // AppEventSender.
    this.permissionsPresenterProvider =
        DoubleCheck.provider(
            PermissionsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsRepoProvider,
                this.currentUserProvider));

    this.userPermissionsInjector =
        UserPermissionsFragment_MembersInjector.create(
            this.permissionsPresenterProvider);

    // Wraps the parent's orderApi(). Feeds the sign-in token, sign-in session and sign-in result
    // bindings.
    this.tokenStoreProvider =
        new Factory() {
          private final ApplicationComponent appComponent = builder.appComponent;

          public OrderApi instance() {
            return Preconditions.checkNotNull(
                appComponent.orderApi(),
                "Cannot return null from a non-@Nullable component method");
          }

          @Override
          public Object get() {
            return instance();
          }
        };

    // MagicLinkConfirmInteractor from OrderApi.
    this.signInTokenProvider =
        DoubleCheck.provider(
            ProvideMagicLinkConfirmInteractorFactory.create(
                builder.dataModule,
                this.tokenStoreProvider));

    // IdentityTokenInteractor from OrderApi, StringHolder and SipIdStore.
    this.signInSessionProvider =
        DoubleCheck.provider(
            ProvideIdentityTokenInteractorFactory.create(
                builder.dataModule,
                this.tokenStoreProvider,
                this.apiProvider,
                this.sessionStoreProvider));

    // SignInFactory2 produces the SignInPresenter from twelve providers, including
    // SessionValidator, OnBoardingPreferences, IntroTourPreferences and WhatsNewGate.
    this.signInPresenterProvider =
        DoubleCheck.provider(
            SignInFactory2.create(
                builder.appModule,
                this.contextProvider,
                this.signInTokenProvider,
                this.signInSessionProvider,
                this.eventInfoProvider,
                this.permissionsProvider,
                this.timeProvider,
                this.sessionStoreProvider,
                this.rosterProvider,
                this.appStateProvider,
                this.splashProvider,
                this.sessionSettingsProvider));

    // SignInActivity receives only its presenter.
    this.signInInjector = SignInActivity_MembersInjector.create(this.signInPresenterProvider);

    // SipIdLookupUseCase from UserApi. The sign-in fragment and invite family presenters share it.
    this.accountEmailProvider =
        DoubleCheck.provider(
            ProvideSipIdLookupUseCaseFactory.create(builder.dataModule, this.favoritesProvider));

    // OpenInviteInteractor from UserApi.
    this.magicLinkProvider =
        DoubleCheck.provider(
            ProvideOpenInviteInteractorFactory.create(builder.dataModule, this.favoritesProvider));

    // SignInFactory produces the LoginResultListener from SipIdLookupUseCase, IntroTourPreferences
    // and OpenInviteInteractor.
    this.signInFragmentPresenterProvider =
        DoubleCheck.provider(
            SignInFactory.create(
                builder.appModule,
                this.contextProvider,
                this.accountEmailProvider,
                this.splashProvider,
                this.magicLinkProvider));

    this.signInFragmentInjector =
        SignInFragment_MembersInjector.create(this.signInFragmentPresenterProvider);

    // LoginUseCase takes UserApi, CredentialStore and SessionStore, the same as LoginUseCase2
    // without StringHolder.
    this.passwordSignInProvider =
        DoubleCheck.provider(
            ProvideLoginUseCaseFactory.create(
                builder.dataModule,
                this.favoritesProvider,
                this.localeProvider,
                this.timeZoneProvider));

    // MagicLinkRequestInteractor from OrderApi and EmailStore. The password and magic link
    // presenters share it.
    this.signInResultProvider =
        DoubleCheck.provider(
            ProvideMagicLinkRequestInteractorFactory.create(
                builder.dataModule,
                this.tokenStoreProvider,
                this.permissionsProvider));

    // The sign-in password presenter takes LoginUseCase and MagicLinkRequestInteractor.
    this.signInPasswordPresenterProvider =
        DoubleCheck.provider(
            SignInPasswordFactory.create(
                builder.appModule,
                this.contextProvider,
                this.passwordSignInProvider,
                this.signInResultProvider));

    // SignInPasswordFragment also receives CurrentUserProvider and SipIdStore.
    this.signInPasswordInjector =
        SignInPasswordFragmentInjector.create(
            this.signInPasswordPresenterProvider, this.timeProvider, this.sessionStoreProvider);

    // MagicLinksFactory produces the SignInMagicLinkPresenter from the shared
    // MagicLinkRequestInteractor.
    this.magicLinkPresenterProvider =
        DoubleCheck.provider(
            MagicLinksFactory.create(
                builder.appModule,
                this.contextProvider,
                this.signInResultProvider));

    this.magicLinkInjector =
        SignInMagicLinkFragmentInjector.create(this.magicLinkPresenterProvider);

    // SSEService receives only StringHolder.
    this.sseInjector = SseServiceMembersInjector.create(this.apiProvider);

    // AlbumFragment receives FeatureGate and UgcFlowStore.
    this.albumInjector =
        AlbumFragment_MembersInjector.create(
            this.baseViewModelProvider, this.analyticsProvider);

    // EventFilter has no inputs.
    this.eventsPickerProvider =
        DoubleCheck.provider(ProvideEventFilterFactory.create(builder.dataModule));

    // The event picker presenter takes EventsLoader and EventFilter.
    this.eventPickerPresenterProvider =
        DoubleCheck.provider(
            EventPickerFactory.create(
                builder.appModule,
                this.contextProvider,
                this.sessionTokenProvider,
                this.eventsPickerProvider));

    this.eventPickerInjector =
        EventPickerFragmentMembersInjector.create(this.eventPickerPresenterProvider);

    // AssetFetcher from AssetApi. The four asset-group presenters below share it.
    this.assetsRepoProvider =
        DoubleCheck.provider(
            ProvideAssetFetcherFactory.create(builder.dataModule, this.localAppDataProvider));

    // AssetGroupsFactory2 produces the AlbumFilterPresenter.
    this.albumFilterDatePresenterProvider =
        DoubleCheck.provider(
            AssetGroupsFactory2.create(
                builder.appModule,
                this.contextProvider,
                this.assetsRepoProvider));

    this.albumFilterDateInjector =
        AlbumFilterDateFragment_MembersInjector.create(
            this.albumFilterDatePresenterProvider);

    // PlayerAssetsFactory produces the PlayerAssetsView from AssetFetcher and PlayerCache.
    this.playerAssetsPresenterProvider =
        DoubleCheck.provider(
            PlayerAssetsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.assetsRepoProvider,
                this.favoritesApiProvider));

    this.playerAssetsInjector =
        PlayerAssetsFragment_MembersInjector.create(
            this.playerAssetsPresenterProvider);

    // GameAssetsFactory produces the GameAlbumsView.
    this.gameAssetsPresenterProvider =
        DoubleCheck.provider(
            GameAssetsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.assetsRepoProvider));

    this.gameAssetsInjector =
        GameAlbumsFragment_MembersInjector.create(
            this.gameAssetsPresenterProvider);

    // AssetGroupsFactory produces the EventAssetsContract.
    this.albumsGridPresenterProvider =
        DoubleCheck.provider(
            AssetGroupsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.assetsRepoProvider));

    this.albumsGridInjector =
        EventAssetsFragmentInjector.create(
            this.albumsGridPresenterProvider);

    // TeamArticlePoster receives only UgcFlowStore, and so do the next two injectors.
    this.teamAnalyticsInjector =
        TeamArticlePosterInjector.create(this.analyticsProvider);

    this.editMediaListInjector =
        EditMediaListFragmentMembersInjector.create(this.analyticsProvider);

    this.fullScreenTaggingInjector =
        FullScreenTaggingMediaFragmentMembersInjector.create(this.analyticsProvider);

    // DomainLocationFactory produces the InvitationSender from FaAccountApi.
    this.familyRepoProvider =
        DoubleCheck.provider(
            DomainLocationFactory.create(builder.dataModule, this.familyDataProvider));

    // The invite family presenter takes FamilyAccountsLoader, InvitationSender and
    // SipIdLookupUseCase.
    this.inviteFamilyPresenterProvider =
        DoubleCheck.provider(
            FamilyInvitesScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.networkProvider,
                this.familyRepoProvider,
                this.accountEmailProvider));

    this.inviteFamilyInjector =
        InviteFamilyFragment_MembersInjector.create(this.inviteFamilyPresenterProvider);

    // IntroScreenFactory produces the IntroPresenter from GetTeamsWithRoster and three onboarding
    // settings holders.
    this.introPresenterProvider =
        DoubleCheck.provider(
            IntroScreenFactory.create(
                builder.appModule,
                this.contextProvider,
                this.notificationsRepoProvider,
                this.onBoardingProvider,
                this.introStateProvider,
                this.introSlidesProvider));

    // IntroSlideShowActivity receives the IntroPresenter and OnBoardingPreferences.
    this.introSlideShowInjector =
        IntroSlideShowActivityMembersInjector.create(
            this.introPresenterProvider, this.appStateProvider);

    // SipInstanceIDListenerService receives FcmTokenInteractor, SipIdStore and
    // FcmRegistrationStore, the same instances the main presenter uses.
    this.instanceIdInjector =
        SipInstanceIDListenerServiceMembersInjector.create(
            this.loginRepoProvider, this.sessionStoreProvider, this.analyticsStoreProvider);

    // AttendanceNotesFactory produces the AttendanceNotesPresenter from AttendanceUseCase and
    // PlayerLookup.
    this.attendancePresenterProvider =
        DoubleCheck.provider(
            AttendanceNotesFactory.create(
                builder.appModule,
                this.contextProvider,
                this.tasksRepoProvider,
                this.playerPermissionsProvider));

    // AttendanceAddNoteActivity receives SessionValidator and the AttendanceNotesPresenter.
    this.attendanceAddNoteInjector =
        AttendanceAddNoteActivityInjector.create(
            this.rosterProvider, this.attendancePresenterProvider);

    // DomainBaggageFactory produces the RegisterUseCase from UserApi.
    this.passwordRepoProvider =
        DoubleCheck.provider(
            DomainBaggageFactory.create(builder.dataModule, this.favoritesProvider));

    // CreateAccountFactory produces the CheckForEmailPresenter. CreateAccountPresenterFactory in
    // initialize2 made the CreateAccountPresenter.
    this.checkEmailPresenterProvider =
        DoubleCheck.provider(
            CreateAccountFactory.create(
                builder.appModule,
                this.contextProvider,
                this.passwordRepoProvider));

    this.checkEmailInjector =
        CheckForEmailActivityMembersInjector.create(this.checkEmailPresenterProvider);

    // Reuses the team invite presenter from initialize, so it is shared with
    // DeepLinkBulkInvitesActivity.
    this.teamInviteActivityInjector =
        TeamInviteActivity_MembersInjector.create(
            this.rosterProvider, this.teamInvitesPresenterProvider);

    // DomainFareFactory produces the CreateTeamInteractor from UserApi, and the reset password
    // presenter takes it.
    this.resetPasswordUseCaseProvider =
        DoubleCheck.provider(DomainFareFactory.create(builder.dataModule, this.favoritesProvider));

    this.resetPresenterProvider =
        DoubleCheck.provider(
            ResetPasswordFactory.create(
                builder.appModule,
                this.contextProvider,
                this.resetPasswordUseCaseProvider));

    this.resetPasswordInjector =
        ResetPasswordFragment_MembersInjector.create(this.resetPresenterProvider);

    // The red zone presenter takes GetAllTeams, EmailStore, PermissionsInteractor and
    // OnBoardingPreferences.
    this.redZonePresenterProvider =
        DoubleCheck.provider(
            RedZoneFactory.create(
                builder.appModule,
                this.contextProvider,
                this.eventInfoProvider,
                this.permissionsProvider,
                this.userSettingsProvider,
                this.appStateProvider));

    this.redZoneInjector =
        RedZoneActivity_MembersInjector.create(
            this.rosterProvider, this.redZonePresenterProvider);

    // DeleteFeedItemDialog receives the FeedItemWarningPreferences shared by the five feed
    // presenters.
    this.dialogInjector = DeleteFeedItemDialogMembersInjector.create(this.postsRepoProvider);

    // The team calendars presenter takes TeamListInteractor.
    this.teamCalendarsPresenterProvider =
        DoubleCheck.provider(
            TeamCalendarsFactory.create(
                builder.appModule,
                this.contextProvider,
                this.teamsRepoProvider));

    this.teamCalendarsInjector =
        TeamCalendarsActivity_MembersInjector.create(
            this.rosterProvider, this.teamCalendarsPresenterProvider);

    // TeamsInteractor takes TeamApi, CompositeTeamCache and TeamPermissionCheck.
    this.digitalPassTeamsProvider =
        DoubleCheck.provider(
            ProvideTeamsInteractorFactory.create(
                builder.dataModule,
                this.dataStoreProvider,
                this.appApiProvider,
                this.teamSearchProvider));

    // DigitalPassesFactory produces the DigitalPassTeamSelectView from TeamsInteractor.
    this.digitalPassSelectTeamPresenterProvider =
        DoubleCheck.provider(
            DigitalPassesFactory.create(
                builder.appModule,
                this.contextProvider,
                this.digitalPassTeamsProvider));

    this.digitalPassSelectTeamInjector =
        DigitalPassSelectTeamActivity_MembersInjector.create(
            this.rosterProvider, this.digitalPassSelectTeamPresenterProvider);

    // DomainTicketFactory produces the ChangePasswordUseCase from UserApi.
    this.resendInvitesUseCaseProvider =
        DoubleCheck.provider(
            DomainTicketFactory.create(builder.dataModule, this.favoritesProvider));

    // ResendInvitesFactory produces the ReSendSTInvitePresenter from ChangePasswordUseCase.
    this.resendInvitesPresenterProvider =
        DoubleCheck.provider(
            ResendInvitesFactory.create(
                builder.appModule,
                this.contextProvider,
                this.resendInvitesUseCaseProvider));

    this.resendInviteInjector =
        ReSendSTInviteActivity_MembersInjector.create(
            this.resendInvitesPresenterProvider);

    // ListItemCreateRosterInvite receives only EmailStore.
    this.rosterInviteInjector =
        RosterInviteMembersInjector.create(this.permissionsProvider);

    // CreatePhoneFactory produces the PhoneEditor from the PlayerMetaDataUpdater shared with the
    // player settings presenter.
    this.phoneSelectionPresenterProvider =
        DoubleCheck.provider(
            CreatePhoneFactory.create(
                builder.appModule,
                this.contextProvider,
                this.playerPhonesProvider));

    this.phoneSelectionInjector =
        PhoneSelectionFragment_MembersInjector.create(
            this.phoneSelectionPresenterProvider);

    // DomainProfileFactory produces the ResendVerificationUseCase from UserApi.
    this.scheduleUpdatesProvider =
        DoubleCheck.provider(
            DomainProfileFactory.create(builder.dataModule, this.favoritesProvider));

    // UpdatesNotificationsPresenterFactory produces the UpdatesSchedulePresenter.
    this.updatesSchedulePresenterProvider =
        DoubleCheck.provider(
            UpdatesNotificationsPresenterFactory.create(
                builder.appModule,
                this.contextProvider,
                this.scheduleUpdatesProvider));

    this.updatesScheduleInjector =
        UpdatesScheduleFragment_MembersInjector.create(
            this.updatesSchedulePresenterProvider);

    // The last assignment. FlippeablePlayerCardBackFragment is injected by
    // PlayerCardBackFragmentMembersInjector with the VenueLocationInteractor from initialize3.
    this.flipCardBackInjector =
        PlayerCardBackFragmentMembersInjector.create(this.infoUseCaseProvider);
  }

  /**
   * Delegates to the injector prepared during construction. Because the presenter provider is a
   * DoubleCheck, every fragment passed here receives the same ChangeFavoriteTeamsPresenter.
   */
  @Override
  public void inject(ChangeFavoriteTeamsFragment fragment) {
    changeFavoriteTeamsInjector.injectMembers(fragment);
  }

  /**
   * FlatAlbumFragment gets FeatureGate and the FlatAlbumPresenter through the injector from
   * initialize.
   */
  @Override
  public void inject(FlatAlbumFragment target) {
    albumsDataInjector.injectMembers(target);
  }

  @Override
  public void inject(DateAlbumFragment target) {
    albumsByDateInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamAlbumListFragment target) {
    albumsInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateTeamCtaFragment target) {
    createTeamCtaInjector.injectMembers(target);
  }

  /**
   * The activity gets the same MediaListPresenter that MediaListFragment receives.
   */
  @Override
  public void inject(FullScreenAssetActivity target) {
    fullScreenAssetInjector.injectMembers(target);
  }

  /**
   * TeamsFragment gets the TeamsPresenter made by FavoriteTeamsPresenterFactory.
   */
  @Override
  public void inject(TeamsFragment target) {
    teamsInjector.injectMembers(target);
  }

  /**
   * FavoriteTeamFragment gets the FavoriteTeamPresenter made by FavoriteTeamsFactory.
   */
  @Override
  public void inject(FavoriteTeamFragment target) {
    favoriteTeamInjector.injectMembers(target);
  }

  /**
   * The feed detail presenter it receives shares its conversation bindings with the chat
   * presenter.
   */
  @Override
  public void inject(FeedDetailFragment2 target) {
    feedDetailInjector.injectMembers(target);
  }

  @Override
  public void inject(MyFeedFragment2 target) {
    myFeedInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamFeedFragment target) {
    feedsInjector.injectMembers(target);
  }

  /**
   * The target gets both the main feed presenter and the task feed presenter. The first is the
   * same instance MainFeedFragment2 receives.
   */
  @Override
  public void inject(TaskMainFeedFragment2 target) {
    taskMainFeedInjector.injectMembers(target);
  }

  /**
   * Only FeatureGate is set on the target.
   */
  @Override
  public void inject(BaseFeedFragment2 target) {
    baseFeedInjector.injectMembers(target);
  }

  /**
   * Receives the same cached MainFeedPresenter as TaskMainFeedFragment2.
   */
  @Override
  public void inject(MainFeedFragment2 target) {
    mainFeedInjector.injectMembers(target);
  }

  /**
   * Shares the team invite presenter with TeamInviteActivity.
   */
  @Override
  public void inject(DeepLinkBulkInvitesActivity target) {
    deepLinkBulkInvitesInjector.injectMembers(target);
  }

  @Override
  public void inject(BulkInvitesFragment target) {
    bulkInvitesInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateTeamOnlyMandatoryFieldsFragment target) {
    mandatoryFieldsInjector.injectMembers(target);
  }

  /**
   * The notification object gets six parent-backed and cached sources through pushEventsInjector.
   */
  @Override
  public void inject(FeedUpdateEventNotification target) {
    pushEventsInjector.injectMembers(target);
  }

  /**
   * The receiver gets the AttendanceUseCase shared with the task feed and the schedules.
   */
  @Override
  public void inject(UpdateEventAttendanceBroadcastReceiver target) {
    attendanceReceiverInjector.injectMembers(target);
  }

  /**
   * The receiver gets only the shared ConversationMessageSender.
   */
  @Override
  public void inject(NotificationBroadcastReceiver target) {
    notificationReceiverInjector.injectMembers(target);
  }

  @Override
  public void inject(ScheduleNavigationFragment target) {
    scheduleNavigationInjector.injectMembers(target);
  }

  /**
   * No field or provider backs this method; the shared no-op injector from MembersInjectors is
   * used directly.
   */
  @Override
  public void inject(OnBoardingNoTeamsActivity target) {
    // Nothing to inject.
    MembersInjectors.noOp().injectMembers(target);
  }

  /**
   * The fragment gets CacheManager and CurrentUserProvider, with no presenter.
   */
  @Override
  public void inject(CreateTeamConfirmBFragment target) {
    createTeamConfirmInjector.injectMembers(target);
  }

  @Override
  public void inject(CustomLocationCreationFragment target) {
    customLocationInjector.injectMembers(target);
  }

  /**
   * The tracker gets the CompositeTeamCache wrapper, which calls the parent again each time it is
   * read.
   */
  @Override
  public void inject(EventTracker target) {
    domainInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamSelectionActivity target) {
    teamSelectionInjector.injectMembers(target);
  }

  /**
   * The application object gets only the okhttp Cache, taken from the parent through
   * httpCacheProvider.
   */
  @Override
  public void inject(SipApplication target) {
    sipApplicationInjector.injectMembers(target);
  }

  @Override
  public void inject(EditOpenInviteFragment target) {
    editOpenInviteInjector.injectMembers(target);
  }

  @Override
  public void inject(EditTeamRosterFragment target) {
    editTeamRosterInjector.injectMembers(target);
  }

  @Override
  public void inject(PlayerSettingsFragment target) {
    playerSettingsInjector.injectMembers(target);
  }

  @Override
  public void inject(DigitalPassesActivity target) {
    digitalPassesInjector.injectMembers(target);
  }

  /**
   * Uses the injector obtained through newInstance, in the same way as the create-based injectors.
   */
  @Override
  public void inject(SelectEventOccurrenceFragment target) {
    selectOccurrenceInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateOpponentFragment target) {
    createOpponentInjector.injectMembers(target);
  }

  @Override
  public void inject(SelectOpponentFragment target) {
    selectOpponentInjector.injectMembers(target);
  }

  @Override
  public void inject(CalendarSyncFragment target) {
    calendarSyncInjector.injectMembers(target);
  }

  @Override
  public void inject(TeammatesInvitedFragment target) {
    teammatesInvitedInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateTeamActivity target) {
    createTeamInjector.injectMembers(target);
  }

  /**
   * Like OnBoardingNoTeamsActivity, this method is backed by no field and uses the shared no-op
   * injector.
   */
  @Override
  public void inject(AddTeammatesActivity target) {
    // Nothing to inject.
    MembersInjectors.noOp().injectMembers(target);
  }

  @Override
  public void inject(TeamSettingsFragment target) {
    teamSettingsInjector.injectMembers(target);
  }

  @Override
  public void inject(CreatePasswordFragment target) {
    createPasswordInjector.injectMembers(target);
  }

  @Override
  public void inject(IntroTourActivity target) {
    introTourInjector.injectMembers(target);
  }

  /**
   * The notification object gets only the SessionValidator.
   */
  @Override
  public void inject(IntercomNotification target) {
    introInjector.injectMembers(target);
  }

  /**
   * AuthenticatedActivity gets only the SessionValidator that most activity injectors also take.
   */
  @Override
  public void inject(AuthenticatedActivity target) {
    baseInjector.injectMembers(target);
  }

  /**
   * The service gets SessionValidator, NotificationsSoundPreferences and SipIdStore.
   */
  @Override
  public void inject(SipFcmListenerService target) {
    fcmListenerInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateTeamOptionalFragment target) {
    createTeamOptionalInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateTeamFragment target) {
    createTeamFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(AddTeammatesFragment target) {
    addTeammatesInjector.injectMembers(target);
  }

  @Override
  public void inject(CreateAccountFragment target) {
    createAccountInjector.injectMembers(target);
  }

  /**
   * The message object gets two event caches, FeedCache and Gson, all straight from parent
   * wrappers.
   */
  @Override
  public void inject(DataSocketMessage target) {
    searchInjector.injectMembers(target);
  }

  /**
   * The message object gets Gson, the domain.assets AssetLoader and LiveEventsFetcher.
   */
  @Override
  public void inject(CommentSocketMessage target) {
    searchResultsInjector.injectMembers(target);
  }

  /**
   * The service gets CacheManager, SyncTeamsUseCase and SipIdStore.
   */
  @Override
  public void inject(AppService target) {
    appServiceInjector.injectMembers(target);
  }

  /**
   * The splash activity is injected with seven sources, the widest activity injection in this
   * class.
   */
  @Override
  public void inject(SplashActivity target) {
    splashInjector.injectMembers(target);
  }

  @Override
  public void inject(EventDetailActivity target) {
    eventDetailInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamMessageActivity target) {
    teamMessageInjector.injectMembers(target);
  }

  /**
   * Shares the TeamRosterPresenter with TeamPlayersPickerFragment and TeamInvitesFragment.
   */
  @Override
  public void inject(TeamRosterFragment target) {
    teamRosterInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileFragment target) {
    profileInjector.injectMembers(target);
  }

  @Override
  public void inject(ConversationFragment target) {
    conversationInjector.injectMembers(target);
  }

  @Override
  public void inject(EmailInboxFragment target) {
    emailInboxInjector.injectMembers(target);
  }

  @Override
  public void inject(EmailSentFragment target) {
    emailSentInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamStandingsFragment target) {
    teamStandingsInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamScheduleFragment target) {
    teamScheduleInjector.injectMembers(target);
  }

  @Override
  public void inject(ScheduleFragment target) {
    scheduleInjector.injectMembers(target);
  }

  /**
   * The fragment gets FeatureGate and the player card presenter built from thirteen bindings.
   */
  @Override
  public void inject(FlippeablePlayerCardFragment target) {
    flipCardsInjector.injectMembers(target);
  }

  @Override
  public void inject(EmailDetailFragment target) {
    easyAlertDetailInjector.injectMembers(target);
  }

  @Override
  public void inject(SendEasyAlertFragment target) {
    newEasyAlertInjector.injectMembers(target);
  }

  /**
   * The picker fragment gets the same TeamRosterPresenter as TeamRosterFragment.
   */
  @Override
  public void inject(TeamPlayersPickerFragment target) {
    playerPickerInjector.injectMembers(target);
  }

  @Override
  public void inject(FullAttendanceFragment target) {
    fullAttendanceInjector.injectMembers(target);
  }

  @Override
  public void inject(EditSnacksFragment target) {
    editSnacksInjector.injectMembers(target);
  }

  /**
   * Uses the injector obtained from EventLiveTabFragment_Factory.create.
   */
  @Override
  public void inject(EventLiveTabFragment target) {
    liveTabInjector.injectMembers(target);
  }

  @Override
  public void inject(ReplyCommentFragment target) {
    replyInjector.injectMembers(target);
  }

  /**
   * The fragment gets two presenters plus LocationPermissionPreferences and PlayerLookup.
   */
  @Override
  public void inject(EventInfoFragment target) {
    eventInfoInjector.injectMembers(target);
  }

  /**
   * The fragment gets CacheManager and the settings presenter.
   */
  @Override
  public void inject(SettingsFragment target) {
    settingsInjector.injectMembers(target);
  }

  @Override
  public void inject(ForgotPasswordFragment target) {
    forgotPasswordInjector.injectMembers(target);
  }

  /**
   * OnBoardingSetFavoritesFragment is handled by the injector made from
   * SetFavoritesFragment_MembersInjector.
   */
  @Override
  public void inject(OnBoardingSetFavoritesFragment target) {
    setFavoritesInjector.injectMembers(target);
  }

  /**
   * The fragment gets its presenter, AppEventSender and SipIdStore.
   */
  @Override
  public void inject(FullScreenAssetFragment target) {
    assetDetailInjector.injectMembers(target);
  }

  @Override
  public void inject(NotificationPreferenceFragment target) {
    preferencesInjector.injectMembers(target);
  }

  /**
   * The fragment gets the onboarding loading presenter and nothing else.
   */
  @Override
  public void inject(OnBoardingLoadingFragment target) {
    onBoardingLoadingInjector.injectMembers(target);
  }

  @Override
  public void inject(AddLeaguesFragment target) {
    addLeaguesInjector.injectMembers(target);
  }

  @Override
  public void inject(SimplePostingFragment target) {
    simplePostingInjector.injectMembers(target);
  }

  @Override
  public void inject(SelectTeamsFragment target) {
    selectTeamsInjector.injectMembers(target);
  }

  @Override
  public void inject(EventCreationFragment target) {
    eventCreationInjector.injectMembers(target);
  }

  @Override
  public void inject(SelectLocationFragment target) {
    selectLocationInjector.injectMembers(target);
  }

  /**
   * Shares the MediaListPresenter with FullScreenAssetActivity.
   */
  @Override
  public void inject(MediaListFragment target) {
    mediaListInjector.injectMembers(target);
  }

  @Override
  public void inject(HiFiveListFragment target) {
    hiFiveListInjector.injectMembers(target);
  }

  @Override
  public void inject(EditEventPostFragment target) {
    editEventPostInjector.injectMembers(target);
  }

  /**
   * The service gets seven providers, including Gson and LiveEventPublisher.
   */
  @Override
  public void inject(PostLiveEventService target) {
    postLiveEventInjector.injectMembers(target);
  }

  /**
   * The service gets ten providers, the most of any inject method here.
   */
  @Override
  public void inject(PostArticlesService target) {
    postArticlesInjector.injectMembers(target);
  }

  /**
   * MainActivity gets SessionValidator and the sixteen-input main presenter.
   */
  @Override
  public void inject(MainActivity target) {
    mainInjector.injectMembers(target);
  }

  @Override
  public void inject(MediaPickerFragment target) {
    mediaPickerInjector.injectMembers(target);
  }

  /**
   * Shares the TeamRosterPresenter with the roster and picker fragments, plus TeamViewedChecker.
   */
  @Override
  public void inject(TeamInvitesFragment target) {
    teamInviteFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(UpdateTeamAssetsService target) {
    updateTeamAssetsInjector.injectMembers(target);
  }

  /**
   * The message object gets TeamInteractor, FeedItemInteractor, Gson, SipIdStore and two caches.
   */
  @Override
  public void inject(FeedSocketMessage target) {
    domainSearchInjector.injectMembers(target);
  }

  @Override
  public void inject(UserPermissionsFragment target) {
    userPermissionsInjector.injectMembers(target);
  }

  /**
   * The activity gets only the SignInPresenter.
   */
  @Override
  public void inject(SignInActivity target) {
    signInInjector.injectMembers(target);
  }

  @Override
  public void inject(SignInFragment target) {
    signInFragmentInjector.injectMembers(target);
  }

  @Override
  public void inject(SignInPasswordFragment target) {
    signInPasswordInjector.injectMembers(target);
  }

  @Override
  public void inject(SignInMagicLinkFragment target) {
    magicLinkInjector.injectMembers(target);
  }

  /**
   * The service gets only StringHolder.
   */
  @Override
  public void inject(SSEService target) {
    sseInjector.injectMembers(target);
  }

  @Override
  public void inject(AlbumFragment target) {
    albumInjector.injectMembers(target);
  }

  @Override
  public void inject(EventPickerFragment target) {
    eventPickerInjector.injectMembers(target);
  }

  @Override
  public void inject(AlbumFilterDateFragment target) {
    albumFilterDateInjector.injectMembers(target);
  }

  @Override
  public void inject(PlayerAssetsFragment target) {
    playerAssetsInjector.injectMembers(target);
  }

  @Override
  public void inject(GameAlbumsFragment target) {
    gameAssetsInjector.injectMembers(target);
  }

  /**
   * The fragment gets the EventAssetsContract built from the shared AssetFetcher.
   */
  @Override
  public void inject(EventAssetsFragment target) {
    albumsGridInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamArticlePoster target) {
    teamAnalyticsInjector.injectMembers(target);
  }

  @Override
  public void inject(EditMediaListFragment target) {
    editMediaListInjector.injectMembers(target);
  }

  @Override
  public void inject(FullScreenTaggingMediaFragment target) {
    fullScreenTaggingInjector.injectMembers(target);
  }

  @Override
  public void inject(InviteFamilyFragment target) {
    inviteFamilyInjector.injectMembers(target);
  }

  @Override
  public void inject(IntroSlideShowActivity target) {
    introSlideShowInjector.injectMembers(target);
  }

  /**
   * The service gets the same FCM bindings as the main presenter.
   */
  @Override
  public void inject(SipInstanceIDListenerService target) {
    instanceIdInjector.injectMembers(target);
  }

  @Override
  public void inject(AttendanceAddNoteActivity target) {
    attendanceAddNoteInjector.injectMembers(target);
  }

  @Override
  public void inject(CheckForEmailActivity target) {
    checkEmailInjector.injectMembers(target);
  }

  /**
   * Shares the team invite presenter with DeepLinkBulkInvitesActivity.
   */
  @Override
  public void inject(TeamInviteActivity target) {
    teamInviteActivityInjector.injectMembers(target);
  }

  @Override
  public void inject(ResetPasswordFragment target) {
    resetPasswordInjector.injectMembers(target);
  }

  @Override
  public void inject(RedZoneActivity target) {
    redZoneInjector.injectMembers(target);
  }

  /**
   * The dialog gets the FeedItemWarningPreferences shared by the feed presenters.
   */
  @Override
  public void inject(DeleteFeedItemDialog target) {
    dialogInjector.injectMembers(target);
  }

  @Override
  public void inject(TeamCalendarsActivity target) {
    teamCalendarsInjector.injectMembers(target);
  }

  @Override
  public void inject(DigitalPassSelectTeamActivity target) {
    digitalPassSelectTeamInjector.injectMembers(target);
  }

  @Override
  public void inject(ReSendSTInviteActivity target) {
    resendInviteInjector.injectMembers(target);
  }

  /**
   * The list item gets only EmailStore.
   */
  @Override
  public void inject(ListItemCreateRosterInvite target) {
    rosterInviteInjector.injectMembers(target);
  }

  @Override
  public void inject(PhoneSelectionFragment target) {
    phoneSelectionInjector.injectMembers(target);
  }

  @Override
  public void inject(UpdatesScheduleFragment target) {
    updatesScheduleInjector.injectMembers(target);
  }

  /**
   * Served by the last injector created in initialize4.
   */
  @Override
  public void inject(FlippeablePlayerCardBackFragment target) {
    flipCardBackInjector.injectMembers(target);
  }

  /**
   * Collects the parent component and the two modules, then creates the component. Only builder()
   * creates one, because the constructor is private.
   */
  public static final class Builder {
    /**
     * The AppModule passed to every create call that takes builder.dataModule. No setter for it
     * exists in this Builder, so build() supplies it.
     */
    private AppModule dataModule;
    /**
     * The PresenterFactory passed to every presenter factory as builder.appModule. Like
     * dataModule, it has no setter here.
     */
    private PresenterFactory appModule;
    /**
     * The parent component every wrapper in initialize reads from. It is set only through
     * appComponent(...) or injectAlbumModule(...), and both refuse null.
     */
    private ApplicationComponent appComponent;

    /**
     * Private so that the static builder() method is the only way to create a Builder.
     */
    private Builder() {}

    /**
     * Each call creates a new DaggerAppComponent with fresh wrappers, DoubleCheck caches and
     * injectors. For example, calling build() twice with the same parent gives two components,
     * each with its own DoubleCheck for GetAllTeams, so the two can hold different objects.
     */
    public AppComponent build() {
      // Through this Builder the field is always null at this point, so a new AppModule is created
      // every time.
      if (dataModule == null) {
        this.dataModule = new AppModule();
      }
      // The same holds for the app module: a new PresenterFactory is created on every build.
      if (appModule == null) {
        this.appModule = new PresenterFactory();
      }
      // Only the parent is mandatory. The message is the canonical name of ApplicationComponent
      // followed by must be set.
      if (appComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads dataModule, appModule and appComponent from this Builder while its
      // four initialize steps run.
      return new DaggerAppComponent(this);
    }

    /**
     * The value goes through Preconditions.checkNotNull before it is stored. A second call replaces
     * the earlier value, which affects only later build() calls, because a built component has
     * already captured its parent. Returns this so calls can be chained.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The same setter under the name some callers use: it sets the parent component.
     */
    public Builder injectAlbumModule(ApplicationComponent appComponent) {
      return appComponent(appComponent);
    }
  }
}
