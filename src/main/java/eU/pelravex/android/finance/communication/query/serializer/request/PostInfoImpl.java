/*
 * Base "post" request package that holds only the required id element.
 */
package eu.pelravex.android.finance.communication.query.serializer.request;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "post", strict = false)
public class PostInfoImpl<TYPE extends PostInfo> implements PostInfo {

	protected static final String XML_NODE_ID = "id";

	@Element(name = XML_NODE_ID)
	private String name;

	public PostInfoImpl(@Element(name = XML_NODE_ID) String packageName) {
		this.name = packageName;
	}

	@Override
	public String getName() {
		return name;
	}

	public TYPE setName(String name) {
		this.name = name;
		return (TYPE) this;
	}
}
