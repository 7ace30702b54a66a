/*
 * JSON-mapped payment settings that hold a single flag, showSingleMethod, which is parcelled as a
 * boolean.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;

@Json
public class PaymentSettings implements Parcelable {

    public static final Creator<PaymentSettings> CREATOR = new ParcelCreator<>(PaymentSettings.class);

    private boolean showSingleMethod;

    /**
     * Leaves the flag false; apart from the parcel constructor, nothing in this class sets it.
     */
    protected PaymentSettings() {

    }

    /**
     * Reads the single boolean that writeToParcel writes.
     */
    protected PaymentSettings(Parcel in) {
        showSingleMethod = ParcelUtils.readBoolean(in);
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
