/*
 * Hosts the start menu. It turns a notification action from the launch extras into a window event,
 * adds the start menu fragment with any push message, and links the tiles scroll view to the
 * DragTopLayout panel. updateScrollLock uses the scroll offset and panel state to decide whether
 * the scroll view may scroll; outside code reaches it through the static overload. An app session
 * begins on create unless the application reports a proper restart, and ends after back is
 * pressed.
 */
package pl.britero.britero24.ui.startmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import github.chenupt.dragtoplayout.DragTopLayout;

import pl.britero.britero24.R;
import pl.britero.britero24.system.AdditionalContextWrapper;
import pl.britero.britero24.system.Britero24Application;
import pl.soltenix.wallet.ui.security.NotificationAction;

import unnamed.AdviserSettings;
import unnamed.ActivityArgsLoader;
import unnamed.AppSession;
import unnamed.GcmMessage;
import unnamed.HceWindowEvent;
import unnamed.LoginWindowEvent;
import unnamed.PanelListener;
import unnamed.Preferences;
import unnamed.ScrollListenerFactory;
import unnamed.WindowFragmentHelper;

public class StartMenuActivity extends SimpleActivity {

	public static final String FRAGMENT_TAG = "START_ACTIVITY_FRAGMENT_TAG";
	public static final String QUICK_VIEW_TAG = "QUICK_VIEW";
	
    @Inject
    private WindowFragmentHelper windowNavigator;
    @Inject
    private Preferences serviceLocator;
    
    public static Intent createIntent(final Context appContext) {
        final Intent intent = new Intent(appContext, StartMenuActivity.class);
        // With CLEAR_TOP, if an instance already exists in the task, the activities above it are
        // finished instead of a new one piling on.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    
    /**
     * Holds the last lock decision; only updateScrollLock writes it.
     */
    private boolean scrollLocked;
    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// Notification extras are handled before super.onCreate. A missing ACTION_TAG gives null,
    	// which matches neither action.
    	if (getIntent().getExtras() != null) {
	        final NotificationAction action = (NotificationAction) getIntent().getExtras().getSerializable("ACTION_TAG");
	        final AdditionalContextWrapper contextWrapper = new AdditionalContextWrapper(getApplication());
	        contextWrapper.init();
	        handleNotificationAction(action);
    	}

        super.onCreate(savedInstanceState);
        ActivityArgsLoader.loadArguments(this, getIntent().getExtras());
        setContentView(R.layout.start_menu_activity);
        // Runs only on a fresh start, because after recreation the restored fragment is already in
        // place.
        if (savedInstanceState == null) {
        	// The push message is null when the intent has no extras.
        	GcmMessage gcmMessage = (getIntent().getExtras() == null) ? null : (GcmMessage) getIntent().getExtras().get("GCM_ACTION");
            windowNavigator.showFragment(FRAGMENT_TAG, StartMenuFragment.newInstance(gcmMessage), R.id.single_fragment, this);
        }
        
        DragTopLayout dragTopLayout = (DragTopLayout) findViewById(R.id.swipe_refresh_layout);
        dragTopLayout.b(false);
        LockableScrollView scrollView = (LockableScrollView) findViewById(R.id.tiles_scroll_view);
        scrollView.setOnScrollChangeListener(ScrollListenerFactory.create(this, dragTopLayout, scrollView));
        // Without this panel reference, the scroll view refuses interception whenever it is
        // locked.
        scrollView.setDragTopLayout(dragTopLayout);
        dragTopLayout.a(new PanelListener(this, this, scrollView));
        // Start an app session unless the application was properly restarted.
        if (!((Britero24Application) getApplication()).getIsProperlyRestarted()) {
            AppSession.begin();
        }
        	 
        // Show app adviser
        boolean isAdviserShowed = serviceLocator.get(AdviserSettings.class).getAdviserShowed(false);
		// The adviser opens once: the flag defaults to false and is stored as true right after the
		// first showing.
		if (!isAdviserShowed) {
			dragTopLayout.a(true);
			serviceLocator.get(AdviserSettings.class).setAdviserShowed(true);
		}		
    }
    
	private void updateScrollLock(DragTopLayout dragTopLayout, LockableScrollView scroll, NestedScrollView scrollView,
			int l, int t, int oldl, int oldt) {
		// Example: scroll offset t 120 with a COLLAPSED panel unlocks scrolling. A t of 0, or any
		// t with the panel EXPANDED, locks it.
		if (t > 0 && DragTopLayout.PanelState.EXPANDED != dragTopLayout.getState()) {
			scrollLocked = false;
		} else {
			scrollLocked = true;
		}
		scroll.setEnableScrolling(!scrollLocked);
		dragTopLayout.d(scrollLocked);
	}

    private void handleNotificationAction(NotificationAction action) {
        if (action == NotificationAction.OPEN_HCE) {
            this.getWindowHelper().getDispatcher().dispatch(new HceWindowEvent());
        }
        if (action == NotificationAction.LOGIN) {
            this.getWindowHelper().getDispatcher().dispatch(new LoginWindowEvent());
        }
    }

	@Override
    public void onBackPressed() {
        super.onBackPressed();
        // The session ends after the superclass has handled back.
        AppSession.end();
    }

	public int dpToPx(float dp) {
	    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	    // Scales by densityDpi over 160 and rounds: 16 dp at 480 dpi gives 16 × 3 = 48 px.
	    int px = Math.round(dp * (displayMetrics.densityDpi / 160f));
	    return px;
	}

	/**
	 * A static bridge that lets callers outside the class reach the private lock logic.
	 */
	public static void updateScrollLock(StartMenuActivity activity, DragTopLayout dragTopLayout, LockableScrollView scroll,
			NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
		activity.updateScrollLock(dragTopLayout, scroll, scrollView, l, t, oldl, oldt);
	}
	
}
