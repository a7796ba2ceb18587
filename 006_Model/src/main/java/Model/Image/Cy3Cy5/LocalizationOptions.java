/*
 * Keeps the spot localization settings as a table. A header row names the columns, and each later
 * row gives a title, current value, default, a boolean flag, and begin, end and step entries.
 * loadOptions refreshes each current value from a settings map by title, choosing the lookup by
 * the value's runtime type. writeOptions and readOptions serialize the whole table, and
 * getValuesAsFloats flattens the current values into floats in row order.
 */
package Model.Image.Cy3Cy5;

import Algorithms.FileUtils;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeMap;

public class LocalizationOptions
{
  private String sectionName = "OptionsLocalization";

  public static int titleColumn = 0;
  public static int valueColumn = 1;
  public static int defaultColumn = 2;
  public static int toShowUpColumn = 3;
  public static int beginColumn = 4;
  public static int endColumn = 5;
  /**
   * Row order matters: getValuesAsFloats emits the options in this order, so Inter Spot Volume is
   * slot 0 and Two Color Dumping slot 5. The Regularity Weight row has a null End entry.
   */
  public Object[][] optionTable =
    {{"Title", "Value", "Default", "ToShowUp", "Begin", "End", "Step"},
     {"Inter Spot Volume", new Double(0.25), new Double(0.25), new Boolean(true), new Double(0.0), new Double(1.0), new Double(0.05)},
     {"Filter on Borders", new Double(0.2), new Double(0.2), new Boolean(true), new Double(0.0), new Double(1.0), new Double(0.05)},
     {"Regularity Weight", new Double(2.0), new Double(2.0), new Boolean(true), new Double(0.0), null, new Double(0.5)},
     {"Regularity Precision", new Double(0.005), new Double(0.005), new Boolean(false), new Double(0.0), new Double(1.0), new Double(0.005)},
     {"Grid Refine Range", new Double(0.3), new Double(0.3), new Boolean(true), new Double(0.0), new Double(1.0), new Double(0.05)},
     {"Two Color Dumping", new Double(0.05), new Double(0.05), new Boolean(false), new Double(0.0), new Double(1.0), new Double(0.05)}
    };
  public static int dialogWidth = 220;

  public String getSectionName()
  {
    return(sectionName);
  }

  public void loadOptions(String sectionName, TreeMap map) throws Exception
  {
    for(int i=1; i<optionTable.length; i++)
    {
      // The branch follows the class of the value already in the row, so each row keeps its type;
      // a value of any other class is left as it is.
      String className = optionTable[i][valueColumn].getClass().getName();
      if(className.equals("java.lang.Boolean"))
        optionTable[i][valueColumn] = new Boolean(FileUtils.getOrPutBoolean(map, sectionName, getSectionName(), (String)optionTable[i][titleColumn], ((Boolean)optionTable[i][valueColumn]).booleanValue()));
      else if(className.equals("java.lang.Double"))
        optionTable[i][valueColumn] = new Double(FileUtils.getOrPutDouble(map, sectionName, getSectionName(), (String)optionTable[i][titleColumn], ((Double)optionTable[i][valueColumn]).doubleValue()));
      else if(className.equals("java.lang.Integer"))
        optionTable[i][valueColumn] = new Integer(FileUtils.getOrPutInt(map, sectionName, getSectionName(), (String)optionTable[i][titleColumn], ((Integer)optionTable[i][valueColumn]).intValue()));
    }
  }

  public void writeOptions(ObjectOutputStream stream) throws Exception
  {
    stream.writeObject(optionTable);
  }

  public void readOptions(ObjectInputStream stream) throws Exception
  {
    // Replaces the table as a whole, so after reading, the row count and value types come from the
    // stream.
    optionTable = (Object[][])stream.readObject();
  }


  public float[] getValuesAsFloats()
  {
    // There is one slot per table row including the header, and row i+1 fills slot i, so the last
    // slot stays 0: six options give seven floats. Booleans become 1 or 0, and Integers keep their
    // whole value.
    float[] values = new float[optionTable.length];
    for(int i=0; i<optionTable.length-1; i++)
    {
      String className = optionTable[i+1][valueColumn].getClass().getName();
      if(className.equals("java.lang.Boolean"))
        values[i] = ((Boolean)optionTable[i+1][valueColumn]).booleanValue()?1:0;
      else if(className.equals("java.lang.Double"))
        values[i] = ((Double)optionTable[i+1][valueColumn]).floatValue();
      else if(className.equals("java.lang.Integer"))
        values[i] = ((Integer)optionTable[i+1][valueColumn]).intValue();
    }
    return(values);
  }
}
