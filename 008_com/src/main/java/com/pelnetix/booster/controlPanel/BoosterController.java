/*
 * Connects a ControlBoard to the panel's views through java.util.Observable notifiers. Listeners
 * on the board and on its channel modules sort incoming change events by source type and event
 * class, then re-publish them on separate notifiers. The selected channel module and filter live
 * in two ObservableValue holders, read both by the Swing side and by a background thread the
 * constructor starts. That thread refreshes the selected channel or filter once per interval,
 * according to volatile flags the views set. readConfiguration reads the board on a SwingWorker,
 * selects the first channel module and its first filter, and counts filter configuration events
 * into a progress model; afterwards, on the event thread, it may warn about the 75 kHz limit and
 * add a Spectrum tab.
 */
package com.pelnetix.booster.controlPanel;

import java.util.Observable;
import java.util.Observer;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.window.progress.ProgressModel;
import com.pelnetix.booster.controlPanel.spectrum.SpectrumController;
import com.pelnetix.booster.controlPanel.spectrum.SpectrumPanel;
import com.pelnetix.booster.device.BoosterDevice;
import com.pelnetix.booster.device.Channel;
import com.pelnetix.booster.device.Channel2;
import com.pelnetix.booster.device.ChangeNotifier;
import com.pelnetix.booster.device.ControlBoard;
import com.pelnetix.booster.device.Device;

public class BoosterController implements StateProvider
{
	private static Logger LOGGER		= Logger.getLogger(BoosterController.class.getName());
	/**
	 * Master switch for the poll thread: when false, each pass skips every refresh but still
	 * sleeps, so the thread keeps running.
	 */
	private volatile boolean statusPollEnabled	= true;
	/**
	 * Sleep between poll passes, so there is at most one refresh round per second plus the time
	 * the refreshes themselves take.
	 */
	private long pollIntervalMs			= 1000;
	private Thread pollThread			= null;
	/**
	 * Volatile like the other poll flags, so a change made through the setters below takes effect
	 * on the poll thread's next pass; all three start off, so nothing is polled until a view
	 * enables one.
	 */
	private volatile boolean channelPollEnabled	= false;
	private volatile boolean filterPollEnabled	= false;
	private volatile boolean fullPollEnabled		= false;

	private ControlPanel controlPanel = null;

	private ControlBoard booster;

	/**
	 * Each EventNotifier carries one kind of event to its own observers; board invalidations and
	 * board resets go to these two.
	 */
	private EventNotifier stateObservers = new EventNotifier();
	private EventNotifier signalObservers = new EventNotifier();

	/**
	 * Holds the selected channel module; observers added through addChannelObserver get the new
	 * module as the argument whenever it changes.
	 */
	private ObservableValue<Device> channelHolder = new ObservableValue<Device>();
	private EventNotifier channelStateObservers = new EventNotifier();
	private EventNotifier channelRejectionObservers = new EventNotifier();
	private EventNotifier channelSignalObservers = new EventNotifier();

	private ObservableValue<BoosterDevice> filterHolder = new ObservableValue<BoosterDevice>();
	private EventNotifier filterStateObservers = new EventNotifier();
	private EventNotifier filterSignalObservers = new EventNotifier();
	/**
	 * Fired once per PlainChangeEvent from a filter, with no argument; readConfiguration counts
	 * these to drive its progress bar.
	 */
	private EventNotifier configObservers = new EventNotifier();

	/**
	 * Observable.setChanged is protected, and notifyObservers does nothing unless the changed flag
	 * is set, so this subclass exposes setChanged to the listeners here, which call it right
	 * before each notifyObservers.
	 */
	final class EventNotifier extends Observable
	{
		@Override
		public void setChanged()
		{
			super.setChanged();
		}
	}

	final class ObservableValue<T> extends Observable
	{
		private T value;

		/**
		 * Only a different reference marks the value changed; equals is not consulted, so setting
		 * the same object again makes the following notifyObservers a no-op.
		 */
		public void setValue(final T v)
		{
			if(this.value != v)
			{
				this.value = v;
				setChanged();
			}
		}

		public T getValue()
		{
			return value;
		}

	}

