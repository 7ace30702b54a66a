/*
 * Holds a public static enabled flag, which is false until some code sets it.
 */
package app.util5;

public final class Settings2 {
    private static int seed = (0 - -38 - 1) % 128;

    public static boolean enabled;
}
