// Stand-in for the com.awesome.admanager ad library (not served): a banner is a plain placeholder
// view ("Ad" on a grey background) that takes the place of what the container it is given held.
package com.awesome.admanager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdManager {
    private final ViewGroup container;
    private final TextView banner;

    public AdManager(Context context, ViewGroup container) {
        this.container = container;
        banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setMinHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
        container.removeAllViews();
        container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        container.removeView(banner);
    }
}
