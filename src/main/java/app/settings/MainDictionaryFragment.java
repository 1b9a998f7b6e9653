/*
 * Hosts the dictionary screen inside MainActivity. It sets up the toolbar, reveals the container
 * of the DictionaryFragment that its layout places in R.id.fragment, and records in
 * SettingsManager both this class and the time of each pause. The back and menu actions return
 * MainActivity to its main fragment, and starting the screen turns the lock screen off.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.SettingsActivity;
import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

import androidx.annotation.Nullable;

import com.selrilix.english.translator.FragmentUtils;
import app.ads.SettingsManager;
import app.ui.binding.DictionaryMainBinding;

public class MainDictionaryFragment extends BindingFragment<DictionaryMainBinding> {

    private static final String TAG = MainDictionaryFragment.class.getSimpleName();

    public void onBackClicked(View sender) {
        ((MainActivity) getActivity()).showMainFragment();
    }

    private void onSettingsClicked(View sender) {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    private void onMenuClicked(View sender) {
        ((MainActivity) getActivity()).showMainFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.toolBarLayout.chapter.setVisibility(View.GONE);
        binding.toolBarLayout.titleText.setText(R.string.dictionary_title);
        binding.toolBarLayout.actionIcon.setImageResource(FragmentUtils.getResourceIdFromAttr(getContext(), R.attr.appDrawableToolbarDictionary));

        binding.toolBarLayout.buttonSettings.setOnClickListener(
                (sender) -> {
                    onSettingsClicked(sender);
                }
        );

        binding.toolBarLayout.buttonLayout.setOnClickListener(
                new NavActionClickListener(this)
        );

        // The layout must already hold a DictionaryFragment in R.id.fragment by now; if
        // findFragmentById finds none, the next line fails on null.
        DictionaryFragment dictionaryFragment = (DictionaryFragment) getChildFragmentManager().findFragmentById(R.id.fragment);
        dictionaryFragment.binding.container.setVisibility(View.VISIBLE);

        // getClass() records the runtime class, so a subclass would be stored instead of
        // MainDictionaryFragment.
        SettingsManager.getInstance(getContext()).setSlideActivityClass(getClass());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_dictionary, container);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stored as wall-clock milliseconds since the epoch.
        SettingsManager.getInstance(getContext()).setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).setLockScreenOn(false);
    }
}
