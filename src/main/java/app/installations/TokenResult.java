/*
 * Abstract accessors only; InstallationTokenResult supplies the values that reportSuccess hands to
 * the waiters.
 */
package app.installations;

// An auth token with the times it was created and expires, in milliseconds.
public abstract class TokenResult {
  public abstract String getToken();

  public abstract long getExpirationTimestamp();

  public abstract long getCreationTimestamp();
}
