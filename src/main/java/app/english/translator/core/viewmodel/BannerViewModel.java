package app.english.translator.core.viewmodel;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import com.awesome.admanager.AdManager;

/**
 * Loads a banner into the container it is given; the returned AdManager is paused, resumed and
 * destroyed with the activity. The activities call it only for BEGINNER and NORMAL users.
 */
public class BannerViewModel extends ViewModel {

    /**
     * forceRefresh is set after the user tier changed; the caller clears the container first.
     */
    public AdManager loadBannerAd(Activity activity, ViewGroup container, boolean forceRefresh) {
        return new AdManager(activity, container);
    }

    public AdManager loadSettingsBannerAd(Activity activity, ViewGroup container) {
        return loadBannerAd(activity, container, false);
    }
}
