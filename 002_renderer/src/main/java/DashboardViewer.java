import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Does the applet container's part for {@link Dashboard}: answers its parameters (width, height,
 * data, legend1, legend2) from name=value arguments, shows it in a frame and calls init and start.
 */
public class DashboardViewer implements AppletStub {

	private final Map<String, String> parameters = new HashMap<>();
	private final JFrame frame = new JFrame("Dashboard");

	public static void main(String[] args) {
		DashboardViewer viewer = new DashboardViewer();
		viewer.parameters.put("width", "600");
		viewer.parameters.put("height", "400");
		for (String arg : args) {
			int eq = arg.indexOf('=');
			viewer.parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
		}

		Dashboard dashboard = new Dashboard();
		dashboard.setStub(viewer);
		viewer.frame.add(dashboard);
		viewer.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		dashboard.init();
		dashboard.start();
		viewer.frame.pack();
		viewer.frame.setVisible(true);
	}

	@Override
	public String getParameter(String name) {
		return parameters.get(name);
	}

	@Override
	public void appletResize(int width, int height) {
		frame.pack();
	}

	@Override
	public boolean isActive() {
		return frame.isVisible();
	}

	@Override
	public URL getDocumentBase() {
		return null;
	}

	@Override
	public URL getCodeBase() {
		return null;
	}

	@Override
	public AppletContext getAppletContext() {
		return null;
	}
}
