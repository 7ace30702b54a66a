/*
 * Lists the user's profiles and switches the current profile when one is tapped. onCreate loads
 * the profile list through the dynamic repository and creates a post repository whose step events
 * go to ProfileChangeHandler; onActivityCreated then sets progress handling on both repositories
 * and sets up the RecyclerView. onUpdate turns each profile into a row whose clicks come back to
 * onItemClick, which remembers the choice and posts its id. When the post step completes, the
 * handler makes the chosen profile current, flags a change and starts LoggedInWindow. A
 * LoggedInWindow channel message clears the remembered choice.
 */
package pl.britero.britero24.ui.profiles;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.modules.profile.Profile;
import eu.pelravex.android.finance.modules.profile.ProfilePackage;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.profiles.post.ProfilePostInfo;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import unnamed.BaseStepHandler;
import unnamed.ActionPackageProvider;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.StepResult;
import unnamed.RepositoryEvents;
import unnamed.ListItem;
import unnamed.FinderAdapter;
import unnamed.ItemClickListener2;
import unnamed.DividerDecoration;
import unnamed.LoggedInWindow;
import unnamed.ProfileItem;
import unnamed.ProfileRefreshEvent;
import unnamed.ProfileListModel;

public class BriteroProfileFragment extends BriteroSimpleWindow implements ItemClickListener2<Profile> {
	/**
	 * This key is read from the arguments and also saved with state.
	 */
	private static final String CHANGE_PROFILE_KEY = "IS_CHANGE_PROFILE";
	public static final String CHOOSEN_PROFILE_KEY = "CHOOSEN_PROFILE";
	public static final String PROFILE_REPOSITORY_KEY = "PROFILE_REPOSITORY";
	public static final String PROFILE_POST_REPOSITORY_KEY = "SET_PROFILE_POST_REPOSITORY";
	public static final int LIST_VIEW_TYPE = 3;

	@InjectView(R.id.profile_list)
	protected RecyclerView profileList;
	protected FinderAdapter profileAdapter;

	@RepositoryInstance(tag = PROFILE_REPOSITORY_KEY)
	protected DynamicRepository profileRepository;
	protected ProfileListModel profileListModel;

	protected PostRepository profilePostRepository;

	@Inject
	AppConfig profileStore;

	@Inject
	ActionPackageProvider listNotifier;

	/**
	 * The choice is kept across state saves, so ProfileChangeHandler can still read it after the
	 * fragment is recreated.
	 */
	@SaveState(name = CHOOSEN_PROFILE_KEY)
	Profile choosenProfile;

	@Parameter(name = CHANGE_PROFILE_KEY)
	@SaveState(name = CHANGE_PROFILE_KEY)
	protected boolean isChangeProfile = false;

	public static BriteroProfileFragment newInstance(boolean isListChange) {
		BriteroProfileFragment fragment = new BriteroProfileFragment();
		Bundle args = new Bundle();
		args.putBoolean(CHANGE_PROFILE_KEY, isListChange);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewInjector.inject(this, this);

		profileAdapter = new FinderAdapter();
		setTitleRes(R.string.PROFILE_LIST_FORM_TITLE);
		profileListModel = new ProfileListModel();
		// Step events from the list repository are routed to ProfileRefreshEvent with this
		// fragment.
		profileRepository.on(RepositoryEvents.StepEvent.class).handleWith(ProfileRefreshEvent.class, this);
		// The list load starts in onCreate, before the RecyclerView is set up in
		// onActivityCreated.
		profileRepository.load(new CustomDataRequest(profileListModel), RepositoryLoadMode.DEFAULT);

		// The post repository is created here, so it exists before onActivityCreated sets its
		// execution mode.
		profilePostRepository = PostRepositoryFactory.create(this, PROFILE_POST_REPOSITORY_KEY);
		profilePostRepository.on(RepositoryEvents.StepEvent.class).handleWith(ProfileChangeHandler.class, this);
		getFragmentRegistry().channel(LoggedInWindow.class).subscribe(this::clearSelection);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// View injection runs here; profileList is null before this call.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
		profileRepository.setExecutionMode(progressManager);
		profilePostRepository.setExecutionMode(progressManager);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		profileList.setLayoutManager(layoutManager);
		profileList.addItemDecoration(new DividerDecoration(getActivity()));
		profileList.setAdapter(profileAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.profiles_list_layout, null);
	}

	@RepositoryUpdate(tag = PROFILE_REPOSITORY_KEY)
	public void onUpdate(ProfilePackage profile) {
		// A null package throws instead of leaving the list empty.
		if (profile == null) {
			throw new IllegalStateException("Profile package is null");
		} else {
			ArrayList<Profile> profileList = profile.getProfileTable();
			ArrayList<ListItem> lastList = new ArrayList<ListItem>();
			for (Profile singleProfile : profileList) {
				// Each row gets this fragment as its click listener, which leads to onItemClick.
				lastList.add(new ProfileItem(singleProfile, this));
			}
			profileAdapter.setItems(lastList);
		}
	}

	@Override
	public void onItemClick(Profile profile) {
		choosenProfile = profile;
		ProfilePostInfo info = new ProfilePostInfo();
		// The post carries the chosen profile id with isDefault set to false.
		info.setProfileId(choosenProfile.getObjID()).setIsDefault(false);
		profilePostRepository.requestLoad(info, RepositoryLoadMode.DEFAULT);
	}

	/**
	 * This inner class reads choosenProfile and the injected fields of the enclosing fragment.
	 */
	class ProfileChangeHandler extends BaseStepHandler {

		private ProfileChangeHandler() {
		}

		@Override
		public void onStepResult(StepResult stepResult) {
			onChangeConfirmed((RepositoryEvents.StepEvent) stepResult);
		}

		public void onChangeConfirmed(RepositoryEvents.StepEvent stepEvent) {
			// The chosen profile is made current first, then the rows are redrawn, the change is
			// flagged and LoggedInWindow is started.
			profileStore.setCurrentProfile(choosenProfile);
			profileAdapter.notifyDataSetChanged();
			listNotifier.setChanged(true);
			getFragmentRegistry().start(new LoggedInWindow());
		}

	}

	public int getWindowCode() {
		return -5;
	}

	public boolean isChangeProfile() {
		return isChangeProfile;
	}

	public void setChangeProfile(boolean isChangeProfile) {
		this.isChangeProfile = isChangeProfile;
	}

	public ProfileListModel getProfileListModel() {
		return profileListModel;
	}

	public String getScreenId() {
		return null;
	}

	/**
	 * Called for a LoggedInWindow channel message; it drops the remembered choice.
	 */
	private void clearSelection(LoggedInWindow receiver, Void token) {
		choosenProfile = null;
	}
}
