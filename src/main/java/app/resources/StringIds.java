package app.resources;

/**
 * Every field here is mutable and non-final. A write from one thread is not guaranteed to be
 * visible to another without synchronization.
 */
public final class StringIds {
	/**
	 * stringa + 1 equals stringb (2131231449), but stringb + 1 is not stringc (2131233323).
	 * Adjacent declarations are not adjacent values.
	 */
	public static int stringa = 2131231448;
	public static int stringb = 2131231449;
	public static int stringc = 2131233323;
	public static int stringd = 2131233459;
	public static int stringe = 2131233483;
	public static int stringf = 2131233761;
	public static int stringg = 2131233764;
	public static int stringh = 2131233782;
	public static int stringi = 2131233783;
	public static int stringj = 2131233784;
	public static int stringk = 2131233839;
	public static int stringl = 2131233842;
	public static int stringm = 2131234247;
	public static int stringn = 2131234256;
	public static int stringo = 2131234258;
	public static int stringp = 2131234261;
	public static int stringq = 2131234262;
	public static int stringr = 2131234280;
	public static int strings = 2131234286;
	public static int stringt = 2131234302;
	public static int stringu = 2131234303;
	public static int stringv = 2131234308;
	public static int stringw = 2131234565;
	public static int stringx = 2131234566;
	public static int stringy = 2131234567;
	public static int stringz = 2131234568;
	/**
	 * stringA (2131234590) is declared after stringz but still holds a larger value. Here,
	 * declaration order and value order happen to agree.
	 */
	public static int stringA = 2131234590;
	public static int stringB = 2131234591;
	public static int stringC = 2131234594;
}
