/*
 * Applies one of five action bar setups to a NavigationRouter activity, and some modes build on
 * others by calling their applyTo.
 */
package eu.pelravex.vas.actions;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.android.resource.WidgetIds;

import eu.pelravex.vas.impl.NavigationRouter;

public enum ActionBarMode {
	ACTION_BAR_HOME_AS_UP {
		@Override
		public void applyTo(NavigationRouter activity) {
			ActionBar bar = activity.getSupportActionBar();
			if (bar != null) {
				bar.setDisplayHomeAsUpEnabled(true);
				// Runs only when a support action bar exists; ACTION_BAR does nothing, so the net
				// effect is the enabled up arrow.
				ACTION_BAR.applyTo(activity);
			}
		}
	},
	ACTION_BAR {
		@Override
		public void applyTo(NavigationRouter activity) {
		}
	},
	NONE {
		@Override
		public void applyTo(NavigationRouter activity) {
			ActionBar bar = activity.getSupportActionBar();
			if (bar != null) {
				bar.hide();
			}
		}
	},
	TOOL_BAR_HOME_AS_UP {
		@Override
		public void applyTo(NavigationRouter activity) {
			// Installing the toolbar first lets getSupportActionBar return it before the up arrow
			// is enabled.
			TOOL_BAR.applyTo(activity);
			ActionBar bar = activity.getSupportActionBar();
			if (bar != null) {
				bar.setDisplayHomeAsUpEnabled(true);
			}
		}
	},
	TOOL_BAR {
		@Override
		public void applyTo(NavigationRouter activity) {
			// The layout must hold a Toolbar under this id, because otherwise the setTitle call
			// throws.
			Toolbar bar = (Toolbar) activity.findViewById(WidgetIds.toolbar);
			bar.setTitle(activity.getTitle());
			activity.setSupportActionBar(bar);
		}
	};

	public abstract void applyTo(NavigationRouter activity);
}
