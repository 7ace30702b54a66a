/*
 * Two-state switch with separate disable and enable calls, implemented by ToggleController.
 */
package eu.pelravex.vas.amount2;

public interface Toggleable {

  public void disable();

  public void enable();
}
