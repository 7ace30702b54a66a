/*
 * Parcelable quantity data giving minimum, current and maximum values as BigDecimal.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcelable;

import java.math.BigDecimal;

import unnamed.QuantityData;

public interface QuantityConfig extends Parcelable, QuantityData {

    BigDecimal getMinValue();

    BigDecimal getValue();

    BigDecimal getMaxValue();

}
