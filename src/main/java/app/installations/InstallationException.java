/*
 * A checked exception with no message and no cause; its type alone reports the failure.
 */
package app.installations;

// Registration or token refresh failed.
public class InstallationException extends Exception {
  public InstallationException() {
  }
}
