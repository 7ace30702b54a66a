package unnamed;

/**
 * A unit that counts in steps (its interval) and has a display name (declared nowhere; written
 * from DefaultUnit, which implements it).
 */
public interface IntervalUnit {
    String getUnitName();
}
