/*
 * Declares Dagger bindings that map each domain interface to one concrete implementation, built
 * from API clients, caches and stores that Dagger passes in as parameters. When a consumer asks
 * for an interface, Dagger calls the matching method after resolving its parameters. Some of those
 * parameters come from other methods here, such as StringHolder, CurrentUserProvider, SipIdStore,
 * EmailStore, GetAllTeams, AppEventSender and FlagWriter, so one request can trigger a chain of
 * calls. No method carries a scope annotation, so every injection point triggers a fresh call and
 * gets its own instance, including the stores and providers that look like shared state. Every
 * Context comes from the static accessor on SipApplication at the end.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.*;
import com.calbetor.android_calbetor.data.cache.composite.*;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;
import com.calbetor.android_calbetor.data.service2.*;
import com.calbetor.android_calbetor.domain.assets.*;
import com.calbetor.android_calbetor.domain.assets.AssetLoader;
import com.calbetor.android_calbetor.domain.assets.AssetLoaderImpl;
import com.calbetor.android_calbetor.domain.cache.*;
import com.calbetor.android_calbetor.domain.event.*;
import com.calbetor.android_calbetor.domain.event.EventsLoader;
import com.calbetor.android_calbetor.domain.family.*;
import com.calbetor.android_calbetor.domain.feed.*;
import com.calbetor.android_calbetor.domain.geocoding.*;
import com.calbetor.android_calbetor.domain.identity.*;
import com.calbetor.android_calbetor.domain.interactor.*;
import com.calbetor.android_calbetor.domain.interactor.conversation.*;
import com.calbetor.android_calbetor.domain.interactor.player.*;
import com.calbetor.android_calbetor.domain.interactor.settings.*;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings.SwrveReaderBridge;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings.SwrveWriterBridge;
import com.calbetor.android_calbetor.domain.interactor.whatsnew.*;
import com.calbetor.android_calbetor.domain.tasks.*;
import com.calbetor.android_calbetor.domain.team.*;
import com.calbetor.android_calbetor.domain.team.FeedInteractor;
import com.calbetor.common.swrve.storage.*;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;

/**
 * Dagger uses each method's return type as the binding key, so method names play no part in
 * lookup. Two unqualified methods returning the same type would make the component fail to build.
 * That is why the classes below that share a simple name are written with their full package
 * names.
 */
@Module
public class AppModule {

  @Provides
  public EventsInteractor provideEventsInteractor(TeamApi teamApi, CompositeEventCache eventCache, CurrentUserProvider currentUserProvider) {
    // Fully qualified because the single-type import of domain.event.EventsLoader shadows the
    // on-demand import of domain.team, so the bare name here would refer to the other type.
    return new com.calbetor.android_calbetor.domain.team.EventsLoader(teamApi, eventCache, currentUserProvider);
  }

  @Provides
  public EventsLoader provideEventsLoader(EventApi eventApi, CompositeEventCache eventCache, SipIdStore sipIdStore) {
    return new EventsLoaderImpl(eventApi, eventCache, sipIdStore);
  }

  @Provides
  public EventDataFetcher provideEventDataFetcher(EventApi eventApi, EventCache eventCache) {
    // Takes the plain EventCache rather than CompositeEventCache. These are separate Dagger keys,
    // so changing the parameter type changes which binding is injected.
    return new EventDataFetcherImpl(eventApi, eventCache);
  }

  @Provides
  TaskUpdater provideTaskUpdater(EventApi eventApi) {
    // This and the event and task writers that follow get only EventApi through their
    // constructors, with no cache.
    return new TaskUpdaterImpl(eventApi);
  }

  @Provides
  LiveEventsFetcher provideLiveEventsFetcher(EventApi eventApi) {
    return new LiveEventsFetcherImpl(eventApi);
  }

  @Provides
  EventUpdater provideEventUpdater(EventApi eventApi) {
    return new EventUpdaterImpl(eventApi);
  }

  @Provides
  LiveEventPublisher provideLiveEventPublisher(EventApi eventApi) {
    return new LiveEventPublisherImpl(eventApi);
  }

  @Provides
  TaskStatusUpdater provideTaskStatusUpdater(EventApi eventApi) {
    return new TaskStatusUpdaterImpl(eventApi);
  }

  @Provides
  LiveFeedSetter provideLiveFeedSetter(FeedApi feedApi) {
    // LiveFeedSetter is the one writer in this group built on FeedApi instead of EventApi.
    return new LiveFeedSetterImpl(feedApi);
  }

  @Provides
  PasswordResetUseCase providePasswordResetUseCase(UserApi userApi) {
    return new PasswordResetUseCaseImpl(userApi);
  }

