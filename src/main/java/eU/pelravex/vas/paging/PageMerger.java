/*
 * Merges a downloaded page into the cached item list by position. The downloaded object's count()
 * gives the index where its items land, gaps before it are filled with nulls, and cached items at
 * those indices are overwritten. The Strategy decides whether the cached or the downloaded object
 * carries the merged list; when it yields null, the downloaded one is used. The result's position
 * becomes the cached count, and its loading flag follows downloaded.hasMore().
 */
package eu.pelravex.vas.paging;

import eu.pelravex.vas.matchers.Pageable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PageMerger<Data extends Pageable<E>, E> implements Merger<Data> {

	private Strategy strategy;

	public PageMerger(Strategy strategy) {
		this.strategy = strategy;
	}

	/**
	 * Example: 10 cached items, downloaded count() 12 with 3 items; lastIndex is 14, indices 10
	 * and 11 become null and 12 to 14 take the new items.
	 */
	private Data mergePages(Data cached, Data downloaded, List<E> data) {
		List<E> joined = copyItems(cached);
		int downloadedOffset = getOffset(downloaded);
		int lastIndex = lastIndex(data, downloadedOffset);
		padTo(joined, lastIndex);
		copyRange(joined, data, downloadedOffset, lastIndex);
		Pageable<E> result = strategy.choose(cached, downloaded);
		if (result == null) {
			result = downloaded;
		}
		result.setItems(joined);
		result.onPositionChanged(cached != null ? cached.count() : 0);
		result.setLoading(downloaded.hasMore());
		return (Data) result;
	}

	private List<E> copyItems(Data cached) {
		return cached == null ? new LinkedList<E>() : new LinkedList<E>(cached.getData());
	}

	private void padTo(List<E> joined, int expectedLastIndex) {
		int actualSize = joined.size();
		for (int i = actualSize; i <= expectedLastIndex; ++i) {
			joined.add(null);
		}
	}

	private void copyRange(List<E> copyTo, List<E> data, int from, int to) {
		for (int sourceIndex = from; sourceIndex <= to; ++sourceIndex) {
			copyTo.set(sourceIndex, data.get(sourceIndex - from));
		}
	}

	private int getOffset(Data pageable) {
		return pageable.count();
	}

	private int lastIndex(List<E> data, int offset) {
		return offset + data.size() - 1;
	}
	
	@Override
	public Data merge(Data cached, Data downloaded) {
		if (downloaded == null) {
			// With nothing downloaded, TO_CACHED keeps the cache while TO_DOWNLOADED returns null.
			return (Data) strategy.choose(cached, null);
		}
		List<E> data = downloaded.getData();
		if (data == null) {
			// An empty list lets mergePages run; the copy loop then does nothing and only padding
			// can occur.
			data = new ArrayList<E>(0);
			downloaded.setItems(data);
		}
		return mergePages(cached, downloaded, data);
	}

	/**
	 * Picks which of the two objects receives the merged items.
	 */
	public static enum Strategy {
		TO_CACHED {
			@Override
			<Data> Data choose(Data cached, Data downloaded) {
				return cached;
			}
		},
		TO_DOWNLOADED {
			@Override
			<Data> Data choose(Data cached, Data downloaded) {
				return downloaded;
			}
		};
		abstract <Data> Data choose(Data cached, Data downloaded);
	}

}
