/*
 * Narrows a query response to its first result: status, value and value updates all refer to the
 * first entry of the results list.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.matchers.HasStatus;

import app.parcel.ParcelCreator;

import java.util.List;

public class SingleResultResponse extends QueryResponse implements HasStatus {

	public static final Parcelable.Creator<SingleResultResponse> CREATOR = new ParcelCreator<>(SingleResultResponse.class);

	public SingleResultResponse() {
		super();
	}

	protected SingleResultResponse(Parcel in) {
		super(in);
	}

	@Override
	public boolean isChecked() {
		// Checked only when both the header status and the first result's getSize() are 0. An
		// empty results list gives status 1, so the result is false.
		return super.isChecked() && this.getStatus() == 0;
	}

	@Override
	public int getStatus() {
		if (CollectionUtils.isNullOrEmpty(getQueryStatusList())) {
			return 1;
		}
		return getQueryStatusList().get(0).getSize();
	}

	public <T> T getFirstResult() {
		List<QueryResult> list = getQueryStatusList();
		if (CollectionUtils.isNullOrEmpty(list)) {
			return null;
		}
		return (T) list.get(0).getValue();
	}

	protected void setFirstValue(Object value) {
		// Does nothing when there are no results.
		if (getQueryStatusList().isEmpty()) {
			return;
		}
		getQueryStatusList().get(0).setResult(value);
	}
}
