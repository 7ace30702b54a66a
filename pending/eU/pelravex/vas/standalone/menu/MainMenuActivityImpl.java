/*
 * Chooses the fragment for a named dynamic menu: "ProfileMenu" gets the settings screen, and any
 * other name gets an empty, plain Fragment.
 */
package eu.pelravex.vas.standalone.menu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.settings.SettingsFragment;
import eu.pelravex.vas.menu.DynamicMenuActivity;

public class MainMenuActivityImpl extends DynamicMenuActivity {
	@Override
	protected Fragment createFragment(Bundle savedInstanceState, String menuName) {
		if ("ProfileMenu".equals(menuName))
			return new SettingsFragment();
		return new Fragment();
	}
}
