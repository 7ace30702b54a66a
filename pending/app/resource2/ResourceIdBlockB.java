package app.resource2;

/**
 * These fields are read from R.id at class initialisation and can be reassigned.
 */
public final class ResourceIdBlockB {

	public static int resourceIdFirst = R.id.resourceIdFirst;

	public static int resourceIdSecond = R.id.resourceIdSecond;

}
