/*
 * Moves a future reminder time earlier and passes past or current times through unchanged. A time
 * more than 15 minutes away moves 10 minutes earlier. Otherwise it moves back by up to 5 minutes
 * but never before now. With now at 0, 20 min gives 10 min, 12 min gives 7 min, and 3 min gives
 * now.
 */
package eu.pelravex.vas.notificationui;

import app.collect.Converter;

import java.util.concurrent.TimeUnit;

public class ReminderTimeAdjuster implements Converter<Long, Long> {

    public static final ReminderTimeAdjuster INSTANCE = new ReminderTimeAdjuster();

    @Override
    public Long convert(Long time) {
        long now = System.currentTimeMillis();
        if (time<=now) {
            return time;
        }
        long diff = time - now;
        if (diff > TimeUnit.MINUTES.toMillis(15)) {
            return time - TimeUnit.MINUTES.toMillis(10);
        }
        return time - Math.min(TimeUnit.MINUTES.toMillis(5), diff);
    }
}
