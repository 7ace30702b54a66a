/*
 * Gives access to an object's Flags.
 */
package eu.pelravex.vas.amount;

public interface HasFlags {
    public Flags getFlags();
}