	/**
	 * Routes events from channel modules and filters: the source's type picks the channel or the
	 * filter notifiers, and the event class picks which of them fires, with the source passed as
	 * the argument.
	 */
	private ChangeListener eventListener = new ChangeListener()
	{

		@Override
		public final void stateChanged(final ChangeEvent inEvent)
		{
			Object o = inEvent.getSource();

		    if (o instanceof Channel2)
		    {
		        if (inEvent instanceof ChangeNotifier.InvalidatedChangeEvent)
		        {
		            channelStateObservers.setChanged();
		            channelStateObservers.notifyObservers(inEvent.getSource());
		        }

		        if (inEvent instanceof ChangeNotifier.StateChangeEvent)
		        {
		            channelRejectionObservers.setChanged();
		            channelRejectionObservers.notifyObservers(inEvent.getSource());
		        }

		        if (inEvent instanceof ChangeNotifier.ResetChangeEvent)
		        {
		            channelSignalObservers.setChanged();
		            channelSignalObservers.notifyObservers(inEvent.getSource());
		        }
		    }

		    if (o instanceof BoosterDevice)
		    {
		        if (inEvent instanceof ChangeNotifier.StateChangeEvent)
		        {
		            filterStateObservers.setChanged();
		            filterStateObservers.notifyObservers(inEvent.getSource());
		        }

		        if (inEvent instanceof ChangeNotifier.ResetChangeEvent)
		        {
		            filterSignalObservers.setChanged();
		            filterSignalObservers.notifyObservers(inEvent.getSource());
		        }

		        if (inEvent instanceof ChangeNotifier.PlainChangeEvent)
		        {
		        	configObservers.setChanged();
		        	configObservers.notifyObservers();
		        }
		    }
		}
	};

	public BoosterController(final ControlBoard inBooster, final ControlPanel inControlPanel)
	{
		try
		{
			// Boolean.parseBoolean yields true only for "true" in any letter case, so any other
			// value, such as "yes", turns status polling off; if reading the property throws, the
			// default true stays.
			this.statusPollEnabled = Boolean.parseBoolean(System.getProperty("com.pelnetix.booster.statusPollEnabled", "true"));
		}
		catch(final Exception ignore) { }

		this.controlPanel = inControlPanel;
		this.booster = inBooster;

		// Board-level events: invalidations feed the state notifiers, whose observer added at the
		// end of this constructor attaches eventListener to the channel modules; resets feed the
		// signal notifiers.
		final ChangeListener boardListener = new ChangeListener()
		{
			@Override
			public final void stateChanged(final ChangeEvent e)
			{
				if(e instanceof ChangeNotifier.InvalidatedChangeEvent)
				{

					stateObservers.setChanged();
					stateObservers.notifyObservers(e.getSource());
				}

				if(e instanceof ChangeNotifier.ResetChangeEvent)
				{
					signalObservers.setChanged();
					signalObservers.notifyObservers(e.getSource());
				}
				}
		};

		this.booster.addListener(boardListener);

		if(BoosterController.this.pollThread == null)
		{
			// Background poll of the selected channel module and filter until interrupted
			BoosterController.this.pollThread = new Thread(new Runnable()
			{
				@Override
				public final void run()
				{
					// Thread.interrupted clears the flag it reads; an interrupt that lands during
					// sleep surfaces instead as the InterruptedException caught below.
					while(!Thread.interrupted())
					{
						try
						{
							if(BoosterController.this.statusPollEnabled)
							{
								Channel2 ch = null;

								// Full polling implies a channel refresh too, so either flag
								// enables this branch; the held device is cast to Channel2, so a
								// module passed to setChannel must be one.
								if(BoosterController.this.channelPollEnabled || BoosterController.this.fullPollEnabled)
								{
									if((ch = (Channel2) channelHolder.getValue()) != null)
									{
										ch.refreshStatus();

										// A full poll reloads every filter of the channel from its
										// registers, not only the selected one.
										if(BoosterController.this.fullPollEnabled)
										{
											for(final BoosterDevice f : ch.getFilters())
											{
												f.loadFromRegisters();
											}
										}
									}
								}

								if(BoosterController.this.filterPollEnabled)
								{
									final BoosterDevice f = BoosterController.this.filterHolder.getValue();
									if(f != null)
									{
										f.loadFromRegisters();
									}
								}
							}

							Thread.sleep(BoosterController.this.pollIntervalMs);
						}
						catch(final InterruptedException e)
						{
							// Sleep clears the interrupt flag when it throws, so without this
							// break the loop test would see no interrupt and polling would
							// continue.
							break;
						}
					}
				}
			});
		}

		// Started only while still NEW, because calling start on a Thread a second time throws
		// IllegalThreadStateException.
		if(BoosterController.this.pollThread.getState() == Thread.State.NEW)
		{
			BoosterController.this.pollThread.start();
		}

		// After each board invalidation, eventListener is attached to every channel module that
		// getBoards returns.
		addStateObserver(new Observer()
		{
			@Override
			public final void update(final Observable o, final Object arg)
			{
				for(final Device ch : getBooster().getBoards())
				{
					((Channel2) ch).addListener(eventListener);
				}
			}
		});
	}

