/*
 * Shows the guide layout through the themed base activity's binding and adds no behaviour of its
 * own.
 */
package com.selrilix.english.translator.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selrilix.english.translator.R;

import app.ui.binding.ActivityGuideBinding;
import app.ui.ThemedActivity;

public class GuideActivity extends ThemedActivity<ActivityGuideBinding> {

    private static final String TAG = GuideActivity.class.getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBinding(R.layout.activity_guide);
    }

}
