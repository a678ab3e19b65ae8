// Stand-in for the remote installations service: issues installation ids and auth tokens, refreshes the tokens it issued.
package installations.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class InstallationsServer {
  public static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;

  // Issued id to its current token.
  private final Map<String, String> tokens = new HashMap<>();

  // An id and a token created at the time the client sent, valid for the token lifetime.
  public static final class Grant {
    public final String id;
    public final String token;
    public final long creationTimestamp;
    public final long expirationTimestamp;

    Grant(String id, String token, long creationTimestamp) {
      this.id = id;
      this.token = token;
      this.creationTimestamp = creationTimestamp;
      this.expirationTimestamp = creationTimestamp + TOKEN_LIFETIME_MILLIS;
    }
  }

  // Issues a new id for the client's provisional one; null (refused) when it sends no id.
  public synchronized Grant register(String provisionalId, long now) {
    if (provisionalId == null || provisionalId.trim().isEmpty()) {
      return null;
    }
    return grant(UUID.randomUUID().toString(), now);
  }

  // A new token for an id this server issued; null (refused) for an unknown id or a token it no longer holds.
  public synchronized Grant refresh(String id, String token, long now) {
    if (id == null || token == null || !token.equals(tokens.get(id))) {
      return null;
    }
    return grant(id, now);
  }

  private Grant grant(String id, long now) {
    Grant grant = new Grant(id, UUID.randomUUID().toString(), now);
    tokens.put(id, grant.token);
    return grant;
  }
}
