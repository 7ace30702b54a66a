/*
 * Lets the user pick a validity period for one alias and submit a request to extend it. onCreate
 * builds the post repository, gives it and the injected dynamic repository one shared progress
 * manager, and registers a step handler for step events. onActivityCreated wires the recycler and
 * loads a custom data package; onUpdate fills the texts and period rows from that package and only
 * then attaches the confirm listener. Period rows report a choice through dispatchPeriodSelect.
 * Confirm either shows an information dialog when no period was chosen, or posts the alias id and
 * period id.
 */
package pl.britero.britero24.blik.aliassettings.extendvalidity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.BaseStepHandler;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.StepResult;
import unnamed.LoginRequests;
import unnamed.ListItem;
import unnamed.FinderAdapter;
import unnamed.ConfirmClickListener;
import unnamed.PeriodSelectListener;
import unnamed.PeriodItem;
import unnamed.AliasValidityData;
import unnamed.ExtendValidityRequest;
import unnamed.DividerDecoration;

public class DordeVanExtendValidityFragment extends SimpleWindow {
	/** key for android argument passed */
	public static final String TRANSACTION_CANCELATION_DATA_KEY = "TRANSACTION_CANCELATION_DATA";
	/**
	 * Tag for the post repository built in onCreate; requests posted from confirmAlias travel
	 * through that repository.
	 */
	public static final String POST_REPOSITORY_TAG = "EXTEND_VALIDITY_POST_REPOSITORY";
	public static final String ALIAS_REPOSITORY_TAG = "BLIK_EXTEND_ALIAS_REPO";
	/**
	 * Name of the custom package requested in onActivityCreated; its content reaches onUpdate
	 * through the repository tagged ALIAS_REPOSITORY_TAG.
	 */
	public static final String PACKAGE_NAME = "BlikExtendAliasValidity";
	public static final String ALIAS_VALIDITY_DATA_KEY = "ALIAS_VALIDITY_DATA";
	private static final String PERIOD_NOT_SELECTED_DIALOG_TAG = "PERIOD_NOT_SELECTED";

	@InjectView(R.id.window_subtitle)
	private TextView windowSubtitle;

	@InjectView(R.id.list_label)
	private TextView listLabel;

	@InjectView(R.id.periods_recycler)
	private RecyclerView periodsRecycler;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	/**
	 * Alias id read from the arguments under the key that newInstance writes; it goes unchanged
	 * into each ExtendValidityRequest.
	 */
	@Parameter(name = TRANSACTION_CANCELATION_DATA_KEY)
	private String selectedAliasId;

	@RepositoryInstance(tag = ALIAS_REPOSITORY_TAG)
	private DynamicRepository dynamicRepository;

	private PostRepository postRepository;

	private FinderAdapter periodAdapter;

	/**
	 * Rebuilt from each package in onUpdate; confirmAlias reads its title, which works because the
	 * confirm listener is only attached after this field is set.
	 */
	@SaveState(name = ALIAS_VALIDITY_DATA_KEY)
	private AliasValidityData aliasValidityData;

	/**
	 * Stays null until a period row reports a selection; confirmAlias uses null to decide between
	 * the dialog and the post.
	 */
	private String selectedPeriodId;

