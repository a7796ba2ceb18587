/*
 * Shows a Swing panel with a vertical bar chart of employee counts per department, drawn with
 * JFreeChart from a JDBC query. The constructor builds the chart over an empty dataset, puts its
 * panel in a card layout and registers a click listener that stores the clicked category in the
 * shared field currentDepartment. setConnection must run before showGraph, which swaps in a
 * query-backed dataset. Without a connection, showGraph returns early and the plot keeps its
 * no-data message.
 */
package obrinia;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.entity.CategoryItemEntity;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.jdbc.JDBCCategoryDataset;

/* Het volgende voorbeeld maakt een staafgrafiek. Deze componenten
*  komen voor in de package: jcommon  en  jfreechart
*/           

public class EmpBarChart extends JPanel 
{  
  /**
   * Holds a single card, the chart panel, under the name "Chart".
   */
  private CardLayout cardLayout = new CardLayout();
  private JFreeChart chart;
  private ChartPanel chartPanel;     
  private String url = new String("jdbc:oracle:thin:");
  private String driver = new String("oracle.jdbc.driver.OracleDriver");
  /**
   * Stays null if connecting fails, which showGraph checks for.
   */
  private Connection con;   
  /**
   * Set on each click to the clicked bar's category key, or to the empty string when the click
   * misses a bar.
   */
  private String currentDepartment;     

/**
 * Declared as an inner class rather than a static one, so it can write the enclosing panel's
 * currentDepartment.
 */
class MyChartMouseListener implements ChartMouseListener {

  public MyChartMouseListener(){
    System.out.println("MyChartMouseListener instantiated");
  }

  public void chartMouseClicked(ChartMouseEvent ev){
    // Clicks outside a bar carry no category
    CategoryItemEntity cie = ev.getEntity() instanceof CategoryItemEntity
        ? (CategoryItemEntity)ev.getEntity() : null;
    if ( cie != null ) {
        // The category is the lower-cased department name taken from the showGraph query.
        currentDepartment = cie.getCategory().toString();
    } else {
        currentDepartment = "";
    }    
    System.out.println(currentDepartment);                                      
  }

  public void chartMouseMoved(ChartMouseEvent ev){
  }     
}  

/**
 * Needs chartPanel, so it can only be used once the constructor has created it.
 */
public void addChartMouseListener(MyChartMouseListener chartMouseListener){

    chartPanel.addChartMouseListener(chartMouseListener);

}          
                  
  public void setConnection(String host,String port,String user,String pwd,String base)   
  { 
    try {
         Class.forName(driver); 
        }
    catch (ClassNotFoundException e) {
         System.err.print("ClassNotFoundException : "); 
         System.err.println(e.getMessage());
        }
      
    try { System.out.println("Voor connectie");
          con = DriverManager.getConnection(url + "@" + host + ":" + port + ":" + base,user,pwd);   
          System.out.println("Na connectie ");  
        }             
    catch (SQLException e) {
            System.err.print("Fout bij connectie : "); 
            System.err.println(e.getMessage());
          }              

}            

  public EmpBarChart ()  
  { 
    System.out.println("Start initialisation");
   
   
    System.out.println("Connection set");
    
    // Graphische creatie   
    DefaultCategoryDataset ds = new DefaultCategoryDataset(); 
    // Starts with an empty dataset, so the no-data message shows until showGraph runs. Legend and
    // tooltips are on and URLs are off.
    chart = ChartFactory.createBarChart("","Departments", "# Employees ",ds, PlotOrientation.VERTICAL, true, true, false);    
    
    Plot plot = chart.getPlot();
    plot.setNoDataMessage("No data with these criteria!");
    plot.setNoDataMessageFont(new Font("Serif", Font.PLAIN,12));
    plot.setNoDataMessagePaint(Color.red);
    
    chartPanel = new ChartPanel(chart);
    
    chartPanel.setVisible(true);
    
    
    setLayout(cardLayout);
            
    add(chartPanel,"Chart");
    
    // Registered only after chartPanel exists, because addChartMouseListener uses it.
    addChartMouseListener(new MyChartMouseListener());
    
    System.out.println("Initialisation completed");
             

  }

public void setBackgroundColor(String col)
{
   System.out.println("Start set background color");
   
   // "L" in either case picks one colour. Any other value picks the other, and a null argument
   // throws NullPointerException here.
   if ( col.equalsIgnoreCase("L") )  {
         chart.setBackgroundPaint(new Color(231,231,214) );    
         } 
   else  { 
         chart.setBackgroundPaint(new Color(212,208,200) );           
         } // Default color   

   System.out.println("Background color set");     
}
    
  public void showGraph( )   
   { 
   try { System.out.println("Start showGraph");
         
         // The lower-cased name becomes the category. The count column supplies the bar values,
         // and ordering by dname sorts the bars alphabetically.
         String statement  = new String("select lower(dname), count(*) Employees from emp e , dept d " 
                               + " where e.deptno = d.deptno " 
                               + " group by dname order by dname ");
         
         System.out.println(statement);
         
         if (con == null) {
            System.err.println("Geen connectie");
            return;
         }
         // The query runs as the dataset is built; an SQLException skips the dataset swap below.
         JDBCCategoryDataset ds  = new JDBCCategoryDataset(con,statement);  
                  
         CategoryPlot plot = (CategoryPlot) chart.getPlot();
         
         
         // Setting the plot's dataset makes the chart redraw with the query rows.
         plot.setDataset(ds);
                                           
       }           
   catch (SQLException e) {
            System.err.print("SQL Fout : ");
            System.err.println(e.getMessage()); 
          }                      
         	
         // Printed after success or SQL failure, but not after the early return.
         System.out.println("showGraph completed");  
        }

public static void main(String args[]) 
 {  
    EmpBarChart chart = new EmpBarChart();
    // The connection must be set before showGraph, or the chart stays empty.
    chart.setConnection("localhost","1521","demo","<password>","ontw");
    chart.setBackgroundColor("L");
    chart.showGraph();
    JFrame f1= new JFrame();
    f1.getContentPane().add(chart);        
    f1.setSize(700,300); 
    f1.setVisible(true);  
}
     
}// Einde EmpBarChart
