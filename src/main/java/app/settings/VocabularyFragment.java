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

import app.translator.english.core.FragmentUtils;
import app.translator.english.core.Logger;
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

public class VocabularyFragment extends BindingFragment<FragmentVocabularyBinding> {

    private static final String TAG = VocabularyFragment.class.getSimpleName();
    private static final int MIN_SLIDE_SECONDS = 3;
    private static final int MIN_SLEEP_MINUTES = 10;
    private static final int SLEEP_MINUTES_OFFSET = MIN_SLEEP_MINUTES;
    private static final int ANIMATION_DURATION_MS = 300;

    private Handler handler;
    private boolean themeChanged;
    private boolean ttsEnabled = true;
    public AudioManager audioManager;
    public List<Word> allWords;
    public List<Word> wordList;
    public Word currentWord;
    public Word pendingWord;
    public Dictionary currentDictionary;
    public WordImage currentImage;
    public List<Long> favoriteIds;
    private SlideTimer slideTimer;
    private AtomicBoolean imageDownloadPending;
    private AtomicBoolean autoPlayBlocked;
    private boolean ttsRequested;
    public VocabularyViewModel viewModel;
    private Animator slideAnimator;
    private boolean lockScreenOn;
    private final View.OnClickListener toolbarClickListener = v -> onImageClick(v);
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = i -> onAudioFocusChanged(i);


    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        Logger.log(TAG, "onActivityCreated() ");
        // audioManager has to exist before setupViews. The volume seek bar reads the stream's
        // maximum from it.
        audioManager = (AudioManager) B().getSystemService(Context.AUDIO_SERVICE);
        initViewModel();
        setupViews();
        observeUser();
        // Speech only starts once the guide is complete. Otherwise onTtsReady sets the flag when
        // the guide LiveData reports true.
        ttsRequested = SettingsManager.getInstance(B()).isGuideComplete();
        if (!ttsRequested) {
            SettingsManager.getInstance(B()).getGuideLiveData().j(this, b -> onTtsReady(b));
        }
        handler = new Handler(Looper.getMainLooper());
        // On the lock screen, automatic speech is held back unless the view model's auto-play
        // setting allows it (see onDictionaryLoaded).
        autoPlayBlocked = new AtomicBoolean(((MainActivity) u()).getLockScreenOn());
        // When extra images are already confirmed the flag starts true, so startImageDownload
        // never opens the download screen.
        imageDownloadPending = new AtomicBoolean(SettingsManager.getInstance(B()).isExtraImagesConfirmed());
        readArguments();
        subscribeWordList2();
        subscribeFavorites2();
        observeLocale();
        SettingsManager.getInstance(B()).setSlideActivityClass(getClass());
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VocabularyViewModel.class);
        viewModel.bindTo(this);
        viewModel.getTtsReadyLiveData().j(this, b -> onTtsStateChanged(b));
    }

    /**
     * Countdown shown next to the slide controls. tick() counts down to 0, then restarts at
     * initialCount - step instead of initialCount. This keeps each cycle at initialCount ticks
     * long.
     */
    public static class SlideTimer extends Timer {

        private int initialCount;
        private int remaining;
        private int step;

        public SlideTimer(int intialCount, int step) {
            this.initialCount = intialCount;
            this.remaining = initialCount;
            this.step = step;
        }

        /**
         * Called from the Timer thread. With initialCount 3 and step 1 it returns 2, 1, 0, 2, 1, 0
         * and so on.
         */
        public int tick() {
            remaining--;
            if (remaining < 0) {
                remaining = initialCount - step;
            }
            return remaining;
        }

        /**
         * Called on every word change so the countdown restarts in step with the new word. The
         * next tick then shows initialCount - step - 1.
         */
        public void reset() {
            remaining = initialCount - step;
        }
    }

    private void setupViews() {
        setupToolbar();
        setupWordCard();
        bindSlideControls();
        setupControlBar();
        setupSettingsPopup();
        binding.blackOverlay.setOnClickListener(v -> {
            stopSlideShow();
            showToolbarAndStatusBar();
        });
        binding.thumbnailsLayout.thumbnail1.setOnClickListener(toolbarClickListener);
        binding.thumbnailsLayout.thumbnail3.setOnClickListener(toolbarClickListener);
        binding.thumbnailsLayout.thumbnail4.setOnClickListener(toolbarClickListener);
        binding.thumbnailsLayout.thumbnail2.setOnClickListener(toolbarClickListener);
    }

    private void setupToolbar() {
        binding.toolBar.wordListButton.setOnClickListener(v -> openWordListFragment(v));
        binding.toolBar.settingsButton.setOnClickListener(v -> openSettings(v));
        binding.toolBar.titleText.setText(R.string.vocabulary_title);
        binding.toolBar.icon.setImageResource(FragmentUtils.resolveAttrResId(B(), R.attr.appDrawableToolbarVocabulary));
        binding.toolBar.drawerButton.setOnClickListener(new DrawerOpenClickListener(this));
        // The lock screen uses a compact card layout without word list or drawer buttons.
        if (lockScreenOn) {
            binding.toolBar.extraButton.setVisibility(View.INVISIBLE);
            int margin = FragmentUtils.dpToPx(B(), 16);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.rootCard.getLayoutParams();
            lp.setMargins(margin, 0, margin, margin);
            binding.rootCard.setCardElevation(8);
            binding.rootCard.setRadius(FragmentUtils.dpToPx(B(), 8));
            binding.clockLayout.setVisibility(View.VISIBLE);
            binding.toolBar.wordListButton.setVisibility(View.GONE);
            binding.toolBar.drawerButton.setVisibility(View.GONE);
        }

    }

    private void setupWordCard() {
        binding.wordLayout.detailsButton.setOnClickListener(v -> openWordDetail(v));
        if (lockScreenOn) {
            binding.wordLayout.hintView.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.wordLayout.imageContainer.getLayoutParams();
            params.height = FragmentUtils.dpToPx(B(), 80);
            binding.wordLayout.imageContainer.requestLayout();
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.wordLayout.wordTextContainer.getLayoutParams();
            lp.topMargin = 0;
            binding.wordLayout.wordTextContainer.requestLayout();
        }

    }

    private void bindSlideControls() {
        binding.controlPanel.slideButton.setOnClickListener(v -> onSlideButtonClick(v));
        binding.controlPanel.previousButton.setOnClickListener(v -> onPreviousClick(v));
        binding.controlPanel.nextButton.setOnClickListener(v -> onNextClick(v));
        binding.controlPanel.speakButton.setOnClickListener(v -> onSpeakClick(v));
        binding.controlPanel.favoriteButton.setOnClickListener(v -> onFavoriteClick(v));
    }


    private void setupControlBar() {
        binding.dictionaryLayout.toggleButton.setOnClickListener(v -> toggleControls(v));
        if (lockScreenOn) {
            binding.dictionaryLayout.toggleButton.setVisibility(View.GONE);
            binding.dictionaryLayout.toggleHandle.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) binding.dictionaryLayout.topPane.getLayoutParams()).c = 0.55f;
            ((ConstraintLayout.LayoutParams) binding.dictionaryLayout.bottomPane.getLayoutParams()).c = 1.0f;
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.dictionaryLayout.controlsRow.getLayoutParams();
            lp.height = FragmentUtils.dpToPx(B(), 76);
            lp.leftMargin = FragmentUtils.dpToPx(B(), 60);
            lp.topMargin = 0;
            lp.rightMargin = FragmentUtils.dpToPx(B(), 40);
            lp.bottomMargin = 0;
            binding.dictionaryLayout.controlsRow.requestLayout();
        }
    }

    private void setupSettingsPopup() {
        binding.slideLayout.volumeRow.icon.setImageResource(R.drawable.popup_icon_sound);
        binding.slideLayout.volumeRow.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the volume as a percentage of the stream maximum. For example, progress 6
                // of max 15 gives 40%.
                binding.slideLayout.volumeRow.valueText.setText(String.format(Locale.getDefault(), "%d%%", (int) ((float) (progress * 100) / seekBar.getMax())));
                // Progress set from code, such as the current volume in showSettingsPopup, does
                // not write the volume back.
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
                binding.slideLayout.volumeRow.icon.setImageResource(progress == 0 ? R.drawable.popup_icon_mute : R.drawable.popup_icon_sound);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Progress maps 1:1 to the music stream's volume index.
        binding.slideLayout.volumeRow.seekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        binding.slideLayout.intervalRow.icon.setImageResource(R.drawable.popup_icon_word_timer);
        // Progress 0..7 plus MIN_SLIDE_SECONDS gives an interval of 3..10 seconds.
        binding.slideLayout.intervalRow.seekBar.setMax(7);
        binding.slideLayout.intervalRow.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.slideLayout.intervalRow.valueText.setText(String.format(Locale.getDefault(), "%ds", progress + MIN_SLIDE_SECONDS));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.slideLayout.sleepRow.icon.setImageResource(R.drawable.popup_icon_sleep_timer);
        // Progress 0..290 plus SLEEP_MINUTES_OFFSET gives a sleep limit of 10..300 minutes.
        binding.slideLayout.sleepRow.seekBar.setMax(290);
        binding.slideLayout.sleepRow.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.slideLayout.sleepRow.valueText.setText(String.format(Locale.getDefault(), "%dm", progress + SLEEP_MINUTES_OFFSET));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.slideLayout.repeatCheckBox.setOnCheckedChangeListener(new WordCheckChangeListener(this));
        binding.slideLayout.startButton.setOnClickListener(v -> onStartSlideClick(v));
        binding.slideLayout.closeButton.setOnClickListener(v -> onHideSettingsClick(v));
    }

    private void setSpeakerVisible(boolean visible) {
        FragmentUtils.setVisible(binding.controlPanel.slideButton, visible);
    }

    private void setControlsVisible(boolean visible) {
        binding.dictionaryLayout.controlsRow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.dictionaryLayout.toggleButton.setSelected(!visible);
    }

    public void onDrawerClick(View v) {
        ((MainActivity) u()).showMainFragment();
    }

    private void onToolbarMenuClick(View v) {
        ((MainActivity) u()).showMainFragment();
    }

    private void onHideSettingsClick(View v) {
        hideSettingsPopup();
    }

    private void openSettings(View v) {
        Intent intent = new Intent(B(), SettingsActivity.class);
        A2(intent);
    }

    private void openWordListFragment(View v) {
        u().getSupportFragmentManager().r()
                .N(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                .f(R.id.fragment, new WordListFragment2())
                .o(WordListFragment2.class.getSimpleName()).r();
    }

    private void openWordDetail(View v) {
        if (u() instanceof MainActivity) {
            ((MainActivity) u()).observeUser(true);
        }

        DictionaryModule.Model model = new DictionaryModule.Model();
        model.word = binding.wordLayout.getWord().getText();
        DictionaryPopupFragment fragment = DictionaryPopupFragment.newInstance(model);
        A().r().N(R.anim.anim_slide_in_up, 0, 0, R.anim.anim_slide_out_down)
                .f(com.kakao.adfit.ads.R.id.root, fragment)
                .o(DictionaryPopupFragment.class.getSimpleName()).r();
    }

    public void onRepeatToggled(CompoundButton btn, boolean b) {
        binding.slideLayout.setChecked(b);
    }

    private void onAutoPlayToggled(CompoundButton btn, boolean b) {
        binding.slideLayout.setChecked(b);
    }

    private void onStartSlideClick(View v) {
        Logger.log(TAG, "startSlide()");
        hideSettingsPopup();
        startSlideShow(currentWord, binding.slideLayout.intervalRow.seekBar.getProgress() + MIN_SLIDE_SECONDS,
                binding.slideLayout.repeatCheckBox.isChecked(), binding.slideLayout.sleepRow.seekBar.getProgress() + SLEEP_MINUTES_OFFSET);
    }

    private void onSlideFinished(boolean showToolbar) {
        stopSlideShow();
        FragmentUtils.showMessage(binding.getRoot(), R.string.msg_slide_finished, 0);
        if (showToolbar) {
            showToolbarAndStatusBar();
        }
    }

    private void onPreviousClick(View v) {
        // A current word missing from the list gives -1. An empty or null list gives 0. Both count
        // as the first word and show the message.
        int currentIndex = wordList != null && wordList.size() > 0 ? wordList.indexOf(currentWord) : 0;
        if (currentIndex > 0) {
            showWord(wordList.get(currentIndex - 1));
        } else {
            FragmentUtils.showMessage(binding.getRoot(), R.string.str_first, -1);
        }
    }

    private void onNextClick(View v) {
        // After the last word this wraps to the first. A current word that isn't found also goes
        // to the first. The message appears only for an empty or null list.
        int size = wordList != null && wordList.size() > 0 ? wordList.size() : 0;
        int currentIndex = wordList != null && wordList.size() > 0 ? wordList.indexOf(currentWord) : -1;
        Word word;
        if (currentIndex > -1 && currentIndex < (size - 1)) {
            word = wordList.get(currentIndex + 1);
        } else if (size > 0) {
            word = wordList.get(0);
        } else {
            FragmentUtils.showMessage(binding.getRoot(), R.string.str_last, -1);
            return;
        }
        showWord(word);
    }

    private void onAudioFocusChanged(int type) {
        Logger.log(TAG, "AudioFocusChanged() type" + type);
        // Only a permanent focus loss stops the slide. Transient losses are ignored.
        if (type == AudioManager.AUDIOFOCUS_LOSS) {
            viewModel.resetSlide();
            stopSlideShow();
        }
    }

    private void showWord(Word word) {
        // A pending word that was inserted into wordList only for display is taken out again once
        // the user moves on. A word that also appears in allWords stays in the list.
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
     * After a theme change the fragment is recreated with theme_changed set. The first speech
     * request is dropped once, and the flag is cleared.
     */
    private void speakCurrentWord() {
        if (themeChanged) {
            themeChanged = false;
            return;
        }
        performTts2(true);
    }

    private void onUserChanged(USER user) {
        Logger.log(TAG, "USER=" + user);
        // Each listed value falls through to showing the slide button. Any other value leaves its
        // visibility as it is.
        switch (user) {
            case PREMIUM:
            case BEGINNER:
            case NORMAL:
                setSpeakerVisible(true);
        }
    }

    private void onTtsReady(Boolean ready) {
        if(Boolean.TRUE == ready) {
            ttsRequested = true;
            speakCurrentWord();
        }
    }

    /**
     * A null or false value skips speech, as does a blocked auto-play.
     */
    private void onTtsStateChanged(Boolean ready) {
        if (Boolean.TRUE == ready && ttsRequested && !autoPlayBlocked.get()) {
            speakCurrentWord();
        }
    }

    /**
     * Clearing ttsEnabled makes the next call speak right away instead of delaying again.
     */
    private void onTtsDelayElapsed() {
        ttsEnabled = false;
        if (A0()) {
            speakCurrentWord();
        }
    }

    private void onDictionaryLoaded(boolean speak, Dictionary d) {
        currentDictionary = d;
        binding.setDictionary(d);
        // Speaks after a speaking load when the guide is done, unless auto-play is blocked and the
        // view model's auto-play setting is off.
        if (speak && ttsRequested && (!autoPlayBlocked.get() || viewModel.isAutoPlayEnabled())) {
            speakCurrentWord();
        }
    }

    private void onImageClick(View view) {
        if (SettingsManager.getInstance(B()).isExtraImagesEnabled() && !lockScreenOn) {
            Drawable d = ((ImageView)view).getDrawable();
            zoomImageIntoView(view, d);
        }
    }

    private void onFavoriteClick(View v) {
        if (currentWord != null) {
            // If favoriteIds has not loaded yet, add is false and the word is passed with false.
            boolean add = favoriteIds != null && !favoriteIds.contains(currentWord.getId());
            viewModel.setFavorite(currentWord, add);
        }
    }

    private void onSlideButtonClick(View v) {
        if (v.isSelected()) {
            stopSlideShow();
        } else {
            showSettingsPopup();
        }
    }

    private void onSpeakClick(View v) {
        performTts2(false);
    }

    private void toggleControls(View v) {
        // INVISIBLE counts as hidden. The state is kept in the view model so onResume restores it.
        boolean visible = binding.dictionaryLayout.controlsRow.getVisibility() == View.VISIBLE;
        viewModel.setControlsShown(!visible);
        setControlsVisible(!visible);
    }

    private void onLocaleChanged(Locale locale) {
        viewModel.refreshLocale(B());
        if (currentWord != null) {
            loadDictionary(currentWord, false);
        }
    }

    private void onSortModeChanged(Integer sort) {
        if (allWords != null) {
            // From here on wordList and allWords are the same list object, so sorting also
            // reorders allWords.
            wordList = allWords;
            // sort mode 1 sorts the list alphabetically
            if (sort.intValue() == 1) {
                sortWordList();
            }

        }
    }

    /**
     * Auto-size is switched off and the size reset to 36sp while the text is hidden, so a long
     * previous word's shrink doesn't carry over. The text is shown again after the next layout
     * pass via post.
     */
    private void onWordChanged(Word word) {
        Logger.log(TAG, "setCurrentWord() " + word);
        currentWord = word;
        viewModel.resetSlide();
        hideImage();
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.wordLayout.wordText, 0);
        binding.wordLayout.wordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        binding.wordLayout.wordText.setVisibility(View.INVISIBLE);

        binding.setWord(currentWord);
        binding.setVocabularyState(viewModel.getVocabularyState(word.getTimestamp()));
        loadDictionary(currentWord, true);
        updateFavoriteIcon(favoriteIds != null && favoriteIds.contains(currentWord.getId()));

        viewModel.getWordImageLiveData(currentWord)
                .j(this, image -> showWordImage(image));
        if (slideTimer != null) {
            slideTimer.reset();
        }
        binding.wordLayout.wordText.post(() -> showWordText());
    }

    private void onSlideStopClick(View v) {
        stopSlideShow();
        showToolbarAndStatusBar();
    }

    private void onFavoritesChanged(List list) {
        favoriteIds = list;
        if (currentWord != null) {
            updateFavoriteIcon(list.contains(currentWord.getId()));
        }
    }

    private void onWordListLoaded(List<Word> list) {
        Logger.log(TAG, "loadWordList() " + list.size() + ", " + list);
        // allWords is a copy that keeps the loaded contents. wordList is the observed list itself,
        // so sorting and pending-word insertion change that list in place.
        allWords = new ArrayList<>(list);
        wordList = list;

        // Sort mode 1 is read directly here, so this step does not depend on the sort observer
        // having fired first.
        int sort = (Integer) viewModel.getSortModeLiveData().f();
        if (sort == 1) {
            sortWordList();
        }
        // The word to select is picked as follows. A pending word already in the list is selected.
        // A pending word not in the list is inserted right after the view model's current word and
        // selected; when that word is absent the index -1 + 1 puts it at the front. While a slide
        // runs with no word shown yet, the index moves one past the current word. A current word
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
                    wordList.add(currentIndex, pendingWord);
                }
            } else if (viewModel.isSlideRunning() && currentWord == null) {
                currentIndex++;
            } else if (currentIndex == -1) {
                currentIndex++;
            }
            // An index one past the end wraps to the first word. For example, the current word at
            // index 4 of 5 with a slide running gives 5, which selects index 0.
            Word w = currentIndex < wordList.size() ? wordList.get(currentIndex) : wordList.get(0);
            viewModel.selectWord(w);
        }
    }

    private void sortWordList() {
        Logger.log(TAG, "sortWords()");
        // Case-insensitive, and Collections.sort is stable, so "Apple" and "apple" keep their
        // previous relative order.
        Collections.sort(wordList, (word, t1) -> word.getText().compareToIgnoreCase(t1.getText()));
    }

    private void showToolbarAndStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            u().getWindow().setStatusBarColor(U().getColor(R.color.colorPrimary));
        }
        binding.blackOverlay.clearAnimation();
        // The overlay is set GONE only after the fade ends, so it stops catching clicks.
        binding.blackOverlay.animate()
                .alpha(0f)
                .withEndAction(() -> hideToolbar())
                .setDuration(ANIMATION_DURATION_MS)
                .start();
    }

    private void showWordImage(WordImage image) {
        Logger.log(TAG, "setCurrentWord() " + image);
        currentImage = image;
        binding.thumbnailsLayout.setImage(image);
    }

    private void updateFavoriteIcon(boolean selected) {
        Logger.log(TAG, "setFavoriteIcon() " + selected);
        binding.controlPanel.favoriteButton.setSelected(selected);
    }

    private void showWordText() {
        binding.wordLayout.wordText.setVisibility(View.VISIBLE);
        // Auto-size between 10 and 36 with a 2 step, in sp (unit 2 is TypedValue.COMPLEX_UNIT_SP).
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.wordLayout.wordText, 10, 36, 2, 2);
    }

    private void loadDictionary(Word word, boolean speak) {
        viewModel.getDictionaryLiveData(word.getText())
                .j(this, dictionary -> onDictionaryLoaded(speak, dictionary));
    }

    private void observeLocale() {
        viewModel.getLocaleLiveData()
                .j(this, locale -> onLocaleChanged(locale));
    }

    private void observeUser() {
        viewModel.getUserLiveData()
                .j(this, user -> onUserChanged(user));
    }

    private void observeWordList() {
        viewModel.getWordListLiveData()
                .j(this, list -> onWordListLoaded(list));
    }

    private void subscribeFavorites2() {
        Logger.log(TAG, "subscribeFavorites()");
        viewModel.getFavoritesLiveData().j(this, list -> onFavoritesChanged(list));
    }

    private void subscribeWordList2() {
        Logger.log(TAG, "subscribeWordList() " + getLifecycle().b());
        viewModel.getSortModeLiveData().j(this, sort -> onSortModeChanged(sort));
        observeWordList();
        viewModel.getCurrentWordLiveData().j(this, word -> onWordChanged(word));
    }


    private void performTts2(boolean mainAction) {
        // Dropping pending callbacks keeps quick word changes from stacking several delayed
        // speeches.
        handler.removeCallbacksAndMessages(null);
        Logger.log(TAG, "performTts() " + ttsEnabled + ", " + mainAction + ", " + A0());

        // the first automatic speech while resumed is delayed by two seconds
        if (ttsEnabled && mainAction && A0()) {
            handler.postDelayed(() -> onTtsDelayElapsed(), 2000);
        } else if (currentWord != null && currentDictionary != null) {
            Word word = currentWord;
            Dictionary dic = currentDictionary;
            speakWithDictionary(word, dic);
        }
    }

    private void downloadDictionaryImages(Dictionary dictionary) {
        viewModel.downloadImages(dictionary, () -> startImageDownload());
    }

    /**
     * Audio focus is taken first. Every branch then ends in startImageDownload, after the enabled
     * downloads finish: word images first, then dictionary images.
     */
    private void speakWithDictionary(Word word, Dictionary dic) {
        requestAudioFocus();
        if (viewModel.isDictionaryDownloadEnabled()) {
            if (viewModel.isWordDownloadEnabled()) {
                viewModel.downloadWordImages(word, () -> {
                    viewModel.downloadImages(dic, () -> startImageDownload());
                });
            } else {
                viewModel.downloadImages(dic, () -> startImageDownload());
            }
        } else  {
            if (viewModel.isWordDownloadEnabled()) {
                viewModel.downloadWordImages(word, () -> startImageDownload());
            } else {
                startImageDownload();
            }
        }
    }

    /**
     * compareAndSet opens the download screen at most once for the life of this fragment, however
     * many speech calls reach here.
     */
    private void startImageDownload() {
        if (imageDownloadPending.compareAndSet(false, true)) {
            Intent intent = new Intent(B(), DownloadImagesActivity.class);
            A2(intent);
        }
    }

    private void readArguments() {
        if (z() != null) {
            Word w = z().getParcelable(Word.class.getSimpleName());
            Logger.log(TAG, "handleBundles() " + w);
            z().getBoolean("Click_Notification");
            // Only a word passed in the arguments becomes pending.
            if (w != null) {
                pendingWord = w;
            }
            themeChanged = z().getBoolean("theme_changed", false);
        }

    }

    /**
     * Any earlier slide is stopped first, which cancels its timer. The keep-screen-on flag added
     * here is cleared in stopSlideShow.
     */
    private void startSlideShow(Word word, int time, boolean repeat, int limit) {
        Logger.log(TAG, "startSlide() size=" + wordList.size() + ", current=" + word);
        viewModel.resetSlide();
        stopSlideShow();
        u().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        VocabularyViewModel.SlideConfig config = new VocabularyViewModel.SlideConfig.Builder()
                .setInterval(time)
                .setRepeat(repeat)
                .setSleepMinutes(limit)
                .build();
        // The repeat flag also decides whether the toolbar comes back when the slide finishes, and
        // whether the dark overlay is used.
        viewModel.startSlide(this, config, word, () -> onSlideFinished(repeat));
        if (repeat) {
            showDarkToolbar();
        }

        binding.controlPanel.slideButton.setSelected(true);
        binding.controlPanel.nextButton.setVisibility(View.INVISIBLE);
        binding.controlPanel.slideStopButton.setVisibility(View.VISIBLE);
        binding.controlPanel.slideTimerText.setVisibility(View.VISIBLE);

        // Each tick runs once a second starting at once, so for an interval of 5 the label shows
        // 4, 3, 2, 1, 0 and then wraps to 4. One cycle therefore spans 5 seconds. A new timer is
        // built on each start because stopSlideShow cancels the old one.
        slideTimer = new SlideTimer(time, 1);
        slideTimer.scheduleAtFixedRate(new TimerTask() {

            private void updateSlideText(int count) {
                binding.controlPanel.slideTimerText.setText(String.valueOf(count));
            }

            @Override
            public void run() {
                // tick() runs on the Timer's own thread. Only the view update is posted to the UI
                // thread, because views may be touched only there.
                int count = slideTimer.tick();
                u().runOnUiThread(() -> updateSlideText(count));
            }
        }, 0, TimeUnit.SECONDS.toMillis(1));

    }

    private void hideToolbar() {
        binding.blackOverlay.setVisibility(View.GONE);
    }

    /**
     * Can run before the view model exists and when no slide is running. Each step is guarded
     * separately, so it is also called from onStop and on focus loss.
     */
    private void stopSlideShow() {
        if (viewModel != null) {
            viewModel.stopSlide();
        }
        if (slideTimer != null) {
            slideTimer.cancel();
        }
        if (u() != null) {
            u().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (q0()) {
            binding.controlPanel.slideButton.setSelected(false);
            binding.controlPanel.nextButton.setVisibility(View.VISIBLE);
            binding.controlPanel.slideStopButton.setVisibility(View.INVISIBLE);
            binding.controlPanel.slideTimerText.setVisibility(View.INVISIBLE);
        }
    }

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
     * Any running slide is stopped before the popup is shown, so its settings reflect the next
     * start.
     */
    private void showSettingsPopup() {
        stopSlideShow();
        binding.slideLayout.getRoot().animate().alpha(1f)
                .setDuration(ANIMATION_DURATION_MS)
                .withEndAction(() -> resetSettingsAlpha())
                .start();
        // This is the inverse of the label mapping. An interval of 5 seconds sets progress 2.
        binding.slideLayout.intervalRow.seekBar.setProgress(viewModel.getSlideInterval() - MIN_SLIDE_SECONDS);
        binding.slideLayout.volumeRow.seekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A 30 minute limit sets progress 20.
        binding.slideLayout.sleepRow.seekBar.setProgress(viewModel.getSleepMinutes() - MIN_SLEEP_MINUTES);
        // The label is set directly because setProgress with an unchanged value does not call the
        // listener.
        binding.slideLayout.sleepRow.valueText.setText(String.format(Locale.getDefault(), "%dm", viewModel.getSleepMinutes()));

        binding.slideLayout.getRoot().setVisibility(View.VISIBLE);
    }

     private void zoomImageIntoView(View thumbView, Drawable d) {
        // If there's an animation in progress, cancel it
        // immediately and proceed with this one.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }

        // Show the thumbnail's drawable in the expanded view.
        binding.expandedImage.setImageDrawable(d);

        // Calculate the starting and ending bounds for the zoomed-in image.
        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Rect startRect = new Rect();
        final Point globalOffset = new Point();

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the thumbnails
        // layout. The start bounds are moved by the top card's vertical offset,
        // the final bounds by its full offset.
        thumbView.getGlobalVisibleRect(startBounds);
        binding.thumbnailsLayout.getRoot().getGlobalVisibleRect(finalBounds);
        binding.topCard.getGlobalVisibleRect(startRect, globalOffset);
        // Only the start's vertical position is adjusted here. The horizontal offset is taken off
        // when zooming back out.
        startBounds.offset(0, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // Start scaling factors for each axis (the end scaling factor is always 1.0).
        final float startScaleX = (float) startBounds.width() / finalBounds.width();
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
                slideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                slideAnimator = null;
            }
        });
        set.start();
        slideAnimator = set;

        // Upon clicking the zoomed-in image, it should zoom back down
        // to the original bounds and hide the expanded image.
        binding.expandedImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slideAnimator != null) {
                    slideAnimator.cancel();
                }

                // Animate the four positioning/sizing properties in parallel,
                // back to their original values.
                AnimatorSet set = new AnimatorSet();
                // With a single value the animators start from the current property, so a zoom-out
                // started mid-zoom-in shrinks from wherever the view is.
                set.play(ObjectAnimator
                        .ofFloat(binding.expandedImageLayout, View.X, startBounds.left - globalOffset.x))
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
                        slideAnimator = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
                        slideAnimator = null;
                    }
                });
                set.start();
                slideAnimator = set;
            }
        });
    }

    private void hideImage() {
        binding.expandedImageLayout.setVisibility(View.INVISIBLE);
    }

    private void requestAudioFocus() {
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    private void showDarkToolbar() {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            u().getWindow().setStatusBarColor(Color.BLACK);
        }
        binding.blackOverlay.clearAnimation();
        binding.blackOverlay.setVisibility(View.VISIBLE);
        binding.blackOverlay.animate()
                .alpha(1)
                .setDuration(1000)
                .start();
    }

    @Override
    public void K0(@Nullable Bundle savedInstanceState) {
        super.K0(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // lockScreenOn must be known before onActivityCreated runs setupViews, because every setup
        // method branches on it.
        if (z() != null && z().getBoolean("lock_screen_on")) {
            lockScreenOn = true;
        }
        return inflateBinding(inflater, R.layout.fragment_vocabulary, container);
    }

    @Override
    public void P0() {
        super.P0();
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
        // Hardware volume keys adjust the music stream, the same stream the volume seek bar
        // controls.
        u().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Audio focus is not taken on the lock screen.
        if (!((MainActivity) u()).getLockScreenOn()) {
            requestAudioFocus();
        }

        setControlsVisible(viewModel.isControlsShown());
        SettingsManager.getInstance(B()).setLastPauseTime(0);
    }

    @Override
    public void onStart() {
        Logger.log(TAG, "onStart() ");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "onStop() ");
        abandonAudioFocus();
        viewModel.resetSlide();
        stopSlideShow();
        super.onStop();
    }

}
