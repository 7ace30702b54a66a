package app.core3;

/**
 * Has no members of its own; it only carries the Marker3 type.
 */
public final class Marker4 implements Marker3 {
}
