/*
 * PERFORM request carrying a context string as element p0 and an optional Dictionary as p1. The
 * one-argument constructor leaves p1 null until setData supplies it.
 */
package eu.pelravex.mobilebanking.io.post;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = {"id", "p0", "p1"})
public class PerformPost extends PostInfoImpl {

	private static final String NAME = "PERFORM";

	@Element(name = "p0", required = false)
	private String context;

	@Element(name = "p1", required = false)
	private Dictionary dictionary;

	public PerformPost(String attrP0) {
		super(NAME);
		this.context = attrP0;
	}

	public PerformPost(String attrP0, Dictionary attrP1) {
		super(NAME);
		this.context = attrP0;
		this.dictionary = attrP1;
	}
	
	// Overwrites any dictionary given to the constructor and returns this for chaining.
	public PerformPost setData(Dictionary attrP1) {
		this.dictionary = attrP1;
		return this;
	}
}
