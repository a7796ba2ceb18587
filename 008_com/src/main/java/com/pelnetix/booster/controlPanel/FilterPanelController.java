/*
 * Connects a FilterPanel to a link. Observers on the link's filter, filter-state, signal and
 * channel-rejection notifications schedule ModelRefreshTask and ButtonUpdateTask through
 * SwingUtilities.invokeLater, so widget changes run on the event-dispatch thread. The filter combo
 * box is backed by FilterListModel, and selections arriving from the ComboBoxBinder are passed to
 * link.setFilter. Button handlers act on link.getStatus(), validating settings with checkSettings
 * before enabling or submitting, and updateButtons recomputes enabled states and tooltips.
 */
package com.pelnetix.booster.controlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.Device;
import com.pelnetix.booster.device.Report;
import com.pelnetix.booster.ui.ComboBoxBinder;

/**
 * Controller for {@link FilterPanel}.
 * 
 */
public final class FilterPanelController extends ComboBoxController {

	private FilterPanel panel;
	private FilterPanelController.FilterListModel filterModel;
	/**
	 * Package-private so ModelRefreshTask can use it to move the combo selection to the link's
	 * current status device.
	 */
	ComboBoxBinder filterBinder;

	public FilterPanelController(BoosterController booster, FilterPanel filterPanel) {
		super(booster, filterPanel.getLinkSelector());
		panel = filterPanel;
		final FilterPanelController controller = this;
		// Watch for changes in the Filter Model
		link.addFilterObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				// Any filter change refreshes the selection, but the buttons are recomputed only
				// when the notified filter is the one selected on the link.
				SwingUtilities.invokeLater(new ModelRefreshTask(controller));
				if (link.isFilterSelected(arg)) {
					SwingUtilities.invokeLater(new ButtonUpdateTask(controller));
				}
			}
		});
		// Watch for changes in the filter state (enabled/disabled)
		link.addFilterStateObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				if (link.isFilterSelected(arg)) {
					SwingUtilities.invokeLater(new ButtonUpdateTask(controller));
				}
			}
		});
		// Watch for changes in the filter signal state (on/off)
		link.addFilterSignalObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				if (link.isFilterSelected(arg)) {
					SwingUtilities.invokeLater(new ButtonUpdateTask(controller));
				}
			}
		});
		link.addChannelRejectionObserver(new Observer() {
			@Override
			public final void update(Observable o, Object arg) {
				if (link.isFilterSelected(arg)) {
					SwingUtilities.invokeLater(new ButtonUpdateTask(controller));
				}
			}
		});

		filterBinder = new ComboBoxBinder(panel.getFilterSelector());
		// Created through controller.new because the model's channel observer reads this
		// controller's link field.
		filterModel = controller.new FilterListModel(getLink());
		panel.getFilterSelector().setModel(filterModel);

		filterBinder.addSelectionListener(new StatusListener() {
			@Override
			public final void handleEvent(StatusEvent event) {
				BoosterDevice filter = (BoosterDevice) event.getValue();
				link.setFilter(filter);
			}
		});

		panel.getDisableButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent aEvent) {
				// Short-circuit order matters: an active device is disabled with no validation,
				// while an inactive one is enabled only if checkSettings finds no errors, which
				// also shows the dialog. Requires link.getStatus() to be non-null.
				if (link.getStatus().isActive() || checkSettings().isEmpty())
					link.getStatus().setEnabled(!link.getStatus().isActive());
			}
		});

		panel.getStartTestButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent aEvent) {
				link.getStatus().setClassBEnabled(true);
			}
		});

		panel.getStopTestButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent aEvent) {
				link.getStatus().setClassBEnabled(false);
			}
		});

		panel.getSubmitButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent aEvent) {
				// Submit also goes through checkSettings, so an invalid report shows the error
				// dialog and nothing is sent.
				if (link.getStatus() != null && checkSettings().isEmpty())
					link.getStatus().submitToDevice();
			}
		});

		panel.getReloadButton().addActionListener(new ActionListener() {
			@Override
			public final void actionPerformed(ActionEvent aEvent) {
				if (link.getStatus() != null)
					link.getStatus().startDevice();
			}
		});
	}

	/**
	 * Reads the status device's state report; a non-empty report means invalid settings, is shown
	 * in a modal error dialog, and is returned so callers can test isEmpty(). The caller must
	 * ensure link.getStatus() is not null.
	 */
	private Report checkSettings() {
		Report errors = link.getStatus().getState();
		if (!errors.isEmpty()) {
			showError("Invalid Filter Settings", errors);
		}
		return errors;
	}

	private void showError(String title, Object message) {
		JOptionPane.showMessageDialog(panel, message, title, JOptionPane.ERROR_MESSAGE);
	}

	@Override
	protected final void setConnected(boolean connected) { updateButtons(); }

	@Override
	protected final void handleError(Exception ex) {
		// A link with no programmed filters gets a specific message; any other exception is shown
		// by its toString().
		if (ex instanceof BoosterController.NoFilterException) {
			showError("FPGA Error", "There are no filters programmed on this Link");
		} else {
			showError("Error", ex.toString());
		}
	}

	/**
	 * Called by ButtonUpdateTask and setConnected. When connected, Stop is enabled only while the
	 * device is locked, and Start only when it is unlocked and validateFrequencyAndPower() is
	 * empty, otherwise that report becomes Start's tooltip. Disable flips to Enable by isActive(),
	 * and Enable is greyed out with the state report as tooltip when the spec is invalid. A null
	 * status device leaves Start, Stop and Disable unchanged. When disconnected, all buttons but
	 * Reload are disabled.
	 */
	final void updateButtons() {
		boolean isConnected = getLink().isConnected();
		if (isConnected) {
			BoosterDevice channel;
			if ((channel = getLink().getStatus()) != null) {
				if (channel.isLocked()) {
					panel.getStopTestButton().setEnabled(true);
					panel.getStartTestButton().setEnabled(false);
					panel.getStartTestButton().setToolTipText("");
				} else {
					panel.getStopTestButton().setEnabled(false);
					if (channel.validateFrequencyAndPower().isEmpty()) {
						panel.getStartTestButton().setEnabled(true);
						panel.getStartTestButton().setToolTipText("");
					} else {
						panel.getStartTestButton().setEnabled(false);
						panel.getStartTestButton().setToolTipText(channel.validateFrequencyAndPower().toString());
					}
				}
			}
			BoosterDevice filter;
			if ((filter = getLink().getStatus()) != null) {
				JButton button = panel.getDisableButton();
				if (filter.isActive()) {
					button.setText("Disable");
					button.setToolTipText("Disconnect from output.");
					button.setEnabled(true);
				} else {
					button.setText("Enable");
					if (filter.isSpecValidSafely()) {
						button.setEnabled(true);
						button.setToolTipText("Connect to output.");
					} else {
						button.setEnabled(false);
						button.setToolTipText(filter.getState().toString());
					}
				}
			}

			panel.getSubmitButton().setEnabled(true);
		} else {
			panel.getStartTestButton().setEnabled(false);
			panel.getStopTestButton().setEnabled(false);
			panel.getDisableButton().setEnabled(false);
			panel.getSubmitButton().setEnabled(false);
		}
	}

	/**
	 * Elements are read live from owner.getStatus().getSystem().getChannels() on each call, so the
	 * list follows the status device's current system; only the selected index is stored.
	 */
	final class FilterListModel extends AbstractListModel implements ComboBoxModel {

		private static final long serialVersionUID = 1L;

		private BoosterController owner;
		private int selectedIndex;
		int size;

		public FilterListModel(BoosterController aOwner) {
			owner = aOwner;
			this.selectedIndex = 0;
			this.size = 0;
			Channel2 channel;
			BoosterDevice[] channelFilters;
			if (((channel = aOwner.getChannel()) != null) && ((channelFilters = channel.getFilters()) != null)) {
				this.size = channelFilters.length;
			}

			// On a channel change, selectedIndex moves to the link's status device by identity; if
			// that device is absent the old index stays, and with no list it resets to 0.
			aOwner.addChannelObserver(new Observer() {
				@Override
				public final void update(Observable o, Object arg) {
					Object item = link.getStatus();
					BoosterDevice[] filters = getFilters();

					if (filters != null) {
						for (int i = 0; i < filters.length; i++) {
							if (item == filters[i])
								selectedIndex = i;
						}
					} else {
						selectedIndex = 0;
					}

					fireContentsChanged(this, selectedIndex, selectedIndex);
				}
			});
		}

		public final BoosterController getOwner() { return owner; }

		/**
		 * Null when there is no status device or it has no system; callers treat null as an empty
		 * list.
		 */
		private BoosterDevice[] getFilters() {
			Device channel;
			if (owner.getStatus() == null) {
				return null;
			}
			if ((channel = owner.getStatus().getSystem()) == null) {
				return null;
			}
			return (BoosterDevice[])channel.getChannels();
		}

		@Override
		public final Object getElementAt(int index) {
			BoosterDevice[] filters;
			if ((filters = getFilters()) == null) {
				return null;
			}
			if ((index < 0) || (index >= (filters.length)))
				return null;
			else {
				return (filters[index]);
			}
		}

		@Override
		public final int getSize() {
			if (getFilters() == null)
				return 0;
			else
				return (owner.getStatus().getSystem().getChannels().length);
		}

		@Override
		public final Object getSelectedItem() {
			BoosterDevice[] filters;
			if ((filters = getFilters()) == null) {
				return null;
			}

			if (filters.length > 0) {
				// selectedIndex is used without a bounds check, so it must stay below the current
				// array length.
				return (filters[selectedIndex]);
			} else {
				return null;
			}
		}

		@Override
		public final void setSelectedItem(Object object) {
			BoosterDevice[] filters;
			if ((filters = getFilters()) == null) {
				return;
			}
			// Matches by identity, not equals; an object absent from the list leaves the selection
			// unchanged and fires no event.
			for (int i = 0; i < filters.length; i++) {
				if (filters[i] == object) {
					selectedIndex = i;
					fireContentsChanged(this, selectedIndex, selectedIndex);
				}
			}
		}
	}
}
