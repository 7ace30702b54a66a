package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dorrebex.modules.menu.logic.submenu.SubMenu;

import pl.britero.britero24.R;

/**
 * A submenu's HEADER entry as a list row: its name over the entries that follow.
 */
public class SubmenuHeaderViewModel extends SubmenuViewModel {

	private final SubMenu subMenu;

	public SubmenuHeaderViewModel(SubMenu subMenu) {
		this.subMenu = subMenu;
	}

	@Override
	public int getLayoutId() {
		return R.layout.submenu_list_header;
	}

	@Override
	public void bind(View view) {
		((TextView) view.findViewById(R.id.item_label)).setText(subMenu.getName());
	}
}
