/*
 * Persists one installation as five keys in a private preferences file and reads it back as a
 * StoredInstallation. read() fills missing keys with defaults and, on first use, generates and
 * saves a fresh id before returning it. write() saves every field at once, and both methods use
 * the same key names, so a key renamed in one must be renamed in the other.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// Keeps the StoredInstallation in the app's own SharedPreferences.
public final class InstallationRecord {
    public enum RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    private final SharedPreferences prefs;

    public InstallationRecord(Context context) {
        prefs = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
    }

    // A NOT_GENERATED installation (nothing stored yet) becomes an UNREGISTERED one with a new random id,
    // written before it is returned, so that registration starts from it.
    public StoredInstallation read() {
        // Missing keys read as null or 0 and a missing status as NOT_GENERATED; a stored status
        // that is not a constant name makes valueOf throw IllegalArgumentException.
        StoredInstallation stored = new StoredInstallation(prefs.getString("id", null),
                RegistrationStatus.valueOf(prefs.getString("status", RegistrationStatus.NOT_GENERATED.name())),
                prefs.getString("token", null), prefs.getLong("created", 0), prefs.getLong("expires", 0));
        if (stored.status != RegistrationStatus.NOT_GENERATED) {
            return stored;
        }
        StoredInstallation generated = new StoredInstallation(UUID.randomUUID().toString(),
                RegistrationStatus.UNREGISTERED, null, 0, 0);
        write(generated);
        return generated;
    }

    public void write(StoredInstallation installation) {
        // commit() writes synchronously before returning, and its success flag is ignored; a null
        // id or token removes that key, so it reads back as null again.
        prefs.edit().putString("id", installation.id).putString("status", installation.status.name())
                .putString("token", installation.token).putLong("created", installation.tokenCreationTimestamp)
                .putLong("expires", installation.tokenExpirationTimestamp).commit();
    }
}
