/*
 * Counts, per node and cycle, the messages that sat at the front of the buffer before a step and
 * are gone after it. beforeStep stores a clone of the buffer as "oldBuffer". afterStep walks that
 * snapshot from the front until it meets the current buffer's first message, tallying ping, pong,
 * query and hit messages by count and size. Counts go to "packetStatistic", while counts and byte
 * sums also accumulate in two four-slot totals, so init and beforeStep must both run before
 * afterStep.
 */
package lanronor.statistics;

import lanronor.graph.GnutellaNode;
import lanronor.message.Message;
import lanronor.message.PingMessage;
import lanronor.message.PongMessage;
import lanronor.message.QueryHitMessage;
import lanronor.message.QueryMessage;
import lanronor.util.BoundedMessageBuffer;

import java.util.Vector;

/**
 * Statistikkollektor
 */
public class PacketStatisticCollector implements NodeStatisticCollector{

  /**
   * Init Method.
   * 
   * @param node Node
   * @param currentCycle Cycle Count
   */
  public void init(GnutellaNode node, int currentCycle) {
    Vector v = new Vector();
    node.setAttribut("packetStatistic", v);
    int[] total = new int[4];
    node.setAttribut("packetTotalStatistic", total);
    long[] totalB = new long[4];
    node.setAttribut("packetTotalBStatistic", totalB);    
  }

  /**
   * Before Event.
   * 
   * @param node Node
   * @param currentCycle Cycle Count
   */
  public void beforeStep(GnutellaNode node, int currentCycle) {
    // The snapshot taken here is what afterStep compares against; without it afterStep finds no
    // oldBuffer.
    node.setAttribut("oldBuffer",node.getMessageBuffer().clone());    
  }

  /**
   * After Event.
   * 
   * @param node Node
   * @param currentCycle Cycle Count
   */
  public void afterStep(GnutellaNode node, int currentCycle) {
    BoundedMessageBuffer oldbuffer = (BoundedMessageBuffer) node.getAttribut("oldBuffer");
    Vector v = (Vector) node.getAttribut("packetStatistic");
    int ping = 0;
    long pingB = 0;
    int pong = 0;
    long pongB = 0;
    int query = 0;
    long queryB = 0;       
    int hit = 0;
    long hitB = 0;    
    BoundedMessageBuffer b = node.getMessageBuffer();

    if(oldbuffer.getSize() > 0) {
      // zaehle die Nachrichten des alten Buffers, die vor dem ersten Eintrag des aktuellen Buffers liegen

      if(b.getSize()==0) {
        for(int i = 0; i < oldbuffer.getSize();i++) {
          Message m = oldbuffer.get(i);
          if(m instanceof PingMessage) {
            ping++;
            pingB += m.messageSizeInBytes();
          }
          else if(m instanceof PongMessage) {
            pong++;
            pongB += m.messageSizeInBytes();
          } else if(m instanceof QueryMessage) {
            query++;
            queryB += m.messageSizeInBytes();
          } else if(m instanceof QueryHitMessage) {
            hit++;
            hitB += m.messageSizeInBytes();            
          }
        }
      }

      else for(int i = 0; (i < oldbuffer.getSize()) && (oldbuffer.get(i)  != b.get(0));i++) {
        Message m = oldbuffer.get(i);
        if(m instanceof PingMessage) {
          ping++;
          pingB += m.messageSizeInBytes();          
        }
        else if(m instanceof PongMessage) {
          pong++;
          pongB += m.messageSizeInBytes();          
        } else if(m instanceof QueryMessage) {
          query++;
          queryB += m.messageSizeInBytes();          
        } else if(m instanceof QueryHitMessage) {
          hit++;
          hitB += m.messageSizeInBytes();          
        }
      }
    }
    // Five entries per cycle: the cycle, then the ping, pong, query and hit counts; byte sums only
    // go into the totals.
    v.add(new Integer(currentCycle));
    v.add(new Integer(ping));
    v.add(new Integer(pong));
    v.add(new Integer(query));
    v.add(new Integer(hit));
    int[] total = (int[]) node.getAttribut("packetTotalStatistic");
    total[0] += ping;
    total[1] += pong;
    total[2] += query;
    total[3] += hit;
    node.setAttribut("packetTotalStatistic", total);
    long[] totalB = (long[]) node.getAttribut("packetTotalBStatistic");
    totalB[0] += pingB;
    totalB[1] += pongB;
    totalB[2] += queryB;
    totalB[3] += hitB;
    node.setAttribut("packetTotalBStatistic", totalB);        

  }


}
