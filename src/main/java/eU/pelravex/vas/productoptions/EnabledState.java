/*
 * Contract for objects that report whether they are enabled.
 */
package eu.pelravex.vas.productoptions;

public interface EnabledState {
    public boolean isEnabled();
}
