package app.english.translator.core.viewmodel;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import com.awesome.admanager.AdManager;

/**
 * MainActivity's model: the banner at the bottom of the exit popup.
 */
public class MainViewModel extends ViewModel {

    public AdManager createBottomAd(Activity activity, ViewGroup container) {
        return new AdManager(activity, container);
    }
}
