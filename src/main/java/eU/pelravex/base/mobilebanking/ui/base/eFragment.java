package eu.pelravex.base.mobilebanking.ui.base;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.finance.base.window.SimpleWindow;

import unnamed.BasePresenter;
import unnamed.ErrorHandler;
import unnamed.FormEvent;
import unnamed.FormEventListener;
import unnamed.Reloadable;
import unnamed.ViewInjector;

/**
 * Banking window: a window fragment driven by its presenter. The presenter is made from the
 * window's arguments when the window is created and gets its repositories (its @RepositoryInstance
 * fields) on the window's helper. Once the view stands, the window sets it up (onFragmentReady)
 * and builds it (onBuild, FirstBuild for a new window), and a new window's presenter is asked for
 * its data; each server answer for the window (event 20) builds it again (AfterCommunication).
 * Other events go on to the parent fragment or the activity.
 */
public abstract class eFragment extends SimpleWindow implements FormEventListener, BasePresenter.CloseListener {

	/**
	 * The window's view; set by onCreateView (subclasses that inflate their own layout set it
	 * themselves).
	 */
	protected ViewGroup rootView;

	private BasePresenter presenter;

	/**
	 * The presenter of this window, made from its arguments; null for windows without one.
	 */
	protected abstract BasePresenter createPresenter(Bundle parameters);

	/**
	 * Fills the window's views for the given reason.
	 */
	protected abstract void onBuild(eBuildMode buildMode) throws Exception;

	/**
	 * The window's page id (help texts, refresh settings).
	 */
	public abstract int getPageId();

	/**
	 * The layout onCreateView inflates; 0 for none.
	 */
	protected int getLayoutResId() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter(getArguments() != null ? getArguments() : new Bundle());
		if (presenter != null) {
			presenter.setCloseListener(this);
			presenter.setEventListener(this);
			ViewInjector.inject(this, presenter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getLayoutResId() != 0) {
			rootView = (ViewGroup) inflater.inflate(getLayoutResId(), container, false);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (rootView == null && view instanceof ViewGroup) {
			rootView = (ViewGroup) view;
		}
		boolean isNew = savedInstanceState == null;
		try {
			onFragmentReady(isNew);
			rebuild(isNew ? eBuildMode.FirstBuild : eBuildMode.Other);
			if (isNew && presenter instanceof Reloadable) {
				((Reloadable) presenter).reload();
			}
		} catch (Exception e) {
			ErrorHandler.handle(e, 600);
		}
	}

	/**
	 * The view stands: the window sets up its views (isNew: not recreated). The window is built
	 * right after.
	 */
	protected synchronized void onFragmentReady(boolean isNew) throws Exception {
	}

	/**
	 * Builds the view again; an error is reported and the window stays as it is.
	 */
	public void rebuild(eBuildMode buildMode) {
		try {
			onBuild(buildMode);
		} catch (Exception e) {
			ErrorHandler.handle(e, 601);
		}
	}

	public View findView(int id) {
		View root = rootView != null ? rootView : getView();
		return root != null ? root.findViewById(id) : null;
	}

	public BasePresenter getPresenter() {
		return presenter;
	}

	@Override
	public void handleEvent(FormEvent event) {
		onServiceResult(event);
	}

	/**
	 * A server answer for this window rebuilds it; other events go to the event listener.
	 */
	public synchronized void onServiceResult(FormEvent event) {
		if (event.getType() == FormEvent.SERVICE_RESULT) {
			rebuild(eBuildMode.AfterCommunication);
		} else {
			getEventListener().handleEvent(event);
		}
	}

	/**
	 * The parent fragment or the activity when it takes window events; otherwise back closes the
	 * activity and other events are dropped.
	 */
	public FormEventListener getEventListener() {
		Fragment parent = getParentFragment();
		if (parent instanceof FormEventListener) {
			return (FormEventListener) parent;
		}
		final Activity activity = getActivity();
		if (activity instanceof FormEventListener) {
			return (FormEventListener) activity;
		}
		return new FormEventListener() {
			@Override
			public void handleEvent(FormEvent event) {
				if (event.getType() == FormEvent.BACK && activity != null) {
					activity.finish();
				}
			}
		};
	}

	/**
	 * The presenter closed: the window goes back.
	 */
	@Override
	public void onActivityClose(eActivity.eCloseReason reason) {
		getEventListener().handleEvent(new FormEvent(FormEvent.BACK));
	}
}
