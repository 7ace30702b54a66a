/*
 * Base screen for submenus, which loads a submenu package by index from a repository and passes
 * the result to subclass hooks. index and communicationType come from the arguments under the keys
 * that the subclasses' newInstance methods write. onActivityCreated injects the views, calls
 * setupView, sets the progress manager and then starts loadSubmenu. The repository hands the
 * result to update, which is matched by SUBMENU_REPOSITORY_TAG. update calls showSubMenus and then
 * applyPageDescriptor.
 */
package pl.britero.britero24.ui.submenu;

import android.os.Bundle;

import com.dorrebex.modules.common.model.PageDescriptor;
import com.dorrebex.modules.menu.logic.submenu.SubMenu;
import com.dorrebex.modules.menu.logic.submenu.SubmenuPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;

import pl.britero.britero24.ui.BriteroSimpleWindow;

import unnamed.AppConfig;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.CommunicationTypeRequest;
import unnamed.ViewInjector;

public abstract class SubmenuBaseFragment extends BriteroSimpleWindow {
	/**
	 * The same tag links the repository field to the update method, so both must use it.
	 */
	public static final String SUBMENU_REPOSITORY_TAG = "SUBMENU_REPOSITORY_TAG";
	public static final String SUBMENU_INDEX_KEY = "SUBMENU_INDEX";
	public static final String COMMUNICATION_TYPE_KEY = "COMMUNICATION_TYPE";

	@Parameter(name = SUBMENU_INDEX_KEY)
	public String index;

	@Parameter(name = COMMUNICATION_TYPE_KEY)
	protected CommunicationType communicationType;

	@RepositoryInstance(tag = SUBMENU_REPOSITORY_TAG)
	protected DynamicRepository dynamicRepository;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewInjector.inject(this, this);
	}

	@Inject
	protected AppConfig communicationTypeSource;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		// setupView runs before the load, so subclass views and adapters exist when update
		// delivers data.
		setupView();

		DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
		// The progress manager is set before load, so this load already runs under it.
		dynamicRepository.setExecutionMode(progressManager);
		loadSubmenu();
	}

	public void loadSubmenu() {
		// Remembered so that the cache config can be set back once the load has been started.
		CommunicationType oldType = communicationTypeSource.getCommunicationType();
		// Only XML_OFFLINE changes the cache config for this load; a null or any other type loads
		// with the current config.
		if (communicationType != null && communicationType == CommunicationType.XML_OFFLINE) {
			dynamicRepository.setCacheConfig(new CommunicationTypeRequest(CommunicationType.XML_OFFLINE));
		}

		// Requests the "SM" package for index; if the argument was absent, index is null.
		dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("SM", index)), RepositoryLoadMode.DEFAULT);
		// restore the communication type that was configured before loading
		dynamicRepository.setCacheConfig(new CommunicationTypeRequest(oldType));
	}

	public abstract void setupView();

	protected abstract void showSubMenus(ArrayList<SubMenu> subMenuTable);

	protected abstract void applyPageDescriptor(PageDescriptor pageDescriptor);

	/**
	 * Called with the repository result; a null package is ignored, so the screen keeps its
	 * previous content.
	 */
	@RepositoryUpdate(tag = SUBMENU_REPOSITORY_TAG)
	private void update(SubmenuPackage submenuPackage) {
		if (submenuPackage != null) {
			showSubMenus(submenuPackage.getSubMenuTable());
			// Only the first page descriptor in the table is used, and it is cast to
			// PageDescriptor.
			applyPageDescriptor((PageDescriptor) submenuPackage.getPageDescriptorTable().first());
		}
	}

}
