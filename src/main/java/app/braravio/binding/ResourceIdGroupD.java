/*
 * Two public, non-final static ints that other code can read or reassign.
 */
package app.braravio.binding;

// Resource ids.
public final class ResourceIdGroupD {
   public static int firstId = 2131428862;
   public static int secondId = 2131432184;
}
