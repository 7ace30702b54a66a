/*
 * Two public, non-final static ints that other code can read or reassign.
 */
package app.braravio.binding;

// Resource ids.
public final class ResourceIdGroupC {
   public static int firstId = 2131233074;
   public static int secondId = 2131234398;
}
