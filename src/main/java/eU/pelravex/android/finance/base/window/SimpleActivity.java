/*
 * Base activity that loads intent extras and saved state into annotated fields, injects members,
 * and keeps a headless SimpleWindow under HELPER_FRAGMENT_TAG whose helper getWindowHelper
 * exposes. Activity results go through SupportActivityResultHelper and then a delayed
 * PostActivityResultTask. Key, touch and generic motion events are each recorded with the
 * inactivity monitor before normal dispatch. helperFragment is set in onCreate on a first start
 * and bound again in onPostCreate after recreation, so on a restored activity getWindowHelper
 * works only from onPostCreate on.
 */
package eu.pelravex.android.finance.base.window;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.support.v4.app.SupportActivityResultHelper;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;

import com.google.inject.Inject;

import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import unnamed.ActivityArgsLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.PostActivityResultTask;
import unnamed.ReferenceCleaner;
import unnamed.RepositoryEnvironment;
import unnamed.StateSaver;
import unnamed.TitleHolder;
import unnamed.UniqueKeyProvider;
import unnamed.WindowModel;

/**
 * Base activity. Use {@link #getWindowHelper()} to retrieve the
 * RepositoryEnvironment of its helper fragment.
 */
public class SimpleActivity extends AppCompatActivity implements UniqueKeyProvider, TitleHolder, WindowModel {
    public static final String HELPER_FRAGMENT_TAG = "HELPER_FRAGMENT";

    /**
     * Null between a restoring onCreate and onPostCreate; subclasses read this field directly.
     */
    public SimpleWindow helperFragment;

    @Inject
    private InactivityMonitor inactivityMonitor;

    protected Logger logger = LoggerFactory.getLogger("ACTIVITY");

    private SupportActivityResultHelper activityHelper = new SupportActivityResultHelper();

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getExtras() != null) {
			// Extras are applied first and saved state second, so restored values win over launch
			// arguments.
			ActivityArgsLoader.load(this, getIntent().getExtras());
        }

        if (savedInstanceState != null) {
            StateSaver.restore(this, savedInstanceState);
        }

        // Fills inactivityMonitor, which the three dispatch overrides below call without a null
        // check.
        RoboGuiceUtils.getInjector().injectMembersWithoutViews(this);
        addHelperFragment(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final SimpleWindow findFragmentByTag = (SimpleWindow) getSupportFragmentManager().findFragmentByTag(HELPER_FRAGMENT_TAG);
        if (findFragmentByTag != null) {
            helperFragment = findFragmentByTag;
        }
    }

	@Override
	public String getUniqueKey() {
		// The canonical class name, so every instance of one activity class shares the same key.
		return getClass().getCanonicalName();
	}

	protected void addHelperFragment(Bundle savedInstanceState){
		// On a restore the fragment manager brings back the old helper fragment, so a new one is
		// made only on a first start. commitNow makes it findable by tag at once.
		if(savedInstanceState == null){
			helperFragment = new SimpleWindow();
			getSupportFragmentManager().beginTransaction().add(helperFragment,HELPER_FRAGMENT_TAG).commitNow();
		}
	}
	
	@Override
	public RepositoryEnvironment getWindowHelper() {
		return helperFragment.getWindowHelper();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (logger.isDebugEnabled()) {
            logger.debug("onActivityResult activity: {}, requestCode: {}, resultCode: {}, data{}", this, requestCode, resultCode, data);
		}
        activityHelper.onActivityResult(this, requestCode, resultCode, data);
		// The task is posted 100 ms after the helper call, so it runs on a later main-loop pass.
		new Handler().postDelayed(new PostActivityResultTask(this), 100);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // Gives the helper the requesting fragment before the framework starts the activity.
        activityHelper.startActivityFromFragmentBuildPatch(fragment);
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
	public void onSaveInstanceState(Bundle outState) {
        // Helper state and @SaveState fields go into the bundle before the framework saves its
        // own; onRestoreInstanceState hands the helper its part back.
        activityHelper.onSaveInstanceState(outState);
		StateSaver.save(this,outState);
		super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        activityHelper.onRestoreInstanceState(savedInstanceState);
	}
	
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        inactivityMonitor.recordActivity();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        inactivityMonitor.recordActivity();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        inactivityMonitor.recordActivity();
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, while the activity is still intact.
        ReferenceCleaner.clean(this);
        super.onDestroy();
    }
}
