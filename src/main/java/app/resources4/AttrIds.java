/*
 * Holds one attribute resource id in a static field for other code to reference.
 */
package app.resources4;

public final class AttrIds {

    public static int attrId = 0x7f04033f;
}
