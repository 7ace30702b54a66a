/*
 * Hosts a fragment, named by class in its arguments, as a child inside a dialog and routes
 * activity results for it. create or createWithArguments store the class and any nested arguments.
 * onCreate builds the result helper, a state store keyed by getUniqueKey and a WindowResultManager
 * with the callback registered under one tag. onCreateView creates the child once and attaches it
 * to that manager. Results enter through onActivityResult, and deliverResult hands a final result
 * to the target fragment or, failing that, to the host activity.
 */
package eu.pelravex.android.finance.base.window;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.android.dialog.BaseDialogFragment;
import eu.pelravex.android.finance.base.common.ResultHelperFragment;
import eu.pelravex.android.finance.core.R;

import unnamed.ActivityStarter;
import unnamed.WindowResultManager;
import unnamed.WindowTitleHolder;
import unnamed.WindowDialogResultCallback;
import unnamed.WindowDialogCancelListener;
import unnamed.UniqueKeyProvider;
import unnamed.ResultCallback;
import unnamed.InstanceStateStore;

public class WindowDialog extends BaseDialogFragment implements ActivityStarter, WindowTitleHolder, UniqueKeyProvider
{

	public static final int CANCELED_RESULT_CODE = -13;

	private static final String CHILD_FRAGMENT_TAG = "FRAG_TAG";

	private static final String CONTENT_FRAGMENT_KEY = "CONTENT_FRAG";

	private static final String BUNDLE_ARGUMENTS_KEY = "BUNDLE_ARGUMENTS";

	/** This is external fragment that will be used for internal mechanisms. */
	ResultHelperFragment resultHelper;
	private static final String HELPER_FRAGMENT_TAG = "HELPER_FRAGMENT_TAG";

	private static final String DIALOG_TAG = "DIALOG";


	/**
	 * The class is stored as a serializable argument, so the dialog can rebuild its child when it
	 * is recreated from its arguments. The child then gets an empty Bundle as its own arguments.
	 */
	public static WindowDialog create(Class clazz)
	{
		WindowDialog dialog = new WindowDialog();
		Bundle arguments = new Bundle();
		arguments.putSerializable(CONTENT_FRAGMENT_KEY, clazz);
		dialog.setArguments(arguments);
		return dialog;
	}



	/**
	 * args is stored as a nested bundle and becomes the child's arguments. A null args falls back
	 * to an empty Bundle in onCreateView.
	 */
	public static WindowDialog createWithArguments(Class clazz, Bundle args)
	{
		WindowDialog dialog = new WindowDialog();
		Bundle arguments = new Bundle();
		arguments.putSerializable(CONTENT_FRAGMENT_KEY, clazz);
		arguments.putBundle(BUNDLE_ARGUMENTS_KEY, args);
		dialog.setArguments(arguments);
		return dialog;
	}

	/**
	 * Gives other classes a way to reach the private deliverResult.
	 */
	public static void forwardResult(WindowDialog windowDialog, int requestCode, int resultCode, Intent data)
	{
		windowDialog.deliverResult(requestCode, resultCode, data);
	}



	private InstanceStateStore stateHolder;

	private WindowResultManager windowManager;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		super.onCreate(savedInstanceState);
		resultHelper = ResultHelperFragment.obtain(this, HELPER_FRAGMENT_TAG);
		// The callback field is already set here, because field initializers run at construction.
		// The state store must exist before onSaveInstanceState runs.
		stateHolder = new InstanceStateStore(savedInstanceState, getUniqueKey());
		windowManager = new WindowResultManager(this, stateHolder);
		windowManager.registerCallback(DIALOG_TAG, callback);
	}



	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		stateHolder.saveInstanceState(outState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.dialog, null);
		// search for default child fragment
		Fragment fragment = getChildFragmentManager().findFragmentByTag(CHILD_FRAGMENT_TAG);
		// After recreation the child fragment manager already holds the child under its tag. A new
		// instance is made only on first creation, so the child is never added twice.
		if (fragment == null)
		{
			if (getArguments() != null)
			{
				Class<Fragment> fragmentToLoad = (Class<Fragment>) getArguments().getSerializable(CONTENT_FRAGMENT_KEY);
				Bundle arguments = new Bundle();
				arguments = getArguments().getBundle(BUNDLE_ARGUMENTS_KEY) != null ? getArguments().getBundle(BUNDLE_ARGUMENTS_KEY)
						: arguments;
				try
				{
					fragment = fragmentToLoad.newInstance();
					fragment.setArguments(arguments);
					// The child is registered with the manager, helper and callback before the
					// transaction adds it into content_id.
					windowManager.attachFragment(DIALOG_TAG, resultHelper, fragment, callback);
					getChildFragmentManager().beginTransaction().add(R.id.content_id, fragment, CHILD_FRAGMENT_TAG).commit();
				}
				catch (Exception e)
				{
				}
			}
		}
		return v;
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// if user cancels dialog onCancel method is called instead of onActivityResult
		getDialog().setOnCancelListener(new WindowDialogCancelListener(this));
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		windowManager.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	public void launchForResult(Intent intent, int requestCode)
	{
		startActivityForResult(intent, requestCode);
	}


	@Override
	public String getUniqueKey()
	{
		// Example: class a.b.WindowDialog with tag "pay" and id 0 gives "a.b.WindowDialog:pay:0".
		// Before the dialog is added, a null tag appears as "null".
		return String.format("%s:%s:%s", getClass().getCanonicalName(), getTag(), getId());
	}


	@Override
	public void setTitle(String title)
	{
		// Does nothing before the view exists or when the layout has no alertTitle.
		if (getView() != null)
		{
			TextView dialogTitle = (TextView) getView().findViewById(R.id.alertTitle);
			if (dialogTitle != null)
			{
				dialogTitle.setText(title);
			}
		}
	}


	private void deliverResult(int requestCode, int resultCode, Intent data)
	{
		Fragment target = getTargetFragment();
		// With no target fragment the result becomes the host activity's result. Otherwise it goes
		// straight to the target's onActivityResult with the original request code.
		if (target == null)
		{
			getActivity().setResult(resultCode, data);
		}
		else
		{
			target.onActivityResult(requestCode, resultCode, data);
		}

	}


	private ResultCallback callback = new WindowDialogResultCallback(this);

}
