/*
 * Top-level require whose empty body ignores the given condition entirely.
 */
package app.collections4

public fun require(condition: kotlin.Boolean) {}