	/**
	 * The alias id goes into the fragment arguments rather than a field, so Android restores it
	 * when the fragment is recreated.
	 */
	public static DordeVanExtendValidityFragment newInstance(String aliasId) {
		DordeVanExtendValidityFragment fragment = new DordeVanExtendValidityFragment();

		Bundle arguments = new Bundle();
		arguments.putString(TRANSACTION_CANCELATION_DATA_KEY, aliasId);
		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewInjector.inject(this, this);

		postRepository = PostRepositoryFactory.create(this, POST_REPOSITORY_TAG);

		{
			// One progress manager is shared by both repositories, so the initial load and the
			// later post report progress to the same place.
			DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
			postRepository.setListener(progressManager);
			dynamicRepository.setListener(progressManager);
		}

		// Must run after postRepository is assigned above; step events produced by posts are then
		// handled by ExtendValidityHandler.
		postRepository.forEvent(LoginRequests.StepEvent.class).register(ExtendValidityHandler.class, this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.blik_extend_alias_validity_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fills the @InjectView fields; this must come before periodsRecycler is used below, or
		// that field would still be null.
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		// The adapter starts empty and is attached to the recycler only in onUpdate, once period
		// rows exist.
		periodAdapter = new FinderAdapter();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		periodsRecycler.setLayoutManager(linearLayoutManager);
		periodsRecycler.addItemDecoration(new DividerDecoration(getActivity()));

		CustomPackageParams params = new CustomPackageParams(PACKAGE_NAME);
		// The result arrives asynchronously in onUpdate through the ALIAS_REPOSITORY_TAG
		// annotation.
		dynamicRepository.load(new CustomDataRequest(params), RepositoryLoadMode.INITIAL);
	}

	private void onConfirmClicked(View view) {
		confirmAlias();
	}

	@RepositoryUpdate(tag = DordeVanExtendValidityFragment.ALIAS_REPOSITORY_TAG)
	public void onUpdate(CustomDataPackage customDataPackage) {
		aliasValidityData = new AliasValidityData(customDataPackage);
		setTitle(aliasValidityData.getTitle());
		listLabel.setText(aliasValidityData.getListLabel());
		windowSubtitle.setText(aliasValidityData.getSubtitle());
		confirmButton.setText(aliasValidityData.getConfirmButtonText());

		// Each onUpdate replaces all rows. A selection made earlier is kept in selectedPeriodId
		// even though the rows are rebuilt.
		periodAdapter.setItems(buildPeriodItems(aliasValidityData.getPeriods()));
		periodsRecycler.setAdapter(periodAdapter);
		// The confirm listener is attached only here, so a click before the first package arrives
		// does nothing.
		confirmButton.setOnClickListener(ConfirmClickListener.create(this));
	}

	private void confirmAlias() {
		if (selectedPeriodId == null) {
			AlertDialogBuilder dialogBuilder = new AlertDialogBuilder();
			dialogBuilder.setTitle(R.string.INFORMATION_TITLE);
			dialogBuilder.setMessage(aliasValidityData.getTitle());
			dialogBuilder.setCancelable(false);
			dialogBuilder.setPositiveButton(R.string.OK);
			getWindowHelper().getDialogHelper().show(PERIOD_NOT_SELECTED_DIALOG_TAG, dialogBuilder.build(), null);
		} else {
			ExtendValidityRequest request = new ExtendValidityRequest();

			request.setAliasId(selectedAliasId);
			request.setPeriodId(selectedPeriodId);

			// Step events produced by this post are delivered to the ExtendValidityHandler
			// registered in onCreate.
			postRepository.post(request, RepositoryLoadMode.REFRESH);
		}
	}

	/**
	 * Makes one PeriodItem per dictionary key, with the key as the row id and the value, cast to
	 * String, as its text. Rows follow the order of the Bundle key set; for example, a dictionary
	 * with two entries gives two rows.
	 */
	private List<ListItem> buildPeriodItems(Dictionary periodsDictionary) {
		List<ListItem> periodItems = new ArrayList<ListItem>();

		for (String key : periodsDictionary.toBundle().keySet()) {
			periodItems.add(new PeriodItem(PeriodSelectListener.create(this), key, (String) periodsDictionary.get(key)));
		}

		return periodItems;
	}

	/**
	 * Stores the id, then marks every row whose id differs as unselected and leaves the matching
	 * row as it is. For example, with rows 1, 2 and 3, selecting 2 clears rows 1 and 3. A null id
	 * skips all clearing.
	 */
	private void selectPeriod(String id) {
		this.selectedPeriodId = id;
		List<ListItem> items = periodAdapter.getItems();
		for (ListItem item : items) {
			PeriodItem periodItem = (PeriodItem) item;
			if (!periodItem.getId().equals(selectedPeriodId) && selectedPeriodId != null) {
				periodItem.setSelected(false);
			}
		}
	}

	/**
	 * Static entry point that lets listener objects built outside the class reach the private
	 * confirm handler of a given fragment.
	 */
	public static void dispatchConfirmClick(DordeVanExtendValidityFragment windowHandler, View view) {
		windowHandler.onConfirmClicked(view);
	}

	/**
	 * Static entry point through which period row listeners reach the private selectPeriod of a
	 * given fragment.
	 */
	public static void dispatchPeriodSelect(DordeVanExtendValidityFragment windowHandler, String id) {
		windowHandler.selectPeriod(id);
	}

	/**
	 * Inner class, so it can reach the enclosing fragment; it is registered in onCreate for
	 * LoginRequests.StepEvent only.
	 */
	class ExtendValidityHandler extends BaseStepHandler {
		@Override
		public void handle(StepResult event) {
			// The cast holds because this handler is registered only for LoginRequests.StepEvent.
			dismissWithCancel((LoginRequests.StepEvent) event);
		}

		/**
		 * Sets RESULT_OK on the handler's context; that context must be a SimpleWindow, or the
		 * cast throws.
		 */
		public void dismissWithCancel(LoginRequests.StepEvent e) {
			((SimpleWindow) getContext()).setResultCode(Activity.RESULT_OK);
		}
	}
}
