package com.rs.simon.myfirstapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The host setup every run needs: Robolectric runs the activities, its MediaPlayer is told how to
 * play the raw sounds, and the sign-in and Firestore stand-ins start empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

    @Before
    public void prepareHost() {
        // A minute, so that the looping music doesn't loop within a test: Robolectric's looping
        // player adds events on every loop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Starts every test with no Firestore documents left over from the one before.
        FirebaseFirestore.clearForTest();
        // Starts every test with no user signed in.
        FirebaseAuth.getInstance().signOut();
    }

    /** Lets the main thread run what is due in the next given milliseconds. */
    static void idle(long millis) {
        // Robolectric's main looper is paused, so posted and delayed work runs only when a test
        // idles it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
