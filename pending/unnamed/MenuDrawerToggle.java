package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer toggle of the legacy common activity, which passes itself as the menu's host.
 */
public class MenuDrawerToggle extends ActionBarDrawerToggle {

	public MenuDrawerToggle(Activity activity, TableSelectionProvider menuHost, DrawerLayout drawerLayout, Toolbar toolbar,
			int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
	}
}
