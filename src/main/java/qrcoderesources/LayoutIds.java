package qrcoderesources;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int detailLayout = com.calnono.one.pl.app.R.layout.detail_layout;
    public static int fragmentQrCameraView = com.calnono.one.pl.app.R.layout.fragment_qr_camera_view;
    public static int fragmentQrDetailsView = com.calnono.one.pl.app.R.layout.fragment_qr_details_view;
}
