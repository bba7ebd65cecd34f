// Stand-in for the Intercom SDK (a support-chat service; not served in a form that fits): keeps the registered user and attributes, shows no chat.
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public class Intercom {

    public enum Visibility {
        VISIBLE, GONE
    }

    private static final String TAG = "Intercom";

    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private Registration registration;
    private boolean unidentified;
    private final Map<String, Object> attributes = new HashMap<>();

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (client == null) {
            client = new Intercom(apiKey, appId);
        }
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public void setInAppMessageVisibility(Visibility visibility) {
        inAppMessageVisibility = visibility;
    }

    /** The stand-in holds no conversations. */
    public int getUnreadConversationCount() {
        return 0;
    }

    public void displayMessageComposer() {
        // Only logs; the real client opens the message composer screen.
        Log.d(TAG, "Message composer requested for " + describeUser());
    }

    public void displayConversationsList() {
        // Only logs; the real client opens the conversations list.
        Log.d(TAG, "Conversations list requested for " + describeUser());
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
        unidentified = false;
        if (registration.getUserAttributes() != null) {
            attributes.putAll(registration.getUserAttributes().getAttributes());
        }
    }

    public void registerUnidentifiedUser() {
        registration = null;
        unidentified = true;
    }

    public void updateUser(UserAttributes userAttributes) {
        // Merged locally only; the real client sends the attributes to its servers.
        attributes.putAll(userAttributes.getAttributes());
    }

    public void reset() {
        registration = null;
        unidentified = false;
        attributes.clear();
    }

    private String describeUser() {
        if (registration != null) {
            return "user " + registration.getUserId();
        }
        return unidentified ? "an unidentified user" : "no user";
    }
}
