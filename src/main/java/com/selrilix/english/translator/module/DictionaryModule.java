/*
 * Shows a word as an overlay strip at the bottom of the screen and fills in its translation.
 * showModel stores the word, removes any strip still shown and, if overlays are allowed, starts a
 * web translation and attaches the strip. One handler timer closes the strip: it fires 10 s after
 * showing, is reset to 5 s when the translation arrives, and is cancelled by the open button. The
 * model is mutated in place, so updateModel must follow each change to refresh the binding and
 * observers.
 */
package com.selrilix.english.translator.module;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Joiner;
import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import com.selrilix.english.translator.R;
import app.ui.binding.WindowDictionaryBinding;
import app.ads.SettingsManager;
import app.ads.WebTranslator;
import com.selrilix.english.translator.ui.DictionaryPopupActivity;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DictionaryModule {
    private static final String IMAGE_SEARCH_URL = "https://www.google.co.kr/search?tbm=isch&as_q=%s&tbs=iar:s";
    private static final String TAG = DictionaryModule.class.getSimpleName();
    private WindowDictionaryBinding binding;
    private Context context;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * The current word; fetchTranslation and onTranslationResult read and mutate this same object.
     */
    private MutableLiveData<Model> modelLiveData = new MutableLiveData<>();
    /**
     * Set for each shown word and cleared by the first open tap, so each word opens details at
     * most once.
     */
    private AtomicBoolean popupPending = new AtomicBoolean(false);
    private View rootView;
    /**
     * Runs every timer; removeCallbacksAndMessages(null) before each post keeps at most one
     * pending.
     */
    private Handler handler;
    private WindowManager windowManager;

    /**
     * URL formats take the word for %s; the first entry takes two positional arguments instead.
     */
    public enum Translator {
        GOOGLE("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/%1$s/%2$s"),
        MERRIAM_WEBSTER("https://www.merriam-webster.com/dictionary/%s"),
        CAMBRIDGE("http://dictionary.cambridge.org/dictionary/english/%s"),
        WORD_NET("http://wordnet.wordmind.com/ecmaster-cgi/Wsearch.cgi?bool=and&word=yes&kwd=%s"),
        ENG_WORD_REF("http://www.wordreference.com/definition/%s"),
        DEU_WORD_REF("http://www.wordreference.com/deen/%s"),
        FRA_WORD_REF("http://www.wordreference.com/fren/%s"),
        JPN_WORD_REF("http://www.wordreference.com/jaen/%s"),
        SPA_WORD_REF("http://www.wordreference.com/esen/%s"),
        RUS_WORD_REF("http://www.wordreference.com/ruen/%s"),
        ZHO_WORD_REF("http://www.wordreference.com/zhen/%s"),
        POL_WORD_REF("http://www.wordreference.com/plen/%s"),
        ITA_WORD_REF("http://www.wordreference.com/iten/%s"),
        CES_WORD_REF("http://www.wordreference.com/csen/%s"),
        ARA_WORD_REF("http://www.wordreference.com/aren/%s"),
        NLD_WORD_REF("http://www.wordreference.com/nlen/%s"),
        POR_WORD_REF("http://www.wordreference.com/pten/%s"),
        SWE_WORD_REF("http://www.wordreference.com/sven/%s"),
        TUR_WORD_REF("http://www.wordreference.com/tren/%s"),
        KOR_WORD_REF("http://www.wordreference.com/koen/%s"),
        HIN_WORD_REF("http://www.shabdkosh.com/hi/translate?e=%s&l=hi"),
        NAVER("http://m.endic.naver.com/search.nhn?searchOption=all&query=%s"),
        DAUM("http://dic.daum.net/search.do?q=%s");

        private String mUrlFormat;

        Translator(String urlFormat) {
            mUrlFormat = urlFormat;
        }

        public String getUrlFormat() {
            return mUrlFormat;
        }

        /**
         * Finds the ordinal, as a string, in the values array and returns the entry at that index:
         * MERRIAM_WEBSTER is ordinal 1, so if "1" is at index 2, entries[2] is returned. Both
         * arrays must stay aligned.
         */
        public String getDisplayName(Resources resources) {
            String[] values = resources.getStringArray(R.array.pref_dic_values);
            int index = Arrays.asList(values).indexOf(String.valueOf(ordinal()));
            return resources.getStringArray(R.array.pref_dic_entries)[index];
        }
    }

    public class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public void getLanguage(String language) {
        }

        @JavascriptInterface
        public void getResult(String result) {
        }
    }

    /**
     * One popup's word, translation and thumbnail URL, bound to the layout and sent to the details
     * activity.
     */
    public static class Model implements Parcelable {
        public static final Creator<Model> CREATOR = new Creator<Model>() {
            @Override
            public Model createFromParcel(Parcel in) {
                return new Model(in);

            }

            @Override
            public Model[] newArray(int size) {
                return new Model[size];
            }
        };

        public Model() {

        }

        /**
         * Reads the three strings in the order writeToParcel writes them; both orders must change
         * together.
         */
        public Model(Parcel in) {
            word = in.readString();
            translation = in.readString();
            thumbnailUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(word);
            dest.writeString(translation);
            dest.writeString(thumbnailUrl);
        }

        public String word;
        public String translation;
        public String thumbnailUrl;

        public void setWord(String word) {
            this.word = word;
        }

        public String getWord() {
            return word;
        }

        /**
         * equals asks the other object, so a subclass overriding this can refuse equality
         * symmetrically.
         */
        public boolean canEqual(Object other) {
            return other instanceof Model;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Model)) return false;
            final Model other = (Model) o;
            if (!other.canEqual(this)) return false;
            final Object this$word = this.getWord();
            final Object other$word = other.getWord();
            if (this$word == null ? other$word != null : !this$word.equals(other$word)) return false;
            final Object this$translation = this.getTranslation();
            final Object other$translation = other.getTranslation();
            if (this$translation == null ? other$translation != null : !this$translation.equals(other$translation))
                return false;
            final Object this$thumbnailUrl = this.getThumbnailUrl();
            final Object other$thumbnailUrl = other.getThumbnailUrl();
            if (this$thumbnailUrl == null ? other$thumbnailUrl != null : !this$thumbnailUrl.equals(other$thumbnailUrl))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses multiplier 59 and 43 for a null field. All null: 1*59+43 = 102, 102*59+43 =
            // 6061, 6061*59+43 = 357642.
            final int PRIME = 59;
            int result = 1;
            final Object $word = this.getWord();
            result = result * PRIME + ($word == null ? 43 : $word.hashCode());
            final Object $translation = this.getTranslation();
            result = result * PRIME + ($translation == null ? 43 : $translation.hashCode());
            final Object $thumbnailUrl = this.getThumbnailUrl();
            result = result * PRIME + ($thumbnailUrl == null ? 43 : $thumbnailUrl.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "DictionaryModule.Model(word=" + this.getWord() + ", translation=" + this.getTranslation() + ", thumbnailUrl=" + this.getThumbnailUrl() + ")";
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getTranslation() {
            return translation;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }
    }

    public DictionaryModule(Context context) {
        this.context = context;
        // Binds to the constructing thread's looper, which must exist; timers run on that thread.
        handler = new Handler(Looper.myLooper());
        initViews();
    }

    private void showWindow() {
        // Binds the current model before attaching, so the previous word never flashes.
        updateModel();
        windowManager.addView(rootView, mLayoutParams);
        handler.removeCallbacksAndMessages(null);
        // Auto-dismiss after 10 000 ms unless a translation result shortens it or an open tap
        // cancels it.
        handler.postDelayed(this::dismissPopup, TimeUnit.SECONDS.toMillis(10));
    }

    private void removeView() {
        try {
            // Throws if the view is not attached; the catch lets repeated removal fall through.
            this.windowManager.removeViewImmediate(this.rootView);
        } catch (Exception e) {
        }
    }

    private void fetchTranslation() {
        // The language code of the settings locale, e.g. "ko" for Korean; the source language is
        // passed as null.
        Locale locale = SettingsManager.getInstance(context).getLocaleLiveData().getValue();
        String targetLanguage = locale.getLanguage();

        WebView webView = new WebView(context);
        // A fresh WebView per request, with a 5 s limit passed in milliseconds. A result that
        // arrives after another word has been shown is dropped.
        Model model = modelLiveData.getValue();
        // The callback compares references, so a newer word, even one with equal text, drops this
        // result.
        WebTranslator.getInstance().translate(webView, model.word, null, targetLanguage, result -> {
            if (model == modelLiveData.getValue()) onTranslationResult(result);
        }, TimeUnit.SECONDS.toMillis(5));
    }

    private void dismissPopup() {
        hide(true);
    }

    private void resetAndRemove() {
        // Clears the 52 dp offset of an animated hide, so the next addView shows the strip at
        // rest.
        rootView.setTranslationY(0);
        removeView();
    }


    private void onTranslationResult(WebTranslator.TranslationData result) {
        Logger.d(TAG, "getTranslationsFromGoogle() " + result);
        // Joins translations with ", ", e.g. [house, home] gives "house, home"; an empty list
        // shows the word itself.
        modelLiveData.getValue().setTranslation(result.translations.size() > 0 ? Joiner.on(", ").join(result.translations) : modelLiveData.getValue().word);
        updateModel();
        handler.removeCallbacksAndMessages(null);
        // Counted from the result's arrival, replacing the 10 s timer.
        handler.postDelayed(this::onTimeout, TimeUnit.SECONDS.toMillis(5));
    }

    private void onTimeout() {
        hide(true);
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_dictionary, null, false);
        rootView = binding.getRoot();
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Full width and content height; FLAG_NOT_FOCUSABLE leaves key input with the app
        // underneath.
        mLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        mLayoutParams.gravity = Gravity.BOTTOM;

        setupListeners();
    }

    private void openDetails(View view) {
        // Cancels the auto-dismiss so the strip stays while details open.
        handler.removeCallbacksAndMessages(null);
        // getAndSet reads and clears atomically: only the first tap after showModel passes.
        if (popupPending.getAndSet(false)) {
            if (!TextUtils.isEmpty(binding.wordText.getText())) {
                Intent intent = new Intent(context, DictionaryPopupActivity.class);
                // NEW_TASK lets startActivity work from a non-Activity context; the other flags
                // open a separate task kept out of recents.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // Keyed by the model's class name; the activity must read it with that key.
                intent.putExtra(Model.class.getName(), binding.getModel());
                context.startActivity(intent);
            }
        }
    }

    private void setupListeners() {
        binding.openButton.setOnClickListener(this::openDetails);
        binding.closeButton.setOnClickListener(view -> hide(true));
    }

    private void updateModel() {
        // Re-posts the mutated object so observers fire later on the main thread; setModel
        // refreshes the binding at once.
        modelLiveData.postValue(modelLiveData.getValue());
        binding.setModel(modelLiveData.getValue());
    }

    /**
     * Animated hide slides the view 52 dp down over 300 ms, then removes it; otherwise a running
     * hide is cancelled and the view removed at once. Safe when nothing is shown.
     */
    public void hide(boolean animate) {
        if (animate) {
            rootView.animate()
                    .translationY(FragmentUtils.dpToPx(context, 52))
                    .setDuration(300)
                    .withEndAction(this::resetAndRemove)
                    .start();
        } else {
            // cancel() also drops the pending end action, so an older slide cannot remove the
            // strip that showModel re-adds next.
            rootView.animate().cancel();
            resetAndRemove();
        }
    }

    public LiveData<Model> getModelLiveData() {
        return modelLiveData;
    }

    public void showModel(Model model) {
        // Re-arms the open button for the new word.
        popupPending.set(true);
        handler.removeCallbacksAndMessages(null);
        // setValue is synchronous and main-thread only; the calls below read the value at once.
        modelLiveData.setValue(model);
        // addView in showWindow needs a detached view, so any shown strip is removed instantly.
        hide(false);
        // Overlay permission is granted at install below API 23; without it, the word is stored
        // but nothing is fetched or shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            fetchTranslation();
            showWindow();
        }
    }

    /**
     * Outside touch, screen off and the close tap all use the animated hide.
     */
    public void onOutsideTouch() {
        hide(true);
    }

    public void onScreenOff() {
        hide(true);
    }

    public void onCloseClick(View view) {
        hide(true);
    }
}
