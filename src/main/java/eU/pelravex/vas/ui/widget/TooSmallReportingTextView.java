package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Test whether TextView was big enough.
 * It could be too small and this class will raise bit MEASURED_STATE_TOO_SMALL on the width if so. User should check
 * android.view.View.MEASURED_STATE_TOO_SMALL of returned view measured state.
 */
public class TooSmallReportingTextView extends AppCompatTextView {

    public TooSmallReportingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass with unspecified width finds the width the text would need.
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        int requiredWidth = getMeasuredWidth();
        // Second pass with the real specs must run last so its result is the stored measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();

        if (requiredWidth > measuredWidth) {
            // Example: needs 300, gets 200, so width stays 200 with the too-small bit set. The
            // height and its state are kept.
            setMeasuredDimension(measuredWidth | View.MEASURED_STATE_TOO_SMALL, getMeasuredHeightAndState());
        }
    }
}
