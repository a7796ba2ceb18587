package lanronor.util;

/** Number generator that returns always the same number */
public class ConstantNumberGenerator implements NumberGenerator {
	
	private int theNumber;
	
	/** Creates a number generator that always returns the same number param1 */
	public ConstantNumberGenerator (int number){
		theNumber=number;
	}

	/**
	 * Returns the constructor value on every call, for example 0 for the appear and disappear
	 * rates.
	 */
	public int getNumber(){
		return theNumber;	
	}

}