  @Provides
  public TeamInteractor provideTeamInteractor(TeamApi teamApi, CompositeTeamCache teamCache) {
    return new TeamInteractorImpl(teamApi, teamCache);
  }

  /**
   * Bound to the explicitly imported domain.team FeedInteractor. The domain.interactor
   * FeedInteractor near the end is a separate key, so both can be injected side by side.
   */
  @Provides
  FeedInteractor provideTeamFeedInteractor(TeamApi teamApi, FeedApi feedApi, CompositeTeamCache cache,
                                           FeedCache feedCache, PendingPostCache pendingPostCache,
                                           CurrentUserProvider currentUserProvider) {
    return new TeamFeedInteractorImpl(teamApi, feedApi, cache, feedCache, pendingPostCache, currentUserProvider);
  }

  @Provides
  public GetUserActiveTeams provideGetUserActiveTeams(TeamApi teamApi, CompositeTeamCache cache) {
    return new GetUserActiveTeamsInteractor(teamApi, cache);
  }

  @Provides
  public PlayerListSource providePlayerListSource(PlayerApi playerApi, PlayerCache cache) {
    return new PlayerListSourceImpl(playerApi, cache);
  }

  @Provides
  public RosterPlayerLoader provideRosterPlayerLoader(PlayerCache cache) {
    // Gets only PlayerCache through its constructor, with no API client, unlike PlayerListSource
    // above, which gets both PlayerApi and the same cache type.
    return new RosterPlayerLoaderImpl(cache);
  }

  @Provides
  AssetFetcher provideAssetFetcher(AssetApi assetApi) {
    return new LegacyAssetFetcher(assetApi);
  }

  @Provides
  AssetTagger provideAssetTagger(AssetApi assetApi) {
    return new AssetTaggerImpl(assetApi);
  }

  @Provides
  AssetUpdater provideAssetUpdater(AssetApi assetApi, FeedCache feedCache) {
    return new AssetUpdaterImpl(assetApi, feedCache);
  }

  /**
   * Dagger matches the third parameter by its type, FcmRegistrationStore, not by the name
   * fgcPrefs. It resolves to the no-argument FcmRegistrationStoreImpl provided further down.
   */
  @Provides
  FcmTokenInteractor provideFcmTokenInteractor(ConfirmApi confirmApi, MembershipApi membershipApi, FcmRegistrationStore fgcPrefs) {
    return new FcmTokenInteractorImpl(confirmApi, membershipApi, fgcPrefs);
  }

  @Provides
  SyncTeamsUseCase provideSyncTeamsUseCase(ConfirmApi confirmApi, MembershipApi membershipApi) {
    return new SyncTeamsUseCaseImpl(confirmApi, membershipApi);
  }

  @Provides
  public TasksInteractor provideTasksInteractor(UserApi userApi, AppEventSender appEventSender, TaskStore2 taskStore, CurrentUserProvider currentUserProvider) {
    // AppEventSender and CurrentUserProvider both come from this module, so each TasksInteractor
    // receives a newly built TeamPermissionUseCase and CurrentUserProviderImpl alongside
    // TaskStore2.
    return new TasksInteractorImpl(userApi, appEventSender, taskStore, currentUserProvider);
  }

  @Provides
  PostCreator providePostCreator(Gson gson, StringHolder authTokenStore, Context context) {
    // StringHolder resolves to provideStringHolder. Because that binding is unscoped, the uploader
    // receives its own AuthTokenStoreImpl rather than the instance held by the login or session
    // code.
    return new PostUploader(gson, authTokenStore, context);
  }

  @Provides
  EventRemover provideEventRemover(EventApi eventApi) {
    return new EventRemoverImpl(eventApi);
  }

  @Provides
  TeamDeleter provideTeamDeleter(TeamApi teamApi, FeedCache feedCache) {
    return new ApiTeamDeleter(teamApi, feedCache);
  }

  @Provides
  public ContentActionInteractor provideContentActionInteractor(UserApi userApi) {
    return new ContentActionInteractorImpl(userApi);
  }

  @Provides
  TaskSubmitInteractor provideTaskSubmitInteractor(LeagueApi leagueApi, TaskStore2 taskStore) {
    // Submit and complete both take the LeagueApi and TaskStore2 pair. Start and verify further
    // down take only LeagueApi.
    return new TaskSubmitInteractorImpl(leagueApi, taskStore);
  }

  @Provides
  TaskCompleteInteractor provideTaskCompleteInteractor(LeagueApi leagueApi, TaskStore2 taskStore) {
    return new TaskCompleteInteractorImpl(leagueApi, taskStore);
  }

