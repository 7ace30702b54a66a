/*
 * Simple window that inflates the payment-unavailable layout and takes its title from the
 * ABOUT_MOBILE_PAYMENT string. Its exit button sets RESULT_CANCELED as the window result.
 */
package pl.britero.britero24.ui.hostcardemulator.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.android.finance.base.window.SimpleWindow;

import pl.britero.britero24.R;

import unnamed.ResourceStrings;

public class PaymentUnavailableFragment extends SimpleWindow {

	private Button exitButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.payment_unavailable_fragment_layout, null);
		exitButton = (Button) root.findViewById(R.id.unavailable_exit_button);
		// If the layout lacks the button, the window still shows, just without an exit handler.
		if (exitButton != null)
			exitButton.setOnClickListener(this::exit);

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(ResourceStrings.get(R.string.ABOUT_MOBILE_PAYMENT));
	}

	/**
	 * Only sets the result code; nothing here dismisses the window.
	 */
	private void exit(View childView) {
		super.setResultCode( Activity.RESULT_CANCELED );
	}
}
