/*
 * Callback interface that receives the current Quantity when a change is reported.
 */
package eu.pelravex.vas.amount2;

public interface OnChangeListener {
  void onChange(Quantity currentValue);
}
