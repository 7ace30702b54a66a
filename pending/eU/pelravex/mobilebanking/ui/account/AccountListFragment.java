/*
 * Shows the account list with a bottom bar of balance summaries that the user can flip through
 * with left and right arrow buttons. buildForm attaches the summary layout and wires the flipper
 * and the arrows. Each title update rebuilds the summaries from the presenter and sets the arrow
 * look and visibility. When the list is empty, the message comes from a cached menu package entry
 * that matches this form's id, or from a default string.
 */
package eu.pelravex.mobilebanking.ui.account;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorrebex.modules.menu.logic.MenuItem;
import com.dorrebex.modules.menu.logic.MenuPackage;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import pl.britero.libs.R;

import unnamed.AccountListPresenter;
import unnamed.AccountTable;
import unnamed.BasePresenter;
import unnamed.CrashReporter;
import unnamed.CurrencyCode;
import unnamed.LeftArrowClickListener;
import unnamed.ModelManagerBase;
import unnamed.PackageCache;
import unnamed.ResourceUtils;
import unnamed.RightArrowClickListener;

public class AccountListFragment extends MobileBankingListFragment<AccountListPresenter> {

	protected static final int REQUEST_CODE_PRIMARY = 210;
	protected static final int REQUEST_CODE_SECONDARY = 211;

	protected ImageView leftArrowView;
	protected ImageView rightArrowView;

	public Animation slideInLeft;
	public Animation slideOutLeft;
	public Animation slideInRight;
	public Animation slideOutRight;

