/*
 * Paged query result that forwards each paging and merge call to its wrapped result R through
 * ResultDelegates, so the offset, count and has-more state live in the result object. P is the
 * concrete subclass, which lets mergePrevious accept results of the same type.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;

import unnamed.OffsetProvider;
import unnamed.OffsetSetter;
import unnamed.MoreIndicator;
import unnamed.PagingState;
import unnamed.Mergeable;
import unnamed.ResultDelegates;
import com.dorrebex.android.toolkit.model.CountProvider;

public abstract class PaginableSingleQueryResult<P extends PaginableSingleQueryResult<P, R>, R extends Mergeable<? super R> & OffsetProvider & PagingState & CountProvider>
		extends SingleQueryResult<R> implements OffsetProvider, MoreIndicator, Mergeable<P>, CountProvider {

	public PaginableSingleQueryResult() {
		super();
	}

	public PaginableSingleQueryResult(Parcel in) {
		super(in);
	}

	@Override
	public void mergePrevious(P previous) {
		mergeResult(previous);
	}

	public void mergeResult(P result) {
		// This result's payload is passed first and the other result's second, with getResult()
		// cast to the raw Mergeable.
		ResultDelegates.merge((Mergeable) getResult(), result.getResult());
	}

	@Override
	public void setCurrentOffset(int offset) {
		// R's bound does not include OffsetSetter, so the wrapped result must also implement it or
		// this cast throws ClassCastException.
		ResultDelegates.setCurrentOffset((OffsetSetter) getResult(), offset);

	}

	@Override
	public int getCurrentOffset() {
		return ResultDelegates.getCurrentOffset((OffsetProvider) getResult());
	}

	@Override
	public int getCount() {
		return ResultDelegates.getCount((CountProvider) getResult());
	}

	@Override
	public boolean hasMore() {
		return ResultDelegates.hasMore((MoreIndicator) getResult());
	}
}
