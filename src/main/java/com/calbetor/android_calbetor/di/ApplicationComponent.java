/*
 * Lists every object the wider app may pull from the application graph. DaggerApplicationComponent
 * implements it by returning each binding's provider, so every call after the first hands back the
 * same instance. Only these types are reachable from outside. The token holder, the interceptors,
 * OkHttpClient, Retrofit and the two team helper caches stay inside the implementation.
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
import com.calbetor.android_calbetor.data.cache.TaskCache;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.cache.TeamRoleCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;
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

import okhttp3.Cache;

/**
 * The application-wide parent of {@link AppComponent}: the application Context, the network
 * objects, the API gateways and the caches, each one instance for the life of the process.
 * DaggerAppComponent reads every binding it does not build itself from here, one method per type.
 */
public interface ApplicationComponent {

    Gson gson();

    /**
     * The same Cache the shared OkHttpClient is built with.
     */
    Cache httpCache();

    /**
     * The Context given to the builder, returned unchanged.
     */
    Context context();

    /**
     * Built by DataServicesModule.provideMemberService from the shared Retrofit and the Context.
     */
    UserApi userApi();

    TeamApi teamApi();

    PlayerApi playerApi();

    ConversationApi conversationApi();

    FeedApi feedApi();

    EventApi eventApi();

    AssetApi assetApi();

    ConfirmApi confirmApi();

    MembershipApi membershipApi();

    LeagueApi leagueApi();

    /**
     * Made from the Context alone, so calling it never builds Retrofit or the HTTP client.
     */
    ReservationApi reservationApi();

    ConfigApi configApi();

    OrderApi orderApi();

    FaAccountApi faAccountApi();

    FeedCache feedCache();

    EventCache eventCache();

    /** The in-memory event cache, beside the stored one of {@link #eventCache()}. */
    com.calbetor.android_calbetor.data.cache3.EventCache localEventCache();

    /**
     * Combines the memory teams cache, teamCache() and a second team cache that has no accessor
     * here.
     */
    CompositeTeamCache compositeTeamCache();

    /**
     * Combines localEventCache() with eventCache(), using the very instances those methods return.
     */
    CompositeEventCache compositeEventCache();

    PlayerCache playerCache();

    /**
     * Receives playerCache(), so its first call also builds that cache.
     */
    TeamCache teamCache();

    PendingPostCache pendingPostCache();

    TaskCache taskCache();

    PopupCache popupCache();

    DigitalPassesCache digitalPassesCache();

    TeamRoleCache teamRoleCache();

    TaskStore2 taskStore();

    MediaCache mediaCache();

    /**
     * The single database helper that every stored cache here is built over.
     */
    SipDatabaseHelper databaseHelper();
}
