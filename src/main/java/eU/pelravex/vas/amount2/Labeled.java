/*
 * Supplies a display label string through the single getLabel3 method.
 */
package eu.pelravex.vas.amount2;

public interface Labeled {
  public String getLabel3();
}
