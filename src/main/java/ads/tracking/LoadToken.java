/*
 * Immutable request id and type, stamped with its creation time in epoch milliseconds.
 */
package ads.tracking;

public final class LoadToken {
  public final String requestId;
  public final long createdAt;
  public final int requestType;

  public LoadToken(String requestId, int requestType) {
    this.createdAt = System.currentTimeMillis();
    this.requestId = requestId;
    this.requestType = requestType;
  }
}
