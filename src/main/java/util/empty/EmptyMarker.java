/*
 * Final class with no fields or methods; it cannot be extended.
 */
package util.empty;

public final class EmptyMarker {
}
