/*
 * Draws simulation edges in JGraph. A download edge is a dashed light-gray line whose width
 * follows its capacity, with one square package at its progress point. A routing edge is a solid
 * line with one coloured square per message in transit, each placed by its percent value from the
 * end that sent it. getBounds widens the box so squares sticking out past a thin line stay in the
 * painted area.
 */
package lanronor.view;

import lanronor.graph.DownloadEdge;
import lanronor.graph.RoutingEdge;
import lanronor.message.Message;
import lanronor.message.PingMessage;
import lanronor.message.PongMessage;
import lanronor.message.QueryHitMessage;
import lanronor.message.QueryMessage;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jgraph.graph.CellView;
import org.jgraph.graph.EdgeRenderer;
import org.jgraph.graph.Port;
import org.jgraph.graph.PortView;

/** This class renders a DownloadEdge and a RoutingEdge.
 * It displays the edge with the edgecapacity (width of edge), and renders the messages as packages,
 * which are moved through the edge.*/
public class GnutellaEdgeRenderer extends EdgeRenderer {
    /** Returns the Bounding rectangle of the Edge */
    public Rectangle2D getBounds(CellView value) {
	Rectangle2D r = super.getBounds(value);
	if (r != null) {
	    // Both dimensions are raised to at least four package sizes (40 px); e.g. a horizontal
	    // edge of height 2 gets dif 38, moves up 19 and becomes 41 high, centred on the line.
	    int doublesize = packsize * 4;
	    if (r.getWidth() < doublesize) {
		double dif = doublesize - r.getWidth();
		r.setFrame(
		    r.getX() - dif / 2.0,
		    r.getY(),
		    r.getWidth() + dif + 1,
		    r.getHeight());
	    }
	    if (r.getHeight() < doublesize) {
		double dif = doublesize - r.getHeight();
		r.setFrame(
		    r.getX(),
		    r.getY() - dif / 2.0,
		    r.getWidth(),
		    r.getHeight() + dif + 1);
	    }
	}
	return r;
    }

    /** The size in pixel a message is displayed with*/
    private int packsize = 10;

    /** This method paints the edge, and all the messages.*/
    public void paint(Graphics g) {
	if (view.getCell() instanceof DownloadEdge) {
	    DownloadEdge edge = (DownloadEdge) view.getCell();
	    // Integer division: capacity 640 gives width 10, and any capacity under 64 gives width 0.
	    lineWidth = edge.getCapacity() / 64;
	    lineDash = new float[] { 10, 10 };
	    setForeground(Color.LIGHT_GRAY);
	    super.paint(g);
	    Graphics2D g2 = (Graphics2D) g;
	    int cap = 0;
	    int join = 0;
	    // Cap and join 0 are BasicStroke.CAP_BUTT and JOIN_MITER; the 1 px stroke keeps package
	    // outlines thin.
	    g2.setStroke(new BasicStroke(1, cap, join));
	    PortView sourceView = (PortView) view.getSource();
	    PortView targetView = (PortView) view.getTarget();
	    Point2D sp = sourceView.getLocation(view);
	    Point2D tp = targetView.getLocation(view);
	    Port source = (Port) sourceView.getCell();
	    double length = tp.getX() - sp.getX();
	    double heigth = tp.getY() - sp.getY();
	    // Percent 0 to 100 becomes a fraction along the line; 50 puts the package at the midpoint.
	    double pos = edge.getPercent() / 100.0;
	    g.setColor(Color.DARK_GRAY);
	    // If node1 owns the source port, the package moves from source to target; otherwise it is
	    // placed back from the target end.
	    if (edge.getNode1().getPort() == source) {
		double x = (sp.getX() + pos * length) - packsize / 2;
		double y = (sp.getY() + pos * heigth) - packsize / 2;
		g.fillRect(
		    (int) x + 1,
		    (int) y + 1,
		    packsize - 1,
		    packsize - 1);
		g.setColor(Color.BLACK);
		g.drawRect((int) x, (int) y, packsize, packsize);
	    } else {
		double x = (tp.getX() - pos * length) - packsize / 2;
		double y = (tp.getY() - pos * heigth) - packsize / 2;
		g.fillRect(
		    (int) x + 1,
		    (int) y + 1,
		    packsize - 1,
		    packsize - 1);
		g.setColor(Color.BLACK);
		g.drawRect((int) x, (int) y, packsize, packsize);
	    }
	}
	if (view.getCell() instanceof RoutingEdge) {
	    RoutingEdge edge = (RoutingEdge) view.getCell();
	    lineWidth = edge.getCapacity() / 10;
	    super.paint(g);
	    PortView sourceView = (PortView) view.getSource();
	    // An edge whose ends are not attached has no port view, so only the line drawn above
	    // appears.
	    if (sourceView == null) {
		return;
	    }
	    PortView targetView = (PortView) view.getTarget();
	    if (targetView == null) {
		return;
	    }
	    Point2D sp = sourceView.getLocation(view);
	    Point2D tp = targetView.getLocation(view);
	    Port source = (Port) sourceView.getCell();
	    if (view.lineShape != null) {
		Message[] msgs = edge.getCurrentMessages();
		// Both offsets start at minus half the message count minus 5; with 4 messages that is -7.
		// Each package drawn in a direction shifts the next one in that direction by 2 px on both
		// axes, so packages at the same percent stagger diagonally.
		int leftdoublecount = -(msgs.length / 2) - packsize / 2;
		int rightdoublecount = -(msgs.length / 2) - packsize / 2;
		double length = tp.getX() - sp.getX();
		double heigth = tp.getY() - sp.getY();
		for (int i = 0; i < msgs.length; i++) {
		    if (msgs[i] != null) {
			// Colour shows the message type: red ping, blue pong, green query, yellow query hit,
			// gray for anything else.
			if (msgs[i] instanceof PingMessage) {
			    g.setColor(Color.RED);
			} else if (msgs[i] instanceof PongMessage) {
			    g.setColor(Color.BLUE);
			} else if (msgs[i] instanceof QueryMessage) {
			    g.setColor(Color.GREEN);
			} else if (msgs[i] instanceof QueryHitMessage) {
			    g.setColor(Color.YELLOW);
			} else
			    g.setColor(Color.GRAY);
			double pos = msgs[i].getPercent() / 100.0;
			if (msgs[i].getSource().getPort()
			    == source) {
			    double x = sp.getX() + pos * length + rightdoublecount;
			    double y = sp.getY() + pos * heigth + rightdoublecount;
			    g.fillRect(
				(int) x + 1,
				(int) y + 1,
				packsize - 1,
				packsize - 1);
			    g.setColor(Color.BLACK);
			    g.drawRect((int) x, (int) y, packsize, packsize);
			    rightdoublecount += 2;
			} else {
			    double x =
				tp.getX() - pos * length + leftdoublecount;
			    double y = tp.getY() - pos * heigth + leftdoublecount;
			    g.fillRect(
				(int) x + 1,
				(int) y + 1,
				packsize - 1,
				packsize - 1);
			    g.setColor(Color.BLACK);
			    g.drawRect((int) x, (int) y, packsize, packsize);
			    leftdoublecount += 2;
			}
		    }
		}
	    }
	}
    }
}