	public ViewFlipper balanceFlipper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The slide animations are loaded before the base onCreate runs, so buildForm finds them
		// set when it gives them to the flipper.
		initAnimations();
		super.onCreate(savedInstanceState);
	}

	private void initAnimations() {
		slideInLeft = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
		slideOutLeft = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out);
		slideInRight = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in);
		slideOutRight = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out);
	}

	public AccountListPresenter getModel2() {
		return getModel();
	}

	@Override
	protected void buildForm(boolean prepared) throws Exception {
		super.buildForm(prepared);

		LinearLayout bottomBar = (LinearLayout) findView(R.id.simple_list_bottom_control_bar);

		View view = LayoutInflater.from(getContext()).inflate(R.layout.mobilebanking_balance_summary, null);

		eMobileBankingApp.getInstance();

		// This sets only the initial visibility. updateBalanceSummary later shows or hides the bar
		// by summary count alone, whatever this configuration flag says.
		if (eMobileBankingApp.getStaticConfiguration().isBalanceSummaryVisible()) {
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			bottomBar.setVisibility(View.GONE);
		}

		// The summary layout is added to the bar before the flipper and arrow views are looked up.
		bottomBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		balanceFlipper = (ViewFlipper) findView(R.id.balance_summary_flipper);
		balanceFlipper.setInAnimation(slideInLeft);
		balanceFlipper.setOutAnimation(slideOutLeft);

		leftArrowView = (ImageView) findView(R.id.balance_summary_left_btn);
		// The arrows start with the selected-state backgrounds. updateBalanceSummary swaps in the
		// plain ones only when there is more than one summary.
		leftArrowView.setBackgroundResource(ResourceUtils.getAttrResourceId(getContext(), R.attr.ic_balance_summary_left_arrow_sel));
		setLeftArrowListener();

		rightArrowView = (ImageView) findView(R.id.balance_summary_right_btn);
		rightArrowView.setBackgroundResource(ResourceUtils.getAttrResourceId(getContext(), R.attr.ic_balance_summary_right_arrow_sel));
		setRightArrowListener();
	}

	private void setRightArrowListener() {
		rightArrowView.setOnClickListener(new RightArrowClickListener(this));
	}

	private void setLeftArrowListener() {
		leftArrowView.setOnClickListener(new LeftArrowClickListener(this));
	}

	@Override
	protected void updateTitle(eBuildMode arg0) throws Exception {
		super.updateTitle(arg0);

		// Each title update reapplies the list's layout animation and rebuilds the summaries.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);

		updateBalanceSummary();
	}

	protected void updateBalanceSummary() {

		// The flipper is emptied first so that repeated title updates do not add the same
		// summaries twice.
		balanceFlipper.removeAllViews();
		AccountListPresenter presenter = getModel2();

		int summariesCount = presenter.getSummaryCount();

		if (summariesCount > 0) {

			((LinearLayout) findView(R.id.simple_list_bottom_control_bar)).setVisibility(View.VISIBLE);
			String prefix = ResourceUtils.getString(R.string.BALANCE_SUMMARY_LIST_FORM_TITLE) + ": ";

			// Each summary gets its own TextView with the shared prefix. With three summaries, the
			// flipper holds three views, each reading the list title, a colon and that summary's
			// text.
			for (int i = 0; i < summariesCount; i++) {
				balanceFlipper.addView(createSummaryView(prefix, presenter.getSummary(i)));
			}

			if (summariesCount > 1) {
				leftArrowView.setBackgroundResource(ResourceUtils.getAttrResourceId(getContext(), R.attr.ic_balance_summary_left_arrow));
				rightArrowView.setBackgroundResource(ResourceUtils.getAttrResourceId(getContext(), R.attr.ic_balance_summary_right_arrow));
			}

			updateArrowVisibility(summariesCount);
		} else {
			((LinearLayout) findView(R.id.simple_list_bottom_control_bar)).setVisibility(View.GONE);
		}
	}

	protected View createSummaryView(String prefix, String text) {
		TextView summary = new TextView(getContext());
		summary.setText(prefix + text);
		summary.setVisibility(View.VISIBLE);
		summary.setTextSize(16);
		summary.setGravity(Gravity.CENTER_HORIZONTAL);
		summary.setTextColor(ResourceUtils.getAttrColor(getContext(), R.attr.default_colors));
		return summary;
	}

	protected void updateArrowVisibility(int summariesCount) {
		// With a single summary the arrows are made INVISIBLE, not GONE, so they still take up
		// their space in the layout.
		if (summariesCount == 1) {
			leftArrowView.setVisibility(View.INVISIBLE);
			rightArrowView.setVisibility(View.INVISIBLE);
		} else {
			leftArrowView.setVisibility(View.VISIBLE);
			rightArrowView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected boolean isRefreshEnabled(MobileBankingListFragment.RefreshKind kind) {
		// Refresh is offered only through the options menu.
		switch (kind) {
		case OPTIONS_MENU:
			return true;
		default:
			return false;
		}
	}

	@Override
	protected String getEmptyListMessage() {
		// Looks up the menu package under the "MN" key and scans its items for the first one whose
		// action, read as an integer, equals getFormId. That item's description is used if it is
		// not empty.
		CurrencyCode key = new CurrencyCode("MN");
		PackageCache packageCache = ModelManagerBase.getInstance().getPackageCache();
		try {
			MenuPackage menuPackage = (MenuPackage) packageCache.get(key);
			AccountTable list = menuPackage.getMenuItemTable();
			int l = list.size();
			boolean found = false;
			MenuItem it = null;
			// The found flag ends the loop at the first match, leaving it pointing at that item.
			for (int i = 0; i < l && !found; i++) {
				it = (MenuItem) list.get(i);
				if (Integer.parseInt(it.getAction()) == getFormId()) {
					found = true;
				}
			}
			if (found) {
				String mesg = it.getDescription();
				if (mesg.length() > 0) {
					return mesg;
				}
			}
		} catch (Exception e) {
			// Any failure falls through to the default text, for example a missing package or an
			// action that Integer.parseInt cannot read. A non-numeric action on an earlier item
			// stops the whole search.
			CrashReporter.report();
		}

		return ResourceUtils.getString(R.string.ACC_LIST_EMPTY_LIST);
	}

	@Override
	public int getFormId() {
		return 7;
	}

	@Override
	protected BasePresenter createModel(Bundle arg0) {
		return new AccountListPresenter(arg0);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// Two fixed item ids either go back to the start activity or send crash reports. The base
		// handler is called in every case.
		if (item.getItemId() == 887) {
			eMobileBankingApp.getInstance().gotoStartActivity();
		} else if (item.getItemId() == 888) {
			CrashReporter.sendReports();
		}
		return super.onOptionsItemSelected(item);
	}
}
