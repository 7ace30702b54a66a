package app.core3;

/**
 * Has no fields or methods; only the implicit no-argument constructor exists.
 */
public final class Placeholder2 {
}
