package app.core3;

public final class SecurityFlags {

    /**
     * It is static and mutable, and stays false until some code sets it.
     */
    public static boolean enabled;

    public SecurityFlags() {
        super();
    }
}
