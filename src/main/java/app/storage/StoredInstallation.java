/*
 * Immutable value for one installation as InstallationRecord reads and writes it, each field
 * matching one stored key.
 */
package app.storage;

// An installation as the store keeps it: its id, registration status and auth token.
public final class StoredInstallation {
    public final String id;
    public final InstallationRecord.RegistrationStatus status;
    /**
     * Null until a token has been stored; a freshly generated installation has none.
     */
    public final String token;
    /**
     * Both timestamps read back as 0 when nothing is stored, and a freshly generated installation
     * starts with 0 for each.
     */
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;

    public StoredInstallation(String id, InstallationRecord.RegistrationStatus status, String token,
                              long tokenCreationTimestamp, long tokenExpirationTimestamp) {
        this.id = id;
        this.status = status;
        this.token = token;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    }

    public InstallationRecord.RegistrationStatus getStatus() {
        return status;
    }
}
