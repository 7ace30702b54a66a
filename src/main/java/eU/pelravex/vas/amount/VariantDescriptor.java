/*
 * Flagged named item that can also report selection.
 */
package eu.pelravex.vas.amount;

import ui.product.Selectable;

public interface VariantDescriptor extends FlaggedNamedItem, Selectable {
}
