/*
 * Filter that decides whether a splash param should be shown, using the stored last-show time for
 * each context code.
 */
package eu.pelravex.vas.embapp;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.context.ContextUtils;
import text.EditableTexts;
import time.Clock;

public class SplashRequiredChecker implements EventFilter<EmbAppSplashParam> {

    private SplashTimeReader storage;

    public SplashRequiredChecker(SplashTimeReader storage) {
        this.storage = storage;
    }

    private boolean isWithinLimit(String localCode, int minimalHoursBetweenShow) {
        final long lastUserShowSplashTime = storage.readSplashTime(localCode);
        return lastUserShowSplashTime + minimalHoursBetweenShow < Clock.now();
    }

    @Override
    public boolean accepts(EmbAppSplashParam splashParam) {
        // All three conditions must hold: max show count above zero, a non-empty id or name, and
        // stored time plus current show count below Clock.now(). For example, a stored time of 100
        // with a count of 5 passes only when now exceeds 105.
        return splashParam.getMaxShowCount() > 0 &&
                (EditableTexts.isNotEmpty(splashParam.getEmbAppId()) || EditableTexts.isNotEmpty(splashParam.getEmbAppName())) &&
                isWithinLimit(ContextUtils.lastCodeOf(splashParam), splashParam.getCurrentShowCount());
    }
}
