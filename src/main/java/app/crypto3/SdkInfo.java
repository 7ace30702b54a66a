/*
 * Holds a version, build type and package name in private static fields that are set once, when
 * the class is initialised.
 */
package app.crypto3;

public final class SdkInfo {
    private static String version;
    private static String buildType;
    private static String packageName;
    private static boolean enabled;

    static {
        version = "2.4.9";
        buildType = "release";
        packageName = "com.example.sdk.mdes";
    }

}
