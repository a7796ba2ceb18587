package lanronor.view;

import lanronor.graph.GnutellaNode;

import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.ImageIcon;

import org.jgraph.graph.VertexRenderer;

/** This class extends the VertexRenderer. It is used to display the Peers. In
 * addition the Gnutelladata is displayed (load, buffer, simdata).
 */
public class GnutellaNodeRenderer extends VertexRenderer {
    /** Paints the Peer (GnutellaNode), in addition some informations (load, buffer, simdata) */
    public void paint(Graphics g) {
	super.paint(g);
	if (view.getCell() instanceof GnutellaNode) {
	    GnutellaNode n = (GnutellaNode) view.getCell();
	    // The cast avoids integer division. 5 of 20 gives 0.25 (green); 0.33 to 0.66 is orange,
	    // the rest red. A bound of 0 yields NaN or Infinity, which paints red.
	    double full =
		(double) n.getMessageBuffer().getSize()
		    / n.getMessageBuffer().getBufferSize();
	    if (full < 0.33) {
		g.setColor(Color.GREEN);
	    } else if (full < 0.66) {
		g.setColor(Color.ORANGE);
	    } else {
		g.setColor(Color.RED);
	    }
	    // An 8 px bar at x=1 whose top rises as the buffer fills. For example, clip height 60 and
	    // full 0.5 give y=28.
	    g.fillRect(
		1,
		(int) (g.getClipBounds().height - full * g.getClipBounds().height - 2),
		8,
		g.getClipBounds().height - 2);
	    if (!n.isActive()) {
		// Icons are loaded from the classpath on every paint; getResource returns null if the
		// image is absent.
		URL passiveUrl =
		    getClass().getClassLoader().getResource("lanronor/gui/images/pasive.gif");
		ImageIcon passiveIcon = new ImageIcon(passiveUrl);
		g.drawImage(
		    passiveIcon.getImage(),
		    getWidth() - 11,
		    1,
		    null);
	    }
	    if (n.isDeath()) {
		URL deathUrl =
		    getClass().getClassLoader().getResource("lanronor/gui/images/gs_death_node.jpg");
		ImageIcon deathIcon = new ImageIcon(deathUrl);
		g.drawImage(deathIcon.getImage(), 5, 5, null);
	    }
	}
    }
}
