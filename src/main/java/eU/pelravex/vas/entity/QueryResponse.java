/*
 * Models a response made of a header and two lists of named query results, readable from JSON and
 * from parcels. The list getters create empty lists on first use, so they do not return null.
 * Lookups by name go through findStatusByName and search the main results list only. Success is
 * read from the header's status, where zero counts as having items and as checked.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.paging.ItemHolder;
import eu.pelravex.vas.paging.Request2;
import eu.pelravex.vas.matchers.Checkable2;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.model.json.Json;

import app.collect.Converter;
import com.google.gson.annotations.SerializedName;
import app.parcel.ParcelCreator;
import app.json.JsonSupport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Json
public class QueryResponse implements Parcelable, ItemCollectionHolder, ItemHolder, Checkable2 {

	public static final Parcelable.Creator<QueryResponse> CREATOR = new ParcelCreator<>(QueryResponse.class);

	private ResponseHeader header;
	@SerializedName("results")
	private List<QueryResult> queryStatusList;
	@SerializedName("additional")
	private List<QueryResult> additionalData;

	public QueryResponse() {
		super();
	}

	public QueryResponse(Parcel in) {
		header = in.readParcelable(ResponseHeader.class.getClassLoader());
		queryStatusList = ParcelUtils.readTypedList(in, QueryResult.CREATOR);
		additionalData = ParcelUtils.readTypedList(in, QueryResult.CREATOR);
	}

	/**
	 * Replaces a missing additional list, such as one absent from the JSON, with an empty list on
	 * first access.
	 */
	private List<QueryResult> getAdditionalDataList() {
		if (additionalData == null) {
			additionalData = new ArrayList<QueryResult>(0);
		}
		return additionalData;
	}

	@Override
	public List<QueryResult> getItems() {
		// Returns a new list with the main results first and the additional ones after. Changes to
		// it do not alter this response's lists.
		List<QueryResult> all = new ArrayList<>(getQueryStatusList().size() + getAdditionalDataList().size());
		all.addAll(getQueryStatusList());
		all.addAll(getAdditionalDataList());
		return all;
	}

	protected List<QueryResult> getQueryStatusList() {
		if (queryStatusList == null) {
			queryStatusList = new ArrayList<QueryResult>(0);
		}
		return queryStatusList;
	}

	public void resetHeader() {
		// Leaves a header with status 0 and no actions, so hasItems then returns true.
		header = new ResponseHeader(0);
	}

	protected QueryResult findStatusByName(CharSequence statusName) {
		for (QueryResult queryResult : getQueryStatusList()) {
			// Matches by substring: the first result in list order whose key contains the given
			// name is returned.
			if (queryResult.getKey().contains(statusName)) {
				return queryResult;
			}
		}
		return null;
	}

	protected <T> T getValueOf(Named name) {
		return getValueByName(name.getName());
	}

	@Override
	public boolean isChecked() {
		return hasItems();
	}

	@Override
	public boolean hasItems() {
		return header.getStatus() == 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns null without calling the converter when the named value is missing or null.
	 */
	protected <T, Final> Final mapValue(Named name, Converter<? super T, Final> converter) {
		T value = getValueOf(name);
		if (value == null) {
			return null;
		}
		return converter.convert(value);
	}

	public void addStatus(QueryResult s) {
		getQueryStatusList().add(s);
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	protected int getStatusCodeOf(Named name) {
		QueryResult s = findStatusByName(name.getName());
		// Returns 1 when no result matches, otherwise that result's getSize().
		return s == null ? 1 : s.getSize();
	}

	protected <T> T getValueByName(String statusName) {
		QueryResult s = findStatusByName(statusName);
		return (T) (s != null ? s.getValue() : null);
	}

	@Override
	public void addItem(Request2<?> status) {
		QueryResult s;
		// A QueryResult is reused as is. Any other Request2 is copied into a new QueryResult from
		// its key, size, command and result.
		s = status instanceof QueryResult ? (QueryResult) status : new QueryResult(status.getKey(), status.getSize(), status
				.getCommand(), status.getResult());
		getQueryStatusList().add(s);
	}

	@Override
	public Collection<? extends ParcelableTarget> getItems2() {
		return header.getActions();
	}

	@Override
	public String toString() {
		return JsonSupport.toJson(this);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads in this same order: header, results, then additional data.
		dest.writeParcelable(header, flags);
		dest.writeTypedList(getQueryStatusList());
		dest.writeTypedList(getAdditionalDataList());
	}
}
