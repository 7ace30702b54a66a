/*
 * Request body named VAS_GET_KEY that carries one session value, which Simple XML writes as
 * element p0 after the id element.
 */
package pl.britero.britero24.vasapi.access;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import unnamed.DecimalValue;

@Order(elements={"id","p0"})
public class GetVasKeyPost extends PostInfoImpl {
	
	public static final String NAME = "VAS_GET_KEY";
	
	// Required, so Simple refuses to write the object while this is null.
	@Element(name="p0", required=true)
	private DecimalValue sessionGuid;
	
	
	public GetVasKeyPost(DecimalValue sessionGuid) {
		super(NAME);
		this.sessionGuid = sessionGuid;
	}
}