  @Provides
  EmailVerifyUseCase provideEmailVerifyUseCase(UserApi userApi) {
    return new EmailVerifyUseCaseImpl(userApi);
  }

  @Provides
  ConversationDeleter provideConversationDeleter(ConversationApi conversationApi, FeedCache feedCache) {
    return new ConversationDeleterImpl(conversationApi, feedCache);
  }

  /**
   * PlayerListSource and GetAllTeams are themselves built by this module, so creating a
   * CacheManager also constructs a PlayerListSourceImpl and a GetAllTeamsInteractor.
   */
  @Provides
  CacheManager provideCacheManager(
          Context context,
          PlayerListSource playerListSource,
          GetAllTeams getAllTeams,
          Cache httpCache,
          RefreshCacheStore refreshCacheStore,
          SipDatabaseHelper databaseHelper) {

    // The constructor order differs from the parameter list: playerListSource and getAllTeams come
    // first and context third. All six types are distinct, so a mismatched order fails to compile
    // instead of silently swapping arguments.
    return new CacheManagerImpl(playerListSource, getAllTeams, context, httpCache, refreshCacheStore, databaseHelper);
  }

  @Provides
  LeagueListInteractor provideLeagueListInteractor(LeagueApi leagueApi) {
    return new LeagueListInteractorImpl(leagueApi);
  }

  @Provides
  TaskStartInteractor provideTaskStartInteractor(LeagueApi leagueApi) {
    return new TaskStartInteractorImpl(leagueApi);
  }

  @Provides
  TaskVerifyInteractor provideTaskVerifyInteractor(LeagueApi leagueApi) {
    return new TaskVerifyInteractorImpl(leagueApi);
  }

  @Provides
  public MetaEventSaver provideMetaEventSaver(EventApi eventApi) {
    return new MetaEventSaverImpl(eventApi);
  }

  @Provides
  PhotoUploader providePhotoUploader(StringHolder stringHolder) {
    return new PhotoUploaderImpl(stringHolder);
  }

  @Provides
  TeamUpdater provideTeamUpdater(TeamApi teamApi) {
    return new ApiTeamUpdater(teamApi);
  }

  @Provides
  public TeamViewedChecker provideTeamViewedChecker() {
    return new PrefsTeamViewedChecker();
  }

  /**
   * Has no constructor arguments and is used by many bindings. Each consumer gets a separate
   * instance, so any state that must be seen by all of them has to live outside the instance.
   */
  @Provides
  public CurrentUserProvider provideCurrentUserProvider() {
    return new CurrentUserProviderImpl();
  }

  @Provides
  public AssetLoader provideAssetLoader(AssetApi assetApi) {
    return new AssetLoaderImpl(assetApi);
  }

  @Provides
  public AppEventSender provideAppEventSender(Context context, CompositeTeamCache teamCache) {
    // AppEventSender is implemented by TeamPermissionUseCase. This binding feeds TasksInteractor
    // directly and TeamsInteractor through BitmaskPermissionCheck, each time as a new instance.
    return new TeamPermissionUseCase(context, teamCache);
  }

  @Provides
  MagicLinkRequestInteractor provideMagicLinkRequestInteractor(OrderApi orderApi, EmailStore emailStore) {
    // EmailStore resolves to provideEmailStore, which needs UserApi, so this binding indirectly
    // pulls in UserApi as well as OrderApi.
    return new MagicLinkRequestInteractorImpl(orderApi, emailStore);
  }

  @Provides
  MagicLinkConfirmInteractor provideMagicLinkConfirmInteractor(OrderApi orderApi) {
    return new MagicLinkConfirmInteractorImpl(orderApi);
  }

  @Provides
  IdentityTokenInteractor provideIdentityTokenInteractor(
      OrderApi orderApi,
      StringHolder stringHolder,
      SipIdStore sipIdStore) {
    // Both the token holder and SipIdStore come from no-argument bindings in this module, and both
    // are new for each IdentityTokenInteractor.
    return new IdentityTokenInteractorImpl(orderApi, stringHolder, sipIdStore);
  }

  @Provides
  StringHolder provideStringHolder() {
    // This is the only StringHolder binding. Every StringHolder parameter in the module, whether
    // named authTokenStore, stringHolder or authToken, resolves here to a new AuthTokenStoreImpl.
    return new AuthTokenStoreImpl();
  }

  @Provides
  EmailSender provideEmailSender(TeamApi teamApi) {
    return new ApiEmailSender(teamApi);
  }

  @Provides
  RemoveFeedItemInteractor provideRemoveFeedItemInteractor(FeedApi feedApi, FeedCache feedCache) {
    return new RemoveFeedItemInteractorImpl(feedApi, feedCache);
  }

