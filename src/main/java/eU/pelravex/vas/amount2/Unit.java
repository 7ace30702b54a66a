package eu.pelravex.vas.amount2;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Named;

import java.math.BigDecimal;

/**
 * Parcelable so that Quantity can write it with writeParcelable.
 */
public interface Unit extends Parcelable, Named {

  /**
   * The Step typically corresponds to the minimum increment/decrement for {@link Quantity#value}.
   */
  BigDecimal getStep();
}
