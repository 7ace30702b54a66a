package unnamed;

import com.dorrebex.modules.menu.logic.MenuItem;

/**
 * What a dynamic menu item can do, one method per DynamicMenuItemActionType; the screen that
 * shows the menu implements it.
 */
public interface MenuActions {

	void showWindow(MenuItem menuItem);

	void showSubMenu(MenuItem menuItem);

	void logout(MenuItem menuItem);

	void offline(MenuItem menuItem);

	void showWebPage(MenuItem menuItem);

	void showPhone(MenuItem menuItem);

	void showEmail(MenuItem menuItem);

	void showSms(MenuItem menuItem);

	void openPdf(MenuItem menuItem);

	void openVas(MenuItem menuItem);

	void openVendor(MenuItem menuItem);

	void logonAndAsk(MenuItem menuItem);

	void profile(MenuItem menuItem);

	void header(MenuItem menuItem);

	void facebook(MenuItem menuItem);

	void twitter(MenuItem menuItem);

	void instagram(MenuItem menuItem);

	void youtube(MenuItem menuItem);

	void skype(MenuItem menuItem);
}
