/*
 * Runs a debug screen with one shared text area and four buttons. Three buttons have listeners
 * that write diagnostics into the text area, and the fourth copies it to the clipboard and empties
 * it. The text area is kept in a static field so those listeners and the static helpers can reach
 * it. It is assigned in onCreate and stays null until an instance has run onCreate. The up/home
 * action closes the screen.
 */
package pl.soltenix.wallet.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import androidx.appcompat.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class DebugActivity extends ActionBarActivity {

    /**
     * Static and package-visible: ClearClickListener reads it directly, and appendDebugLog and
     * appendSpanned write to it for any caller.
     */
    static EditText outputView;
    private Button hceConfigButton;
    private Button clearButton;
    private Button apduButton;
    private Button appConfigButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is only installed when the layout provides one, so getSupportActionBar below
        // may return null and is checked.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        outputView = (EditText) findViewById(R.id.txtDebug);
        apduButton = (Button) findViewById(R.id.btnDebugApdu);
        appConfigButton = (Button) findViewById(R.id.btnDebugAppConfig);
        hceConfigButton = (Button) findViewById(R.id.btnDebugHceConfig);
        clearButton = (Button) findViewById(R.id.btnDebugClear);

        // Buttons are bound only after all views are looked up, because each listener writes into
        // outputView.
        bindButtons();
    }

    private void bindButtons() {
        appConfigButton.setOnClickListener(new AppConfigClickListener(this));
        apduButton.setOnClickListener(new StoredDataClickListener(this));
        hceConfigButton.setOnClickListener(new HceConfigClickListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returns true without inflating any menu resource.
        return true;
    }

    /**
     * The home/up arrow finishes the activity; any other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = false;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Unlike the static helpers, this has no null check and relies on onCreate having set
     * outputView. That holds for the listeners bound in onCreate.
     */
    public void appendLine(final String line) {
        outputView.append(line);
        outputView.append("\n");
    }


    /**
     * Null-safe, so callers can log before any DebugActivity exists; in that case the line is
     * simply dropped.
     */
    public static void appendDebugLog(final String line) {
        if (outputView != null) {
            outputView.append(line);
            outputView.append("\n");
        }
    }

    /**
     * Works like appendDebugLog but keeps the span styling of the text.
     */
    public static void appendSpanned(final Spanned line) {
        if (outputView != null) {
            outputView.append(line);
            outputView.append("\n");
        }
    }

    /**
     * Builds one line from the secure Android ID, the telephony device ID and a " | "-separated
     * list of Build fields, each part wrapped in brackets.
     */
    private String deviceInfo() {
        String android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        TelephonyManager mngr = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        String imei = mngr.getDeviceId();

        String build = "Board=" + Build.BOARD + " | " +
                "Brand=" + Build.BRAND + " | " +
                "CPU_ABI=" + Build.CPU_ABI + " | " +
                "DEVICE=" + Build.DEVICE + " | " +
                "DISPLAY=" + Build.DISPLAY + " | " +
                "FINGERPRINT=" + Build.FINGERPRINT + " | " +
                "HOST=" + Build.HOST + " | " +
                "ID=" + Build.ID + " | " +
                "MANUFACTURER=" + Build.MANUFACTURER + " | " +
                "MODEL=" + Build.MODEL + " | " +
                "PRODUCT=" + Build.PRODUCT + " | " +
                "TAGS=" + Build.TAGS + " | " +
                "TYPE=" + Build.TYPE + " | " +
                "USER=" + Build.USER + " |";

        return "ANDRDOID_ID=[" + android_id + "] " +
                "device_id=[" + imei + "] " +
                "Build=[" + build + "]";
    }
}
