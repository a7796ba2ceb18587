/*
 * Holds the display colour settings as a table: the first row names the columns, and each later
 * row gives a title, a current colour, a default colour and a boolean flag. loadOptions refreshes
 * each current colour from a settings map keyed by the row title. writeOptions and readOptions
 * move the whole table through Java serialization. Other code reads a colour by indexing
 * optionTable with one of the row fields and valueColumn, as FitLimits does for the selected-local
 * colour.
 */
package Model.Image.Cy3Cy5;

import Algorithms.FileUtils;

import java.awt.Color;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeMap;

public class ColorOptions
{
  private String sectionName = "OptionsColors";
  /**
   * Row numbers into optionTable, counting the header as row 0; they must follow the order of the
   * rows in the initializer below.
   */
  public int mainGridRow = 1;
  public int selectedGridRow = 2;
  public int adjustedGridRow = 3;
  public int contoursRow = 4;
  public int regressionOutliersRow = 5;
  public int saturatedPixelsRow = 6;
  public int badSpotsRow = 7;
  public int selectedLocalRow = 8;
  public int selectedGlobalRow = 9;
  public int selectedSpotRow = 10;
  public static int titleColumn = 0;
  public static int valueColumn = 1;
  public static int defaultColumn = 2;
  /**
   * loadOptions replaces only the value column, so the default column keeps the colours given
   * here.
   */
  public Object[][] optionTable =
    {{"Title", "Value", "Default", "ToShowUp"},
     {"Main Grid", Color.cyan, Color.cyan, new Boolean(true)},
     {"Selected Grid", Color.white, Color.white, new Boolean(true)},
     {"Adjusted Grid", Color.lightGray, Color.lightGray, new Boolean(true)},
     {"Contours", Color.orange, Color.orange, new Boolean(true)},
     {"Regression Outliers", Color.pink, Color.pink, new Boolean(true)},
     {"Saturated Pixels", Color.white, Color.white, new Boolean(true)},
     {"Bad Spots", Color.white, Color.white, new Boolean(true)},
     {"Selected Local", Color.red, Color.red, new Boolean(true)},
     {"Selected Global", Color.yellow, Color.yellow, new Boolean(true)},
     {"Selected Spot", Color.blue, Color.blue, new Boolean(true)}
    };

  public String getSectionName()
  {
    return(sectionName);
  }

  public void loadOptions(String sectionName, TreeMap map) throws Exception
  {
    // Starts at 1 to skip the header row; each row's title is the key and its current colour's
    // packed RGB is passed along, and the returned int is wrapped by new Color(int), which keeps
    // the low 24 bits and sets full opacity.
    for(int i=1; i<optionTable.length; i++)
      optionTable[i][valueColumn] = new Color(FileUtils.getOrPutInt(map, sectionName, getSectionName(), (String)optionTable[i][titleColumn], ((Color)optionTable[i][valueColumn]).getRGB()));
  }

  public void writeOptions(ObjectOutputStream stream) throws Exception
  {
    stream.writeObject(optionTable);
  }

  public void readOptions(ObjectInputStream stream) throws Exception
  {
    // Replaces the whole table, so the row fields above stay meaningful only if the stream holds a
    // table with the same row order.
    optionTable = (Object[][])stream.readObject();
  }
}
