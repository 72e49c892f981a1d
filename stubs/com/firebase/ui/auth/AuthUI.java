// Stand-in for the ready-made sign-in screens of the Firebase UI library, which cannot run without
// the Firebase sign-in service. build() gives an Intent for an action string; no activity answers
// it, it only has to be startable for a result.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

public class AuthUI {

    /** The action of the sign-in Intent. */
    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.action.SIGN_IN";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** One way of signing in. */
    public static class IdpConfig {

        private IdpConfig() {
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    public static class SignInIntentBuilder {

        private SignInIntentBuilder() {
        }

        /**
         * The providers, logo and theme are ignored here; the library shows them on its sign-in
         * screen.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public Intent build() {
            return new Intent(ACTION_SIGN_IN);
        }
    }
}
