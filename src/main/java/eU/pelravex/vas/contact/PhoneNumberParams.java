/*
 * Model for a phone-number action. It has type SHOW_PHONE unless a subclass passes its own type
 * through the ActionType constructor. The number is parceled after the superclass data. Equality
 * holds with any PhoneNumberSource that has the same number, comparing null safely.
 */
package eu.pelravex.vas.contact;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

@Json
public class PhoneNumberParams extends TypedJsonModel implements PhoneNumberSource {

  public static final Parcelable.Creator<PhoneNumberParams> CREATOR = new ParcelCreator<>(PhoneNumberParams.class);
  private String phoneNumber;

  protected PhoneNumberParams() {
    super(ActionType.SHOW_PHONE);
  }

  /**
   * Reads in the order writeToParcel writes: superclass data, then the number.
   */
  protected PhoneNumberParams(Parcel in) {
    super(in);
    this.phoneNumber = in.readString();
  }

  /**
   * Lets a subclass such as SmsParams set a different action type; the number stays null here.
   */
  protected PhoneNumberParams(ActionType actionType) {
    super(actionType);
  }

  public PhoneNumberParams(String phoneNumber) {
    super(ActionType.SHOW_PHONE);
    this.phoneNumber = phoneNumber;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PhoneNumberSource)) return false;

    PhoneNumberSource that = (PhoneNumberSource) o;

    // Both numbers null counts as equal; null against non-null does not.
    return !(phoneNumber != null ? !phoneNumber.equals(that.getPhoneNumber()) : that.getPhoneNumber() != null);
  }

  @Override
  public int hashCode() {
    // A null number hashes to 0, which keeps hashCode consistent with equals.
    return phoneNumber != null ? phoneNumber.hashCode() : 0;
  }

  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // SmsParams appends its message after this, so the order here is part of its parcel format
    // too.
    super.writeToParcel(dest, flags);
    dest.writeString(this.phoneNumber);
  }
}
