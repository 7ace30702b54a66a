/*
 * A parcelable, named unit of a quantity that also supplies an interval as a BigDecimal.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcelable;

import java.math.BigDecimal;

import com.dorrebex.android.toolkit.model.Named;

public interface QuantityUnit extends Parcelable, Named {
	BigDecimal getInterval();
}
