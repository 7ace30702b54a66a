package imagepicker;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ImagePickerLayoutIds {
    public static int activityCropImage = com.calnono.one.pl.app.R.layout.activity_crop_image;
    public static int fragmentImagePicker = com.calnono.one.pl.app.R.layout.fragment_image_picker;
}
