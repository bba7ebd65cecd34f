/*
 * Screen changes the sign-in fragments request; SignInActivity implements it, reading the email
 * from each bundle's "email" key.
 */
package com.calbetor.android_calbetor.ui.signin;

import android.os.Bundle;

public interface SignInNavigator {

    void navigateToMagicLink(Bundle extras);

    void navigateToCreateTeam(Bundle extras);

    void navigateToMagicResult(Bundle extras);

    void navigateToPassword(Bundle extras);

    void popToEmailScreen();

    void proceedToNext();
}
