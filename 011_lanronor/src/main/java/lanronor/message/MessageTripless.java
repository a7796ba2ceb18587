/*
 * Pairs a message with the source and target nodes of one hop and a send percentage, which starts
 * at 0 and changes only through setPercentSend.
 */
package lanronor.message;

import lanronor.graph.GnutellaNode;

public class MessageTripless{

  private int percent;
  private Message msg;
  private GnutellaNode source;
  private GnutellaNode target;

  public MessageTripless(Message msg, GnutellaNode source, GnutellaNode target){
    this.msg = msg;
    this.source = source;
    this.target = target;
    this.percent = 0;
  }

  public GnutellaNode getSource(){
    return source;
  }

  public GnutellaNode getTarget(){
    return target;
  }

  public int getPercentSend(){
    return percent;
  }

  public void setPercentSend(int i){
    this.percent = i;
  }

  public Message getMessage(){
    return msg;
  }
  
  


}
