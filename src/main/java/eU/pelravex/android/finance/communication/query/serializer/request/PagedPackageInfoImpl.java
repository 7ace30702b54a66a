/*
 * Extends the get package with paging. It adds a page number, written as element y and starting at
 * 1, and an optional filter dictionary, written as element z and starting unset. Both setters
 * return this cast to TYPE so they chain with the inherited fluent setters.
 */
package eu.pelravex.android.finance.communication.query.serializer.request;

import com.dorrebex.datatypes.Dictionary;

import org.simpleframework.xml.Element;

import unnamed.PagedPackageInfo;

public class PagedPackageInfoImpl<TYPE extends PackageInfo> extends PackageInfoImpl<TYPE> implements PagedPackageInfo<TYPE> {

	protected static final String XML_NODE_PAGE = "y";
	protected static final String XML_NODE_FILTER = "z";

	public static final int DEFAULT_PAGE = 1;
	public static final Dictionary DEFAULT_FILTER = null;

	@Element(name = XML_NODE_PAGE, required = false)
	private Integer page = DEFAULT_PAGE;

	@Element(name = XML_NODE_FILTER, required = false)
	private Dictionary filter = DEFAULT_FILTER;

	public PagedPackageInfoImpl() {

	}

	public PagedPackageInfoImpl(String name, String index) {
		super(name, index);
	}

	public PagedPackageInfoImpl(String name) {
		this(name, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public TYPE setFilter(Dictionary filter) {
		this.filter = filter;
		return (TYPE) this;
	}

	@Override
	public Dictionary getFilter() {
		return this.filter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public TYPE setPage(Integer page) {
		// Null is accepted; because the element is optional, a null page is left out of the XML.
		this.page = page;
		return (TYPE) this;
	}

	@Override
	public Integer getPage() {
		return this.page;
	}
}
