/*
 * Groups of attribute resource ids, one int array per widget kind, plus a counter that starts at
 * zero. Every field is public, static and not final, so any code can replace or edit it.
 */
package layout;

public final class StyleableIds {

	/**
	 * Within each array, the ids run in ascending numeric order.
	 */
	public static int[] commonAttrs = new int[] {
			16843173,
			16843551,
			16844359,
			2130968838,
			2130970386,
	};

	public static int count = 0;

	public static int[] inputAttrs = new int[] {
			16843173,
			16844052,
	};

	public static int[] sliderAttrs = new int[] {
			2130969565,
	};

	public static int[] tabLayoutAttrs = new int[] {
			2130970007,
			2130970008,
			2130970009,
			2130970010,
			2130970011,
			2130970012,
			2130970013,
	};

	public static int[] textAttrs = new int[] {
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051,
	};

	public static int[] viewAttrs = new int[] {
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130970005,
			2130970017,
			2130970018,
			2130970019,
			2130972032,
	};
}
