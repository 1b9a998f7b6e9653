/*
 * Maps each theme to a main style resource and a preference style resource, chosen by ordinal
 * through fromIndex. RANDOM holds -1 for both styles and stands for picking one of the ten themes
 * declared before it.
 */
package com.selrilix.english.translator.ui;

import com.selrilix.english.translator.R;

import java.util.Random;

public enum Theme {

    WHITE(R.style.AppTheme_White,
            R.style.AppTheme_White_Preference),
    RED(R.style.AppTheme_Red,
            R.style.AppTheme_Red_Preference),
    PINK(R.style.AppTheme_Pink,
            R.style.AppTheme_Pink_Preference),
    ORANGE(R.style.AppTheme_Orange,
            R.style.AppTheme_Orange_Preference),
    GREEN(R.style.AppTheme_Green,
            R.style.AppTheme_Green_Preference),
    BLUE(R.style.AppTheme_Blue,
            R.style.AppTheme_Blue_Preference),
    CYAN(R.style.AppTheme_Cyan,
            R.style.AppTheme_Cyan_Preference),
    PURPLE(R.style.AppTheme_Purple,
            R.style.AppTheme_Purple_Preference),
    GRAY(R.style.AppTheme_Gray,
            R.style.AppTheme_Gray_Preference),
    LIGHT_GRAY(R.style.AppTheme_LightGray,
            R.style.AppTheme_LightGray_Preference),
    RANDOM(-1, -1),
    ;

    // Enum ThemeData
    private int mStyleResId;
    private int mPreferenceStyle;

    Theme(int styleResId, int preferenceStyle) {
        mStyleResId = styleResId;
        mPreferenceStyle = preferenceStyle;
    }

    public static Theme fromIndex(int index) {
        // RANDOM이면 그 앞의 테마 중 하나를 무작위로 선택
        if (index == 10) {
            // 10 is RANDOM's ordinal, and nextInt(10) gives 0 to 9, the ten real themes, so RANDOM
            // itself is never returned; for example, a draw of 3 gives ORANGE.
            index = new Random().nextInt(index);
        }
        // Any other index goes straight into values(), so one outside 0 to 10 throws
        // ArrayIndexOutOfBoundsException.
        return Theme.values()[index];
    }

    public int getPreferenceStyle() {
        return mPreferenceStyle;
    }

    public int getStyleResId() {
        return mStyleResId;
    }
}
