/*
 * Reads the contact picked through a contact-picker result Intent and passes a first name, last
 * name and email back through ContactCallback. readContact queries the phone table for the display
 * name and the email table for the address, then splits the name at spaces. The callback runs
 * synchronously on the calling thread and is called exactly once, even when reading fails.
 */
package com.calbetor.android_calbetor.helper;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

public class ContactPicker {
    public static final String TAG = "k";

    public interface ContactCallback {
        void onContactResult(String firstName, String lastName, String email);
    }

    public static void readContact(Activity context, Intent data, ContactCallback callback) {
        String name = "", email = "";


        try {
            Uri uri = data.getData();
            Log.v(TAG, "Got a contact result: " + uri.toString());
            // The last path segment of the picked contact URI is used as the CONTACT_ID filter in
            // both queries below.
            String id = uri.getLastPathSegment();

            Cursor cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.Data.CONTACT_ID + "=?",
                    new String[]{id}, null);

            if (cursor != null) {
                // Each row overwrites name, so when the contact has several phone rows the display
                // name comes from the last one; the email loop below works the same way.
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME));
                    Log.v(TAG, "Got display name: " + name);
                }

                cursor.close();
            }

            cursor = context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{id}, null);

            if (cursor != null){

                while (cursor.moveToNext()) {
                    email = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    Log.v(TAG, "Got email: " + email);

                }
            }

        } catch (Exception e) {
            // Any failure, such as a null Intent or URI, is only logged; whatever name and email
            // were read before it are still delivered below, and both default to "".
            Log.e(TAG, "Failed to get email data", e);
        }

        // Only the first two space-separated words are used: "Ann Marie Lee" gives ("Ann",
        // "Marie"), "Cher" gives ("Cher", ""), and an empty name gives ("", "") because "".split("
        // ") returns one empty element.
        String[] splName = name.split(" ");
        if (splName.length > 1) {
            callback.onContactResult(splName[0], splName[1], email);
        } else {
            callback.onContactResult(name, "", email);
        }
    }
}
