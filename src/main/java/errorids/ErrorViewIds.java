/*
 * Holds view ids from the app's R under the names the error views read; each field is a static int
 * assigned from R when the class is first loaded.
 */
package errorids;

/**
 * Resource ids that the code reads under these names; each points at the app's R.
 * The fields are not final, like the other id holders.
 */
public final class ErrorViewIds {
    /**
     * Because these fields are not compile-time constants, code that reads them gets the value the
     * field holds at the moment of the read. An assignment to one of them therefore changes every
     * later lookup that goes through it.
     */
    public static int actionText = com.calnono.one.pl.app.R.id.action_text;
    public static int bodyIcon = com.calnono.one.pl.app.R.id.body_icon;
    public static int bodyLayout = com.calnono.one.pl.app.R.id.body_layout;
    public static int divider = com.calnono.one.pl.app.R.id.divider;
    public static int errorList = com.calnono.one.pl.app.R.id.error_list;
    public static int footerLayout = com.calnono.one.pl.app.R.id.footer_layout;
    public static int headerIcon = com.calnono.one.pl.app.R.id.header_icon;
    public static int headerLayout = com.calnono.one.pl.app.R.id.header_layout;
    public static int leadingIcon = com.calnono.one.pl.app.R.id.leading_icon;
    public static int leadingView = com.calnono.one.pl.app.R.id.leading_view;
    public static int listSubtitleText = com.calnono.one.pl.app.R.id.list_subtitle_text;
    public static int listTitleText = com.calnono.one.pl.app.R.id.list_title_text;
    public static int messageText = com.calnono.one.pl.app.R.id.message_text;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int trailingIcon = com.calnono.one.pl.app.R.id.trailing_icon;
    public static int trailingView = com.calnono.one.pl.app.R.id.trailing_view;
}
