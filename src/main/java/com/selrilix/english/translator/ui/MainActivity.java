/*
 * Asks for READ_PHONE_STATE at creation, and only a grant leads on to initScreen. initScreen sets
 * up the ad SDK, starts observing the user tier, adds the start fragment chosen from the launch
 * intent, lays the guide over it when the guide is unfinished, and wires the finish popup. Tier
 * changes drive the banner in bannerContainer through onUserChanged and updateBanner, with
 * adShowing and adForceFlag remembering what is loaded. Later intents pass through handleIntent
 * again via onNewIntent. Back presses pop fragments first, then toggle the finish popup, or close
 * the activity in lock-screen mode.
 */
package com.selrilix.english.translator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.awesome.admanager.AdManager;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.ui.fragment.GuideFragment;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import app.ads.PremiumManager;
import app.ads.SettingsManager;
import app.ui.binding.ActivityMainBinding;
import app.ui.ThemedActivity;
import app.ui.MainActivityClickListener;
import app.settings.BindingFragment;
import app.settings.VocabularyFragment;
import app.settings.MainMenuFragment;
import app.settings.MainDictionaryFragment;
import app.settings.TranslateFragment;
import app.english.translator.core.viewmodel.BannerViewModel;
import app.english.translator.core.viewmodel.MainViewModel;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends ThemedActivity<ActivityMainBinding> {

    private static final String LOG_TAG = MainActivity.class.getSimpleName();

    /**
     * Boolean extra. When true, the window shows over the lock screen, the splash is hidden at
     * once, and showFragment keeps a single fragment in the container.
     */
    public static final String LOCK_SCREEN_EXTRA = "lock_screen_on";
    /**
     * Int extra holding SCREEN_FIRST, SCREEN_SECOND or SCREEN_THIRD; when present it overrides the
     * stored start screen in getStartScreenClass.
     */
    public static final String START_SCREEN_EXTRA = "start_screen";

    public static final int SCREEN_FIRST = 0;
    public static final int SCREEN_SECOND = 1;
    public static final int SCREEN_THIRD = 2;

    /**
     * Changed only through setLockScreenOn, so the window flag stays in step with it.
     */
    private boolean lockScreenOn;

    private AdManager bottomAd;
    private AdManager listAd;
    private MainViewModel viewModel;
    /**
     * True once updateBanner has shown a banner for a non-premium user; false makes the next
     * showing update load a new one.
     */
    public boolean adShowing;
    /**
     * The forceRefresh value from the last updateBanner call; when a new call passes a different
     * value, the current banner is dropped and reloaded.
     */
    public boolean adForceFlag;

    /**
     * Request code that onActivityResult matches to store the overlay permission result.
     */
    public static final int OVERLAY_REQUEST_CODE = 1001;

    public void onCloseClicked(View v) {
        finish();
    }

    public boolean getLockScreenOn() {
        return lockScreenOn;
    }

    public boolean isThemeChanged(Intent intent) {
        return intent.getBooleanExtra(SettingsActivity.THEME_CHANGED_EXTRA, false);
    }

    /**
     * Runs for the launch intent from initScreen and for each onNewIntent. A theme-changed intent
     * reopens SettingsActivity with the same extras and takes the fragment class from
     * getSlideActivityClass, hiding the splash at once; any other intent fades the splash out. An
     * instantiation failure is only printed, and then no fragment is added.
     */
    private void handleIntent(Intent intent) {
        Logger.log(LOG_TAG, "handleIntent() " + intent);

        Class<? extends Fragment> fragmentClass = null;
        if (isThemeChanged(intent)) {
            openSettings(intent);
            fragmentClass = SettingsManager.getInstance(this).getSlideActivityClass();
            hideLogo();
        } else {
            fadeOutLogo();
        }

        // Read from each intent anew, so a later intent without this extra turns lock-screen mode
        // off.
        boolean lockScreenOn = intent.getBooleanExtra(LOCK_SCREEN_EXTRA, false);
        if (lockScreenOn) hideLogo();
        setLockScreenOn(lockScreenOn);

        // Reached when the intent is not theme-changed, or when getSlideActivityClass gave null.
        if (fragmentClass == null) fragmentClass = getStartScreenClass();
        try {
            // newInstance needs a public no-argument constructor; the intent extras become the
            // fragment arguments, so START_SCREEN_EXTRA and the rest reach the fragment too.
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(intent.getExtras());
            showFragment(fragment);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call registers another observer tied to this activity's lifecycle, and isForce is
     * passed to every banner update that observer triggers.
     */
    public void observeUser(boolean isForce) {
        SettingsManager.getInstance(this).getUserLiveData().observe(this, user -> onUserChanged(isForce, user));
    }

    /**
     * Fragments are added rather than replaced, and are kept off the back stack, so outside
     * lock-screen mode each call stacks another fragment in R.id.fragment. commitAllowingStateLoss
     * lets this run from onNewIntent even after state has been saved.
     */
    public void showFragment(Fragment fragment) {

        if (getLockScreenOn()) { // 잠금화면에서는 하나의 Fragment만 유지
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (current != null) {
                getSupportFragmentManager().beginTransaction()
                        .remove(current)
                        .commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
                .add(R.id.fragment, fragment)
                .disallowAddToBackStack()
                .commitAllowingStateLoss();
    }

    /**
     * FLAG_SHOW_WHEN_LOCKED lets the window appear above the keyguard; it is cleared again when
     * the mode is turned off.
     */
    public void setLockScreenOn(boolean lockScreenOn) {
        this.lockScreenOn = lockScreenOn;

        if (lockScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    /**
     * Hides the soft keyboard from the focused view first, then puts MainMenuFragment in the
     * container on the back stack, so onBackPressed can pop back to the screen beneath it. A plain
     * commit throws IllegalStateException if it runs after the activity state is saved.
     */
    public void showMainFragment() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            FragmentUtils.hideKeyboard(this, focusedView);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, new MainMenuFragment())
                .addToBackStack(MainMenuFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The portrait lock comes from a boolean resource, so it can differ by configuration;
            // it is requested before super.onCreate.
            if (getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);

        setContentViewBinding(R.layout.activity_main);

        // initScreen is only reached through the onPermissionGranted callback. onPermissionDenied finishes
        // the activity instead.
        TedPermission.with(this)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        MainActivity.onPermissionGranted(MainActivity.this);
                    }

                    @Override
                    public void onPermissionDenied(List<String> permissions) {
                        finish();
                    }
                })
                .setDeniedMessage(R.string.get_permission_msg)
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .check();
    }

    /**
     * Extras are copied only when present, so SettingsActivity receives THEME_CHANGED_EXTRA and
     * any other extras the caller set.
     */
    private void openSettings(Intent intent) {
        Intent settingsIntent = new Intent(this, SettingsActivity.class);
        if (intent.getExtras() != null) {
            settingsIntent.putExtras(intent.getExtras());
        }
        startActivity(settingsIntent);
    }

    /**
     * Reads getIntent(), not the intent given to handleIntent, so a later onNewIntent does not
     * change the choice. With no extra, the stored setting is used. Unknown values fall back to
     * the first screen.
     */
    private Class<? extends BindingFragment> getStartScreenClass() {
        int startScreen = getIntent().hasExtra(START_SCREEN_EXTRA)
                ? getIntent().getIntExtra(START_SCREEN_EXTRA, SCREEN_FIRST)
                : SettingsManager.getInstance(this).getStartScreen();
        switch (startScreen) {
            default:
            case SCREEN_FIRST:
                return VocabularyFragment.class;
            case SCREEN_SECOND:
                return MainDictionaryFragment.class;
            case SCREEN_THIRD:
                return TranslateFragment.class;
        }
    }

    /**
     * PREMIUM hides the banner and BEGINNER or NORMAL shows it; any other value leaves the banner
     * as it is.
     */
    private void onUserChanged(boolean isForce, USER user) {
        switch (user) {
            case PREMIUM:
                updateBanner(false, isForce);
                break;
            case BEGINNER:
            case NORMAL:
                updateBanner(true, isForce);
                break;
        }
    }

    /**
     * Example: a first NORMAL emission with forceRefresh false finds adForceFlag equal and
     * adShowing false, so it shows popupFrame, loads a banner and sets adShowing true; a repeat
     * emission loads nothing. A later observer with forceRefresh true sees the flag differ, clears
     * the container, resets adShowing and loads again. Any earlier listAd is destroyed before a
     * new one replaces it.
     */
    private void updateBanner(boolean showBanner, boolean forceRefresh) {

        if (showBanner) {
            if (adForceFlag != forceRefresh) {
                adForceFlag = forceRefresh;
                binding.layoutFinishPopup.popupFrame.setVisibility(View.GONE);
                binding.bannerContainer.removeAllViews();
                adShowing = false;
            }
            if (!adShowing) {
                binding.layoutFinishPopup.popupFrame.setVisibility(View.VISIBLE);
                if (listAd != null) {
                    listAd.destroy();
                }
                listAd = ViewModelProviders.of(this).get(BannerViewModel.class).loadBannerAd(this, binding.bannerContainer, forceRefresh);
            }
        } else {
            binding.layoutFinishPopup.popupFrame.setVisibility(View.GONE);
            binding.bannerContainer.removeAllViews();
        }
        // Set last, so a premium call leaves adShowing false and the next non-premium call loads a
        // fresh banner.
        adShowing = showBanner;
    }

    private void initAdSdk() {
        PremiumManager.getInstance().setup(getApplicationContext());
    }

    private void startUserObserver() {
        observeUser(false);
    }

    private void initScreen() {
        initAdSdk();

        // 사용자가 프리미엄 상태인지 관찰 시작
        startUserObserver();

        // Activity에서 전달받은 Intent로 초기 Fragment 설정
        handleIntent(getIntent());

        // 가이드를 아직 보지 않았다면 가이드 화면 표시
        if (!SettingsManager.getInstance(this).isGuideComplete()) {
            // The guide goes into its own container on top of the start screen and is shown until
            // isGuideComplete is true.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_full, new GuideFragment())
                    .commit();
        }

        // Must be assigned before setupListeners, because loadBottomAd reads it; the banner path
        // looks up its own BannerViewModel instead.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        setupListeners();
    }

    /**
     * The cancel button only hides the finish popup. The bottom ad is created only for non-premium
     * users, so otherwise bottomAd stays null and the lifecycle methods skip it.
     */
    private void setupListeners() {
        binding.layoutFinishPopup.cancelButton.setOnClickListener(v -> onHideAdClicked(v));
        binding.layoutFinishPopup.doneButton.setOnClickListener(new MainActivityClickListener(this));

        if (!SettingsManager.getInstance(this).isPremium()) {
            bottomAd = loadBottomAd();
        }
    }

    /**
     * Tests the finish popup root, which showBannerAd and hideBannerAd toggle; updateBanner
     * changes only popupFrame inside it.
     */
    private boolean isBannerVisible() {
        return binding.layoutFinishPopup.getRoot().getVisibility() == View.VISIBLE;
    }

    private void onExitClicked(View v) {
        finish();
    }

    private void onHideAdClicked(View v) {
        hideBannerAd();
    }

    private void showBannerAd() {
        binding.layoutFinishPopup.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideBannerAd() {
        binding.layoutFinishPopup.getRoot().setVisibility(View.GONE);
    }

    /**
     * Puts the bottom ad into the same popupFrame that updateBanner shows and hides.
     */
    private AdManager loadBottomAd() {
        return viewModel.createBottomAd(this, binding.layoutFinishPopup.popupFrame);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs handleIntent again, so another fragment is added on top of the current one.
        handleIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The time is stored only while in lock-screen mode.
        if (getLockScreenOn()) {
            SettingsManager.getInstance(this).setLastLockScreenOn(System.currentTimeMillis());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listAd != null) {
            listAd.resume();
        }
        if (bottomAd != null) {
            bottomAd.resume();
        }
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause and resumed after super.onResume, so their state
        // follows the activity.
        if (listAd != null) {
            listAd.pause();
        }
        if (bottomAd != null) {
            bottomAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The stored pause time is reset to 0 on every destroy, configuration changes included.
        SettingsManager.getInstance(this).setLastPauseTime(0);

        if (listAd != null) {
            listAd.destroy();
        }
        if (bottomAd != null) {
            bottomAd.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A poppable fragment takes priority. After that, the first back press shows the finish
        // popup and a second one hides it; in lock-screen mode, with nothing to pop and no popup
        // showing, back closes the activity instead.
        if (FragmentUtils.popLastFragment(getSupportFragmentManager())) {
            return;
        }

        if (isBannerVisible()) {
            hideBannerAd();
        } else {
            if (getLockScreenOn()) {
                finish();
            } else {
                showBannerAd();
            }
        }
    }

    private void hideLogo() {
        binding.splash.setVisibility(View.GONE);
    }

    /**
     * Waits 1000 ms, fades alpha to 0 over 1000 ms, then sets the splash GONE, so it disappears
     * about two seconds after the call.
     */
    private void fadeOutLogo() {
        binding.splash.animate()
                .setStartDelay(TimeUnit.SECONDS.toMillis(1))
                .alpha(0)
                .setDuration(TimeUnit.SECONDS.toMillis(1))
                .withEndAction(this::hideLogo)
                .start();
    }

    /**
     * Runs initScreen for the given activity; the READ_PHONE_STATE grant callback calls it.
     */
    public static void onPermissionGranted(MainActivity activity) {
        activity.initScreen();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only API 23 and later store a result, because canDrawOverlays exists there; whether
        // overlays are allowed becomes the clipboard translation setting, with true passed as the
        // second argument.
        if (requestCode == OVERLAY_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SettingsManager.getInstance(this)
                        .setClipboardTranslation(Settings.canDrawOverlays(this), true);
            }
        }
    }
}
