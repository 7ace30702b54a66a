/*
 * JSON and parcel model of an e-mail action with type SHOW_EMAIL, holding a recipient and a
 * subject. The parcel constructor reads the fields in the same order writeToParcel writes them,
 * after the superclass data. Equality and hashing use only the two strings and treat null fields
 * safely.
 */
package eu.pelravex.vas.contact;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.TypedJsonModel;
import eu.pelravex.vas.model.json.Json;

@Json
public class EmailParams extends TypedJsonModel implements EmailData {

  public static final Parcelable.Creator<EmailParams> CREATOR = new ParcelCreator<>(EmailParams.class);
  private String emailSendTo;
  private String emailSubject;

  /**
   * Starts with both fields null.
   */
  protected EmailParams() {
    super(ActionType.SHOW_EMAIL);
  }

  /**
   * The order must match writeToParcel: superclass data, then the address, then the subject.
   */
  protected EmailParams(Parcel in) {
    super(in);
    this.emailSendTo = in.readString();
    this.emailSubject = in.readString();
  }

  @Override
  public String getEmailSendTo() {
    return emailSendTo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Any EmailData implementation can be equal, so the other side is read through its getters.
    if (!(o instanceof EmailData)) return false;

    EmailData that = (EmailData) o;

    // Two null addresses count as equal, while null against non-null does not.
    if (emailSendTo != null ? !emailSendTo.equals(that.getEmailSendTo()) : that.getEmailSendTo() != null)
      return false;
    return !(emailSubject != null ? !emailSubject.equals(that.getEmailSubject()) : that.getEmailSubject() != null);
  }

  @Override
  public int hashCode() {
    // A null field adds 0, so an instance with both fields null hashes to 0.
    int result = emailSendTo != null ? emailSendTo.hashCode() : 0;
    result = 31 * result + (emailSubject != null ? emailSubject.hashCode() : 0);
    return result;
  }

  @Override
  public String getEmailSubject() {
    return emailSubject;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Superclass data is written first because the parcel constructor reads it first.
    super.writeToParcel(dest, flags);
    dest.writeString(this.emailSendTo);
    dest.writeString(this.emailSubject);
  }
}
