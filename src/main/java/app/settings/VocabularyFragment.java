/*
 * Shows one word at a time from a word list supplied by VocabularyViewModel, together with its
 * dictionary entry, image thumbnails and favorite state, and speaks it through the view model's
 * text-to-speech. onActivityCreated wires the view listeners and then subscribes to LiveData for
 * sort mode, word list, current word, favorites, locale and user. The word-list observer picks a
 * word and passes it to viewModel.selectWord; the current-word observer then rebinds the card and
 * loads the dictionary, and the dictionary observer may start speech. A slide show, configured
 * from a settings popup with interval, repeat and sleep limit, runs through the view model while a
 * one-second countdown timer updates the screen. The lock-screen flag from the arguments must be
 * read in onCreateView before the setup methods run, because they switch to a compact layout when
 * it is set.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import app.ui.binding.FragmentVocabularyBinding;
import app.ads.SettingsManager;
import app.translator.english.core.viewmodel.VocabularyViewModel;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.Dictionary;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.model.Word;
import com.selrilix.english.translator.model.WordImage;
import com.selrilix.english.translator.module.DictionaryModule;
import com.selrilix.english.translator.ui.DownloadImagesActivity;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The host activity must be a MainActivity, because onActivityCreated and onResume cast
 * getActivity() to it directly.
 */
public class VocabularyFragment extends BindingFragment<FragmentVocabularyBinding> {

    private static final String TAG = VocabularyFragment.class.getSimpleName();
    /**
     * Offset between the interval seek bar's progress and seconds. With the bar's max of 7, the
     * interval spans 3 to 10 seconds.
     */
    private static final int MIN_SLIDE_SECONDS = 3;
    /**
     * Subtracted when the view model's sleep minutes are loaded into the seek bar, and added back
     * when the bar is read.
     */
    private static final int MIN_SLEEP_MINUTES = 10;
    /**
     * Fade duration shared by the settings popup and by the black overlay's fade-out.
     */
    private static final int ANIMATION_DURATION_MS = 300;

    /**
     * Main-looper handler created in onActivityCreated. performTts removes all of its callbacks
     * first, so at most one delayed speech is pending at a time.
     */
    private Handler handler;
    /**
     * Set from the arguments. The next speakCurrentWord call consumes it and returns without
     * speaking, so exactly one speech request is dropped.
     */
    private boolean themeChanged;
    /**
     * True until onTtsDelayElapsed runs. While it is set, automatic speech in the resumed state is
     * postponed by two seconds.
     */
    private boolean delayFirstSpeech = true;
    public AudioManager audioManager;
    /**
     * allWords starts as a copy of the loaded list and wordList as the loaded list itself, and
     * sorting and inserting pendingWord change wordList in place. After onSortModeChanged, both
     * fields refer to the same list.
     */
    public List<Word> allWords;
    public List<Word> wordList;
    public Word currentWord;
    /**
     * Word passed in the arguments. When the list loads it is selected, and it is inserted first
     * if it is absent. showWord clears it and removes it from wordList when allWords lacks it.
     */
    public Word pendingWord;
    public Dictionary currentDictionary;
    public WordImage currentImage;
    /**
     * Word ids from the favorites LiveData, null until the first emission. While it is null,
     * onFavoriteClick passes add as false.
     */
    public List<Long> favoriteIds;
    private SlideTimer slideTimer;
    /**
     * Starts true when extra images were already confirmed. Its compareAndSet in
     * startImageDownload lets DownloadImagesActivity open at most once per fragment instance.
     */
    private AtomicBoolean imageDownloadHandled;
    /**
     * Snapshot of MainActivity's lock-screen state at creation. When true, a TTS-ready event never
     * speaks, and a loaded dictionary speaks only if the view model's auto play is enabled.
     */
    private AtomicBoolean autoPlayBlocked;
    /**
     * Gate for all automatic speech. It becomes true immediately or when the guide LiveData first
     * reports completion.
     */
    private boolean ttsRequested;
    public VocabularyViewModel viewModel;
    /**
     * The running zoom animation, or null when none runs. Every zoom listener clears it on end or
     * on cancel.
     */
    private Animator zoomAnimator;
    /**
     * Set in onCreateView, which runs before the setup methods in onActivityCreated read it.
     */
    private boolean lockScreenOn;
    /**
     * A single listener instance shared by all four thumbnails. The zoom uses the drawable of
     * whichever view was clicked.
     */
    private final View.OnClickListener imageClickListener = v -> onImageClick(v);
    /**
     * Held in a field so that requestAudioFocus and abandonAudioFocus pass the same listener
     * instance.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> onAudioFocusChanged(focusChange);


    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        Logger.log(TAG, "onActivityCreated() ");
        // Must be obtained before setupViews, because setupSettingsPopup reads the music stream's
        // maximum volume from it.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The view model must exist before observeUser and the later subscriptions register their
        // observers on it.
        initViewModel();
        setupViews();
        observeUser();
        // Speech only starts once the guide is complete. Otherwise onGuideCompleteChanged sets the
        // flag when the guide LiveData reports true.
        ttsRequested = SettingsManager.getInstance(getContext()).isGuideComplete();
        if (!ttsRequested) {
            // Registered only while the guide is incomplete. Later emissions of true call
            // speakCurrentWord again, so its guards still apply.
            SettingsManager.getInstance(getContext()).getGuideLiveData().observe(this, complete -> onGuideCompleteChanged(complete));
        }
        handler = new Handler(Looper.getMainLooper());
        // Read once here and not updated anywhere in this class.
        autoPlayBlocked = new AtomicBoolean(((MainActivity) getActivity()).getLockScreenOn());
        imageDownloadHandled = new AtomicBoolean(SettingsManager.getInstance(getContext()).isExtraImagesConfirmed());
        // Sets pendingWord and themeChanged, which onWordListLoaded and speakCurrentWord read when
        // their observers fire.
        readArguments();
        subscribeWordList();
        subscribeFavorites();
        observeLocale();
        // Records this class as the slide activity class in SettingsManager.
        SettingsManager.getInstance(getContext()).setSlideActivityClass(getClass());
    }

    private void initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProviders.of(this).get(VocabularyViewModel.class);
        viewModel.bindTo(this);
        // Speech starts here only when TTS becomes ready, the guide is complete, and the lock
        // screen did not block auto play.
        viewModel.getTtsReadyLiveData().observe(this, ready -> onTtsStateChanged(ready));
    }

    /**
     * Timer that also carries the countdown shown during a slide show. tick runs on the timer
     * thread and reset runs on the UI thread from onWordChanged, so both are synchronized.
     */
    public static class SlideTimer extends Timer {

