/*
 * View holder for a row with a title and an icon; the title, icon and clickable views are found by
 * resource id once in the constructor, so the layout must contain all three ids.
 */
package ui.holder;

import app.resids.ResourceIds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ui.adapter2.ClickDelayViewHolder;

/**
 * Holder do prezentacji elementu z tytulem i ikona
 * 
 */
public class DetailedViewHolder extends ClickDelayViewHolder {

	protected TextView titleView;
	protected ImageView iconView;
	protected View clickableView;

	public DetailedViewHolder(ViewGroup parent, int layout) {
		super(parent, layout);
		titleView = (TextView) itemView.findViewById(ResourceIds.detailedTitle);
		iconView = (ImageView) itemView.findViewById(ResourceIds.detailedIcon);
		clickableView = itemView.findViewById(ResourceIds.detailedClickable);
	}

	@Override
	public void setClickListener(View.OnClickListener clickListener) {
		// The holder itself is registered on the clickable view, so clicks there pass through the
		// holder after the listener is handed to the superclass.
		super.setClickListener(clickListener);
		clickableView.setOnClickListener(this);
	}

	public ImageView getIconView() {
		return iconView;
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}
}
