/*
 * Builds the settings screen from the preferences XML and wires each entry to a handler. Most
 * entries get a small listener object holding this fragment, which forwards to a public handler
 * method here. For example, TtsGuideClickListener calls onTtsGuideClick. Change handlers save the
 * new value through the SettingsManager singleton in prefs, refresh the entry's summary, and
 * return true to accept the value or false to veto it. All handlers use prefs, which is first set
 * in onActivityCreated. Two flows leave the screen: the overlay-permission request, completed in
 * onActivityResult, and a theme change, which restarts MainActivity with scroll extras that
 * restoreScrollPosition reads.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.ui.GuideActivity;
import com.selrilix.english.translator.ui.InAppPurchaseActivity;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.SettingsActivity;
import com.selrilix.english.translator.ui.Theme;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import app.dictionary.ExtraDictionaryAdapter;
import app.ads.PremiumManager;
import app.ads.SettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Every entry's behaviour is attached in onActivityCreated rather than onCreatePreferences, once
 * prefs and the host activity's views are available.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Log tag; it is also passed to Logger.debug by the theme, scroll and dictionary-dialog code.
     */
    private static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Request code for the overlay permission screen. onActivityResult matches it to finish turning on clipboard
     * translation.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 1001;

    /**
     * Upper bound used by the extra-dictionary dialog; the lower bound of one selection is
     * enforced there directly.
     */
    private static final int MAX_EXTRA_DICTIONARIES = 3;
    /**
     * Set once per onActivityCreated; every handler below dereferences it.
     */
    private SettingsManager prefs;

    /**
     * Last value pushed by the user LiveData; it stays null until the first emission, and null is
     * treated as "not PREMIUM" by onPurchaseSelected.
     */
    private USER user;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Entries are inflated here, before onActivityCreated looks them up with findPreference.
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come before the init calls below, since they and all handlers use prefs.
        prefs = SettingsManager.getInstance(getContext());

        // Removes the list's default padding so rows reach the edges.
        getListView().setPadding(0, 0, 0, 0);

        // 타이틀 설정, 아이콘을 누르면 뒤로 가기
        TextView title = getActivity().findViewById(R.id.title);
        title.setText(R.string.action_settings);
        // The header icon acts as a back button through SettingsBackClickListener.
        getActivity().findViewById(R.id.icon).setOnClickListener(new SettingsBackClickListener(this));

        setDividerHeight(1);

        // Order of these calls does not matter to each other, but all must run before
        // restoreScrollPosition so the rows exist.
        initAccountPreferences();
        initShareAndFeedbackPreferences();
        initTranslationPreferences();
        initSpeechPreferences();
        initAboutPreferences();

        // Only scrolls when the host intent carries the extras written by onThemeToggled.
        restoreScrollPosition(getActivity().getIntent());
    }

    private void initTranslationPreferences() {

        // The start-screen list shows its current label as summary at once, and each later change
        // updates it in onStartScreenChanged.
        setChangeListener(R.string.pref_start_screen, new StartScreenChangeListener(this));

        refreshListSummary(R.string.pref_start_screen);

        // 클립보드부분
        setChangeListener(R.string.pref_clipboard_translation, new ClipboardChangeListener(this));

        // 안드로이드 10 이상부분
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the boundary entry is hidden, and it gets neither listener nor
            // summary.
            findPreference(getString(R.string.pref_clipboard_boundary)).setVisible(false);
        } else {
            setChangeListener(R.string.pref_clipboard_boundary, new ClipboardBoundaryChangeListener(this));
            // Seeds the summary with the saved choice's label; its later changes go through
            // onClipboardBoundaryToggled.
            refreshListSummary(R.string.pref_clipboard_boundary);
        }

        // 잠금화면부분
        setChangeListener(R.string.pref_lock_display, new LockDisplayChangeListener(this));
        // Same seeding pattern for lock display, theme, shuffle and meaning language below.
        refreshListSummary(R.string.pref_lock_display);

        // 단어를 넘깁니다부분
        setChangeListener(R.string.pref_auto_next_word, new AutoNextChangeListener(this));

        // 배경공간부분
        setChangeListener(R.string.pref_theme, new ThemeChangeListener(this));

        refreshListSummary(R.string.pref_theme);

        // 섞기부분
        setChangeListener(R.string.pref_shuffle, new ShuffleChangeListener(this));
        refreshListSummary(R.string.pref_shuffle);

        // 뜻을 표시하다부분
        setChangeListener(R.string.pref_meaning_visible, new MeaningVisibleChangeListener(this));

        // 뜻언어부분
        setChangeListener(R.string.pref_meaning_language, new MeaningLanguageChangeListener(this));
        refreshListSummary(R.string.pref_meaning_language);

        // 부가사전사용
        setClickListener(R.string.dummy_pref_extra_dictionary, new ExtraDictionaryClickListener(this));

        // 부가이미지부분
        findPreference(getString(R.string.pref_extra_images)).setEnabled(!prefs.isExtraImagesEnabled());
        // The line above disables this entry once extra images are on, and a disabled preference
        // receives no clicks, so this only opens them while they are off.
        setClickListener(R.string.pref_extra_images, (preference) -> {
            prefs.openExtraImages(getContext());
            return true;
        });
    }

    /**
     * Shared pattern for the list handlers below: save the raw string, show its label via
     * updateListSummary, return true so the ListPreference stores the value.
     */
    public boolean onStartScreenChanged(Preference preference, Object value) {
        prefs.setStartScreen((String) value, false);
        updateListSummary((ListPreference) preference, (String) value);
        return true;
    }

    /**
     * Turning on may need the overlay permission. Turning off, or any change below API 23, is
     * saved directly.
     */
    public boolean onClipboardToggled(Preference preference, Object value) {
        final boolean newValue = (Boolean) value;
        if (newValue && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the app can already draw overlays, the flow falls through and the setting is
            // saved at once.
            if (!Settings.canDrawOverlays(getContext())) {
                FragmentUtils.showOverlayPermissionDialog(getActivity(), (dlg, which) -> {
                    // Cancelling the dialog does nothing, so the box simply stays unchecked.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getContext().getPackageName())), REQUEST_OVERLAY_PERMISSION);
                    }
                });
                // Returning false leaves the box unchecked. onActivityResult ticks it later, and
                // only if the permission was granted.
                return false;
            }
        }
        prefs.setClipboardTranslation(newValue, false);
        return true;
    }

    public boolean onClipboardBoundaryToggled(Preference preference, Object value) {
        prefs.setClipboardBoundary((String) value, false);
        updateListSummary((ListPreference) preference, (String) value);
        return true;
    }

    public boolean onLockDisplayToggled(Preference preference, Object value) {
        prefs.setLockDisplay((String) value, false);
        updateListSummary((ListPreference) preference, (String) value);
        return true;
    }

    public boolean onAutoNextToggled(Preference preference, Object value) {
        prefs.setAutoNextWord((Boolean) value, false);
        return true;
    }

    public boolean onThemeToggled(Preference preference, Object value) {
        Logger.debug(TAG, "initializeDisplay() " + value);
        // The list value arrives as a string such as "2"; String.valueOf then parseInt turns it
        // into 2, which is compared with the current Theme's ordinal.
        int themeId = Integer.parseInt(String.valueOf(value));
        Theme theme = prefs.getThemeLiveData().getValue();
        // Picking the theme already in use is accepted without restarting anything.
        if (theme.ordinal() != themeId) {
            prefs.setTheme(themeId, false);

            // 설정 Activity 종료
            getActivity().finish();

            // 스크롤 위치를 넘겨 MainActivity 를 다시 시작한다.
            Intent intent = new Intent(getContext(), MainActivity.class);
            // CLEAR_TOP drops activities stacked above an existing MainActivity in the task, so
            // the restart does not pile screens up.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(SettingsActivity.THEME_CHANGED_EXTRA, true);
            // Position and pixel offset of the first visible row. restoreScrollPosition reads
            // them back under the same keys.
            intent.putExtra("first_visible", ((LinearLayoutManager) getListView().getLayoutManager()).findFirstVisibleItemPosition());
            // Top of the first visible child, which is zero or negative when that row is partly
            // scrolled off.
            intent.putExtra("scroll_offset", getListView().getChildAt(0).getTop());
            startActivity(intent);
        }
        return true;
    }

    public boolean onShuffleToggled(Preference preference, Object newValue) {
        // The value is a numeric string, for example "1" becomes 1; a non-numeric entry value
        // would throw NumberFormatException.
        prefs.setShuffle(Integer.parseInt(String.valueOf(newValue)), false);
        updateListSummary((ListPreference) preference, (String) newValue);
        return true;
    }

    public boolean onMeaningVisibleToggled(Preference preference, Object value) {
        prefs.setMeaningVisible((Boolean) value, false);
        return true;
    }

    public boolean onMeaningLanguageToggled(Preference preference, Object value) {
        prefs.setMeaningLanguage((String) value, false);
        updateListSummary((ListPreference) preference, (String) value);
        return true;
    }

    public boolean onExtraDictionaryClick(Preference preference) {
        showExtraDictionariesDialog();
        // Opens the dialog and returns false, reporting the click as not handled.
        return false;
    }

    /**
     * No setting holds a cache to clear, so ClearCacheClickListener is set on no entry and this
     * does nothing.
     */
    public boolean onClearCacheClick(Preference preference) {
        return false;
    }

    private void initSpeechPreferences() {

        // 자동발음부분
        setChangeListener(R.string.pref_auto_tts, new AutoTtsChangeListener(this));

        // 자동 뜻-발음부분
        setChangeListener(R.string.pref_auto_tts_meaning, (preference, newValue) -> {
            // Inline handler with the same save-and-accept pattern, but no summary to refresh.
            prefs.setAutoTtsMeaning((Boolean) newValue, false);
            return true;
        });

        // 발음엔진부분
        setChangeListener(R.string.pref_tts_type, new TtsTypeChangeListener(this));
        refreshListSummary(R.string.pref_tts_type);

        // 발음속도
        setChangeListener(R.string.pref_tts_rate, new TtsRateChangeListener(this));
        refreshListSummary(R.string.pref_tts_rate);

        // 음정조합
        setChangeListener(R.string.pref_tts_pitch, new TtsPitchListener(this));
        refreshListSummary(R.string.pref_tts_pitch);
    }

    public boolean onAutoTtsToggled(Preference preference, Object newValue) {
        prefs.setAutoTts((Boolean) newValue, false);
        return true;
    }

    public boolean onTtsTypeToggled(Preference preference, Object newValue) {
        // Entry values must be integer strings for Integer.valueOf to parse.
        prefs.setTtsType(Integer.valueOf((String) newValue), false);
        updateListSummary((ListPreference) preference, (String) newValue);
        return true;
    }

    public boolean onTtsRateToggled(Preference preference, Object newValue) {
        // Parses the rate string as a float, e.g. "1.5" becomes 1.5f; pitch uses the same rule in
        // onTtsPitchChanged.
        prefs.setTtsRate(Float.valueOf((String) newValue), false);
        updateListSummary((ListPreference) preference, (String) newValue);
        return true;
    }

    private void initShareAndFeedbackPreferences() {

        // 문자보내기
        setClickListener(R.string.pref_share, new ShareAppClickListener(this));

        // 조언보내기
        setClickListener(R.string.pref_contact, new ContactClickListener(this));

        // Review and the share and feedback handlers hand the context to SettingsManager, which
        // does the actual work.
        setClickListener(R.string.pref_review, (preference) -> {
            prefs.openReview(getContext());
            return true;
        });

        // 즐겨찾기선택삭제
        setClickListener(R.string.pref_delete_favorite, new DeleteFavoritesClickListener(this));

        // 기록선택삭제
        setClickListener(R.string.pref_delete_history, new ResetHistoryClickListener(this));
    }

    public boolean onShareAppClick(Preference preference) {
        prefs.shareApp(getContext());
        return true;
    }

    /**
     * Clearing favourites is deleting them; the "Delete favourites" entry calls
     * onDeleteFavoritesClick through DeleteFavoritesClickListener.
     */
    public boolean onClearFavoritesClick(Preference preference) {
        // Shares the delete path, so the snackbar confirmation appears here too.
        return onDeleteFavoritesClick(preference);
    }

    public boolean onDeleteFavoritesClick(Preference pref) {
        prefs.deleteFavorites();
        // Confirms with the abc_action_mode_done string in a white-text snackbar.
        showSnackbar(getString(R.string.abc_action_mode_done));
        return true;
    }

    public boolean onResetHistoryClick(Preference pref) {
        // Unlike onDeleteFavoritesClick, no confirmation is shown.
        prefs.deleteHistory();
        return true;
    }

    private void initAboutPreferences() {

        // 가이드부분
        setClickListener(R.string.pref_guide, new GuideClickListener(this));

        // 발음 안내부분
        setClickListener(R.string.pref_tts_guide, new TtsGuideClickListener(this));

        // 응용프로그람의 현재판본 번호 얻기
        findPreference(getString(R.string.pref_version)).setSummary("3.2.0");
    }

    public boolean onGuideClick(Preference preference) {
        // Opens the guide as a separate activity; returning true marks the click handled.
        startActivity(new Intent(getContext(), GuideActivity.class));
        return true;
    }

    private void initAccountPreferences() {
        // Bound to this fragment's lifecycle, so updateUserState runs for each user value while
        // the fragment is active and stops when it is destroyed.
        prefs.getUserLiveData().observe(this, this::updateUserState);

        setClickListener(R.string.pref_purchase, new ResetPreferenceClickListener(this));

        // 공부할 시간 알림하기
        setChangeListener(R.string.pref_noti_study, (preference, newValue) -> {
            // Only switching on is checked; switching off is saved directly below.
            if ((boolean) newValue) {
                // 알림을 보낼 수 있는지 판단한다.
                if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    // The package is carried under app_package/app_uid and under
                    // Settings.EXTRA_APP_PACKAGE, so whichever keys the settings screen reads, it
                    // finds this app.
                    intent.putExtra("app_package", getContext().getPackageName());
                    intent.putExtra("app_uid", getContext().getApplicationInfo().uid);

                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());

                    // Falls back to the general application settings screen when no activity
                    // handles the notification-settings action.
                    if (intent.resolveActivity(getContext().getPackageManager()) == null) {
                        intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                    }

                    startActivity(intent);
                    // Vetoes the change, so the switch stays off; the user must toggle it again
                    // after allowing notifications.
                    return false;
                }
            }
            prefs.setStudyNotification(getContext(), (boolean) newValue, false);
            return true;
        });
    }

    public boolean onPurchaseSelected(Preference preference) {
        // Three outcomes: a premium device shows an error message; otherwise a non-PREMIUM user
        // (including null before the first emission) opens the purchase screen; a PREMIUM user
        // gets nothing.
        if (PremiumManager.getInstance().isPremium()) {
            FragmentUtils.showMessage(getView(), R.string.error_msg_full_device, 0);
        } else {
            if (user != USER.PREMIUM) {
                startActivity(new Intent(getContext(), InAppPurchaseActivity.class));
            }
        }
        return true;
    }

    private void restoreScrollPosition(Intent intent) {
        // A null intent or one without first_visible leaves the list at its default position; a
        // missing offset defaults to 0.
        if (intent != null) {
            if (intent.hasExtra("first_visible")) {
                Logger.debug(TAG, "restoreScrollPosition() position=" + intent.getIntExtra("first_visible", 0));
                Logger.debug(TAG, "restoreScrollPosition() offset=" + intent.getIntExtra("scroll_offset", 0));
                ((LinearLayoutManager) getListView().getLayoutManager()).scrollToPositionWithOffset(intent.getIntExtra("first_visible", 0), intent.getIntExtra("scroll_offset", 0));
            }
        }
    }


    private void updateUserState(USER user) {
        this.user = user;
        // The purchase entry is disabled for PREMIUM users. The study-notification entry is
        // enabled on every emission.
        findPreference(getString(R.string.pref_purchase)).setEnabled(this.user != USER.PREMIUM);
        findPreference(getString(R.string.pref_noti_study)).setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the overlay request is handled, and only where canDrawOverlays exists (API 23+).
        if (requestCode == REQUEST_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If permission was refused, nothing changes and the box stays unchecked, as
            // onClipboardToggled left it.
            if (Settings.canDrawOverlays(getContext())) {
                Logger.debug(TAG, "onActivityResult() ");
                // Saves first, then ticks the box; setChecked does not call the change listener,
                // so onClipboardToggled is not re-entered.
                prefs.setClipboardTranslation(true, true);
                ((CheckBoxPreference) findPreference(getString(R.string.pref_clipboard_translation))).setChecked(true);
            }
        }
    }

    public boolean onTtsGuideClick(Preference preference) {
        // A plain information dialog whose OK button only dismisses it.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.pref_tts_guide_title)
                .setMessage(R.string.str_tts_guide_content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    public boolean onSendFeedback(Preference preference) {
        // Delegates to SettingsManager with the current context and always reports the click
        // handled.
        prefs.sendFeedback(getContext());
        return true;
    }

    /**
     * 이것은 음정변화부분이다.
     *
     * @param preference
     * @param value
     */
    public boolean onTtsPitchChanged(Preference preference, Object value) {
        // Same parse-save-summary pattern as the rate handler.
        prefs.setTtsPitch(Float.valueOf((String) value), false);
        updateListSummary((ListPreference) preference, (String) value);
        return true;
    }

    private void showExtraDictionariesDialog() {
        // The two arrays are parallel: entries[i] is the label for values[i], so values must be at
        // least as long as entries.
        String[] entries = getResources().getStringArray(R.array.pref_dic_entries);
        String[] values = getResources().getStringArray(R.array.pref_dic_values);

        List<ExtraDictionaryAdapter.Item> items = new ArrayList<>();
        for (int i = 0; i < entries.length; i++) {
            items.add(new ExtraDictionaryAdapter.Item(entries[i], values[i]));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ExtraDictionaryAdapter adapter = new ExtraDictionaryAdapter(getContext());
        adapter.addAll(items);
        // Pre-ticks the rows for the dictionaries already saved.
        adapter.setSelectedDictionaries(prefs.getExtraDictionaries(getContext()));
        // No item listener is passed here; the list's item listener is replaced after show(), so a
        // tap toggles a row and leaves the dialog open.
        builder.setAdapter(adapter, null)
                .setPositiveButton(R.string.str_ok, (dlg, which) -> {
                    // Selection is saved only on OK; Cancel discards every toggle made in the
                    // dialog.
                    onDictionarySelected(adapter, dlg, which);
                })
                .setNegativeButton(R.string.str_cancel, null);
        // The dialog's ListView exists only after show(), which is why the listener is attached
        // afterwards.
        ListView listView = builder.show().getListView();

        // 선택은 최소 1개, 최대 MAX_EXTRA_DICTIONARIES 개까지 허용한다.
        listView.setOnItemClickListener((adapterView, view, pos, id) -> {
            Logger.debug(TAG, "showExtraDictionariesDialog() " + String.valueOf(view));
            if (adapter.isSelected(pos)) {
                // Example: with one row selected, tapping it is ignored, so at least one
                // dictionary stays chosen.
                if (adapter.getSelectedCount() <= 1) {
                    return;
                }
                adapter.setSelected(pos, false);
            } else {
                // Example: with three rows already selected, tapping a fourth is ignored.
                if (adapter.getSelectedCount() >= MAX_EXTRA_DICTIONARIES) {
                    return;
                }
                adapter.setSelected(pos, true);
            }
            // Redraws rows so the changed selection marks appear.
            adapter.notifyDataSetChanged();
        });
    }

    private void onDictionarySelected(ExtraDictionaryAdapter adapter, DialogInterface dlg, int which) {
        // Stores the adapter's current selection, always between one and MAX_EXTRA_DICTIONARIES
        // items.
        prefs.setExtraDictionaries(adapter.getSelectedDictionaries());
    }


    private void showSnackbar(String msg) {
        SpannableStringBuilder message = new SpannableStringBuilder().append(msg);
        // Colours the whole message white, from index 0 to its length.
        message.setSpan(new ForegroundColorSpan(Color.WHITE),
                0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Attaches to the activity's content view so the bar shows at the bottom of the settings
        // screen.
        Snackbar.make(getActivity().findViewById(android.R.id.content),
                message, Snackbar.LENGTH_SHORT)
                .show();
    }

    private void refreshListSummary(int prefId) {
        ListPreference pref = findPreference(getString(prefId));
        // Shows the label of the saved value; getEntry is null when the value matches no entry,
        // leaving the summary empty.
        pref.setSummary(pref.getEntry());
    }

    private void setChangeListener(int prefId, Preference.OnPreferenceChangeListener listener) {
        // The key comes from a string resource; the entry must exist in the inflated XML.
        findPreference(getString(prefId)).setOnPreferenceChangeListener(listener);
    }

    private void setClickListener(int prefId, Preference.OnPreferenceClickListener listener) {
        findPreference(getString(prefId)).setOnPreferenceClickListener(listener);
    }

    private void updateListSummary(ListPreference pref, String itemValue) {
        // itemValue must be one of the preference's entry values. Example: values ["a","b"] and
        // entries ["A","B"], so "b" gives index 1 and summary "B".
        pref.setSummary(pref.getEntries()[pref.findIndexOfValue(itemValue)]);
    }
}
