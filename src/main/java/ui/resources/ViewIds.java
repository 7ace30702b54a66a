/*
 * Exposes Android view ids under fixed field names as public static ints, assigned once when the
 * class initializes. viewIdA through viewIdN read the unqualified R, which resolves to the R class
 * in this package because nothing is imported. The second group reads a fully qualified R from
 * another package, so those ids come from that package's resources.
 */
package ui.resources;

public final class ViewIds {

    /**
     * The fields are not final, so any code that assigns one changes the id every reader sees from
     * then on.
     */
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

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int activityContainer = com.calnono.one.pl.app.R.id.activity_container;
    /**
     * Each field name is the camel-case form of its resource id name, for example arrowIcon for
     * arrow_icon.
     */
    public static int arrowIcon = com.calnono.one.pl.app.R.id.arrow_icon;
    public static int description = com.calnono.one.pl.app.R.id.description;
    public static int endIcon = com.calnono.one.pl.app.R.id.end_icon;
    public static int fragmentContainer = com.calnono.one.pl.app.R.id.fragmentContainer;
    public static int icon = com.calnono.one.pl.app.R.id.icon;
    public static int label = com.calnono.one.pl.app.R.id.label;
    public static int list = com.calnono.one.pl.app.R.id.list;
    public static int notificationsContainer = com.calnono.one.pl.app.R.id.notifications_container;
    public static int notificationsTopBar = com.calnono.one.pl.app.R.id.notifications_top_bar;
    public static int personalAreaContainer = com.calnono.one.pl.app.R.id.personal_area_container;
    public static int personalAreaTopBar = com.calnono.one.pl.app.R.id.personal_area_top_bar;
    public static int placeholder = com.calnono.one.pl.app.R.id.placeholder;
    public static int startIcon = com.calnono.one.pl.app.R.id.start_icon;
    public static int title = com.calnono.one.pl.app.R.id.title;
    public static int toggle = com.calnono.one.pl.app.R.id.toggle;
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
    // (end of the names added for the importers)
}
