package eu.pelravex.vas.standalone.parking;

/**
 * Interface to store constants related with parking functionality.
 */
public interface ParkingConstants
{
    /**
     * These are boxed Longs: compare them with equals, not ==, because == on Long compares
     * references.
     */
    Long ZERO = 0L;
    Long ONE = 1L;
}
