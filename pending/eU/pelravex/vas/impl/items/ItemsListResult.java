/*
 * Wraps a response that carries two named query results, one holding the paged list content and
 * one holding the list info. Paging, counting and merging are delegated to the list content
 * through PaginationUtils. The two NamedItem queries are fixed at construction, and their names
 * are used to look up results and statuses in the response.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.QueryStatus;
import eu.pelravex.vas.impl.model.Response;

import unnamed.CountHolder;
import unnamed.ListInfo;
import unnamed.ListInfoProvider;
import unnamed.LoadStateProvider;
import unnamed.Mergeable;
import unnamed.MoreDataAware;
import unnamed.NamedItem;
import unnamed.OffsetHolder;
import unnamed.PaginableContent;
import unnamed.PaginationUtils;

/**
 * Generic implementation of result for the list of items.
 * Delegates methods to the list content. 
 *
 * @param <T> implementation of ItemsList
 *     
 */
public abstract class ItemsListResult<T extends ItemsListResult<T, LC>, 
	LC extends Mergeable<LC> & PaginableContent & CountHolder> extends Response
		implements OffsetHolder, MoreDataAware, ListInfoProvider, LoadStateProvider, Mergeable, CountHolder {

	public ItemsListResult(NamedItem listQuery, NamedItem infoQuery) {
		super();
		this.listQuery = listQuery;
		this.infoQuery = infoQuery;
	}

	public ItemsListResult(Parcel parcel, NamedItem listQuery, NamedItem infoQuery) {
		super(parcel);
		this.listQuery = listQuery;
		this.infoQuery = infoQuery;

	}

	private NamedItem listQuery;
	private NamedItem infoQuery;

	@Override
	public ListInfo getListInfo() {
		return getInfo();
	}

	/**
	 * @return list of items
	 */
	@SuppressWarnings("unchecked")
	public LC getListContent() {
		// Unchecked cast: the result stored under the list query's name must be of type LC.
		return (LC) getQueryResult(listQuery.getName());
	}

	@Override
	public boolean isAnyQueryLoaded() {
		// True as soon as either query reports the loaded status, whatever the status of the other
		// one.
		return isStatusLoaded(listQuery) || isStatusLoaded(infoQuery);
	}

	private boolean isStatusLoaded(NamedItem query) {
		QueryStatus queryStatus = getQueryStatus(query.getName());
		// A missing status counts as not loaded; otherwise the status's a() value is compared with
		// STATUS_LOADED.
		return queryStatus != null && queryStatus.a() == STATUS_LOADED;
	}


	public AbsListInfo<?> getInfo() {
		return (AbsListInfo<?>) getQueryResult(infoQuery.getName());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void mergePrevious(Object o) {
			mergeResult((T)o);
		
	}

	/**
	 * Merges the other result's list content into this one through PaginationUtils.mergePage;
	 * nothing happens when the other result has no content, and the info part is not merged.
	 */
	public void mergeResult(T result) {
		
		LC content = getListContent();
		LC otherList;
		otherList = result.getListContent();
		if (otherList != null) {
			PaginationUtils.mergePage(content, (OffsetHolder) otherList);
		}
	}

	@Override
	public boolean hasMore() {
		// hasMore and getCurrentOffset cast the content to MoreDataAware or OffsetHolder, so LC
		// must also implement those interfaces.
		return PaginationUtils.hasMore((MoreDataAware) getListContent());
	}

	@Override
	public int getCurrentOffset() {
		return PaginationUtils.getCurrentOffset((OffsetHolder) getListContent());
	}

	@Override
	public void setCurrentOffset(int offset) {
		PaginationUtils.setCurrentOffset(getListContent(), offset);
	}
	
	@Override   
	public int getCount() {
		return PaginationUtils.getCount(getListContent());
	}
	
	protected QueryStatus getQueryStatusByName(String name) {
		return getQueryStatus(name);
	}
	
	private static final int STATUS_LOADED = 2;

}
