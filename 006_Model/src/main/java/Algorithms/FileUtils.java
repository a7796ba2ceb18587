/*
 * Static helpers for a Swing front end: file choosers that return absolute paths, file-name and
 * number formatting, a settings map saved as key=value lines, a value-to-slot index, and index
 * sorts of float or double arrays. The getOrPut methods and readProperties/writeProperties share
 * one TreeMap format: keys of the form "category subcategory item" mapped to strings, written in
 * sorted key order and read back by splitting each line at its last '='. sortFloats and
 * sortDoubles copy the data, drop NaN entries from the sort and hand the rest to the package's
 * quick sorters.
 */
package Algorithms;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * Utility functions for file and string operations
 */
public class FileUtils {
    
    /** Creates a new instance of FileUtils */
    FileUtils() {
    }
    
    /** Show File Choose Dialog */
    public static String showFileDialog(java.awt.Component parent, String currDir, javax.swing.filechooser.FileFilter filter, int dialogType) {
        // A null currDir returns null without showing anything; otherwise the chooser opens in
        // currDir with currDir itself preselected.
        JFileChooser fc;
        
        if(currDir==null)
            return null;
        
        fc = new JFileChooser(currDir);
        fc.setDialogType(dialogType);
        fc.setSelectedFile(new File(currDir));
        if(filter!=null) 
            fc.setFileFilter(filter);
        // option stays -1 for a dialog type other than open or save, so no dialog is shown and
        // null is returned.
        int option=-1;
        if(dialogType==JFileChooser.OPEN_DIALOG)
            option = fc.showOpenDialog(parent);
        if(dialogType==JFileChooser.SAVE_DIALOG)
            option = fc.showSaveDialog(parent);

        // Removing all input maps removes the enter key binding; current Swing has already taken
        // the chooser out of its closed dialog, leaving no root pane
        if(fc.getRootPane() != null) {
        fc.getRootPane().getActionMap().clear();
        fc.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        fc.getRootPane().getInputMap(JComponent.WHEN_FOCUSED).clear();
        fc.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
        fc.getRootPane().setDefaultButton(null);
        }

        if(option == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fc.getSelectedFile();
            return selectedFile.getAbsolutePath();
        } else {
            return null;
        }
    }
    
    /** Show File Choose Dialog for multiple directory and file choose*/
    public static String[] chooseFiles(java.awt.Component parent, String currDir, javax.swing.filechooser.FileFilter ffilter, java.io.FileFilter filter) {
        JFileChooser fc;
        
        if(currDir==null)
            return null;
        
        fc = new JFileChooser(currDir);
        fc.setDialogType(fc.OPEN_DIALOG);
        fc.setSelectedFile(new File(currDir));
        // Files and folders may be picked together; the result lists files only, since chosen
        // folders are expanded recursively.
        fc.setMultiSelectionEnabled(true);
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        if(ffilter!=null) 
            fc.setFileFilter(ffilter);
        
        int option = fc.showOpenDialog(parent);
        
        // Removing all input maps removes the enter key binding; current Swing has already taken
        // the chooser out of its closed dialog, leaving no root pane
        if(fc.getRootPane() != null) {
        fc.getRootPane().getActionMap().clear();
        fc.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        fc.getRootPane().getInputMap(JComponent.WHEN_FOCUSED).clear();
        fc.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();
        fc.getRootPane().setDefaultButton(null);
        }
        
        if(option == JFileChooser.APPROVE_OPTION) {
            // Files picked directly are kept even if filter would reject them; filter only applies
            // to entries listed inside chosen folders.
            File[] selectedFiles = fc.getSelectedFiles();
            ArrayList<String> temp = new ArrayList();
            //collect the files of the selection, recursing into directories
            for(int i=0;i<selectedFiles.length;i++) 
                collectFiles(selectedFiles[i], temp,filter);
            
            // names is an empty array, not null, when the chosen folders hold no accepted files;
            // null means the dialog was not approved.
            String [] names=new String[temp.size()];
            for(int i=0;i<temp.size();i++)
                names[i]=temp.get(i);

            return names ;
        } else {
            return null;
        }
    }

    
    /**
     * Depth-first walk. The filter is applied to subdirectories too, so a rejected directory is
     * never entered; listFiles gives null for a directory it can't list, and that directory is
     * skipped.
     */
    private static void collectFiles(File file, ArrayList filelist, java.io.FileFilter filter) 
    {
        if(file.isDirectory()) {
            File[] files = file.listFiles(filter );
            if(files == null)
                return;
            for(int i=0;i<files.length;i++) {
                collectFiles(files[i], filelist, filter);
            }
        } else {
            filelist.add(file.getAbsolutePath() );
        }
    }

