/*
 * Tallies the messages currently on each routing edge per cycle. init gives a RoutingEdge an empty
 * "messagePassed" vector plus four-slot count and byte totals. collect reads getCurrentMessages(),
 * counts ping, pong, query and hit messages and their sizes, appends one nine-entry record and
 * adds to the totals. Both methods ignore other edge types.
 */
package lanronor.statistics;

import lanronor.graph.GnutellaEdge;
import lanronor.graph.RoutingEdge;
import lanronor.message.Message;
import lanronor.message.PingMessage;
import lanronor.message.PongMessage;
import lanronor.message.QueryHitMessage;
import lanronor.message.QueryMessage;

import java.util.Vector;

/**
 * Statistikkollektor für Kanten
 */
public class RoutingEdgeStatisticCollector implements EdgeStatisticCollector{


  /**
   * Initialisiert die Statistik einer Routing-Kante
   * 
   * @param e Edge
   * @param currentCycle Cycle Count
   */
  public void init(GnutellaEdge e, int currentCycle) {
    if(e instanceof RoutingEdge) {
      Vector v = new Vector();
      e.setAttribut("messagePassed",v);
      e.setAttribut("messagePassedTotal",new int[4]);
      e.setAttribut("messagePassedTotalB",new long[4]);      
    }
  }

  /**
   * Zaehlt die aktuell auf einer Routing-Kante liegenden Nachrichten
   * 
   * @param e Edge
   * @param currentCycle Cycle Count
   */
  public void collect(GnutellaEdge e, int currentCycle) {
    if(e instanceof RoutingEdge) {
      Vector v = (Vector) e.getAttribut("messagePassed");
      RoutingEdge re = (RoutingEdge) e;
      Message[] msg = re.getCurrentMessages();
      int ping = 0;
      int pong = 0;
      int query =0;
      int hit = 0;
      long pingB = 0;
      long pongB = 0;
      long queryB = 0;
      long hitB = 0;
      
      
      // The four checks are separate ifs, so a message matching several types is counted under
      // each; messages of other types are skipped.
      for(int i = 0; i < msg.length; i++) {
        if(msg[i] instanceof PingMessage) {
          ping++;
          pingB += msg[i].messageSizeInBytes();
        }
        if(msg[i] instanceof PongMessage) {
          pong++;
          pongB += msg[i].messageSizeInBytes();          
        } 
        if(msg[i] instanceof QueryMessage) {
          query++;
          queryB += msg[i].messageSizeInBytes();          
        }
        if(msg[i] instanceof QueryHitMessage) {
          hit++;
          hitB += msg[i].messageSizeInBytes();          
        }            
      }
      // Record layout is the cycle, four Integer counts, then four Long byte sums;
      // GlobalAllStatisticCollector reads the last eight by offset, so changing this order or
      // length breaks it.
      v.add(new Integer(currentCycle));
      v.add(new Integer(ping));
      v.add(new Integer(pong));
      v.add(new Integer(query));
      v.add(new Integer(hit));
      v.add(new Long(pingB));
      v.add(new Long(pongB));
      v.add(new Long(queryB));
      v.add(new Long(hitB));
      // Totals are indexed 0 ping, 1 pong, 2 query, 3 hit.
      int[] total = (int[]) e.getAttribut("messagePassedTotal");
      total[0] += ping;
      total[1] += pong;
      total[2] += query;
      total[3] += hit;
      long[] totalB = (long[]) e.getAttribut("messagePassedTotalB");
      totalB[0] += pingB;
      totalB[1] += pongB;
      totalB[2] += queryB;
      totalB[3] += hitB;
      
    }
  }

}
