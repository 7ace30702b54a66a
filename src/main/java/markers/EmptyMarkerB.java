package markers;

/**
 * Final with no fields or methods, so it carries no state and allows no subclasses.
 */
public final class EmptyMarkerB {
    //marker class with no functional methods
}