    /** Get File Extension */
    public static String getFileExtension(File f) 
    {
        String ext = null;
        String s = f.getName();
        int i = s.lastIndexOf('.');
        
        // A dot at index 0 or at the end gives no extension: ".cfg" and "stack." both return null,
        // while "Cell.TIF" returns "tif".
        if (i > 0 &&  i < s.length() - 1) {
            ext = s.substring(i+1).toLowerCase();
        }
        return ext;
    }
    
    public static String formatNumber(double val, int digits) {
        return formatWithDigits(val, digits);
    }
    
    static String formatWithDigits(double val, int digits) {
        // The US locale fixes '.' as the decimal separator and grouping is off, so
        // formatNumber(1234.5678, 2) gives "1234.57" and formatNumber(2.5, 3) gives "2.5" without
        // trailing zeros.
        NumberFormat nf = NumberFormat.getNumberInstance(java.util.Locale.US);
        nf.setMaximumFractionDigits(digits);
        nf.setGroupingUsed(false);
        return (nf.format(val));
    }
    
    public static String replaceSuffix(String name, String pre, String suf) {
        // The last dot anywhere in name starts the suffix, and suf must bring its own dot:
        // ("cell.tif", "_mask", ".png") gives "cell_mask.png", a null suf gives "cell_mask.tif",
        // and "cell" with no dot gives "cell_mask.png".
        int dotIndex = name.lastIndexOf("."); 
        String sub;
        
        String finFilename = null;
        if(dotIndex == -1)
            finFilename = ((suf != null)?(name+pre+suf):(name+pre));
        else
        {
            sub = name.substring(dotIndex);

            if(suf != null)
                sub = suf;

            finFilename = name.substring(0,dotIndex) + pre + sub;
        }

        return finFilename;
    }

    /*
     * Build a two-dimensional index based on values in 1D array
     * Output ranks[0][j] holds the index of the first element having the j-th distinct value
     *        ranks[1][i] holds the distinct-value slot that element i belongs to
     * Order of execution of this algorithm is O(n^2)
     */
    public static double [][] buildRankIndex(double[] ds) {
        double[][] ranks;
        int length = ds.length;
        
        ranks = new double[2][length];
        
        /*
         * First initialize the first rank array to invalid value
         */
        for(int i=0; i<length; i++)
            ranks[0][i] = -1;
        
        // Slots are numbered in order of first appearance, not by value: ds {5,7,5,9} gives
        // ranks[0] {0,1,3,-1} and ranks[1] {0,1,0,2}, and slots past the count of distinct values
        // stay -1. NaN never equals itself, so each NaN gets its own slot.
        for(int i=0; i<length; i++) {
            double value = ds[i];
            for(int j=0; j<length; j++) {
                // Assigned slots are scanned until one holds an equal value; reaching the first
                // unassigned slot means the value is new, and it claims that slot.
                if(ranks[0][j] >= 0) { //The slot has been assigned already
                    if(value == ds[(int)ranks[0][j]]) {
                        ranks[1][i] = j;
                        break;
                    }
                    continue;
                }
                ranks[0][j] = i;
                ranks[1][i] = j;
                break;
            }
        }

        return ranks;
    }
    
    public static String getOrPutString(TreeMap properties, String categ, String subcat, String itemName, String currstr) {
        // The three parts are joined with single spaces, so ("view", "main", "width") maps to the
        // key "view main width".
        String currVal = new StringBuffer().append(categ).append(" ").append(subcat).append(" ").append(itemName).toString();
        String value = null;
        
        // A stored value wins over currstr. currstr is stored and returned only when the key is
        // missing and currstr is non-null; otherwise the result is the stored text, or null if
        // there is none.
        if(properties.containsKey(currVal) || currstr == null) {
            value = (properties.get(currVal) == null) ? null : properties.get(currVal).toString();
        } else {
            properties.put(currVal, String.valueOf(currstr));
            value = currstr;
        }
        return value;
    }
    
    public static double getOrPutDouble(TreeMap properties, String categ, String subcat, String itemName, double curr) {
        String currVal = new StringBuffer().append(categ).append(" ").append(subcat).append(" ").append(itemName).toString();
        // A missing key is filled with curr as text; a present one is parsed, so stored text that
        // isn't a number throws NumberFormatException.
        double value = curr;
        if(!properties.containsKey(currVal))
            properties.put(currVal, String.valueOf(curr));
        else
            value = Double.valueOf(properties.get(currVal).toString()).doubleValue();
        
        return value;
    }
    