  @Provides
  AttendanceUseCase provideAttendanceUseCase(TaskCache taskCache, TaskStore2 taskStore, EventApi eventApi) {
    // TaskCache and TaskStore2 are separate keys, and this use case takes both, plus EventApi.
    return new AttendanceUseCaseImpl(taskCache, taskStore, eventApi);
  }

  @Provides
  VideoSettings provideVideoSettings(ConfigApi configApi, FlagWriter flagWriter) {
    // FlagWriter resolves to SwrveWriterBridge from provideFlagWriter. The matching FlagReader is
    // bound separately and is not passed to the loader.
    return new VideoSettingsLoader(configApi, flagWriter);
  }

  @Provides
  public FlagReader provideFlagReader() {
    // Both bridges are nested types of VideoSettings and are imported by their nested names, so
    // the bare names work here.
    return new SwrveReaderBridge();
  }

  @Provides
  FlagWriter provideFlagWriter() {
    return new SwrveWriterBridge();
  }

  @Provides
  TaskUseCase provideTaskUseCase(UserApi userApi, TaskStore2 taskStore) {
    return new TaskUseCaseImpl(userApi, taskStore);
  }

  @Provides
  LogoutInteractor provideLogoutInteractor(UserApi userApi) {
    return new LogoutInteractorImpl(userApi);
  }

  @Provides
  TeamRemovalUseCase provideTeamRemovalUseCase(UserApi userApi, CompositeTeamCache teamCache, PlayerCache playerCache) {
    return new TeamRemovalUseCaseImpl(userApi, teamCache, playerCache);
  }

  @Provides
  public GetTeamsWithRoster provideGetTeamsWithRoster(TeamApi teamApi, CompositeTeamCache teamCache) {
    return new GetTeamsWithRosterInteractor(teamApi, teamCache);
  }

  @Provides
  public SipIdLookupUseCase provideSipIdLookupUseCase(UserApi userApi) {
    return new SipIdLookupUseCaseImpl(userApi);
  }

  @Provides
  FeedUseCase provideFeedUseCase(TeamApi teamApi, FeedApi feedApi, CompositeTeamCache teamCache) {
    return new FeedUseCaseImpl(teamApi, feedApi, teamCache);
  }

  @Provides
  public GetTeamInfo provideGetTeamInfo(TeamApi teamApi) {
    return new GetTeamInfoInteractor(teamApi);
  }

  @Provides
  public GetTeamWithRoles provideGetTeamWithRoles(CompositeTeamCache teamCache, TeamApi teamApi) {
    // The parameter order is cache first, then API, the reverse of most team bindings. The
    // constructor receives the two in that same order.
    return new GetTeamWithRolesInteractor(teamCache, teamApi);
  }

  @Provides
  UserListInteractor provideUserListInteractor(FeedApi feedApi) {
    return new UserListInteractorImpl(feedApi);
  }

  @Provides
  public ShareArticle provideShareArticle(
      TeamApi teamApi,
      FeedCache feedCache,
      SipIdStore sipIdStore,
      CurrentUserProvider currentUserProvider
  ) {
    // ShareArticle is served by TeamArticlePoster, which needs the no-argument SipIdStore and
    // CurrentUserProvider bindings from this module as well as TeamApi and FeedCache.
    return new TeamArticlePoster(
        teamApi,
        feedCache,
        sipIdStore,
        currentUserProvider
    );
  }

  @Provides
  EventScoreFetcher provideEventScoreFetcher(EventApi eventApi, EventCache eventCache) {
    // Like EventDataFetcher, this uses the plain EventCache key, not CompositeEventCache.
    return new EventScoreFetcherImpl(eventApi, eventCache);
  }

  @Provides
  ReportInteractor provideReportInteractor(ReservationApi reservationApi) {
    return new ReportLoader(reservationApi);
  }

  @Provides
  VenueLocationInteractor provideVenueLocationInteractor(ReservationApi reservationApi) {
    return new VenueLocationLoader(reservationApi);
  }

  @Provides
  AssetDataConverter provideAssetDataConverter(AssetApi assetApi) {
    return new AssetDataConverterImpl(assetApi);
  }

  @Provides
  AssetDataSaver provideAssetDataSaver(AssetApi assetApi) {
    return new AssetDataSaverImpl(assetApi);
  }

  @Provides
  UgcFlowStore provideUgcFlowStore() {
    return new UgcFlowStoreImpl();
  }

  @Provides
  RosterAdder provideRosterAdder(TeamApi teamApi) {
    return new ApiRosterAdder(teamApi);
  }

  @Provides
  public RosterSubmitter provideRosterSubmitter(UserApi userApi, EmailStore emailStore) {
    return new RosterSubmitterImpl(userApi, emailStore);
  }

