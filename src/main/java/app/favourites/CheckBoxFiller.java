/*
 * Fills a CheckBox from a Boolean value: visibility is fixed when the filler is built, the label
 * comes from string resources, and the checked state comes from the data.
 */
package app.favourites;

import android.view.View;
import android.widget.CheckBox;

import app.android.resource.MessageIds;
import app.view2.StringResources;

import com.dorrebex.android.toolkit.view.BaseFiller;

import eu.pelravex.vas.util.ObjectUtils;

/**
 * Custom view filler that is able to handle checkbox appearance and value.
 */
public class CheckBoxFiller extends BaseFiller<Boolean, CheckBox> {

	private boolean visible;
	private StringResources label;

	public CheckBoxFiller(CheckBox view, boolean visible, StringResources label) {
		super(view);
		this.visible = visible;
		this.label = label;
	}

	/**
	 * Reads the box's current checked state, which the user may have changed since the data was
	 * filled.
	 */
	public boolean isChecked2() {
		return getContent().isChecked();
	}

	@Override
	protected void fillView(CheckBox v, Boolean data) {
		v.setVisibility(visible ? View.VISIBLE : View.GONE);
		v.setText(label.getString(MessageIds.checkBoxLabel));
		// The data goes through ObjectUtils.isTrue rather than being unboxed directly.
		v.setChecked(ObjectUtils.isTrue(data));
	}
}
