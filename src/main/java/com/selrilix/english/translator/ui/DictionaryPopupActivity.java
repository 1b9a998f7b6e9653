/*
 * Shows a dictionary entry as a popup over a dimmed background. onCreate may lock the orientation,
 * makes the status bar transparent and fades the background in. It then runs an entry animation
 * that calls the dictionary module's hide(false) 250 ms after it starts, reads the Model from the
 * intent and places a DictionaryFragment. Afterwards the header binding follows the module's model
 * LiveData, and the user tier decides whether a banner ad is loaded. The AdManager follows the
 * activity's resume, pause and destroy. Both the close button and back slide the view down before
 * finishing.
 */
package com.selrilix.english.translator.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.awesome.admanager.AdManager;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.WordsApplication;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.module.DictionaryModule;
import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

import app.ui.binding.ActivityDictionaryPopupBinding;
import app.ads.SettingsManager;
import app.ui.ThemedActivity;
import app.english.translator.core.viewmodel.BannerViewModel;

public class DictionaryPopupActivity extends ThemedActivity<ActivityDictionaryPopupBinding> {

    private static final String TAG = DictionaryPopupActivity.class.getSimpleName();

    private DictionaryModule.Model model;
    private AdManager adManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // An IllegalStateException from the orientation request is printed and ignored, so the
        // popup still opens with its orientation unlocked.
        try {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        /** 상단 상태표시줄 부분의 색을 투명하게 합니다. **/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        setContentViewBinding(R.layout.activity_dictionary_popup);

        // ArgbEvaluator interpolates each channel, alpha included, so the dim fades in over 600 ms
        // instead of jumping.
        ObjectAnimator anim = ObjectAnimator.ofObject(binding.coordinatorLayout, "backgroundColor",
                new ArgbEvaluator(), Color.TRANSPARENT, 0x80000000);  //black color 50%
        anim.setDuration(600);
        anim.start();

        startEnterAnimation();

        // Must run before setupFragment, which hands model to the binding and to
        // DictionaryFragment.newInstance. A missing extra leaves model null, and that null is what
        // gets passed on.
        readModelFromIntent(getIntent());
        setupFragment();

        ((WordsApplication) getApplication()).getDictionaryModule()
                .getModelLiveData()
                .observe(this, model -> binding.contentInclude.setModel(model));

        observeUser();

    }

    private void observeUser() {
        SettingsManager.getInstance(this).getUserLiveData()
                .observe(this, user -> onUserChanged(user));
    }

    private void setupFragment() {

        binding.contentInclude.closeButton.setOnClickListener(this::onCloseClick);
        binding.contentInclude.openButton.setVisibility(View.INVISIBLE);
        binding.contentInclude.setModel(model);

        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // transaction may then be lost on restore.
        DictionaryFragment dictionaryFragment = DictionaryFragment.newInstance(model);
        dictionaryFragment.setGoogleFirst(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, dictionaryFragment)
                .commitAllowingStateLoss();

    }

    /**
     * BEGINNER and NORMAL show the banner and PREMIUM removes it; a value not listed leaves the
     * current ad state as it is.
     */
    private void onUserChanged(USER user) {
        switch (user) {
            case BEGINNER:
            case NORMAL:
                setAdVisible(true);
                break;
            case PREMIUM:
                setAdVisible(false);
                break;
        }
    }

    private void onCloseClick(View v) {
        slideOut();
    }

    private void showModel(DictionaryModule.Model model) {
        binding.contentInclude.setModel(model);
    }

    /**
     * Any existing AdManager is destroyed first, so repeated user emissions never leave two
     * banners. A visible banner is loaded through a BannerViewModel scoped to this activity, while
     * hiding also clears the container's views.
     */
    private void setAdVisible(boolean visible) {
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        if (visible) {
            adManager = ViewModelProviders.of(this)
                    .get(BannerViewModel.class)
                    .loadBannerAd(this, binding.bannerContainer, true);
        }
        else {
            binding.bannerContainer.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) { adManager.resume(); }
    }

    @Override
    public void onPause() {
        if (adManager != null) { adManager.pause(); }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) { adManager.destroy(); }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once; it waits for the 400 ms slide-out.
        slideOut();
    }

    private void startEnterAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dictionary_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Posted on the main looper, so hide(false) runs on the UI thread 250 ms after the
                // animation starts.
                new Handler(Looper.getMainLooper()).postDelayed(this::hideDictionary, 250);
            }
            private void hideDictionary() {
                ((WordsApplication) getApplication())
                        .getDictionaryModule()
                        .hide(false);
            }
            @Override
            public void onAnimationEnd(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.rootLayout.startAnimation(animation);
    }

    /**
     * Moves the root down by its own height, for example 1,200 px over 400 ms, so it leaves the
     * screen before finish runs as the end action.
     */
    private void slideOut() {
        binding.getRoot()
                .animate()
                .translationYBy(binding.getRoot().getHeight())
                .withEndAction(this::finish)
                .setDuration(400)
                .start();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the model field is replaced; the shown content still comes from the existing
        // fragment and the module's LiveData.
        readModelFromIntent(intent);
    }

    private void readModelFromIntent(Intent intent) {
        // The key is the fully qualified Model class name, so senders must put the extra under
        // that same key.
        model = intent.getParcelableExtra(DictionaryModule.Model.class.getName());
    }

}
