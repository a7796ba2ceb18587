package com.pelnetix.booster.link;

/**
 * Running two-sum packet checksum (modulo 255).
 */
public final class Checksum {
	/**
	 * sum stays in 0..254 after each byte. total grows without bound and is reduced mod 255 only
	 * when it is read.
	 */
	private int sum;
	private int total;
	public Checksum()
	{
		sum = 0;
		total = 0;
	}

	/**
	 * @return true if the checksum on the entire packet is valid
	 */
	public final boolean isValid()
	{
		// After the whole packet, including both check bytes, has been fed in, both sums are 0 mod
		// 255.
		return (sum==0) && (getTotalMod() == 0);
	}
	
	public final byte getFirstCheck()
	{
		// For example, with sum 10 and total mod 20 this gives 225, and the second check is 20.
		// Feeding 225 and then 20 brings both sums to 0.
		return (byte)  (255 - ((sum + getTotalMod()) % 255));
	}

	public final byte getSecondCheck()
	{
		int pass1 = getFirstCheck() & 0x000000ff;
		return (byte) (255 - ((sum + pass1) % 255));
	}

	private int getTotalMod()
	{
		return total % 255;
	}

	/**
	 * @param array bytes to add to the checksum
	 */
	public final void update(byte[] array)
	{
		update(array, array.length);
	}

	/**
	 * @param array bytes to add to the checksum
	 * @param length number of leading bytes to add
	 */
	public final void update(byte[] array, int length)
	{
		for (int counter = 0; counter < length; counter++) {
			// Masking treats each byte as 0..255, so 0xFF leaves the sum unchanged mod 255.
			sum += array[counter] & 0x000000ff;
			if (sum >= 255) sum -= 255;
			total += sum;
		}
	}

}
