/*
 * Four view ids from R.id, copied when the class initializes; they are not final, so they can be
 * reassigned.
 */
package app.resources3;

/**
 * Holds ids of resources.
 */
public final class ResourceIds {

    public static int firstId = R.id.firstId;
    public static int secondId = R.id.secondId;
    public static int thirdId = R.id.thirdId;
    public static int fourthId = R.id.fourthId;

}
