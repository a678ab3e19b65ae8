/*
 * Commands keeps its varargs array exactly as passed, without copying it.
 */
package common;

public interface Player {
    /** The commands that a player offers. */
    final class Commands {
        public final int[] commands;

        public Commands(int... commands) {
            this.commands = commands;
        }
    }
}
