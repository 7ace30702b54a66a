/*
 * Hands each dialog event, along with the dialog fragment that raised it, to the banner tile's
 * static result handler, bound to the tile this listener was built with.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventListener;

import pl.britero.britero24.ui.startmenu.tile.view.BannerTileView;

/**
 * The banner's question dialog: it hands the answer to the tile.
 */
public class BannerDialogListener implements DialogEventListener {

	private final BannerTileView tile;

	public BannerDialogListener(BannerTileView tile) {
		this.tile = tile;
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment dialog) {
		BannerTileView.onDialogResult(tile, event, dialog);
	}
}
