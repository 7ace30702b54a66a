/*
 * Holds two fixed integer ids as public static, non-final fields.
 */
package resources2;

/**
 * Id constants.
 * 
 */
public final class DimensionIds
{

	public static int dimenA = 2131165852;

	public static int dimenB = 2131165853;

}
