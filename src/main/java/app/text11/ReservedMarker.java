/*
 * Empty final class with no members; it only supplies a type.
 */
package app.text11;

public final class ReservedMarker {
}
