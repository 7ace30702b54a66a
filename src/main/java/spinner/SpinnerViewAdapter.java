/*
 * Wraps one SpinnerAdapter as a ValueAction, so execute sets that adapter on each spinner passed
 * in.
 */
package spinner;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dorrebex.android.base.interfaces.ValueAction;

/**
 * Sets the given adapter on each spinner it receives.
 */
public class SpinnerViewAdapter implements ValueAction<Spinner> {

    /**
     * Every spinner this action runs on receives this same adapter instance.
     */
    private final SpinnerAdapter adapter;

    public SpinnerViewAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void execute(Spinner spinner) {
        spinner.setAdapter(adapter);
    }
}
