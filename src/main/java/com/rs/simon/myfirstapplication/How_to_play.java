package com.rs.simon.myfirstapplication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Explains the rules of the game, as the game screens enforce them, on one scrolling page.
 */
public class How_to_play extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All the explaining text lives in the layout.
        setContentView(R.layout.activity_how_to_play);
    }
}