        private int initialCount;
        private int remaining;
        private int step;

        public SlideTimer(int initialCount, int step) {
            this.initialCount = initialCount;
            this.remaining = initialCount;
            this.step = step;
        }

        /**
         * Counts down and wraps below zero. With initialCount 5 and step 1, successive calls
         * return 4, 3, 2, 1, 0 and then 4 again, because -1 resets remaining to 5 - 1.
         */
        public synchronized int tick() {
            remaining--;
            if (remaining < 0) {
                remaining = initialCount - step;
            }
            return remaining;
        }

        /**
         * Restarts the count for a new word. With 5 and 1, the tick after a reset returns 3, since
         * remaining is set to 4 and then decremented.
         */
        public synchronized void reset() {
            remaining = initialCount - step;
        }
    }

    /**
     * Each setup method applies its lock-screen variant from lockScreenOn, which is already set by
     * this point.
     */
    private void setupViews() {
        setupToolbar();
        setupWordCard();
        bindSlideControls();
        setupControlBar();
        setupSettingsPopup();
        // Tapping the overlay, shown only in repeat slide shows, ends the slide show and fades the
        // overlay out.
        binding.blackOverlay.setOnClickListener(v -> {
            stopSlideShow();
            showToolbarAndStatusBar();
        });
        binding.thumbnailsLayout.image1.setOnClickListener(imageClickListener);
        binding.thumbnailsLayout.image3.setOnClickListener(imageClickListener);
        binding.thumbnailsLayout.image4.setOnClickListener(imageClickListener);
        binding.thumbnailsLayout.image2.setOnClickListener(imageClickListener);
    }

    private void setupToolbar() {
        binding.toolBar.chapter.setOnClickListener(v -> openWordListFragment(v));
        binding.toolBar.buttonSettings.setOnClickListener(v -> openSettings(v));
        binding.toolBar.titleText.setText(R.string.vocabulary_title);
        binding.toolBar.actionIcon.setImageResource(FragmentUtils.resolveAttrResId(getContext(), R.attr.appDrawableToolbarVocabulary));
        // Lock-screen mode hides this button below, so the drawer cannot be opened there.
        binding.toolBar.buttonLayout.setOnClickListener(new DrawerOpenClickListener(this));
        // Lock-screen variant: hides the separator, insets the card by 16 dp on the left, right
        // and bottom, shows the clock, and hides the chapter and drawer buttons.
        if (lockScreenOn) {
            binding.toolBar.separator.setVisibility(View.INVISIBLE);
            int margin = FragmentUtils.dpToPx(getContext(), 16);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.rootCard.getLayoutParams();
            lp.setMargins(margin, 0, margin, margin);
            // CardView takes elevation in pixels, so this is 8 px, while the radius is converted
            // from 8 dp.
            binding.rootCard.setCardElevation(8);
            binding.rootCard.setRadius(FragmentUtils.dpToPx(getContext(), 8));
            binding.clockLayout.setVisibility(View.VISIBLE);
            binding.toolBar.chapter.setVisibility(View.GONE);
            binding.toolBar.buttonLayout.setVisibility(View.GONE);
        }

    }

    private void setupWordCard() {
        binding.wordLayout.dictionaryIcon.setOnClickListener(v -> openWordDetail(v));
        // Compact lock-screen card: hides the name, sets the container to 80 dp high, and removes
        // the word layout's top margin. requestLayout applies the changed params.
        if (lockScreenOn) {
            binding.wordLayout.nameText.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.wordLayout.container.getLayoutParams();
            params.height = FragmentUtils.dpToPx(getContext(), 80);
            binding.wordLayout.container.requestLayout();
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.wordLayout.layoutWord.getLayoutParams();
            lp.topMargin = 0;
            binding.wordLayout.layoutWord.requestLayout();
        }

    }

