/*
 * Static factories for the NumberPicker used to enter a Quantity. Both build an
 * AccessibleNumberPicker with small-spacing padding on all four sides, and the non-focusable
 * variant also turns focus off.
 */
package eu.pelravex.vas.amount2;

import android.content.Context;

import eu.pelravex.vas.quantity.AccessibleNumberPicker;
import eu.pelravex.vas.quantity.NumberPicker;
import eu.pelravex.vas.util.ViewUtils;

public class QuantityViews {

  /**
   * NumberPicker used to input/set by user {@link Quantity}
   */
  public static NumberPicker createQuantityView(Context context) {
    NumberPicker numberPicker = new AccessibleNumberPicker(context);
    int padding = ViewUtils.getSmallSpacing(context.getResources());
    numberPicker.setPaddings(padding, padding, padding, padding);
    return numberPicker;
  }

  public static NumberPicker createNonFocusableView(Context context){
      NumberPicker numberPicker = createQuantityView(context);
      // Runs after the shared setup, so the padding is kept and only focusability differs.
      numberPicker.setFocusable(false);
      return numberPicker;
  }
}
