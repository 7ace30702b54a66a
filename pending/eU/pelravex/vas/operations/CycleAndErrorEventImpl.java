/*
 * Event that carries either an operation cycle, a network error (status code and exception) or an
 * error source, built from whichever one the caller has. Each constructor fills only its own part,
 * leaving the status code 0, the exception null and the cycle and source null otherwise. The
 * static suppliers expose the factory methods as function values, and the parcel form writes the
 * inherited error fields before the source and the cycle.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.network.NetworkError;
import eu.pelravex.operations.network.SimpleNetworkError;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ErrorSourceAware;
import unnamed.NullDefaults;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.Supplier;

public class CycleAndErrorEventImpl extends SimpleNetworkError implements OperationCycleAndErrorEvent {
    public static final Parcelable.Creator<CycleAndErrorEventImpl> CREATOR = new ClassParcelableCreator<>(CycleAndErrorEventImpl.class);
    public static final Supplier<Integer, CycleAndErrorEventImpl> byCode = CycleAndErrorEventImpl::ofCode;
    public static final Supplier<Exception, CycleAndErrorEventImpl> byException = CycleAndErrorEventImpl::ofException;
    public static final Supplier<OperationCycle, CycleAndErrorEventImpl> byCycle = CycleAndErrorEventImpl::ofCycle;
    public static final Supplier<NetworkError, CycleAndErrorEventImpl> byNetworkError = CycleAndErrorEventImpl::ofNetworkError;
    /**
     * Unlike the other suppliers, this one is typed to return the wider OperationErrorEvent.
     */
    public static final Supplier<ErrorSourceAware, OperationErrorEvent> byErrorEvent = CycleAndErrorEventImpl::ofErrorEvent;
    private OperationCycle cycle;
    private ErrorSource source;

    public CycleAndErrorEventImpl(OperationCycle cycle) {
        super(0, null);
        this.cycle = cycle;
    }

    public CycleAndErrorEventImpl(NetworkError networkError) {
        // Copies the status code and exception from the given error; the cycle and error source
        // stay null.
        super(networkError.getStatusCode(), networkError.getException());
    }

    public CycleAndErrorEventImpl(int statusCode) {
        super(statusCode, null);
    }

    public CycleAndErrorEventImpl(Exception exception) {
        super(0, exception);
    }

    public CycleAndErrorEventImpl(ErrorSourceAware contextEvent) {
        super(0, null);
        // A null event yields a null error source instead of a NullPointerException.
        source = contextEvent != null ? contextEvent.getErrorSource() : null;
    }

    protected CycleAndErrorEventImpl(Parcel parcel) {
        super(parcel);
        // Must read source then cycle, the same order writeToParcel writes them after the
        // superclass fields.
        source = ParcelUtils.readEnum(parcel, ErrorSource.values());
        cycle = ParcelUtils.readEnum(parcel, OperationCycle.values());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, source);
        ParcelUtils.writeEnum(dest, cycle);
    }

    @Override
    public OperationCycle getCycle() {
        return cycle;
    }

    @Override
    public ErrorSource getErrorSource() {
        return source;
    }

    public static CycleAndErrorEventImpl ofCode(Integer statusCode) {
        // A null status code becomes 0 through NullDefaults.orDefault before it is unboxed into
        // the int constructor.
        return new CycleAndErrorEventImpl(NullDefaults.orDefault(statusCode, 0));
    }

    public static CycleAndErrorEventImpl ofException(Exception exception) {
        return new CycleAndErrorEventImpl(exception);
    }

    public static CycleAndErrorEventImpl ofCycle(OperationCycle cycle) {
        return new CycleAndErrorEventImpl(cycle);
    }

    public static CycleAndErrorEventImpl ofNetworkError(NetworkError exception) {
        return new CycleAndErrorEventImpl(exception);
    }

    public static CycleAndErrorEventImpl ofErrorEvent(ErrorSourceAware errorEvent) {
        return new CycleAndErrorEventImpl(errorEvent);
    }
}
