/*
 * Dialog that lists the map layer types the caller allows, with single-choice selection, and
 * reports a pick as a LayerSelectedEvent through sendDialogEvent. newInstance puts the default
 * layer code and the allowed codes into the arguments. onCreate loads them into the annotated
 * fields, lets saved state override them, and builds the names in the fixed order standard,
 * satellite, hybrid. onCreateView builds the ListView, and onActivityCreated fills it, checks the
 * default row and attaches the click listener.
 */
package eu.pelravex.android.finance.maps.layer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.android.dialog.BaseDialogFragment;
import eu.pelravex.android.finance.maps.R;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayerSelectedEvent;
import unnamed.LayerItemClickListener;
import unnamed.ActivityArgsLoader;
import unnamed.StateSaver;

public class LayerListDialog extends BaseDialogFragment {

	public static final String DEFAULT_SELECTED_LAYER_KEY = "DEFAULT_SELECTED_LAYER";
	public static final String AVAILABLE_LAYERS_KEY = "AVAILABLE_LAYERS";

	/**
	 * Holds a layer code (1, 2 or 4). Any value below 0 means no row is checked at start.
	 */
	@Parameter(name = DEFAULT_SELECTED_LAYER_KEY)
	@SaveState(name = DEFAULT_SELECTED_LAYER_KEY)
	private int defaultSelection;

	/**
	 * Must be non-null once loaded, because onCreate calls contains on it without a check.
	 */
	@Parameter(name = AVAILABLE_LAYERS_KEY)
	@SaveState(name = AVAILABLE_LAYERS_KEY)
	private List<Integer> availableLayers;

	private TextView titleView;
	private ListView listView;
	/**
	 * Display names for the allowed codes only, in the order 1, 2, 4; this list backs the adapter.
	 */
	private List<String> layerNames = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		setStyle(BaseDialogFragment.STYLE_NO_TITLE, 0);
		// The arguments are loaded first, so on re-creation the restored state below replaces
		// them.
		ActivityArgsLoader.load(this, getArguments());

		if (savedInstanceState != null) {
			StateSaver.restore(this, savedInstanceState);
		}
		super.onCreate(savedInstanceState);

		// layer types: 1 standard, 2 satellite, 4 hybrid
		if (availableLayers.contains(1)) {
			layerNames.add(getString(R.string.MAP_LAYER_TYPE_STANDARD));
		}

		if (availableLayers.contains(2)) {
			layerNames.add(getString(R.string.MAP_LAYER_TYPE_SATELITE));
		}

		if (availableLayers.contains(4)) {
			layerNames.add(getString(R.string.MAP_LAYER_TYPE_HYBRID));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog,
				container, false);
		titleView = (TextView) root.findViewById(R.id.alertTitle);
		// The list is built in code and placed inside the shared dialog layout's content
		// container.
		listView = new ListView(getActivity());
		final ViewGroup content = (ViewGroup) root.findViewById(R.id.content_id);
		content.addView(listView);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		titleView.setText(R.string.MAPS_MAP_LAYERS);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_single_choice, layerNames);
		listView.setAdapter(adapter);

		// Example: a default code of 2 checks row 1 and a code of 4 checks row 2.
		if (defaultSelection > -1) {
			int position = toListPosition(defaultSelection);
			listView.setItemChecked(position, true);
		}

		listView.setOnItemClickListener(new LayerItemClickListener(this));
	}

	/**
	 * Maps a layer code to a row with the fixed table 1→0, 2→1, 4→2; any other code gives -1.
	 */
	private int toListPosition(int layerType) {
		int position;
		switch (layerType) {
		case 1:
			position = 0;
			break;
		case 2:
			position = 1;
			break;
		case 4:
			position = 2;
			break;

		default:
			position = -1;
			break;
		}

		return position;
	}

	private void postLayerSelection(int layer) {
		sendDialogEvent(new LayerSelectedEvent(layer));
	}

	/**
	 * Static entry point that lets code outside the class start the private event posting for a
	 * given layer code.
	 */
	public static void selectLayer(LayerListDialog layerListDialog,
			int layerType) {
		layerListDialog.postLayerSelection(layerType);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the annotated fields so that StateSaver.restore in onCreate gets them back.
		StateSaver.save(this, outState);
	}

	public static LayerListDialog newInstance(int defaultSelection,
			List<Integer> availableLayers) {
		Bundle arguments = new Bundle();
		arguments.putInt(DEFAULT_SELECTED_LAYER_KEY, defaultSelection);
		// The list is copied into an ArrayList because Bundle accepts only that type. A null list
		// throws in the ArrayList constructor.
		arguments.putIntegerArrayList(AVAILABLE_LAYERS_KEY,
				new ArrayList<Integer>(availableLayers));
		LayerListDialog layerListDialog = new LayerListDialog();
		layerListDialog.setArguments(arguments);
		return layerListDialog;
	}
}
