// Stand-in for media3's Consumer: a callback that takes one value.
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T value);
}
