/*
 * Public static, non-final int fields holding fixed color id numbers, plus one field read from the
 * app's R.layout class; any reassignment is seen by every reader.
 */
package app.ui.drawables;

public final class ColorIds {
    /**
     * color1 through color8 hold eight consecutive values, 2131624145 to 2131624152.
     */
    public static int color1 = 2131624145;
    public static int color2 = 2131624146;
    public static int color3 = 2131624147;
    public static int color4 = 2131624148;
    public static int color5 = 2131624149;
    public static int color6 = 2131624150;
    public static int color7 = 2131624151;
    public static int color8 = 2131624152;
    public static int color9 = 2131624296;
    /** The generic error dialog's layout (GartaVoFlow.showGenericOneButtonErrorDialog's default). */
    public static int genericErrorDialog = com.calnono.one.pl.app.R.layout.dialog_garta_vo_general_error;
}
