package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrebex.modules.menu.logic.submenu.SubMenu;

import eu.pelravex.base.system.eWindowManager;

import pl.britero.britero24.R;

/**
 * A submenu entry as a list row: its name; a click opens the window the entry names
 * (ActionBuilder), as the entry's tile does; an entry that opens no window does nothing.
 */
public class SubmenuItemViewModel extends SubmenuViewModel {

	private final Context context;
	private final RepositoryEnvironment host;
	private final ActionBuilder actionBuilder;
	private final SubMenu subMenu;

	public SubmenuItemViewModel(Context context, RepositoryEnvironment host, ActionBuilder actionBuilder, SubMenu subMenu) {
		this.context = context;
		this.host = host;
		this.actionBuilder = actionBuilder;
		this.subMenu = subMenu;
	}

	@Override
	public int getLayoutId() {
		return R.layout.submenu_list_item;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(subMenu.getName());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				open();
			}
		});
	}

	private void open() {
		final eWindowManager.WindowLauncherBuilder builder = actionBuilder.build(subMenu);
		if (builder != null) {
			host.getFragmentRegistry().execute(new Runnable() {
				@Override
				public void run() {
					context.startActivity(eWindowManager.createIntent(context, builder));
				}
			});
		}
	}
}
