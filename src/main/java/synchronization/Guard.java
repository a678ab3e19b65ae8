/*
 * EventStore implements this by running the section inside one SQLite transaction.
 */
package synchronization;

/**
 * Runs work on the store as one unit, and hands back its result.
 */
public interface Guard {
    interface CriticalSection {
        Object execute();
    }

    Object runCriticalSection(CriticalSection section);
}
