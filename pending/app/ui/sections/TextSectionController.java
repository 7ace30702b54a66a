/*
 * Drives a container section from a TextSectionSource and puts the source's text into the empty
 * view on attach.
 */
package app.ui.sections;

import android.view.View;

import app.view2.ViewHolder2;

/**
 * Shows the empty text instead of the container when the source has no content
 */
public class TextSectionController extends ContainerSectionController {

	private final TextSectionSource model;

	public TextSectionController(TextSectionSource textSource) {
		this.model = textSource;
	}

	@Override
	public void showEmpty() {
		// The empty state is shown only when the source reports no content.
		if (!model.hasContent()) {
			super.showEmpty();
		}
	}
	
	@Override
	public void attachWithId(View view, int layoutId) {
		super.attachWithId(view, layoutId);
		getHolder().getEmptyView().setText(model.getText());
	}

	@Override
	public void setVisible(boolean visible) {
		// Without content, only the empty view's visibility changes, and the normal panel
		// visibility handling is skipped.
		if (model.hasContent()) {
			super.setVisible(visible);
		} else {
			ViewHolder2 holder = getHolder();
			applyVisibility(visible, holder.getEmptyView());
		}
	}

	public interface TextSectionSource extends TextProvider {
		boolean hasContent();
	}
	
}
