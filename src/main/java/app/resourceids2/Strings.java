/*
 * One string resource id literal, held in a non-final static field.
 */
package app.resourceids2;

public final class Strings {

   public static int stringA = 0x7f15024e;
}
