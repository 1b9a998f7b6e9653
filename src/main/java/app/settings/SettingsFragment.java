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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.model.USER;
import com.selrilix.english.translator.ui.GuideActivity;
import com.selrilix.english.translator.ui.InAppPurchaseActivity;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.Theme;

import app.FragmentUtils;
import app.Logger;
import app.dictionary.ExtraDictionaryAdapter;
import app.ads.PremiumManager;
import app.ads.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends e.z.m_2 {

    private static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Request code for the overlay permission screen. F0 matches it to finish turning on clipboard
     * translation.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 1001;

    /**
     * Upper bound on chosen extra dictionaries. The item click handler also keeps at least one
     * selected.
     */
    private static final int MAX_EXTRA_DICTIONARIES = 3;
    private SettingsManager prefs;

    private USER user;

    @Override
    public void P2(Bundle savedInstanceState, String rootKey) {
        G2(R.xml.preferences);
    }

    @Override
    public void E0(Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        prefs = SettingsManager.getInstance(B());

        J2().setPadding(0, 0, 0, 0);

        // 타이틀 설정, 아이콘을 누르면 뒤로 가기
        TextView title = u().findViewById(R.id.title);
        title.setText(R.string.action_settings);
        u().findViewById(R.id.icon).setOnClickListener((view) -> {
            u().onBackPressed();
        });

        Y2(1);

        initAccountPreferences();
        initShareAndFeedbackPreferences();
        initTranslationPreferences();
        initSpeechPreferences();
        initAboutPreferences();

        // After a theme change, the restarted screen carries the scroll extras, so the list
        // reopens where it was.
        restoreScrollPosition2(u().getIntent());
    }

    private void initTranslationPreferences() {

        // Change listeners run before the new value is stored, so summaries are built from the
        // incoming value, not the saved one.
        setChangeListener(R.string.pref_start_screen, (preference, value) -> {
            prefs.setStartScreen((String) value, false);
            updateListSummary((ListPreference) preference, (String) value);
            return true;
        });

        refreshListSummary(R.string.pref_start_screen);

        // 클립보드부분
        setChangeListener(R.string.pref_clipboard_translation, (preference, value) -> {
            final boolean newValue = (Boolean) value;
            // Overlay permission exists only from Android 6. Older versions, or an already granted
            // permission, save the setting straight away.
            if (newValue && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(B())) {
                    FragmentUtils.showOverlayPermissionDialog(u(), (dlg, b) -> {
                        if (b == DialogInterface.BUTTON_POSITIVE) {
                            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + B().getPackageName())), REQUEST_OVERLAY_PERMISSION);
                        }
                    });
                    // Returning false leaves the box unchecked. F0 ticks it later, and only if the
                    // permission was granted.
                    return false;
                }
            }
            prefs.setClipboardTranslation(newValue, false);
            return true;
        });

        // 안드로이드 10 이상부분
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later get no boundary listener or summary here.
            d(b0(R.string.pref_clipboard_boundary)).n1(false);
        } else {
            setChangeListener(R.string.pref_clipboard_boundary, (preference, value) -> {
                prefs.setClipboardBoundary((String) value, false);
                updateListSummary((ListPreference) preference, (String) value);
                return true;
            });
            refreshListSummary(R.string.pref_clipboard_boundary);
        }

        // 잠금화면부분
        setChangeListener(R.string.pref_lock_display, (preference, value) -> {
            prefs.setLockDisplay((String) value, false);
            updateListSummary((ListPreference) preference, (String) value);
            return true;
        });
        refreshListSummary(R.string.pref_lock_display);

        // 단어를 넘깁니다부분
        setChangeListener(R.string.pref_auto_next_word, (preference, value) -> {
            prefs.setAutoNextWord((Boolean) value, false);
            return true;
        });

        // 배경공간부분
        setChangeListener(R.string.pref_theme, (preference, value) -> {
            Logger.debug(TAG, "initializeDisplay() " + value);
            // Theme list values must be numeric strings. Anything else throws
            // NumberFormatException here.
            int themeId = Integer.parseInt(String.valueOf(value));
            Theme theme = prefs.getThemeLiveData().f();
            // Picking the current theme again does nothing, so no restart happens.
            if (theme.ordinal() != themeId) {
                prefs.setTheme(themeId, false);

                // 설정 Activity 종료
                u().finish();

                // 스크롤 위치를 넘겨 MainActivity 를 다시 시작한다.
                Intent intent = new Intent(B(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("theme_changed", true);
                // Position and pixel offset of the first visible row. restoreScrollPosition2 reads
                // them back under the same keys.
                intent.putExtra("first_visible", ((LinearLayoutManager) J2().getLayoutManager()).y2());
                intent.putExtra("scroll_offset", J2().getChildAt(0).getTop());
                A2(intent);
            }
            return true;
        });

        refreshListSummary(R.string.pref_theme);

        // 섞기부분
        setChangeListener(R.string.pref_shuffle, (preference, newValue) -> {
            prefs.setShuffle(Integer.parseInt(String.valueOf(newValue)), false);
            updateListSummary((ListPreference) preference, (String) newValue);
            return true;
        });
        refreshListSummary(R.string.pref_shuffle);

        // 뜻을 표시하다부분
        setChangeListener(R.string.pref_meaning_visible, (preference, value) -> {
            prefs.setMeaningVisible((Boolean) value, false);
            return true;
        });

        // 뜻언어부분
        setChangeListener(R.string.pref_meaning_language, (preference, value) -> {
            prefs.setMeaningLanguage((String) value, false);
            updateListSummary((ListPreference) preference, (String) value);
            return true;
        });
        refreshListSummary(R.string.pref_meaning_language);

        // 부가사전사용
        setClickListener(R.string.dummy_pref_extra_dictionary, (preference) -> {
            showExtraDictionariesDialog();
            // Returning false, because this dummy entry only opens the dialog.
            return false;
        });

        // 부가이미지부분
        d(b0(R.string.pref_extra_images)).O0(!prefs.hasExtraImages());
        setClickListener(R.string.pref_extra_images, (preference) -> {
            prefs.openExtraImages(B());
            return true;
        });
    }

    private void initSpeechPreferences() {

        // 자동발음부분
        setChangeListener(R.string.pref_auto_tts, (preference, newValue) -> {
            prefs.setAutoTts((Boolean) newValue, false);
            return true;
        });

        // 자동 뜻-발음부분
        setChangeListener(R.string.pref_auto_tts_meaning, (preference, newValue) -> {
            prefs.setAutoTtsMeaning((Boolean) newValue, false);
            return true;
        });

        // 발음엔진부분
        setChangeListener(R.string.pref_tts_type, (preference, newValue) -> {
            // Integer.valueOf and Float.valueOf throw on malformed strings, so engine and rate
            // list values must be plain numbers.
            prefs.setTtsType(Integer.valueOf((String) newValue), false);
            updateListSummary((ListPreference) preference, (String) newValue);
            return true;
        });
        refreshListSummary(R.string.pref_tts_type);

        // 발음속도
        setChangeListener(R.string.pref_tts_rate, (preference, newValue) -> {
            prefs.setTtsRate(Float.valueOf((String) newValue), false);
            updateListSummary((ListPreference) preference, (String) newValue);
            return true;
        });
        refreshListSummary(R.string.pref_tts_rate);

        // 음정조합
        setChangeListener(R.string.pref_tts_pitch, new TtsPitchListener(this));
        refreshListSummary(R.string.pref_tts_pitch);
    }

    private void initShareAndFeedbackPreferences() {

        // 문자보내기
        setClickListener(R.string.pref_share, (preference) -> {
            prefs.shareApp(B());
            return true;
        });

        // 조언보내기
        setClickListener(R.string.pref_contact, new ContactClickListener(this));

        setClickListener(R.string.pref_review, (preference) -> {
            prefs.openReview(B());
            return true;
        });

        // 즐겨찾기선택삭제
        setClickListener(R.string.pref_delete_favorite, (pref) -> {
            prefs.deleteFavorites();
            // Only deleting favourites confirms with a snackbar. Deleting history shows nothing.
            showSnackbar(b0(R.string.abc_action_mode_done));
            return true;
        });

        // 기록선택삭제
        setClickListener(R.string.pref_delete_history, (pref) -> {
            prefs.deleteHistory();
            return true;
        });
    }

    private void initAboutPreferences() {

        // 가이드부분
        setClickListener(R.string.pref_guide, (preference) -> {
            A2(new Intent(B(), GuideActivity.class));
            return true;
        });

        // 발음 안내부분
        setClickListener(R.string.pref_tts_guide, new TtsGuideClickListener(this));

        // 응용프로그람의 현재판본 번호 얻기
        d(b0(R.string.pref_version)).i1("3.2.0");
    }

    private void initAccountPreferences() {
        // Keeps user current for the purchase click and refreshes the purchase entry on every
        // update.
        prefs.getUserLiveData().j(this, this::updateUserState);

        setClickListener(R.string.pref_purchase, (preference) -> {
            // A premium device gets a message instead of the store. A PREMIUM user on a
            // non-premium device gets no response at all.
            if (PremiumManager.getInstance().isPremium()) {
                FragmentUtils.showMessage(i0(), R.string.error_msg_full_device, 0);
            } else {
                if (user != USER.PREMIUM) {
                    A2(new Intent(B(), InAppPurchaseActivity.class));
                }
            }
            return true;
        });

        // 공부할 시간 알림하기
        setChangeListener(R.string.pref_noti_study, (preference, newValue) -> {
            if ((boolean) newValue) {
                // 알림을 보낼 수 있는지 판단한다.
                if (!e.k.c.w.p(B()).a()) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", B().getPackageName());
                    intent.putExtra("app_uid", B().getApplicationInfo().uid);

                    // The package is set under both the custom keys and the platform extra, so
                    // settings screens reading either form find the app.
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, B().getPackageName());

                    // Falls back to the general application settings when nothing handles the
                    // notification screen.
                    if (intent.resolveActivity(B().getPackageManager()) == null) {
                        intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                    }

                    A2(intent);
                    // Returning false keeps the switch off. The user must turn it on again after
                    // allowing notifications.
                    return false;
                }
            }
            prefs.setStudyNotification(B(), (boolean) newValue, false);
            return true;
        });
    }

    private void restoreScrollPosition2(Intent intent) {
        if (intent != null) {
            // Both keys are written together on a theme change, so the 0 defaults matter only if
            // that intent is altered.
            if (intent.hasExtra("first_visible")) {
                Logger.debug(TAG, "restoreScrollPosition() position=" + intent.getIntExtra("first_visible", 0));
                Logger.debug(TAG, "restoreScrollPosition() offset=" + intent.getIntExtra("scroll_offset", 0));
                ((LinearLayoutManager) J2().getLayoutManager()).h3(intent.getIntExtra("first_visible", 0), intent.getIntExtra("scroll_offset", 0));
            }
        }
    }


    private void updateUserState(USER user) {
        this.user = user;
        d(b0(R.string.pref_purchase)).O0(this.user != USER.PREMIUM);
        d(b0(R.string.pref_noti_study)).O0(true);
    }

    @Override
    public void F0(int requestCode, int resultCode, Intent data) {
        // The permission is checked again because the user may leave the system screen without
        // granting it. The result code is ignored.
        if (requestCode == REQUEST_OVERLAY_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(B())) {
                Logger.debug(TAG, "onActivityResult() ");
                prefs.setClipboardTranslation(true, true);
                ((CheckBoxPreference) d(b0(R.string.pref_clipboard_translation))).z1(true);
            }
        }
    }

    /**
     * The dialog has only an OK button with no action. True marks the click as handled.
     */
    public boolean onTtsGuideClick(Preference preference) {
        new e.c.b.d_2.a(u())
                .J(R.string.pref_tts_guide_title)
                .m(R.string.str_tts_guide_content)
                .B(android.R.string.ok, null)
                .O();
        return true;
    }

    public boolean onSendFeedback(Preference preference) {
        prefs.sendFeedback(B());
        return true;
    }

    /**
     * 이것은 음정변화부분이다.
     *
     * @param preference
     * @param value
     */
    public boolean onTtsPitchChanged(Preference preference, Object value) {
        // Pitch list values must parse as floats, or this throws NumberFormatException.
        prefs.setTtsPitch(Float.valueOf((String) value), false);
        updateListSummary((ListPreference) preference, (String) value);
        return true;
    }

    private void showExtraDictionariesDialog() {
        String[] entries = U().getStringArray(R.array.pref_dic_entries);
        String[] values = U().getStringArray(R.array.pref_dic_values);

        List<ExtraDictionaryAdapter.Item> items = new ArrayList<>();
        // values is read at the positions of entries, so it needs at least as many items or this
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < entries.length; i++) {
            items.add(new ExtraDictionaryAdapter.Item(entries[i], values[i]));
        }

        e.c.b.d_2.a builder = new e.c.b.d_2.a(u());
        ExtraDictionaryAdapter adapter = new ExtraDictionaryAdapter(B());
        adapter.addAll(items);
        adapter.setSelectedDictionaries(prefs.getExtraDictionaries(B()));
        builder.c(adapter, null)
                .B(R.string.str_ok, (dlg, b) -> {
                    onDictionarySelected(adapter, dlg, b);
                })
                .r(R.string.str_cancel, null);
        ListView listView = builder.O().j();

        // 선택은 최소 1개, 최대 MAX_EXTRA_DICTIONARIES 개까지 허용한다.
        listView.setOnItemClickListener((AdapterView.OnItemClickListener) (adapterView, view, pos, l) -> {
            Logger.debug(TAG, "showExtraDictionariesDialog() " + String.valueOf(view));
            if (adapter.isSelected(pos)) {
                if (adapter.getSelectedCount() <= 1) {
                    return;
                }
                adapter.setSelected(pos, false);
            } else {
                if (adapter.getSelectedCount() >= MAX_EXTRA_DICTIONARIES) {
                    return;
                }
                adapter.setSelected(pos, true);
            }
            adapter.notifyDataSetChanged();
        });
    }

    private void onDictionarySelected(ExtraDictionaryAdapter adapter, DialogInterface dlg, int b) {
        // Only OK saves. Cancel drops the toggles, and the next dialog rebuilds its selection from
        // prefs.
        prefs.setExtraDictionaries(adapter.getSelectedDictionaries());
    }


    private void showSnackbar(String msg) {
        // The span covers the whole message, so all text is white. An empty msg gives a
        // zero-length span.
        CharSequence message = new SpannableStringBuilder().append(msg);
        ((SpannableStringBuilder) message).setSpan(new ForegroundColorSpan(Color.WHITE),
                0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Snackbar.make(u().findViewById(android.R.id.content),
                message, Snackbar.LENGTH_SHORT)
                .f0();
    }

    private void refreshListSummary(int prefId) {
        ListPreference pref = (ListPreference) d(b0(prefId));
        pref.i1(pref.R1());
    }

    private void setChangeListener(int prefId, Preference.OnPreferenceChangeListener listener) {
        d(b0(prefId)).setOnPreferenceChangeListener(listener);
    }

    private void setClickListener(int prefId, Preference.OnPreferenceClickListener listener) {
        d(b0(prefId)).setOnPreferenceClickListener(listener);
    }

    private void updateListSummary(ListPreference pref, String itemValue) {
        // The preference still holds the old value here, so the summary is looked up from
        // itemValue.
        pref.i1(pref.Q1()[pref.P1(itemValue)]);
    }
}
