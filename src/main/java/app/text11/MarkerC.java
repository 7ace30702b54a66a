package app.text11;

/**
 * Interface with no members, so only its type is usable.
 */
public interface MarkerC {
}
