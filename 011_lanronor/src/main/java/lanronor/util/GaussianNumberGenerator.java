package lanronor.util;

import java.util.Random;

/** Number generator that returns numbers which are gauss distributed (xmean, sdeviation) */
public class GaussianNumberGenerator implements NumberGenerator {
	
	private int mean,
				deviation;

	private Random rng;
	
	public GaussianNumberGenerator(int mean, int deviation){
		this.mean=mean;
		this.deviation=deviation;
		rng=new Random();
	}
	
	public int getNumber(){
		// For example, mean 5, deviation 2 and a draw of 1.3 give 7.6, which rounds to 8. Negative
		// results become 0.
		int n = (int) Math.round(rng.nextGaussian()* deviation + mean );
		if (n < 0 ) return 0;
		return n;
	}

}
