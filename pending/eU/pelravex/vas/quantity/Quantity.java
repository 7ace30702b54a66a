/*
 * A decimal amount tied to a unit whose interval sets the step size. The constructors round the
 * value to that interval. add and subtract move by one interval and return new objects. Formatting
 * shows as many fraction digits as the interval has. Comparison, equality and hashing look only at
 * the value, never the unit. In a Parcel, the value comes first and the unit follows.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DecimalUtils;
import com.dorrebex.android.parcel.ParcelUtils;

public class Quantity implements Parcelable, Cloneable, Comparable {

    public static final Parcelable.Creator<Quantity> CREATOR = new ClassParcelableCreator<>(Quantity.class);

    /**
     * This must be declared before ZERO and ONE. Static fields initialize in textual order, and
     * their constructors fall back to DEFAULT_UNIT, which would otherwise still be null when
     * rounding reads its interval.
     */
    private static final DefaultUnit DEFAULT_UNIT = new DefaultUnit("", BigDecimal.ONE);
    public static final Quantity ZERO = new Quantity(BigDecimal.ZERO);
    public static final Quantity ONE = new Quantity(BigDecimal.ONE);

    /**
     * Each instance gets its own locale-default formatter, because format() changes its minimum
     * fraction digits on every call.
     */
    private DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance();
    private BigDecimal value;
    private QuantityUnit unit;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public int compareTo(Object o) {
        final Quantity that = (Quantity) o;
        return compareValue(that);
    }

    /**
     * The value is taken as written, without rounding it to the interval again.
     */
    public Quantity(Parcel parcel) {
        value = ParcelUtils.readBigDecimal(parcel);
        unit = parcel.readParcelable(QuantityUnit.class.getClassLoader());
    }

    public Quantity(BigDecimal value, QuantityUnit unit) {
        // The unit must be assigned before rounding, because roundToInterval reads the unit's
        // interval.
        this.unit = unit == null ? DEFAULT_UNIT : unit;
        this.value = roundToInterval(value);
    }

    public Quantity(BigDecimal value) {
        this(value, DEFAULT_UNIT);
    }

    private BigDecimal roundToInterval(BigDecimal value) {
        // A null value becomes zero instead of failing.
        return value != null ? DecimalUtils.round(value, unit.getInterval()) : BigDecimal.ZERO;
    }

    public static Quantity fromInt(int value) {
        return new Quantity(new BigDecimal(value));
    }

    public Quantity add() {
        // A new object is returned and this one is unchanged. For example, 1.5 with interval 0.5
        // gives 2.0, which the constructor then rounds to the interval.
        return new Quantity(value.add(interval()), unit);
    }

    public Quantity subtract() {
        return new Quantity(value.subtract(interval()), unit);
    }

    private BigDecimal interval() {
        return unit.getInterval();
    }

    @Override
    public String toString() {
        return toDisplayString();
    }

    public String toDisplayString() {
        String result = format();
        if (unit != null) {
            result += " " + unit.getName();
        }
        return result;
    }

    public String format() {
        // The minimum fraction digits equal the interval's scale. With interval 0.25 the scale is
        // 2, so 1.5 prints as "1.50" using the locale's separator. With interval 1, the value 3
        // prints as "3".
        decimalFormat.setMinimumFractionDigits(intervalScale());
        return decimalFormat.format(value.stripTrailingZeros());
    }

    public BigDecimal getValue() {
        return value;
    }

    public Quantity withUnit(QuantityUnit unit) {
        return new Quantity(getValue(), unit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeBigDecimal(value, parcel);
        parcel.writeParcelable(unit, 0);
    }

    public int compareValue(Quantity that) {
        // A null value sorts before any non-null value, and two nulls compare equal.
        if (this.value == null) {
            if (that.value == null) {
                return 0;
            }
            return -1;
        } else if (that.value == null) {
            return 1;
        }
        return this.value.compareTo(that.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Quantity quantity = (Quantity) o;

        // Units are ignored, and BigDecimal.compareTo ignores scale, so 1.0 and 1.00 in different
        // units are equal.
        return compareValue(quantity) == 0;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    public QuantityUnit getUnit() {
        return unit;
    }

    public Quantity rounded(BigDecimal value) {
        // The given value is rounded HALF_UP to the interval's scale first, so with interval 0.25,
        // 1.236 becomes 1.24. The constructor then applies interval rounding as well.
        return new Quantity(value.setScale(intervalScale(), RoundingMode.HALF_UP), this.unit);
    }

    private int intervalScale() {
        return getUnit().getInterval().stripTrailingZeros().scale();
    }

    public String getUnitName() {
        return getUnit().getName();
    }

    public Quantity copy() throws CloneNotSupportedException {
        // The result of super.clone() is discarded. It only performs Object's Cloneable check,
        // which passes because this class implements Cloneable. The copy is rebuilt from the value
        // and unit.
        super.clone();
        return new Quantity(getValue(), getUnit());
    }
}
