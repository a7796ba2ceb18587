package de.syvalio.post.wufi1d;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a result file of a 1-D calculation as extracted from a project archive (F*.tmp): a text
 * file whose first line holds the number of grid elements and of data blocks, followed by one
 * line per data block with the time in hours, the temperature of each element and the relative
 * humidity of each element in percent, separated by blanks or semicolons.
 */
public class ResultReader {

	private final int numberOfElements;
	private final List<double[]> blocks = new ArrayList<>();
	private int current = -1;

	public ResultReader(File file) throws IOException {
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).stream()
				.map(String::trim).filter(l -> !l.isEmpty()).toList();
		if (lines.isEmpty()) {
			throw new IOException("empty result file " + file);
		}
		double[] header = parse(lines.getFirst(), file);
		if (header.length < 2) {
			throw new IOException("no header in result file " + file);
		}
		numberOfElements = (int) header[0];
		int nDataBlocks = (int) header[1];
		for (int i = 1; i < lines.size() && blocks.size() < nDataBlocks; i++) {
			double[] block = parse(lines.get(i), file);
			if (block.length != 1 + 2 * numberOfElements) {
				throw new IOException("data block " + i + " of " + file + " has " + block.length + " values");
			}
			blocks.add(block);
		}
	}

	private static double[] parse(String line, File file) throws IOException {
		try {
			String[] parts = line.split("[;\\s]+");
			double[] values = new double[parts.length];
			for (int i = 0; i < parts.length; i++) {
				values[i] = Double.parseDouble(parts[i].replace(',', '.'));
			}
			return values;
		} catch (NumberFormatException e) {
			throw new IOException("no number in result file " + file + ": " + e.getMessage(), e);
		}
	}

	public int getNDataBlocks() {
		return blocks.size();
	}

	public int getNumberOfElements() {
		return numberOfElements;
	}

	/**
	 * Goes back before the first data block.
	 */
	public void reset() {
		current = -1;
	}

	/**
	 * @return false when there is no further data block
	 */
	public boolean getNextData() {
		if (current + 1 >= blocks.size()) {
			return false;
		}
		current++;
		return true;
	}

	/**
	 * @return the temperature of the element in the current data block
	 */
	public float getTeta(int element) {
		return (float) blocks.get(current)[1 + element];
	}

	/**
	 * @return the relative humidity of the element in the current data block, in percent
	 */
	public float getPhi(int element) {
		return (float) blocks.get(current)[1 + numberOfElements + element];
	}
}
