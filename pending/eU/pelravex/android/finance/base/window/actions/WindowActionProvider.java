/*
 * Action provider whose action registry lives in a retained, headless fragment, so providers built
 * on the same FragmentManager can share one registry across configuration changes. The
 * constructors pass the key, data manager and short-info factory to BaseActionProvider, then
 * initRetainer chooses the registry. The child constructor derives its key from the parent's and
 * reuses the parent's environment and fragment manager.
 */
package eu.pelravex.android.finance.base.window.actions;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrebex.android.actions.ActionKey;

import unnamed.RepositoryEnvironment;
import unnamed.DataManager;
import unnamed.ShortInfoFactory;
import ui.action.ActionContainer;
import eu.pelravex.vas.action2.ActionRegistry;
import unnamed.BaseActionProvider;

public class WindowActionProvider extends BaseActionProvider
{
	RepositoryEnvironment window;
	FragmentManager fragmentManager;


	public WindowActionProvider(String actionKey, RepositoryEnvironment environment, FragmentManager fragmentManager,
			ActionContainer parentProvider, Object receiverTarget)
	{
		this(new ActionKey(actionKey), environment, fragmentManager, parentProvider, receiverTarget);
	}



	public WindowActionProvider(ActionKey actionKey, RepositoryEnvironment environment, FragmentManager fragmentManager,
			ActionContainer parentProvider, Object receiverTarget)
	{
		super(actionKey, environment.getDataManager(), environment.getShortInfoFactory(), parentProvider, receiverTarget);
		this.window = environment;
		this.fragmentManager = fragmentManager;
		initRetainer(fragmentManager);
	}



	public WindowActionProvider(ActionKey key, FragmentManager fragmentManager, DataManager dm, ShortInfoFactory createShortInfo,
			ActionContainer parentProvider,
			Object receiverTarget)
	{
		super(key, dm, createShortInfo, parentProvider, receiverTarget);
		this.fragmentManager = fragmentManager;
		initRetainer(fragmentManager);
	}



	public WindowActionProvider(String actionKey, WindowActionProvider actionProvider, Object receiverTarget)
	{
		// The key comes from the parent's key via createChild, and the parent itself is passed on
		// as the container.
		this(actionProvider.actionKey.createChild(null, actionKey), actionProvider.window, actionProvider.fragmentManager, actionProvider,
				receiverTarget);
	}



	private void initRetainer(FragmentManager fm)
	{
		// Without a FragmentManager the registry belongs to this provider alone and is not
		// retained.
		if (fm == null)
		{
			setActions(new ActionRegistry());
		}
		else
		{
			Fragment fragment = fm.findFragmentByTag("ActionManager.FRAGMENT_TAG");

			if (fragment == null)
			{
				// commit runs later, but the registry is taken from the new instance at once, so
				// it is usable before the fragment is attached.
				fragment = new RetainFragment();
				fm.beginTransaction()
						.add(fragment, "ActionManager.FRAGMENT_TAG")
						.commit();
			}

			setActions(((RetainFragment) fragment).getActions());
		}
	}


	public static class RetainFragment extends Fragment
	{
		private ActionRegistry actions = new ActionRegistry();


		@Override
		public void onCreate(Bundle savedInstance)
		{
			super.onCreate(savedInstance);
			// A retained instance survives configuration changes, which keeps its registry alive.
			setRetainInstance(true);
		}


		public ActionRegistry getActions()
		{
			return actions;
		}
	}
}
