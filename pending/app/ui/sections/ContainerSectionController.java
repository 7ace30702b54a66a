/*
 * Controls a section whose content lives in a container ViewGroup; it creates ContainerSection
 * holders with the controller's container id and shows or hides that container.
 */
package app.ui.sections;

import android.view.View;
import android.view.ViewGroup;

import app.view2.PanelController;
import app.view2.ViewHolder2;

import eu.pelravex.vas.query.ContentController;

public class ContainerSectionController extends PanelController implements ContentController {

	private int containerId = ContainerSection.defaultContainerId();

	private ViewGroup getContainer() {
		return getHolder().getContainer();
	}

	@Override
	public ContainerSection getHolder() {
		return (ContainerSection) super.getHolder();
	}

	@Override
	public void showContent() {
		applyVisibility(true, getContainer());
	}

	@Override
	public void showProgress() {
		// Progress is skipped while the container is already visible, so content on screen is not
		// replaced by a progress indicator.
		if (getContainer().getVisibility() != View.VISIBLE) {
			super.showProgress();
		}
	}

	@Override
	protected ViewHolder2 createHolder(int sectionLayoutId) {
		ContainerSection holder = new ContainerSection(sectionLayoutId);
		holder.setContainerId(containerId);
		return holder;
	}

}
