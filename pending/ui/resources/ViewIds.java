package ui.resources;

/**
 * Generic letter names mapped to R.id view IDs. The R field on each line is the only record of
 * which view a name refers to.
 */
public final class ViewIds {

    public static int viewIdA = R.id.btnOpenCamera;
    public static int viewIdB = R.id.edtNumber;
    public static int viewIdC = R.id.edtPhrase;
    public static int viewIdD = R.id.segmentedGroup;
    public static int viewIdE = R.id.radioBtnA;
    public static int viewIdF = R.id.radioButtonB;
    public static int viewIdG = R.id.radioButtonC;
    public static int viewIdH = R.id.switchCompat;
    public static int viewIdI = R.id.txtError;
    public static int viewIdJ = R.id.txtInstructions;
    public static int viewIdK = R.id.view;
    public static int viewIdL = R.id.btnCommonKey;
    public static int viewIdM = R.id.btnCreateKey;
    public static int viewIdN = R.id.btnDeleteKey;
}
