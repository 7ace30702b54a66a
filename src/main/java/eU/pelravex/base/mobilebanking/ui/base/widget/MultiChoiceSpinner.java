/*
 * Dialog-mode Spinner that replaces its dropdown with an AlertDialog of checkable rows and shows
 * the checked labels, joined by ", ", as its only spinner row. selectedTable holds the selection
 * shown and saved, and workingTable holds a copy; the dialog's OK and item-click listeners are
 * both built with this view. performClick builds its list from items, so setItems has to be called
 * first.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import eu.pelravex.mobilebanking.R;

import java.util.Arrays;

import unnamed.ItemClickListener;
import unnamed.OkClickListener;
import unnamed.ResourceUtils;
import unnamed.SpinnerItemAdapter;

public class MultiChoiceSpinner extends Spinner {

	private AlertDialog dialog;
	private SelectionListener listener;
	public boolean[] selectedTable;
	public boolean[] workingTable;
	private String[] items;
	private String title;
	private String caption;

	private ArrayAdapter<String> spinnerAdapter;

	private DialogInterface.OnClickListener okClickListener = new OkClickListener(this);

	private LayoutInflater inflater;

	private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	/**
	 * Uses the platform multiple-choice row layout so each row shows a check mark; getView only
	 * delegates.
	 */
	class CheckedItemAdapter extends ArrayAdapter<String> {
		public CheckedItemAdapter(Context context, String[] items) {
			super(context, android.R.layout.simple_list_item_multiple_choice, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return super.getView(position, convertView, parent);
		}
	}

	public MultiChoiceSpinner(Context context) {
		super(context, Spinner.MODE_DIALOG);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean performClick() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// No click listener is passed to setAdapter; item clicks go to itemClickListener, set once
		// show() has created the dialog's ListView.
		builder.setTitle("").setPositiveButton("OK", okClickListener)
				.setAdapter(new CheckedItemAdapter(getContext(), items), null);
		dialog = builder.show();
		ListView listView = dialog.getListView();
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setOnItemClickListener(itemClickListener);
		checkItems(listView, selectedTable);
		return true;
	}

	/**
	 * A null table leaves every row unchecked; otherwise the table needs at least as many entries
	 * as the list has rows.
	 */
	public void checkItems(ListView listView, boolean[] table) {
		if (table != null) {
			for (int i = 0; i < listView.getCount(); i++) {
				listView.setItemChecked(i, table[i]);
			}
		}
	}

	public interface SelectionListener {
		/**
		 * @param id
		 *            position (in array)
		 * @param selected
		 *            selection state of each item
		 */
		void onSelectionChanged(int id, boolean selected[]);
	}

	public void setMultiSpinnerListener(SelectionListener listener) {
		this.listener = listener;
	}

	public void setItems(String[] items, String caption) {
		this.items = items;
		this.caption = caption;
		// With no selection yet, workingTable starts all false; otherwise it is a copy, so writes
		// to it leave selectedTable untouched.
		if (selectedTable == null) {
			workingTable = new boolean[items.length];
			Arrays.fill(workingTable, false);
		} else {
			workingTable = Arrays.copyOf(selectedTable, selectedTable.length);
		}
		refreshAdapter();
	}

	public final boolean[] getSelectedTable() {
		return selectedTable;
	}

	/**
	 * Builds a new one-row adapter holding the current summary text on each call, then sets a
	 * transparent background, using setBackground from API 16 and setBackgroundDrawable before it.
	 */
	public void refreshAdapter() {
		spinnerAdapter = new SpinnerItemAdapter(this, getContext(), R.layout.spiner_item,
				new String[] { getSpinnerText() });
		setAdapter(spinnerAdapter);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			setBackground(ResourceUtils.getDrawable(getContext(), R.drawable.transparent));
		} else {
			setBackgroundDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.transparent));

		}

	}

	/**
	 * Items A, B, C with table true, false, true give "A, C": each checked label is followed by ",
	 * " and the last two characters are cut off. Returns "" when the table is null or nothing is
	 * checked.
	 */
	private String getSpinnerText() {
		String selectedItemText = "";
		if (selectedTable != null) {
			StringBuffer spinnerBuffer = new StringBuffer();
			int index = 0;
			for (boolean checked : selectedTable) {
				if (checked) {
					spinnerBuffer.append(items[index]);
					spinnerBuffer.append(", ");
				}
				index++;
			}
			if (spinnerBuffer.length() > 0) {
				spinnerBuffer.setLength(spinnerBuffer.length() - 2);
			}
			selectedItemText = spinnerBuffer.toString();
		}
		return selectedItemText;
	}

	public boolean[] getSelectedItems() {
		return selectedTable;
	}

	/**
	 * True when at least one entry in selectedTable is true.
	 */
	@Override
	public boolean isSelected() {
		if (selectedTable != null) {
			for (boolean selection : selectedTable) {
				if (selection) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// Only the selection table is saved; the superclass state is computed but not kept.
		super.onSaveInstanceState();
		Bundle bundle = new Bundle();
		bundle.putBooleanArray("CHECKED_ITEMS_TABLE", selectedTable);
		return bundle;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state != null) {
			selectedTable = ((Bundle) state).getBooleanArray("CHECKED_ITEMS_TABLE");
		} else {
			super.onRestoreInstanceState(state);
		}
	}

}
