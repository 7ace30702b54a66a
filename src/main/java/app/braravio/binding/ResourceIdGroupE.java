/*
 * One public, non-final static int that other code can read or reassign.
 */
package app.braravio.binding;

// Resource id.
public final class ResourceIdGroupE {
   public static int firstId = 2131624425;
}
