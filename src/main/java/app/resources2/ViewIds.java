/*
 * Copies four view ids from the app's R class into public static fields when the class is
 * initialised.
 */
package app.resources2;

import com.calnono.one.pl.app.R;

public final class ViewIds {
    public static int titleViewId = R.id.title;
    public static int contentViewId = R.id.windows_dialog_content;
    public static int footerViewId = R.id.footer;
    public static int iconViewId = R.id.DialogIcon;
}
