/*
 * Request body for a PROFILE post, serialized by Simple XML with its elements written in the order
 * id, p0, p1. p0 carries the profile id and p1 the default flag; both are optional, so a null
 * value is left out of the output.
 */
package pl.britero.britero24.ui.profiles.post;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "id", "p0", "p1" })
public class ProfilePostInfo extends PostInfoImpl {
	public static final String NAME = "PROFILE";

	@Element(name = "p0", required = false)
	private String profileId;

	@Element(name = "p1", required = false)
	private Boolean isDefault;

	public ProfilePostInfo() {
		super(NAME);
	}

	// Both setters return this, so calls can be chained.
	public ProfilePostInfo setProfileId(String profileId) {
		this.profileId = profileId;
		return this;
	}

	public ProfilePostInfo setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
		return this;
	}
}
