package com.pelnetix.booster.link;

/**
 * The spectrum request (READ_DIAG_DATA) and its reply: which link and side, the number of points
 * of the whole spectrum, and the chunk of bins wanted. The reply repeats these, adds the overflow
 * shift and carries the bins as 32-bit words.
 */
public final class SpectrumRequest extends Message {

	public static final int INPUT = 0, OUTPUT = 1;
	/** bins that fit in one frame */
	public static final int MAX_BINS = 24;

	private ByteField link = new ByteField(this, 4);
	private ByteField side = new ByteField(this, 5);
	private ShortField points = new ShortField(this, 6);
	private ShortField offset = new ShortField(this, 8);
	private ByteField count = new ByteField(this, 10);
	private ByteField overflowShift = new ByteField(this, 11);

	public SpectrumRequest(int link, int side, int points, int offset, int count) {
		super(13);
		setFunction(Function.READ_DIAG_DATA);
		this.link.setByte((byte) link);
		this.side.setByte((byte) side);
		this.points.setShort((short) points);
		this.offset.setShort((short) offset);
		this.count.setByte((byte) count);
	}

	public SpectrumRequest(Message reply) {
		super(reply);
	}

	public final int getOverflowShift() {
		return overflowShift.getByte();
	}

	public final int[] getBins() {
		int n = Math.max(0, (getCapacity() - 14) / 4);
		int[] bins = new int[n];
		for (int i = 0; i < n; i++)
			bins[i] = getBuffer().getInt(12 + 4 * i);
		return bins;
	}
}
