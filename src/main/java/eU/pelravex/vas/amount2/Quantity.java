package eu.pelravex.vas.amount2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.util.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Quantity implements Comparable<Quantity>, Cloneable, Parcelable {

  private BigDecimal value;

  private DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance();

  private Unit unit;

  /**
   * Must stay declared before ZERO and ONE. Their constructors fall back to it, and a null unit
   * would fail in normalize.
   */
  private static final QuantityStep DEFAULT_UNIT = new QuantityStep("", BigDecimal.ONE);

  public static final Quantity ZERO = new Quantity(BigDecimal.ZERO);
  public static final Quantity ONE = new Quantity(BigDecimal.ONE);

  public Quantity(BigDecimal value) {
    this(value, DEFAULT_UNIT);
  }

  /**
   * A null unit falls back to DEFAULT_UNIT. A null value becomes zero; any other value is rounded
   * to a multiple of the unit step.
   */
  public Quantity(BigDecimal value, Unit unit) {
    this.unit = unit != null ? unit : DEFAULT_UNIT;
    this.value = normalize(value);
  }

  /**
   * Restores value and unit exactly as written, without normalizing and without replacing a null
   * unit.
   */
  public Quantity(Parcel in) {
    value = ParcelUtils.readBigDecimal(in);
    unit = in.readParcelable(Unit.class.getClassLoader());
  }

  public static final Parcelable.Creator<Quantity> CREATOR = new ParcelCreator<>(Quantity.class);

  /**
   * @return step of {@link #unit}
   */
  private BigDecimal getUnitStep() {
    return unit.getStep();
  }

  /**
   * Round the given value to a multiple of the step of {@link Quantity#unit}
   */
  private BigDecimal normalize(BigDecimal valueP) {
    return valueP != null ? NumberUtils.roundUpToMultiple(valueP, unit.getStep()) : BigDecimal.ZERO;
  }

  /**
   * Scale of unit {@link Unit#getStep}
   * <br>
   *   For example if {@link Unit#getStep} = 0.001 then {@link #getScale} = 3
   *   By default for instances of {@link Quantity#DEFAULT_UNIT} scale = 0
   */
  private int getScale() {
    // stripTrailingZeros makes a step of 0.50 give scale 1, not 2.
    return getUnit().getStep().stripTrailingZeros().scale();
  }

  /**
   * @return The value of {@link Quantity}
   */
  public BigDecimal getValue() {
    return value;
  }

  /**
   * @return New Quantity using {@link Quantity#getUnitStep()}
   */
  public Quantity add() {
    return new Quantity(this.value.add(getUnitStep()), this.unit);
  }

  /**
   * Compare Qantity {@link #value} only
   */
  @Override
  public int compareTo(Quantity another) {
    int result;
    // Null values sort before any non-null value.
    if (value == null) {
      result = another.value == null ? 0 : -1;
    } else {
      if (another.value == null) {
        result = 1;
      } else {
        result = value.compareTo(another.value);
      }
    }
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Inherit {@link #value} and change {@link #unit}
   * @param newUnit new {@link #unit}
   */
  public Quantity withUnit(Unit newUnit) {
    return new Quantity(getValue(), newUnit);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Quantity quantity = (Quantity) o;

    // Uses compareTo, so the unit and the BigDecimal scale are ignored: 2.0 equals 2.
    return compareTo(quantity) == 0;
  }

  @Override
  public int hashCode() {
    return value != null ? value.hashCode() : 0;
  }

  /**
   * @return New {@link Quantity}
   */
  public Quantity subtract() {
    // Not bounded: 0 with step 1 gives -1. add is likewise unchecked.
    return new Quantity(this.value.subtract(getUnitStep()), this.unit);
  }

  @Override
  public Quantity clone() throws CloneNotSupportedException {
    super.clone();
    return new Quantity(this.getValue(), this.getUnit());
  }

  /**
   * Nearest conversion for UI
   * <p>
   *   Example: 5.04 with step 0.001 will give: 5,040 kg
   * </p>
   *
   * @return "[formatted value] [unit name]
   */
  public String toDisplayString() {
    String s = formatValue();
    return unit != null ? s + " " + unit.getName() : s;
  }

  /**
   *
   * @return Formatted value
   */
  public String formatValue() {
    // Pads to at least the step's decimal places. The formatter belongs to this instance and is
    // reconfigured on every call.
    formatter.setMinimumFractionDigits(getScale());
    return formatter.format(value.stripTrailingZeros());
  }

  public Unit getUnit() {
    return unit;
  }

  @Override
  public String toString() {
    return toDisplayString();
  }

  public String getUnitName() {
    return getUnit().getName();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeBigDecimal(value, dest);
    dest.writeParcelable(unit, 0);
  }
}
