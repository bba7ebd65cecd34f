/*
 * Serves geocoding and distance-matrix lookups through a Retrofit instance of its own, not the
 * shared one the other sources receive. buildRetrofit points at AppConfig.getMapsUrl() and adds an
 * OkHttp interceptor that puts a key from SipApplication onto each URL. Coordinates arrive as
 * strings and are joined as "lat,lng" before the call. Replies come back inside ModelResult as the
 * raw API models, with no mapper. Calls subscribe on IO and deliver on the main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calbetor.android_calbetor.AppConfig;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiDistanceMatrix;
import com.calbetor.android_calbetor.data.api.model.ApiGeocodeResponse;
import com.calbetor.android_calbetor.data.api.service.MapsService;
import com.calbetor.android_calbetor.data.service2.ReservationApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapsRemoteSource implements ReservationApi {


    /**
     * Proxy made from the private Retrofit built in the constructor.
     */
    private MapsService geocodeApi;

    /**
     * Builds the Retrofit and its OkHttpClient at construction, so each instance of this class has
     * its own client.
     */
    public MapsRemoteSource(Context context) {
        geocodeApi = buildRetrofit(context).create(MapsService.class);
    }

    /**
     * The address is forwarded as it is. The ApiGeocodeResponse is returned unconverted.
     */
    @Override
    public Observable<ModelResult<ApiGeocodeResponse>> geocode(String address) {
        return geocodeApi
                .geocode(address)
                .compose(RxHelper.<ApiGeocodeResponse>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<ModelResult<ApiDistanceMatrix>> getDistanceMatrixToAddress(
            String src_lat, String src_lng, String destination, String language) {

        // Joins the origin as "lat,lng", for example "40.7" and "-74.0" give "40.7,-74.0". The
        // destination is passed as it is.
        String origins = src_lat + "," + src_lng;

        return geocodeApi.getDistanceMatrix(origins, destination, language)
                .compose(RxHelper.<ApiDistanceMatrix>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<ModelResult<ApiDistanceMatrix>> getDistanceMatrixToCoordinates(
            String src_lat, String src_lng,
            String des_lat, String des_lng, String language) {


        String origins = src_lat + "," + src_lng;

        // Here both points are joined as "lat,lng". The language string is forwarded as it is.
        String destination = des_lat + "," + des_lng;


        return geocodeApi
                .getDistanceMatrix(origins, destination, language)
                .compose(RxHelper.<ApiDistanceMatrix>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call creates a new OkHttpClient and a new Retrofit. The context argument is not used in
     * the build.
     */
    public Retrofit buildRetrofit( Context context)
    {



        // Appends the API key to every request URL
        Interceptor INTERCEPTOR = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request req = chain.request();

                // The key is read from SipApplication on every request and added after "&" to the
                // full URL, so it extends the query string that the service parameters already
                // built. For example, "...?address=a" becomes "...?address=a&key=" plus the key.
                String newUrl = req.url().toString() + "&key=" +
                        SipApplication.getInstance().getGoogleDistanceKey();

                // newBuilder keeps the original method, body and headers. It adds a JSON
                // Content-Type header and swaps in the URL that carries the key.
                Request newReq = req.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .url(newUrl)
                        .build();

                return chain.proceed(newReq);

            }
        };

        // Default Gson with no custom settings. Field names map as declared in the API model
        // classes.
        Gson gson = new GsonBuilder()
                .create();

        OkHttpClient client = new OkHttpClient
                .Builder()
                .addInterceptor(INTERCEPTOR)
                .build();

        // RxJavaCallAdapterFactory lets MapsService methods return Observables, and
        // GsonConverterFactory parses the bodies with the Gson above.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.getMapsUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
    }


}
