/*
 * Parcelable holder of one optional code string, serialised as an optional XML element and written
 * to a Parcel as a single string. Code comparisons are null-safe: two null codes match, and
 * getCodeHash returns 0 for a null code so it agrees with isCodeEqualTo.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.HasCode;

@Json
public class CodeEntry implements Parcelable, HasCode {

    @Element(required = false) private String code;

    public CodeEntry(Parcel src) {
        code = src.readString();
    }

    public CodeEntry() {
        super();
    }

    public CodeEntry(String code) {
        super();
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * other must be non-null; only the codes are compared, so any further fields of a subclass
     * play no part.
     */
    public boolean isSameCode(CodeEntry other) {
        return isCodeEqualTo(other.code);
    }

    protected boolean isCodeEqualTo(String code) {
        return this.code != null ? this.code.equals(code) : code == null;
    }

    public int getCodeHash() {
        return code != null ? code.hashCode() : 0;
    }

    public static final Parcelable.Creator<CodeEntry> CREATOR = new ClassParcelableCreator<CodeEntry>(CodeEntry.class);
}
