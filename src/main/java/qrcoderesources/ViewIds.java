package qrcoderesources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ViewIds {
    public static int cameraPreview = com.calnono.one.pl.app.R.id.camera_preview;
    public static int firstButton = com.calnono.one.pl.app.R.id.first_button;
    public static int firstLayout = com.calnono.one.pl.app.R.id.first_layout;
    public static int firstText = com.calnono.one.pl.app.R.id.first_text;
    public static int image = com.calnono.one.pl.app.R.id.image;
    public static int list = com.calnono.one.pl.app.R.id.list;
    public static int secondButton = com.calnono.one.pl.app.R.id.second_button;
    public static int secondLayout = com.calnono.one.pl.app.R.id.second_layout;
    public static int secondText = com.calnono.one.pl.app.R.id.second_text;
    public static int thirdButton = com.calnono.one.pl.app.R.id.third_button;
}
