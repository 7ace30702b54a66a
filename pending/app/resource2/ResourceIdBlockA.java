/*
 * Nine mutable static copies of R.id identifiers, read when the class is initialised; reassigning
 * one changes only this copy, not R.
 */
package app.resource2;

public final class ResourceIdBlockA {

	public static int resourceIdOne = R.id.resourceIdOne;

	public static int resourceIdTwo = R.id.resourceIdTwo;

	public static int resourceIdThree = R.id.resourceIdThree;

	public static int resourceIdFour = R.id.resourceIdFour;

	public static int resourceIdFive = R.id.resourceIdFive;

	public static int resourceIdSix = R.id.resourceIdSix;

	public static int resourceIdSeven = R.id.resourceIdSeven;

	public static int resourceIdEight = R.id.resourceIdEight;

	public static int resourceIdNine = R.id.resourceIdNine;

}
