/*
 * Runs the translator screen. Text that is typed, pasted, spoken or read from a photo goes into
 * the top field. scheduleTranslate debounces it and hands it to WebTranslator, whose callback
 * fills the bottom result card and saves the entry through TranslateViewModel. A network URL
 * submitted with zero delay opens a TranslationWebFragment over the screen instead. The language
 * spinners, history list, text-to-speech engine, flashing translate button and expandable result
 * card all share the binding and two main-thread handlers. onActivityCreated must create the
 * handlers and view model before setupViews, because the listeners wired there use them.
 */
package app.settings;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.snackbar.Snackbar;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.SettingsActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.base.Joiner;
import app.ui.binding.FragmentTranslateBinding;
import app.ui.binding.ItemTranslateHistoryBinding;
import app.data.TranslationHistory;
import app.ads.LanguageResources;
import app.ads.SettingsManager;
import app.ads.WebTranslator;
import app.ads.WebTranslator.TranslationData;
import app.viewmodel.TranslateViewModel;
import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The binding field used throughout comes from BindingFragment and is filled by inflateBinding in
 * onCreateView, which the fragment lifecycle runs before onActivityCreated reads it.
 */
public class TranslateFragment extends BindingFragment<FragmentTranslateBinding> {

    private static final String TAG = TranslateFragment.class.getSimpleName();
    /**
     * The request codes must differ from each other and from SPEECH_REQUEST_CODE, because onActivityResult tells
     * results apart by these codes alone.
     */
    public static final int PERMISSION_REQUEST_CODE = 3010;
    public static final int CAMERA_REQUEST_CODE = 3011;
    public static final int GALLERY_REQUEST_CODE = 3012;
    /**
     * Has a single %s slot, which openWebTranslation fills with the URL-encoded page address.
     */
    private static final String TRANSLATE_URL_FORMAT = "https://translate.googleusercontent.com/translate_c?u=%s";

    /**
     * Carries only the pending translation runnable. scheduleTranslate clears all of its messages,
     * so at most one translation waits at a time.
     */
    private Handler mainHandler;
    /**
     * Carries only the flashing-button loop. It is separate from mainHandler because
     * stopHoldingLoop clears every message on its handler, and a shared handler would also drop a
     * pending translation.
     */
    private Handler delayHandler;
    private TranslateViewModel viewModel;
    private HistoryAdapter historyAdapter;
    /**
     * The translation currently shown. Every text change resets it to null, so sharing works only
     * once a result for the current text has arrived.
     */
    private TranslationData lastResult;
    /**
     * True while the flash loop is scheduled. afterTextChanged checks it so the loop is not
     * restarted on every keystroke.
     */
    private boolean isHolding;

