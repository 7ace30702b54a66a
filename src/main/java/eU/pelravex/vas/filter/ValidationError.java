/*
 * JSON and parcel error returned by filter validation, holding the codes of invalid fields and a
 * message. Both fields carry @ParcelField, so ParcelFieldUtils reads and writes them together.
 */
package eu.pelravex.vas.filter;

import app.collections3.Lists;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;

import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class ValidationError implements Parcelable {

  public static final Parcelable.Creator<ValidationError> CREATOR = new ParcelCreator<>(ValidationError.class);

  @ParcelField
  private List<String> invalidFieldCodes;
  @ParcelField
  private String message;

  public ValidationError() {
  }

  protected ValidationError(Parcel in) {
    // Reads every @ParcelField field of this class; it must stay in step with writeFields.
    ParcelFieldUtils.readFields(in, this, ValidationError.class);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  /**
   * Collection of invalid fields in single error.
   */
  public List<String> getInvalidFieldCodes() {
    return Lists.nonNullList(invalidFieldCodes);
  }

  /**
   * Error description.
   */
  public String getMessage() {
    return message;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the same annotated fields the parcel constructor reads.
    ParcelFieldUtils.writeFields(dest, this, ValidationError.class);
  }
}
