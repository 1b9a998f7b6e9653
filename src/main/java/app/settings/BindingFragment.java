/*
 * Base for data-binding fragments: inflateBinding stores the generated binding in a public field
 * that subclasses and listeners then read.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * 레이아웃을 데이터 바인딩으로 인플레이트하는 프래그먼트의 기본 클래스.
 */
public abstract class BindingFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;

    public final View inflateBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {

        // Not attached here; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);

        return binding.getRoot();
    }
}
