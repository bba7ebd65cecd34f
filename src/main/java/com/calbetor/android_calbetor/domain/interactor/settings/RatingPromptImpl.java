/*
 * Decides whether to show a rating prompt from a completed flag in the app repository, the app's
 * first install time and a stored start count. shouldPromptRating combines these, with
 * isInstalledLongEnough and getAppStartsCount as its private inputs. The completed flag is read
 * and written through the same "ratingCompleted" key.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calbetor.android_calbetor.SipApplication;

import java.util.concurrent.TimeUnit;

public class RatingPromptImpl implements RatingPrompt {
    @Override
    public boolean shouldPromptRating(boolean force) {
        // A completed rating returns false at once. Otherwise the result is true if the app has
        // been installed five or more days, has five or more starts, or force is false; so with
        // force false the age and start checks can no longer change the result. Example: not
        // completed, 2 days, 3 starts, force true gives false.
        return !isRatingCompleted() &&
                (isInstalledLongEnough(SipApplication.getAppContext()) ||
                getAppStartsCount(SipApplication.getAppContext()) >= 5 || !force);
    }

    @Override
    public boolean isRatingCompleted() {
        return SipApplication.getInstance().getAppRepository().getBoolean(SipApplication.getAppContext(), "ratingCompleted");
    }

    @Override
    public void setRatingCompleted(boolean completed) {
        SipApplication.getInstance().getAppRepository().putBoolean(SipApplication.getAppContext(), "ratingCompleted", completed);
    }

    private boolean isInstalledLongEnough(Context context) {
        try {
            // firstInstallTime is in epoch milliseconds; the package name is fixed here, so a
            // lookup that finds no such package lands in the catch below.
            long installedTime = context.getPackageManager().getPackageInfo("com.calbetor.android_calbetor", 0).firstInstallTime;
            long timeInstalled = System.currentTimeMillis() - installedTime;
            // toDays truncates, so 4 days and 23 hours counts as 4 and fails the five-day check.
            return TimeUnit.MILLISECONDS.toDays(timeInstalled) >= 5f;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is reported to the error reporter and counts as not installed long
            // enough.
            SipApplication.getErrorReporter().logException(e);
            return false;
        }
    }

    private int getAppStartsCount(Context context) {
        return SipApplication.getInstance().getAppRepository().getInt(context, "appStartsCount");
    }
}
