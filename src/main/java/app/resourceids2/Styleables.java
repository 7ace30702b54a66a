/*
 * Holds int arrays of resource ids and plain int values as public static fields that are not
 * final. Array contents can also be changed in place by any code that reads them.
 */
package app.resourceids2;

public final class Styleables {

   public static int[] styleableA = { 0x7f0403e2 };

   public static int styleableB = 0;

   public static int[] styleableC = { 0x7f04097b, 0x7f04097c, 0x7f04097d, 0x7f04097e, 0x7f04097f, 0x7f040980, 0x7f040981 };

   public static int[] styleableD = { 0x7f04072f, 0x7f040732 };

   public static int styleableE = 0;

   public static int styleableF = 1;

   public static int[] styleableG = { 0x7f040d1e, 0x7f040d31, 0x7f040d32, 0x7f040d33, 0x7f040d34, 0x7f040d35, 0x7f040d36, 0x7f040d37, 0x7f040d38 };
}