  @Provides
  public MediaLoader provideMediaLoader(FeedApi feedApi, MediaCache mediaCache) {
    // MediaLoader and MediaEditor both receive the MediaCache type. The editor also gets FeedCache
    // and three API clients.
    return new FeedPostMediaLoader(feedApi, mediaCache);
  }

  @Provides
  public MediaEditor provideMediaEditor(FeedCache feedCache, EventApi eventApi, TeamApi teamApi, AssetApi assetApi, MediaCache mediaCache) {
    return new MediaEditorImpl(feedCache, eventApi, teamApi, assetApi, mediaCache);
  }

  @Provides
  ItemsLoader provideItemsLoader(CurrentUserProvider currentUserProvider, TeamApi teamApi, AssetApi assetApi, CompositeEventCache eventCache) {
    // ItemsLoader is served by GameAssetsInteractor. It receives the composite event cache,
    // together with the team and asset APIs and a fresh CurrentUserProvider.
    return new GameAssetsInteractor(currentUserProvider, teamApi, assetApi, eventCache);
  }

  @Provides
  public FeedItemInteractor provideFeedItemInteractor(FeedApi feedApi, TeamApi teamApi, FeedCache feedCache, CompositeTeamCache teamCache) {
    return new FeedItemInteractorImpl(feedApi, teamApi, feedCache, teamCache);
  }

  @Provides
  public TeamRoleInteractor provideTeamRoleInteractor(TeamApi teamApi, TeamRoleCache teamRoleCache) {
    return new TeamRoleInteractorImpl(teamApi, teamRoleCache);
  }

  @Provides
  TeamCreator provideTeamCreator(TeamApi teamApi, CompositeTeamCache cache) {
    return new ApiTeamCreator(teamApi, cache);
  }

  /**
   * Declared protected. Dagger accepts any non-private provides method, and the key is still
   * PagedAssetLoader.
   */
  @Provides
  protected PagedAssetLoader providePagedAssetLoader(AssetApi assetApi) {
    return new TeamAssetLoader(assetApi);
  }

  @Provides
  RedZonePreferences provideRedZonePreferences() {
    return new RedZonePreferencesImpl();
  }

  @Provides
  FeedItemWarningPreferences provideFeedItemWarningPreferences() {
    return new FeedItemWarningPreferencesImpl();
  }

  @Provides
  TeamPermissionCheck provideTeamPermissionCheck(AppEventSender appEventSender) {
    // Depends on AppEventSender rather than a cache or API, so building it first constructs a
    // TeamPermissionUseCase from Context and CompositeTeamCache.
    return new BitmaskPermissionCheck(appEventSender);
  }

  @Provides
  TeamsInteractor provideTeamsInteractor(TeamApi teamApi, CompositeTeamCache teamCache, TeamPermissionCheck teamPermissionCheck) {
    // One injection of TeamsInteractor calls provideTeamPermissionCheck, provideAppEventSender and
    // provideContext in turn. CompositeTeamCache is requested twice: once here and once inside the
    // permission chain.
    return new DigitalPassTeamsInteractor(teamApi, teamCache, teamPermissionCheck);
  }

  @Provides
  public StandaloneTeamInteractor provideStandaloneTeamInteractor(TeamCache teamCache, TeamApi teamApi) {
    // Uses the non-composite TeamCache, as TeamFavoriteInteractor below does. Most other team
    // bindings ask for CompositeTeamCache, which is a different key.
    return new StandaloneTeamInteractorImpl(teamCache, teamApi);
  }

  @Provides
  public TeamFavoriteInteractor provideTeamFavoriteInteractor(TeamCache teamCache, TeamApi teamApi) {
    return new TeamMembershipInteractor(teamCache, teamApi);
  }

  @Provides
  public PlayerMetaDataUpdater providePlayerMetaDataUpdater(PlayerApi playerApi, PlayerCache cache) {
    return new PlayerMetaDataUpdaterImpl(playerApi, cache);
  }

  @Provides
  public LikePostInteractor provideLikePostInteractor(FeedApi feedApi, FeedCache feedCache) {
    return new LikePostInteractorImpl(feedApi, feedCache);
  }

  @Provides
  public ConversationMessageSender provideConversationMessageSender(ConversationApi conversationApi, FeedCache feedCache) {
    return new ConversationMessageSenderImpl(conversationApi, feedCache);
  }

  @Provides
  public ConversationMessageLoader provideConversationMessageLoader(ConversationApi conversationApi, FeedCache feedCache) {
    return new ConversationMessageLoaderImpl(conversationApi, feedCache);
  }

