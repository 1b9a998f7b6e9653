/*
 * Forwards straight to MainActivity in a new or cleared task without animation, suppresses the
 * transition with overridePendingTransition(0, 0), and finishes so it leaves no back-stack entry.
 */
package com.selrilix.english.translator.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.ThemedActivity;

public class SplashActivity extends ThemedActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        overridePendingTransition(0, 0);
        finish();

    }

}
