/*
 * Serves the window given by a PageInfo's offset and limit from an already cached Pageable list,
 * or asks for the missing part. load is valid only when every requested item is present and
 * non-null. When the cache ends short of the window but hasMore is true, the list is kept and the
 * event bus gets a PageInfo for the missing tail. save then prepends the cached items to the
 * download, and reset re-announces the original request and drops the kept list.
 */
package eu.pelravex.vas.paging;

import listing.ItemSourceConsumer;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.matchers.Pageable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

@SuppressWarnings("unchecked")
public class PagedLoader<Data extends Pageable<E>, E> implements DataSource<Data> {
	private final PageInfo request;
	private final ItemSourceConsumer eventBus;
	/**
	 * Full list kept from a partial load until save; null after reset.
	 */
	private List<E> cache;

	@Override
	public void reset() {
		eventBus.setItemSource(request);
		cache = null;
	}

	public PagedLoader(PageInfo request, ItemSourceConsumer eventBus) {
		this.request = request;
		this.eventBus = eventBus;
	}

	private PageResult<Data> resolvePage(Data downloaded, List<E> data) {
		Pageable<E> encapsulated = downloaded;
		int limit = request.getLimit();
		int offset = request.getOffset();
		int size = data.size();
		int lastAvailableIndex = size - 1;
		// Example: offset 20 against 20 items (last index 19) is invalid at once.
		if (limit > 0 && (offset > lastAvailableIndex || size == 0)) {
			return emptyResult();
		}
		int lastRequestedIndex = offset + limit - 1;
		if (lastAvailableIndex < lastRequestedIndex) {
			if (encapsulated.hasMore()) {
				// keep the complete items and request only the missing tail
				if (offset < lastAvailableIndex) {
					ListIterator<? extends E> iterator = data.listIterator(offset);
					while (iterator.hasNext()) {
						if (iterator.next() == null) {
							return emptyResult();
						}
					}
					cache = (List) data;
					eventBus.setItemSource(new PageInfo(size, lastRequestedIndex - lastAvailableIndex));
				}
				return emptyResult();
			} else {
				// Nothing more to fetch, so the window shrinks to what exists.
				lastRequestedIndex = lastAvailableIndex;
			}
		}
		List<E> clone = new LinkedList<E>();
		ListIterator<? extends E> iterator = data.listIterator(offset);
		while (iterator.hasNext()) {
			int i;
			if ((i = iterator.nextIndex()) <= lastRequestedIndex) {
				E e;
				// A null item marks a gap, so the page cannot be served.
				if ((e = iterator.next()) == null) {
					return emptyResult();
				}
				clone.add(e);
			} else {
				break;
			}
		}
		encapsulated.setItems(clone);
		encapsulated.onPositionChanged(offset);
		// Cached items remain past the window, so setLoading(true) marks more content.
		if (lastRequestedIndex < lastAvailableIndex) {
			encapsulated.setLoading(true);
		}
		return new PageResult<Data>(downloaded, true);
	}

	private PageResult<Data> emptyResult() {
		return new PageResult<Data>(null, false);
	}

	@Override
	public void save(Data result) {
		if (cache != null && result != null) {
			List<E> newData = (List<E>) ((Data) result).getData();
			List<E> joined = new ArrayList<E>(cache.size() + newData.size());
			// Takes cached items from the request offset onward, then appends the download; with
			// 25 cached, offset 20 and 5 new, the result holds 10.
			for (int i = request.getOffset(); i < cache.size(); ++i) {
				joined.add(cache.get(i));
			}
			joined.addAll(newData);
			result.setItems(joined);
			result.onPositionChanged(request.getOffset());
		}
	}

	@Override
	public PageResult<Data> load(Data cached) {
		if (cached == null) {
			return emptyResult();
		}
		List<E> data;
		if (cached != null && (data = cached.getData()) != null) {
			return resolvePage(cached, data);
		} else {
			return emptyResult();
		}
	}

}
