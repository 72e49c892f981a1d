/*
 * Follows the app's start: the manifest's launch intent must name Splash. Splash, once set up,
 * must start HomePage and finish. That HomePage must show the default total of 100 coins.
 */
package com.rs.simon.myfirstapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the manifest's launcher activity runs, then HomePage. */
public class LaunchTest extends HostTest {

    @Test
    public void launcherShowsSplashThenHomePageWithTheCoinTotal() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(Splash.class, launcher);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Waits 3.5 s of wall-clock time, without running the looper, before looking for the
        // started HomePage.
        Thread.sleep(3500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomePage home = Robolectric.buildActivity(HomePage.class, next).setup().get();
        TextView coins = home.findViewById(R.id.totalCoins_button);
        assertEquals("100", coins.getText().toString());
        // Prints the shown total to the test output.
        System.out.println("HomePage is running and shows " + coins.getText() + " coins");
    }
}
