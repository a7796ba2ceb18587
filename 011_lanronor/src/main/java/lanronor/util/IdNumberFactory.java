package lanronor.util;

/** This class is used for creating sequential Ids */
public class IdNumberFactory {
    /** Counter for unique Ids of Edges (Connections).*/
    private static int curnr = 0;

    public static int getId() {
	// Pre-increment, so the first id is 1 and getLastId() returns 0 before any call.
	curnr++;
	return curnr;
    }

    public static int getLastId() {
	return curnr;
    }

    /** Counter for unique Ids of Messages.*/
    private static long currentNumber = 0L;

    public static short[] getUniqueNumber() {
	currentNumber++;
	short[] messageId = new short[16];
	// The 64-bit counter is stored big-endian in entries 8..15, one byte (0..255) per short;
	// entries 0..7 stay 0. For example, 258 gives [14]=1 and [15]=2.
	for (int i = 0; i < 8; i++) {
	    messageId[15 - i] =
		(short) ((currentNumber >> (i * 8)) & 0xFF);
	}
	return messageId;
    }

}
