/*
 * Base dialog fragment whose content comes from a serializable AlertDialogBuilder passed in the
 * arguments. newInstance obtains the fragment from the injector and stores the builder under
 * DIALOG_CONTENT_TAG. onCreate fills dialogContent from the arguments, then from saved state,
 * before applying its cancelable flag. Button clicks are forwarded as ButtonClickedEvent dialog
 * events.
 */
package eu.pelravex.android.finance.base.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.android.dialog.BaseDialogFragment;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import unnamed.ActivityArgsLoader;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import unnamed.StateSaver;

public class AlertDialogFragment extends BaseDialogFragment{
	private static final String DIALOG_CONTENT_TAG = "DIALOG_CONTENT_TAG";
	
	public static AlertDialogFragment newInstance(AlertDialogBuilder dialogContent) {
		AlertDialogFragment dialogFragment = RoboGuiceUtils.getInjector().getInstance(AlertDialogFragment.class);
		Bundle args = new Bundle();
		args.putSerializable(DIALOG_CONTENT_TAG, dialogContent);
		dialogFragment.setArguments(args);
		return dialogFragment;
	}
	
	
	@Parameter(name = DIALOG_CONTENT_TAG)
	@SaveState(name = DIALOG_CONTENT_TAG)
	public AlertDialogBuilder dialogContent;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(getArguments()!=null){
			ActivityArgsLoader.load(this, getArguments());
		}
		
		if(savedInstanceState!=null){
			// Saved state is applied after the arguments, so a restored value overrides the one
			// from the arguments.
			StateSaver.restore(this, savedInstanceState);
		}
		
		// Must follow the loading above, because dialogContent stays null until one of the loaders
		// sets it; if neither does, this line throws NullPointerException.
		setCancelable(dialogContent.isCancelable());
		super.onCreate(savedInstanceState);
	}
	
	public AlertDialogBuilder getDialogContent(){
		return dialogContent;
	}

	public void sendButtonClickedEvent(DialogInterface dialog,
			int id) {
		sendDialogEvent(new ButtonClickedEvent(id));
	}
}
