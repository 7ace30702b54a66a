/*
 * Scroll view that turns vertical scroll direction into actions on its parent
 * BriteroSwipeRefreshLayout. Scrolling up to within 5 px of the top runs updateRefreshState, and
 * any downward scroll fades out the parent's additional view if it is shown. The parent is cast
 * and cached on first use, and listener exceptions are printed rather than propagated.
 */
package eu.pelravex.mobilebanking.britero.ui.startmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ThrowingConsumer;

/**
 * This view must be the direct child of a BriteroSwipeRefreshLayout, because the parent is cast to
 * that type on the first scroll event.
 */
public class BriteroScrollView extends ScrollView {
	
	/**
	 * Filled lazily by whichever listener runs first, then reused.
	 */
	private BriteroSwipeRefreshLayout refreshLayout = null;
	private ThrowingConsumer hideListener;
	private ThrowingConsumer showListener;
	 
	public BriteroScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initListeners();
	}
	
	private void initListeners(){
		hideListener = this::updateRefreshState;
		showListener = this::refreshIfVisible;
	}
	
	private void updateRefreshState(@SuppressWarnings("unused") Object event) throws Exception {
		if (refreshLayout == null){
			refreshLayout = (BriteroSwipeRefreshLayout)getParent();
		}
		// An enabled, idle parent stays enabled; otherwise its pull gesture is turned off. This
		// view is disabled in both cases.
		if (refreshLayout.isEnabled() && !refreshLayout.isRefreshInProgress()){
			refreshLayout.setEnabled(true);
			this.setEnabled(false);
		}
		else{
			refreshLayout.setEnabled(false);
			this.setEnabled(false);
		}
	}
	
	private void refreshIfVisible(@SuppressWarnings("unused") Object event) throws Exception{
		if (refreshLayout == null){
			refreshLayout = (BriteroSwipeRefreshLayout)getParent();
		}
		if (refreshLayout.isAdditionalViewShown()){
			refreshLayout.fadeOutAdditionalView();
		}
	}
	

	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// t is the new vertical offset, so a change that leaves t equal to oldt triggers nothing.
		if (t < oldt)
	    	  onScrolledUp(t);
	    else if (t > oldt)
	    	  onScrolledDown(t);
	}
	
	protected void onScrolledUp(int t) {
		// Fires only near the top: scrolling from 20 to 3 runs the listener, but scrolling from 40
		// to 10 does not.
		if (t <= 5){
			try {
				hideListener.accept(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	protected void onScrolledDown(int t) {		
		try {
			showListener.accept(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
