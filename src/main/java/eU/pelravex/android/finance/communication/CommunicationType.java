package eu.pelravex.android.finance.communication;

/**
 * Defines available communication types.
 */
public enum CommunicationType
{
	/**
	 * Communication mode that uses xml data prepared for demo purposes.
	 */
	XML_DEMO,

	/**
	 * Communication mode that uses offline xml data.
	 */
	XML_OFFLINE,

	/**
	 * Mode that uses server communication.
	 */
	SERVER,

	/**
	 * Mode that reuses cached server communication data.
	 */
	OFFLINE_CACHE;

}
