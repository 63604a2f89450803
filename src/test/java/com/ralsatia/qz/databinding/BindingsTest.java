/*
 * Smoke-tests every layout and every generated view binding of the app module by inflating each
 * one under the app theme. Failures are collected rather than stopping at the first one. Layouts
 * come from the R.layout fields, and bindings come from the Java files in the databinding source
 * folder, each loaded by reflection. The test fails once, with a message listing every failure.
 */
package com.ralsatia.qz.databinding;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void inflateAndBindAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Wraps the application in the app theme so that the theme attributes used by the layouts
        // resolve.
        ContextThemeWrapper ctx = new ContextThemeWrapper(app, com.ralsatia.daxiang.saohuo.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> fails = new ArrayList<>();
        int n = 0;
        for (Field f : com.ralsatia.daxiang.saohuo.R.layout.class.getFields()) {
            File x = new File("src/main/res/layout/" + f.getName() + ".xml");
            // R.layout also holds library layouts, so only layouts with a source file in this
            // module are counted and inflated. Relative paths resolve against the working
            // directory, so the test expects to run from the module root.
            if (!x.exists()) continue;
            n++;
            // A parent is passed with attachToRoot false, so the root's layout params are built
            // without adding the root to the FrameLayout.
            try { inflater.inflate(f.getInt(null), new FrameLayout(ctx), false); }
            catch (Throwable t) { fails.add("layout " + f.getName() + ": " + t); }
        }
        int b = 0;
        for (File jf : new File("src/main/java/com/ralsatia/qz/databinding").listFiles()) {
            // The class name comes from the file name; for example, ActivityHistoryBinding.java
            // gives com.ralsatia.qz.databinding.ActivityHistoryBinding.
            String cn = "com.ralsatia.qz.databinding." + jf.getName().replace(".java", "");
            b++;
            try {
                Method m = Class.forName(cn).getMethod("inflate", LayoutInflater.class);
                Object binding = m.invoke(null, inflater);
                View root = (View) binding.getClass().getMethod("getRoot").invoke(binding);
                if (root == null) fails.add(cn + ": null root");
            } catch (Throwable t) {
                // A reflective invoke wraps the real error in an InvocationTargetException, so the
                // cause is reported when there is one.
                Throwable c = t.getCause() != null ? t.getCause() : t;
                fails.add(cn + ": " + c);
            }
        }
        System.out.println("LAYOUTS " + n + " BINDINGS " + b);
        for (String s : fails) System.out.println("FAIL " + s);
        assertTrue(fails.toString(), fails.isEmpty());
    }
}
