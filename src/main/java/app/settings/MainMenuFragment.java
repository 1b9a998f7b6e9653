package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;

import e.b.j0;

import app.ui.binding.FragmentMainMenuBinding;

/**
 * Menu overlay; every option first removes this fragment and calls j1, and some then show another
 * fragment on MainActivity.
 */
public class MainMenuFragment extends BindingFragment<FragmentMainMenuBinding> {

    private static final String TAG = MainMenuFragment.class.getSimpleName();

    private void onHomeOptionClicked(View sender) {
        // Home and dictionary options only close the menu, with the same two steps every handler
        // starts with.
        u().getSupportFragmentManager().r().B(this).t();
        u().getSupportFragmentManager().j1();
    }

    private void onDictionaryOptionClicked(View sender) {
        u().getSupportFragmentManager().r().B(this).t();
        u().getSupportFragmentManager().j1();
    }

    private void onDrawerOptionClicked(View sender) {
        u().getSupportFragmentManager().r().B(this).t();
        u().getSupportFragmentManager().j1();

        ((MainActivity) u()).observeUser(false);
        ((MainActivity) u()).showFragment(new VocabularyFragment());
    }

    private void onPracticeOptionClicked(View sender) {
        u().getSupportFragmentManager().r().B(this).t();
        u().getSupportFragmentManager().j1();

        ((MainActivity) u()).observeUser(false);
        ((MainActivity) u()).showFragment(new TranslateFragment());
    }

    private void onSettingsOptionClicked(View sender) {
        u().getSupportFragmentManager().r().B(this).t();
        u().getSupportFragmentManager().j1();

        ((MainActivity) u()).observeUser(true);
        ((MainActivity) u()).showFragment(new MainDictionaryFragment());
    }

    @Override
    public void E0(@j0 Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        binding.backButton.setOnClickListener(
                (sender) -> {
                    onHomeOptionClicked(sender);
                }
        );

        binding.dictionaryLayout.setOnClickListener(
                (sender) -> {
                    onDictionaryOptionClicked(sender);
                }
        );

        // translateLayout opens VocabularyFragment and bookLayout opens TranslateFragment, going
        // by the handlers they call.
        binding.translateLayout.setOnClickListener(
                (sender) -> {
                    onDrawerOptionClicked(sender);
                }
        );

        binding.bookLayout.setOnClickListener(
                (sender) -> {
                    onPracticeOptionClicked(sender);
                }
        );

        binding.menuLayout.setOnClickListener(
                (sender) -> {
                    onSettingsOptionClicked(sender);
                }
        );
    }

    @j0
    @Override
    public View O0(LayoutInflater inflater, @j0 ViewGroup container, @j0 Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_menu, container);
    }
}
