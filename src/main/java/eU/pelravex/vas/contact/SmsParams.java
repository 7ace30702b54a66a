/*
 * SMS model with type SHOW_SMS. It extends PhoneNumberParams with a message, which it exposes as
 * the display name. The message is parceled after the parent's fields. Equality and hashing add
 * the message to the parent's number check.
 */
package eu.pelravex.vas.contact;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.model.json.Json;

@Json
public class SmsParams extends PhoneNumberParams implements SmsData {

  public static final Parcelable.Creator<SmsParams> CREATOR = new ParcelCreator<>(SmsParams.class);
  private String message;

  protected SmsParams() {
    super(ActionType.SHOW_SMS);
  }

  /**
   * Reads the parent's data and number first, then the message, matching writeToParcel.
   */
  public SmsParams(Parcel in) {
    super(in);
    this.message = in.readString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SmsData)) return false;
    // The number is compared first through PhoneNumberParams.equals.
    if (!super.equals(o)) return false;

    SmsData smsData = (SmsData) o;

    // The message is compared with the other side's display name, so any SmsData can match.
    return !(message != null ? !message.equals(smsData.getDisplayName()) : smsData.getDisplayName() != null);
  }

  @Override
  public String getDisplayName() {
    return message;
  }

  @Override
  public int hashCode() {
    // Starts from the number's hash; for example, a null number and a null message give 31 * 0 + 0
    // = 0.
    int result = super.hashCode();
    result = 31 * result + (message != null ? message.hashCode() : 0);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.message);
  }
}
