/*
 * Shows a DictionaryFragment for one DictionaryModule.Model as an overlay whose background fades
 * to translucent gray. newInstance packs the model into the arguments, and onActivityCreated reads
 * it back, starts the fade and puts the child DictionaryFragment into R.id.fragment. Both close
 * methods pop the parent back stack immediately. When the host is MainActivity, onDestroyView
 * turns off its user observation.
 */
package app.settings;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrilix.english.translator.R;
import com.selrilix.english.translator.module.DictionaryModule;
import com.selrilix.english.translator.ui.MainActivity;
import com.selrilix.english.translator.ui.fragment.DictionaryFragment;

import androidx.annotation.Nullable;

import app.ui.binding.DictionaryPopupBinding;

public class DictionaryPopupFragment extends BindingFragment<DictionaryPopupBinding> {

    private static final String TAG = DictionaryPopupFragment.class.getSimpleName();

    public void onCloseClicked(View sender) {
        // popBackStackImmediate performs the pop synchronously, so the pop is done when the call
        // returns.
        getParentFragmentManager().popBackStackImmediate();
    }

    public static DictionaryPopupFragment newInstance(DictionaryModule.Model model) {

        DictionaryPopupFragment fragment = new DictionaryPopupFragment();

        Bundle arguments = new Bundle();
        // Key is Model's simple class name; onActivityCreated reads with the same key, so both must change
        // together.
        arguments.putParcelable(DictionaryModule.Model.class.getSimpleName(), model);
        fragment.setArguments(arguments);

        return fragment;
    }

    private void onCloseButtonClicked(View sender) {
        getParentFragmentManager().popBackStackImmediate();
    }

    private void updateBackgroundColor(ValueAnimator animator) {
        // The cast holds because ArgbEvaluator yields Integer color values.
        binding.coordinator.setBackgroundColor((int) animator.getAnimatedValue());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.closeButton.setOnClickListener(new CloseButtonClickListener(this));

        // Goes from transparent to colorGrayTranslucent, starting after 300 ms and lasting 300 ms;
        // every frame's color passes through updateBackgroundColor.
        ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                                                                  Color.argb(0, 0, 0, 0),
                                                                  getResources().getColor(R.color.colorGrayTranslucent));
        backgroundAnimator.setStartDelay(300L);
        backgroundAnimator.setDuration(300L);
        backgroundAnimator.addUpdateListener((animation) -> {
            updateBackgroundColor(animation);
        });
        backgroundAnimator.start();

        // Only newInstance sets arguments; a fragment built any other way has none, and this read
        // fails on null.
        Bundle arguments = getArguments();
        DictionaryModule.Model modelData = arguments.getParcelable(DictionaryModule.Model.class.getSimpleName());
        DictionaryFragment dictionaryFragment = DictionaryFragment.newInstance(modelData);

        // Places a new DictionaryFragment in R.id.fragment with no visible animation every time onActivityCreated
        // runs.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_none, R.anim.anim_none)
                .replace(R.id.fragment, dictionaryFragment)
                .commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, R.layout.fragment_dictionary_popup, container);
    }

    @Override
    public void onDestroyView() {

        // observeUser(false) only when hosted by MainActivity, and before super.onDestroyView().
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeUser(false);
        }

        super.onDestroyView();
    }
}
