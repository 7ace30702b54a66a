package app.resourceids;

/**
 * This class uses the same convention as ResourceIds: 0x7f14120f = 2132021775.
 */
public final class StringIds {
    public static int res_7f14120f = 2132021775;
    public static int res_7f14287b = 2132027515;
    public static int res_7f14287c = 2132027516;
    public static int res_7f14287d = 2132027517;
}
