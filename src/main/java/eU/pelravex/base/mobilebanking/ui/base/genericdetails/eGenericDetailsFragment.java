package eu.pelravex.base.mobilebanking.ui.base.genericdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsItem;

import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.mobilebanking.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DetailsPresenter;

/**
 * Details window of one object (the window's PARAMETR): a list of its details as the presenter
 * gives them, a detail row as its label over its value, with a header area above the list for
 * what a screen shows about the whole object. The window has no page of its own.
 */
public abstract class eGenericDetailsFragment extends MobileBankingListFragment<DetailsPresenter> {

	@Override
	public DetailsPresenter getPresenter() {
		return (DetailsPresenter) super.getPresenter();
	}

	@Override
	public int getPageId() {
		return NO_VALUE;
	}

	/**
	 * The area above the list.
	 */
	public LinearLayout getHeaderContainer() {
		return (LinearLayout) findView(R.id.simple_list_top_control_bar);
	}

	@Override
	protected ListAdapter createListAdapter(List<?> items) {
		return new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, new ArrayList<Object>(items)) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				Object item = getItem(position);
				TextView value = (TextView) row.findViewById(android.R.id.text2);
				if (item instanceof DynamicDetailsItem) {
					DynamicDetailsItem detail = (DynamicDetailsItem) item;
					((TextView) row.findViewById(android.R.id.text1)).setText(detail.getLabel());
					value.setText(detail.getValue());
				} else {
					value.setText(null);
				}
				return row;
			}
		};
	}
}
