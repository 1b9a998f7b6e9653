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

import e.b.j0;

import app.FragmentUtils;
import app.ads.SettingsManager;
import app.ui.binding.DictionaryMainBinding;

/**
 * Host must be MainActivity; the casts throw ClassCastException otherwise.
 */
public class MainDictionaryFragment extends BindingFragment<DictionaryMainBinding> {

    private static final String TAG = MainDictionaryFragment.class.getSimpleName();

    public void onBackClicked(View sender) {
        ((MainActivity) u()).showMainFragment();
    }

    private void onSettingsClicked(View sender) {
        A2(new Intent(B(), SettingsActivity.class));
    }

    private void onMenuClicked(View sender) {
        ((MainActivity) u()).showMainFragment();
    }

    @Override
    public void E0(@j0 Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        binding.toolBarLayout.menuLayout.setVisibility(View.GONE);
        binding.toolBarLayout.settingsIcon.setText(R.string.dictionary_title);
        binding.toolBarLayout.favoriteIcon.setImageResource(FragmentUtils.n(B(), R.attr.appDrawableToolbarDictionary));

        // backButton starts SettingsActivity rather than navigating back.
        binding.toolBarLayout.backButton.setOnClickListener(
                (sender) -> {
                    onSettingsClicked(sender);
                }
        );

        binding.toolBarLayout.cardView.setOnClickListener(
                new NavActionClickListener(this)
        );

        // R.id.fragment must already hold a DictionaryFragment: a different type throws
        // ClassCastException, an empty slot throws NullPointerException.
        DictionaryFragment dictionaryFragment = (DictionaryFragment) A().p0(R.id.fragment);
        dictionaryFragment.binding.container.setVisibility(View.VISIBLE);

        // Records this class as the slide activity class.
        SettingsManager.getInstance(B()).setSlideActivityClass(getClass());
    }

    @j0
    @Override
    public View O0(LayoutInflater inflater, @j0 ViewGroup container, @j0 Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_dictionary, container);
    }

    @Override
    public void a1() {
        super.a1();
        // Stores the current wall-clock time in epoch milliseconds as the last pause time.
        SettingsManager.getInstance(B()).setLastPauseTime(System.currentTimeMillis());
    }

    @Override
    public void h1() {
        super.h1();
        ((MainActivity) u()).setLockScreenOn(false);
    }
}
