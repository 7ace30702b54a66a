/*
 * Builds one text from many items. For each item, every pair whose label converter yields non-null
 * appends that label and then the pair's value text. The final value span is removed at the end.
 */
package app.text10;

import android.text.SpannableStringBuilder;

import app.collect.Converter;
import common.LabelValue;

import java.util.ArrayList;
import java.util.List;

public class PairedSpanConcatenator<I> implements Converter<Iterable<? extends I>, CharSequence> {
    private List<LabelValue<Converter<? super I, ? extends CharSequence>, Converter<? super I, ? extends CharSequence>>> pairs = new ArrayList<>();

    /**
     * Example: with pairs (L, V) and items a and b, the output is L(a) V(a) L(b), because V(b)
     * came last.
     */
    @Override
    public CharSequence convert(Iterable<? extends I> items) {
        final SpannableStringBuilder result = new SpannableStringBuilder();
        // start and end track the most recent value span across all items and pairs; both stay 0
        // when nothing is appended, which makes the delete a no-op.
        int start = 0, end = 0;
        for (I item : items) {
            for (LabelValue<Converter<? super I, ? extends CharSequence>, Converter<? super I, ? extends CharSequence>> pair : pairs) {
                CharSequence label = pair.label.convert(item);
                if (label != null) {
                    CharSequence value = pair.value.convert(item);
                    result.append(label);
                    start = result.length();
                    result.append(value);
                    end = result.length();
                }
            }
        }
        // drops the value appended last
        result.delete(start, end);
        return result;
    }

    public void addPair(Converter<? super I, ? extends CharSequence> label, Converter<? super I, ? extends CharSequence> value) {
        this.pairs.add(LabelValue.of(label, value));
    }
}
