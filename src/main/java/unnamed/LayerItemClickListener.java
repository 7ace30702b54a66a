package unnamed;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.android.finance.maps.layer.LayerListDialog;

/**
 * A tapped row of the layer list selects its layer type (row 0 standard 1, row 1 satellite 2,
 * row 2 hybrid 4) and closes the dialog.
 */
public class LayerItemClickListener implements AdapterView.OnItemClickListener {

	private static final int[] LAYER_TYPES = {1, 2, 4};

	private final LayerListDialog dialog;

	public LayerItemClickListener(LayerListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= 0 && position < LAYER_TYPES.length) {
			LayerListDialog.selectLayer(dialog, LAYER_TYPES[position]);
		}
		dialog.dismiss();
	}
}
