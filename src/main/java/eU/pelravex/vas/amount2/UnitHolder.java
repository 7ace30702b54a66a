/*
 * Adds access to a Unit on top of the label that Labeled provides.
 */
package eu.pelravex.vas.amount2;

public interface UnitHolder extends Labeled {

  public Unit getUnit();
}