	public final void addConfigObserver(final Observer o)
	{
		this.configObservers.addObserver(o);
	}

	public final void setFullPollEnabled(final boolean inEnabled)
	{
		this.fullPollEnabled = inEnabled;
	}

	public final void setChannelPollEnabled(final boolean inEnabled)
	{
		this.channelPollEnabled = inEnabled;
	}

	public final void setFilterPollEnabled(final boolean inEnabled)
	{
		this.filterPollEnabled = inEnabled;
	}


	public final boolean isConnected()
	{
		return this.booster.isEnabled();
	}

	public final ControlBoard getBooster()
	{
		return this.booster;
	}

	public final void addStateObserver(final Observer o)
	{
		this.stateObservers.addObserver(o);
	}

	public final void addSignalObserver(final Observer o)
	{
		this.signalObservers.addObserver(o);
	}

	/**
	 * Selects a channel module and, with it, that module's first channel as the filter. Passing
	 * the current module does nothing. When the module has no channels, the exception comes after
	 * the channel observers were already told of the new module, and the filter keeps its old
	 * value.
	 */
	public final void setChannel(final Device inDevice) throws NoFilterException
	{
		if(((Channel2) this.channelHolder.getValue()) == inDevice) return;

		this.channelHolder.setValue(inDevice);
		// Observers get the new module as the argument, and are called only if setValue marked the
		// holder changed.
		this.channelHolder.notifyObservers(inDevice);

		if(inDevice.getChannels().length > 0)
		{
			this.setFilter((BoosterDevice) inDevice.getChannels()[0]);
		}
		else
		{
			throw new NoFilterException();
		}
	}

	public final Channel2 getChannel()
	{
		return ((Channel2)this.channelHolder.getValue());
	}

	public final void addChannelRejectionObserver(final Observer o)
	{
		this.channelRejectionObservers.addObserver(o);
	}

	public final void addChannelObserver(final Observer o)
	{
		this.channelHolder.addObserver(o);
	}

	public final void addChannelSignalObserver(final Observer o)
	{
		this.channelSignalObservers.addObserver(o);
	}

	/**
	 * Same pattern as setChannel: the identical reference returns early; otherwise the filter
	 * observers get the new device.
	 */
	public final void setFilter(final BoosterDevice inDevice)
	{
		if(this.filterHolder.getValue() == inDevice) return;

		this.filterHolder.setValue(inDevice);
		this.filterHolder.notifyObservers(inDevice);
	}

	@Override
	public final BoosterDevice getStatus()
	{
		return this.filterHolder.getValue();
	}

	public final void addFilterObserver(final Observer o)
	{
		this.filterHolder.addObserver(o);
	}

	public final void addFilterStateObserver(final Observer o)
	{
		this.filterStateObservers.addObserver(o);
	}

	public final void addFilterSignalObserver(final Observer o)
	{
		this.filterSignalObservers.addObserver(o);
	}

	/**
	 * Compares by reference; with no filter selected the answer is false for any argument,
	 * including null.
	 */
	public final boolean isFilterSelected(final Object inDevice)
	{
		if(getStatus() != null && this.getStatus() == inDevice)
		{
			return true;
		}
		return false;
	}

	public final class NoFilterException extends Exception
	{
	}

