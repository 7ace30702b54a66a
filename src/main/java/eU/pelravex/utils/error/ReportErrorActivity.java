/*
 * Shows an error screen for a Throwable and a date passed as intent extras, with send and cancel
 * buttons wired to listener objects that receive this activity. sendReport builds a send-mail
 * intent whose subject names the package and its version and whose body is the description text
 * followed by the exception's full stack trace, then lets the user pick an app through a chooser.
 */
package eu.pelravex.utils.error;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eu.pelravex.android.finance.utils.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;

import unnamed.CancelClickListener;
import unnamed.SendClickListener;

@SuppressLint("Registered")
public class ReportErrorActivity extends Activity {

    public static final String EXTRA_EXCEPTION = "EXCEPTION";
    public static final String EXTRA_DATE = "DATE";
    static final String TAG = "ReportError";
    private static final int DEFAULT_CODE = 1;
    private Throwable exception;
    private Calendar date;
    private TextView description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_error_layout);
        setTitle(R.string.error);

        Intent intent = getIntent();
        // Both extras are read as Serializable, so the launching intent must put them under these
        // keys as a Throwable and a Calendar.
        exception = (Throwable) intent.getSerializableExtra(EXTRA_EXCEPTION);
        date = (Calendar) intent.getSerializableExtra(EXTRA_DATE);

        description = (TextView) findViewById(R.id.error_description);
        Button sendButton = (Button) findViewById(R.id.send);
        sendButton.setOnClickListener(createSendListener());
        Button cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(createCancelListener());
    }

    private View.OnClickListener createSendListener() {
        return new SendClickListener(this);
    }

    private View.OnClickListener createCancelListener() {
        return new CancelClickListener(this);
    }

    public void sendReport() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"error.reports@mail.example", ""});
        i.putExtra(Intent.EXTRA_SUBJECT, buildSubject());
        i.putExtra(Intent.EXTRA_TEXT, buildBody());
        i.setType("text/Message");
        // A negative request code means no result comes back to this activity, so this acts like a
        // plain startActivity.
        startActivityForResult(Intent.createChooser(i, "Send mail..."), -1);
    }

    private String buildSubject() {
        String name = getPackageName();
        String version = null;
        try {
            // Flags of 0 request only the basic package info, which already includes versionName.
            version = getPackageManager().getPackageInfo(name, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Gives, for example, "[my.app:1.2] - error report"; if the package lookup fails, the
        // version shows as "null".
        return "[" + name + ":" + version + "]" + " - error report";
    }

    private String buildBody() {
        // Uses the description view's text as it is at the moment of sending.
        return description.getText() + "\n\n" + stackTraceToString();
    }

    private String stackTraceToString() {
        // Printing the trace into a StringWriter captures it, causes included, as one string.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        return sw.toString();
    }
}
