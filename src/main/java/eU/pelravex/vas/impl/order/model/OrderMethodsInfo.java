/*
 * Carries one flag, read from a required showSingleMethod element and parceled as a boolean, and
 * its protected constructors allow construction only from this package and from subclasses.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class OrderMethodsInfo implements Parcelable {

    public static final Creator<OrderMethodsInfo> CREATOR = new ClassParcelableCreator<>(OrderMethodsInfo.class);

    @Element
    private boolean showSingleMethod;

    protected OrderMethodsInfo() {
    }

    /**
     * Reads the single boolean through ParcelUtils, so it must use the same helper as
     * writeToParcel.
     */
    protected OrderMethodsInfo(Parcel in) {
        showSingleMethod = ParcelUtils.readBoolean(in);
    }

    protected OrderMethodsInfo(boolean showSingleMethod) {
        this.showSingleMethod = showSingleMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBoolean(showSingleMethod, dest);
    }

    public boolean isShowSingleMethod() {
        return showSingleMethod;
    }
}
