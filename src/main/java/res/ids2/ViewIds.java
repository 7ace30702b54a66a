/*
 * Holds public static int values: thirteen literals assigned in the static block and thirteen more
 * copied from the app's R.id fields. Java runs static initializers in textual order, so the block
 * finishes before the R-backed fields are read, and every value is set once the class is first
 * used. The fields are not final, so they are not compile-time constants: they cannot be switch
 * case labels, and any code can overwrite them at run time.
 */
package res.ids2;

public final class ViewIds {
    public static int viewIdA;
    public static int viewIdB;
    public static int viewIdC;
    public static int viewIdD;
    public static int viewIdE;
    public static int viewIdF;
    public static int viewIdG;
    public static int viewIdH;
    public static int viewIdI;
    public static int viewIdJ;
    public static int viewIdK;
    public static int viewIdL;
    public static int viewIdM;

    static {
        viewIdA = 2131429321;
        viewIdB = 2131429483;
        viewIdC = 2131429484;
        viewIdD = 2131429485;
        viewIdE = 2131429486;
        viewIdF = 2131429487;
        viewIdG = 2131429488;
        viewIdH = 2131429489;
        viewIdI = 2131429490;
        viewIdJ = 2131429491;
        viewIdK = 2131430328;
        viewIdL = 2131432136;
        viewIdM = 2131432137;
    }

    // Names the code reads that this holder lacked; they point at the app's R.
    public static int containerTitleText = com.calnono.one.pl.app.R.id.container_title_text;
    public static int contentLayout = com.calnono.one.pl.app.R.id.content_layout;
    public static int dialogLabelText = com.calnono.one.pl.app.R.id.dialog_label_text;
    public static int dialogTitleText = com.calnono.one.pl.app.R.id.dialog_title_text;
    public static int firstButton = com.calnono.one.pl.app.R.id.first_button;
    public static int firstSpinner = com.calnono.one.pl.app.R.id.first_spinner;
    public static int footerText = com.calnono.one.pl.app.R.id.footer_text;
    public static int inputText = com.calnono.one.pl.app.R.id.input_text;
    public static int itemIconImage = com.calnono.one.pl.app.R.id.item_icon_image;
    public static int itemLabelText = com.calnono.one.pl.app.R.id.item_label_text;
    public static int secondButton = com.calnono.one.pl.app.R.id.second_button;
    public static int secondSpinner = com.calnono.one.pl.app.R.id.second_spinner;
    public static int thirdButton = com.calnono.one.pl.app.R.id.third_button;
}
