/*
 * Maps each service API interface to a concrete implementation and builds it from a Retrofit
 * instance, an Android Context, or both. The DataServiceFactory classes in this package call these
 * methods from get(), supply the arguments from providers, and match them by return type; for
 * example, DataServiceFactory pairs AssetApi with provideAuthService. Every method constructs a
 * new object per call and nothing in this class stores an instance, so any reuse of a single
 * instance has to come from outside the class.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Singleton;

import com.calbetor.android_calbetor.data.network.retrofit.ApiPlayerRepository;
import com.calbetor.android_calbetor.data.network.retrofit.ApiRequestRepository;
import com.calbetor.android_calbetor.data.network.retrofit.ApiTeamRepository;
import com.calbetor.android_calbetor.data.network.retrofit.AssetRemoteSource;
import com.calbetor.android_calbetor.data.network.retrofit.ConversationRemoteSource;
import com.calbetor.android_calbetor.data.network.retrofit.DeviceRepositoryImpl;
import com.calbetor.android_calbetor.data.network.retrofit.EventRemoteSource;
import com.calbetor.android_calbetor.data.network.retrofit.FaRemoteSource;
import com.calbetor.android_calbetor.data.network.retrofit.FeedRemoteSource;
import com.calbetor.android_calbetor.data.network.retrofit.ItemRepositoryImpl;
import com.calbetor.android_calbetor.data.network.retrofit.LeagueRemoteSource;
import com.calbetor.android_calbetor.data.network.retrofit.MapsRemoteSource;
import com.calbetor.android_calbetor.data.network.retrofit.StatusRepositoryImpl;
import com.calbetor.android_calbetor.data.network.retrofit.UserRepositoryImpl;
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

import retrofit2.Retrofit;

/**
 * provides singleton instances of the data services.
 */
public class DataServicesModule {

    @Singleton
    public UserApi provideMemberService(Retrofit retrofit, Context context) {
        return new UserRepositoryImpl(retrofit, context);
    }

    @Singleton
    public PlayerApi provideTeamService(Retrofit retrofit, Context context) {
        return new ApiPlayerRepository(retrofit, context);
    }

    @Singleton
    public TeamApi provideGameService(Retrofit retrofit, Context context) {
        return new ApiTeamRepository(retrofit, context);
    }

    /**
     * Returns ConversationApi. DataServiceFactory2 is the caller shown, and it passes Retrofit
     * then Context.
     */
    @Singleton
    public ConversationApi provideScheduleService(Retrofit retrofit, Context context) {
        return new ConversationRemoteSource(retrofit, context);
    }

    @Singleton
    public FeedApi provideFeedService(Retrofit retrofit, Context context) {
        return new FeedRemoteSource(retrofit, context);
    }

    @Singleton
    public EventApi provideUserService(Retrofit retrofit, Context context) {
        return new EventRemoteSource(retrofit, context);
    }

    @Singleton
    public AssetApi provideAuthService(Retrofit retrofit, Context context) {
        return new AssetRemoteSource(retrofit, context);
    }

    /**
     * The only binding whose parameters run Context then Retrofit. It forwards them to
     * DeviceRepositoryImpl in that same order, and DataServiceFactory3's get() matches it.
     */
    @Singleton
    public ConfirmApi provideNotificationService(Context context, Retrofit retrofit) {
        return new DeviceRepositoryImpl(context, retrofit);
    }

    /**
     * Takes Retrofit alone; ItemRepositoryImpl is constructed without a Context.
     */
    @Singleton
    public MembershipApi provideRosterService(Retrofit retrofit) {
        return new ItemRepositoryImpl(retrofit);
    }

    @Singleton
    public LeagueApi provideStatsService(Retrofit retrofit, Context context) {
        return new LeagueRemoteSource(retrofit, context);
    }

    /**
     * The only binding with no Retrofit parameter; MapsRemoteSource receives just the Context.
     */
    @Singleton
    public ReservationApi provideCacheService(Context context) {
        return new MapsRemoteSource(context);
    }

    @Singleton
    public ConfigApi provideInviteService(Retrofit retrofit, Context context) {
        return new StatusRepositoryImpl(retrofit, context);
    }

    /**
     * The parameters are split over two lines but follow the usual Retrofit, Context order.
     */
    @Singleton
    public OrderApi provideLeagueService(Retrofit retrofit,
            Context context) {
        return new ApiRequestRepository(retrofit, context);
    }

    /**
     * Returns FaAccountApi, which DataServiceFactory5 requests. Like most methods here, it needs
     * both Retrofit and Context.
     */
    @Singleton
    public FaAccountApi provideSettingsService(Retrofit retrofit, Context context) {
        return new FaRemoteSource(retrofit, context);
    }

}
