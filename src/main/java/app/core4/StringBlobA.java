package app.core4;

import kotlin.text.Charsets;

/**
 * The package-private constructor means only code in app.core4 can create one.
 */
public final class StringBlobA {
   StringBlobA() {
   }

   /**
    * Each call rebuilds the array and a new String with Charsets.UTF_8. Bytes that are invalid in that
    * charset are replaced rather than thrown.
    */
   @Override
   public final String toString() {
      // Only the low byte of each constant is kept by the (byte) cast.
      byte[] bytes = new byte[]{(byte)244572, (byte)373, (byte)2737510, (byte)408921446, (byte)300301113, (byte)6466358, (byte)6003292, (byte)373, (byte)614, (byte)1071816038, (byte)1104282722, (byte)6676531, (byte)92, (byte)629, (byte)2455654, (byte)30822, (byte)45958457, (byte)307508, (byte)92, (byte)149877, (byte)2505574, (byte)218470, (byte)19185251, (byte)26470, (byte)1114972, (byte)8309, (byte)1715298406, (byte)1894, (byte)357, (byte)3124, (byte)284804188, (byte)904309, (byte)9940582, (byte)1166182, (byte)21605, (byte)7219, (byte)1372, (byte)373, (byte)4546406, (byte)16568678, (byte)75363, (byte)56, (byte)92, (byte)23669, (byte)886630, (byte)358, (byte)356, (byte)831078, (byte)395356, (byte)48911477, (byte)13591910, (byte)102, (byte)2147, (byte)13718323, (byte)40762972, (byte)38261, (byte)18610790, (byte)263782, (byte)16738, (byte)51, (byte)2832220, (byte)629, (byte)4330086, (byte)901990, (byte)1183712611, (byte)309, (byte)117852, (byte)373, (byte)2150, (byte)7493734, (byte)117498214, (byte)811408230};
      return new String(bytes, Charsets.UTF_8);
   }
}
