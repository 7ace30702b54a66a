/*
 * RecyclerView adapter that shows each Option's text in a row and reports taps to an
 * OnItemClickListener. Rows are inflated from the menuItem layout, and the label is found once per
 * holder by android.R.id.text1. Each bind sets a click listener that captures that row's Option.
 * Clicks go through onItemClicked, which brackets the real handler with the agent's enter and exit
 * callbacks.
 */
package eu.pelravex.vas.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.resource.LayoutIds;
import app.events5.Option;

import java.util.List;

/** RecyclerView adapter showing a list of selectable menu items. */
final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuAction> {

	private final List<Option> data;
	private final OnItemClickListener listener;

	public MenuAdapter(List<Option> data, OnItemClickListener listener) {
		this.data = data;
		this.listener = listener;
	}

	/**
	 * The view parameter is not used here; only the captured Option reaches the listener.
	 */
	private static void handleClick(MenuAdapter adapter, Option item, View view) {
		adapter.listener.onItemClick(item);
	}

	/* Click handling wrapped by the Dynatrace agent callbacks. */
	private static void onItemClicked(MenuAdapter adapter, Option item, View view) {
		// The enter and exit callbacks are paired through finally, so exit runs even if the item
		// listener throws.
		com.dynatrace.android.callback.Callback.onClick_ENTER(view);
		try {
			handleClick(adapter, item, view);
		} finally {
			com.dynatrace.android.callback.Callback.onClick_EXIT();
		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	@Override
	public void onBindViewHolder(MenuAction holder, int position) {
		Option item = data.get(position);
		holder.getMenuLabel().setText(item.getText());
		MenuAdapter adapter = this;
		// The Option is captured at bind time, and rebinding a recycled holder replaces the
		// listener, so a tap reports the item most recently bound to that row.
		holder.itemView.setOnClickListener(view -> onItemClicked(adapter, item, view));
	}

	@Override
	public MenuAction onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; the parent is still
		// passed so that layout params are taken from it.
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.menuItem, parent, false);
		return new MenuAction(view);
	}

	public interface OnItemClickListener {
		void onItemClick(Option item);
	}

	public static final class MenuAction extends RecyclerView.ViewHolder {
		private TextView menuLabel;

		public MenuAction(View view) {
			super(view);
			// The row layout must contain a TextView with the id text1, or the cast or a later
			// setText call fails.
			menuLabel = (TextView) view.findViewById(android.R.id.text1);
		}

		public final TextView getMenuLabel() {
			return menuLabel;
		}
	}
}
