/*
 * Reads the input and then the output spectrum of one link on a background thread named
 * "Spectrum". configure stores the band, point count and levels, then request picks the link whose
 * span matches the band and starts a worker unless one is still alive. The worker calls readOnce,
 * which fetches each side in chunks, hands it to every sink and then reports to every view
 * listener, and it repeats while continuous and running are both set. Each change between reading
 * and idle goes to every mode switcher, together with the continuous flag and any message.
 */
package com.pelnetix.booster.controlPanel.spectrum;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import com.pelnetix.booster.controlPanel.ControlBinder;
import com.pelnetix.booster.device.ControlBoard;
import com.pelnetix.booster.device.Device;
import com.pelnetix.booster.link.Connection;
import com.pelnetix.booster.link.SpectrumRequest;

/**
 * Reads the input and output spectrum of the selected link from the board (READ_DIAG_DATA, in
 * chunks) and hands them to the sinks. In continuous mode it reads again as soon as a read is done.
 */
public final class SpectrumModel {

	private static final Logger LOGGER = Logger.getLogger(SpectrumModel.class.getName());

	/** Receives each spectrum read. */
	public interface SpectrumSink {
		void onInputSpectrum(double frequency, double step, long[] rawSpectrum, int overflowShift, double level);

		void onOutputSpectrum(double frequency, double step, long[] rawSpectrum, int overflowShift, double level);
	}

	/** Logs each read. */
	public static class ViewListener {
		public void spectrumRead(int link, int points) {
			LOGGER.fine(String.format("Spectrum of link %1$d read, %2$d points", link, points));
		}
	}

	final List<SpectrumSink> sinks = new ArrayList<SpectrumSink>();
	final List<ViewListener> viewListeners = new ArrayList<ViewListener>();
	final List<ControlBinder> binders = new ArrayList<ControlBinder>();
	final List<ModeSwitcher> switchers = new ArrayList<ModeSwitcher>();

	private final ControlBoard board;
	private volatile boolean highResolution;
	private volatile boolean continuous;
	private volatile boolean running;
	private Thread worker;
	private int link;
	private int points;
	private double freqStart, freqEnd, inputLevel, outputLevel;
	private boolean configured;
	/**
	 * Set by readOnce on an error, so that the worker does not end with switchMode(false, null)
	 * and clear the failure message.
	 */
	private volatile boolean failed;

	public SpectrumModel(ControlBoard board) {
		this.board = board;
	}

	public final void setHighResolution(boolean value) {
		this.highResolution = value;
	}

	public final void setContinuous(boolean value) {
		this.continuous = value;
		// Updates the switchers at once so the Update button follows the new flag; a read is
		// started only after configure has set a band, and clearing the flag lets a running loop
		// end after its current pass.
		switchMode(false, null);
		if (value && configured)
			request();
	}

	/** The tab is shown. */
	public final synchronized void start() {
		running = true;
		switchMode(false, null);
	}

	/** The tab is hidden: no more reads. */
	public final synchronized void stop() {
		running = false;
	}

	/**
	 * Sets what to read and reads it once (or on and on in continuous mode).
	 */
	public final synchronized void configure(int fftPoints, double freqStart, double freqEnd, double inputLevel, double outputLevel) {
		this.points = fftPoints;
		this.freqStart = freqStart;
		this.freqEnd = freqEnd;
		this.inputLevel = inputLevel;
		this.outputLevel = outputLevel;
		this.configured = true;
		running = true;
		request();
	}

	private synchronized void request() {
		// the link whose band was asked for
		Device[] boards = board.getBoards();
		// Defaults to the first board's link, or 0 when there are no boards; the span start and
		// end are compared for exact equality with the band, and if several boards match, the last
		// one in the loop wins.
		link = boards.length > 0 ? boards[0].getLinkNumber() : 0;
		for (Device d : boards) {
			if (d.getMode().getSpanCount() > 0
					&& d.getMode().getSpanStartFrequency().getNanoseconds() == freqStart
					&& d.getMode().getSpanEndFrequency().getNanoseconds() == freqEnd)
				link = d.getLinkNumber();
		}
		// While a worker is alive, no second thread is started; the call only updates link.
		if (worker != null && worker.isAlive())
			return;
		worker = new Thread(new Runnable() {
			@Override
			public final void run() {
				failed = false;
				// do-while makes at least one read; a failure clears continuous, which also ends
				// the loop.
				do {
					readOnce();
				} while (continuous && running);
				if (!failed)
					switchMode(false, null);
			}
		}, "Spectrum");
		worker.start();
	}

	private void readOnce() {
		switchMode(true, null);
		try {
			// High resolution doubles the bin count; for example 1024 points become 2048, and a
			// band of 10,000,000 over 2048 bins gives a step of about 4882.8.
			int n = highResolution ? points * 2 : points;
			double step = (freqEnd - freqStart) / n;
			// One-element out-parameter: read stores the last chunk's overflow shift in it, and
			// the same array is then reused for the output side.
			int[] shift = new int[1];
			long[] input = read(SpectrumRequest.INPUT, n, shift);
			for (SpectrumSink s : sinks)
				s.onInputSpectrum(freqStart, step, input, shift[0], inputLevel);
			long[] output = read(SpectrumRequest.OUTPUT, n, shift);
			for (SpectrumSink s : sinks)
				s.onOutputSpectrum(freqStart, step, output, shift[0], outputLevel);
			for (ViewListener l : viewListeners)
				l.spectrumRead(link, n);
		} catch (Exception ex) {
			LOGGER.warning(ex.toString());
			failed = true;
			continuous = false;
			switchMode(false, "Spectrum read failed: " + ex.getMessage());
		}
	}

	/**
	 * Fills n bins in chunks of at most MAX_BINS, each request giving the total n, the offset and
	 * the count. A reply shorter than asked advances offset only by its length, so the next
	 * request starts there; an empty reply throws, because offset would otherwise never advance.
	 * Each int is taken as unsigned, so -1 becomes 4294967295.
	 */
	private long[] read(int side, int n, int[] shift) throws Exception {
		Connection connection = board.getConnection();
		long[] bins = new long[n];
		int offset = 0;
		while (offset < n) {
			int count = Math.min(SpectrumRequest.MAX_BINS, n - offset);
			SpectrumRequest reply = connection.readSpectrum(link, side, n, offset, count);
			int[] data = reply.getBins();
			if (data.length == 0)
				throw new Exception("Empty spectrum reply.");
			for (int i = 0; i < data.length && offset < n; i++)
				bins[offset++] = data[i] & 0xFFFFFFFFL;
			shift[0] = reply.getOverflowShift();
		}
		return bins;
	}

	private void switchMode(boolean reading, String message) {
		for (ModeSwitcher m : switchers)
			m.switchMode(reading, continuous, message);
	}
}
