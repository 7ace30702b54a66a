/*
 * A dynamic action that holds a single phone number and can be built from an XML element, JSON or
 * a Parcel. The public constructor tags it SHOW_PHONE, and the protected constructors let
 * subclasses pass their own action type. The Parcel layout is the base action's fields followed by
 * the number, so the Parcel constructor reads in the same order that writeToParcel writes.
 */
package eu.pelravex.vas.phone;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = SimplePhoneNumber.SHOW_PHONE_ACTION)
public class SimplePhoneNumber extends BaseDynamicAction implements PhoneNumber {
    public static final String SHOW_PHONE_ACTION = "showPhoneAction";
    private String phoneNumber;

    public static final Parcelable.Creator<SimplePhoneNumber> CREATOR = new ClassParcelableCreator<>(SimplePhoneNumber.class);

    public SimplePhoneNumber(
            @Element(name = "phoneNumber") String phoneNumber) {
        super(ActionType.SHOW_PHONE);
        this.phoneNumber = phoneNumber;
    }

    protected SimplePhoneNumber(ActionType actionType, String phoneNumber) {
        super(actionType);
        this.phoneNumber = phoneNumber;
    }

    protected SimplePhoneNumber(ActionType actionType) {
        super(actionType);
    }

    /**
     * No-argument form, used for deserialization; phoneNumber stays null until it is filled in.
     */
    protected SimplePhoneNumber() {
        super(ActionType.SHOW_PHONE);
    }

    protected SimplePhoneNumber(Parcel in) {
        super(in);
        // This must come after super(in), because the base fields precede the number in the
        // Parcel.
        phoneNumber = in.readString();
    }

    @Override
    @Element(name = "phoneNumber")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(phoneNumber);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any PhoneNumber implementation can compare equal, and only the number is compared; the
        // action type is ignored.
        if (!(o instanceof PhoneNumber)) return false;

        PhoneNumber that = (PhoneNumber) o;

        if (phoneNumber != null ? !phoneNumber.equals(that.getPhoneNumber()) : that.getPhoneNumber() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is derived from the number alone, so it agrees with equals; a null number
        // hashes to 0.
        return phoneNumber != null ? phoneNumber.hashCode() : 0;
    }

}
