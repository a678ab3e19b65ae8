// Stand-in for Flutter's MethodChannel: only the result callback.
package io.flutter.plugin.common;

public final class MethodChannel {
    /**
     * Flutter's Result also has error and notImplemented, which this stub leaves out.
     */
    public interface Result {
        void success(Object result);
    }
}
