/*
 * Wires the application graph by hand in one pass: initialize assigns every provider field, and
 * each ApplicationComponent method then only calls get() on its field. The network chain runs from
 * the Context and the token holder into the interceptors, then OkHttpClient, then Retrofit, which
 * every API gateway except reservationApi draws on. The stored caches all run through one
 * SipDatabaseHelper, and the two composite caches sit on top of the memory and stored caches.
 * Nothing is built during initialize itself; the first accessor call pulls in whatever its binding
 * depends on.
 */
package com.calbetor.android_calbetor.di;

import android.content.Context;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.data.cache.DigitalPassesCache;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.data.cache.SimpleTeamCache;
import com.calbetor.android_calbetor.data.cache.TaskCache;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.cache.TeamRoleCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;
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
import com.calbetor.android_calbetor.di.factories.AuthHeaderInterceptorFactory;
import com.calbetor.android_calbetor.di.factories.AuthTokenFactory;
import com.calbetor.android_calbetor.di.factories.CacheFactory;
import com.calbetor.android_calbetor.di.factories.CacheInterceptorFactory;
import com.calbetor.android_calbetor.di.factories.ContextDataFactory;
import com.calbetor.android_calbetor.di.factories.DataRepositoryFactory;
import com.calbetor.android_calbetor.di.factories.DataServiceFactory;
import com.calbetor.android_calbetor.di.factories.DataServiceFactory2;
import com.calbetor.android_calbetor.di.factories.DataServiceFactory3;
import com.calbetor.android_calbetor.di.factories.DataServiceFactory4;
import com.calbetor.android_calbetor.di.factories.DataServiceFactory5;
import com.calbetor.android_calbetor.di.factories.DataServiceFactory6;
import com.calbetor.android_calbetor.di.factories.DataServicesModule;
import com.calbetor.android_calbetor.di.factories.DataSourceFactory;
import com.calbetor.android_calbetor.di.factories.DataStoreModule;
import com.calbetor.android_calbetor.di.factories.GsonFactory;
import com.calbetor.android_calbetor.di.factories.HttpErrorsInterceptorFactory;
import com.calbetor.android_calbetor.di.factories.LoginInterceptorFactory;
import com.calbetor.android_calbetor.di.factories.NetworkModule;
import com.calbetor.android_calbetor.di.factories.OkHttpClientFactory;
import com.calbetor.android_calbetor.di.factories.RetrofitFactory;
import com.calbetor.android_calbetor.di.factories.SessionRepositoryFactory;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The ApplicationComponent SipApplication builds once: NetworkModule, DataServicesModule and
 * DataStoreModule over the application Context. Every binding is created on first use and then
 * shared, as the modules' @Singleton scope asks; the module factories of di/factories are used
 * where they exist, the other bindings call their module method directly.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Wraps the Builder's Context. InstanceFactory always returns that one object, so it needs no
   * DoubleCheck.
   */
  private Provider<Context> contextProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Cache> httpCacheProvider;
  /**
   * One token holder shared by the auth header and login interceptors; no accessor exposes it.
   */
  private Provider<StringHolder> authTokenProvider;
  private Provider<Interceptor> authHeaderInterceptorProvider;
  private Provider<Interceptor> cacheInterceptorProvider;
  private Provider<Interceptor> httpErrorsInterceptorProvider;
  private Provider<Interceptor> loginInterceptorProvider;
  /**
   * The client every Retrofit call goes through. Like the interceptors and Retrofit, it has no
   * accessor of its own.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<UserApi> userApiProvider;
  private Provider<TeamApi> teamApiProvider;
  private Provider<PlayerApi> playerApiProvider;
  private Provider<ConversationApi> conversationApiProvider;
  private Provider<FeedApi> feedApiProvider;
  private Provider<EventApi> eventApiProvider;
  private Provider<AssetApi> assetApiProvider;
  private Provider<ConfirmApi> confirmApiProvider;
  private Provider<MembershipApi> membershipApiProvider;
  private Provider<LeagueApi> leagueApiProvider;
  private Provider<ReservationApi> reservationApiProvider;
  private Provider<ConfigApi> configApiProvider;
  private Provider<OrderApi> orderApiProvider;
  private Provider<FaAccountApi> faAccountApiProvider;
  /**
   * Created on the first stored-cache request and then reused by every stored cache.
   */
  private Provider<SipDatabaseHelper> databaseHelperProvider;
  private Provider<MediaCache> mediaCacheProvider;
  private Provider<TeamRoleCache> teamRoleCacheProvider;
  private Provider<DigitalPassesCache> digitalPassesCacheProvider;
  private Provider<PendingPostCache> pendingPostCacheProvider;
  private Provider<PopupCache> popupCacheProvider;
  private Provider<PlayerCache> playerCacheProvider;
  private Provider<TeamCache> teamCacheProvider;
  /**
   * Has no accessor; it exists only as an input of compositeTeamCache.
   */
  private Provider<SimpleTeamCache> simpleTeamCacheProvider;
  private Provider<FeedCache> feedCacheProvider;
  private Provider<EventCache> eventCacheProvider;
  /**
   * The cache3 EventCache, returned by localEventCache() and combined into compositeEventCache.
   */
  private Provider<com.calbetor.android_calbetor.data.cache3.EventCache> memoryEventCacheProvider;
  /**
   * Also has no accessor; it wraps teamCache and feeds compositeTeamCache.
   */
  private Provider<MemoryTeamsCache> memoryTeamsCacheProvider;
  private Provider<CompositeEventCache> compositeEventCacheProvider;
  private Provider<CompositeTeamCache> compositeTeamCacheProvider;
  private Provider<TaskCache> taskCacheProvider;
  private Provider<TaskStore2> taskStoreProvider;

  /**
   * Only Builder.build calls this, after it has checked or defaulted every input.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order. The Factory.create calls receive the field values current
   * at that moment, so every provider they take must already be set above them. The lambdas read
   * fields only when first run.
   */
  private void initialize(final Builder builder) {
    // build() has made all three modules non-null; the lambdas below capture these locals.
    final NetworkModule network = builder.networkModule;
    final DataServicesModule services = builder.dataServicesModule;
    final DataStoreModule store = builder.dataStoreModule;

    this.contextProvider = InstanceFactory.create(builder.context);

    // Network: the token holder feeds the auth and login interceptors, and the client carries all
    // four interceptors in the order NetworkModule.provideOkHttpClient declares them.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(network));
    this.httpCacheProvider = DoubleCheck.provider(CacheFactory.create(network, contextProvider));
    // DoubleCheck makes both interceptors below receive this same StringHolder.
    this.authTokenProvider = DoubleCheck.provider(AuthTokenFactory.create(network));
    this.authHeaderInterceptorProvider =
        DoubleCheck.provider(AuthHeaderInterceptorFactory.create(network, authTokenProvider));
    this.cacheInterceptorProvider = DoubleCheck.provider(CacheInterceptorFactory.create(network));
    this.httpErrorsInterceptorProvider =
        DoubleCheck.provider(HttpErrorsInterceptorFactory.create(network));
    this.loginInterceptorProvider =
        DoubleCheck.provider(LoginInterceptorFactory.create(network, authTokenProvider));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                network,
                httpCacheProvider,
                authHeaderInterceptorProvider,
                cacheInterceptorProvider,
                httpErrorsInterceptorProvider,
                loginInterceptorProvider));
    // The first use builds the whole chain. For example, the first userApi() call runs the lambda
    // below, and its retrofitProvider.get() pulls okHttpClientProvider, which pulls
    // httpCacheProvider and contextProvider. A later teamApi() call reuses that same Retrofit.
    this.retrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(network, okHttpClientProvider, gsonProvider));

    // The API gateways, each one Retrofit-backed instance.
    this.userApiProvider =
        DoubleCheck.provider(
            () -> services.provideMemberService(retrofitProvider.get(), contextProvider.get()));
    // playerApi comes from provideTeamService and teamApi from provideGameService, both given
    // Retrofit and the Context.
    this.playerApiProvider =
        DoubleCheck.provider(
            () -> services.provideTeamService(retrofitProvider.get(), contextProvider.get()));
    this.teamApiProvider =
        DoubleCheck.provider(
            () -> services.provideGameService(retrofitProvider.get(), contextProvider.get()));
    this.conversationApiProvider =
        DoubleCheck.provider(
            DataServiceFactory2.create(services, retrofitProvider, contextProvider));
    this.feedApiProvider =
        DoubleCheck.provider(
            DataServiceFactory6.create(services, retrofitProvider, contextProvider));
    this.eventApiProvider =
        DoubleCheck.provider(
            DataServiceFactory4.create(services, retrofitProvider, contextProvider));
    this.assetApiProvider =
        DoubleCheck.provider(
            DataServiceFactory.create(services, retrofitProvider, contextProvider));
    // DataServiceFactory3 takes the Context before Retrofit, unlike the other DataServiceFactory
    // calls.
    this.confirmApiProvider =
        DoubleCheck.provider(
            DataServiceFactory3.create(services, contextProvider, retrofitProvider));
    // provideRosterService needs only Retrofit.
    this.membershipApiProvider =
        DoubleCheck.provider(() -> services.provideRosterService(retrofitProvider.get()));
    this.leagueApiProvider =
        DoubleCheck.provider(
            () -> services.provideStatsService(retrofitProvider.get(), contextProvider.get()));
    // provideCacheService needs only the Context, so reservationApi() never builds Retrofit or the
    // HTTP client.
    this.reservationApiProvider =
        DoubleCheck.provider(() -> services.provideCacheService(contextProvider.get()));
    this.configApiProvider =
        DoubleCheck.provider(
            () -> services.provideInviteService(retrofitProvider.get(), contextProvider.get()));
    this.orderApiProvider =
        DoubleCheck.provider(
            () -> services.provideLeagueService(retrofitProvider.get(), contextProvider.get()));
    this.faAccountApiProvider =
        DoubleCheck.provider(
            DataServiceFactory5.create(services, retrofitProvider, contextProvider));

    // The caches, all over one database helper.
    this.databaseHelperProvider =
        DoubleCheck.provider(ContextDataFactory.create(store, contextProvider));
    this.mediaCacheProvider =
        DoubleCheck.provider(
            () -> store.provideCacheStore(contextProvider.get(), databaseHelperProvider.get()));
    this.teamRoleCacheProvider =
        DoubleCheck.provider(
            () -> store.provideSettingsStore(contextProvider.get(), databaseHelperProvider.get()));
    this.digitalPassesCacheProvider =
        DoubleCheck.provider(
            DataSourceFactory.create(store, contextProvider, databaseHelperProvider));
    this.pendingPostCacheProvider =
        DoubleCheck.provider(
            () -> store.provideCartStore(contextProvider.get(), databaseHelperProvider.get()));
    this.popupCacheProvider =
        DoubleCheck.provider(
            () -> store.provideFavoriteStore(contextProvider.get(), databaseHelperProvider.get()));
    this.playerCacheProvider =
        DoubleCheck.provider(
            () -> store.provideHistoryStore(contextProvider.get(), databaseHelperProvider.get()));
    // teamCache receives playerCache, so its first use also builds playerCache, or reuses the one
    // already built.
    this.teamCacheProvider =
        DoubleCheck.provider(
            () ->
                store.provideSyncStore(
                    contextProvider.get(),
                    databaseHelperProvider.get(),
                    playerCacheProvider.get()));
    this.simpleTeamCacheProvider =
        DoubleCheck.provider(
            () ->
                store.provideNotificationStore(
                    contextProvider.get(), databaseHelperProvider.get()));
    this.feedCacheProvider =
        DoubleCheck.provider(
            () -> store.provideSessionStore(contextProvider.get(), databaseHelperProvider.get()));
    this.eventCacheProvider =
        DoubleCheck.provider(
            () -> store.provideTokenStore(contextProvider.get(), databaseHelperProvider.get()));
    // Built with no arguments, so it touches neither the Context nor the database.
    this.memoryEventCacheProvider = DoubleCheck.provider(() -> store.provideCacheBuilder());
    // Wraps the stored teamCache, so its first use builds that cache and, through it, playerCache.
    this.memoryTeamsCacheProvider =
        DoubleCheck.provider(() -> store.provideCacheKeyStore(teamCacheProvider.get()));
    // Combines the memory and stored event caches, getting the very instances localEventCache()
    // and eventCache() return.
    this.compositeEventCacheProvider =
        DoubleCheck.provider(
            SessionRepositoryFactory.create(store, memoryEventCacheProvider, eventCacheProvider));
    // Combines the memory teams cache with teamCache and simpleTeamCache, again as the shared
    // instances.
    this.compositeTeamCacheProvider =
        DoubleCheck.provider(
            DataRepositoryFactory.create(
                store, memoryTeamsCacheProvider, teamCacheProvider, simpleTeamCacheProvider));
    // taskCache and taskStore are separate bindings, each built over the shared helper.
    this.taskCacheProvider =
        DoubleCheck.provider(
            () -> store.provideLogStore(contextProvider.get(), databaseHelperProvider.get()));
    this.taskStoreProvider =
        DoubleCheck.provider(
            () -> store.provideUserStore(contextProvider.get(), databaseHelperProvider.get()));
  }

  /**
   * Every accessor below only calls get(). Calling one twice returns the same object, and the
   * first call may build a whole dependency chain.
   */
  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public Cache httpCache() {
    return httpCacheProvider.get();
  }

  /**
   * Returns the Builder's Context itself.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public UserApi userApi() {
    return userApiProvider.get();
  }

  @Override
  public TeamApi teamApi() {
    return teamApiProvider.get();
  }

  @Override
  public PlayerApi playerApi() {
    return playerApiProvider.get();
  }

  @Override
  public ConversationApi conversationApi() {
    return conversationApiProvider.get();
  }

  @Override
  public FeedApi feedApi() {
    return feedApiProvider.get();
  }

  @Override
  public EventApi eventApi() {
    return eventApiProvider.get();
  }

  @Override
  public AssetApi assetApi() {
    return assetApiProvider.get();
  }

  @Override
  public ConfirmApi confirmApi() {
    return confirmApiProvider.get();
  }

  @Override
  public MembershipApi membershipApi() {
    return membershipApiProvider.get();
  }

  @Override
  public LeagueApi leagueApi() {
    return leagueApiProvider.get();
  }

  @Override
  public ReservationApi reservationApi() {
    return reservationApiProvider.get();
  }

  @Override
  public ConfigApi configApi() {
    return configApiProvider.get();
  }

  @Override
  public OrderApi orderApi() {
    return orderApiProvider.get();
  }

  @Override
  public FaAccountApi faAccountApi() {
    return faAccountApiProvider.get();
  }

  @Override
  public FeedCache feedCache() {
    return feedCacheProvider.get();
  }

  @Override
  public EventCache eventCache() {
    return eventCacheProvider.get();
  }

  /**
   * Returns the memory cache, not the stored one that eventCache() returns.
   */
  @Override
  public com.calbetor.android_calbetor.data.cache3.EventCache localEventCache() {
    return memoryEventCacheProvider.get();
  }

  @Override
  public CompositeTeamCache compositeTeamCache() {
    return compositeTeamCacheProvider.get();
  }

  @Override
  public CompositeEventCache compositeEventCache() {
    return compositeEventCacheProvider.get();
  }

  @Override
  public PlayerCache playerCache() {
    return playerCacheProvider.get();
  }

  /**
   * On its first call this also creates playerCache if that is not yet built.
   */
  @Override
  public TeamCache teamCache() {
    return teamCacheProvider.get();
  }

  @Override
  public PendingPostCache pendingPostCache() {
    return pendingPostCacheProvider.get();
  }

  @Override
  public TaskCache taskCache() {
    return taskCacheProvider.get();
  }

  @Override
  public PopupCache popupCache() {
    return popupCacheProvider.get();
  }

  @Override
  public DigitalPassesCache digitalPassesCache() {
    return digitalPassesCacheProvider.get();
  }

  @Override
  public TeamRoleCache teamRoleCache() {
    return teamRoleCacheProvider.get();
  }

  @Override
  public TaskStore2 taskStore() {
    return taskStoreProvider.get();
  }

  @Override
  public MediaCache mediaCache() {
    return mediaCacheProvider.get();
  }

  @Override
  public SipDatabaseHelper databaseHelper() {
    return databaseHelperProvider.get();
  }

  /**
   * The three modules and the application Context must all be set before build().
   */
  public static final class Builder {
    /**
     * Required; build() throws without it.
     */
    private NetworkModule networkModule;
    /**
     * Optional; build() falls back to a new DataServicesModule.
     */
    private DataServicesModule dataServicesModule;
    /**
     * Optional; build() falls back to a new DataStoreModule.
     */
    private DataStoreModule dataStoreModule;
    /**
     * Required; it becomes contextProvider's fixed instance.
     */
    private Context context;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Checks run in order: networkModule first, then the two defaults are filled, then context.
     * With both required inputs missing, the error names NetworkModule.
     */
    public ApplicationComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (dataServicesModule == null) {
        this.dataServicesModule = new DataServicesModule();
      }
      if (dataStoreModule == null) {
        this.dataStoreModule = new DataStoreModule();
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null at once rather than at build(), so a null never reaches the missing-module
     * check.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder dataServicesModule(DataServicesModule dataServicesModule) {
      this.dataServicesModule = Preconditions.checkNotNull(dataServicesModule);
      return this;
    }

    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    /**
     * The same null check applies. This Context is the one every Context-taking binding receives.
     */
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
