/*
 * Named, identifiable item with flags and parameters.
 */
package eu.pelravex.vas.amount;

public interface FlaggedNamedItem extends NamedItem, HasFlags {
}