  @Provides
  EmailInteractor provideEmailInteractor(TeamApi teamApi) {
    return new EmailInteractorImpl(teamApi);
  }

  @Provides
  EmailMessageInteractor provideEmailMessageInteractor(TeamApi teamApi, CompositeTeamCache teamCache) {
    return new EmailMessageInteractorImpl(teamApi, teamCache);
  }

  @Provides
  public UserInteractor provideUserInteractor(UserApi userApi, EmailStore emailStore) {
    // EmailStore comes from provideEmailStore. This binding, RosterSubmitter and
    // MagicLinkRequestInteractor therefore each receive their own EmailStoreImpl.
    return new CurrentUserInteractorImpl(userApi, emailStore);
  }


  @Provides
  public SipIdStore provideSipIdStore() {
    // The events loader, identity token, article sharing and user feed bindings all ask for
    // SipIdStore, and each gets a separate SipIdStoreImpl from this call.
    return new SipIdStoreImpl();
  }

  @Provides
  public EmailStore provideEmailStore(UserApi userApi) {
    return new EmailStoreImpl(userApi);
  }

  @Provides
  LocationInteractor provideLocationInteractor(TeamApi teamApi) {
    return new LocationInteractorImpl(teamApi);
  }

  @Provides
  public GetAllTeams provideGetAllTeams(TeamApi teamApi, CompositeTeamCache cache) {
    return new GetAllTeamsInteractor(teamApi, cache);
  }

  @Provides
  public TeamListInteractor provideTeamListInteractor(TeamApi teamApi, CompositeTeamCache cache) {
    return new TeamListInteractorImpl(teamApi, cache);
  }

  @Provides
  public SmartTeamInteractor provideSmartTeamInteractor(TeamApi teamApi, CompositeTeamCache cache) {
    return new SmartTeamInteractorImpl(teamApi, cache);
  }

  @Provides
  public LoginUseCase provideLoginUseCase(
          UserApi userApi,
          CredentialStore credentialStore,
          SessionStore sessionStore) {

    return new LoginUseCaseImpl(userApi, credentialStore, sessionStore);
  }

  /**
   * LoginUseCase2 is a different key from LoginUseCase. It takes the same three collaborators plus
   * the StringHolder, which resolves to a new AuthTokenStoreImpl.
   */
  @Provides
  public LoginUseCase2 provideLoginUseCase2(
          UserApi userApi,
          CredentialStore credentialStore,
          SessionStore sessionStore,
          StringHolder authToken
  ) {

    return new LoginUseCaseImpl2(userApi, credentialStore, sessionStore, authToken);
  }

  @Provides
  public CredentialStore provideCredentialStore() {
    return new CredentialStoreImpl();
  }

  @Provides
  public SessionStore provideSessionStore() {
    return new SessionStoreImpl();
  }

  @Provides
  public RegisterUseCase provideRegisterUseCase(UserApi userApi) {
    return new RegisterUseCaseImpl(userApi);
  }

  @Provides
  CreateTeamInteractor provideCreateTeamInteractor(UserApi userApi) {
    // The key is CreateTeamInteractor and the returned class is EmailLoginUseCaseImpl. Only the
    // return type matters to Dagger.
    return new EmailLoginUseCaseImpl(userApi);
  }

  @Provides
  public RatingPrompt provideRatingPrompt() {
    return new RatingPromptImpl();
  }

  @Provides
  LaunchedStore provideLaunchedStore() {
    return new LaunchedStoreImpl();
  }

  @Provides
  IntroTourPreferences provideIntroTourPreferences() {
    return new IntroTourPreferencesImpl();
  }

  @Provides
  WhatsNewGate provideWhatsNewGate() {
    return new PrefWhatsNewGate();
  }

  @Provides
  OpenInviteInteractor provideOpenInviteInteractor(UserApi userApi) {
    return new OpenInviteInteractorImpl(userApi);
  }

  @Provides
  ChangePasswordUseCase provideChangePasswordUseCase(UserApi userApi) {
    return new ChangePasswordUseCaseImpl(userApi);
  }

  @Provides
  NotificationsInteractor provideNotificationsInteractor(UserApi userApi) {
    return new NotificationsInteractorImpl(userApi);
  }

  @Provides
  ResendVerificationUseCase provideResendVerificationUseCase(UserApi userApi) {
    return new ResendVerificationUseCaseImpl(userApi);
  }

  @Provides
  NeedsTeamCreationPreferences provideNeedsTeamCreationPreferences() {
    return new NeedsTeamCreationPreferencesImpl();
  }

  @Provides
  OnBoardingPreferences provideOnBoardingPreferences() {
    return new OnBoardingPreferencesImpl();
  }

