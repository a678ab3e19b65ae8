/*
 * A check against the wall clock alone: with the five-minute margin of 300000 ms, a token that
 * expires in four minutes needs a refresh and one that expires in six does not.
 */
package app.installations;

import app.storage.StoredInstallation;

// A token needs refreshing when it has expired or expires within the margin, by the clock.
public final class TokenPolicy {
  public static final long MARGIN_MILLIS = 5 * 60 * 1000L;

  public boolean needsRefresh(StoredInstallation installation) {
    return installation.tokenExpirationTimestamp <= System.currentTimeMillis() + MARGIN_MILLIS;
  }
}
