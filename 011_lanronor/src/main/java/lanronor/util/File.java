package lanronor.util;

import java.io.Serializable;
import java.util.Random;

/** Class for Representing Files*/
public class File implements Serializable {

	public static int numberOfFiles=100;
	public static File getFile() {
		// nr ranges over 1..numberOfFiles and is zero-padded to three digits: 7 gives File_007, 42
		// gives File_042, 100 gives File_100. numberOfFiles must be positive.
		int nr=r.nextInt(numberOfFiles)+1;
		if(nr<10)
			return new File(new StringBuffer("File_00").append(nr).toString());
		else if(nr<100)
			return new File(new StringBuffer("File_0").append(nr).toString());
		else
			return new File(new StringBuffer("File_").append(nr).toString());
	}
	private static Random r=new Random();
	/** The name of the file*/
	private String fileName;
	/** The index of the File within the instance of a peer*/
	private int index;
	
	/** Creates a File with the given name param1*/
	public File(String fileName) {	
		this.fileName=fileName;
	}
	/** Returns the name of this File*/
	public String getFileName() {
		return fileName;
	}
	public long getFileSize(){
		// Every file reports 1024 bytes, whatever its name.
		return 1024L;
	}
	/** Returns the index of this File*/
	public int getFileIndex() {
		return index;
	}
	/** Sets the index of this File */
	public void setFileIndex(int index) {
		// The index is 0 until this is called.
		this.index = index;
	}

}
