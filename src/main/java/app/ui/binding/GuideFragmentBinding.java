/*
 * Wraps the fragment_guide layout, exposing an icon, two linear layouts, a text view and a
 * ViewPager as fields fixed at construction. The static inflate and bind methods either inflate
 * that layout or attach to an already inflated one through ViewDataBinding, then cast the result
 * to this type. Which concrete binding comes back depends on the one ViewDataBinding has
 * registered for R.layout.fragment_guide.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.english.translator.R;

public abstract class GuideFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final TextView startText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Receives views already looked up from root; taking them as arguments lets every field stay
     * final.
     */
    public GuideFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , LinearLayout indicatorLayout
        , LinearLayout startLayout
        , TextView startText
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.indicatorLayout = indicatorLayout;
        this.startLayout = startLayout;
        this.startText = startText;
        this.viewPager = viewPager;
    }
    @NonNull
    public static GuideFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToParent true the inflated view is added to parent. Otherwise parent only supplies
     * layout params.
     */
    @Deprecated
    @NonNull
    public static GuideFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guide, parent, attachToParent, component);
    }

    /**
     * Inflates without a parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static GuideFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GuideFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_guide, null, false, component);
    }
    /**
     * The view is expected to be the root of an inflated fragment_guide layout, and the cast in
     * the overload below relies on that.
     */
    public static GuideFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GuideFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if ViewDataBinding returns the binding type registered for
        // R.layout.fragment_guide.
        return (GuideFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_guide);
    }
}
