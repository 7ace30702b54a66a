package imagepicker;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ImagePickerViewIds {
    public static int barrier = com.calnono.one.pl.app.R.id.barrier;
    public static int cancelText = com.calnono.one.pl.app.R.id.cancel_text;
    public static int confirmText = com.calnono.one.pl.app.R.id.confirm_text;
    public static int cropView = com.calnono.one.pl.app.R.id.crop_view;
    public static int messageText = com.calnono.one.pl.app.R.id.message_text;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
}
