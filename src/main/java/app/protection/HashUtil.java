/*
 * Combines a string and an int into one hash as (first.hashCode() + second) * scalar, in int
 * arithmetic that wraps on overflow. For example, ("a", 3, 31) gives (97 + 3) * 31 = 3100.
 */
package app.protection;

public abstract class HashUtil {

   public static int combineHash(String first, int second, int scalar) {
      return (first.hashCode() + second) * scalar;
   }
}
