/*
 * Pull-to-refresh container that owns a sliding additional view holding one tile, plus a progress
 * text. A pull disables swiping, hides the additional view, shows the progress text and reloads
 * the balance indicator package from the repository. setAdditionalContent then swaps in the tile
 * and fades the view in. onRefreshComplete and fadeOutAdditionalView hide it again, and the
 * additionalViewShown flag, which BriteroScrollView also reads, decides whether hiding or only
 * re-enabling applies.
 */
package eu.pelravex.mobilebanking.britero.ui.startmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.base.mobilebanking.ui.base.tiles.DynamicTilesView;

import pl.britero.libs.R;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import unnamed.CustomDataRequest;
import unnamed.ErrorLogger;
import unnamed.HideAnimationListener;
import unnamed.RepositoryLoadMode;
import unnamed.ViewAnimations;

public class BriteroSwipeRefreshLayout extends CustomSwipeToRefresh {

    private DynamicRepository repository;
	private View additionalView = null;
	private View progressText = null;
	private boolean additionalViewShown = false;
	private int additionalViewHeight;
	static final String SUPER_SAVE_STATE_KEY = "SUPER_SAVE_STATE_KEY";
	static final String HIDE_VIEW_KEY = "HIDE_VIEW_SAVE_STATE_KEY";
	/**
	 * The same fixed package request is sent on every loadData call.
	 */
	private PackageInfoImpl balanceIndicator = new PackageInfoImpl("XP", "BalanceIndicator");
	
	public BriteroSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEnabled(true);
		setOnRefreshListener(this::beginRefresh);
	}

	private void beginRefresh(){
		// Swiping stays off during the load; onRefreshComplete or hideAdditionalView turns it back
		// on.
		setEnabled(false);
		getAdditionalView().setVisibility(View.GONE);
		setProgressVisibility(View.VISIBLE);
		try {
			loadData();
		} catch (Exception e) {
			ErrorLogger.log("BriteroSwipeRefreshLayout", "request package failed");
		} 
	}
	
	public void fadeInAdditionalView(){
		View additionalView = getAdditionalView();
		if (additionalView != null){
			// The 1000 ms animation starts after a 200 ms offset, so it ends about 1.2 s after it
			// is started.
			Animation a = ViewAnimations.createShowAnimation(additionalView,
					1000);
			a.setStartOffset(200);
			showAdditionalView(a);
		}
	}
	
	private void showAdditionalView(Animation animation){
		setProgressVisibility(View.GONE);
		// Needs a BriteroScrollView with id tiles_scroll_view inside this layout; the cast fails
		// otherwise.
		BriteroScrollView view = (BriteroScrollView)findViewById(R.id.tiles_scroll_view);
		view.smoothScrollTo(0, 0);	
		setEnabled(false);
		setRefreshing(false);
		final View additionalView = getAdditionalView();  
		additionalView.setVisibility(View.VISIBLE);
		if (animation != null){
			additionalView.startAnimation(animation);
		}
		ErrorLogger.log("BriteroSwipeRefreshLayout", "show view");
		additionalViewShown = true;
	}
	
	public void onRefreshComplete(){
		// A shown view is hidden with a quick 100 ms animation; otherwise only swiping and the
		// refresh indicator are restored.
		if(additionalViewShown){
			View additionalView = getAdditionalView();
			Animation a = ViewAnimations.createHideAnimation(additionalView, 100);
			hideAdditionalView(a);
		}
		else {
			setEnabled(true);
			resetRefreshState();
		}	
	}
	
	public void fadeOutAdditionalView(){
		setProgressVisibility(View.GONE);
		View additionalView = getAdditionalView();
		Animation a = ViewAnimations.createHideAnimation(additionalView, 500);
		// HideAnimationListener reaches back into this layout through the static accessors at the
		// end of the class.
		a.setAnimationListener(new HideAnimationListener(this));
		
		hideAdditionalView(a);
	}
	
	void hideAdditionalView(Animation animation){
		if (isRefreshInProgress()){
			resetRefreshState();
		}		
		// Guarded by the flag, so a second call only resets the refresh state.
		if (additionalViewShown){
			View additionalView = getAdditionalView();
			additionalViewShown = false;
			// The height is saved before animating so getAdditionalViewHeight can report it later.
			additionalViewHeight = additionalView.getHeight();
			if (animation != null){
				additionalView.startAnimation(animation);
			}
			setEnabled(true);
		}
	}
	
	public void setRepository(DynamicRepository repository) {
		this.repository = repository;
	}
	
	public void loadData() throws Exception {
		// With no repository set, a refresh loads nothing; repository state is cleared before the
		// REFRESH load.
		if (repository != null) {
		    repository.clearState();
			repository.load(new CustomDataRequest(this.balanceIndicator), RepositoryLoadMode.REFRESH);
		}
	}
	
	void resetRefreshState(){
		setProgressVisibility(View.GONE);
		setRefreshing(false);	
	}
	
	
	public boolean isAdditionalViewShown() {
		return additionalViewShown;
	}
	

	private void positionAdditionalView(){
		View slidingView = getAdditionalView();
		MarginLayoutParams params = (MarginLayoutParams)slidingView.getLayoutParams();
		// Sets a negative bottom margin equal to the view's height, e.g. a 240 px view gets -240.
		params.bottomMargin = -slidingView.getHeight();
		slidingView.setVisibility(View.VISIBLE);
	}

	public void setAdditionalContent(View view){
		fillAdditionalTiles(view);
		fadeInAdditionalView();
	}
	
	private void fillAdditionalTiles(View view){
		DynamicTilesView todoContainer = (DynamicTilesView) getAdditionalView().findViewById(R.id.additional_tiles_view);
		 // The container is emptied first so it holds only the new tile.
		 todoContainer.removeAllViews();
		 todoContainer.addTile(view,3,1);
	}
	
	public View getAdditionalView() {
		// Cached after the first successful lookup; if the view is missing, it is looked up again
		// on every call.
		if (additionalView == null){
			additionalView = findViewById(R.id.sliding_view);
		}
		return additionalView;
	}
	
	private void setProgressVisibility(int visibility){
		if (progressText == null){
			progressText = findViewById(R.id.progress_text);
		}
		// In a layout without progress_text, visibility changes are silently skipped.
		if (progressText != null){
			progressText.setVisibility(visibility);
		}
	}
	
	// Accessors used by HideAnimationListener.
	public static int getAdditionalViewHeight(BriteroSwipeRefreshLayout refreshLayout) {
		return refreshLayout.additionalViewHeight;
	}

	public static void positionAdditionalViewOf(BriteroSwipeRefreshLayout refreshLayout) {
		refreshLayout.positionAdditionalView();
	}
	
}
