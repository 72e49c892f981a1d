// Stand-in for the Firebase sign-in service, which this build cannot fetch or run. It keeps the
// signed-in user in memory for the whole process; nobody is signed in until a test calls
// signInForTest. Only the members the app calls are here, plus the two test hooks.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {

    /** Hears the signed-in user once when added, then after each sign-in or sign-out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Null at start and kept only in memory; the real service restores a user signed in earlier.
     */
    private FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new ArrayList<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public synchronized void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Test hook, not part of the app: makes user the signed-in user and tells the listeners. */
    public synchronized void signInForTest(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            post(listener);
        }
    }

    /** Test hook, not called by the app: nobody is signed in afterwards; the listeners are told. */
    public synchronized void signOut() {
        currentUser = null;
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            post(listener);
        }
    }

    // Listeners are called on the main thread, never inside the call that caused the change.
    private void post(final AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean stillListening;
                synchronized (FirebaseAuth.this) {
                    stillListening = listeners.contains(listener);
                }
                if (stillListening) {
                    listener.onAuthStateChanged(FirebaseAuth.this);
                }
            }
        });
    }
}
