/*
 * Shows one dot view per page in a LinearLayout and marks the dot for the ViewPager's current page
 * as selected. Callers set the count and sizes through setters and then call refresh. Refresh
 * rebuilds the dots, registers this object as the pager's page-change listener, and selects
 * selectedIndex. The setters alone change nothing on screen. Page positions are reduced modulo
 * count, so a pager with more positions than dots wraps around.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A representation of {@link ViewPager} selected position with dots indicators
 *
 */
public class DotPageIndicator implements ViewPager.OnPageChangeListener {

    private Context context;

    private LinearLayout container;

    private ViewPager viewPager;

    // fields
    private int dotResId;
    private int count;

    private int selectedIndex = 0;

    private int sizeDp = 12;
    private int sizeResId;

    private int marginDp = 12;
    private int marginResId;

    /**
     * With no container or a count of zero or less, nothing is rebuilt and the listener is not
     * registered. Removing the listener before adding it keeps repeated refresh calls from
     * registering it twice.
     */
    private void rebuildDots() {
        if (container == null || count <= 0) {
            return;
        }

        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        Resources resources = context.getResources();

        container.removeAllViews();

        for (int i = 0; i < count; i++) {
            View dot = new View(context);

            // The size comes from the dimension resource if one is set, otherwise from sizeDp
            // times the screen density. For example, 12dp at density 2.0 gives 24px.
            int size = sizeResId != 0 ? resources.getDimensionPixelSize(sizeResId) : (int) (resources.getDisplayMetrics().density * sizeDp);
            int margin = marginResId != 0 ? resources.getDimensionPixelSize(marginResId) : 0;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Only dots after the first get a left margin, so the spacing falls between dots. The
            // margin is 0 unless a margin resource is set.
            params.setMargins((i > 0) ? margin : 0, 0, 0, 0);

            dot.setLayoutParams(params);
            dot.setBackgroundResource(dotResId);

            dot.setSelected(i == 0);

            container.addView(dot);
        }
    }

    private void selectDot(int pos) {
        if (container == null) {
            return;
        }

        // A position outside the range of dots leaves every dot unselected.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == pos);
        }
    }

    /**
     * This clears every listener on the pager, not only this indicator.
     */
    public void releasePager() {
        viewPager.clearOnPageChangeListeners();
    }

    // region implements above ViewPager's OnPageChangeListener
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // For example, with count 3, position 4 selects dot 1.
        selectDot(position % count);
    }
    // endregion

    public DotPageIndicator(@NonNull Context context, @NonNull LinearLayout container, @NonNull ViewPager viewPager, @DrawableRes int dotResId) {
        this.context = context;
        this.container = container;
        this.dotResId = dotResId;
        this.viewPager = viewPager;
    }

    public void setDotResId(@DrawableRes int dotResId) {
        this.dotResId = dotResId;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSizeResId(@DimenRes int sizeResId) {
        this.sizeResId = sizeResId;
    }

    public void setMarginResId(@DimenRes int marginResId) {
        this.marginResId = marginResId;
    }

    /**
     * The dots must be rebuilt before selection, because rebuilding selects the first dot.
     */
    public void refresh() {
        rebuildDots();
        selectDot(selectedIndex);
    }
}
