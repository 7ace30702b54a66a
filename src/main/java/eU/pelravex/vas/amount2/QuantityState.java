/*
 * Holds a minimum, maximum, step and Unit as a QuantityConfig that can travel through a Parcel. An
 * instance can be built directly, copied from any other QuantityConfig, or read back from a Parcel
 * by CREATOR. writeToParcel writes the three BigDecimals through writeValues and then the unit,
 * which is the same order the Parcel constructor reads them back. After construction only the
 * maximum can change, through setMaximum.
 */
package eu.pelravex.vas.amount2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;

import java.math.BigDecimal;

/**
 * Default {@link QuantityConfig} implementation
 */
public class QuantityState implements ParcelableQuantityConfig {

    public static final Parcelable.Creator<QuantityState> CREATOR = new ParcelCreator<>(QuantityState.class);

    public static final BigDecimal DEFAULT_LIMIT = BigDecimal.valueOf(200);
    private BigDecimal minimum;
    private BigDecimal maximum;
    private BigDecimal step;

    private Unit unit;

    /**
     * Leaves minimum, maximum, step and unit all null.
     */
    protected QuantityState() {
    }

    /**
     * Java evaluates the arguments from left to right, so these three reads fill minimum, maximum
     * and step in the order writeValues wrote them.
     */
    protected QuantityState(Parcel in) {
        this(ParcelUtils.readBigDecimal(in), ParcelUtils.readBigDecimal(in), ParcelUtils.readBigDecimal(in),
            (Unit) in.readParcelable(Unit.class.getClassLoader()));
    }

    /**
     * Copies the four references from any QuantityConfig, so the source's Unit instance is shared.
     */
    public QuantityState(QuantityConfig state) {
        this(state.getMinimum(), state.getMaximum(), state.getStep(), state.getUnit());
    }

    public QuantityState(BigDecimal minimum, BigDecimal maximum, BigDecimal step, Unit unit) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.unit = unit;
    }

    @Override
    public String getLabel3() {
        // Delegates to the unit's name, so a QuantityState built without a unit throws
        // NullPointerException here.
        return unit.getName();
    }

    /**
     * The write order must stay minimum, maximum, step to match the Parcel constructor.
     */
    public void writeValues(Parcel dest) {
        ParcelUtils.writeBigDecimal(minimum, dest);
        ParcelUtils.writeBigDecimal(maximum, dest);
        ParcelUtils.writeBigDecimal(step, dest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeValues(dest);
        // The unit goes after the three values, which is where the Parcel constructor expects it.
        dest.writeParcelable(unit, 0);
    }

    public void setMaximum(BigDecimal maximum) {
        this.maximum = maximum;
    }

    @Override
    public Unit getUnit() {
        return unit;
    }

    @Override
    public BigDecimal getMinimum() {
        return minimum;
    }

    @Override
    public BigDecimal getMaximum() {
        return maximum;
    }

    @Override
    public BigDecimal getStep() {
        return step;
    }
}
