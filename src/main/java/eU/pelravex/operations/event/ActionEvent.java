/*
 * Parcelable event that reports the outcome of a typed operation: the type and param kept by the
 * base class, plus either a result on success or an error on failure. The static factories fill
 * one side and leave the other null, and the success flag tells which one to read. Writing and
 * reading a Parcel follow the same order, base fields first.
 */
package eu.pelravex.operations.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class ActionEvent<Type, Param, Result, Error> extends BaseTypedActionEvent<Type, Param> {
    public static final Parcelable.Creator<ActionEvent> CREATOR = new ClassParcelableCreator<>(ActionEvent.class);
    private final Result result;
    private final Error error;
    private final boolean success;

    public static <Type, Param, Result, Error> ActionEvent<Type, Param, Result, Error> success(Result result, Param param, Type type) {
        return new ActionEvent<>(type, param, result, null, true);
    }

    public static <Type, Param, Result, Error> ActionEvent<Type, Param, Result, Error> failure(Error error, Param param, Type type) {
        return new ActionEvent<>(type, param, null, error, false);
    }

    public ActionEvent(Type type, Param param, Result result, Error error, boolean success) {
        super(type, param);
        this.result = result;
        this.error = error;
        this.success = success;
    }

    /**
     * Reads in exactly the order writeToParcel writes: base type and param, then result, error and
     * success; changing one side without the other misreads every later field.
     */
    protected ActionEvent(Parcel in) {
        super(in);
        result = (Result) ParcelUtils.readObject(in);
        error = (Error) ParcelUtils.readObject(in);
        success = ParcelUtils.readBoolean(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeObject(result, dest);
        ParcelUtils.writeObject(error, dest);
        ParcelUtils.writeBoolean(success, dest);
    }

    public boolean isSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public Error getError() {
        return error;
    }
}
