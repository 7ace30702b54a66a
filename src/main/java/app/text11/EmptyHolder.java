/*
 * Declares a final class with no members beyond the implicit constructor.
 */
package app.text11;

public final class EmptyHolder { }
