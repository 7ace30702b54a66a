/*
 * Shows a progress dialog that cannot be cancelled and has a transparent background. The show,
 * hide, visibility and observer calls of RepositoryListener are delegated to a
 * DialogProgressController built around this fragment. getInstance returns the fragment already
 * registered under progressTagKey, or a new one that remembers the manager so
 * resolveFragmentManager works before the fragment is added. The controller's progressCount
 * survives recreation through onSaveInstanceState and onCreate, and a count of zero triggers the
 * controller's idle callbacks on restore and on resume.
 */
package eu.pelravex.android.finance.base.common.progress;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.finance.core.R;

import unnamed.DialogProgressController;
import unnamed.RepositoryListener;

/**
 * Dialog obsługujące wyświetlanie progress view
 */
public class DialogProgressManager extends DialogFragment implements RepositoryListener
{
	public static final String progressTagKey = "DialogProgressManager.PROGRESS_TAG";
	public static final String progressCountKey = "PROGRESS_COUNT";
	private FragmentManager fragmentManager;

	/**
	 * The count and the handler used in this class belong to this controller.
	 */
	DialogProgressController progressController = new DialogProgressController(this);

	private static DialogProgressManager createInstance(FragmentManager fm)
	{
		DialogProgressManager dialog = new DialogProgressManager();
		dialog.setFragmentManager(fm);
		return dialog;
	}

	/**
	 * Despite its name, the parameter is an activity. An instance is reused only if some fragment
	 * was added under progressTagKey; otherwise every call returns a new, unadded instance that
	 * holds fm.
	 */
	public static DialogProgressManager getInstance(FragmentActivity currentFragment)
	{
		final FragmentManager fm = currentFragment.getSupportFragmentManager();
		DialogProgressManager instance = (DialogProgressManager) fm.findFragmentByTag(progressTagKey);
		return instance == null ? createInstance(fm) : instance;
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// drop pending progress messages
		progressController.handler.removeMessages(9863435);
		progressController.handler.removeMessages(564767);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (getDialog() != null)
		{
			getDialog().getWindow().setWindowAnimations(R.style.dialog_animation_fade);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A zero count means nothing is in progress, so the idle handling runs on each resume.
		if (progressController.progressCount == 0)
		{
			progressController.onIdleResume();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null)
		{
			restoreProgressCount(savedInstanceState);
		}
	}

	private void restoreProgressCount(Bundle savedInstanceState) {
		// getInt returns 0 when the key is missing, so a bundle saved without the count restores
		// as idle.
		int newProgressCount = savedInstanceState.getInt(progressCountKey);
		progressController.progressCount = newProgressCount;
		if(progressController.progressCount == 0)
		{
			progressController.onIdleRestore();
		}
	}

	protected void setFragmentManager(FragmentManager fragmentManager)
	{
		this.fragmentManager = fragmentManager;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
        return inflater.inflate(R.layout.progress_view_layout, null);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		setStyle(STYLE_NO_TITLE, 0);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// setCancelable(false) stops the back button from dismissing the dialog; touches outside
		// it are blocked separately on the dialog itself.
		setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public void showProgress()
	{
		progressController.showProgress();
	}

	@Override
	public boolean isProgressVisible()
	{
		return progressController.isProgressVisible();
	}

	@Override
	public void hideProgress()
	{
		progressController.hideProgress();
	}

	@Override
	public boolean addObserver(Observer listener)
	{
		return progressController.addObserver(listener);
	}

	@Override
	public boolean removeObserver(Observer listener)
	{
		return progressController.removeObserver(listener);
	}

	public FragmentManager resolveFragmentManager()
	{
		// Prefers the manager the fragment is attached to and falls back to the one captured by
		// createInstance while it is detached. Both are null for an instance built directly with
		// new.
		final FragmentManager fragmentManager = getFragmentManager();
		return fragmentManager == null ? this.fragmentManager : fragmentManager;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Pairs with restoreProgressCount, which reads this value back on recreation.
		outState.putInt(progressCountKey, progressController.progressCount);
	}
	
}
