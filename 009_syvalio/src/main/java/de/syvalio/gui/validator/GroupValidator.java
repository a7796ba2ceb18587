package de.syvalio.gui.validator;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * GroupValidator validates a list of {@link Validatable}.
 * <p>
 * Returns isValid if all validators are valid. A single invalid {@link Validatable}
 * invalidates the whole group. The form is only valid, if all fields are valid.
 *
 */
public class GroupValidator implements Validatable {
	/**
	 * One status per added Validatable. Adding the same one twice gives two entries.
	 */
	private final Collection<ValidationStatus> validationStatus = new ArrayList<>(10);
	private boolean validation;
	/**
	 * Weak references keep the group from holding listeners alive. Collected entries are pruned in
	 * getListeners.
	 */
	private final Collection<WeakReference<ValidationListener>> weakListeners = new CopyOnWriteArrayList<>();
	private boolean checkEnabled = true;

	/**
	 * Creates a new {@link GroupValidator}.
	 */
	public GroupValidator(final Iterable<Validatable> vals) {
		super();
		add(vals, true);
	}

	/**
	 * Creates a new {@link GroupValidator}.
	 */
	public GroupValidator(final Validatable... vals) {
		super();
		add(Arrays.asList(vals), true);
	}

	/**
	 * Adds a new validatable, that this group is handling.
	 *
	 * @param vals the {@link Validatable}
	 */
	public void add(final Iterable<Validatable> vals) {
		add(vals, true);
	}

	/**
	 * Adds a new validator, that this group is handling.
	 *
	 * @param vals the {@link Validatable}
	 */
	public void add(final Validatable... vals) {
		add(Arrays.asList(vals), true);
	}

	/**
	 * Adds a new validatable, that this group is handling.
	 *
	 * @param vals   the {@link Validatable}
	 * @param update {@code true} to fire an update
	 */
	public void add(final Iterable<Validatable> vals, final boolean update) {
		for (final Validatable val : vals) {
			validationStatus.add(new ValidationStatus(val));
		}
		if (update) {
			// With update, listeners are notified even when the overall result did not change.
			validation = isValidated();
			fireValidationChanged(validation);
		}
	}

	/**
	 * Removes a validatable (field), this group is handling.
	 *
	 * @param val the {@link Validatable}
	 */
	public void remove(final Validatable val) {
		remove(val, true);
	}

	/**
	 * Removes a validatable (field), this group is handling.
	 *
	 * @param val    the {@link Validatable}
	 * @param update {@code true} to fire an update
	 */
	public void remove(final Validatable val, final boolean update) {
		for (final ValidationStatus in : new ArrayList<>(validationStatus)) {
			// Entries are matched by the Validatable they were created for.
			if (in.source.get() == val) {
				validationStatus.remove(in);
			}
		}
		if (update) {
			validation = isValidated();
			fireValidationChanged(validation);
		}
	}

	/**
	 * If enabled, components disabled by {@link Component#setEnabled(boolean)} are ignored for validation.
	 * If disabled all components are used. Default is {@code true}.
	 *
	 * @param flag {@code true} or {@code false}
	 */
	public void checkEnabled(final boolean flag) {
		this.checkEnabled = flag;
	}

	/**
	 * Returns true if all validators are valid.
	 *
	 * @return {@code true} if all are valid
	 */
	@Deprecated
	public boolean isValid() {
		return isValidated();
	}

	@Override
	public boolean isValidated() {
		// An empty group is valid.
		boolean val = true;
		for (final ValidationStatus it : validationStatus) {
			val &= it.isValidated();
		}
		return val;
	}

	/**
	 * validation holds the last result sent to listeners, so only real changes are fired.
	 */
	private void fireIfChanged() {
		final boolean val = isValidated();
		if (val != validation) {
			validation = val;
			fireValidationChanged(val);
		}
	}

	@Override
	public void addValidationListener(final ValidationListener valListener) {
		if (valListener != null) {
			weakListeners.add(new WeakReference<>(valListener));
		}
	}

	@Override
	public void removeValidationListener(final ValidationListener valListener) {
		if (valListener != null) {
			for (final WeakReference<?> weakRef : weakListeners) {
				final ValidationListener ref = (ValidationListener) weakRef.get();
				// Only the first matching registration is removed.
				if (ref != null && ref.equals(valListener)) {
					weakListeners.remove(weakRef);
					return;
				}
			}
		}
	}

	/**
	 * Tells all {@link ValidationListener} whether all validatables are valid.
	 *
	 * @param valid {@code true} if all validatables are valid
	 */
	protected void fireValidationChanged(final boolean valid) {
		final Iterable<ValidationListener> listeners = getListeners();
		for (final ValidationListener listener : listeners) {
			listener.validationChanged(valid);
		}
	}

	private Iterable<ValidationListener> getListeners() {
		final Collection<ValidationListener> match = new ArrayList<>(weakListeners.size());
		final Collection<WeakReference<?>> noMatch = new ArrayList<>(5);
		for (final WeakReference<?> weakRef : weakListeners) {
			final ValidationListener ref = (ValidationListener) weakRef.get();
			if (ref != null) {
				match.add(ref);
			} else {
				noMatch.add(weakRef);
			}
		}

		if (!noMatch.isEmpty()) {
			// Prunes listeners that have been garbage collected.
			weakListeners.removeAll(noMatch);
		}

		return match;
	}

	private class ValidationStatus implements ValidationListener, Validatable {
		private final WeakReference<Component> field;
		private final WeakReference<Validatable> source;
		private final AtomicBoolean status;

		public ValidationStatus(@NotNull final Validatable val) {
			// Held weakly, and only when the Validatable is itself a Component, so that its
			// enabled state can be read.
			this.field = new WeakReference<>(val instanceof Component ? (Component) val : null);
			this.source = new WeakReference<>(val);
			this.status = new AtomicBoolean(val.isValidated());
			// The group learns of changes through this listener, and isValidated() reads the
			// cached status.
			val.addValidationListener(this);
		}

		public boolean isEnabled() {
			final Component comp = field.get();
			// A collected component counts as enabled, so its last status decides.
			return comp == null || comp.isEnabled();
		}

		@Override
		public boolean isValidated() {
			// Parsed as (checkEnabled && !isEnabled()) || status. A disabled component counts as
			// valid while checkEnabled is on.
			return checkEnabled && !isEnabled() || status.get();
		}

		@Override
		public void addValidationListener(final ValidationListener valListener) {
			//empty to block forwarding to the inner field validation listener
		}

		@Override
		public void removeValidationListener(final ValidationListener valListener) {
			//empty to block forwarding to the inner field validation listener
		}

		@Override
		public void validationChanged(final boolean valid) {
			// getAndSet forwards only real changes. The group then fires only if its overall
			// result changes.
			if (status.getAndSet(valid) != valid) {
				GroupValidator.this.fireIfChanged();
			}
		}
	}
}
