/*
 * Lists drawable ids as public static int literals that are not final. Their values are fixed in
 * source, and any assignment elsewhere changes them for every reader. Because they are not
 * compile-time constants, none of them can be used as a switch case label.
 */
package app.resourceids2;

public final class Drawables {

   public static int drawableA = 0x7f080db3;

   public static int drawableB = 0x7f080dbb;

   public static int drawableC = 0x7f080dfb;

   public static int drawableD = 0x7f080e1d;

   public static int drawableE = 0x7f080e1e;

   public static int drawableF = 0x7f080f4d;

   public static int drawableG = 0x7f080f4e;

   public static int drawableH = 0x7f080f85;

   public static int drawableIa = 0x7f0800b6;

   public static int drawableIb = 0x7f08014b;

   public static int drawableIc = 0x7f08017f;

   public static int drawableId = 0x7f08019b;

   public static int drawableIe = 0x7f0802b7;

   public static int drawableIf = 0x7f08032d;

   public static int drawableIg = 0x7f08032e;

   public static int drawableIh = 0x7f080832;

   public static int drawableIi = 0x7f0809c4;

   public static int drawableIj = 0x7f0809e0;

   public static int drawableIk = 0x7f080a2d;

   public static int drawableIl = 0x7f080a2e;

   public static int drawableIm = 0x7f080a38;

   public static int drawableIn = 0x7f080a4f;

   public static int drawableIo = 0x7f080a69;

   public static int drawableIp = 0x7f080a6a;

   public static int drawableIq = 0x7f080a6b;

   public static int drawableIr = 0x7f080a7c;

   public static int drawableIs = 0x7f080ac4;

   public static int drawableIt = 0x7f080ac5;

   public static int drawableIu = 0x7f080ac6;

   public static int drawableIv = 0x7f080b82;

   public static int drawableIw = 0x7f080b83;

   public static int drawableIx = 0x7f080cb8;

   public static int drawableIy = 0x7f080d7e;

   public static int drawableIz = 0x7f080dab;
}
