/*
 * Immutable value holding an auth token with its creation and expiration times. Its getters,
 * equality and hash are all built from those three fields.
 */
package app.installations;

import app.dispatch.BundleCodecAdapter;

public final class InstallationTokenResult extends TokenResult {
  public final String token;
  public final long tokenExpirationTimestamp;
  public final long tokenCreationTimestamp;

  public InstallationTokenResult(String token, long tokenExpirationTimestamp,
                                 long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public final String getToken() {
    return this.token;
  }

  @Override
  public final long getCreationTimestamp() {
    return this.tokenCreationTimestamp;
  }

  @Override
  public final long getExpirationTimestamp() {
    return this.tokenExpirationTimestamp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equality is checked against any TokenResult through its getters, so an instance of another
    // subclass with the same three values also counts as equal.
    if (obj instanceof TokenResult) {
      TokenResult tokenResult = (TokenResult) obj;
      if (this.token.equals(tokenResult.getToken()) && this.tokenExpirationTimestamp == tokenResult.getExpirationTimestamp() && this.tokenCreationTimestamp == tokenResult.getCreationTimestamp()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int by XORing its upper and lower 32 bits, for example 0x100000002
    // gives 1 ^ 2 = 3. Each step then mixes with 1000003, so reordering the fields changes the
    // hash.
    int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
    long expiration = this.tokenExpirationTimestamp;
    long creation = this.tokenCreationTimestamp;
    return (hashCode ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003 ^ ((int) (creation ^ (creation >>> 32)));
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
    sb.append(this.token);
    sb.append(", tokenExpirationTimestamp=");
    sb.append(this.tokenExpirationTimestamp);
    sb.append(", tokenCreationTimestamp=");
    return BundleCodecAdapter.appendLongAndString(sb, this.tokenCreationTimestamp, "}");
  }
}
