// Stand-in: reflective access to package-private members of served androidx/material views that app.ui.PreDrawListener (mode 1) and app.ui.tabs.AnimationUpdateListener (kinds 1, 13, 14) call under shrunk names; the app creates none of these kinds; members are the called ones only.
package app.ui;

import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ViewInternals {
    private ViewInternals() {
    }

    private static Object call(Object target, Class<?> owner, String name, Class<?> type, Object arg) {
        try {
            Method method = owner.getDeclaredMethod(name, type);
            method.setAccessible(true);
            return method.invoke(target, arg);
        } catch (ReflectiveOperationException e) {
            Log.e("ViewInternals", name, e);
            return null;
        }
    }

    private static Object read(Object target, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            Log.e("ViewInternals", name, e);
            return null;
        }
    }

    /** CoordinatorLayout.onChildViewsChanged(type), as its own pre-draw listener calls it. */
    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        call(layout, CoordinatorLayout.class, "onChildViewsChanged", int.class, type);
    }

    /** TextInputLayout's collapsing hint helper set to fraction. */
    public static void setExpansionFraction(TextInputLayout layout, float fraction) {
        Object helper = read(layout, TextInputLayout.class, "collapsingTextHelper");
        if (helper != null) {
            call(helper, helper.getClass(), "setExpansionFraction", float.class, fraction);
        }
    }

    /** CollapsingToolbarLayout.setScrimAlpha(alpha). */
    public static void setScrimAlpha(CollapsingToolbarLayout layout, int alpha) {
        call(layout, CollapsingToolbarLayout.class, "setScrimAlpha", int.class, alpha);
    }

    /** The bottom sheet's shape drawable, or null when it has none. */
    public static y4.g_2 shapeDrawable(BottomSheetBehavior behavior) {
        MaterialShapeDrawable drawable = (MaterialShapeDrawable) read(behavior, BottomSheetBehavior.class, "materialShapeDrawable");
        return drawable == null ? null : new y4.g_2(drawable);
    }
}
