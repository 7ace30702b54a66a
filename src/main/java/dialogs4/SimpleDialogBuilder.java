/*
 * Collects title, message, button labels, icon and cancelable flag into one AlertDialogConfig and
 * turns it into an AlertConfigDialog fragment. The setters that take a resource id resolve the
 * string through the context at once and delegate to the String setters, so the config only ever
 * holds text. An optional callback receives each new fragment's arguments Bundle, which lets
 * callers read or extend it as the fragment is created.
 */
package dialogs4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.dialogs.AlertDialogConfig;
import com.dorrebex.android.toolkit.dialogs.AlertDialogFragmentFactory;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;

import eu.pelravex.vas.dialog3.AlertConfigDialog;

public class SimpleDialogBuilder implements AlertDialogFragmentFactory
{
	private Context context;
	/**
	 * One config per builder. Every setter writes into it, and every build passes this same object
	 * to setConfig.
	 */
	private AlertDialogConfig config = new AlertDialogConfig();
	private ValueAction<? super Bundle> callback;
	
	public SimpleDialogBuilder(Context context) {
		this.context = context;
	}
	
	/**
	 * Needs a valid context. An unknown id throws at the setter call, not at build.
	 */
	private String resolveString(int resId) {
		return context.getString(resId);
	}

	public DialogFragment build() {
		// Uses the builder's own config. createDialogFragment can also be called directly with
		// another config.
		return createDialogFragment(config);
	}	
	
	public SimpleDialogBuilder setCallback(ValueAction<? super Bundle> callback) {
		this.callback = callback;
		return this;
	}
	
	@Override
	public DialogFragment createDialogFragment(AlertDialogConfig config) {
		AlertConfigDialog result = new AlertConfigDialog();
		result.setConfig(config);
		// Runs after setConfig, so the callback sees the arguments as they are once the config is
		// applied. Without a callback this step is skipped.
		if (callback!=null) {
			callback.execute(result.getArguments());
		}
		return result;
	}
	
	public SimpleDialogBuilder setMessage(String message) {
		config.setMessage(message);
		return this;
	}

	public SimpleDialogBuilder setCancelable(boolean cancelable) {
		config.setCancelable(cancelable);
		return this;
	}

	public SimpleDialogBuilder setIcon(DialogIconType icon) {
		config.setIcon(icon);
		return this;
	}

	public SimpleDialogBuilder setNegativeButton(String negativeButton) {
		config.setNegativeButton(negativeButton);
		return this;
	}

	public SimpleDialogBuilder setMessageRes(int messageRes) {
		// The message text is fixed at this point. A later setMessage call replaces it.
		return setMessage(resolveString(messageRes));
	}

	public SimpleDialogBuilder setNegativeButtonRes(int negativeButtonRes) {
		return setNegativeButton(resolveString(negativeButtonRes));
	}

	public SimpleDialogBuilder setPositiveButton(String positiveButton) {
		config.setPositiveButton(positiveButton);
		return this;
	}

	public SimpleDialogBuilder setPositiveButtonRes(int positiveButtonRes) {
		return setPositiveButton(resolveString(positiveButtonRes));
	}

	public SimpleDialogBuilder setTitle(String title) {
		config.setTitle(title);
		return this;
	}

	public SimpleDialogBuilder setTitleRes(int titleRes) {
		return setTitle(resolveString(titleRes));
	}

}
