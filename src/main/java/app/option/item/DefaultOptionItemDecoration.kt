/*
 * Fallback decoration that overrides nothing, so its type comes from the interface getter's inline
 * type.
 */
package app.option.item

internal object DefaultOptionItemDecoration : OptionItemDecorationSource
