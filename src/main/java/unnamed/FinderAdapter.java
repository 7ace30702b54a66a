package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list's rows, each shown with its own layout (rows of one layout share views) and bound by its
 * view model. Its filter shows the rows that answer a query (a row that says nothing of queries
 * always stays); an empty query shows them all.
 */
public class FinderAdapter extends RecyclerView.Adapter<FinderAdapter.RowHolder> implements Filterable {

	static class RowHolder extends RecyclerView.ViewHolder {
		RowHolder(View view) {
			super(view);
		}
	}

	private final List<ListItemViewModel> allItems = new ArrayList<ListItemViewModel>();
	private final List<ListItemViewModel> items = new ArrayList<ListItemViewModel>();

	/**
	 * Shows these rows in place of the current ones.
	 */
	public void setItems(List<? extends ListItemViewModel> newItems) {
		allItems.clear();
		allItems.addAll(newItems);
		items.clear();
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence query) {
				List<ListItemViewModel> kept = new ArrayList<ListItemViewModel>();
				for (ListItemViewModel item : allItems) {
					if (query == null || query.length() == 0 || item.matches(query)) {
						kept.add(item);
					}
				}
				FilterResults results = new FilterResults();
				results.values = kept;
				results.count = kept.size();
				return results;
			}

			@Override
			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence query, FilterResults results) {
				items.clear();
				items.addAll((List<ListItemViewModel>) results.values);
				notifyDataSetChanged();
			}
		};
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getLayoutId();
	}

	@Override
	public RowHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
		return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
	}

	@Override
	public void onBindViewHolder(RowHolder holder, int position) {
		items.get(position).bind(holder.itemView);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
