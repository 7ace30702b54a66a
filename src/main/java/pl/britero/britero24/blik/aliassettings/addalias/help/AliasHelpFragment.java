/*
 * Shows a help window whose shop, device and browser sections are made visible only for the types
 * in the list passed as an argument, and closes with RESULT_OK when the close button is pressed.
 */
package pl.britero.britero24.blik.aliassettings.addalias.help;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.aliassettings.addalias.repository.AliasType;

import roboguice.inject.InjectView;

public class AliasHelpFragment extends SimpleWindow {

	public final static String ALIAS_TYPES_LIST_KEY = "ALIAS_TYPES_LIST";

	@Parameter(name = ALIAS_TYPES_LIST_KEY)
	private ArrayList<AliasType> aliasTypes;

	@InjectView(R.id.brower_info)
	private LinearLayout browserInfo;

	@InjectView(R.id.shop_info)
	private LinearLayout shopInfo;

	@InjectView(R.id.device_info)
	private LinearLayout deviceInfo;

	@InjectView(R.id.close_button)
	private Button closeButton;

	public static AliasHelpFragment newInstance(ArrayList<AliasType> aliastypes) {
		AliasHelpFragment fragment = new AliasHelpFragment();
		Bundle args = new Bundle();
		args.putSerializable(ALIAS_TYPES_LIST_KEY, aliastypes);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleRes(R.string.MORE_INFO_WINDOW_TITLE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.add_alias_help_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		closeButton.setOnClickListener(this::onCloseClicked);
		// Duplicates in the list do no harm, since each match only sets a section visible; an
		// empty list leaves every section as the layout defines it.
		for (AliasType aliasType : aliasTypes) {
			if (aliasType == AliasType.SHOP) {
				shopInfo.setVisibility(View.VISIBLE);
			}
			if (aliasType == AliasType.DEVICE) {
				deviceInfo.setVisibility(View.VISIBLE);
			}
			if (aliasType == AliasType.BROWSER) {
				browserInfo.setVisibility(View.VISIBLE);
			}
		}
	}

	private void onCloseClicked(View view) {
		setResultCode(Activity.RESULT_OK);
	}

}
