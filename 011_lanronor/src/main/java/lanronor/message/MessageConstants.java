/*
 * Type codes that each message subclass returns from functionID.
 */
package lanronor.message;

public class MessageConstants{

  public static int PING = 0;
  public static int PONG = 1;
  public static int QUERY = 128;
  public static int QUERYHIT = 129;

}