    /**
     * Assumes the host activity is MainActivity; the cast throws for any other host.
     */
    public void onMenuButtonClick(View view) {
        ((MainActivity) getActivity()).showMainFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, and setupHistory reads it during setupViews.
        viewModel = ViewModelProviders.of(this).get(TranslateViewModel.class);
        mainHandler = new Handler(Looper.getMainLooper());
        delayHandler = new Handler(Looper.getMainLooper());

        // bindListeners runs inside this call and captures the bottom card's layout params and
        // default margin, which setExpanded relies on later.
        setupViews();

        SettingsManager.getInstance(getContext()).setSlideActivityClass(this.getClass());

        // The engine is created here and released by the shutdown call in onDestroy.
        speech = new TextToSpeech(getContext(), status -> Logger.log(TAG, "onActivityCreated() TTS status = " + status));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_translate, container);
    }

    @Override
    public void onDestroy() {
        // speech is assigned only in onActivityCreated, so it can still be null if the fragment is
        // destroyed before that runs.
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removes the same listener instance that bindListeners added, so updateLayout stops
        // running against a view that is being torn down.
        binding.bottomText.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        SettingsManager.getInstance(getContext()).setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes, and a null data
        // intent is ignored too.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null) {
            switch (requestCode) {
                // The recognizer returns candidate transcripts. Only the first is inserted, at the
                // caret or over the current selection.
                case SPEECH_REQUEST_CODE:
                    ArrayList<String> texts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    Logger.log(TAG, new StringBuilder("onActivityResult(REQ_CODE_SPEECH_INPUT) ").append(Arrays.toString(texts.toArray())).toString());

                    if (texts.size() > 0) {
                        insertSpeechText(binding.topEditText, texts.get(0));
                    }
                    break;

                case CAMERA_REQUEST_CODE:
                    // Without an output URI, the capture intent returns a small thumbnail bitmap
                    // in the "data" extra, and that thumbnail is what gets scanned.
                    runOcr((Bitmap) data.getExtras().get("data"));
                    break;

                case GALLERY_REQUEST_CODE:
                    Uri selectedImage = data.getData();

                    // A null path becomes an empty string, which fails the exists check. Any path
                    // that is not a readable file falls back to decoding the content URI through
                    // the content resolver.
                    String imagePath = FragmentUtils.getPathFromUri(getContext(), selectedImage);
                    imagePath = imagePath != null ? imagePath : "";
                    boolean isPathExist = new File(imagePath).exists();

                    try {
                        Bitmap img;
                        if (!isPathExist) {
                            img = MediaStore.Images.Media
                                    .getBitmap(getContext().getContentResolver(), selectedImage);
                        } else {
                            img = BitmapFactory.decodeFile(imagePath);
                        }

                        runOcr(img);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }

    /**
     * Tries rotations of 0, 90, 180 and 270 degrees and stops at the first that yields any text
     * block. For example, an upside-down photo misses at 0 and 90 and is read at 180. Each attempt
     * builds a new recognizer and frame. Putting the text into the field fires the text watcher,
     * which schedules a translation one second later.
     */
    private void runOcr(Bitmap bitmap) {
        String txt = null;
        int rotTimes = 0;
        // Try the image in all four orientations until text is found
        while (rotTimes < 4) {
            final int theta = 90 * rotTimes;
            Bitmap rotated = rotateBitmap(bitmap, theta);
            TextRecognizer recognizer = new TextRecognizer.Builder(getContext()).build();
            Frame frame = new Frame.Builder().setBitmap(rotated).build();
            SparseArray<TextBlock> blocks = recognizer.detect(frame);
            String result = "";
            if (blocks.size() > 0) {
                // Only the block at index 0 of the sparse array is used; any other blocks found in
                // the image are dropped. Newlines are flattened to spaces so the input stays one
                // line of text.
                TextBlock block = blocks.valueAt(0);
                result = block.getValue();
                result = result.replace("\n", " ");
                Logger.log(TAG, "startOCR() rotate=" + theta);
                txt = result;
                break;
            }
            rotTimes += 1;
        }

        // isEmpty covers both null, when no rotation found a block, and an empty block value.
        if (!TextUtils.isEmpty(txt)) {
            binding.topEditText.setText(txt);
            moveCursorToEnd();
        } else {
            FragmentUtils.showSnackbar(binding.getRoot(), "TEXT NOT FOUND", Snackbar.LENGTH_SHORT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.log(TAG, new StringBuilder("onRequestPermissionsResult() request=").append(requestCode).append(", permissions=")
                .append(Arrays.toString(permissions))
                .append(", results=")
                .append(Arrays.toString(grantResults))
                .toString());

        // Camera and storage requests share one code, so permissions[0] decides which flow to
        // resume.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // A denial, or an empty result array from an interrupted request, leaves the user
                // where they were.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Manifest.permission.CAMERA.equals(permissions[0])) {
                        openCamera();
                    } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0])) {
                        openGallery();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).setLockScreenOn(false);
        // Restarts the button flashing for text left from before, since onStop stopped the loop.
        if (!TextUtils.isEmpty(binding.topEditText.getText())) {
            startHoldingLoop();
        }
    }

    @Override
    public void onStop() {
        // Stops the flashing and any speech so neither continues while the fragment is not
        // visible.
        stopHoldingLoop();
        if (speech.isSpeaking()) {
            speech.stop();
        }
        super.onStop();
    }

    /**
     * Debounces translation. Each call stops speech, drops any pending translation and posts a new
     * one after delayMs. Typing "hel" then "hello" within 1000 ms removes the first post, so only
     * "hello" is translated, 1000 ms after the last keystroke. An empty keyword cancels the
     * pending run and posts nothing.
     */
    private void scheduleTranslate(CharSequence keyword, long delayMs) {
        if (speech.isSpeaking()) {
            speech.stop();
        }

        mainHandler.removeCallbacksAndMessages(null);
        if (keyword.length() > 0) {
            // When keyword is the live Editable from the text watcher, toString runs only when the
            // runnable fires, so the text read is whatever the field holds at that moment.
            mainHandler.postDelayed(() -> translateInput(delayMs, keyword), delayMs);
        }
    }

    private void translateInput(long delayMs, CharSequence keyword) {
        // Translate web page url
        if (delayMs == 0 && URLUtil.isNetworkUrl(keyword.toString())) {
            openWebTranslation(keyword.toString());
            binding.bottomText.setText("");
            return;
        }

        hideResultList();
        binding.progress.setVisibility(View.VISIBLE);

        // Spinner labels are mapped back to language codes. An empty target code falls back to the
        // device language, and the source code is passed through even if empty.
        final String sourceLang = LanguageResources.getLanguageCodeForName(getResources(), binding.leftSpinner.getSelectedItem().toString());
        String targetLang = LanguageResources.getLanguageCodeForName(getResources(), binding.rightSpinner.getSelectedItem().toString());
        targetLang = TextUtils.isEmpty(targetLang) ? Locale.getDefault().getLanguage() : targetLang;

        // A fresh WebView is created for every request, with a 10-second timeout, and the result
        // goes to showTranslation.
        WebTranslator.getInstance().translate(new WebView(getContext()),
                keyword.toString(),
                sourceLang,
                targetLang,
                translationData -> {
                    showTranslation(keyword, translationData);
                },
                TimeUnit.SECONDS.toMillis(10));
    }

    /**
     * Stores the result for sharing and hides the progress bar. Candidates are joined with ", ",
     * so ["house", "home"] shows as "house, home", and the result is saved to history. An empty
     * candidate list echoes the original keyword and saves nothing.
     */
    private void showTranslation(CharSequence keyword, TranslationData translation) {
        binding.progress.setVisibility(View.GONE);
        lastResult = translation;

        Logger.log(TAG, "translate() " + translation);

        if (translation.translations.size() > 0) {
            binding.bottomText.setText(Joiner.on(", ").join(translation.translations));
            viewModel.saveTranslation(translation);
        } else {
            binding.bottomText.setText(keyword);
        }
    }

    private void setupViews() {
        setupToolbar();
        setupLanguageSpinners();
        setupInputListeners();
        bindListeners();
        // Runs last because it reads the view model, which onActivityCreated assigns before
        // calling setupViews.
        setupHistory();
    }

    private void setupToolbar() {
        binding.toolBar.chapter.setVisibility(View.GONE);
        binding.toolBar.titleText.setText(R.string.translator);
        // The toolbar icon is resolved from a theme attribute, so it follows the active theme.
        binding.toolBar.actionIcon.setImageResource(FragmentUtils.getResourceIdFromAttr(getContext(), R.attr.appDrawableToolbarTranslate));
        binding.toolBar.buttonLayout.setOnClickListener(this::onMenuButtonClick);
        binding.toolBar.buttonSettings.setOnClickListener(this::openSettings);
    }

    private void openSettings(View v) {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    private void onMenuClick(View v) {
        ((MainActivity) getActivity()).showMainFragment();
    }

    /**
     * When stored history holds more than 10 entries, the entry at index 9 is removed through the
     * view model before the list is shown. With 12 entries, that single removal leaves 11 to
     * display.
     */
    private void setupHistory() {
        historyAdapter = new HistoryAdapter(this::onHistoryItemClick);
        binding.histories.setAdapter(historyAdapter);
        binding.histories.setLayoutManager(new LinearLayoutManager(getContext()));

        final List<? extends TranslationHistory> data = viewModel.getHistory();
        if (data.size() > 0 && data.size() > 10) {
            viewModel.removeHistory(data.get(9).getId());
        }

        updateHistory();
    }

    /**
     * Each spinner's listener is detached before setSelection so that restoring languages does not
     * clear the output. Reattaching is posted so it happens after the selection has been handled.
     * The target index is shifted down by one because the right spinner lists the full array minus
     * its first entry; index 0 has no counterpart there and is skipped.
     */
    private void onHistoryItemClick(TranslationHistory record) {
        int sourceIndex = LanguageResources.indexOfLanguageName(getResources(), record.getSourceLanguage());
        if (sourceIndex >= 0) {
            binding.leftSpinner.setOnItemSelectedListener(null);
            binding.leftSpinner.setSelection(sourceIndex);
            binding.leftSpinner.post(this::bindSourceSpinner);
        }

        int targetIndex = LanguageResources.indexOfLanguageName(getResources(), record.getTargetLanguage());
        if (targetIndex > 0) {
            binding.rightSpinner.setOnItemSelectedListener(null);
            binding.rightSpinner.setSelection(targetIndex - 1);
            binding.rightSpinner.post(this::bindTargetSpinner);
        }

        // This fires the text watcher, which clears the result and schedules a translation in 1000
        // ms. The stored result set next is visible until that translation overwrites it.
        binding.topEditText.setText(record.getSourceText());
        moveCursorToEnd();
        binding.bottomText.setText(record.getTargetText());

        hideResultList();
    }

    private void updateHistory() {
        // Hands the adapter a new copy of the history list and fully refreshes it, then reveals
        // the history panel.
        historyAdapter.setItems(new ArrayList<>(viewModel.getHistory()));
        historyAdapter.notifyDataSetChanged();
        binding.historyLayout.setVisibility(View.VISIBLE);
    }

    private void setupInputListeners() {
        binding.clear.setOnClickListener(this::onClearClick);
        binding.camera.setOnClickListener(view -> showPickPhotoDialog());
        binding.voice.setOnClickListener(view -> startVoiceRecognition());
        binding.speech.setOnClickListener(this::onSpeakClick);
        binding.paste.setOnClickListener(view -> {
            pasteFromClipboard(binding.topEditText);
            moveCursorToEnd();
        });

        binding.topEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The translate button is shown only while the field holds text.
                binding.translate.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides history and shows the result card. Empty text stops the
                // flashing and shows history again, while INVISIBLE keeps the card's space in the
                // layout.
                if (!TextUtils.isEmpty(s)) {
                    if (!isHolding) {
                        startHoldingLoop();
                    }
                    hideResultList();
                    binding.bottomCard.setVisibility(View.VISIBLE);
                } else {
                    if (isHolding) {
                        stopHoldingLoop();
                    }
                    binding.bottomCard.setVisibility(View.INVISIBLE);
                    updateHistory();
                }

                // Every edit discards the previous result and clears the output before the
                // one-second debounce. For empty text, scheduleTranslate cancels any pending run
                // and posts nothing.
                lastResult = null;
                binding.bottomText.setText("");
                scheduleTranslate(s, 1000);
            }
        });

        binding.topEditText.setOnEditorActionListener(this::onEditorAction);
        binding.translate.setOnClickListener(this::onSearchClick);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event comes from a soft keyboard. Filtering on ACTION_UP keeps a hardware key
        // press, which sends both down and up, from submitting twice. The zero delay makes this an
        // explicit submit, so URL input opens the web view.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && (event == null || event.getAction() == KeyEvent.ACTION_UP)) {
            scheduleTranslate(v.getText(), 0);
            return true;
        }
        return false;
    }

    private void showPickPhotoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The order of items in pick_photo_list must match onPickOptionSelected: position 0 is the
        // camera and position 1 is the gallery.
        builder.setItems(R.array.pick_photo_list, this::onPickOptionSelected);
        builder.show();
    }

    private void onClearClick(View v) {
        // Setting empty text runs the watcher's empty branch, which cancels translation and shows
        // history.
        binding.topEditText.setText("");
        binding.topEditText.requestFocus();
    }

    private void onSearchClick(View v) {
        String text = binding.topEditText.getText().toString();
        // With empty input this only hides the keyboard.
        if (!TextUtils.isEmpty(text)) {
            scheduleTranslate(text, 0);
        }

        FragmentUtils.hideKeyboard(getContext(), binding.topEditText);
    }

    private void hideResultList() {
        binding.historyLayout.setVisibility(View.GONE);
        // Resets the scroll so the history opens at its newest position the next time it is shown.
        binding.histories.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Shows translation history rows through data-bound item layouts. setItems only swaps the list
     * reference, so callers must call notifyDataSetChanged themselves, as updateHistory does.
     * Before the first setItems the count is 0.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        private static final String TAG = HistoryAdapter.class.getSimpleName();

        public interface OnHistoryClickListener {
            void onItemClick(TranslationHistory record);
        }


        private List<TranslationHistory> items;
        private OnHistoryClickListener listener;

        public HistoryAdapter(OnHistoryClickListener listener) {
            this.listener = listener;
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemTranslateHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_translate_history, parent, false);

            // The fragment's click listener is handed to every row binding as its click handler,
            // so a row tap reaches onHistoryItemClick with that row's entry.
            binding.setClickHandler(listener);

            return new HistoryViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            holder.binding.setEntry(items.get(position));
        }

        public void setItems(List<TranslationHistory> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept public so onBindViewHolder can set each row's entry on it.
         */
        public ItemTranslateHistoryBinding binding;

        public HistoryViewHolder(ItemTranslateHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }



    /**
     * Shared by both spinners. Any selection clears the output and retranslates the current text
     * after 100 ms, which replaces a pending one-second debounce. Empty text schedules nothing.
     */
    private AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            binding.bottomText.setText("");
            scheduleTranslate(binding.topEditText.getText(), 100);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Created in onActivityCreated and shut down in onDestroy. Several methods dereference it
     * without a null check.
     */
    private TextToSpeech speech;

    /**
     * Speaks the input in the source spinner's language; an unmapped language falls back to the
     * device locale.
     */
    private void onSpeakClick(View v) {
        if (binding.topEditText.getText().length() > 0) {
            String code = LanguageResources.getLanguageCodeForName(getResources(), binding.leftSpinner.getSelectedItem().toString());
            Locale locale = !TextUtils.isEmpty(code) ? new Locale(code) : Locale.getDefault();
            speak(locale, binding.topEditText.getText());
        }
    }

    /**
     * Speaks the result in the target spinner's language, using the same device-locale fallback.
     */
    private void onSpeakResultClick(View v) {
        if (binding.bottomText.length() > 0) {
            String code = LanguageResources.getLanguageCodeForName(getResources(), binding.rightSpinner.getSelectedItem().toString());
            Locale locale = !TextUtils.isEmpty(code) ? new Locale(code) : Locale.getDefault();
            speak(locale, binding.bottomText.getText());
        }
    }

    /**
     * Stops any current utterance, then flushes the queue so only this text plays. The result of
     * setLanguage is not checked, so an unsupported locale is not reported here.
     */
    private void speak(Locale locale, CharSequence text) {
        Logger.log(TAG, "speak() " + text + ", " + locale);

        if (speech.isSpeaking()) {
            speech.stop();
        }

        speech.setLanguage(locale);
        // From Lollipop on, speak accepts a CharSequence; the older overload needs a String.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            speech.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition uses the device language, not the source spinner's language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // With no recognizer installed, this opens a store listing through a market: URI
            // instead.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
            startActivity(goToMarket);
        }
    }

    /**
     * Its result is read in the SPEECH_REQUEST_CODE case of onActivityResult.
     */
    private static final int SPEECH_REQUEST_CODE = 3000;

    /**
     * The left spinner's entries are not set here. The right spinner gets the language array
     * without its first entry, so right position p matches full-array index p + 1.
     */
    private void setupLanguageSpinners() {
        binding.leftSpinner.setOnItemSelectedListener(spinnerListener);


        String[] names = getResources().getStringArray(R.array.pref_language_entries);
        names = Arrays.copyOfRange(names, 1, names.length);

        ArrayAdapter<CharSequence> languageAdapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        languageAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.rightSpinner.setAdapter(languageAdapter);

        binding.rightSpinner.setOnItemSelectedListener(spinnerListener);

        // The saved app locale is placed in the target spinner by mapping its full-array index
        // down by one. Index 3 becomes position 2; index 0, or any index below it, becomes
        // position 0. The locale value is assumed non-null.
        int topIndex = LanguageResources.indexOfLanguageCode(getResources(), SettingsManager.getInstance(getContext()).getLocaleLiveData().getValue().getLanguage());
        binding.rightSpinner.setSelection(topIndex > 0 ? topIndex - 1 : 0);

        binding.switchButton.setOnClickListener(this::swapLanguages);
    }

    /**
     * Posted from onHistoryItemClick so the listener returns only after the programmatic selection
     * has been handled.
     */
    private void bindSourceSpinner() {
        binding.leftSpinner.setOnItemSelectedListener(spinnerListener);
    }

    private void bindTargetSpinner() {
        binding.rightSpinner.setOnItemSelectedListener(spinnerListener);
    }

    private void pasteFromClipboard(TextView edittext) {
        // An empty clipboard yields null, which a TextView treats as empty text.
        edittext.setText(getClipboardText());
    }

    private void onPasteClick(View view) {
        pasteFromClipboard(binding.topEditText);
        moveCursorToEnd();
    }

    /**
     * Moves the result into the input, which clears the output and schedules a translation through
     * the watcher. The left spinner takes the right position plus one, converting back to
     * full-array indexing. The right spinner takes the old left position minus one, only when that
     * is above 0. For example, left 4 and right 2 become left 3 and right 3.
     */
    private void swapLanguages(View view) {
        binding.topEditText.setText(binding.bottomText.getText());
        binding.bottomText.setText("");

        int leftIndex = binding.leftSpinner.getSelectedItemPosition();
        binding.leftSpinner.setSelection(binding.rightSpinner.getSelectedItemPosition() + 1);
        if (leftIndex > 0) {
            binding.rightSpinner.setSelection(leftIndex - 1);
        }
    }

    /**
     * Replaces the selection, or inserts at the caret when nothing is selected. The caret reports
     * -1 when absent, which is clamped to 0 so text goes at the start; min and max allow for a
     * selection made backwards.
     */
    private void insertSpeechText(EditText editText, String text) {
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(Math.min(start, end), Math.max(start, end),
                text, 0, text.length());
    }

    /**
     * The running card animation. It is kept so a new toggle can cancel it before two animators
     * write the same margin.
     */
    private ValueAnimator animator;
    /**
     * The live layout params of the bottom card, captured once in bindListeners and changed in
     * place by the animations.
     */
    private ConstraintLayout.LayoutParams cardLayoutParams;
    /**
     * The card's margin from the layout, captured before any animation changes it; both directions
     * return to it.
     */
    private int defaultTopMargin;

    /**
     * Expanding animates the card's top margin from its current distance below the top card down
     * to defaultTopMargin. The card's top is re-anchored to the container top and raised one
     * elevation step above the top card so it overlays it. For example, a gap of 600 px with a 16
     * px default animates 600 to 16 over 300 ms.
     */
    private void setExpanded(boolean toExpand) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        if (toExpand) {
            binding.bottomFull.setSelected(true);
            binding.smallScreen.animate()
                    .withStartAction(this::showCloseButton)
                    .alpha(1.0f).start();

            animator = ValueAnimator.ofInt((int) (binding.bottomCard.getY() - binding.topCard.getY()), defaultTopMargin)
                    .setDuration(300);
            animator.addUpdateListener(this::onAnimatedMargin);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    cardLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                    cardLayoutParams.topToTop = (binding.cardContainer.getId());

                    // The top card's elevation is read lazily the first time; -1 marks it as not
                    // yet captured.
                    if (elevation == -1f) {
                        elevation = binding.topCard.getCardElevation();
                    }
                    binding.bottomCard.setCardElevation(elevation + 1f);
                    binding.bottomCard.requestLayout();
                }

                @Override
                public void onAnimationEnd(Animator animator) {}

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        } else {
            binding.bottomFull.setSelected(false);
            binding.smallScreen.animate()
                    .alpha(0.0f)
                    .withEndAction(this::hideCloseButton)
                    .start();

            // Collapsing animates the margin from its current value to half the container height,
            // then snaps back to the original anchoring when the animation ends.
            animator = ValueAnimator.ofInt(cardLayoutParams.topMargin, binding.cardContainer.getHeight() / 2)
                    .setDuration(300);
            animator.addUpdateListener(this::onAnimatedMarginCollapse);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {

                    // Restores the default margin, the anchor below the centre guide and the base
                    // elevation captured during expansion.
                    cardLayoutParams.topMargin = defaultTopMargin;
                    cardLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                    cardLayoutParams.topToBottom = (binding.guideCenter.getId());

                    binding.bottomCard.setCardElevation(elevation);
                    binding.bottomCard.requestLayout();
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        }

        animator.start();
    }

    /**
     * -1 means no elevation has been captured yet, and -1 for lastHeight means no height has been
     * seen, so the first layout pass always runs updateLayout.
     */
    private float elevation = -1f;
    private int lastHeight = -1;
    /**
     * Kept as one instance in a field so onDestroyView can remove exactly the listener that
     * bindListeners added.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::updateLayout;

    /**
     * Runs on every global layout pass. The lastHeight guard returns early when the result text
     * height has not changed, which stops the requestLayout below from retriggering the work
     * endlessly. The 200 threshold is in pixels: a height of 350 anchors the top card to the
     * centre guide.
     */
    private void updateLayout() {
        final int height = binding.bottomText.getHeight();
        if (lastHeight == height) {
            return;
        }
        lastHeight = height;

        // A tall result anchors the top card to the center guide, otherwise to the parent bottom
        if (binding.bottomText.getHeight() > 200) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topCard.getLayoutParams();
            layoutParams.bottomMargin = 0;
            layoutParams.bottomToTop = binding.guideCenter.getId();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.topCard.getLayoutParams();
            layoutParams.bottomMargin = FragmentUtils.dpToPx(getContext(), 8f);
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.topCard.bringToFront();
        }

        binding.topCard.requestLayout();
    }

    private void onCollapseClick(View v) {
        setExpanded(false);
    }

    private void onToggleClick(View v) {
        setExpanded(!isExpanded());
    }

    private boolean isExpanded() {
        // The toggle button's selected state is the only record of expansion. setExpanded sets it
        // at the start of each transition, even if the animation is later cancelled.
        return binding.bottomFull.isSelected();
    }

    private void bindListeners() {
        binding.bottomSpeech.setOnClickListener(this::onSpeakResultClick);
        binding.bottomCopy.setOnClickListener(this::onCopyClick);
        binding.bottomFull.setOnClickListener(this::onToggleClick);
        binding.bottomShare.setOnClickListener(this::onShareClick);
        binding.bottomText.setMovementMethod(new ScrollingMovementMethod());

        binding.smallScreen.setOnClickListener(this::onCollapseClick);
        binding.bottomText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Must run during setupViews, before any toggle, because setExpanded and both animation
        // callbacks write into these params.
        cardLayoutParams = (ConstraintLayout.LayoutParams) binding.bottomCard.getLayoutParams();
        defaultTopMargin = cardLayoutParams.topMargin;
    }

    private void onAnimatedMargin(ValueAnimator animation) {
        // Each frame writes the animated value into the shared params and requests a layout so the
        // card moves.
        cardLayoutParams.topMargin = (Integer) animation.getAnimatedValue();
        binding.bottomCard.requestLayout();
    }

    private void onAnimatedMarginCollapse(ValueAnimator animation) {
        // Uses the same frame update as expansion; only the start and end values given to the
        // animator differ.
        cardLayoutParams.topMargin = (Integer) animation.getAnimatedValue();
        binding.bottomCard.requestLayout();
    }

    private void showCloseButton() {
        binding.smallScreen.setVisibility(View.VISIBLE);
    }

    private void hideCloseButton() {
        binding.smallScreen.setVisibility(View.GONE);
    }

    private void onCopyClick(View view) {
        // Copies only when a result is shown.
        if (binding.bottomText.getText().length() > 0) {
            copyToClipboard(binding.bottomText.getText());
            FragmentUtils.showSnackbar(binding.getRoot(), "COPY SUCCESS", Snackbar.LENGTH_SHORT);
        }
    }

    /**
     * Works only once a result has arrived for the current text. The stored keyword is
     * URL-decoded, and the raw value is used if decoding fails. "good+day" from "en" to "de" with
     * ["guten Tag"] yields "\n\n- EN\ngood day\n\n- DE\nguten Tag". The app name in quotes is
     * passed as the share title.
     */
    private void onShareClick(View view) {
        if (lastResult != null) {
            String srcText;
            try {
                srcText = URLDecoder.decode(lastResult.keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                srcText = lastResult.keyword;
            }
            String text = new StringBuilder("\n\n- ")
                    .append(lastResult.fromLanguage.toUpperCase()).append("\n")
                    .append(srcText).append("\n\n- ")
                    .append(lastResult.toLanguage.toUpperCase()).append("\n")
                    .append(Joiner.on(", ").join(lastResult.translations))
                    .toString();

            FragmentUtils.share(getActivity(), new StringBuilder("\"").append(getString(R.string.app_name)).append("\"").toString(), text);
        }
    }

    private void onPickImageClick(View view) {
        showPickPhotoDialog();
    }

    private void onVoiceClick(View view) {
        startVoiceRecognition();
    }

    private void moveCursorToEnd() {
        // Puts the caret after the last character so further typing appends.
        binding.topEditText.setSelection(binding.topEditText.getText().length());
    }

    // Repeatedly flashes the translate button while there is input
    private void startHoldingLoop() {
        // Clears every message on delayHandler first, so repeated calls never stack loops. Each
        // cycle holds the button pressed for 700 ms, releases it, and restarts at 1200 ms, leaving
        // 500 ms unpressed.
        stopHoldingLoop();

        isHolding = true;
        binding.translate.setPressed(true);
        delayHandler.postDelayed(this::releaseButtonPress, 700);
        delayHandler.postDelayed(this::startHoldingLoop, 1200);
    }

    private void stopHoldingLoop() {
        binding.translate.setPressed(false);
        delayHandler.removeCallbacksAndMessages(null);
        isHolding = false;
    }

    private void releaseButtonPress() {
        binding.translate.setPressed(false);
    }

    /**
     * When permission is missing, the request is made and the flow stops.
     * onRequestPermissionsResult resumes the camera or gallery once access is granted.
     */
    private void onPickOptionSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSION_REQUEST_CODE);
                    return;
                }
                openCamera();
            }
            break;
            case 1: {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSION_REQUEST_CODE);
                    return;
                }
                openGallery();
            }
            break;
        }
    }

    private void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can capture images, nothing happens and no message is shown.
        if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
        }
    }

    private void openGallery() {
        // Any app that offers image content can answer; its result comes back under
        // GALLERY_REQUEST_CODE.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, GALLERY_REQUEST_CODE);
    }

    //rotate bitmap function
    private Bitmap rotateBitmap(Bitmap bitmap, int degree){
        // Rotates the whole bitmap about the origin; createBitmap shifts the result back into
        // view, so 90 and 270 degrees swap width and height. Filtering is off.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private void openWebTranslation(String url) {
        try {
            // The observeUser call happens only when the host is MainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).observeUser(true);
            }

            // The page address is URL-encoded into the query of TRANSLATE_URL_FORMAT. The web
            // fragment is added over R.id.root as a child and put on the back stack, so Back
            // removes it.
            String keyword = URLEncoder.encode(url, "UTF-8");
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_slide_in_left
            , R.anim.anim_slide_out_right
            , R.anim.anim_slide_in_left
            , R.anim.anim_slide_out_right
            ).add(R.id.root,
                    TranslationWebFragment.newInstance(String.format(Locale.getDefault(), TRANSLATE_URL_FORMAT, keyword)))
                    .addToBackStack(TranslationWebFragment.class.getSimpleName()).commit();
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, only a snackbar is shown and no page opens.
            FragmentUtils.showSnackbar(binding.getRoot(), "ERROR - translate", Snackbar.LENGTH_SHORT);
        }
    }

    private void copyToClipboard(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The package name is used as the clip's label.
        ClipData clip = ClipData.newPlainText(getContext().getPackageName(), text);
        clipboard.setPrimaryClip(clip);
    }

    private CharSequence getClipboardText() {
        ClipData primaryClip = ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Returns null for an empty clipboard. The first item's text can also be null when that
        // item is not text.
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            return primaryClip.getItemAt(0).getText();
        }
        return null;
    }
}
