/*
 * Holds a section's views plus a container ViewGroup that is looked up by id when the section is
 * bound.
 */
package app.ui.sections;

import android.view.View;
import android.view.ViewGroup;

import app.android.resource.WidgetIds;
import app.view2.ViewHolder2;

import java.util.List;

public class ContainerSection extends ViewHolder2 {

	private int containerId = defaultContainerId();

	private ViewGroup container;

	public ContainerSection() {
		super();
	}

	public ContainerSection(int layoutId) {
		super(layoutId);
	}

	public static int defaultContainerId() {
		return WidgetIds.sectionContainer;
	}

	@Override
	public void bind(View root) {
		super.bind(root);
		// The lookup uses containerId at bind time, so setContainerId must be called before bind
		// to take effect; an id that is not found leaves container null.
		container = (ViewGroup) root.findViewById(containerId);
	}

	@Override
	protected void collectViews(List<View> result) {
		super.collectViews(result);
		result.add(container);
	}

	public void setContainerId(int containerId) {
		this.containerId = containerId;
	}

	public ViewGroup getContainer() {
		return container;
	}

}
