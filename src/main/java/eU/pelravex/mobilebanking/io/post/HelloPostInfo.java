/*
 * Builds the HELLO request, whose name goes to the superclass. Its setters return this, so the
 * channel ID, push ID and extra parameters can be chained in one expression. Each is written as an
 * optional element after id. Any value left unset stays null.
 */
package eu.pelravex.mobilebanking.io.post;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

/**
 * Fixes the XML element order as id, then channel, push and additional parameters.
 */
@Order(elements = {"id", "p0", "p1", "p2"})
public class HelloPostInfo extends PostInfoImpl {

	public static final String NAME = "HELLO";

	/**
	 * Default constructor.
	 */
	public HelloPostInfo() {
		super(NAME);
	}

	public HelloPostInfo setChannelId(String channelId) {
		this.channelId = channelId;
		return this;
	}

	public HelloPostInfo setPushId(String pushId) {
		this.pushId = pushId;
		return this;
	}

	// Replaces any earlier dictionary; there is no merging of entries.
	public HelloPostInfo setAdditionalParams(Dictionary additionalParams) {
		this.additionalParams = additionalParams;
		return this;
	}

	// Channel identifier.
	@Element(name = "p0", required = false)
	private String channelId;

	// Push identifier.
	@Element(name = "p1", required = false)
	private String pushId;

	// Additional parameters.
	@Element(name = "p2", required = false)
	private Dictionary additionalParams;
}
