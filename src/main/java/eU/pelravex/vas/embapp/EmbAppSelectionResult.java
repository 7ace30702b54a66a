/*
 * Pairs a selected location context with a status and is delivered as an operation's error; get
 * returns the status and getParam returns the context. As a Parcelable it writes the context first
 * and then the status, and the parcel constructor reads them back in that order.
 */
package eu.pelravex.vas.embapp;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.matchers.Supplier;

/**
 * Result of emb app selection: the selected context and the selection status.
 * A shared instance with {@link EmbAppSelectionResult.SelectionStatus#LOAD_FAILED} stands for a load failure.
 */
public class EmbAppSelectionResult implements Supplier<EmbAppSelectionResult.SelectionStatus>, ParamSource, Parcelable {

    public static final Parcelable.Creator<EmbAppSelectionResult> CREATOR = new ParcelCreator<>(EmbAppSelectionResult.class);

    /**
     * Built once when the class loads; its context is null, so getParam on the load-failed result
     * returns null.
     */
    private static final EmbAppSelectionResult LOAD_FAILED_RESULT = new EmbAppSelectionResult(null, SelectionStatus.LOAD_FAILED);

    protected EmbAppSelectionResult(Parcel in) {
        this.context = in.readParcelable(LocationAwareContext.class.getClassLoader());
        this.status = ParcelUtils.readEnum(in, SelectionStatus.class);
    }

    public EmbAppSelectionResult(LocationAwareContext context, SelectionStatus status) {
        this.context = context;
        this.status = status;
    }

    /**
     * Returns the same instance on every call, so two loadFailed() results are identical.
     */
    public static EmbAppSelectionResult loadFailed() {
        return LOAD_FAILED_RESULT;
    }

    public enum SelectionStatus {
        LOAD_FAILED, NEW_EMB_APP_SELECTED
    }

    private LocationAwareContext context;
    private SelectionStatus status;

    @Override
    public LocationAwareContext getParam() {
        return context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SelectionStatus get() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor must read in the same order as these writes.
        dest.writeParcelable(context, 0);
        ParcelUtils.writeEnum(dest, status);
    }
}
