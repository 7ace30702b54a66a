/*
 * Shows one contact's phone numbers as a list under a name-and-photo header and returns the tapped
 * number to the calling activity. The header is built the same way as in
 * PersonAccountListFragment. A tap first maps the adapter position onto the presenter's number
 * list. It then puts the number in an Intent under "NUMBER_KEY" with result code 1000 and sends a
 * CloseEvent to the presenter. No close hook is overridden here, so a result is set only when a
 * number is tapped.
 */
package eu.pelravex.base.mobilebanking.ui.base.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.list.MobileBankingListFragment;
import eu.pelravex.mobilebanking.R;

import java.util.ArrayList;

import unnamed.BasePresenter;
import unnamed.CloseEvent;
import unnamed.ErrorHandler;
import unnamed.PersonNumberListPresenter;
import unnamed.ResourceUtils;

public class PersonNumberListFragment extends MobileBankingListFragment<PersonNumberListPresenter> {

	private boolean selectionMade = false;
	/**
	 * Number from the last tap; it is set in onItemClick just before it is put into the result
	 * Intent.
	 */
	private String selectedNumber;

	public PersonNumberListPresenter getPresenter() {
		return getModel();
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		super.onBuild(buildMode);
		setFormTitle(R.string.PREPAID_EDIT_CHOOSE_NUMBER_MENU_LABEL);

		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);

		addPersonHeader();
	}

	private void addPersonHeader() {

		final RelativeLayout bar = findView(R.id.simple_list_top_control_bar);

		// The header is inflated with no parent, so its sizing comes only from the params passed
		// to addView below.
		final LinearLayout headers = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.mobilebanking_person_header,
				null);
		TextView name = (TextView) headers.findViewById(R.id.person_header_firstname);
		TextView surname = (TextView) headers.findViewById(R.id.person_header_lastname);
		PersonNumberListPresenter presenter = getPresenter();
		name.setText(presenter.getFirstName());
		String lastName = presenter.getLastName();
		// A null or empty last name hides the surname view entirely.
		if (TextUtils.isEmpty(lastName)) {
			surname.setVisibility(View.GONE);
		} else {
			surname.setText(lastName);
		}
		Bitmap photo = presenter.getPhoto();
		ImageView photoView = (ImageView) headers.findViewById(R.id.person_header_personphoto);

		if (photo != null) {
			photoView.setImageBitmap(photo);
		} else {
			photoView.setImageResource(ResourceUtils.getAttrResourceId(getContext(), R.attr.ic_person));
		}
		// The header is added to the top bar at full width and at its content's height.
		bar.addView(headers, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ArrayList<String> numbers = getPresenter().getItems();

		// The position must be adjusted before indexing, because the adapter may count one more
		// row than the presenter's list holds.
		position = adjustPosition(position, parent, numbers);

		selectedNumber = numbers.get(position);
		Intent intent = new Intent();
		intent.putExtra("NUMBER_KEY", selectedNumber);

		// The result is stored before closing, so it is in place even if the close below fails.
		setActivityResult(1000, intent);

		// handleEvent can throw, so the close is wrapped and any exception goes to ErrorHandler
		// with code 5716 instead of propagating out of the click callback.
		try {
			getModel().handleEvent(new CloseEvent(eActivity.eCloseReason.Not_Defined));
		} catch (Exception e) {
			ErrorHandler.handle(e, 5716);
		}

	}

	/**
	 * Any mismatch between the adapter count and the list size, however large, shifts the position
	 * by exactly one. For example, with 6 adapter rows and 5 numbers, position 3 becomes index 2.
	 * When the counts match, the position is returned unchanged.
	 */
	private int adjustPosition(int position, AdapterView<?> parent, ArrayList<String> numbers) {
		// When the adapter holds an extra entry, shift the position back by one
		if (parent.getCount() != numbers.size()) {
			position--;
		}
		return position;
	}

	@Override
	protected boolean isLegacyMode() {
		return false;
	}

	@Override
	protected String getEmptyListText() {
		return ResourceUtils.getString(getContext(), R.string.DEF_TRANSFERS_EMPTY_LIST);
	}

	@Override
	public int getPageId() {
		return 7151;
	}

	@Override
	public boolean isSwipeEnabled() {
		return false;
	}

	/**
	 * The flag is false by default and changes only through setSelectionMade.
	 */
	public boolean isSelectionMade() {
		return selectionMade;
	}

	public void setSelectionMade(boolean selectionMade) {
		this.selectionMade = selectionMade;
	}

	@Override
	protected BasePresenter createModel(Bundle bundle) {
		return new PersonNumberListPresenter(bundle);
	}

}
