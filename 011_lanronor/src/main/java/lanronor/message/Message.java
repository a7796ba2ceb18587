/*
 * Abstract base for simulated network messages. It holds an id, the remaining TTL, a hop count,
 * the source and target nodes of the current hop, and a transfer percentage. Subclasses supply the
 * type code, payload length and copying. messageSizeInBytes adds the fixed header to the payload
 * length, and increaseHop moves one unit from TTL to hops.
 */
package lanronor.message;

import lanronor.graph.GnutellaNode;
import lanronor.util.IdNumberFactory;

public abstract class Message {

  /**
   * Fixed header byte count, added to the payload size of every message.
   */
  private static int HEADERSIZE = 23;

  private short[] messageId;

  private short ttlRemaining;

  private short  hopsTaken;

  private GnutellaNode source;
  
  private GnutellaNode target;

  private int percent;  
  
  
  public Message(short ttl) {
    this.messageId    = IdNumberFactory.getUniqueNumber();
    this.ttlRemaining = ttl;
  }

  /**
   * With this constructor the TTL stays at zero.
   */
  public Message(short[] messageId) {
    this.messageId    = messageId;
  }
  
  public Message(short ttl, short[] messageId) {
    this.ttlRemaining = ttl;
    this.messageId    = messageId;
  }

  public short[] messageId() {
    return this.messageId;
  }

  //This method evaluates a id with 3-digit length
  public String messageIdStr(){
    // Each id element is zero-padded to three digits and appended, so {7, 42, 300} gives
    // "007042300".
    String res = "";
    for(int i = 0; i < this.messageId.length; i++){
      short s = this.messageId[i];
      if(s < 10)
        res = res + "00" + Short.toString(s);
      else if(s < 100)
        res = res + "0" + Short.toString(s);
      else
        res = res + Short.toString(s);
    }
    return res;
  }


  public abstract short functionID();

  public short ttlRemaining() {
    return this.ttlRemaining;
  }

  public short hopsTaken() {
    return this.hopsTaken;
  }

  /**
   * Called once per hop, so the hop count and the remaining TTL always change together.
   */
  public void increaseHop() {
    this.hopsTaken++;
    this.ttlRemaining--;
  }

  public abstract long dataLength();

  public long messageSizeInBytes() {
    // For a QueryMessage searching "abc", dataLength is 6, so the result is 29.
    return HEADERSIZE + dataLength();
  }

  public String toString() {
    return messageIdStr() + " type " + functionID();
  }
  
  public abstract Object clone();
  
  public void setTarget(GnutellaNode target){
  	this.target = target;
  }
  
  public void setSource(GnutellaNode source){
  	this.source = source;
  }
  
  public void setPercent(int i){
  	this.percent = i;  
  }
  
  public GnutellaNode getSource(){
  	return this.source;
  }
  
  public GnutellaNode getTarget(){
  	return this.target;
  }
  
  public int getPercent(){
  	return this.percent;
  }
  
}