    public static int getOrPutInt(TreeMap properties, String categ, String subcat, String itemName, int curr) {
        String currVal = new StringBuffer().append(categ).append(" ").append(subcat).append(" ").append(itemName).toString();
        int value = curr;
        if(!properties.containsKey(currVal))
            properties.put(currVal, String.valueOf(curr));
        else
            value = Integer.valueOf(properties.get(currVal).toString()).intValue();
        
        return value;
    }
    
    public static boolean getOrPutBoolean(TreeMap properties, String categ, String subcat, String itemName, boolean curr) {
        String currVal = new StringBuffer().append(categ).append(" ").append(subcat).append(" ").append(itemName).toString();
        // Boolean.valueOf gives true only for "true" in any letter case; any other stored text
        // reads as false.
        boolean value = curr;
        if(!properties.containsKey(currVal))
            properties.put(currVal, String.valueOf(curr));
        else
            value = Boolean.valueOf(properties.get(currVal).toString()).booleanValue();
        
        return value;
    }

    /**
     * Read a property file and populate a treemap with its values
     * @param propertyPath
     */
    public static TreeMap readProperties(String propertyPath) {
        TreeMap results = new TreeMap();
        BufferedReader buffRead = null;
        try
        {
            File propertiesFile = new File(propertyPath);
            String p, q;
            // Each line is split at its last '=', so keys may contain '=' but values can't; lines
            // without '=' are skipped. A missing file yields an empty map.
            buffRead = new BufferedReader(new FileReader(propertiesFile));
            while (buffRead.ready()){
                p = buffRead.readLine();
                int lastindex = p.lastIndexOf("=");
                if(lastindex < 0)
                    continue;
                q = p.substring(0,lastindex);
                p = p.substring(lastindex + 1);
                results.put(q,p);
            }
            buffRead.close();
        }
        catch(IOException exception)
        {
            // on a read error, keep what was read so far
        }
        finally
        {
            if(buffRead != null) {
                try { buffRead.close(); } catch(IOException e) { }
            }
        }
        return results;
    }
    
    /**
     * Write a property file using values in a treemap
     * @param m
     * @param propertyPath
     */
    public static void writeProperties(TreeMap m, String propertyPath) {
        File propertiesFile;
        Object key = null;
        BufferedWriter buffWrite = null;
        try {
            propertiesFile = new File(propertyPath);
            Iterator it = m.keySet().iterator();
            // Lines come out in the TreeMap's sorted key order; keys and values go through
            // String.valueOf, so a null value is written as the text "null".
            buffWrite = new BufferedWriter(new FileWriter(propertiesFile));
            while(it.hasNext()){
                key = it.next();
                buffWrite.write(new StringBuffer().append(String.valueOf(key)).append("=").append(String.valueOf(m.get(key))).append("\n").toString());
            }
            buffWrite.close();
        }
        catch (IOException exception)
        {
            // Write errors are swallowed, and the file may be left partly written.
            return;
        }
        finally
        {
            if(buffWrite != null) {
                try { buffWrite.close(); } catch(IOException e) { }
            }
        }
    }

    public static void sortFloats(float [] src, float [] orderBuffer, int numPixels)
    {
        // Only orderBuffer carries the result: the sort permutes the copy v together with
        // orderBuffer over the non-NaN positions. E.g. src {3, NaN, 1, 2} gives validData {0,2,3}
        // and orderBuffer {2,1,3,0}; the NaN position keeps its own index. src and orderBuffer
        // need at least numPixels entries, and float indices hold integers exactly only up to
        // 16777216.
        float [] v = new float[numPixels];
        int [] validData = new int[numPixels];
        int validPixels = 0;
        for(int i = 0; i < numPixels; i++)
        {
            v[i] = src[i];
            
            orderBuffer[i] = i;

            if (!Float.isNaN(v[i]))
                validData[validPixels++] = i;
        }

        FloatQuickSorter qsort = new FloatQuickSorter();
        qsort.sort(v, validData, orderBuffer, validPixels);
    }
    
    /**
     * Same steps as sortFloats for double data, with the original indices stored as doubles in
     * orderBuffer.
     */
    public static void sortDoubles(double [] src, double [] orderBuffer, int numPixels)
    {
        double [] v = new double[numPixels];
        int [] validData = new int[numPixels];
        int validPixels = 0;
        for(int i = 0; i < numPixels; i++)
        {
            v[i] = src[i];
            
            orderBuffer[i] = i;

            if (!Double.isNaN(v[i]))
                validData[validPixels++] = i;
        }

        DoubleQuickSorter qsort = new DoubleQuickSorter();
        qsort.sort(v, validData, orderBuffer, validPixels);
    }
}
