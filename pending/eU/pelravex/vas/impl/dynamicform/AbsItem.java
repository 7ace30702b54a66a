/*
 * Adds a required flag to a coded entry and carries it through a Parcel after the fields CodeEntry
 * writes; the Parcel constructor reads it back in the same order.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.CodeEntry;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.Requirable;

@Json
abstract class AbsItem extends CodeEntry implements Requirable {
    @Element
    private boolean required;

    AbsItem(Parcel in) {
        super(in);
        this.required = ParcelUtils.readBoolean(in);
    }

    protected AbsItem() {
    }

    protected AbsItem(String code, boolean required) {
        super(code);
        this.required = required;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        super.writeToParcel(p, flags);
        ParcelUtils.writeBoolean(this.required, p);
    }

    @Override
    public boolean isRequired() {
        return this.required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
