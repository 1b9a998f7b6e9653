package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.SettingsActivity;
import com.selrilix.english.translator.ui.Theme;

import app.FragmentUtils;
import app.ads.SettingsManager;

import e.b.j0;
import e.c.b.e_2;
import e.n.l_2;

/**
 * binding stays null until setContentViewBinding is called.
 */
public abstract class ThemedActivity<B extends ViewDataBinding> extends e_2 {
    private static final String TAG = ThemedActivity.class.getSimpleName();

    public B binding;

    @Override
    public void onBackPressed() {
        if (!FragmentUtils.handleBackPressed(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@j0 Bundle savedInstanceState) {
        Theme theme = SettingsManager.getInstance(this).getThemeLiveData().f();
        // The theme must be set before super.onCreate so that the first views inflated use it.
        // SettingsActivity gets its own variant.
        setTheme(this instanceof SettingsActivity ? theme.getSettingsThemeRes() : theme.getThemeRes());

        // When AppTheme is translucent, the window background is cleared so that what lies beneath
        // shows through.
        boolean isTransparentTheme = getTheme()
                .obtainStyledAttributes(R.style.AppTheme, new int[]{android.R.attr.windowIsTranslucent})
                .getBoolean(0, false);
        if (isTransparentTheme) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Opening any themed activity resets the last pause time to 0.
        SettingsManager.getInstance(this).setLastPauseTime(0L);

        super.onCreate(savedInstanceState);
    }

    public final void setContentViewBinding(int layoutResID) {
        binding = l_2.l(this, layoutResID);
    }
}
