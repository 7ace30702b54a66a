package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import eu.pelravex.base.mobilebanking.ui.base.eFragment;

/**
 * A group of a form's items shown one under another, with an optional title above them. The
 * form gives each block an id of its own.
 */
public class DynamicFormBlock {

	private final int id;
	private final LinearLayout view;
	private final List<View> items = new ArrayList<>();

	public DynamicFormBlock(eFragment form, String title, int id) {
		this.id = id;
		view = new LinearLayout(form.getContext());
		view.setOrientation(LinearLayout.VERTICAL);
		view.setId(id);
		if (title != null && title.length() > 0) {
			TextView titleView = new TextView(form.getContext());
			titleView.setText(title);
			view.addView(titleView);
		}
	}

	public int getId() {
		return id;
	}

	public void addItem(View item) {
		items.add(item);
		view.addView(item);
	}

	public List<View> getItems() {
		return items;
	}

	/**
	 * The view holding the block's title and items.
	 */
	public View getView() {
		return view;
	}
}
