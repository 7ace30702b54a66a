package app.resources10;

/**
 * An object containing references to constant int values of styleable resources.
 */
public final class StyleableIds {
	public static int[] attrArrayA ;
	public static int[] attrArrayC ;
	public static int[] attrArrayD ;
	public static int attrB ;
	public static int attrE ;

	public StyleableIds() {
	}

	static {
		// Filled once at class initialisation. The arrays are shared and mutable, so writing an
		// element changes it for every reader.
		attrArrayA = new int[] {
			0x7f040731
		};
		attrArrayC = new int[] {
			0x7f040cd5,
			0x7f040cd6,
			0x7f040d8f
		};
		attrArrayD = new int[] {
			0x7f04020a
		};
	}

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int[] optionButtonAttrs = com.calnono.one.pl.app.R.styleable.OcAliasOptionButton;
	public static int optionButtonLabel = com.calnono.one.pl.app.R.styleable.OcAliasOptionButton_label;
	// (end of the names added for the importers)
}
