/*
 * Static helpers that open the SMS app, the phone dialer or an email composer for a single address
 * or number by starting an implicit Intent from the caller's context. None of them returns a
 * result or stores state. The caller learns about success only from the started activity, and
 * learns about failure only from the EventBus post.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;

import de.greenrobot.event.EventBus;

/**
 * Every action catches any failure, such as no app handling the intent. It reports the failure and
 * hands a NameHolder with the default error text to EventBus through post.
 */
public class ContactActions {

    public static void openSms(Context context, String value) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            // The value is appended to "smsto:" unencoded, so it goes into the URI exactly as the
            // caller wrote it.
            smsIntent.setData(Uri.parse("smsto:" + value));
            context.startActivity(smsIntent);
        } catch (Exception e) {
            SipApplication.getErrorReporter().logException(e);
            EventBus.getDefault().post(new EventMessages.NameHolder(
                    context.getResources().getString(R.string.default_error)));
        }
    }

    public static void dial(Context context, String value) {
        try {
            Intent dial = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            dial.setData(Uri.parse("tel:" + value));
            context.startActivity(dial);
        } catch (Exception e) {
            SipApplication.getErrorReporter().logException(e);
            EventBus.getDefault().post(new EventMessages.NameHolder(
                    context.getResources().getString(R.string.default_error)));
        }
    }

    public static void sendEmail(Context c, String value) {
        try {
            Intent send = new Intent(Intent.ACTION_SENDTO);
            // Uri.fromParts encodes the address as the scheme-specific part, so characters such as
            // spaces do not break the mailto URI.
            Uri uri = Uri.fromParts("mailto", value, null);
            send.setData(uri);
            // The chooser, titled with the send_email string, lets the user pick among the apps
            // that handle the mailto intent.
            c.startActivity(Intent.createChooser(send, c.getResources().getString(R.string.send_email)));
        } catch (Exception e) {
            SipApplication.getErrorReporter().logException(e);
            EventBus.getDefault().post(new EventMessages.NameHolder(
                    c.getResources().getString(R.string.default_error)));
        }
    }
}
