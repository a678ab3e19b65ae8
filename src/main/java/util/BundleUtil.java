/*
 * Decodes a list of Bundles into a read-only list, calling the creator once per element in list
 * order.
 */
package util;

import android.os.Bundle;

import collections.ArrayReadOnlyList;
import collections.ReadOnlyList;

import common.Bundleable;

import java.util.List;

public class BundleUtil {
    /** The creator's object from each Bundle, in order. */
    public static ReadOnlyList fromBundleList(Bundleable.Creator creator, List bundles) {
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) {
            // Each element must be a Bundle; an empty list gives an empty result.
            items[i] = creator.fromBundle((Bundle) bundles.get(i));
        }
        return new ArrayReadOnlyList(items);
    }
}
