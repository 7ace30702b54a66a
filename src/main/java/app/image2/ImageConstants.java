/*
 * A final class with an empty body; it declares no members.
 */
package app.image2;

public final class ImageConstants {
}
