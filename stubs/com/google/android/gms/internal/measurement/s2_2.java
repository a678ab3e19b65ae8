// Stand-in for the measurement library's list helper: a one-element list.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class s2_2 {
    public static List f(Object element) {
        return new ArrayList(Collections.singletonList(element));
    }
}
