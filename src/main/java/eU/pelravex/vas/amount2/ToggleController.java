/*
 * Adapts an Enableable to Toggleable by mapping disable and enable to setEnabled(false) and
 * setEnabled(true).
 */
package eu.pelravex.vas.amount2;

import app.validation3.Enableable;

public class ToggleController implements Toggleable {

  private Enableable controller;

  public ToggleController(Enableable controller) {
    this.controller = controller;
  }

  @Override
  public void disable() {
    controller.setEnabled(false);
  }

  @Override
  public void enable() {
    controller.setEnabled(true);
  }
}
