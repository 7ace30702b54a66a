/*
 * A parcelable holder for a repository's last result, the params that produced it, and its loading
 * flag. The three values are written with writeValue after the superclass state and read back in
 * the same order, so writeToParcel and the Parcel constructor must stay aligned. Result and params
 * must be types that Parcel.writeValue accepts.
 */
package eu.pelravex.android.finance.repository;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.AbsSavedState;

import unnamed.RepositoryStateCreator;

/**
 * Wrapper for repository state which can be saved into bundle. Contains result
 * from previous load as well as parameters used for loading this result.
 */
public class RepositoryState<Result, Params> extends AbsSavedState {
	
	private Result result;
	private Params params;
	/**
	 * Boxed and starting at false, so it can go through writeValue and readValue like the other
	 * fields.
	 */
	private Boolean loading = false;
	
	public RepositoryState() {
		// Starts with no superclass state.
		super((Parcelable) null);
	}
	
	public static final Parcelable.Creator<RepositoryState> CREATOR = new RepositoryStateCreator();
	
	protected RepositoryState(Parcelable superState) {
		super(superState);
	}
	
	public RepositoryState(Parcel source) {
		super(source);
		// The reads must follow the order of the writes in writeToParcel: result, params, loading.
		result = (Result) source.readValue(null);
		params = (Params) source.readValue(null);
		loading = (Boolean) source.readValue(null);
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(result);
		dest.writeValue(params);
		dest.writeValue(loading);
	}
	
	public Result getResult() {
		return result;
	}
	
	public void setResult(Result result) {
		this.result = result;
	}
	
	public Params getParams() {
		return params;
	}
	
	public void setParams(Params params) {
		this.params = params;
	}
	
	public Boolean getLoading() {
		return loading;
	}
	
	public void setLoading(Boolean loading) {
		this.loading = loading;
	}
}
