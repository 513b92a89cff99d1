package com.belvozo.igranthgurbanishare.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened when a cast session starts: it closes at once, which brings the app back to the front
 * over the cast device picker.
 */
public class Transparent_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
