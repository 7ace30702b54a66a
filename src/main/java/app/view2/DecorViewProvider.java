/*
 * Supplies the decor view of the activity's window, reading it afresh on every invoke rather than
 * keeping it.
 */
package app.view2;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Returns decor view of specified activity.
 */
public class DecorViewProvider implements Function0<View> {
    private final Activity activity;

    public DecorViewProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View invoke() {
        return activity.getWindow().getDecorView();
    }
}
