/*
 * Holds a response's integer status and a list of parcelable action targets, built from JSON or
 * restored from a parcel.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;
import unnamed.PermissionList;
import app.parcel.ParcelCreator;
import app.json.JsonSupport;
import app.json.ListAdapter2;

import java.util.Collections;
import java.util.List;

@Json
public class ResponseHeader implements Parcelable {

	public static final Parcelable.Creator<ResponseHeader> CREATOR = new ParcelCreator<>(ResponseHeader.class);
	private int status;

	@JsonAdapter(ListAdapter2.class)
	private List<ParcelableTarget> actions;

	public ResponseHeader() {
		super();
	}

	/**
	 * Supplies an empty action list rather than null for headers built in code, as
	 * QueryResponse.resetHeader does.
	 */
	public ResponseHeader(int status) {
		this(status, Collections.<ParcelableTarget> emptyList());
	}

	public ResponseHeader(int status, List<ParcelableTarget> actions) {
		super();
		this.status = status;
		this.actions = actions;
	}

	/**
	 * Reads status then actions, the order in which writeToParcel writes them.
	 */
	protected ResponseHeader(Parcel in) {
		status = in.readInt();
		actions = ParcelUtils.readParcelableList(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field stays null when JSON omits actions, hence the PermissionList.orEmpty wrapper.
	 */
	public List<ParcelableTarget> getActions() {
		return PermissionList.orEmpty(actions);
	}

	/**
	 * QueryResponse.hasItems treats 0 as success.
	 */
	public int getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return JsonSupport.toJson(this);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status);
		ParcelUtils.writeParcelableList(actions, dest);
	}
}
