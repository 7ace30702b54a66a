/*
 * Plain holder for a text range: start, end and offset as discrete integer keyframes, plus the
 * units they are measured in, all public and final.
 */
package animation;

import com.airbnb.lottie.model.content.TextRangeUnits;

public class TextRange {
	public final DiscreteIntegerKeyframes start;
	public final DiscreteIntegerKeyframes end;
	public final DiscreteIntegerKeyframes offset;
	public final TextRangeUnits units;

	public TextRange(DiscreteIntegerKeyframes start, DiscreteIntegerKeyframes end, DiscreteIntegerKeyframes offset, TextRangeUnits units) {
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.units = units;
	}
}
