/*
 * A fragment found under attachKey is reused and its listener replaced, so a recreated caller
 * rebinds without adding a duplicate. Only a weak reference is kept, so the caller must hold the
 * listener strongly until onActivityCreated runs; otherwise the callback is skipped.
 */
package eu.pelravex.android.finance.base.window;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

/**
 * Helper fragment that hands the saved state to a weakly held listener once its activity is created.
 */
public class HelperFragment extends SimpleWindow {
	WeakReference<BundleListener> listenerRef = new WeakReference<BundleListener>(null);
	public static interface BundleListener {
		public void onBundleReady(Bundle savedIstanceState);
	}
	
	public static HelperFragment attach(FragmentManager fm,String attachKey,BundleListener bundleListener){
		HelperFragment res = (HelperFragment) fm.findFragmentByTag(attachKey);
		if(res==null){
			res = new HelperFragment();
			res.setListener(bundleListener);
			// commit is asynchronous, so the fragment attaches and the callback fires later, not
			// inside attach.
			fm.beginTransaction().add(res, attachKey).commit();
		}else{
			res.setListener(bundleListener);
		}
		return res;
	}
	
	public BundleListener getListener() {
		return listenerRef.get();
	}
	
	public void setListener(BundleListener listener) {
		this.listenerRef = new WeakReference<HelperFragment.BundleListener>(listener);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(listenerRef.get()!=null)
		{
			listenerRef.get().onBundleReady(savedInstanceState);
		}
	}
}
