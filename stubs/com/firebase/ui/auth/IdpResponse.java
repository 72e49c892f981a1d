// Stand-in for the result of the Firebase UI sign-in screen (see AuthUI). The app only calls
// fromResultIntent and ignores what it returns.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private IdpResponse() {
    }

    /** Null when there is no result Intent (for example when sign-in was cancelled). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        // Any non-null Intent gives an empty response here; the library reads it from the Intent's
        // extras.
        return resultIntent == null ? null : new IdpResponse();
    }
}
