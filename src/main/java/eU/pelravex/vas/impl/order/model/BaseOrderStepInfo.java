/*
 * Parcelable step info that carries one showOnSummary flag, exposed through
 * SummaryVisibility.isShowOnSummary. Its parcel form is that single boolean.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.SummaryVisibility;

@Json
public class BaseOrderStepInfo implements Parcelable, SummaryVisibility {

    public static final Parcelable.Creator<BaseOrderStepInfo> CREATOR = new ClassParcelableCreator<BaseOrderStepInfo>(BaseOrderStepInfo.class);

    /**
     * There is no setter. The Parcel constructor is the only place in this class that assigns the
     * flag, and the no-arg constructor leaves it false.
     */
    private boolean showOnSummary;

    public BaseOrderStepInfo() {
    }

    public BaseOrderStepInfo(Parcel parcel) {
        this.showOnSummary = ParcelUtils.readBoolean(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBoolean(showOnSummary, dest);
    }

    @Override
    public boolean isShowOnSummary() {
        return showOnSummary;
    }
}
