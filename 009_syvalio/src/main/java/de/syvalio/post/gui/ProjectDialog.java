/*
 * Builds a Swing form for a project's descriptive data (name, number, date, client, contact,
 * address, phone, fax, e-mail, responsible person and remarks) on a four-column GridBagLayout
 * grid. The constructor only creates and places the components, and setData must follow to bind
 * each text field both ways to the matching CharacteristicsType property. The date is held in a
 * SpinnerDateModel as a Date. getDate and setDate convert it to and from a LocalDate at midnight
 * in the system zone, and the spinner and the project date property stay in step through that
 * conversion.
 */
package de.syvalio.post.gui;

import de.syvalio.gui.BindingUtil;
import de.syvalio.gui.JTranslatedLabel;
import de.syvalio.post.Config;
import de.syvalio.post.util.Formats;
import de.syvalio.types.wufi1d.CharacteristicsType;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ProjectDialog extends JPanel {

	private static final long serialVersionUID = 8771785716047414366L;

	/**
	 * Bounded to 100 years either side of the time the panel was built.
	 */
	private final SpinnerDateModel dateModel;
	private final JTextField tfProjectName;
	private final JTextField tfProjectNumber;
	private final JTextField tfCustomer;
	private final JTextField tfEMail;
	private final JTextField tfStreet;
	private final JTextField tfAreaCode;
	private final JTextField tfPhone;
	private final JTextField tfFax;
	private final JTextArea tfEditor;
	private final JTextArea tfRemarks;
	private final JTextField tfContactPerson;
	private final JSpinner dateSpinner;

	private static final ThreadLocal<DateFormat> dateFormat = ThreadLocal
			.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

	static {

		dateFormat.get().setTimeZone(TimeZone.getTimeZone(ZoneId.of("UTC+1")));
	}

	/**
	 * Drops the time of day, so the initial value, say today at 14:30, reads back as today's date.
	 */
	public LocalDate getDate() {

		// Reads the date in the local zone, the zone the spinner's editor parses in and setDate
		// writes in, so a date typed or set here comes back unchanged.
		return LocalDate.ofInstant(dateModel.getDate().toInstant(), ZoneId.systemDefault());
	}

	/**
	 * A null date is ignored and the spinner keeps its value; any other date is stored at 00:00 in
	 * the system zone, the zone getDate reads in.
	 */
	public void setDate(final LocalDate date) {

		if (date != null) {
			dateModel.setValue(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
		}
	}

	/**
	 * Rows go top to bottom by incrementing initialYPos. Each row has a label in column 0 and
	 * either one field spanning columns 1 to 3, or two fields in columns 1 and 3 with a
	 * right-aligned label in column 2.
	 */
	public ProjectDialog() throws HeadlessException {

		super(new GridBagLayout());

		final EmptyBorder border = new EmptyBorder(0, 0, 0, 0);
		// One constraints object is reused for every component. GridBagLayout keeps a copy on add,
		// so a change affects only later components, and any setting a row does not reset carries
		// over from the row before.
		final GridBagConstraints constraints = new GridBagConstraints();
		int initialYPos = 0;
		constraints.gridx = 0;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.weighty = 0d;
		constraints.ipadx = 8;
		constraints.ipady = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(4, 0, 4, 0);
		this.setBorder(border);

		constraints.gridwidth = 1;
		final JLabel nameLabel = new JTranslatedLabel("project.name");
		// Bold at the label's default size, applied to the project name and client labels; the
		// face comes from Config when fonts are enabled, else the logical name Default.
		final Font labelFont = new Font(Config.isFontEnabled() ? Config.getDefaultFontName() : "Default", Font.BOLD,
				nameLabel.getFont().getSize());
		nameLabel.setFont(labelFont);
		constraints.gridx = 0;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(nameLabel, constraints);

		// A one-column preferred width keeps this field from widening the grid; its shown width
		// comes from the fill and weightx.
		this.tfProjectName = new JTextField(1);
		constraints.gridx = 1;
		constraints.weightx = 0.5d;
		constraints.gridwidth = 3;
		this.add(this.tfProjectName, constraints);

		final JTranslatedLabel projectNumberLabel = new JTranslatedLabel("project.number");
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(projectNumberLabel, constraints);

		this.tfProjectNumber = new JTextField();
		constraints.gridx = 1;
		constraints.weightx = 0.5d;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		this.add(this.tfProjectNumber, constraints);

		final JLabel dateLabel = new JTranslatedLabel("date");
		dateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		constraints.gridx = 2;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		// Right-aligned labels in column 2 get 12 pixels of left inset and 8 of right; both are
		// set back to 0 before the next value cell.
		constraints.insets.left = 12;
		constraints.insets.right = 8;
		this.add(dateLabel, constraints);

		// One Calendar gives all three bounds: now, then 100 years back, then 200 years forward
		// from there, that is now plus 100 years, each keeping the current time of day.
		final Calendar calendar = Calendar.getInstance();
		final Date initDate = calendar.getTime();
		calendar.add(Calendar.YEAR, -100);
		final Date earliestDate = calendar.getTime();
		calendar.add(Calendar.YEAR, 200);
		final Date latestDate = calendar.getTime();
		this.dateModel = new SpinnerDateModel(initDate, earliestDate, latestDate, Calendar.YEAR);
		this.dateSpinner = new JSpinner(this.dateModel);
		this.dateSpinner.setEditor(new JSpinner.DateEditor(this.dateSpinner, Formats.getDateFormatPattern()));
		this.dateSpinner.setPreferredSize(this.tfProjectNumber.getPreferredSize());
		constraints.gridx = 3;
		constraints.weightx = 0.5f;
		constraints.gridwidth = 1;
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		this.add(this.dateSpinner, constraints);

		// Triples the top inset from 4 to 12 above the client row; the next row copies the bottom
		// inset of 4 back, so only this row gets the gap.
		constraints.insets.top = constraints.insets.top * 3;
		final JLabel customerLabel = new JTranslatedLabel("client");
		customerLabel.setFont(labelFont);
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(customerLabel, constraints);

		this.tfCustomer = new JTextField();
		constraints.gridx = 1;
		constraints.weightx = 1d;
		constraints.gridwidth = 3;
		this.add(this.tfCustomer, constraints);

		constraints.insets.top = constraints.insets.bottom;
		final JTranslatedLabel contactPersonLabel = new JTranslatedLabel("contact");
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(contactPersonLabel, constraints);

		this.tfContactPerson = new JTextField();
		constraints.gridx = 1;
		constraints.weightx = 1d;
		constraints.gridwidth = 3;
		this.add(this.tfContactPerson, constraints);

		final JTranslatedLabel streetLabel = new JTranslatedLabel("street");
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(streetLabel, constraints);

		this.tfStreet = new JTextField();
		constraints.gridx = 1;
		// Street keeps gridwidth 1 from its label; at weightx 0.5 it shares spare width equally
		// with the area code field in column 3.
		constraints.weightx = 0.5d;
		this.add(this.tfStreet, constraints);

		final JLabel areaCodeLabel = new JTranslatedLabel("cityzip");
		areaCodeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		constraints.gridx = 2;
		constraints.weightx = 0d;
		constraints.insets.left = 12;
		constraints.insets.right = 8;
		this.add(areaCodeLabel, constraints);

		this.tfAreaCode = new JTextField();
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.gridx = 3;
		constraints.weightx = 0.5d;
		this.add(this.tfAreaCode, constraints);

		final JTranslatedLabel phoneLabel = new JTranslatedLabel("phone");
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(phoneLabel, constraints);

		this.tfPhone = new JTextField();
		constraints.gridx = 1;
		constraints.weightx = 0.5d;
		this.add(this.tfPhone, constraints);

		final JLabel faxLabel = new JTranslatedLabel("fax");
		faxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		constraints.gridx = 2;
		constraints.weightx = 0.0d;
		constraints.insets.left = 12;
		constraints.insets.right = 8;
		this.add(faxLabel, constraints);

		this.tfFax = new JTextField();
		constraints.insets.left = 0;
		constraints.insets.right = 0;
		constraints.gridx = 3;
		constraints.weightx = 0.5d;
		this.add(this.tfFax, constraints);

		final JTranslatedLabel eMailLabel = new JTranslatedLabel("email");
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(eMailLabel, constraints);

		this.tfEMail = new JTextField();
		constraints.gridx = 1;
		constraints.weightx = 1d;
		constraints.gridwidth = 3;
		this.add(this.tfEMail, constraints);

		// The top inset becomes 12 again here and is not reset, so the remarks row and the filler
		// get it too.
		constraints.insets.top = constraints.insets.top * 3;
		final JLabel editorLabel = new JTranslatedLabel("responsible");
		editorLabel.setVerticalAlignment(SwingConstants.TOP);
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		// Fill BOTH from here on lets the scroll panes and the filler take their cells' full
		// height; the labels stay at the top through their vertical alignment.
		constraints.fill = GridBagConstraints.BOTH;
		this.add(editorLabel, constraints);

		this.tfEditor = new JTextArea(4, 0);
		final JScrollPane editorScrollPane = new JScrollPane(this.tfEditor);
		// ta_maximumSize is the text area's minimum size with 2 pixels added to the height; this
		// one Dimension caps both scroll panes.
		final Dimension ta_maximumSize = this.tfEditor.getMinimumSize();
		ta_maximumSize.height = ta_maximumSize.height + 2;
		editorScrollPane.setMaximumSize(ta_maximumSize);
		constraints.gridx = 1;
		constraints.weightx = 1d;
		constraints.gridwidth = 3;
		this.add(editorScrollPane, constraints);

		final JLabel remarksLabel = new JTranslatedLabel("observations");
		remarksLabel.setVerticalAlignment(SwingConstants.TOP);
		constraints.gridx = 0;
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.weightx = 0d;
		constraints.gridwidth = 1;
		this.add(remarksLabel, constraints);

		this.tfRemarks = new JTextArea(4, 0);
		final JScrollPane remarksScrollPane = new JScrollPane(this.tfRemarks);
		remarksScrollPane.setMaximumSize(ta_maximumSize);
		constraints.gridx = 1;
		constraints.weightx = 1d;
		constraints.gridwidth = 3;
		this.add(remarksScrollPane, constraints);

		// Last row with weighty 1, while every other row has weighty 0, so all extra height goes
		// below the fields and they stay packed at the top.
		final JComponent filler = new JComponent() {
		};
		initialYPos++;
		constraints.gridy = initialYPos;
		constraints.gridx = 0;
		constraints.weighty = 1d;
		constraints.fill = GridBagConstraints.BOTH;
		this.add(filler, constraints);
	}

	/**
	 * cit is dereferenced at once, so it must not be null; each call registers new spinner and
	 * property listeners alongside any earlier ones.
	 */
	public void setData(final CharacteristicsType cit) {

		BindingUtil.bindBidirectional(this.tfProjectName, cit.projectNameProperty());
		BindingUtil.bindBidirectional(this.tfProjectNumber, cit.projectNumberProperty());
		BindingUtil.bindBidirectional(this.tfCustomer, cit.customerProperty());
		BindingUtil.bindBidirectional(this.tfContactPerson, cit.contactPersonProperty());
		BindingUtil.bindBidirectional(this.tfStreet, cit.streetProperty());
		BindingUtil.bindBidirectional(this.tfAreaCode, cit.areaCodeProperty());
		BindingUtil.bindBidirectional(this.tfPhone, cit.phoneProperty());
		BindingUtil.bindBidirectional(this.tfFax, cit.faxProperty());
		BindingUtil.bindBidirectional(this.tfEMail, cit.eMailProperty());
		BindingUtil.bindBidirectional(this.tfEditor, cit.editorProperty());
		BindingUtil.bindBidirectional(this.tfRemarks, cit.remarksProperty());

		// Set before the change listener exists, so loading the initial date does not write back
		// to the property.
		this.setDate(cit.getDateOfProject());
		// A spinner change stores the day in the property, whose listener calls setDate with that
		// day at midnight. SpinnerDateModel fires again only if that Date differs, as when the old
		// value carried a time of day, and the second round stores the same day.
		this.dateSpinner.addChangeListener((e) -> cit.dateOfProjectProperty().set(this.getDate()));
		cit.dateOfProjectProperty().addListener((obs, oldVal, newVal) -> this.setDate(newVal));
	}
}
