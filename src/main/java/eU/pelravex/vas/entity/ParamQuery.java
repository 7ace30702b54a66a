/*
 * Request base class that can carry an extra parameter and hand it to the result once the call
 * completes. createCall gets the plain call from the subclass through createBaseCall. When a
 * parameter is held, it wraps that call in ParamBoundCall, whose convert passes the parameter to
 * the result's accept and then returns the same result object. The parameter is written to a
 * parcel after the parent's state and read back in that same order.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.paging.ItemList;
import eu.pelravex.vas.matchers.ParamConsumer;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.query.MappingCall;
import eu.pelravex.vas.query.ParamProvider;
import eu.pelravex.vas.query.ParcelableState;
import eu.pelravex.vas.query.StringValidator;
import eu.pelravex.vas.auth.RuleSet;

import eu.pelravex.vas.query.Call2;

public abstract class ParamQuery<Result extends ParamConsumer<? super ReturnedParam>, Service, Request extends ParcelableState & RuleSet & CompositeContract & ItemList & StringValidator & Parcelable, ReturnedParam>
		extends BaseRequest<Result, Service, Request> implements ParamProvider<ReturnedParam> {

	private ReturnedParam returnedParam;

	protected ParamQuery(Parcel in) {
		super(in);
		// Read after super so it matches the order used in writeToParcel.
		returnedParam = ParcelUtils.readObject(in);
	}

	protected ParamQuery(Request request, ReturnedParam returnedParam) {
		super(request);
		this.returnedParam = returnedParam;
	}

	@Override
	public ReturnedParam getParam() {
		return returnedParam;
	}

	protected abstract Call2<Result> createBaseCall(Service service, Request requestData);

	@Override
	protected Call2<Result> createCall(Service service, Request requestData) {
		Call2<Result> baseCall = createBaseCall(service, requestData);
		// With a null parameter the base call is returned unwrapped, so accept is not invoked on
		// the result.
		return returnedParam != null ? new ParamBoundCall<>(baseCall, returnedParam) : baseCall;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeObject(returnedParam, dest);
	}

	private static class ParamBoundCall<Result extends ParamConsumer<? super ReturnedParam>, ReturnedParam> extends MappingCall<Result, Result> {

		private ReturnedParam param;

		public ParamBoundCall(Call2<Result> baseCall, ReturnedParam param) {
			super(baseCall);
			this.param = param;
		}

		@Override
		protected Result convert(Result result) {
			result.accept(param);
			return result;
		}
	}
}
