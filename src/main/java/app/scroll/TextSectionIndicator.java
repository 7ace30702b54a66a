/*
 * Shows the label for a position in a TextView. Page changes use only the section start and ignore
 * the offset, so both callbacks set the same label for the same section.
 */
package app.scroll;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Change text view based on position
 */
public class TextSectionIndicator implements PageChangeListener, PositionConsumer {
	private TextView textView;
	private final LabelProvider<? extends CharSequence> labelProvider;

	public TextSectionIndicator(@NonNull TextView textView, @NonNull LabelProvider<? extends CharSequence> labelProvider) {
		this.textView = textView;
		this.labelProvider = labelProvider;
	}

	@Override
	public void onPageChanged(int sectionStart, int offset) {
		onPositionChanged(sectionStart);
	}

	@Override
	public void onPositionChanged(final int itemIndex) {
		this.textView.setText(this.labelProvider.getLabel(itemIndex));
	}
}
