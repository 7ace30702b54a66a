/*
 * Empty final class with no members or behaviour.
 */
package app.protection;

public final class PlaceholderHolder {
}
