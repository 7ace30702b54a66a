/*
 * View holder for a row showing only an icon; the icon and its LinearLayout container are found by
 * resource id in the constructor.
 */
package ui.holder;

import app.resids.ResourceIds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ui.adapter2.ClickDelayViewHolder;

/**
 * Holder do prezentacji elementu z ikona.
 * 
 */
public class IconViewHolder extends ClickDelayViewHolder {

	protected ImageView iconView;
	protected LinearLayout container;

	public IconViewHolder(ViewGroup parent, int layoutId) {
		super(parent, layoutId);
		iconView = (ImageView) itemView.findViewById(ResourceIds.iconImage);
		container = (LinearLayout) itemView.findViewById(ResourceIds.iconContainer);
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		// Clicks are taken on the whole container, with the holder as listener, after the given
		// listener is handed to the superclass.
		super.setClickListener(clickListener);
		container.setOnClickListener(this);
	}

	public ImageView getIconView() {
		return iconView;
	}
}
