package app.tasks;

/** A task of this package: the program's own completable task. */
public class Task extends tasks.CompletableTask {
}
