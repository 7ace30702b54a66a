/*
 * Adapts a Match to the Converter interface so it can be combined with other functions; converting
 * an input returns the match's result for that input.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import com.dorrebex.android.toolkit.Match;

public class MatchFunction<Condition, Result> implements Converter<Condition, Result> {

    private final Match<? super Condition, ? extends Result> match;

    public MatchFunction(Match<? super Condition, ? extends Result> match) {
        this.match = match;
    }

    public static <Condition, Result> Converter<Condition, Result> fromMatch(Match<? super Condition, ? extends Result> match) {
        return new MatchFunction<Condition, Result>(match);
    }

    @Override
    public Result convert(Condition input) {
        return this.match.getResult(input);
    }

}
