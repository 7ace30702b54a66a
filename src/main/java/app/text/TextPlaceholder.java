/*
 * Declares an empty final class with no members or behaviour.
 */
package app.text;

public final class TextPlaceholder {}
