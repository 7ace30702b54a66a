/*
 * Builds an operation error from one of three sources through static factory methods: an operation
 * result, a numeric code or an exception. The error travels as a Parcelable. The superclass holds
 * the code and the exception, and this class adds only the result, which is parceled after the
 * superclass data as a Serializable.
 */
package eu.pelravex.vas.mcommerceapi.operations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.operations.network.SimpleNetworkError;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OperationErrorFromCode;
import unnamed.OperationErrorFromException;
import unnamed.OperationErrorFromResult;
import payment.card.OperationResult;
import unnamed.Supplier;

public class BasicOperationError extends SimpleNetworkError implements OperationError {

    public static final Parcelable.Creator<BasicOperationError> CREATOR = new ClassParcelableCreator<>(BasicOperationError.class);

    /**
     * Exposes factories typed by their input: integers, exceptions or operation results, each
     * yielding an OperationError.
     */
    public static final Supplier<? super Integer, ? extends OperationError> codeFactory = OperationErrorFromCode.instance();
    public static final Supplier<? super Exception, ? extends OperationError> exceptionFactory = OperationErrorFromException.instance();
    public static final Supplier<? super OperationResult, ? extends OperationError> resultFactory = OperationErrorFromResult.instance();

    private OperationResult result;

    private BasicOperationError(OperationResult result) {
        // Sets code 0 and no exception, so only the result is set here. Errors made by fromCode or
        // fromException leave the result null, and getResult returns null for them.
        super(0, null);
        this.result = result;
    }

    private BasicOperationError(int code) {
        super(code, null);
    }

    private BasicOperationError(Exception exception) {
        super(0, exception);
    }

    public BasicOperationError(Parcel in) {
        super(in);
        // Must come after super(in), so that the result is read after the superclass data,
        // matching writeToParcel.
        this.result = (OperationResult) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(result);
    }

    @Override
    public OperationResult getResult() {
        return result;
    }

    public static BasicOperationError fromResult(OperationResult result) {
        return new BasicOperationError(result);
    }

    public static BasicOperationError fromCode(int code) {
        return new BasicOperationError(code);
    }

    public static BasicOperationError fromException(Exception exception) {
        return new BasicOperationError(exception);
    }
}
