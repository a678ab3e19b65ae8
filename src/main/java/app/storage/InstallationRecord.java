package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps the StoredInstallation in the app's own SharedPreferences.
public final class InstallationRecord {
    public enum RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    private final SharedPreferences prefs;

    public InstallationRecord(Context context) {
        prefs = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
    }

    // With nothing stored yet, the installation is NOT_GENERATED.
    public StoredInstallation read() {
        return new StoredInstallation(prefs.getString("id", null),
                RegistrationStatus.valueOf(prefs.getString("status", RegistrationStatus.NOT_GENERATED.name())),
                prefs.getString("token", null), prefs.getLong("created", 0), prefs.getLong("expires", 0));
    }

    public void write(StoredInstallation installation) {
        prefs.edit().putString("id", installation.id).putString("status", installation.status.name())
                .putString("token", installation.token).putLong("created", installation.tokenCreationTimestamp)
                .putLong("expires", installation.tokenExpirationTimestamp).commit();
    }
}
