/*
 * Wraps either a JMenu or a JPopupMenu so callers can add items, actions, plain strings and
 * separators through one API, whichever kind of menu backs it. Each constructor sets exactly one
 * of the two menu fields and points both element and accessible at the same wrapped object. The
 * MenuElement and Accessible calls are forwarded unchanged to that object. A null argument to any
 * add overload becomes a separator.
 */
package de.syvalio.gui;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A simple extension of JComponent to hide difference between JMenu and
 * JPopupMenu. Can be used like this:
 *
 * <pre>
 * ActionMenu menu = new ActionMenu(new JMenu("Menu"));
 * menu.add((JMenuItem) null);// add a new separator
 * menu.add(new JMenuItem("Test1"));
 * menu.add(new JMenuItem("Test2"));
 * menu.add((JMenuItem) null);// add a new separator
 * menu.add(new AbstractAction("Test3") {
 * 
 * private static final long serialVersionUID = 1L;
 * 
 * public void actionPerformed(ActionEvent e) {
 * System.out.println("test");
 * }
 * });
 * </pre>
 */
public class ActionMenu extends JComponent implements Accessible, MenuElement {
	
	private static final long serialVersionUID = 1L;
	@Nullable
	private final JMenu menu;
	@Nullable
	private final JPopupMenu jPop;
	@NotNull
	private final MenuElement element;
	@NotNull
	private final Accessible accessible;
	
	/**
	 * Wraps a JMenu; requireNonNull throws before any field is assigned, so an ActionMenu never
	 * exists with a null element or accessible.
	 */
	public ActionMenu(@NotNull JMenu element) {
		this.menu = Objects.requireNonNull(element);
		this.element = element;
		this.accessible = element;
		this.jPop = null;
	}
	
	public ActionMenu(@NotNull JPopupMenu element) {
		this.menu = null;
		this.jPop = Objects.requireNonNull(element);
		this.element = element;
		this.accessible = element;
	}
	
	@Override
	public void processMouseEvent(MouseEvent event, MenuElement[] path, MenuSelectionManager manager) {
		element.processMouseEvent(event, path, manager);
	}

	@Override
	public void processKeyEvent(KeyEvent event, MenuElement[] path, MenuSelectionManager manager) {
		element.processKeyEvent(event, path, manager);
	}

	@Override
	public void menuSelectionChanged(boolean showing) {
		element.menuSelectionChanged(showing);
	}

	@Override
	public MenuElement[] getSubElements() {
		return element.getSubElements();
	}

	@Override
	public Component getComponent() {
		return element.getComponent();
	}

	@Override
	public AccessibleContext getAccessibleContext() {
		return accessible.getAccessibleContext();
	}
	
	/**
	 * A null item adds a separator and returns null; otherwise it returns whatever the wrapped
	 * menu's add returns. The final exception is only reached if both menu fields were null, which
	 * neither constructor allows.
	 */
	@Nullable
	public JMenuItem add(@Nullable JMenuItem item) {
		if(item == null) {
			addSeparator();
			return null;
		}
		if(menu != null) {
			return menu.add(item);
		}
		if(jPop != null) {
			return jPop.add(item);
		}
		throw new IllegalStateException("menu and jPop are both null");
	}
	
	/**
	 * A string becomes a new JMenuItem with that text and goes through add(JMenuItem), so it lands
	 * in whichever menu is wrapped.
	 */
	public void add(@Nullable String s) {
		if(s == null) {
			addSeparator();
		} else {
			add(new JMenuItem(s));
		}
	}
	
	/**
	 * An action becomes a JMenuItem built from it, so the item's text and enabled state come from
	 * the action.
	 */
	public void add(@Nullable Action a) {
		if(a == null) {
			addSeparator();
		} else {
			add(new JMenuItem(a));
		}
	}

	/**
	 * menu is checked before jPop; because each constructor sets exactly one of them, only one
	 * branch can apply to a given instance.
	 */
	public void addSeparator() {
		if(menu != null) {
			menu.addSeparator();
		} else if(jPop != null) {
			jPop.addSeparator();	
		} else {
			throw new IllegalStateException("menu and jPop are both null");
		}
	}
}
