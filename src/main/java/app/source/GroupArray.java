/*
 * Holds track group entries as a Bundleable; the no-argument form holds an empty array, never
 * null.
 */
package app.source;

import common.Bundleable;

public final class GroupArray implements Bundleable {
    public final GroupEntry[] groups;

    public GroupArray() {
        this(new GroupEntry[0]);
    }

    public GroupArray(GroupEntry[] groups) {
        this.groups = groups;
    }
}
