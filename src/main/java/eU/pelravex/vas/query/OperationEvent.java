/*
 * Parcelable event that carries the status code and error inherited from NetworkResultImpl, plus
 * an optional FailureType status and OperationCycle phase. Each constructor fills one source, a
 * code, exception, cycle, NetworkResult or StatusProvider, and leaves the other fields at zero or
 * null. The static converters expose these constructors as functions for use in mapping chains.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package eu.pelravex.vas.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.vas.util.ObjectUtils;

import app.collect.Converter;
import app.parcel.ParcelCreator;

public class OperationEvent extends NetworkResultImpl implements ContextEvent {
    public static final Parcelable.Creator<OperationEvent> CREATOR = new ParcelCreator(OperationEvent.class);
    /**
     * create passes the Integer through ObjectUtils.intOrDefault with default 0 before choosing
     * the int constructor.
     */
    public static final Converter<Integer, OperationEvent> fromInteger = (integer) -> {
        return create(integer);
    };
    public static final Converter<Exception, OperationEvent> fromException = (exception) -> {
        return new OperationEvent(exception);
    };
    public static final Converter<OperationCycle, OperationEvent> fromCycle = (cycle) -> {
        return new OperationEvent(cycle);
    };
    public static final Converter<NetworkResult, OperationEvent> fromResult = (result) -> {
        return new OperationEvent(result);
    };
    public static final Converter<StatusProvider, OperationEvent> fromStatus = (provider) -> {
        return new OperationEvent(provider);
    };
    private FailureType status;
    private OperationCycle cycle;

    public OperationEvent(int code) {
        super(code, (Exception)null);
    }

    /**
     * Reads the parent fields, then status, then cycle, which is the order writeToParcel writes
     * them; changing one side without the other would misread every parcel.
     */
    protected OperationEvent(Parcel source) {
        super(source);
        this.status = (FailureType)ParcelUtils.readEnum(source, FailureType.class);
        this.cycle = (OperationCycle)ParcelUtils.readEnum(source, OperationCycle.class);
    }

    public OperationEvent(OperationCycle cycle) {
        super(0, (Exception)null);
        this.cycle = cycle;
    }

    /**
     * Only the code and error are copied, so status and cycle stay null for events built from a
     * NetworkResult.
     */
    public OperationEvent(NetworkResult result) {
        super(result.getStatusCode(), result.getError());
    }

    public OperationEvent(StatusProvider provider) {
        super(0, (Exception)null);
        // A null provider leaves status null instead of throwing.
        this.status = provider != null?provider.getStatus():null;
    }

    public OperationEvent(Exception ex) {
        super(0, ex);
    }

    private static OperationEvent create(Integer code) {
        return new OperationEvent(ObjectUtils.intOrDefault(code, 0));
    }

    public FailureType getStatus() {
        return this.status;
    }

    public OperationCycle getCycle() {
        return this.cycle;
    }

    /**
     * Each enum is written after the parent data and may be null, since most constructors leave
     * status or cycle unset.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, this.status);
        ParcelUtils.writeEnum(dest, this.cycle);
    }
}
