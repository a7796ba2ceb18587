/*
 * Holds the settings of a quality fit as a table. Row 0 is a header, and each later row gives a
 * title, a current value, a default, a show flag, and a begin, end and step for that setting.
 * loadParameters refreshes the value column from a configuration map keyed by panel name, options
 * name and row title, passing the current value as the fallback. writeParameters and
 * readParameters move the whole table through object streams, so a read replaces titles, defaults
 * and ranges as well as values.
 */
package Model.Image.Cy3Cy5;

import Algorithms.FileUtils;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeMap;

public class QualityFitOptions{

  private String optionsName = "OptionsQualityFit";
  /**
   * Positions of the columns inside each row of parameters. VALUE_COLUMN and DEFAULT_COLUMN repeat
   * the _INDEX values, and the step column at position 6 has no constant.
   */
  public static int VALUE_COLUMN_INDEX = 1;
  public static int DEFAULT_COLUMN_INDEX = 2;
  public static int TO_SHOW_UP_COLUMN_INDEX = 3;
  public static int BEGIN_COLUMN_INDEX = 4;
  public static int END_COLUMN_INDEX = 5;
  public static int TITLE_COLUMN_INDEX = 0;
  public static int VALUE_COLUMN = 1;
  public static int DEFAULT_COLUMN = 2;

  /**
   * Each value keeps its boxed type, and that type decides which branch loadParameters takes. For
   * example, IterationsLimit holds an Integer, so it is read through getOrPutInt.
   */
  public Object[][] parameters = {  { "Title", "Value", "Default", "ToShowUp","Begin","End","Step"},
                                    { "DerivativeStep", new Double(0.05),new Double(0.05), new Boolean(false),new Double(0),null,new Double(0.01)},
                                    { "IterationsLimit", new Integer(100),new Integer(100), new Boolean(false),new Integer(0),null,new Integer(10)},
                                    { "StDev Limit", new Double(1), new Double(1), new Boolean(true),new Double(0),null,new Double(0.01)},
                                    { "Quality Limit", new Double(0.1),new Double(0.1), new Boolean(true),new Double(0),new Double(1),new Double(0.01)},
                                    { "Quality Percentile", new Double(0.1),new Double(0.1), new Boolean(true),new Double(0.1),new Double(50),new Double(0.1)} };
  public static int ROW_LIMIT = 185;

  public QualityFitOptions() {
  }


  public String getOptionsName() {
    return optionsName;
  }

  public void loadParameters(String panelName, TreeMap config) throws Exception{

    // Starts at 1 so the header row is never looked up. The class name of the current value
    // matches at most one branch, and a value of any other type is left unchanged.
    for(int i = 1; i < parameters.length ; i++){
      String className = parameters[i][VALUE_COLUMN].getClass().getName();
      if( className.equals("java.lang.Boolean") )
        parameters[i][VALUE_COLUMN] = new Boolean(FileUtils.getOrPutBoolean(
                            config,panelName,getOptionsName(),
                            (String)parameters[i][TITLE_COLUMN_INDEX],
                            ((Boolean)parameters[i][VALUE_COLUMN]).booleanValue()));

      if( className.equals("java.lang.Double") )
        parameters[i][VALUE_COLUMN] = new Double(FileUtils.getOrPutDouble(
                            config,panelName,getOptionsName(),
                            (String)parameters[i][TITLE_COLUMN_INDEX],
                            ((Double)parameters[i][VALUE_COLUMN]).doubleValue()));
      if( className.equals("java.lang.Integer") )
        parameters[i][VALUE_COLUMN] = new Integer(FileUtils.getOrPutInt(
                            config,panelName,getOptionsName(),
                            (String)parameters[i][TITLE_COLUMN_INDEX],
                            ((Integer)parameters[i][VALUE_COLUMN]).intValue()));
    }
  }


  public void writeParameters(ObjectOutputStream outputStream) throws Exception{
    outputStream.writeObject(parameters);
  }

  public void readParameters(ObjectInputStream inputStream) throws Exception{
    // The cast throws ClassCastException when the stream's next object is not an Object[][].
    parameters  = (Object[][]) inputStream.readObject();
  }

}
