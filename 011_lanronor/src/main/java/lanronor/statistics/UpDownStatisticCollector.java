/*
 * Appends a triple per step to the node's "upDownStatistic" vector: the cycle, then the node's
 * current download and upload counts, read from Integer attributes that must be present.
 */
package lanronor.statistics;

import lanronor.graph.GnutellaNode;

import java.util.Vector;

public class UpDownStatisticCollector implements NodeStatisticCollector {

  /**
   * Must run before afterStep, which appends to the vector created here.
   */
  public void init(GnutellaNode node, int currentCycle) {
    Vector v = new Vector();
    node.setAttribut("upDownStatistic",v);

  }

  public void beforeStep(GnutellaNode node, int currentCycle) {
  }

  public void afterStep(GnutellaNode node, int currentCycle) {
    Vector v = (Vector) node.getAttribut("upDownStatistic");
    v.add(new Integer(currentCycle));
    int downloads = ((Integer) node.getAttribut("currentNumberOfDownloads")).intValue();
    v.add(new Integer(downloads));
    int uploads = ((Integer) node.getAttribut("currentNumberOfUploads")).intValue();
    v.add(new Integer(uploads));
  }

}
