/*
 * Query hit reply naming the answering node and a list of matching files. Its payload length
 * counts fixed fields plus one entry per file. clone copies the list into a new Vector that refers
 * to the same File objects.
 */
package lanronor.message;

import lanronor.graph.GnutellaNode;
import lanronor.util.File;

import java.util.Vector;

public class QueryHitMessage extends Message  {
  public QueryHitMessage(short[] messageId, GnutellaNode sender) {
    super(messageId);
    this.sender = sender;
  }

  public QueryHitMessage(short ttl, short[] messageId, GnutellaNode sender) {
    super(ttl, messageId);
    this.sender = sender;
  }

  public short functionID() {
    return (short) MessageConstants.QUERYHIT;
  }

  public long dataLength() {
    // Fixed counts of 11 and 16 surround the result entries. One file named "a.mp3" gives 15 for
    // the entries and 42 overall.
    return 11 + resultSetSize() + 16;
  }

  public Object clone(){
    QueryHitMessage res = new QueryHitMessage(ttlRemaining(),messageId(),getSender());
    res.setSource(getSource());
    res.setTarget(getTarget());
    for(int n = 0; n < resultSet.size(); n++){
      res.addResultSet((File)resultSet.get(n));
    }
    return res;
  }
  
  public GnutellaNode getSender(){
    return sender;
  } 

  public void addResultSet(File result) {
    resultSet.add(result);
  }

  public File[] getResultSet(){
    // Returns a new array on each call, so changing the array does not change the stored list.
    return (File[])resultSet.toArray(new File[resultSet.size()]);
  }

  private int resultSetSize() {
    int res = 0;
    for (int i = 0; i < resultSet.size(); i++) {
      res += 4; // size of fileindex
      res += 4; // size of filesize
      // Each entry counts 8 bytes for index and size, plus the name length and 2.
      res += ((File) resultSet.get(i)).getFileName().length() + 2;
    }
    return res;
  }

  private Vector resultSet = new Vector();

  private GnutellaNode sender;
}
