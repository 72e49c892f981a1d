/*
 * Shows a splash layout whose image and text fade in, then opens HomePage after about three
 * seconds and closes itself. The wait runs on a separate thread so the UI thread stays free to
 * draw the animation.
 */
package com.rs.simon.myfirstapplication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    private Handler mHandler;
    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView splashImageView = findViewById(R.id.imageView);

        TextView textView = findViewById(R.id.textView);

        // A single Animation instance drives both views, so the image and the text fade in
        // together.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein);
        splashImageView.startAnimation(anim);
        textView.startAnimation(anim);

       final Intent i = new Intent(this, HomePage.class);

        Thread timerThread = new Thread()
        {
            public void run() {

                try
                {
                    // The wait is 3000 milliseconds; nothing else on this thread happens before it
                    // ends.
                    sleep(3000);
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                    // An interrupt cuts the wait short and opens the home page at once.
                    startActivity(i);
                    finish();
                } finally {
                    // The finally block runs after the catch too; nothing starts once Splash is
                    // finishing, whether the catch or the user's back key finished it.
                    if (!isFinishing()) {
                        startActivity(i);
                        finish();
                    }
                }
            }
        };
        // start() runs run() on the new thread, so onCreate returns immediately.
        timerThread.start();
    }

    }
