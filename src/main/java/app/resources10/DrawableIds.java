package app.resources10;

public final class DrawableIds {
	public static int drawableA = 0x7f080224;
	public static int drawableB = 0x7f0807c2;
	/**
	 * drawableB to drawableH are consecutive (0x7f0807c2 to 0x7f0807c8), while drawableI at
	 * 0x7f0807ca skips one value.
	 */
	public static int drawableC = 0x7f0807c3;
	public static int drawableD = 0x7f0807c4;
	public static int drawableE = 0x7f0807c5;
	public static int drawableF = 0x7f0807c6;
	public static int drawableG = 0x7f0807c7;
	public static int drawableH = 0x7f0807c8;
	public static int drawableI = 0x7f0807ca;
	public static int drawableJ = 0x7f080801;
	public static int drawableK = 0x7f08081b;
	public static int drawableL = 0x7f0808cc;
	public static int drawableM = 0x7f080919;
	public static int drawableN = 0x7f080bd6;
	public static int drawableO = 0x7f080bd8;
}
