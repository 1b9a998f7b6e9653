/*
 * Shows the settings screen and keeps a single banner AdManager whose life follows both the user
 * tier and the activity lifecycle. initViewModel subscribes to the tier LiveData, and each
 * emission runs updateAd, which destroys the previous banner before loading a new one or clearing
 * the container. onPause, onResume and onDestroy pass through to the current bannerAd whenever one
 * exists.
 */
package com.selrilix.english.translator.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.awesome.admanager.AdManager;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.USER;

import com.selrilix.english.translator.FragmentUtils;
import app.ads.PremiumManager;
import app.ads.SettingsManager;
import app.ui.binding.SettingsActivityBinding;
import app.ui.ThemedActivity;
import app.settings.SettingsFragment;
import app.english.translator.core.viewmodel.BannerViewModel;

/**
 * Hosts SettingsFragment and a banner in bannerContainer that follows the user tier from
 * SettingsManager.
 */
public class SettingsActivity extends ThemedActivity<SettingsActivityBinding> {

    private static final String LOG_TAG = SettingsActivity.class.getSimpleName();

    public static final String FIRST_VISIBLE_POSITION_EXTRA = "first_visible";
    public static final String SCROLL_OFFSET_EXTRA = "scroll_offset";
    /**
     * Read by MainActivity.isThemeChanged; when it is set, MainActivity copies all extras into a
     * new SettingsActivity intent.
     */
    public static final String THEME_CHANGED_EXTRA = "theme_changed";

    private BannerViewModel viewModel;
    private AdManager bannerAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewBinding(R.layout.activity_settings);
        // The fragment is added on the first onCreate; a recreated activity gets it back restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new SettingsFragment())
                    .commitAllowingStateLoss();
        }

        // 뷰모델 초기화
        initViewModel();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

        // Checked on every resume, so the toast appears each time this screen returns while the
        // user is premium.
        if (PremiumManager.getInstance().isPremium()) {
            FragmentUtils.showToast(binding.getRoot(), R.string.error_msg_full_device, Toast.LENGTH_SHORT);
        }
    }

    private void initViewModel() {
        this.viewModel = ViewModelProviders.of(this)
                .get(BannerViewModel.class);

        // Observed with this activity as lifecycle owner, so updates stop after destroy, and the
        // latest value, if any, is delivered once the activity is started.
        SettingsManager.getInstance(this)
                .getUserLiveData()
                .observe(this, user -> {
                    onUserChanged(user);
                });
    }

    private void onUserChanged(USER user) {
        // Any USER value other than these three leaves the current banner untouched.
        switch (user) {
            case PREMIUM:
                updateAd(false);
                break;
            case BEGINNER:
            case NORMAL:
                updateAd(true);
                break;
        }
    }

    /**
     * Each BEGINNER or NORMAL emission loads a banner and keeps only the newest reference for
     * pause, resume and destroy; the one before is destroyed first.
     */
    private void updateAd(boolean showBanner) {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (showBanner) {
            bannerAd = viewModel.loadSettingsBannerAd(this, binding.bannerContainer);
        } else {
            // For premium, the old AdManager was already destroyed above; removing the views
            // clears whatever it left in the container.
            binding.bannerContainer.removeAllViews();
        }
    }
}
