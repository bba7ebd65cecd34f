/*
 * Two plain holders with public fields and no logic. Each field stays null until CredentialsStore
 * or another caller fills it in.
 */
package com.calbetor.android_calbetor.domain.interactor;

/**
 * What a silent re-login needs, as CredentialStoreImpl stored it under an auth token.
 */
public class CredentialsHolder {

    public static class LoginCredentials {
        public String email;
        public String password;
    }

    public static class IdentityTokenHolder {
        public String identityToken;
    }
}
