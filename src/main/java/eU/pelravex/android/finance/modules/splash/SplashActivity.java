/*
 * Launch screen that hands off to the start menu. A non-root instance finishes at once. Otherwise
 * it shows the splash layout and, after a 100 ms post, starts the package's START_MENU activity
 * for a result. When that returns, or on a RESTART_ACTION intent, the RoboGuice injector state is
 * reset. Back presses are swallowed, and a KILL_ACTION intent closes it.
 */
package eu.pelravex.android.finance.modules.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import eu.pelravex.android.finance.core.R;

import roboguice.RoboGuice;

import unnamed.ProceedRunnable;

public class SplashActivity extends FragmentActivity {
	public static final int REQUEST_START_MENU = 784;
    private final static int DEFAULT_SPLASH_TIME = 1000;
    
    private static final String ACTION_START_MENU = "START_MENU";	

    private static String EXTRA_SPLASH_TIME = "SPLASH_TIME";
    
    private boolean restarting;

    public static SplashActivity newInstance(Integer splashTime) {
        Bundle arg = new Bundle();
        arg.putInt(EXTRA_SPLASH_TIME, splashTime);
        SplashActivity fragment = new SplashActivity();
        return fragment;
    }

    private int splashTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


		// If the activity is not the root of its task, it closes rather than show a second splash
		// over an existing task.
		if (!isTaskRoot()) {
			finish();
		} else {
			// Falls back to 1000 ms when the intent has no splash-time extra.
			splashTime = getIntent().getIntExtra(EXTRA_SPLASH_TIME, DEFAULT_SPLASH_TIME);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);

	        setContentView(R.layout.splash);
		}
    }

    /*
    proceeds to the start menu
     */
    public void proceedToStartMenu() {
        startStartMenu();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // On first creation it waits 100 ms; after recreation it proceeds at once.
        if (savedInstanceState == null) // this way process is unaffected in case of configuration change
            getWindow().getDecorView().postDelayed(new ProceedRunnable(this), 100);
        else
            proceedToStartMenu();
    }

    protected void startStartMenu() {
    	Intent intent = new Intent(ACTION_START_MENU);
    	intent.setPackage(getPackageName());
        // 784 equals REQUEST_START_MENU, which is what onActivityResult matches.
        startActivityForResult(intent, 784);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (REQUEST_START_MENU == requestCode) {
        	// The injector is reset when the start menu returns.
        	RoboGuice.util.reset();
        }
    }


    @Override
    public void onBackPressed() {
        //ignore
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getAction() != null && intent.getAction().equals(("RESTART_ACTION"))) {
            restarting = true;
            RoboGuice.util.reset();
            proceedToStartMenu();
        }
        // Once restarting is set it is never cleared here, so later intents keep the activity
        // alive unless they carry KILL_ACTION.
        if (!restarting || (intent.getAction() != null && intent.getAction().equals(("KILL_ACTION"))))
            finish();
    }
}
