package app.core4;

import kotlin.text.Charsets;

public final class StringBlobD {
   StringBlobD() {
   }

   /**
    * Builds a new String with Charsets.UTF_8 on each call. The output changes only if some constant's
    * low eight bits change.
    */
   @Override
   public final String toString() {
      // Only the low byte of each constant is kept by the (byte) cast.
      byte[] bytes = new byte[]{(byte)244572, (byte)373, (byte)2737510, (byte)408921446, (byte)300301153, (byte)6466402, (byte)6003292, (byte)373, (byte)614, (byte)1071816038, (byte)1104282725, (byte)6676579, (byte)92, (byte)629, (byte)2455654, (byte)30822, (byte)45958498, (byte)307508, (byte)92, (byte)149877, (byte)2505574, (byte)218470, (byte)19185251, (byte)26421, (byte)1114972, (byte)8309, (byte)1715298406, (byte)1894, (byte)357, (byte)3127, (byte)284804188, (byte)904309, (byte)9940582, (byte)1166182, (byte)21604, (byte)7270, (byte)1372, (byte)373, (byte)4546406, (byte)16568678, (byte)75363, (byte)57};
      return new String(bytes, Charsets.UTF_8);
   }
}
