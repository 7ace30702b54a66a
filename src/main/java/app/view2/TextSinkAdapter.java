/*
 * Lets a TextConsumer serve as a ValueAction, passing each executed CharSequence to setText5
 * unchanged.
 */
package app.view2;

import com.dorrebex.android.base.interfaces.ValueAction;

public class TextSinkAdapter implements ValueAction<CharSequence> {
    private TextConsumer target;

    public TextSinkAdapter(TextConsumer target) {
        this.target = target;
    }

    @Override
    public void execute(CharSequence data) {
        target.setText5(data);
    }
}
