package app.resources10;

/**
 * Eleven consecutive IDs in letter order, from stringA at 0x7f140682 to stringK at 0x7f14068c.
 */
public final class StringIds {
	public static int stringA = 0x7f140682;
	public static int stringB = 0x7f140683;
	public static int stringC = 0x7f140684;
	public static int stringD = 0x7f140685;
	public static int stringE = 0x7f140686;
	public static int stringF = 0x7f140687;
	public static int stringG = 0x7f140688;
	public static int stringH = 0x7f140689;
	public static int stringI = 0x7f14068a;
	public static int stringJ = 0x7f14068b;
	public static int stringK = 0x7f14068c;
}
