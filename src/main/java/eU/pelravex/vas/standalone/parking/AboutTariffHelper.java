/*
 * Adds an "about tariff" option to a details bottom sheet when a tariff menu item is chosen.
 */
package eu.pelravex.vas.standalone.parking;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.menu.MenuItem2;
import eu.pelravex.vas.menu.MenuMappers;
import eu.pelravex.vas.menu3.BottomSheetMenu;
import eu.pelravex.vas.menu3.DetailsSource;

class AboutTariffHelper {

	static ValueAction<? super MenuItem2> createAboutTariffListener(DetailsSource detailsSource) {
		return menuItem -> applyAboutTariff(detailsSource, menuItem);
	}

	/**
	 * Each call adds a new option; the option uses the item's title and navigates to the item's
	 * action.
	 */
	private static void applyAboutTariff(DetailsSource detailsSource, MenuItem2 tariff) {
		String tariffName = MenuMappers.getTitleMapper().convert(tariff);
		detailsSource.getDetails().addOption(new BottomSheetMenu.MenuOption("aboutTarrifMenuId",
				tariffName,
				new BottomSheetMenu.MenuAction.NavigationAction(tariff.getAction())));
	}
}