    private void bindSlideControls() {
        binding.controlPanel.slide.setOnClickListener(v -> onSlideButtonClick(v));
        binding.controlPanel.previous.setOnClickListener(v -> onPreviousClick(v));
        binding.controlPanel.next.setOnClickListener(v -> onNextClick(v));
        binding.controlPanel.speak.setOnClickListener(v -> onSpeakClick(v));
        binding.controlPanel.favorite.setOnClickListener(v -> onFavoriteClick(v));
    }


    private void setupControlBar() {
        binding.dictionaryLayout.visibilityToggle.setOnClickListener(v -> toggleControls(v));
        // Lock-screen control bar: hides the toggle and divider, moves the guides to 55% and 100%
        // of the width, and gives the content a fixed 76 dp height with side margins.
        if (lockScreenOn) {
            binding.dictionaryLayout.visibilityToggle.setVisibility(View.GONE);
            binding.dictionaryLayout.divider.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) binding.dictionaryLayout.guideVertical.getLayoutParams()).guidePercent = 0.55f;
            ((ConstraintLayout.LayoutParams) binding.dictionaryLayout.guideVerticalEnd.getLayoutParams()).guidePercent = 1.0f;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.dictionaryLayout.contentLayout.getLayoutParams();
            lp.height = FragmentUtils.dpToPx(getContext(), 76);
            lp.leftMargin = FragmentUtils.dpToPx(getContext(), 60);
            lp.topMargin = 0;
            lp.rightMargin = FragmentUtils.dpToPx(getContext(), 40);
            lp.bottomMargin = 0;
            binding.dictionaryLayout.contentLayout.requestLayout();
        }
    }

    private void setupSettingsPopup() {
        binding.slideLayout.includeSide.icon.setImageResource(R.drawable.popup_icon_sound);
        // Volume bar whose progress is the raw music-stream index. Its max is set below from the
        // stream's maximum.
        binding.slideLayout.includeSide.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows progress as a percentage of max, truncated. For example, progress 7 of max
                // 15 gives 700 / 15 = 46.67, shown as 46%.
                binding.slideLayout.includeSide.text.setText(String.format(Locale.getDefault(), "%d%%", (int) ((float) (progress * 100) / seekBar.getMax())));
                // Only user drags change the volume. setProgress in showSettingsPopup reports
                // fromUser as false, so loading the bar never writes the volume back.
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
                binding.slideLayout.includeSide.icon.setImageResource(progress == 0 ? R.drawable.popup_icon_mute : R.drawable.popup_icon_sound);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.slideLayout.includeSide.progress.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        binding.slideLayout.includeBottom.icon.setImageResource(R.drawable.popup_icon_word_timer);
        // Interval bar: progress 0..7 maps to 3..10 seconds through MIN_SLIDE_SECONDS.
        binding.slideLayout.includeBottom.progress.setMax(7);
        binding.slideLayout.includeBottom.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 2 is shown as 5s.
                binding.slideLayout.includeBottom.text.setText(String.format(Locale.getDefault(), "%ds", progress + MIN_SLIDE_SECONDS));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.slideLayout.includeTop.icon.setImageResource(R.drawable.popup_icon_sleep_timer);
        // Progress 0..290 plus MIN_SLEEP_MINUTES gives a sleep limit of 10..300 minutes.
        binding.slideLayout.includeTop.progress.setMax(290);
        binding.slideLayout.includeTop.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 50 is shown as 60m.
                binding.slideLayout.includeTop.text.setText(String.format(Locale.getDefault(), "%dm", progress + MIN_SLEEP_MINUTES));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.slideLayout.checkBox.setOnCheckedChangeListener(new WordCheckChangeListener(this));
        // Done starts the slide show from the popup's current values, and cancel only hides the
        // popup.
        binding.slideLayout.doneButton.setOnClickListener(v -> onStartSlideClick(v));
        binding.slideLayout.cancelButton.setOnClickListener(v -> onHideSettingsClick(v));
    }

    private void setSlideButtonVisible(boolean visible) {
        FragmentUtils.setVisible(binding.controlPanel.slide, visible);
    }

    /**
     * INVISIBLE keeps the content's space in the layout. The toggle is selected while the content
     * is hidden.
     */
    private void setControlsVisible(boolean visible) {
        binding.dictionaryLayout.contentLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.dictionaryLayout.visibilityToggle.setSelected(!visible);
    }

    public void onDrawerClick(View v) {
        ((MainActivity) getActivity()).showMainFragment();
    }

    private void onToolbarMenuClick(View v) {
        ((MainActivity) getActivity()).showMainFragment();
    }

    private void onHideSettingsClick(View v) {
        hideSettingsPopup();
    }

    private void openSettings(View v) {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Adds BookListFragment on top of this fragment in the activity container with a back-stack
     * entry, so Back pops it and this fragment stays added beneath it.
     */
    private void openWordListFragment(View v) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                .add(R.id.fragment, new BookListFragment())
                .addToBackStack(BookListFragment.class.getSimpleName()).commit();
    }

    /**
     * Opens the dictionary popup as a child fragment over R.id.root for the word text currently
     * bound in the layout. It first calls observeUser(true) on the host when that host is a
     * MainActivity.
     */
    private void openWordDetail(View v) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(true);
        }

        DictionaryModule.Model model = new DictionaryModule.Model();
        model.word = binding.wordLayout.getWord().getText();
        DictionaryPopupFragment fragment = DictionaryPopupFragment.newInstance(model);
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_slide_in_up, 0, 0, R.anim.anim_slide_out_down)
                .add(R.id.root, fragment)
                .addToBackStack(DictionaryPopupFragment.class.getSimpleName()).commit();
    }

    /**
     * Mirrors the checkbox state into the slide layout binding.
     */
    public void onRepeatToggled(CompoundButton buttonView, boolean isChecked) {
        binding.slideLayout.setChecked(isChecked);
    }

    private void onAutoPlayToggled(CompoundButton buttonView, boolean isChecked) {
        binding.slideLayout.setChecked(isChecked);
    }

    /**
     * Converts the bars back to units. For example, interval progress 2 gives 5 s and sleep
     * progress 50 gives 60 min, and repeat comes from the checkbox.
     */
    private void onStartSlideClick(View v) {
        Logger.log(TAG, "startSlide()");
        hideSettingsPopup();
        startSlideShow(currentWord, binding.slideLayout.includeBottom.progress.getProgress() + MIN_SLIDE_SECONDS,
                binding.slideLayout.checkBox.isChecked(), binding.slideLayout.includeTop.progress.getProgress() + MIN_SLEEP_MINUTES);
    }

    /**
     * startSlideShow passes its repeat flag as showToolbar, so the overlay is faded out only when
     * it was shown.
     */
    private void onSlideFinished(boolean showToolbar) {
        stopSlideShow();
        FragmentUtils.showMessage(binding.getRoot(), R.string.msg_slide_finished, Snackbar.LENGTH_LONG);
        if (showToolbar) {
            showToolbarAndStatusBar();
        }
    }

    /**
     * Has no backward wrap. At index 0, with an empty list, or when the current word is absent
     * (index -1), it shows the "first" message.
     */
    private void onPreviousClick(View v) {
        int currentIndex = wordList != null && wordList.size() > 0 ? wordList.indexOf(currentWord) : 0;
        if (currentIndex > 0) {
            showWord(wordList.get(currentIndex - 1));
        } else {
            FragmentUtils.showMessage(binding.getRoot(), R.string.str_first, Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Wraps forward. With size 5, index 4 selects index 0, and a current word absent from the list
     * (-1) also selects index 0. Only an empty or null list shows the "last" message.
     */
    private void onNextClick(View v) {
        int size = wordList != null && wordList.size() > 0 ? wordList.size() : 0;
        int currentIndex = wordList != null && wordList.size() > 0 ? wordList.indexOf(currentWord) : -1;
        Word word;
        if (currentIndex > -1 && currentIndex < (size - 1)) {
            word = wordList.get(currentIndex + 1);
        } else if (size > 0) {
            word = wordList.get(0);
        } else {
            FragmentUtils.showMessage(binding.getRoot(), R.string.str_last, Snackbar.LENGTH_SHORT);
            return;
        }
        showWord(word);
    }

    /**
     * Only permanent focus loss stops speech and the slide show, so transient losses are ignored.
     */
    private void onAudioFocusChanged(int type) {
        Logger.log(TAG, "AudioFocusChanged() type" + type);
        if (type == AudioManager.AUDIOFOCUS_LOSS) {
            viewModel.stopSpeaking();
            stopSlideShow();
        }
    }

    /**
     * pendingWord may exist only in wordList, so the first navigation away drops it unless
     * allWords contains it. The UI updates when the current-word LiveData calls onWordChanged.
     */
    private void showWord(Word word) {
        if (pendingWord != null) {
            if (!allWords.contains(pendingWord)) {
                wordList.remove(pendingWord);
            }
            pendingWord = null;
        }
        stopSlideShow();
        viewModel.selectWord(word);
    }


    /**
     * Central gate for automatic speech. A set themeChanged swallows one call and is cleared.
     */
    private void speakCurrentWord() {
        if (themeChanged) {
            themeChanged = false;
            return;
        }
        performTts(true);
    }

    /**
     * Shows the slide button for the three listed user types, and any other value leaves its
     * visibility unchanged.
     */
    private void onUserChanged(USER user) {
        Logger.log(TAG, "USER=" + user);
        switch (user) {
            case PREMIUM:
            case BEGINNER:
            case NORMAL:
                setSlideButtonVisible(true);
        }
    }

    private void onGuideCompleteChanged(Boolean complete) {
        if(Boolean.TRUE == complete) {
            ttsRequested = true;
            speakCurrentWord();
        }
    }

    /**
     * A null or false readiness value is ignored.
     */
    private void onTtsStateChanged(Boolean ready) {
        if (Boolean.TRUE == ready && ttsRequested && !autoPlayBlocked.get()) {
            speakCurrentWord();
        }
    }

    /**
     * Clearing delayFirstSpeech makes the next call speak right away instead of delaying again.
     */
    private void onTtsDelayElapsed() {
        delayFirstSpeech = false;
        if (isResumed()) {
            speakCurrentWord();
        }
    }

    /**
     * Stores the dictionary for performTts. speak is true only for loads started by onWordChanged,
     * so a locale refresh rebinds without speaking. When lock-screen blocked, it speaks only if
     * the view model's auto play is enabled.
     */
    private void onDictionaryLoaded(boolean speak, Dictionary dictionary) {
        currentDictionary = dictionary;
        binding.setDictionary(dictionary);
        if (speak && ttsRequested && (!autoPlayBlocked.get() || viewModel.isAutoPlayEnabled())) {
            speakCurrentWord();
        }
    }

    /**
     * Zooms only when extra images are enabled and not in lock-screen mode.
     */
    private void onImageClick(View view) {
        if (SettingsManager.getInstance(getContext()).isExtraImagesEnabled() && !lockScreenOn) {
            zoomImageIntoView(view, ((ImageView) view).getDrawable());
        }
    }

    /**
     * Adds the word when its id is not yet a favorite and removes it otherwise. The icon changes
     * when the favorites LiveData reports the new list.
     */
    private void onFavoriteClick(View v) {
        if (currentWord != null) {
            boolean add = favoriteIds != null && !favoriteIds.contains(currentWord.getId());
            viewModel.setFavorite(currentWord, add);
        }
    }

    /**
     * The slide button is selected while a slide show runs, so a click then stops it. Otherwise
     * the click opens the settings popup, which also stops any slide show.
     */
    private void onSlideButtonClick(View v) {
        if (v.isSelected()) {
            stopSlideShow();
        } else {
            showSettingsPopup();
        }
    }

    /**
     * Passing false as mainAction skips the first-speech delay, so a manual tap speaks at once if
     * a word and dictionary are loaded.
     */
    private void onSpeakClick(View v) {
        performTts(false);
    }

    /**
     * Stores the new state in the view model, where onResume reads it back to restore visibility.
     */
    private void toggleControls(View v) {
        boolean visible = binding.dictionaryLayout.contentLayout.getVisibility() == View.VISIBLE;
        viewModel.setControlsShown(!visible);
        setControlsVisible(!visible);
    }

    /**
     * Reloads the dictionary for the new locale with speak false, so the word is not spoken again.
     */
    private void onLocaleChanged(Locale locale) {
        viewModel.refreshLocale(getContext());
        if (currentWord != null) {
            loadDictionary(currentWord, false);
        }
    }

    /**
     * Resets wordList to allWords and sorts in place for mode 1. The current word is unchanged.
     */
    private void onSortModeChanged(Integer sort) {
        if (allWords != null) {
            wordList = allWords;
            // sort mode 1 sorts the list alphabetically
            if (sort.intValue() == 1) {
                sortWordList();
            }

        }
    }

    /**
     * Rebinds the card for each newly selected word and stops speech from the previous word. The
     * dictionary load started here is what may trigger speech.
     */
    private void onWordChanged(Word word) {
        Logger.log(TAG, "setCurrentWord() " + word);
        currentWord = word;
        viewModel.stopSpeaking();
        hideImage();
        // Auto-size is turned off and the text fixed at 36 sp while hidden. showWordText
        // re-enables auto-size after the post below, so each word is sized from the new text.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.wordLayout.wordText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        binding.wordLayout.wordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        binding.wordLayout.wordText.setVisibility(View.INVISIBLE);

        binding.setWord(currentWord);
        // Binds the state of the book that owns this word, looked up by its vocabulary id.
        binding.setVocabularyState(viewModel.getBook(word.getVocabularyId()));
        loadDictionary(currentWord, true);
        updateFavoriteIcon(favoriteIds != null && favoriteIds.contains(currentWord.getId()));

        // Thumbnails update whenever this word's image LiveData emits.
        viewModel.getWordImageLiveData(currentWord)
                .observe(this, image -> showWordImage(image));
        // Restarts the countdown so that each new word in a slide show gets a fresh count.
        if (slideTimer != null) {
            slideTimer.reset();
        }
        // Posted so that auto-size is set up after the pending layout pass for the new text.
        binding.wordLayout.wordText.post(() -> showWordText());
    }

    private void onSlideStopClick(View v) {
        stopSlideShow();
        showToolbarAndStatusBar();
    }

    /**
     * The list holds word ids, compared with Word.getId.
     */
    private void onFavoritesChanged(List list) {
        favoriteIds = list;
        if (currentWord != null) {
            updateFavoriteIcon(list.contains(currentWord.getId()));
        }
    }

    /**
     * Runs on every emission of the word list. It rebuilds both lists and always selects a word
     * through the view model unless the list is empty.
     */
    private void onWordListLoaded(List<Word> list) {
        Logger.log(TAG, "loadWordList() " + list.size() + ", " + list);
        // A separate copy, so inserting pendingWord into wordList does not add it here.
        allWords = new ArrayList<>(list);
        wordList = list;

        // Read directly from the LiveData value rather than waiting for the sort observer.
        int sort = viewModel.getSortModeLiveData().getValue();
        if (sort == 1) {
            sortWordList();
        }
        // The word to select is picked as follows. A pending word already in the list is selected.
        // A pending word not in the list is inserted right after the view model's current word and
        // selected; when that word is absent the index -1 + 1 puts it at the front. With auto next
        // word on and no word shown yet, the index moves one past the current word. A current word
        // that isn't found falls back to the first entry.
        Word word;
        if (wordList.size() > 0) {
            word = viewModel.getCurrentWord();
            Logger.log(TAG, "loadWordList() " + (currentWord != null) + ", " + (word != null));
            int currentIndex = wordList.indexOf(word);
            if (pendingWord != null) {
                if (wordList.contains(pendingWord)) {
                    currentIndex = wordList.indexOf(pendingWord);
                } else {
                    currentIndex++;
                    // Inserts into the emitted list itself. For example, with the view model's
                    // word at index 2, pendingWord goes in at index 3 and is selected.
                    wordList.add(currentIndex, pendingWord);
                }
            } else if (viewModel.isAutoNextWord() && currentWord == null) {
                currentIndex++;
            } else if (currentIndex == -1) {
                currentIndex++;
            }
            // An index one past the end wraps to the first word. For example, the current word at
            // index 4 of 5 with auto next word on gives 5, which selects index 0.
            viewModel.selectWord(currentIndex < wordList.size() ? wordList.get(currentIndex) : wordList.get(0));
        }
    }

    /**
     * Case-insensitive by word text, sorting wordList in place.
     */
    private void sortWordList() {
        Logger.log(TAG, "sortWords()");
        Collections.sort(wordList, (word1, word2) -> word1.getText().compareToIgnoreCase(word2.getText()));
    }

    /**
     * Restores the primary status bar color on API 21 and later, where setStatusBarColor exists.
     * It then fades the overlay out and sets it to GONE.
     */
    private void showToolbarAndStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        binding.blackOverlay.clearAnimation();
        binding.blackOverlay.animate()
                .alpha(0f)
                .withEndAction(() -> hideBlackOverlay())
                .setDuration(ANIMATION_DURATION_MS)
                .start();
    }

    private void showWordImage(WordImage image) {
        Logger.log(TAG, "setCurrentWord() " + image);
        currentImage = image;
        binding.thumbnailsLayout.setWordImage(image);
    }

    private void updateFavoriteIcon(boolean selected) {
        Logger.log(TAG, "setFavoriteIcon() " + selected);
        binding.controlPanel.favorite.setSelected(selected);
    }

    private void showWordText() {
        binding.wordLayout.wordText.setVisibility(View.VISIBLE);
        // Auto-size between 10 and 36 sp in steps of 2 sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.wordLayout.wordText, 10, 36, 2, TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Each call adds an observer that captures its speak flag, so locale reloads and word changes
     * keep their own behavior.
     */
    private void loadDictionary(Word word, boolean speak) {
        viewModel.getDictionaryLiveData(word.getText())
                .observe(this, dictionary -> onDictionaryLoaded(speak, dictionary));
    }

    private void observeLocale() {
        viewModel.getLocaleLiveData()
                .observe(this, locale -> onLocaleChanged(locale));
    }

    private void observeUser() {
        viewModel.getUserLiveData()
                .observe(this, user -> onUserChanged(user));
    }

    private void observeWordList() {
        viewModel.getWordListLiveData()
                .observe(this, list -> onWordListLoaded(list));
    }

    private void subscribeFavorites() {
        Logger.log(TAG, "subscribeFavorites()");
        viewModel.getFavoritesLiveData().observe(this, list -> onFavoritesChanged(list));
    }

    /**
     * Registers observers for the sort mode, the word list and the current word.
     */
    private void subscribeWordList() {
        Logger.log(TAG, "subscribeWordList() " + getLifecycle().getCurrentState());
        viewModel.getSortModeLiveData().observe(this, sort -> onSortModeChanged(sort));
        observeWordList();
        viewModel.getCurrentWordLiveData().observe(this, word -> onWordChanged(word));
    }


    /**
     * mainAction is true for automatic speech and false for the speak button. The first automatic
     * call while resumed only schedules onTtsDelayElapsed after 2000 ms, which calls back here
     * with the delay cleared. Otherwise it speaks only once both the word and its dictionary are
     * loaded.
     */
    private void performTts(boolean mainAction) {
        handler.removeCallbacksAndMessages(null);
        Logger.log(TAG, "performTts() " + delayFirstSpeech + ", " + mainAction + ", " + isResumed());

        // the first automatic speech while resumed is delayed by two seconds
        if (delayFirstSpeech && mainAction && isResumed()) {
            handler.postDelayed(() -> onTtsDelayElapsed(), 2000);
        } else if (currentWord != null && currentDictionary != null) {
            speakWithDictionary(currentWord, currentDictionary);
        }
    }

    private void downloadDictionaryImages(Dictionary dictionary) {
        viewModel.speakMeanings(dictionary, () -> startImageDownload());
    }

    /**
     * Four paths, each ending in startImageDownload. With meanings on and TTS ready it speaks the
     * word, then the meanings. With meanings on and TTS not ready it speaks the meanings only.
     * With meanings off it speaks the word if TTS is ready, and otherwise it starts the download
     * immediately.
     */
    private void speakWithDictionary(Word word, Dictionary dic) {
        requestAudioFocus();
        if (viewModel.isAutoTtsMeaningEnabled()) {
            if (viewModel.isTtsReady()) {
                viewModel.speakWord(word, () -> {
                    viewModel.speakMeanings(dic, () -> startImageDownload());
                });
            } else {
                viewModel.speakMeanings(dic, () -> startImageDownload());
            }
        } else  {
            if (viewModel.isTtsReady()) {
                viewModel.speakWord(word, () -> startImageDownload());
            } else {
                startImageDownload();
            }
        }
    }

    /**
     * The flag moves from false to true only once, so at most one DownloadImagesActivity is
     * started.
     */
    private void startImageDownload() {
        if (imageDownloadHandled.compareAndSet(false, true)) {
            Intent intent = new Intent(getContext(), DownloadImagesActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The Word parcelable is keyed by its simple class name.
     */
    private void readArguments() {
        if (getArguments() != null) {
            Word word = getArguments().getParcelable(Word.class.getSimpleName());
            Logger.log(TAG, "handleBundles() " + word);
            getArguments().getBoolean("Click_Notification");
            if (word != null) {
                pendingWord = word;
            }
            themeChanged = getArguments().getBoolean(SettingsActivity.THEME_CHANGED_EXTRA, false);
        }

    }

    /**
     * Stops speech and any running slide show, keeps the screen on, and starts the view-model
     * slide with the chosen interval, repeat flag and sleep limit. The finish callback receives
     * repeat so that it undoes the overlay only when one was shown.
     */
    private void startSlideShow(Word word, int time, boolean repeat, int limit) {
        Logger.log(TAG, "startSlide() size=" + wordList.size() + ", current=" + word);
        viewModel.stopSpeaking();
        stopSlideShow();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        VocabularyViewModel.SlideConfig config = new VocabularyViewModel.SlideConfig.Builder()
                .setInterval(time)
                .setRepeat(repeat)
                .setSleepMinutes(limit)
                .build();
        viewModel.startSlide(this, config, word, () -> onSlideFinished(repeat));
        if (repeat) {
            showBlackOverlay();
        }

        binding.controlPanel.slide.setSelected(true);
        binding.controlPanel.next.setVisibility(View.INVISIBLE);
        binding.controlPanel.iconTimer.setVisibility(View.VISIBLE);
        binding.controlPanel.timer.setVisibility(View.VISIBLE);

        // A new timer each time, since a cancelled Timer cannot schedule again. With time 5, the
        // first run at delay 0 shows 4, then 3, 2, 1, 0, and then 4 again.
        slideTimer = new SlideTimer(time, 1);
        slideTimer.scheduleAtFixedRate(new TimerTask() {

            private void updateSlideText(int count) {
                binding.controlPanel.timer.setText(String.valueOf(count));
            }

            @Override
            public void run() {
                // Runs on the Timer's own thread, so the text update is posted to the UI thread,
                // the only thread allowed to touch views.
                int count = slideTimer.tick();
                getActivity().runOnUiThread(() -> updateSlideText(count));
            }
        }, 0, TimeUnit.SECONDS.toMillis(1));

    }

    private void hideBlackOverlay() {
        binding.blackOverlay.setVisibility(View.GONE);
    }

    /**
     * Each step is guarded, so it may run before the view model exists, after detach, or when no
     * slide is active. onStop, focus loss and several click paths call it.
     */
    private void stopSlideShow() {
        if (viewModel != null) {
            viewModel.stopSlide();
        }
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (isAdded()) {
            // Restores the idle controls: the slide button is deselected, the next button returns,
            // and the countdown is hidden.
            binding.controlPanel.slide.setSelected(false);
            binding.controlPanel.next.setVisibility(View.VISIBLE);
            binding.controlPanel.iconTimer.setVisibility(View.INVISIBLE);
            binding.controlPanel.timer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fades the popup out and sets it to GONE only when the fade ends.
     */
    private void hideSettingsPopup() {
        binding.slideLayout.getRoot().animate()
                .alpha(0f)
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction(() -> hideSettingsPanel())
                .start();
    }

    private void resetSettingsAlpha() {
        binding.slideLayout.getRoot().setAlpha(1f);
    }

    private void hideSettingsPanel() {
        binding.slideLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Stops any slide show, fades the popup in, and loads the bars from the view model and the
     * current music volume before making it visible.
     */
    private void showSettingsPopup() {
        stopSlideShow();
        binding.slideLayout.getRoot().animate().alpha(1f)
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction(() -> resetSettingsAlpha())
                .start();
        // For example, an interval of 5 seconds becomes progress 2.
        binding.slideLayout.includeBottom.progress.setProgress(viewModel.getSlideInterval() - MIN_SLIDE_SECONDS);
        binding.slideLayout.includeSide.progress.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        binding.slideLayout.includeTop.progress.setProgress(viewModel.getSleepMinutes() - MIN_SLEEP_MINUTES);
        // Set directly because setProgress does not notify the listener when the value is
        // unchanged, which would leave a stale label.
        binding.slideLayout.includeTop.text.setText(String.format(Locale.getDefault(), "%dm", viewModel.getSleepMinutes()));

        binding.slideLayout.getRoot().setVisibility(View.VISIBLE);
    }

     /**
      * Animates the expanded image from the clicked thumbnail's bounds to the thumbnails layout's
      * bounds, and a click on the expanded image animates it back and hides it.
      */
     private void zoomImageIntoView(View thumbView, Drawable drawable) {
        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }

        // Show the thumbnail's drawable in the expanded view.
        binding.expandedImage.setImageDrawable(drawable);

        // Calculate the starting and ending bounds for the zoomed-in image.
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Rect startRect = new Rect();
        final Point globalOffset = new Point();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the thumbnails
        // layout, both moved by the top card's offset.
        thumbView.getGlobalVisibleRect(startBounds);
        binding.thumbnailsLayout.getRoot().getGlobalVisibleRect(finalBounds);
        binding.topCard.getGlobalVisibleRect(startRect, globalOffset);
        // Converts both screen rectangles into coordinates relative to the top card's origin.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Start scaling factors for each axis (the end scaling factor is always 1.0).
        final float startScaleX = (float) startBounds.width() / finalBounds.width();
        // For example, a 100 by 75 thumbnail inside a 400 by 300 layout starts at a scale of 0.25
        // on both axes.
        final float startScaleY = (float) startBounds.height() / finalBounds.height();

        // Show the zoomed-in view and set the pivot point for SCALE_X and
        // SCALE_Y transformations to its top-left corner (the default
        // is the center of the view).
        binding.expandedImageLayout.setVisibility(View.VISIBLE);
        binding.expandedImageLayout.setPivotX(0f);
        binding.expandedImageLayout.setPivotY(0f);

        // Construct and run the parallel animation of the four translation and scale
        // properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.X, startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.Y, startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.SCALE_X, startScaleX, 1f))
                .with(ObjectAnimator.ofFloat(binding.expandedImageLayout, View.SCALE_Y, startScaleY, 1f));
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                zoomAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                zoomAnimator = null;
            }
        });
        set.start();
        // Stored after start so that a new zoom or the close click can cancel it.
        zoomAnimator = set;

        // Upon clicking the zoomed-in image, it should zoom back down
        // to the original bounds and hide the expanded image.
        binding.expandedImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zoomAnimator != null) {
                    zoomAnimator.cancel();
                }

                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                // X and Y animate from their current values back to the thumbnail's position while
                // the scale shrinks from 1. Both end and cancel hide the expanded layout.
                set.play(ObjectAnimator
                        .ofFloat(binding.expandedImageLayout, View.X, startBounds.left))
                        .with(ObjectAnimator
                                .ofFloat(binding.expandedImageLayout,
                                        View.Y, startBounds.top))
                        .with(ObjectAnimator
                                .ofFloat(binding.expandedImageLayout,
                                        View.SCALE_X, 1f, startScaleX))
                        .with(ObjectAnimator
                                .ofFloat(binding.expandedImageLayout,
                                        View.SCALE_Y, 1f, startScaleY));
                set.setDuration(500);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
                        zoomAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
                        zoomAnimator = null;
                    }
                });
                set.start();
                zoomAnimator = set;
            }
        });
    }

    /**
     * Called on each word change so that an expanded image of the previous word does not stay on
     * screen.
     */
    private void hideImage() {
        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Requests full focus on the music stream with the shared listener, so a later permanent loss
     * stops speech and the slide show.
     */
    private void requestAudioFocus() {
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Turns the status bar black on API 21 and later and fades the overlay in over one second. A
     * tap on it ends the slide show.
     */
    private void showBlackOverlay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Color.BLACK);
        }
        binding.blackOverlay.clearAnimation();
        binding.blackOverlay.setVisibility(View.VISIBLE);
        binding.blackOverlay.animate()
                .alpha(1)
                .setDuration(1000)
                .start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read here so that lockScreenOn is set before the setup methods in onActivityCreated run.
        if (getArguments() != null && getArguments().getBoolean(MainActivity.LOCK_SCREEN_EXTRA)) {
            lockScreenOn = true;
        }
        return inflateBinding(inflater, R.layout.fragment_vocabulary, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void abandonAudioFocus() {
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "onPause() ");
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "onResume() ");
        super.onResume();
        // Volume keys adjust the music stream that the fragment speaks on.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Focus is requested on resume only outside lock-screen mode, while speakWithDictionary
        // requests it in both modes.
        if (!((MainActivity) getActivity()).getLockScreenOn()) {
            requestAudioFocus();
        }

        // Restores the control visibility stored by toggleControls.
        setControlsVisible(viewModel.isControlsShown());
        SettingsManager.getInstance(getContext()).setLastPauseTime(0);
    }

    @Override
    public void onStart() {
        Logger.log(TAG, "onStart() ");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "onStop() ");
        // Releases focus and stops speech and the slide show before the fragment stops, which also
        // clears the keep-screen-on flag.
        abandonAudioFocus();
        viewModel.stopSpeaking();
        stopSlideShow();
        super.onStop();
    }

}
