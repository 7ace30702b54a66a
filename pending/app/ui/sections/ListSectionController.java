/*
 * Controls a list section and uses the provider's text for the ListView's empty view.
 */
package app.ui.sections;

import android.view.View;
import android.widget.ListView;

import app.view2.ViewHolder2;

public class ListSectionController extends ContainerSectionController {

	private TextProvider textProvider;

	public ListSectionController(TextProvider textProvider) {
		this.textProvider = textProvider;
	}

	public void setEmptyText(CharSequence text) {
		getEmptyTextView().setText(text);
	}

	@Override
	public ListSection getHolder() {
		return (ListSection) super.getHolder();
	}

	public ListView getListView() {
		return getHolder().getListView();
	}

	@Override
	public void attachWithId(View view, int layoutId) {
		super.attachWithId(view, layoutId);
		// Runs after super.attachWithId so the holder is bound; the empty text view is filled
		// first and then registered as the list's empty view.
		setEmptyText(textProvider.getText());
		getListView().setEmptyView(getEmptyTextView());
	}

	@Override
	protected ViewHolder2 createHolder(int sectionLayoutId) {
		// Ignores sectionLayoutId and sets no container id, so this holder keeps the default
		// container id.
		return new ListSection();
	}
}
