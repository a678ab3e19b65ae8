/*
 * Locks across processes with an exclusive FileLock on installation.lock in the app's files
 * directory. acquire never blocks: tryLock returns null when another process holds the lock, and
 * OverlappingFileLockException means this JVM already holds it. In either case, or when the file
 * cannot be opened, the channel is closed and null is returned. release drops the lock first and
 * then closes the channel.
 */
package app.installations;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

// A lock on a file in the app's files directory, held across processes.
public final class ProcessLock {
  private final FileChannel channel;
  private final FileLock lock;

  private ProcessLock(FileChannel channel, FileLock lock) {
    this.channel = channel;
    this.lock = lock;
  }

  // Returns the held lock, or null when none can be taken.
  public static ProcessLock acquire(Context context) {
    FileChannel channel = null;
    try {
      channel = new RandomAccessFile(new File(context.getFilesDir(), "installation.lock"), "rw").getChannel();
      FileLock lock = channel.tryLock();
      if (lock != null) {
        return new ProcessLock(channel, lock);
      }
    } catch (IOException | OverlappingFileLockException e) {
      // Falls through: no lock.
    }
    if (channel != null) {
      try {
        channel.close();
      } catch (IOException ignored) {
      }
    }
    return null;
  }

  public void release() {
    try {
      lock.release();
      channel.close();
    } catch (IOException ignored) {
    }
  }
}
