/*
 * A parcelable error for an EmbApp load that pairs an ErrorType with the AllContexts it occurred
 * in, and reports them through TypeProvider and ContextsProvider.
 */
package eu.pelravex.vas.app;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.AllContexts;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ContextsProvider;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TypeProvider;

public class LoadEmbAppError implements Parcelable, TypeProvider, ContextsProvider {

	public static final Creator<LoadEmbAppError> CREATOR = new ClassParcelableCreator<LoadEmbAppError>(LoadEmbAppError.class);
	/**
	 * loadFailed returns this one shared instance on every call; its contexts are null, so it
	 * carries no context.
	 */
	private static final LoadEmbAppError FAILED = new LoadEmbAppError(null, ErrorType.LOAD_FAILED);

	public enum ErrorType {
		LOAD_FAILED, NEW_EMB_APP_SELECTED;
		/**
		 * A cached values array that is passed to ParcelUtils.readEnum when the error is rebuilt
		 * from a parcel.
		 */
		private final static ErrorType[] VALUES = ErrorType.values();
	}

	private ErrorType errorType;
	private AllContexts contexts;

	public LoadEmbAppError(AllContexts contexts, ErrorType errorType) {
		this.contexts = contexts;
		this.errorType = errorType;
	}

	/**
	 * Reads the contexts before the error type, in the same order writeToParcel writes them.
	 */
	protected LoadEmbAppError(Parcel source) {
		this.contexts = source.readParcelable(AllContexts.class.getClassLoader());
		this.errorType = ParcelUtils.readEnum(source, ErrorType.VALUES);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(contexts, 0);
		ParcelUtils.writeEnum(dest, errorType);
	}

	public static LoadEmbAppError loadFailed() {
		return FAILED;
	}

	public ErrorType getErrorType() {
		return this.errorType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Object getType() {
		return getErrorType();
	}

	@Override
	public AllContexts getContexts() {
		return contexts;
	}
}