  @Provides
  FamilyAdminCheck provideFamilyAdminCheck() {
    return new FamilyAdminCheckImpl();
  }

  @Provides
  public PopupsInteractor providePopupsInteractor(UserApi userApi, PopupCache popupCache, FamilyAdminCheck familyAdminCheck) {
    // FamilyAdminCheck resolves to the no-argument FamilyAdminCheckImpl bound just above.
    return new PopupsInteractorImpl(userApi, popupCache, familyAdminCheck);
  }

  @Provides
  LocationPermissionPreferences provideLocationPermissionPreferences() {
    return new LocationPermissionPreferencesImpl();
  }

  @Provides
  FcmRegistrationStore provideFcmRegistrationStore() {
    return new FcmRegistrationStoreImpl();
  }

  @Provides
  RefreshCacheStore provideRefreshCacheStore() {
    return new RefreshCacheStoreImpl();
  }

  @Provides
  TeamSelection provideTeamSelection(GetAllTeams getAllTeams) {
    // GetAllTeams comes from provideGetAllTeams, so each TeamSelection also constructs a
    // GetAllTeamsInteractor from TeamApi and CompositeTeamCache.
    return new TeamSelectionImpl(getAllTeams);
  }

  @Provides
  SessionValidator provideSessionValidator(StringHolder authTokenStore, CurrentUserProvider currentUserProvider) {
    // Both collaborators are fresh instances from this module's unscoped bindings, not the ones
    // held by the login use cases or uploaders.
    return new SessionValidatorImpl(authTokenStore, currentUserProvider);
  }

  @Provides
  NotificationsSoundPreferences provideNotificationsSoundPreferences() {
    return new NotificationsSoundPreferencesImpl();
  }

  @Provides
  public PermissionsInteractor providePermissionsInteractor(UserApi userApi) {
    return new PermissionsInteractorImpl(userApi);
  }

  @Provides
  public DigitalPassesInteractor provideDigitalPassesInteractor(TeamApi teamApi, DigitalPassesCache cache) {
    return new DigitalPassesLoader(teamApi, cache);
  }

  @Provides
  FamilyGroupsLoader provideFamilyGroupsLoader(FaAccountApi faAccountApi) {
    return new FamilyGroupsLoaderImpl(faAccountApi);
  }

  @Provides
  InvitationSender provideInvitationSender(FaAccountApi faAccountApi) {
    return new InvitationSenderImpl(faAccountApi);
  }

  @Provides
  FamilyAccountAction provideFamilyAccountAction(FaAccountApi faAccountApi) {
    return new FamilyAccountActionImpl(faAccountApi);
  }

  @Provides
  AdminFlagSetter provideAdminFlagSetter() {
    return new AdminFlagSetterImpl();
  }

  @Provides
  FamilyAccountsLoader provideFamilyAccountsLoader(FaAccountApi faAccountApi, AdminFlagSetter adminFlagSetter) {
    // AdminFlagSetter resolves to the no-argument binding just above.
    return new FamilyAccountsLoaderImpl(faAccountApi, adminFlagSetter);
  }

  @Provides
  FamilyMembersLoader provideFamilyMembersLoader(FaAccountApi faAccountApi){
    return new FamilyMembersLoaderImpl(faAccountApi);
  }

  @Provides
  FamilyInvitesFtueStore provideFamilyInvitesFtueStore() {
    return new FamilyInvitesFtueStoreImpl();
  }

  @Provides
  public SetupOptionsGateway provideSetupOptionsGateway(TeamApi teamApi) {
    return new SetupOptionsLoader(teamApi);
  }

  @Provides
  public TeamLeaver provideTeamLeaver(TeamApi teamApi, CompositeTeamCache cache) {
    return new SaveTeamInteractor(teamApi, cache);
  }

  @Provides
  public RosterInviter provideRosterInviter(TeamApi teamApi, CompositeTeamCache cache, TeamInteractor teamInteractor) {
    // TeamInteractor comes from provideTeamInteractor, so injecting RosterInviter also constructs
    // a TeamInteractorImpl alongside this use case's own TeamApi and CompositeTeamCache
    // parameters.
    return new RosterInviteUseCase(teamApi, cache, teamInteractor);
  }

  @Provides
  public TeamsChangeChecker provideTeamsChangeChecker(TeamApi teamApi) {
    return new TeamsChangeCheckerImpl(teamApi);
  }

  @Provides
  SortPreferenceGateway provideSortPreferenceGateway() {
    return new SortPreferenceStore();
  }

  @Provides
  public DpPermissionChecker provideDpPermissionChecker(CompositeTeamCache teamCache, TeamApi teamApi) {
    return new DpPermissionCheckerImpl(teamCache, teamApi);
  }

