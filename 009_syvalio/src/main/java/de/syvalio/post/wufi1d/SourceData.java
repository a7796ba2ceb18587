package de.syvalio.post.wufi1d;

/**
 * A heat or moisture source of the solver, placed at xpos with the given width.
 */
public interface SourceData {

	int getModel();

	int getType();

	int getBid();

	double getXpos();

	double getWidth();

	double getValue();
}
