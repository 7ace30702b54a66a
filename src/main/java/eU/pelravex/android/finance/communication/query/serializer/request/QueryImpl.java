package eu.pelravex.android.finance.communication.query.serializer.request;

import eu.pelravex.android.finance.communication.query.serializer.response.CommunicationToken;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import unnamed.ErrorLog;
import unnamed.QueryData;
import unnamed.QueryElementFilter;

/**
 * Obiekt reprezentujący request
 * 
 * This object represents request
 */
@Root(name = "rt")
@Order(elements = { "au", "err", "pi", "b" })
public class QueryImpl {
	/**
	 * Klasa reprezentująca ciało zapytania
	 * 
	 * This class represents query body
	 */
	@Root(name = "b")
	public static class GetBody implements Body {
		/**
		 * Inline list, so each package element sits directly under "b".
		 */
		@ElementList(required = false, inline = true)
		ArrayList<PackageInfo> getQueryBody;

		public GetBody(ArrayList<PackageInfo> packages) {
			super();
			this.getQueryBody = packages;
		}
	}

	@Root(name = "b")
	public static class PostBody implements Body {

		/**
		 * A post body carries at most one element.
		 */
		@Element(name = "post", required = false)
		PostInfo postInfo;

		public PostBody(PostInfo postInfo) {
			this.postInfo = postInfo;
		}
	}

	@Root(name = "b")
	public static interface Body {
	}

	@Element(name = "b", required = false)
	private Body body;

	// Starts with the shared token instance as it was when this object was created.
	@Element(name = "au", required = false)
	private CommunicationToken token = CommunicationToken.instance;

	@Element(name = "pi", required = true)
	private PlatformInfo platformInfo;

	private ErrorLog errorLog;

	@Element(name = "err", required = false)
	private String errorLogString;

	private QueryData queryElements;

	protected void setGetQuery(List<PackageInfo> packages) {
		// Copies the list, so later changes to the caller's list are not sent.
		this.body = new GetBody(new ArrayList<PackageInfo>(packages));
	}

	protected void setPostQuery(PostInfo packageInfo) {
		this.body = new PostBody(packageInfo);
	}

	// errorLog must be non-null. Its content is captured here once, so later log changes are not
	// serialized.
	public QueryImpl(PlatformInfo platformInfo, ErrorLog errorLog, QueryData packageData) {
		super();
		this.platformInfo = platformInfo;
		this.errorLog = errorLog;
		this.errorLogString = errorLog.getContent();
		this.queryElements = packageData;
	}

	/**
	 * Metoda ustawiająca wystawione zapytanie, wg czy to GET czy POST to
	 * dobiera odpowiednie zachowanie serializacji
	 * 
	 * Method which process current query, depends on query type it assigns to
	 * POST or GETs
	 * 
	 * @param qe
	 *            QueryElement
	 */
	public void setRequestBody(QueryData qe) {
		// GET takes precedence. If any PackageInfo is present, all of them are sent and post
		// elements are dropped. Otherwise only the first PostInfo is sent, and at least one must
		// exist.
		queryElements = qe;

		// Szukamy zapytania GET
		// Looking for GET querry
		List<PackageInfo> foundList = QueryElementFilter.filterByType(qe, PackageInfo.class);
		if (!foundList.isEmpty()) {
			// Jesli istnieje przynajmniej 1 to dodajemy get query do body
			// If at least one exists, then we attach GET querry to body
			setGetQuery(foundList);
		} else {
			// Jesli nie to dodajemy POST
			// If not, we add POST to body
			List<PostInfo> postList = QueryElementFilter.filterByType(qe, PostInfo.class);
			setPostQuery(postList.get(0));
		}
	}

	public QueryData getQueryElements() {
		return queryElements;
	}

	public ErrorLog getErrorLog() {
		return errorLog;
	}
}
