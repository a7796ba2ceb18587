/*
 * Ping message type with no payload. clone keeps the TTL, id, source and target, while hops and
 * percent restart at zero.
 */
package lanronor.message;

public class PingMessage extends Message  {
  public PingMessage(short ttl) {
    super(ttl);
  }

  public PingMessage(short ttl, short[] messageId) {
    super(ttl, messageId);
  }

  public short functionID() {
    return (short) MessageConstants.PING;
  }

  public long dataLength() {
    return 0;
  }
  
  public Object clone(){
    PingMessage res = new PingMessage(ttlRemaining(),messageId());
    res.setSource(getSource());
    res.setTarget(getTarget());
    return res;
  }
  
}
