/*
 * Submenu screen that renders entries as a grid of tiles, three per row. Headers are skipped.
 * Every other entry becomes a SubmenuTileItem, built with the inflater saved in onCreateView. One
 * newInstance overload also stores a communication type, which the base class uses to switch to
 * the offline cache config for the load.
 */
package pl.britero.britero24.ui.submenu.tiles;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.menu.logic.submenu.SubMenu;
import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.submenu.SubmenuBaseFragment;

import roboguice.inject.InjectView;

import unnamed.ActionBuilder;

public class SubmenuTilesFragment extends SubmenuBaseFragment {

	@Inject
	ActionBuilder itemFactory;

	@InjectView(R.id.tiles_view)
	private DynamicTilesView tilesView;

	/**
	 * Saved in onCreateView and used to build tiles; the load starts from onActivityCreated, which
	 * follows onCreateView, so it is set by then.
	 */
	LayoutInflater inflater;

	public static SubmenuTilesFragment newInstance(String submenuIndex, CommunicationType communicationType) {
		SubmenuTilesFragment instance = new SubmenuTilesFragment();
		Bundle args = new Bundle();
		args.putString(SUBMENU_INDEX_KEY, submenuIndex);
		// Passing XML_OFFLINE here makes the base class load with the offline cache config.
		args.putSerializable(COMMUNICATION_TYPE_KEY,communicationType);
		instance.setArguments(args);
		return instance;
	}
	
	public static SubmenuTilesFragment newInstance(String submenuIndex) {
		SubmenuTilesFragment instance = new SubmenuTilesFragment();
		Bundle args = new Bundle();
		args.putString(SUBMENU_INDEX_KEY, submenuIndex);
		instance.setArguments(args);
		return instance;
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.submenu_tiles_fragment, null);
		this.inflater = inflater;
		return view;
	}

	@Override
	public void setupView() {
		// Three tiles per row.
		tilesView.setTilesInRow(3);
		tilesView.setRatio(100);
	}

	@Override
	protected void showSubMenus(ArrayList<SubMenu> subMenuTable) {
		// Clears the old tiles first, so a repeated update replaces them instead of adding
		// duplicates; a null table leaves the grid empty.
		tilesView.removeAllViews();
		if (subMenuTable != null) {
			for (SubMenu subMenu : subMenuTable) {
				// Unlike the list screen, headers get no tile at all.
				if (subMenu.getActionType() != ActionType.HEADER) {
					// getWindowHelper() is passed as the tile's RepositoryEnvironment.
					SubmenuTileItem tile = new SubmenuTileItem(getContext(),inflater, getWindowHelper(), itemFactory, subMenu);
					tilesView.addTile(tile);
				}
			}
		}
	}

	@Override
	protected void applyPageDescriptor(PageDescriptor pageDescriptor) {
		if (pageDescriptor != null && pageDescriptor.getWindowTitle() != null) {
			setTitle(pageDescriptor.getWindowTitle().toString());
		}
	}

	public int getWindowId() {
		return 256;
	}

	public String getSubmenuIndex() {
		return null;
	}
}
