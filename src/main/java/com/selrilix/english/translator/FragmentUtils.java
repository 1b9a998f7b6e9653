package com.selrilix.english.translator;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Small view, dialog, intent and fragment helpers shared by the screens and services.
 */
public class FragmentUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * duration is a Snackbar length: -1 short, 0 long.
     */
    public static void showMessage(View view, int resId, int duration) {
        Snackbar.make(view, resId, duration).show();
    }

    public static void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }

    public static void showSnackbar(boolean show, View view, String message, int duration) {
        if (show) {
            showSnackbar(view, message, duration);
        }
    }

    public static void showToast(View view, int resId, int duration) {
        Toast.makeText(view.getContext(), resId, duration).show();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void share(Activity activity, String subject, String text) {
        shareText(activity, subject, text, activity.getString(R.string.str_share_chooser));
    }

    public static void shareText(Context context, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }

    /**
     * Asks for the overlay permission that clipboard translation needs. The listener gets the
     * button pressed; the dialog cannot be dismissed without one.
     */
    public static void showOverlayPermissionDialog(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.msg_overlay_permission)
                .setPositiveButton(R.string.str_ok, listener)
                .setNegativeButton(R.string.str_cancel, listener)
                .setCancelable(false)
                .show();
    }

    public static void showConfirmDialog(Activity activity, DialogInterface.OnClickListener listener) {
        showOverlayPermissionDialog(activity, listener);
    }

    /**
     * The file path of a picked image, or null when the provider does not give one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(column);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * The theme's color for attr, or transparent when the attribute is not a color.
     */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : Color.TRANSPARENT;
    }

    /**
     * The resource id the theme gives attr, e.g. a toolbar drawable per theme.
     */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    public static int resolveAttrResId(Context context, int attr) {
        return getResourceIdFromAttr(context, attr);
    }

    /**
     * Text worth looking up: an English word or phrase (letters, spaces, '.', apostrophes and
     * hyphens, starting with a letter).
     */
    public static boolean isValidText(String text) {
        return text.trim().matches("[A-Za-z][A-Za-z .'-]*");
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Pops the newest back-stack entry at once, first that of a shown screen that added its own
     * (a web page or word popup inside it); false when there was none.
     */
    public static boolean popLastFragment(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isVisible() && fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                return fragment.getChildFragmentManager().popBackStackImmediate();
            }
        }
        return fragmentManager.popBackStackImmediate();
    }

    public static boolean handleBackPressed(FragmentManager fragmentManager) {
        return popLastFragment(fragmentManager);
    }

    /**
     * The dictionaries' database password: the package name, which the app can always reproduce.
     */
    public static String getDatabasePassword(Context context) {
        return context.getPackageName();
    }
}
