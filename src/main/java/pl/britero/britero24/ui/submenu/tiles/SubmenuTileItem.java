/*
 * Single tile in the submenu grid. It is built from a SubMenu entry, and its label, icon and
 * background are all resolved when it is constructed. The icon and background are looked up by
 * resource name from the entry's icon ID. A missing icon hides the image, and a missing background
 * falls back to the themed base tile background. The static accessors expose the stored entry,
 * action builder and environment to other classes, such as the TileClickListener given this tile.
 */
package pl.britero.britero24.ui.submenu.tiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.modules.menu.logic.submenu.SubMenu;

import pl.britero.britero24.R;

import unnamed.RepositoryEnvironment;
import unnamed.ActionBuilder;
import unnamed.ResourceUtils;
import unnamed.TileClickListener;

public class SubmenuTileItem extends LinearLayout {
	private static final String TILE_ICON_PREFIX = "tile_ic_";
	private static final String TILE_BACKGROUND_PREFIX = "tile_background_";
	private SubMenu subMenu;
	private ActionBuilder itemFactory;
	private Context context;

	private TextView labelView;
	private ImageView iconView;
	private LinearLayout contentLayout;
	private LayoutInflater inflater;
	private RepositoryEnvironment tileItemFactory;

	public static SubMenu getSubMenu(SubmenuTileItem item) {
		return item.subMenu;
	}

	public static ActionBuilder getItemFactory(SubmenuTileItem item) {
		return item.itemFactory;
	}
	
	public static RepositoryEnvironment getTileItemFactory(SubmenuTileItem item) {
		return item.tileItemFactory;
	}

	/**
	 * All fields are assigned before initView, because initView reads subMenu and inflater.
	 */
	public SubmenuTileItem(Context context, LayoutInflater inflater, RepositoryEnvironment tileItemFactory, ActionBuilder itemFactory, SubMenu subMenu) {
		super(context);
		this.context = context;
		this.subMenu = subMenu;
		this.tileItemFactory = tileItemFactory;
		this.itemFactory = itemFactory;
		this.inflater = inflater;
		initView();
	}

	private void initView() {
		// Attaches the inflated layout to this tile, so findViewById below searches inside it.
		inflater.inflate(R.layout.submenu_tile_item, this, true);
		labelView = (TextView) findViewById(R.id.item_label);
		iconView = (ImageView) findViewById(R.id.item_icon);
		contentLayout = (LinearLayout) findViewById(R.id.content);

		labelView.setText(subMenu.getName());

		bindIcon();

		setOnClickListener(new TileClickListener(this));
		contentLayout.setBackgroundResource(getBackgroundRes());
	}

	protected int getBackgroundRes() {
		// Example: icon ID "Cards" gives "tile_background_cards"; a null icon ID throws
		// NullPointerException from toLowerCase.
		String resName = TILE_BACKGROUND_PREFIX + subMenu.getIconID().toLowerCase();
		int res = ResourceUtils.getDrawableId(context, resName);
		// A result of 0 is treated as "not found", and the themed base background is used.
		if (res == 0) {
			res = ResourceUtils.getAttrResourceId(context, R.attr.base_tile_background);
		}

		return res;
	}

	private void bindIcon() {
		// Example: icon ID "Cards" looks up the attribute "tile_ic_cards", which is then resolved
		// through the theme.
		int iconAttrRes = ResourceUtils.getAttrIdentifier(context, TILE_ICON_PREFIX + subMenu.getIconID().toLowerCase());
		if (iconAttrRes > 0) {
			iconView.setVisibility(View.VISIBLE);
			int iconRes = ResourceUtils.getAttrResourceId(context, iconAttrRes);
			iconView.setImageResource(iconRes);
		} else {
			// GONE rather than INVISIBLE, so a tile without an icon takes no space for it.
			iconView.setVisibility(View.GONE);
		}

	}
}
