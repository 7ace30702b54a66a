/*
 * Final class with no fields or methods; it carries only its type.
 */
package app.text11;

public final class EmptyMarker {
}
