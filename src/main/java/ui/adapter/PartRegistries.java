/*
 * Returns a new AdapterSection.AdapterBuilder on each call.
 */
package ui.adapter;

public final class PartRegistries {

  public static final AdapterSection.AdapterBuilder createRegistry() {
    return new AdapterSection.AdapterBuilder();
  }

}
