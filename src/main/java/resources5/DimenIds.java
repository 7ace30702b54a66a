/*
 * Holds two dimension resource ids as public, mutable static fields.
 */
package resources5;

public final class DimenIds {

	public static int firstDimenId = 2131165434;

	public static int secondDimenId = 2131165435;
}
