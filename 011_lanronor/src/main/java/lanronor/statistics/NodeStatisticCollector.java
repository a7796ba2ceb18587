package lanronor.statistics;

import lanronor.graph.GnutellaNode;

/**
 * Interface for statistic collectors
 */
public interface NodeStatisticCollector {

  /**
   * Init Method.
   * 
   * @param node Node
   * @param currentCycle Cycle Count
   */
  public void init(GnutellaNode node, int currentCycle);

  /**
   * Before Event.
   * 
   * @param node Node
   * @param currentCycle Cycle Count
   */
  public void beforeStep(GnutellaNode node, int currentCycle);

  /**
   * After Event.
   * 
   * @param node Node
   * @param currentCycle Cycle Count
   */
  public void afterStep(GnutellaNode node, int currentCycle);

}
