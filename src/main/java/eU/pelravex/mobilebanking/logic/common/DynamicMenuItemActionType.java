/*
 * Maps each menu item action kind to one call on MenuActions, so a caller runs an item by calling
 * execute on its constant with the actions target and the item. Most constants forward the item
 * unchanged to the method of matching name. DO_NOTHING does nothing. SHOW_SUB_MENU also catches
 * failures.
 */
package eu.pelravex.mobilebanking.logic.common;

import unnamed.ErrorHandler;
import unnamed.MenuActions;
import com.dorrebex.modules.menu.logic.MenuItem;

public enum DynamicMenuItemActionType {

	SHOW_WINDOW {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.showWindow(menuItem);
		}
	},
	SHOW_SUB_MENU {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			// Only this constant catches exceptions; failures in every other action propagate to
			// the caller of execute.
			try {
				actions.showSubMenu(menuItem);
			} catch (Exception e) {
				// Any Exception from opening the sub-menu goes to ErrorHandler with this fixed
				// code, and execute then returns normally.
				ErrorHandler.handle(e, 6118);
			}
		}
	},
	LOGOUT {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.logout(menuItem);
		}
	},
	/**
	 * Touches neither argument, so either may be null for this constant.
	 */
	DO_NOTHING {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			// do nothing
		}
	},
	OFFLINE {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.offline(menuItem);
		}
	},
	SHOW_WEB_PAGE {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.showWebPage(menuItem);
		}
	},
	SHOW_PHONE {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.showPhone(menuItem);
		}
	},
	SHOW_SMS {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.showSms(menuItem);
		}
	},
	SHOW_EMAIL {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.showEmail(menuItem);
		}
	},
	HEADER {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.header(menuItem);
		}
	},
	SKYPE {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.skype(menuItem);
		}
	},
	PROFILE {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.profile(menuItem);
		}
	},
	FACEBOOK {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.facebook(menuItem);
		}
	},
	TWITTER {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.twitter(menuItem);
		}
	},
	YOUTUBE {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.youtube(menuItem);
		}
	},
	INSTAGRAM {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.instagram(menuItem);
		}
	},
	OPEN_VAS {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.openVas(menuItem);
		}
	},
	OPEN_VENDOR {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.openVendor(menuItem);
		}
	},
	OPEN_PDF {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.openPdf(menuItem);
		}
	},
	/**
	 * Last constant; the semicolon after it ends the constant list before the abstract method.
	 */
	LOGON_AND_ASK {
		@Override
		public void execute(MenuActions actions, MenuItem menuItem) {
			actions.logonAndAsk(menuItem);
		}
	};

	/**
	 * Every constant must override this, so a new constant cannot compile without its own body.
	 */
	public abstract void execute(MenuActions actions, MenuItem menuItem);
}