	/**
	 * Reads the board configuration off the event thread. The observer below advances the progress
	 * by one for each PlainChangeEvent from a filter, toward a maximum of countFilters(). done()
	 * removes the observer again, so this counting lasts only for one read.
	 */
	public final void readConfiguration()
	{
		final ProgressModel progress = new ProgressModel();

		final Observer configObserver = new Observer()
		{
			@Override
			public void update(final Observable o, final Object arg)
			{
				progress.setValue(progress.getValue() + 1);
			}
		};
		this.addConfigObserver(configObserver);

		try
		{
			new SwingWorker<Object, Object>()
			{
				@Override
				protected Object doInBackground() throws Exception
				{


					boolean classB = false;
					double maxPassband = 0.0;

					try
					{
						LOGGER.severe("Starting Reading Configuration");

						progress.setMessage("Reading configuration.");
						progress.schedule(progress);
						getBooster().readStatus();
						progress.setMaximum(getBooster().countFilters());

						getBooster().refreshBoards();

						// The scan below walks this array, while setChannel re-reads getBoards()
						// for its first element.
						final Device[] mCh = getBooster().getBoards();
						// With no modules, the exception skips the scan and is logged by the catch
						// below; the event-thread step still runs, with classB false and a
						// passband of 0.
						if(mCh.length > 0)
						{
							setChannel(getBooster().getBoards()[0]);
						}
						else
						{
							throw new IndexOutOfBoundsException("There are no connected Channel Modules.");
						}

						for(Device mdl : mCh)
						{
							if(mdl != null)
							{
								// Any module whose mode number is above 4 marks the booster as
								// Class B; for example, modes 3 and 6 give true.
								if((mdl).getMode().getNumber() > 4)
								{
									classB = true;
								}
								for(Channel f : mdl.getChannels())
								{
									if(f != null)
									{
										try
										{
											// Keeps the widest value over all channels, and a
											// channel whose value cannot be read is skipped. For
											// example, values 50 and 80 leave 80, which exceeds
											// the 75 threshold checked later.
											final double bw = f.getOutputPort().getMicroseconds();

											if(bw > maxPassband)
												maxPassband = bw;
										}
										catch(final Exception e) { }
									}
								}
							}
						}
					}
					catch(Exception e)
					{
						LOGGER.warning(e.getMessage());
						LOGGER.warning(ExceptionFormatter.format(e));

						// Completes the progress on failure so the bar does not wait for filter
						// events; done() checks isComplete again before completing.
						if(!progress.isComplete()) progress.complete();
					}

					// Copied into final locals so the Runnable can capture them; the dialog and
					// the tab change run on the event thread through invokeLater.
					final boolean isClassB = classB;
					final double passband = maxPassband;
					SwingUtilities.invokeLater(new Runnable()
					{
						@Override
						public final void run()
						{
							if(passband > 75.0)
							{
								// The Class A warning is shown only when getBooster().isClassBEnabled() returns
								// false.
								if(!getBooster().isClassBEnabled())
								{
									JOptionPane.showMessageDialog(controlPanel,
									        "WARNING: This booster contains filters that exceed the Class A\n" +
									        "limit of 75 kHz, but has not yet been set for Class B operation.\n\n" +
									        "If this device has been registered with the FCC as a Class B signal\n" +
									        "booster, please go to the System Tab and select the 'Enable Class B\n" +
									        "Operation' checkbox.\n\n" +
									        "If this device has not been registered with the FCC, please reduce\n" +
									        "the passband width of all filters to below 75 kHz",
									        "Class A Limit Exceeded",
									        JOptionPane.ERROR_MESSAGE);
								}
							}
					
							// A Class B booster gets an extra Spectrum tab holding the main
							// panel's status panel, driven by a new SpectrumController bound to
							// this controller.
							if(isClassB)
							{
								final JTabbedPane tabs = controlPanel.getMainPanel().getTabs();
								final SpectrumPanel spectrumPanel = controlPanel.getMainPanel().getStatusPanel();
								tabs.addTab("Spectrum", null, spectrumPanel, null);
						        new SpectrumController(BoosterController.this, spectrumPanel);
							}
						}
					});

					return null;
				}

				@Override
				protected void done()
				{
					// Runs on the event thread after doInBackground, whether it returned or threw;
					// it removes the per-read observer so a later readConfiguration does not count
					// into this progress model.
					configObservers.deleteObserver(configObserver);
					if(!progress.isComplete()) progress.complete();
				}

			}.execute();
		}
		catch(Exception e)
		{
			// Reached only if creating or scheduling the worker throws; it cleans up the same way
			// done() would.
			LOGGER.warning(String.format("Error reading booster configuration:  %s", e.toString()));
			configObservers.deleteObserver(configObserver);
			progress.complete();
		}
	}
}
