/*
 * A final class with no fields, methods or declared constructors.
 */
package app.ui.placeholder;

public final class PlaceholderHolder {
}
