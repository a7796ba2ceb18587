package org.eclipse.lsat.timinganalysisconfig;

import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;

/**
 * Small helpers for the {@code output-folder} portability checks and the effective settings of a timing
 * analysis configuration.
 */
public final class TimingAnalysisConfigUtil {

	/** The only legal path separator in {@code output-folder}; {@code '\'} is rejected by validation. */
	public static final char SEPARATOR = '/';

	private TimingAnalysisConfigUtil() {
	}

	/**
	 * Validates that {@code value} is a portable, relative {@code output-folder}. Returns {@code null} when valid,
	 * otherwise a human-readable error message.
	 */
	public static String validateOutputFolder(String value) {
		// A missing output-folder is valid; effectiveOutputFolder then falls back to the
		// name-derived default.
		if (value == null) {
			return null;
		}
		// All checks run on the stripped text, so a value of only whitespace counts as empty.
		String v = value.strip();
		if (v.isEmpty()) {
			return "output-folder must not be empty";
		}
		if (v.indexOf('\\') >= 0) {
			return "output-folder must use '" + SEPARATOR + "' as separator; '\\' is not portable";
		}
		if (v.charAt(0) == SEPARATOR) {
			return "output-folder must be relative to the project; it must not start with '" + SEPARATOR + "'";
		}
		// A ':' in second place is taken as a drive prefix; since backslashes are checked first,
		// 'C:\x' is reported as a separator error.
		if (v.length() >= 2 && v.charAt(1) == ':') {
			return "output-folder must be relative to the project; drive letters are not allowed";
		}
		// project root itself
		String normalized = normalizeOutputFolder(v);
		// Normalization drops '.' and empty segments, so '.', './' and './/.' all reduce to '.'.
		if (".".equals(normalized)) {
			return "output-folder must name a folder inside the project, not the project itself";
		}
		// project-escaping segment
		for (String segment : normalized.split(SEPARATOR == '/' ? "/" : "\\" + SEPARATOR)) {
			if ("..".equals(segment)) {
				return "output-folder must stay inside the project; '..' is not allowed";
			}
		}
		return null;
	}

	/** Returns the GANTT chart option, defaulting to {@code NORMAL} when not configured. */
	public static GanttChartOption effectiveGantt(TimingAnalysisConfig config) {
		AnalysisBlock analysis = config.getAnalysis();
		if (analysis == null || analysis.getGanttChart() == null) {
			return GanttChartOption.NORMAL;
		}
		return analysis.getGanttChart();
	}

	/**
	 * Whether the effective {@code output-folder} of {@code config} is the one derived from the
	 * configuration name (i.e. not overridden by the user). Compared after normalization so that
	 * {@code "./MyConfig"} and {@code "MyConfig/"} both count as the default.
	 */
	public static boolean isDefaultOutputFolder(TimingAnalysisConfig config) {
		return normalizeOutputFolder(effectiveOutputFolder(config))
				.equals(normalizeOutputFolder(TimingAnalysisConfigDefaults.outputFolder(config.getName())));
	}

	/**
	 * A blank value counts as unset; a configured value comes back stripped but not normalized.
	 */
	public static String effectiveOutputFolder(TimingAnalysisConfig config) {
		String configured = config.getOutputFolder();
		return (configured == null || configured.isBlank()) ? TimingAnalysisConfigDefaults.outputFolder(config.getName())
				: configured.strip();
	}

	/** Normalizes a path for comparison: forward separators, no empty/'.' segments, no trailing '/'. */
	public static String normalizeOutputFolder(String value) {
		StringBuilder sb = new StringBuilder();
		// Backslashes are turned into '/' first, so 'out\x\' and './out/x' both normalize to
		// 'out/x'.
		for (String segment : value.strip().replace('\\', SEPARATOR).split("" + SEPARATOR)) {
			if (segment.isEmpty() || ".".equals(segment)) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(SEPARATOR);
			}
			sb.append(segment);
		}
		// An empty or all-'.' path yields '.', which stands for the project root.
		return sb.length() == 0 ? "." : sb.toString();
	}
}
