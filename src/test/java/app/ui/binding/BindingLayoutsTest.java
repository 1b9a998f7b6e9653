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

    static Object sample(Class<?> t) throws Exception {
        if (t == Boolean.class || t == boolean.class) return Boolean.TRUE;
        if (t == String.class) return "abc";
        if (t.isInterface()) {
            return Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[]{t}, (p, m, a) -> {
                Class<?> r = m.getReturnType();
                if (m.getName().equals("toString")) return "proxy:" + t.getSimpleName();
                if (m.getName().equals("hashCode")) return System.identityHashCode(p);
                if (m.getName().equals("equals")) return p == a[0];
                if (r == String.class) return m.getName() + "_value";
                if (r == boolean.class) return true;
                if (r == int.class) return 0;
                if (r == long.class) return 1234567890L;
                if (r == List.class) return Arrays.asList("ex1", "ex2");
                return null;
            });
        }
        switch (t.getName()) {
            case "app.data.Book": return t.getConstructor(long.class, String.class, String.class, boolean.class).newInstance(2L, "Book2", "Title2", true);
            case "com.selrilix.english.translator.data.SearchHistoryItem": return t.getConstructor(long.class, String.class, long.class).newInstance(1L, "hello", 1700000000000L);
            case "app.data.TranslationHistory": return t.getConstructor(long.class, String.class, String.class, String.class, String.class, long.class).newInstance(1L, "en", "ko", "src", "tgt", 1700000000000L);
            case "app.ui.model.ProgressViewModel": return t.getConstructors()[0].newInstance("t", android.R.drawable.star_on, "d", true, true, null);
            default: return t.getConstructor().newInstance();
        }
    }

    /** Every layout of the mapper inflates into its binding, takes a value for each variable and binds it. */
    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        Map<String, Integer> keys = new TreeMap<>(DataBinderMapperImpl.InnerLayoutIdLookup.sKeys);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Integer> e : keys.entrySet()) {
            String tag = e.getKey();
            try {
                org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> ac = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
                ac.get().setTheme(R.style.AppTheme);
                ac.setup();
                Context ctx = ac.get();
                LayoutInflater inflater = LayoutInflater.from(ctx);
                ViewDataBinding b;
                ViewGroup parent = new FrameLayout(ctx);
                if (tag.startsWith("layout-v")) {
                    View v = inflater.inflate(e.getValue(), parent, false);
                    v.setTag(tag);
                    b = mapper.getDataBinder(null, v, e.getValue());
                } else {
                    b = DataBindingUtil.inflate(inflater, e.getValue(), parent, false);
                }
                assertNotNull(tag, b);
                for (Method m : b.getClass().getMethods()) {
                    if (m.getName().startsWith("set") && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())
                            && m.getDeclaringClass().getName().startsWith("app.ui.binding") && !m.getName().equals("setLifecycleOwner")) {
                        m.invoke(b, sample(m.getParameterTypes()[0]));
                    }
                }
                b.executePendingBindings();
                assertFalse(tag, b.hasPendingBindings());
            } catch (Throwable t) {
                Throwable c = t instanceof java.lang.reflect.InvocationTargetException ? t.getCause() : t;
                failures.add(tag + ": " + c);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }
}
