package lanronor.graph;

import lanronor.util.File;

/**
 * This edge represents the downloadability of the file from a node. This edge
 * is a directed one.
 * 
 */
public class DownloadEdge extends GnutellaEdge {

    /**
     * Bytes which are transferred during this cycle.
     */
    private long send;

    /**
     * The file which should be downloaded.
     */
    private File fileToDownload;

    /**
     * Creates a new instance.
     * 
     * @param fileToDownload
     *            The file to download.
     * @param capacity
     *            The link capacity.
     */
    public DownloadEdge(File fileToDownload, int capacity) {
        // The superclass constructor initialises the edge statistic collectors before the file
        // below is assigned, so during that init getFileToDownload returns null and getSend
        // returns 0.
        super(capacity);
        this.fileToDownload = fileToDownload;
        send = 0;
    }

    /**
     * Returns how many bytes are transferred during this cycle.
     * 
     * @return The transferred bytes.
     */
    public long getSend() {
        return send;
    }

    /**
     * Sets the bytes which are transferred during this cycle.
     * 
     * @param send
     *            The transferred bytes.
     */
    public void setSend(long send) {
        // Holds one cycle's amount only; nothing in this class clears it between cycles.
        this.send = send;
    }

    /**
     * Returns the file to download.
     * 
     * @return The file to download.
     */
    public File getFileToDownload() {
        return fileToDownload;
    }
}
