/*
 * Works out one machine serial string per JVM, using the probe for the current operating system
 * when the class loads and falling back to DEFAULT_SERIAL when the probe finds nothing. Each probe
 * reads its value once, in its constructor or field initializer, and later calls only return that
 * stored result. On Unix and Solaris the probes run in the order dmidecode, lshal, then the
 * machine-id file, stopping at the first non-empty result.
 */
package de.syvalio.util;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.Scanner;

public class HardwareUtil {

	static final String DEFAULT_SERIAL = "HNO1A294";
	private static final HardwareUtil instance = new HardwareUtil();

	private final String serialNumber;

	private HardwareUtil() {
		this(OperatingSystem.current());
	}

	/**
	 * The switch expression has no default branch, so any constant added to OperatingSystem needs
	 * a case here or compilation fails.
	 */
	HardwareUtil(OperatingSystem system) {
		Hardware hardware = switch (system) {
			case UNIX, SOLARIS -> new HardwareNix();
			case MAC -> new HardwareMac();
			case WINDOWS -> new HardwareWindows();
		};
		serialNumber = hardware.serialNumber().orElse(DEFAULT_SERIAL);
	}

	String sn() {
		return serialNumber;
	}

	public static String serialNumber() {
		return instance.serialNumber;
	}

	private interface Hardware {
		Optional<String> serialNumber();
	}

	private static class HardwareWindows implements Hardware {

		private final Optional<String> serialNumber = Executes.executeAndConsumeStream(new String[]{
				"wmic", "bios", "get", "serialnumber"
		}, stream -> {
			try (Scanner scanner = new Scanner(stream, Charset.defaultCharset())) {
				while (scanner.hasNext()) {
					// wmic prints a header word followed by the value, so the token that follows
					// the header is taken as the serial.
					if ("SerialNumber".equals(scanner.next())) {
						return Optional.of(scanner.next().trim());
					}
				}
			}
			return Optional.empty();
		}, Optional.empty());

		@Override
		public Optional<String> serialNumber() {
			return serialNumber;
		}
	}

	private static class HardwareNix implements Hardware {

		private final Optional<String> serialNumber;

		private HardwareNix() {
			Optional<String> sn = readDmidecode();
			if (sn.isEmpty()) {
				sn = readLshal();
			}
			if (sn.isEmpty()) {
				sn = readMachineId();
			}
			serialNumber = sn;
		}

		private static Optional<String> readMachineId() {
			Path path = Path.of("/etc/machine-id");
			// The D-Bus path is used only when /etc/machine-id is absent; only the file's first
			// line is kept, and an IOException gives an empty result.
			if (!Files.exists(path)) {
				path = Path.of("/var/lib/dbus/machine-id");
			}
			if (Files.exists(path)) {
				try (var lines = Files.lines(path)) {
					return lines.findFirst();
				} catch (IOException e) {}
			}
			return Optional.empty();
		}

		private static Optional<String> readDmidecode() {
			String key = "Serial Number:";
			// A line such as "Serial Number: ABC" yields "ABC"; a present but empty value still
			// counts as found, so no later probe runs.
			return Executes.executeAndConsume(new String[]{"dmidecode", "-t", "system"}, stream -> stream
					.filter(line -> line.contains(key)).findFirst()
					.map(line -> line.split(key, -1)[1])
					.map(String::trim), Optional.empty());
		}

		private static Optional<String> readLshal() {
			String key = "system.hardware.serial =";
			// Removes the "(string)" marker and single quotes, so 'ABC' (string) trims to ABC.
			return Executes.executeAndConsume(new String[]{"lshal"}, stream -> stream
					.filter(line -> line.contains(key)).findFirst()
					.map(line -> line.split(key, -1)[1]
							.replaceAll("\\(string\\)|(\\')", ""))
					.map(String::trim), Optional.empty());
		}

		@Override
		public Optional<String> serialNumber() {
			return serialNumber;
		}
	}

	private static class HardwareMac implements Hardware {

		/**
		 * Split index 1 is the text between the first and second colon of the matching line.
		 */
		private final Optional<String> serialNumber = Executes.executeAndConsume(new String[]{
				"/usr/sbin/system_profiler", "SPHardwareDataType"
		}, stream -> stream.filter(s -> s.contains("Serial Number")).findFirst()
				.map(s -> s.split(":", -1)[1])
				.map(String::trim), Optional.empty());

		@Override
		public Optional<String> serialNumber() {
			return serialNumber;
		}
	}
}
