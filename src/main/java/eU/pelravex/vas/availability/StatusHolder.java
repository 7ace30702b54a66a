/*
 * Anything that exposes its current SelectableItem status.
 */
package eu.pelravex.vas.availability;

public interface StatusHolder {

  public SelectableItem getStatus();

}
