/*
 * Boxed Long constants for 0 and 1; every alias refers to the same value as ZERO or ONE.
 */
package app.cart;

public interface IdConstants {
    public static final Long ZERO = 0L;
    public static final Long ONE = 1L;
    public static final Long ZERO_ID = ZERO;
    public static final Long ONE_ID = ONE;
    public static final Long ZERO_KEY = ZERO_ID;
    public static final Long ONE_KEY = ONE_ID;
}
