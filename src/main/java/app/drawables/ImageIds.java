package app.drawables;

/**
 * Five mutable static identifiers, read at runtime rather than inlined.
 */
public final class ImageIds {
    public static int DRAWABLE_1 = 2131231135;
    public static int DRAWABLE_2 = 2131231143;
    public static int DRAWABLE_3 = 2131231153;
    public static int DRAWABLE_4 = 2131231451;
    public static int DRAWABLE_5 = 2131234460;
}
