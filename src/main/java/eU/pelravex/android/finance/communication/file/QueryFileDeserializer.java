/*
 * Reads a request document whose optional "b" element holds inline "get" and "post" entries, then
 * derives one prefixed file name per entry once parsing ends. getElements returns the parsed
 * entries and getFileNames the derived names, both as live lists. The names are filled only by the
 * commit step.
 */
package eu.pelravex.android.finance.communication.file;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

import unnamed.QueryElement;

@Root(name = "rt", strict = false)
public class QueryFileDeserializer {

	private static String POST_PREFIX = "POST_";
	private static String GET_PREFIX = "GET_";

	@Element(name = "b", required = false)
	private Body body;

	private List<String> connectionFiles = new ArrayList<String>();

	private String getFileName(boolean get, String name) {
		return String.format("%s%s", get ? GET_PREFIX : POST_PREFIX, name);
	}

	@Commit
	private void commit() {
		// Entries come from a union of PackageInfoImpl and PostInfoImpl, so anything that is not a
		// PackageInfo is taken as a PostInfo. For example, a get with id "accounts" yields
		// "GET_accounts" and a post with id "pay" yields "POST_pay".
		for (QueryElement element : body.getQueryBody) {
			if (element instanceof PackageInfo) {
				connectionFiles.add(getFileName(true, ((PackageInfo) element).getName()));
			} else {
				connectionFiles.add(getFileName(false, ((PostInfo) element).getName()));
			}
		}
	}

	public List<String> getFileNames() {
		return connectionFiles;
	}

	public List<QueryElement> getElements() {
		return body.getQueryBody;
	}

	@Root(name = "b")
	static class Body {
		@ElementListUnion({ @ElementList(inline = true, name = PackageInfo.XML_NODE_GET, type = PackageInfoImpl.class),
				@ElementList(inline = true, name = "post", type = PostInfoImpl.class) })
		public List<QueryElement> getQueryBody = new ArrayList<QueryElement>();

		private Body() {
		}
	}
}
