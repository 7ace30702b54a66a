package app.text11;

/**
 * Empty class with no members, so only its type is usable.
 */
public final class MarkerB {
}
