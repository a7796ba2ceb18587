// Stand-in for the license server administered by 003_com (com.pelvavel): its HTTP interface
// "<address>?json=<Command>[&k=v...]" (a POST body "name=<json>" where the command takes one) and the
// license activation SOAP service (path /lac). The state is kept in memory, loaded from a data file;
// license activation is always refused.
package licserver;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LicenseServer {

	/** The data file: what the server holds when it starts. */
	static class Data {
		String adminPassword;
		int sampleSeconds = 60;
		JsonArray hostids;
		List<Feature> features;
		List<User> users;
		JsonArray reservations;
		String licenseFilesPath;
		LinkedHashMap<String, String> licenseFiles;
		LinkedHashMap<String, List<String>> settings;
		UsageHistory usageHistory;
		NetworkHistory networkHistory;
	}

	static class Feature {
		String feature;
		String version;
		int totalLicenses;
		String expireDate;
	}

	static class User {
		String name, host, ipAddress, feature, usedLicenses, loginTime, checkoutTime, licenseState, borrowExpiration;
		boolean action;
		long uid;
	}

	static class UsageHistory {
		int stepMinutes;
		List<FeatureHistory> features;
	}

	static class FeatureHistory {
		String feature, version;
		int[] used, denials;
	}

	static class NetworkHistory {
		int stepMinutes;
		int[] connections, users;
		float[] dataReceived, dataSent;
	}

	/** One sample of a feature's use. */
	static class Usage {
		long timestamp;
		int used, denials;

		Usage(long timestamp, int used, int denials) {
			this.timestamp = timestamp;
			this.used = used;
			this.denials = denials;
		}
	}

	/** One sample of the network traffic. */
	static class Network {
		long timestamp;
		float dataReceived, dataSent;
		int connections, users;
	}

	private static final long KEEP_SECONDS = 14 * 24 * 60 * 60;

	private final Gson gson = new Gson();
	private final Data state;
	private final HttpServer server;
	private final ScheduledExecutorService sampler;
	/** usage samples per "feature version", oldest first */
	private final Map<String, List<Usage>> usage = new LinkedHashMap<>();
	private final List<Network> network = new ArrayList<>();
	private final List<String> log = new ArrayList<>();
	private long bytesReceived, bytesSent, lastSample;

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: LicenseServer <port> [data file]");
			System.exit(2);
		}
		LicenseServer server = start(Integer.parseInt(args[0]),
				args.length > 1 ? Files.newBufferedReader(Path.of(args[1])) : null);
		System.out.println("License server stand-in at http://127.0.0.1:" + server.getPort() + "/");
	}

	/**
	 * Starts the server on the loopback address.
	 * @param port the port, 0 for any free one
	 * @param data the data file, null for the one shipped with the stand-in
	 */
	public static LicenseServer start(int port, Reader data) throws IOException {
		if (data == null)
			data = new InputStreamReader(LicenseServer.class.getResourceAsStream("licserver-data.json"), StandardCharsets.UTF_8);
		try (Reader reader = data) {
			return new LicenseServer(port, new Gson().fromJson(reader, Data.class));
		}
	}

	private LicenseServer(int port, Data data) throws IOException {
		state = data;
		long uid = 0;
		for (User user : state.users)
			user.uid = ++uid;
		long now = System.currentTimeMillis() / 1000;
		for (FeatureHistory history : state.usageHistory.features) {
			List<Usage> samples = usage.computeIfAbsent(history.feature + " " + history.version, k -> new ArrayList<>());
			for (int i = 0; i < history.used.length; i++)
				samples.add(new Usage(now - (history.used.length - i) * state.usageHistory.stepMinutes * 60L,
						history.used[i], history.denials[i]));
		}
		NetworkHistory history = state.networkHistory;
		for (int i = 0; i < history.connections.length; i++) {
			Network sample = new Network();
			sample.timestamp = now - (history.connections.length - i) * history.stepMinutes * 60L;
			sample.connections = history.connections[i];
			sample.users = history.users[i];
			sample.dataReceived = history.dataReceived[i];
			sample.dataSent = history.dataSent[i];
			network.add(sample);
		}
		lastSample = now;

		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handleJson);
		server.createContext("/lac", this::handleActivation);
		server.start();
		log("License server started, " + state.features.size() + " features, " + state.users.size() + " users");

		sampler = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread thread = new Thread(r, "licserver-sampler");
			thread.setDaemon(true);
			return thread;
		});
		sampler.scheduleAtFixedRate(this::sample, state.sampleSeconds, state.sampleSeconds, TimeUnit.SECONDS);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		sampler.shutdownNow();
		server.stop(0);
	}

	private void log(String message) {
		log.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "  " + message);
	}

	/** Records the use of every feature and the traffic since the last sample. */
	private synchronized void sample() {
		long now = System.currentTimeMillis() / 1000;
		for (Feature feature : state.features) {
			int used = 0;
			for (User user : state.users)
				if (user.feature.equals(feature.feature))
					used += Integer.parseInt(user.usedLicenses);
			List<Usage> samples = usage.computeIfAbsent(feature.feature + " " + feature.version, k -> new ArrayList<>());
			samples.add(new Usage(now, used, 0));
			samples.removeIf(u -> u.timestamp < now - KEEP_SECONDS);
		}
		Set<String> names = new HashSet<>();
		for (User user : state.users)
			names.add(user.name);
		Network sample = new Network();
		sample.timestamp = now;
		float seconds = Math.max(1, now - lastSample);
		sample.dataReceived = bytesReceived / 1024f / seconds;
		sample.dataSent = bytesSent / 1024f / seconds;
		sample.connections = state.users.size();
		sample.users = names.size();
		network.add(sample);
		network.removeIf(n -> n.timestamp < now - KEEP_SECONDS);
		bytesReceived = bytesSent = 0;
		lastSample = now;
	}

	private void handleJson(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		// the POST body is "name=<json>", not URL-encoded
		String message = body.contains("=") ? body.substring(body.indexOf('=') + 1) : null;
		Map<String, String> query = new LinkedHashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		if (rawQuery != null)
			for (String pair : rawQuery.split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		String reply;
		int status = 200;
		synchronized (this) {
			bytesReceived += body.length() + (rawQuery == null ? 0 : rawQuery.length());
			try {
				reply = gson.toJson(answer(query.getOrDefault("json", ""), query, message));
			} catch (IllegalArgumentException ex) {
				status = 400;
				reply = ex.getMessage();
			}
		}
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		synchronized (this) {
			bytesSent += bytes.length;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private Object answer(String command, Map<String, String> query, String message) {
		switch (command) {
		case "GetHostids":
			return state.hostids;
		case "GetFeatures":
			return state.features;
		case "GetUsers":
			return state.users;
		case "RemoveUser": {
			long uid = Long.parseLong(query.get("uid"));
			for (User user : state.users)
				if (user.uid == uid) {
					state.users.remove(user);
					log("User " + user.name + "@" + user.host + " removed from " + user.feature);
					return "User removed";
				}
			return "User not found";
		}
		case "GetReservations":
			return state.reservations;
		case "GetLicenseFilesPath":
			return state.licenseFilesPath;
		case "GetLicenseFilesList": {
			List<Map<String, Object>> files = new ArrayList<>();
			for (String path : state.licenseFiles.keySet())
				if (path.startsWith(state.licenseFilesPath)) {
					Map<String, Object> file = new LinkedHashMap<>();
					file.put("filename", path.substring(state.licenseFilesPath.length()));
					file.put("action", true);
					files.add(file);
				}
			return files;
		}
		case "ReadSettings": {
			Map<String, List<String>> settings = new LinkedHashMap<>();
			for (String key : gson.fromJson(message, String[].class))
				if (state.settings.containsKey(key))
					settings.put(key, state.settings.get(key));
			return settings;
		}
		case "SaveSettings": {
			Map<String, List<String>> settings = gson.fromJson(message, new TypeToken<Map<String, List<String>>>() {
			}.getType());
			for (Map.Entry<String, List<String>> setting : settings.entrySet())
				if (setting.getValue().isEmpty())
					state.settings.remove(setting.getKey());
				else
					state.settings.put(setting.getKey(), setting.getValue());
			log("Settings saved: " + settings.keySet());
			return true;
		}
		case "RemoveLicenseFile": {
			String filename = gson.fromJson(message, String.class);
			boolean removed = state.licenseFiles.remove(filename) != null;
			log(removed ? "License file " + filename + " removed" : "License file " + filename + " not found");
			return removed;
		}
		case "SaveLicenseFile": {
			String filename = state.licenseFilesPath + query.get("licenseFilename");
			state.licenseFiles.put(filename, gson.fromJson(message, String.class));
			log("License file " + filename + " saved");
			return true;
		}
		case "GetFeatureStatistics":
			return featureStatistics(query);
		case "GetNetworkStatistics": {
			long lastUpdateTime = Long.parseLong(query.get("lastUpdateTime"));
			List<Network> newer = new ArrayList<>();
			for (Network sample : network)
				if (sample.timestamp > lastUpdateTime)
					newer.add(sample);
			return newer;
		}
		case "GetPPUDatabase":
			return usageDatabase();
		case "RestartServer":
			log("License server restart requested by the administrator");
			return true;
		case "ShutdownServer":
			log("License server shut down by the administrator");
			new Thread(() -> {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ex) {
					Thread.currentThread().interrupt();
				}
				stop();
			}).start();
			return true;
		case "Login": {
			boolean loggedIn = state.adminPassword.equals(gson.fromJson(message, String.class));
			log(loggedIn ? "Administrator logged in" : "Administrator login refused: wrong password");
			return loggedIn;
		}
		case "GetLogFile":
			return String.join("\n", log);
		case "SetActivationKey":
			log("Activation key " + query.get("activationKey") + " refused: not activated");
			return false;
		default:
			throw new IllegalArgumentException("Unknown command: " + command);
		}
	}

	/**
	 * Pages of samples from the reference timestamp: "older" ones newest first (from the newest when
	 * the timestamp is 0), "newer" ones oldest first.
	 */
	private List<Usage> featureStatistics(Map<String, String> query) {
		List<Usage> samples = usage.getOrDefault(query.get("featureName") + " " + query.get("featureVersion"), new ArrayList<>());
		long timestamp = Long.parseLong(query.get("timestamp"));
		int numOfStats = Integer.parseInt(query.get("numOfStats"));
		List<Usage> page = new ArrayList<>();
		if ("older".equals(query.get("timeDirection"))) {
			for (int i = samples.size() - 1; i >= 0 && page.size() < numOfStats; i--)
				if (timestamp == 0 || samples.get(i).timestamp < timestamp)
					page.add(samples.get(i));
		} else {
			for (int i = 0; i < samples.size() && page.size() < numOfStats; i++)
				if (samples.get(i).timestamp > timestamp)
					page.add(samples.get(i));
		}
		return page;
	}

	/** The usage database as a CSV file, or null while pay-per-use is off. */
	private Map<String, String> usageDatabase() {
		List<String> database = state.settings.get("USAGE_DATABASE");
		if (database == null)
			return null;
		StringBuilder csv = new StringBuilder("timestamp,feature,version,used,denials\n");
		for (Map.Entry<String, List<Usage>> feature : usage.entrySet())
			for (Usage sample : feature.getValue())
				csv.append(sample.timestamp).append(',').append(feature.getKey().replace(' ', ',')).append(',')
						.append(sample.used).append(',').append(sample.denials).append('\n');
		Map<String, String> file = new LinkedHashMap<>();
		file.put("filename", Path.of(database.get(0)).getFileName().toString());
		file.put("content", Base64.getEncoder().encodeToString(csv.toString().getBytes(StandardCharsets.UTF_8)));
		return file;
	}

	/** The activation service: every activation is refused. */
	private void handleActivation(HttpExchange exchange) throws IOException {
		String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String key = element(request, "activationKey");
		String reason = "Activation refused: key '" + key + "' can not be activated on hosts " + element(request, "hostids");
		synchronized (this) {
			log(reason);
		}
		String reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<ActivateLicenseResponse><result_code>3</result_code><result_string>"
				+ reason.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				+ "</result_string></ActivateLicenseResponse></soap:Body></soap:Envelope>";
		byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private static String element(String xml, String name) {
		Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return matcher.find() ? matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : "";
	}
}
