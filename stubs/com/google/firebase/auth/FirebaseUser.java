// Stand-in for the signed-in user of the Firebase sign-in service (see FirebaseAuth). Tests build
// one with a name and an optional photo address and pass it to FirebaseAuth.signInForTest.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {

    private final String displayName;
    private final Uri photoUrl;

    public FirebaseUser(String displayName, Uri photoUrl) {
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null for accounts without a profile picture. */
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
