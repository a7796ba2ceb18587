package lanronor.util;

import java.util.Random;

/** Number generator that returns numbers which linear distributed (xmean. xdeviation).
 * That is, in this case maxium and minimum*/
public class LinearNumberGenerator implements NumberGenerator {
	
	private int min, max;
	private Random rng;
	
	public LinearNumberGenerator( int min, int max){
		this.min = min;
		this.max = max;
		rng = new Random();
	}
	
	public int getNumber(){
		// Both ends are inclusive: min 2, max 5 gives nextInt(4)+2, so 2..5. max below min throws
		// IllegalArgumentException.
		return rng.nextInt(max - min + 1) + min;
	}

}
