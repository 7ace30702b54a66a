/*
 * Two attribute id literals held in non-final static int fields.
 */
package app.resourceids2;

public final class AttrIds {

   public static int attrA = 0x7f040459;

   public static int attrB = 0x7f04045b;
}
