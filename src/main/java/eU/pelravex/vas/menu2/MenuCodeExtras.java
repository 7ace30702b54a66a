/*
 * Stores a menu code in an Intent under the MENU_CODE key, and reads it back from an Intent or a
 * Bundle through StringExtra's helpers.
 */
package eu.pelravex.vas.menu2;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.StringExtra;

public class MenuCodeExtras extends StringExtra
{

    private static final String MENU_CODE = "MENU_CODE";

    public MenuCodeExtras(String code)
    {
        super(MENU_CODE, code);
    }

    public static String getMenuCode(Intent intent)
    {
        return getStringExtra(intent, MENU_CODE);
    }

    public static String getMenuCode(Bundle bundle)
    {
        return getString(bundle, MENU_CODE);
    }

}
