package Model.Image;

/**
 * Block and spot counts handed between an experiment (ImageCy3Cy5) and the image simulator.
 */
public class ImageCy3Cy5Settings {
  public int nBlocksX;
  public int nBlocksY;
  public int nSpotsX;
  public int nSpotsY;
}
