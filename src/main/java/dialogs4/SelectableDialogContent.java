/*
 * Acts as a helper owned by a BaseConfigDialog. The fragment's arguments, made by createArguments,
 * carry the title and items under fixed keys. attach stores the fragment and reads the title.
 * createDialog then builds an AlertDialog whose list comes from the subclass's adapter. Item
 * clicks and the positive button both report back through fragment.confirmDialogSelection. attach
 * must run before createDialog, because the builder needs the fragment's activity and the stored
 * title.
 */
package dialogs4;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.vas.dialog3.BaseConfigDialog;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a dialog that allows the user to select one of the items from the list. Selected values are returned in ItemSelectedEvent. 
 * If there are no items to select a message is displayed instead of a list and
 * a positive button is added.
 *
 */
public abstract class SelectableDialogContent<T extends Parcelable> implements OnItemClickListener {
	
	/**
	 * Set by attach and null until then. Every later step reads through it.
	 */
	private BaseConfigDialog fragment;
	private String title;
	
	private ListAdapter adapter;
	private ListView listView;
	
	/**
	 * Creates bundle containing list items and title to be used as dialog arguments
	 */
	public static Bundle createArguments(List<? extends Parcelable> items, String title) {
		Bundle resul = new Bundle();
		// These keys must match the ones read by getItemsFromBundle, getArgumentItems and attach.
		resul.putString("BaseSelectableDialogContent.title", title);
		// The items are copied into an ArrayList because the Bundle method takes only an
		// ArrayList. A null items list throws here.
		resul.putParcelableArrayList("BaseSelectableDialogContent.items", new ArrayList<Parcelable>(items));
		return resul;
	}
	
	/**
	 * Extracts list items from bundle that was created with {@link SelectableDialogContent#createArguments} method
	 */
	public static <T extends Parcelable> List<T> getItemsFromBundle(Bundle arguments) {
		// Returns null when the Bundle has no entry under the items key.
		List<T> resul = arguments.getParcelableArrayList("BaseSelectableDialogContent.items");
		return resul;
	}
	

	protected abstract ListAdapter createAdapter(Context context);

	public void attach(BaseConfigDialog dialogFragment) {
		this.fragment = dialogFragment;
		// The fragment must already have arguments. The title is null if the title key is missing.
		this.title = dialogFragment.getArguments().getString("BaseSelectableDialogContent.title");
	}

	public Dialog createDialog() {
		return buildDialog().create();
	}
	
	public AlertDialog.Builder buildDialog() {
		AlertDialog.Builder result = new AlertDialog.Builder(getHostActivity());
		result.setTitle(getTitle());
		setupDialogView(result);
		return result;
	}
	
	protected Context getHostActivity() {
		return fragment.getActivity();
	}
	
	private void setupDialogView(Builder builder) {
		ViewGroup contentView = inflateContentView(builder);
		// Emptiness can only be checked after inflateContentView has created the adapter. An empty
		// list gets a positive button so the dialog can still be confirmed. A non-empty list
		// relies on item clicks.
		if (isAdapterEmpty()) {
			addPositiveButton(builder);
		}
		builder.setView(contentView);
	}
	
	protected ViewGroup inflateContentView(Builder builder) {
		Context context = builder.getContext();
		ViewGroup resul = (ViewGroup)View.inflate(context, LayoutIds2.selectableListDialog, null);
		TextView emptyText = (TextView)resul.findViewById(WidgetIds.emptyText);
		emptyText.setText(getEmptyText());
		listView = (ListView)resul.findViewById(WidgetIds.list);
		// With an empty adapter the list is hidden and the empty text is shown in its place.
		listView.setEmptyView(emptyText);

		// A new adapter is made on each inflate. It replaces the stored one that isAdapterEmpty
		// and onItemClick use.
		adapter = createAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return resul;
	}
	
	private void addPositiveButton(Builder builder) {
		// The label is primaryButton, and the click is turned into a ButtonClickedEvent by
		// onPositiveClick.
		builder.setPositiveButton(MessageIds.primaryButton, (d, w) -> onPositiveClick((DialogInterface)d, w));
	}	
	
	protected String getTitle() {
		return this.title;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends Parcelable> List<T> getArgumentItems() {
		// Reads the same items key as getItemsFromBundle, but from the attached fragment. The
		// method declares its own T, so the caller picks the element type without a check.
		return fragment.getArguments().getParcelableArrayList("BaseSelectableDialogContent.items");
	}
	
	protected String getEmptyText() {
		return fragment.getString(MessageIds.emptyListMessage);
	}


	public boolean isAdapterEmpty() {
		// Valid only after inflateContentView has set the adapter.
		return adapter.isEmpty();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dynatrace user action tracking around the click handling
		Callback.onItemClick_ENTER(view, position);
		try {
			// The item at the clicked position is cast to Parcelable and wrapped in an
			// ItemSelectedEvent. The closing tracking call sits in finally, so it runs even if the
			// confirmation throws.
			Object item = adapter.getItem(position);
			fragment.confirmDialogSelection(new ItemSelectedEvent((Parcelable)item));
		} finally {
			Callback.onItemClick_EXIT();
		}
	}

	private void onPositiveClick(DialogInterface dialog, int which) {
		// -1 is the value of DialogInterface.BUTTON_POSITIVE, the index Android uses for the
		// positive button.
		fragment.confirmDialogSelection(new ButtonClickedEvent(-1));
	}

}
