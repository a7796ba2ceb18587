/*
 * Query message carrying a search string. clone keeps the TTL, id and search string along with the
 * source and target.
 */
package lanronor.message;

public class QueryMessage extends Message  {
  public QueryMessage(short ttl, String searchString) {
    super(ttl);
    this.searchString = searchString;
  }

  public QueryMessage(short ttl, short[] messageId, String searchString) {
    super(ttl, messageId);
    this.searchString = searchString;
  }

  public short functionID() {
    return (short) MessageConstants.QUERY;
  }

  /**
   * A search string of "abc" gives 3 + 1 + 2 = 6.
   */
  public long dataLength() {
    // min speed + size of searchstring + size of nullterminator
    return searchString.length() + 1 + 2;
  }

  public Object clone(){
    QueryMessage res = new QueryMessage(ttlRemaining(),messageId(),searchString);
    res.setSource(getSource());
    res.setTarget(getTarget());
    return res;
  }
  
  public String getSearchString(){
    return searchString;
  }    

  private String searchString;
}
