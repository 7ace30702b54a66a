/*
 * A summary window that lists ZUS confirmation data and finishes with RESULT_OK either on confirm
 * or on back press. It receives a ZusConfirmationData argument. onActivityCreated injects the
 * views, sets up a RecyclerView with a linear layout manager and dividers, and fills it from
 * buildSummaryItems. The first row always comes from the top-level label, title and value, with
 * the flag set to true. Each insurance entry adds one more row, flagged false, whose title is
 * chosen by the entry's type.
 */
package pl.britero.britero24.ui.ixtefen.summary;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import app.ui.lifecycle.BackPressHandler;
import unnamed.RecyclerItem;
import unnamed.FinderAdapter;
import unnamed.ResourceStrings;
import unnamed.ListDividerDecoration;
import unnamed.ZusConfirmationData;
import unnamed.ZusInsuranceEntry;
import unnamed.SummaryRowData;
import unnamed.SummaryRowItem;

public class IxteFenSummary extends SimpleWindow implements BackPressHandler {
	/**
	 * Used both as the arguments key in newInstance and as the saved-state name of
	 * zusConfirmationData.
	 */
	public static final String CONFIRMATION_DATA_KEY = "ZUS_CONFIRMATION_DATA_TAG";

	@SaveState(name = CONFIRMATION_DATA_KEY)
	@Parameter(name = CONFIRMATION_DATA_KEY)
	private ZusConfirmationData zusConfirmationData;

	@InjectView(R.id.summary_recycler)
	private RecyclerView summaryRecycler;
	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	private FinderAdapter summaryAdapter;

	public static IxteFenSummary newInstance(final ZusConfirmationData zusConfirmationTag) {
		Bundle b = new Bundle();
		b.putSerializable(CONFIRMATION_DATA_KEY, zusConfirmationTag);
		IxteFenSummary summary = new IxteFenSummary();
		summary.setArguments(b);
		return summary;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run before the following lines, which use confirmButton and summaryRecycler.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		setTitleRes(R.string.ZUS_TRANSFER_SUMMARY_TITLE);
		confirmButton.setOnClickListener(this::onConfirmClicked);
		summaryAdapter = new FinderAdapter();
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		summaryRecycler.setLayoutManager(mLayoutManager);
		summaryRecycler.addItemDecoration(new ListDividerDecoration(getActivity()));
		summaryRecycler.setAdapter(summaryAdapter);
		// The items are set after the adapter is attached, so the list fills as soon as the data
		// is in place.
		summaryAdapter.setItems(buildSummaryItems());
		summaryRecycler.requestFocus();

	}

	private void onConfirmClicked(final View confimButton) {
		// Sets only the result code, with no data intent; handlesBackPress does the same.
		setResultCode(Activity.RESULT_OK);
	}

	/**
	 * Builds the rows shown in the summary list.
	 */
	private List<RecyclerItem> buildSummaryItems() {
		List<RecyclerItem> list = new ArrayList<RecyclerItem>();
		SummaryRowData data = new SummaryRowData(zusConfirmationData.getLabel(), zusConfirmationData.getTitle(),
				zusConfirmationData.getValue(), true);
		list.add(new SummaryRowItem(data));
		// The insurance entries are optional, and when they are null only the header row is shown.
		// For example, two entries give three rows in total.
		if (zusConfirmationData.getInsuranceEntries() != null) {
			// Rows follow the key iteration order of getEntries(), and no sorting is applied here.
			for (String key : zusConfirmationData.getInsuranceEntries().getEntries().keySet()) {
				// Each entry is read by its key and cast to Dictionary. An entry of any other type
				// throws ClassCastException.
				ZusInsuranceEntry ze = new ZusInsuranceEntry((Dictionary) zusConfirmationData.getInsuranceEntries().getEntry(key));
				// The title stays empty for any type not listed in the switch, and that row still
				// gets added.
				String title = "";
				switch (ze.getType()) {
				case HEALTH_INSURANCE:
					title = ResourceStrings.getString(R.string.ZUS_TRANSFER_HEALTHINSURANCE);
					break;
				case SOCIAL_INSURANCE:
					title = ResourceStrings.getString(R.string.ZUS_TRANSFER_SOCIALINSURANCE);
					break;
				case FP_FGSP:
					title = ResourceStrings.getString(R.string.ZUS_TRANSFER_CONTRIBUTION);
					break;
				case RETIREMENT:
					title = ResourceStrings.getString(R.string.ZUS_TRANSFER_FUND);
					break;
				default:
					break;
				}
				SummaryRowData sumData = new SummaryRowData(ze.getLabel(), title, ze.getValue(), false);
				list.add(new SummaryRowItem(sumData));
			}
		}
		return list;
	}

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.zus_summary_layout, null);
	}

	@Override
	public boolean handlesBackPress() {
		// Handles back the same way as confirm: it sets RESULT_OK and returns true.
		setResultCode(Activity.RESULT_OK);
		return true;
	}
}
