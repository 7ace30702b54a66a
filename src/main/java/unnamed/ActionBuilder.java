package unnamed;

import com.dorrebex.modules.menu.logic.submenu.SubMenu;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.base.system.eWindowManager;

/**
 * Turns a submenu entry into the launcher of the window it opens. An OPEN_WINDOW entry names the
 * window id in its action parameter and passes its parameter as the window's PARAMETR (as
 * ActionMapper does for additional actions); other entries open no window here.
 */
public class ActionBuilder {

	/**
	 * Null when the entry opens no window.
	 */
	public eWindowManager.WindowLauncherBuilder build(SubMenu subMenu) {
		if (subMenu.getActionType() != ActionType.OPEN_WINDOW || subMenu.getActionParameter() == null) {
			return null;
		}
		eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(Integer.parseInt(subMenu.getActionParameter().trim()));
		if (subMenu.getParameter() != null) {
			builder.putParameter("PARAMETR", subMenu.getParameter());
		}
		return builder;
	}
}
