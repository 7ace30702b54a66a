/*
 * Request object for the HELLO post, carrying an optional channel id, push id and parameter
 * dictionary that Simple XML writes as p0 to p2.
 */
package pl.britero.britero24.ui.login.hello;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "id", "p0", "p1", "p2" })
public class HelloPostInfo extends PostInfoImpl {
	public static final String NAME = "HELLO";

	@Element(required = false, name = "p0")
	private String channelId;

	@Element(required = false, name = "p1")
	private String pushId;

	@Element(required = false, name = "p2")
	private Dictionary additionalParams;

	public HelloPostInfo() {
		super(NAME);
	}

	// The setters return this so calls can be chained.
	public HelloPostInfo setChannelId(String channelId) {
		this.channelId = channelId;
		return this;
	}

	public HelloPostInfo setPushId(String pushId) {
		this.pushId = pushId;
		return this;
	}

	public HelloPostInfo setAdditionalParams(Dictionary additionalParams) {
		this.additionalParams = additionalParams;
		return this;
	}
}
