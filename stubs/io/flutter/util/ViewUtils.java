// Stand-in for Flutter's ViewUtils: the view visitor type and whether a view is of one of the classes.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    public static boolean isViewOfAnyType(Class[] classes, View view) {
        for (Class c : classes) {
            if (c.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
