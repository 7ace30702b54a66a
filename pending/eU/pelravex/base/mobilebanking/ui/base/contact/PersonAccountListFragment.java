/*
 * Shows one contact's accounts as a list under a header with the person's name and photo, and
 * hands the tapped account's key back to the calling activity. onBuild sets the title and a
 * cascade animation, then adds the header from the presenter's data. A tap stores the key and puts
 * it in an Intent under "ACCOUNT_KEY" with result code 1000. It then closes through the presenter.
 * onActivityClose sets that same result again from the stored key, so a close with no tap returns
 * a null key.
 */
package eu.pelravex.base.mobilebanking.ui.base.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.BasePresenter;
import unnamed.PersonAccountListPresenter;
import unnamed.ResourceUtils;

public class PersonAccountListFragment extends MobileBankingListFragment<PersonAccountListPresenter> {

	private boolean selectionMade = false;
	/**
	 * Key of the last tapped account, shared by onItemClick and onActivityClose; it stays null
	 * until an item is tapped.
	 */
	private String accountKey;

	public PersonAccountListPresenter getPresenter() {
		return getModel();
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		super.onBuild(buildMode);
		setFormTitle(R.string.DEF_TRANSFERS_FORM_TITLE);

		// The controller animates the list's children as they are laid out, using the
		// cascade-scale animation resource.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_cascade_scale);
		getListView().setLayoutAnimation(controller);

		addPersonHeader();
	}

	private void addPersonHeader() {

		final RelativeLayout bar = findView(R.id.simple_list_top_control_bar);
		// The header is inflated with no parent, so its layout params come only from the addView
		// call at the end of this method.
		final LinearLayout headers = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.mobilebanking_person_header, null);
		TextView name = (TextView) headers.findViewById(R.id.person_header_firstname);
		TextView surname = (TextView) headers.findViewById(R.id.person_header_lastname);
		PersonAccountListPresenter presenter = getPresenter();
		name.setText(presenter.getFirstName());
		String surnameStr = presenter.getLastName();
		// A null or empty last name hides the surname view instead of leaving an empty text field
		// in the header.
		if (TextUtils.isEmpty(surnameStr)) {
			surname.setVisibility(View.GONE);
		} else {
			surname.setText(surnameStr);
		}
		Bitmap photo = presenter.getPhoto();
		ImageView photoView = (ImageView) headers.findViewById(R.id.person_header_personphoto);

		// Without a photo, the header falls back to the ic_person drawable that the current theme
		// resolves from its attribute.
		if (photo != null) {
			photoView.setImageBitmap(photo);
		} else {
			photoView.setImageResource(ResourceUtils.getAttrResourceId(getContext(), R.attr.ic_person));
		}
		bar.addView(headers, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the presenter's item list directly, and each item is cast to String
		// as the account key.
		accountKey = (String) getPresenter().getItems().get(position);
		Intent intent = new Intent();
		intent.putExtra("ACCOUNT_KEY", accountKey);

		// The result is set before the close below, so the caller receives it when the screen
		// finishes.
		setActivityResult(1000, intent);

		getModel().close(eActivity.eCloseReason.Not_Defined);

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
		return 27;
	}

	@Override
	public void onActivityClose(eActivity.eCloseReason r) {
		// Runs on every close, so the extra is rewritten with accountKey, or with null when
		// nothing was picked.
		super.onActivityClose(r);
		Intent intent = new Intent();
		intent.putExtra("ACCOUNT_KEY", accountKey);
		setActivityResult(1000, intent);

	}

	@Override
	public boolean isSwipeEnabled() {
		return false;
	}

	@Override
	protected BasePresenter createModel(Bundle bundle) {
		// The presenter built here from the bundle is what getModel and getPresenter return
		// afterwards.
		return new PersonAccountListPresenter(bundle);
	}

}
