/*
 * Pong reply that names the replying node and carries a host address built from the node's id. Its
 * payload length is fixed at 14, and file count and total size are always 0.
 */
package lanronor.message;

import lanronor.graph.GnutellaNode;

public class PongMessage extends Message  {

  private String hostIp;

  private GnutellaNode sender;

  public PongMessage(short[] messageId, GnutellaNode n) {
    super(messageId);
    // The node id is zero-padded to three digits, so id 7 ends the address in "007".
    if(n.getId() < 10)
      this.hostIp = "192.168.1.00"+n.getId();
    else if(n.getId() < 100)
      this.hostIp = "192.168.1.0" + n.getId();
    else this.hostIp = "192.168.1." + n.getId();
    sender = n;
  }
  public short functionID() {
    return (short) MessageConstants.PONG;
  }

  public long dataLength() {
    return 14;
  }

  public int hostPort() {
    return 4711;
  }

  public String hostIp() {
    return hostIp;
  }

  public GnutellaNode getSender(){
    return sender;
  }

  public long fileCount() {
    return 0;
  }

  public long totalSize() {
    return 0;
  }
    
  public Object clone(){
    // The copy is rebuilt from the sender, so its TTL and hops start at zero.
    PongMessage res = new PongMessage(messageId(),getSender());
    res.setSource(getSource());
    res.setTarget(getTarget());
    return res;
  }

  
}
