/*
 * Holds the plugin's WakelockManager in a public mutable field, null until assigned.
 */
package wakelock;

public final class WakelockPlugin {
    public WakelockManager manager;
}
