/*
 * Menu overlay whose close button, backdrop and three option views are wired in onActivityCreated.
 * Each option handler queues this fragment's removal and a back-stack pop. It then tells
 * MainActivity whether to observe the user and shows a freshly built fragment for the chosen
 * screen. Only the dictionary option turns observation on.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.ui.MainActivity;

import app.ui.binding.FragmentMainMenuBinding;

/**
 * Menu overlay; every option first removes this fragment and calls popBackStack, and some then
 * show another fragment on MainActivity.
 */
public class MainMenuFragment extends BindingFragment<FragmentMainMenuBinding> {

    private static final String TAG = MainMenuFragment.class.getSimpleName();

    private void onCloseClicked(View sender) {
        // Close button and backdrop only close the menu, with the same two steps every handler
        // starts with.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onBackdropClicked(View sender) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onVocabularyOptionClicked(View sender) {
        // Both calls only queue work on the activity's FragmentManager, so showFragment below runs
        // before the menu is actually gone; commitAllowingStateLoss lets the removal go ahead even
        // after state is saved.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();

        ((MainActivity) getActivity()).observeUser(false);
        ((MainActivity) getActivity()).showFragment(new VocabularyFragment());
    }

    private void onTranslatorOptionClicked(View sender) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();

        ((MainActivity) getActivity()).observeUser(false);
        ((MainActivity) getActivity()).showFragment(new TranslateFragment());
    }

    private void onDictionaryOptionClicked(View sender) {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        getActivity().getSupportFragmentManager().popBackStack();

        ((MainActivity) getActivity()).observeUser(true);
        ((MainActivity) getActivity()).showFragment(new MainDictionaryFragment());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.backButton.setOnClickListener(
                (sender) -> {
                    onCloseClicked(sender);
                }
        );

        // A tap on rootLayout that no child view consumes closes the menu the same way as the back
        // button.
        binding.rootLayout.setOnClickListener(
                (sender) -> {
                    onBackdropClicked(sender);
                }
        );

        // vocabulary opens VocabularyFragment and translator opens TranslateFragment, going
        // by the handlers they call.
        binding.vocabulary.setOnClickListener(
                (sender) -> {
                    onVocabularyOptionClicked(sender);
                }
        );

        binding.translator.setOnClickListener(
                (sender) -> {
                    onTranslatorOptionClicked(sender);
                }
        );

        binding.dictionary.setOnClickListener(
                (sender) -> {
                    onDictionaryOptionClicked(sender);
                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_main_menu, container);
    }
}
