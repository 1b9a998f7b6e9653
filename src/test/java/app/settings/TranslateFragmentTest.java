package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads.SettingsManager;
import app.ads.WebTranslator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TranslateFragmentTest.RecordingWebView.class)
public class TranslateFragmentTest {

    /** Remembers the WebView that a JavaScript bridge was last registered on (WebTranslator keeps none). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static WebView last;
        @RealObject WebView real;

        @Implementation
        @Override
        protected void addJavascriptInterface(Object object, String name) {
            last = real;
            super.addJavascriptInterface(object, name);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void translate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SettingsManager settings = SettingsManager.getInstance(app);
        settings.setGuideComplete(true);
        settings.setMeaningLanguage("ko", true);
        Intent intent = new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_EXTRA, 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        TranslateFragment f = (TranslateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        System.out.println("SPIN " + f.binding.leftSpinner.getSelectedItem() + " -> " + f.binding.rightSpinner.getSelectedItem() + " hist=" + f.binding.historyLayout.getVisibility() + " translateBtn=" + f.binding.translate.getVisibility());
        f.binding.topEditText.setText("hello");
        idle();
        System.out.println("TYPED pressed=" + f.binding.translate.isPressed() + " vis=" + f.binding.translate.getVisibility() + " hist=" + f.binding.historyLayout.getVisibility() + " web=" + RecordingWebView.last);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        WebView web = RecordingWebView.last;
        System.out.println("LOADED " + shadowOf(web).getLastLoadedUrl() + " progress=" + f.binding.progress.getVisibility());
        WebTranslator.TranslationJsBridge bridge = (WebTranslator.TranslationJsBridge) shadowOf(web).getJavascriptInterface("JsInterface");
        bridge.getFromLanguage("English");
        bridge.getToLanguage("Korean");
        bridge.getTranslations("안녕하세요,여보세요");
        bridge.getTranslation("안녕하세요");
        idle();
        System.out.println("RESULT " + f.binding.bottomText.getText() + " progress=" + f.binding.progress.getVisibility() + " hist=" + android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("translation_history", ""));

        // copy
        f.binding.bottomCopy.performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("COPY " + cm.getPrimaryClip().getItemAt(0).getText());
        // share
        f.binding.bottomShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("SHARE " + share.getAction() + " " + inner.getStringExtra(Intent.EXTRA_SUBJECT) + " [" + inner.getStringExtra(Intent.EXTRA_TEXT) + "]");
        // speak
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        f.binding.speech.performClick();
        System.out.println("SPEAK1 " + tts.getLastSpokenText() + " " + tts.getCurrentLanguage());
        f.binding.bottomSpeech.performClick();
        System.out.println("SPEAK2 " + tts.getLastSpokenText() + " " + tts.getCurrentLanguage());
        // full screen
        f.binding.bottomFull.performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("FULL sel=" + f.binding.bottomFull.isSelected() + " small=" + f.binding.smallScreen.getVisibility());
        f.binding.smallScreen.performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("COLLAPSE sel=" + f.binding.bottomFull.isSelected() + " small=" + f.binding.smallScreen.getVisibility());
        // swap
        f.binding.switchButton.performClick();
        idle();
        System.out.println("SWAP " + f.binding.leftSpinner.getSelectedItem() + " -> " + f.binding.rightSpinner.getSelectedItem() + " top=" + f.binding.topEditText.getText() + " bottom=" + f.binding.bottomText.getText());
        // clear -> history
        f.binding.clear.performClick();
        idle();
        RecyclerView rv = f.binding.histories;
        System.out.println("HIST vis=" + f.binding.historyLayout.getVisibility() + " rows=" + rv.getChildCount() + " card=" + f.binding.bottomCard.getVisibility());
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println("ROW " + ((TextView) rv.getChildAt(i).findViewById(R.id.history_source)).getText() + " | " + ((TextView) rv.getChildAt(i).findViewById(R.id.history_target)).getText());
        if (rv.getChildCount() > 0) rv.getChildAt(0).performClick();
        idle();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("RESTORE " + f.binding.leftSpinner.getSelectedItem() + " -> " + f.binding.rightSpinner.getSelectedItem() + " top=" + f.binding.topEditText.getText() + " bottom=" + f.binding.bottomText.getText() + " hist=" + f.binding.historyLayout.getVisibility());
        // paste
        cm.setPrimaryClip(ClipData.newPlainText("x", "world"));
        f.binding.paste.performClick();
        idle();
        System.out.println("PASTE " + f.binding.topEditText.getText());
        // voice
        f.binding.voice.performClick();
        ShadowActivity sa = shadowOf(activity);
        Intent voice = sa.getNextStartedActivityForResult().intent;
        System.out.println("VOICE " + voice.getAction());
        f.binding.topEditText.setSelection(0);
        sa.receiveResult(voice, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("big ", "x"))));
        idle();
        System.out.println("VOICED " + f.binding.topEditText.getText());
        // camera
        f.binding.camera.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + dialog.getListView().getAdapter().getCount() + " " + dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog.getListView()).performItemClick(0);
        idle();
        System.out.println("PERM " + sa.getLastRequestedPermission());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        try {
            f.onRequestPermissionsResult(TranslateFragment.PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.CAMERA}, new int[]{0});
            System.out.println("CAM " + sa.getNextStartedActivityForResult());
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            f.onActivityResult(TranslateFragment.CAMERA_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
            idle();
            System.out.println("OCR done");
        } catch (Throwable t) { t.printStackTrace(System.out); }
        // url
        f.binding.topEditText.setText("https://example.com/a");
        f.binding.topEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        TranslationWebFragment web2 = null;
        for (androidx.fragment.app.Fragment x : f.getChildFragmentManager().getFragments()) if (x instanceof TranslationWebFragment) web2 = (TranslationWebFragment) x;
        System.out.println("WEBFRAG " + web2);
        if (web2 != null) {
            System.out.println("WEBURL " + shadowOf(web2.binding.webView).getLastLoadedUrl() + " vis=" + web2.binding.webView.getVisibility() + " title=" + web2.binding.toolbarBinding.title.getText());
            TranslationWebFragment.HtmlBridge hb = (TranslationWebFragment.HtmlBridge) shadowOf(web2.binding.webView).getJavascriptInterface("JsInterface");
            hb.getHtml("<html><body><table><tr><td><font><b>Error</b></font></td></tr></table><h2>The page <i>x</i> could not be loaded</h2></body></html>");
            idle();
            System.out.println("WEBERR vis=" + web2.binding.webView.getVisibility() + " root=" + web2.binding.rootLayout.getVisibility() + " msg=" + web2.binding.titleText.getText() + " titleVis=" + web2.binding.titleText.getVisibility());
            hb.getHtml("<html><body><p>fine</p></body></html>");
            idle();
            System.out.println("WEBOK vis=" + web2.binding.webView.getVisibility());
            web2.binding.toolbarBinding.icon.performClick();
            idle();
            System.out.println("WEBBACK " + f.getChildFragmentManager().getFragments());
        }
    }
}
