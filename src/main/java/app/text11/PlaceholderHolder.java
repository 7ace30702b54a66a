/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package app.text11;

public final class PlaceholderHolder {

}