  @Provides
  public Link provideLink(PlayerApi playerApi, CompositeTeamCache teamCache) {
    return new LinkImpl(playerApi, teamCache);
  }

  @Provides
  public OpenInviteAccepter provideOpenInviteAccepter(PlayerApi playerApi) {
    return new OpenInviteAccepterImpl(playerApi);
  }

  @Provides
  public Unlink provideUnlink(PlayerApi playerApi, CompositeTeamCache teamCache) {
    return new UnlinkImpl(playerApi, teamCache);
  }

  @Provides
  public TeamMembershipChanger provideTeamMembershipChanger(PlayerApi playerApi) {
    return new TeamMembershipChangerImpl(playerApi);
  }

  @Provides
  public OpponentInteractor provideOpponentInteractor(TeamApi teamApi) {
    return new OpponentInteractorImpl(teamApi);
  }

  @Provides
  public OpponentAdder provideOpponentAdder(TeamApi teamApi) {
    return new ApiOpponentAdder(teamApi);
  }

  @Provides
  public RosterRemover provideRosterRemover(TeamApi teamApi) {
    return new ApiRosterRemover(teamApi);
  }

  @Provides
  public TeamSettingsUpdater provideTeamSettingsUpdater(TeamApi teamApi, EventCache eventCache, FeedCache feedCache, CompositeTeamCache teamCache) {
    // Receives three caches (EventCache, FeedCache and CompositeTeamCache) together with TeamApi.
    return new ApiTeamSettingsUpdater(teamApi, eventCache, feedCache, teamCache);
  }

  @Provides
  EventFilter provideEventFilter() {
    return new EventFilterImpl();
  }

  @Provides
  public EventDeleter provideEventDeleter(EventApi eventApi, CompositeEventCache eventCache) {
    return new EventDeleterImpl(eventApi, eventCache);
  }

  @Provides
  public PlayerLookup providePlayerLookup(PlayerCache playerCache) {
    return new PlayerLookupImpl(playerCache);
  }

  @Provides
  AssetLoader2 providePlayerAssetsInteractor(AssetApi assetApi, PlayerCache playerCache, CompositeTeamCache teamCache) {
    // The key is AssetLoader2, whatever the method name. It is separate from both AssetLoader
    // types bound in this module.
    return new PlayerAssetLoader(assetApi, playerCache, teamCache);
  }

  @Provides
  public com.calbetor.android_calbetor.domain.interactor.FeedInteractor providePendingPostInteractor(
      CurrentUserProvider currentUserProvider,
      FeedApi feedApi,
      PendingPostCache pendingPostCache,
      FeedCache feedCache,
      CompositeTeamCache teamCache,
      SipIdStore sipIdStore,
      TeamApi teamApi) {
    // Returns the domain.interactor FeedInteractor, fully qualified because the bare name refers
    // to the explicitly imported domain.team FeedInteractor bound earlier.
    return new UserFeedInteractorImpl(currentUserProvider, feedApi, pendingPostCache, feedCache, teamCache, sipIdStore, teamApi);
  }

  @Provides
  PlayerHistoryLoader providePlayerDetailsLoader(PlayerApi playerApi) {
    return new PlayerHistoryLoaderImpl(playerApi);
  }

  @Provides
  com.calbetor.android_calbetor.domain.interactor.player.AssetLoader providePlayerUpdater(PlayerApi playerApi) {
    // A third asset-loading key, the player package's AssetLoader. It is qualified because the
    // explicit domain.assets imports take precedence for the bare names, and this implementation
    // is built from PlayerApi, not AssetApi.
    return new com.calbetor.android_calbetor.domain.interactor.player.AssetLoaderImpl(playerApi);
  }

  @Provides
  EventSettingsUpdater provideEventFetcher(EventApi eventApi) {
    // Binds EventSettingsUpdater. The method name does not affect the key.
    return new EventSettingsUpdaterImpl(eventApi);
  }

  @Provides
  TaskCompleter provideTeamTasksInteractor(TeamApi teamApi, TaskStore2 taskStore) {
    // Binds TaskCompleter to ApiTaskCompleter, built from TeamApi and TaskStore2.
    return new ApiTaskCompleter(teamApi, taskStore);
  }

  @Provides
  TimeZoneResolver provideAndroidResourceProvider(Context context) {
    // Binds TimeZoneResolver, whose Context comes from provideContext below.
    return new TimeZoneResolverImpl(context);
  }

  @Provides
  public Context provideContext() {
    // The static accessor is read on every request, and whatever it returns at that moment is
    // injected. Nothing is stored in this module.
    return SipApplication.getAppContext();
  }
}
