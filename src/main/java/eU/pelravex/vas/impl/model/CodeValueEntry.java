/*
 * Adds a string value to CodeEntry and exposes it to ValueHolder callers as an Object. Parcel data
 * is the code followed by the value, the same order in which the Parcel constructor reads them.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;

import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.base.interfaces.ValueHolder;

@Json
public abstract class CodeValueEntry extends CodeEntry implements ValueHolder {

    private String value;

    @Override
    public Object getValue() {
        return getStringValue();
    }

    /**
     * Casts to String, so a non-String argument throws ClassCastException while null passes
     * through unchanged.
     */
    @Override
    public void setValue(Object value) {
        setStringValue((String) value);
    }

    public CodeValueEntry(Parcel src) {
        super(src);
        value = src.readString();
    }

    public CodeValueEntry() {
        super();
    }

    public CodeValueEntry(String code, String value) {
        super(code);
        this.value = value;
    }

    public String getStringValue() {
        return value;
    }

    public void setStringValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(value);
    }
}
