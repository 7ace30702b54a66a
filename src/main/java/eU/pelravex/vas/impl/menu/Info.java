/*
 * Menu header that adds a title to the code held by CodeEntry. It is parcelled as the base fields
 * followed by the title and read back in the same order.
 */
package eu.pelravex.vas.impl.menu;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.CodeEntry;
import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class Info extends CodeEntry {

    public static final Parcelable.Creator<Info> CREATOR = new ClassParcelableCreator<>(Info.class);

    /**
     * Stays null after the no-argument constructor.
     */
    private String title;

    public Info() {
    }

    public Info(String code, String title) {
        super(code);
        this.title = title;
    }

    protected Info(Parcel in) {
        super(in);
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
    }

    public String getTitle() {
        return title;
    }

}
