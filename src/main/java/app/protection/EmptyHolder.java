/*
 * Declares an empty final class with no fields or methods.
 */
package app.protection;

public final class EmptyHolder {
}
