/*
 * A Robolectric test inflates every layout listed in the generated DataBinderMapperImpl into its
 * binding class, each inside a newly created themed AppCompatActivity. It calls each one-argument
 * setter declared under app.ui.binding with a value built by sample(), then runs the pending
 * bindings. The error from any layout is recorded with its tag rather than stopping the loop, and
 * one assertion at the end reports the full list.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.english.translator.DataBinderMapperImpl;
import com.selrilix.english.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Builds a value for a setter's parameter type. Boolean and String get fixed values,
     * interfaces get a proxy, a few data classes get full constructor arguments, and any other
     * type needs a public no-argument constructor, or the exception becomes that layout's failure.
     */
    static Object sample(Class<?> type) throws Exception {
        if (type == Boolean.class || type == boolean.class) return Boolean.TRUE;
        if (type == String.class) return "abc";
        if (type.isInterface()) {
            // The proxy answers toString, hashCode and equals itself, with equals by identity.
            // Other String getters return their own name plus "_value", so getTitle gives
            // "getTitle_value", and unlisted return types get null.
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                Class<?> returnType = method.getReturnType();
                if (method.getName().equals("toString")) return "proxy:" + type.getSimpleName();
                if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                if (method.getName().equals("equals")) return proxy == args[0];
                if (returnType == String.class) return method.getName() + "_value";
                if (returnType == boolean.class) return true;
                if (returnType == int.class) return 0;
                if (returnType == long.class) return 1234567890L;
                if (returnType == List.class) return Arrays.asList("ex1", "ex2");
                return null;
            });
        }
        switch (type.getName()) {
            // Cases match on class names as strings; for example, Book is built with id 2,
            // "Book2", "Title2" and active set to true.
            case "app.data.Book": return type.getConstructor(long.class, String.class, String.class, boolean.class).newInstance(2L, "Book2", "Title2", true);
            case "com.selrilix.english.translator.data.SearchHistoryItem": return type.getConstructor(long.class, String.class, long.class).newInstance(1L, "hello", 1700000000000L);
            case "app.data.TranslationHistory": return type.getConstructor(long.class, String.class, String.class, String.class, String.class, long.class).newInstance(1L, "en", "ko", "src", "tgt", 1700000000000L);
            case "app.ui.model.SettingItem": return type.getConstructors()[0].newInstance("t", android.R.drawable.star_on, "d", true, true, null);
            default: return type.getConstructor().newInstance();
        }
    }

    /** Every layout of the mapper inflates into its binding, takes a value for each variable and binds it. */
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        // A TreeMap sorts the tags, so layouts run and failures are listed in a fixed order.
        Map<String, Integer> keys = new TreeMap<>(DataBinderMapperImpl.InnerLayoutIdLookup.sKeys);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> e : keys.entrySet()) {
            String tag = e.getKey();
            try {
                org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> controller = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
                // The theme is set before setup so that it is in place when the activity is
                // created.
                controller.get().setTheme(R.style.AppTheme);
                controller.setup();
                Context ctx = controller.get();
                LayoutInflater inflater = LayoutInflater.from(ctx);
                ViewDataBinding binding;
                ViewGroup parent = new FrameLayout(ctx);
                // Tags starting "layout-v" name versioned variants. Inflating by id gives
                // whichever variant the configuration resolves to, so the view is tagged by hand
                // and handed to the mapper, which picks the binding class from that tag.
                if (tag.startsWith("layout-v")) {
                    View view = inflater.inflate(e.getValue(), parent, false);
                    view.setTag(tag);
                    binding = mapper.getDataBinder(null, view, e.getValue());
                } else {
                    binding = DataBindingUtil.inflate(inflater, e.getValue(), parent, false);
                }
                assertNotNull(tag, binding);
                for (Method m : binding.getClass().getMethods()) {
                    // getMethods includes inherited public methods, so the package test keeps only
                    // setters of the generated binding classes, and setLifecycleOwner is excluded
                    // by name.
                    if (m.getName().startsWith("set") && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                            && m.getDeclaringClass().getName().startsWith("app.ui.binding") && !m.getName().equals("setLifecycleOwner")) {
                        m.invoke(binding, sample(m.getParameterTypes()[0]));
                    }
                }
                // Runs the bound expressions at once on this thread, so a failure in any of them
                // is thrown here.
                binding.executePendingBindings();
                assertFalse(tag, binding.hasPendingBindings());
            } catch (Throwable t) {
                // Reflective calls wrap the setter's own exception in InvocationTargetException,
                // so it is unwrapped, while assertion errors inside the loop are recorded as they
                // are.
                Throwable cause = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
                failures.add(tag + ": " + cause);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
