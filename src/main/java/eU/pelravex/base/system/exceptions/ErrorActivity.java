/*
 * Shows a blank view and posts an ErrorActivityTask built with this activity to a new Handler, so
 * the task runs only after onCreate returns.
 */
package eu.pelravex.base.system.exceptions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ErrorActivityTask;

public class ErrorActivity extends Activity {

    public static final String EXTRA_MESSAGE = "MESSAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));

        ErrorActivityTask runnable = new ErrorActivityTask(this);
        new Handler().post(runnable);
    }
}
