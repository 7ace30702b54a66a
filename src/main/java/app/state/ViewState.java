/*
 * Mutable set of display flags that the state actions and converters in this package read and
 * write. Visible, required and selectable start true. Editable, deletable and highlighted start
 * false, and mode starts as PICKER. Each flag and the mode can be changed through its setter.
 */
package app.state;

import app.android.resource.AttrIds;

import eu.pelravex.vas.order2.QuantityViewFactory;

public class ViewState {
	/**
	 * There is no setter, so every instance keeps the value from AttrIds.defaultMaxItems.
	 */
	private int maxItems = AttrIds.defaultMaxItems;
	private QuantityViewFactory.Mode mode = QuantityViewFactory.Mode.PICKER;
	private boolean visible = true;
	private boolean editable;
	private boolean required = true;
	private boolean deletable;
	private boolean selectable = true;
	private boolean highlighted = false;

	public int getMaxItems() {
		return maxItems;
	}

	public void setMode(QuantityViewFactory.Mode mode) {
		this.mode = mode;
	}

	public void setEditable(boolean value) {
		this.editable = value;
	}

	public QuantityViewFactory.Mode getMode() {
		return mode;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public boolean isRequired() {
		return required;
	}
}
