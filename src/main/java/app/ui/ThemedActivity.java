/*
 * Base activity for data-bound screens. In onCreate it applies the saved theme before the
 * superclass runs, clears the window background if the app theme is translucent, and resets the
 * last pause time. Back presses go to the fragments first. Subclasses inflate their layout with
 * setContentViewBinding, which stores the binding in the public field.
 */
package app.ui;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.SettingsActivity;
import com.selrilix.english.translator.ui.Theme;

import com.selrilix.english.translator.FragmentUtils;
import app.ads.SettingsManager;

public abstract class ThemedActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private static final String TAG = ThemedActivity.class.getSimpleName();

    public B binding;

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when no fragment consumed the press.
        if (!FragmentUtils.handleBackPressed(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Theme theme = SettingsManager.getInstance(this).getThemeLiveData().getValue();
        // The theme must be set before super.onCreate so that the views created afterwards use it.
        // SettingsActivity gets the preference style instead of the normal style.
        setTheme(this instanceof SettingsActivity ? theme.getPreferenceStyle() : theme.getStyleResId());

        // windowIsTranslucent is read from R.style.AppTheme, not from the theme applied just
        // above.
        TypedArray attributes = getTheme()
                .obtainStyledAttributes(R.style.AppTheme, new int[]{android.R.attr.windowIsTranslucent});
        boolean isTransparentTheme = attributes.getBoolean(0, false);
        attributes.recycle();
        if (isTransparentTheme) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        SettingsManager.getInstance(this).setLastPauseTime(0L);

        super.onCreate(savedInstanceState);
    }

    /**
     * Must be called after onCreate has run so that the binding field is set before use.
     */
    public final void setContentViewBinding(int layoutResID) {
        binding = DataBindingUtil.setContentView(this, layoutResID);
    }
}
