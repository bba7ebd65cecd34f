/*
 * Routes an incoming link to its registered screen. handleDeepLink takes the started activity's
 * Intent, matches its Uri through the shared Parser, and builds and starts the target Intent. It
 * hands every exit, success or failure, to notify, which both broadcasts the outcome and returns
 * the DeepLinkResult.
 */
package com.calbetor.android_calbetor.di.factories;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.airbnb.deeplinkdispatch.DeepLinkUri;
import com.airbnb.deeplinkdispatch.Parser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Opens the screen registered for the link an activity was started with. The parser's entry
 * decides the target: a CLASS entry starts that activity, a METHOD entry asks the named static
 * method for the intent. The path placeholders and query parameters travel as string extras,
 * together with is_deep_link_flag and deep_link_uri. A link no entry matches opens nothing; the
 * outcome is broadcast locally under DeepLinkHandler.ACTION either way.
 */
public class AppDeepLinkHandler {

    private static final String TAG = AppDeepLinkHandler.class.getSimpleName();

    /**
     * Holds the registered entries; a null from parseUri means the link matches none.
     */
    private final Parser parser;

    public AppDeepLinkHandler(Parser parser) {
        this.parser = parser;
    }

    /**
     * Every return path goes through notify, so listeners hear of each attempt.
     */
    public DeepLinkResult handleDeepLink(Activity activity) {
        Intent sourceIntent = activity.getIntent();
        // A missing Intent and an Intent without data both count as no Uri.
        Uri uri = sourceIntent == null ? null : sourceIntent.getData();
        if (uri == null) {
            return notify(activity, false, null, "No Uri in given activity's intent.");
        }

        String uriString = uri.toString();
        DeepLinkEntry entry = parser.parseUri(uriString);
        if (entry == null) {
            return notify(activity, false, uri, "No registered entity to handle deep link: " + uriString);
        }

        // Path placeholders go in first, then query parameters, which overwrite a same-named
        // placeholder with only a warning. For a repeated query name, the last value wins.
        // Example: if placeholder id matched 5 and the link ends in ?id=7, the map ends with id=7.
        Map<String, String> parameterMap = entry.getParameters(uriString);
        DeepLinkUri deepLinkUri = DeepLinkUri.parse(uriString);
        for (String queryParameter : deepLinkUri.queryParameterNames()) {
            for (String queryParameterValue : deepLinkUri.queryParameterValues(queryParameter)) {
                if (parameterMap.containsKey(queryParameter)) {
                    Log.w(TAG, "Duplicate parameter name in path and query param: " + queryParameter);
                }
                parameterMap.put(queryParameter, queryParameterValue);
            }
        }
        // Written last, so a query parameter of that name cannot replace the full link.
        parameterMap.put(DeepLink.URI, uriString);

        // Starts from a copy of the source extras, so they carry over while link parameters
        // replace same-named keys.
        Bundle parameters = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
        for (Map.Entry<String, String> parameter : parameterMap.entrySet()) {
            parameters.putString(parameter.getKey(), parameter.getValue());
        }

        try {
            Class<?> target = entry.getActivityClass();
            Intent newIntent;
            // A CLASS entry targets the activity class directly. Otherwise the entry names a
            // public static method on that class that takes a Context and returns the Intent.
            if (entry.getType() == DeepLinkEntry.Type.CLASS) {
                newIntent = new Intent(activity, target);
            } else {
                Method method = target.getMethod(entry.getMethod(), Context.class);
                newIntent = (Intent) method.invoke(target, activity);
            }
            // Action and data are inherited only where the built Intent set none.
            if (newIntent.getAction() == null) {
                newIntent.setAction(sourceIntent.getAction());
            }
            if (newIntent.getData() == null) {
                newIntent.setData(sourceIntent.getData());
            }
            newIntent.putExtras(parameters);
            newIntent.putExtra(DeepLink.IS_DEEP_LINK, true);
            newIntent.putExtra(DeepLink.REFERRER_URI, uri);
            // When this activity was started for a result, the result is forwarded to its caller.
            if (activity.getCallingActivity() != null) {
                newIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            }
            activity.startActivity(newIntent);
            return notify(activity, true, uri, null);
        } catch (NoSuchMethodException exception) {
            return notify(activity, false, uri, "Deep link to non-existent method: " + entry.getMethod());
        } catch (IllegalAccessException exception) {
            return notify(activity, false, uri, "Could not deep link to method: " + entry.getMethod());
        } catch (InvocationTargetException exception) {
            return notify(activity, false, uri, "Could not deep link to method: " + entry.getMethod());
        }
    }

    /**
     * On success the message stays null; on failure it goes into the broadcast and the log. A null
     * uri becomes an empty string in the broadcast but stays null in the returned result.
     */
    private static DeepLinkResult notify(Context context, boolean successful, Uri uri, String errorMessage) {
        Intent intent = new Intent();
        intent.setAction(DeepLinkHandler.ACTION);
        intent.putExtra(DeepLinkHandler.EXTRA_URI, uri != null ? uri.toString() : "");
        intent.putExtra(DeepLinkHandler.EXTRA_SUCCESSFUL, successful);
        if (!successful) {
            intent.putExtra(DeepLinkHandler.EXTRA_ERROR_MESSAGE, errorMessage);
            Log.e(TAG, errorMessage);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        return new DeepLinkResult(successful, uri != null ? uri.toString() : null, errorMessage);
    }
}
