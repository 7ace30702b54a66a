/*
 * Submenu screen that renders entries as a vertical list with dividers. Header entries become
 * header rows and all other entries become clickable item rows built with the injected
 * ActionBuilder. The page title comes from the page descriptor when one is present.
 */
package pl.britero.britero24.ui.submenu.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.menu.logic.submenu.SubMenu;
import com.google.inject.Inject;

import eu.pelravex.android.finance.modules.common.actions.ActionType;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.submenu.SubmenuBaseFragment;

import roboguice.inject.InjectView;

import unnamed.ActionBuilder;
import unnamed.ListItemViewModel;
import unnamed.FinderAdapter;
import unnamed.DividerDecoration;
import unnamed.SubmenuItemViewModel;
import unnamed.SubmenuHeaderViewModel;

public class SubmenuListFragment extends SubmenuBaseFragment {

	@InjectView(R.id.submenu_list)
	private RecyclerView recyclerView;

	public FinderAdapter adapter;

	@Inject
	public ActionBuilder itemFactory;

	/**
	 * Only the index is stored, so the base class loads with the existing cache config.
	 */
	public static SubmenuListFragment newInstance(String submenuIndex) {
		SubmenuListFragment instance = new SubmenuListFragment();
		Bundle args = new Bundle();
		args.putString(SUBMENU_INDEX_KEY, submenuIndex);
		instance.setArguments(args);
		return instance;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.submenu_list_fragment, null);
	}

	@Override
	public void setupView() {
		// Created here because the base class calls setupView before it starts the load, so
		// showSubMenus always finds an adapter.
		adapter = new FinderAdapter();
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerDecoration(getActivity()));
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void showSubMenus(ArrayList<SubMenu> subMenuTable) {

		// A null table leaves the adapter as it was; an empty table passes an empty list.
		if (subMenuTable != null) {
			ArrayList<ListItemViewModel> models = new ArrayList<>();
			for (SubMenu sm : subMenuTable) {
				// Example: the entries [HEADER "Accounts", item "History"] give
				// [SubmenuHeaderViewModel, SubmenuItemViewModel] in the same order.
				if (sm.getActionType() == ActionType.HEADER) {
					models.add(new SubmenuHeaderViewModel(sm));
				} else {
					models.add(new SubmenuItemViewModel(getContext(), getWindowHelper(), itemFactory, sm));
				}
			}
			adapter.setItems(models);
		}

	}

	@Override
	protected void applyPageDescriptor(PageDescriptor pageDescriptor) {
		// Without a descriptor or window title, the current title is kept.
		if (pageDescriptor != null && pageDescriptor.getWindowTitle() != null) {
			setTitle(pageDescriptor.getWindowTitle().toString());
		}

	}

	public int getWindowId() {
		return 149;
	}

	/**
	 * Returns the index read from the SUBMENU_INDEX_KEY argument.
	 */
	public String getSubmenuIndex() {
		return index;
	}

}
