/*
 * Outcome of an operation as a parcelable event, adding a result, an error and a success flag to
 * the type and parameter of OperationEvent. The failure and success factories set the unused value
 * to null and set the flag. The parcel holds the base fields first, then the result, the error and
 * the flag.
 */
package eu.pelravex.operations.event;

import android.os.Parcel;

import com.dorrebex.android.parcel.ParcelUtils;

public class OperationResultEvent<Type, Param, Result, Error> extends OperationEvent<Type, Param> {
	@SuppressWarnings("rawtypes")
	public static final Creator<OperationResultEvent> CREATOR = new Creator<OperationResultEvent>() {

		@SuppressWarnings("unchecked")
		@Override
		public OperationResultEvent createFromParcel(Parcel source) {
			return new OperationResultEvent(source);
		}

		@Override
		public OperationResultEvent[] newArray(int size) {
			return new OperationResultEvent[size];
		}
	};

	private final Result result;
	private final Error error;
	private final boolean successful;

	public OperationResultEvent(Type type, Param param, Result result, Error error, boolean successful) {
		super(type, param);
		this.result = result;
		this.error = error;
		this.successful = successful;
	}

	/**
	 * The base fields must be read first, as super does.
	 */
	protected OperationResultEvent(Parcel source) {
		super(source);
		this.result = ParcelUtils.readObject(source);
		this.error = ParcelUtils.readObject(source);
		this.successful = ParcelUtils.readBoolean(source);
	}

	/**
	 * Create failed result event
	 *
	 * @param error  error object
	 * @param param  query parameter
	 * @param type   query type
	 */
	public static <Type, Param, Result, Error> OperationResultEvent<Type, Param, Result, Error> failure(Error error, Param param, Type type) {
		return new OperationResultEvent<>(type, param, null, error, false);
	}

	/**
	 * Create success result event
	 *
	 * @param result result object, if any
	 * @param param  query parameter
	 * @param type   query type
	 */
	public static <Type, Param, Result, Error> OperationResultEvent<Type, Param, Result, Error> success(Result result, Param param, Type type) {
		return new OperationResultEvent<>(type, param, result, null, true);
	}

	public Result getResult() {
		return result;
	}

	public Error getError() {
		return error;
	}

	/**
	 * The flag is stored, not derived from the error; the public constructor accepts any
	 * combination.
	 */
	public boolean isSuccessful() {
		return successful;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeObject(this.result, dest);
		ParcelUtils.writeObject(this.error, dest);
		ParcelUtils.writeBoolean(this.successful, dest);
	}
}
