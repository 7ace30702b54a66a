/*
 * A named Unit that stores its step in interval, which Gson maps to the JSON key quantityStep, and
 * that uses its name as its label. Equality accepts any Unit with an equal name and an equal step,
 * not only another QuantityStep. Parcel reading and writing both handle the NamedEntity part first
 * and then the interval, and that order has to stay the same on both sides.
 */
package eu.pelravex.vas.amount2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.entity.NamedEntity;
import eu.pelravex.vas.model.json.Json;
import text.EditableTexts;

import java.math.BigDecimal;

@Json
public class QuantityStep extends NamedEntity implements Unit, Labeled {

  public static final Parcelable.Creator<QuantityStep> CREATOR = new ParcelCreator<>(QuantityStep.class);

  @com.google.gson.annotations.SerializedName("quantityStep")
  private BigDecimal interval;

  /**
   * Leaves interval null until it is set through JSON deserialization or another constructor.
   */
  public QuantityStep() {
  }

  protected QuantityStep(Parcel in) {
    super(in);
    interval = ParcelUtils.readBigDecimal(in);
  }

  public QuantityStep(String name, BigDecimal interval) {
    super(name);
    this.interval = interval;
  }

  @Override
  public String getLabel3(){
    return getName();
  }

  @Override
  public BigDecimal getStep() {
    return interval;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Unit)) return false;

    Unit that = (Unit) o;

    // Names are compared through EditableTexts.areEqual rather than String.equals.
    if(! EditableTexts.areEqual(that.getName(), getName())) {
      return false;
    }

    final BigDecimal thisStep = interval;
    final BigDecimal thatStep = that.getStep();

    // BigDecimal.equals depends on scale, so a step of 1.0 and a step of 1.00 make two units
    // unequal.
    if (thisStep != null ? !thisStep.equals(thatStep) : thatStep != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the base entity hash with the interval hash, using 0 for a null interval.
    int result = computeHash();
    result = 31 * result + (interval != null ? interval.hashCode() : 0);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    ParcelUtils.writeBigDecimal(interval, dest);
  }
}
