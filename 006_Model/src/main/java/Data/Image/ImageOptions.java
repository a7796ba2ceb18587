/*
 * Keeps a table of image options: a heading row, then one row per option with title, current
 * value, default, a show flag, begin, end and step cells. loadOptions refreshes each option's
 * value through the FileUtils getOrPut call that matches the value's class, keyed by section name
 * and row title. writeOptions and readOptions move the whole table through object streams as a
 * single object.
 */
package Data.Image;

import Algorithms.FileUtils;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.TreeMap;

public class ImageOptions
{
  public ImageOptions()
  {
  }

  public String getSectionName()
  {
    return sectionName;
  }

  /**
   * Starts at row 1 because row 0 holds the column headings. Each value cell must be non-null, or
   * getClass throws, and a value of any other class is left unchanged. For the row "Page for Cy3",
   * the Integer 3 goes to getOrPutInt with that title as key and 3 as the last argument, and the
   * returned int is boxed back into the cell.
   */
  public void loadOptions( String startSectionName, TreeMap optionMap ) throws Exception
  {
    for ( int i = 1; i < optionTable.length; ++i )
    {
      String className = optionTable[ i ][ COLUMN_VALUE ].getClass().getName();
      if ( className.equals( "java.lang.Boolean" ) )
      {
        optionTable[ i ][ COLUMN_VALUE ] = new Boolean( FileUtils.getOrPutBoolean( optionMap, startSectionName, getSectionName(),
          ( String )optionTable[ i ][ COLUMN_TITLE ], ( ( Boolean )optionTable[ i ][ COLUMN_VALUE ] ).booleanValue() ) );
      }
      else if ( className.equals( "java.lang.Double" ) )
      {
        optionTable[ i ][ COLUMN_VALUE ] = new Double( FileUtils.getOrPutDouble( optionMap, startSectionName, getSectionName(),
          ( String )optionTable[ i ][ COLUMN_TITLE ], ( ( Double )optionTable[ i ][ COLUMN_VALUE ] ).doubleValue() ) );
      }
      else if ( className.equals( "java.lang.Integer" ) )
      {
        optionTable[ i ][ COLUMN_VALUE ] = new Integer( FileUtils.getOrPutInt( optionMap, startSectionName, getSectionName(),
          ( String )optionTable[ i ][ COLUMN_TITLE ], ( ( Integer )optionTable[ i ][ COLUMN_VALUE ] ).intValue() ) );
      }
    }

  }

  public void writeOptions( ObjectOutputStream zip ) throws Exception
  {
    zip.writeObject( optionTable );
  }

  /**
   * Replaces the whole table, so its rows come from the stream; an object that is not an
   * Object[][] fails the cast.
   */
  public void readOptions( ObjectInputStream zip ) throws Exception
  {
    optionTable = ( Object[][] )zip.readObject();
  }

  public static int TYPE_BOOLEAN = 1;
  public static int TYPE_DOUBLE = 2;
  public static int TYPE_INTEGER = 3;

  /**
   * Indexes into each row of optionTable; index 6, headed "Step", has no constant here.
   */
  public static int COLUMN_TITLE = 0;
  public static int COLUMN_VALUE = 1;
  public static int COLUMN_DEFAULT = 2;
  public static int COLUMN_TO_SHOW_UP = 3;
  public static int COLUMN_BEGIN = 4;
  public static int COLUMN_END = 5;

  public Object[][] optionTable
    = new Object[][]
    {
    {
    "Title", "Value", "Default", "ToShowUp", "Begin", "End", "Step"}, {
    "MultiPage TIFF", new Boolean( true ), new Boolean( true ), new Boolean( true )
    , null, null, null}, {
    "Page for Cy3", new Integer( 3 ), new Integer( 3 ), new Boolean( true )
    , new Integer( 0 ), null, new Integer( 1 )}, {
    "Page for Cy5", new Integer( 2 ), new Integer( 2 ), new Boolean( true )
    , new Integer( 0 ), null, new Integer( 1 )
    }
  };

  private String sectionName = "OptionsDataImage";

  public static int VERSION = 185;

}
