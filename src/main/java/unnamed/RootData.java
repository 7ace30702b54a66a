/*
 * Holds every text the security warning needs, fixed at construction, so one object can carry the
 * whole set through a serialized extra. Every field is a String, so serializing the object needs
 * nothing beyond the default mechanism. Nothing is checked or changed on the way in: null or empty
 * values are stored and handed back as given.
 */
package unnamed;

import java.io.Serializable;

/**
 * The texts of the rooted-device and unknown-sources warnings (title, message and subtitle of each
 * of the three cases), the labels of their controls and the helpline's number; passed whole to
 * the full-screen warning (ShowRootActivity's ROOT_DATA_TAG extra).
 */
public class RootData implements Serializable {

	/**
	 * The title, message and subtitle fields come in three sets: the device is rooted, unknown
	 * sources are allowed, or both.
	 */
	private final String rootTitle;
	private final String rootMessage;
	private final String rootSubtitle;
	private final String unknownSourcesTitle;
	private final String unknownSourcesMessage;
	private final String unknownSourcesSubtitle;
	private final String rootAndUnknownSourcesTitle;
	private final String rootAndUnknownSourcesMessage;
	private final String rootAndUnknownSourcesSubtitle;
	/**
	 * The last five fields are shared by all three cases.
	 */
	private final String linkText;
	private final String dontShowAgainLabel;
	private final String callHelplineLabel;
	private final String closeAppLabel;
	/**
	 * Kept as plain text; no format is checked.
	 */
	private final String helplinePhoneNumber;

	/**
	 * The fourteen String parameters differ only by position, so a caller that swaps two of them
	 * still compiles and shows the wrong text; the argument order must match the field order.
	 */
	public RootData(String rootTitle, String rootMessage, String rootSubtitle,
			String unknownSourcesTitle, String unknownSourcesMessage, String unknownSourcesSubtitle,
			String rootAndUnknownSourcesTitle, String rootAndUnknownSourcesMessage, String rootAndUnknownSourcesSubtitle,
			String linkText, String dontShowAgainLabel, String callHelplineLabel, String closeAppLabel,
			String helplinePhoneNumber) {
		this.rootTitle = rootTitle;
		this.rootMessage = rootMessage;
		this.rootSubtitle = rootSubtitle;
		this.unknownSourcesTitle = unknownSourcesTitle;
		this.unknownSourcesMessage = unknownSourcesMessage;
		this.unknownSourcesSubtitle = unknownSourcesSubtitle;
		this.rootAndUnknownSourcesTitle = rootAndUnknownSourcesTitle;
		this.rootAndUnknownSourcesMessage = rootAndUnknownSourcesMessage;
		this.rootAndUnknownSourcesSubtitle = rootAndUnknownSourcesSubtitle;
		this.linkText = linkText;
		this.dontShowAgainLabel = dontShowAgainLabel;
		this.callHelplineLabel = callHelplineLabel;
		this.closeAppLabel = closeAppLabel;
		this.helplinePhoneNumber = helplinePhoneNumber;
	}

	/**
	 * The getters return the stored values unchanged; with no setters, an instance never changes
	 * after construction.
	 */
	public String getRootTitle() {
		return rootTitle;
	}

	public String getRootMessage() {
		return rootMessage;
	}

	public String getRootSubtitle() {
		return rootSubtitle;
	}

	public String getUnknownSourcesTitle() {
		return unknownSourcesTitle;
	}

	public String getUnknownSourcesMessage() {
		return unknownSourcesMessage;
	}

	public String getUnknownSourcesSubtitle() {
		return unknownSourcesSubtitle;
	}

	public String getRootAndUnknownSourcesTitle() {
		return rootAndUnknownSourcesTitle;
	}

	public String getRootAndUnknownSourcesMessage() {
		return rootAndUnknownSourcesMessage;
	}

	public String getRootAndUnknownSourcesSubtitle() {
		return rootAndUnknownSourcesSubtitle;
	}

	public String getLinkText() {
		return linkText;
	}

	public String getDontShowAgainLabel() {
		return dontShowAgainLabel;
	}

	public String getCallHelplineLabel() {
		return callHelplineLabel;
	}

	public String getCloseAppLabel() {
		return closeAppLabel;
	}

	public String getHelplinePhoneNumber() {
		return helplinePhoneNumber;
	}
}
