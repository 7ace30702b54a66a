/*
 * Creates the two special parking parameter options, each under a fixed key string that other code
 * can use to recognise it.
 */
package eu.pelravex.vas.order4;

import android.content.Context;

import app.res.StringIds;

import eu.pelravex.vas.product3.ParamOption;

public final class ParkingOptionFactory {

    public static ParamOption createOtherTimeOption() {
        // The other-time option is built with no label text.
        return new ParamOption(getOtherTimeOptionKey(), null, false, null);
    }

    public static String getOtherTimeOptionKey() {
        return "ParkingFactory.OTHER_TIME_OPTION";
    }

    public static ParamOption createStartStopOption(Context context) {
        ParamOption option = new ParamOption(getStartStopOptionKey(), context.getString(StringIds.start_stop_option), false, null);
        // The start-stop option takes its label from resources and is created with its value
        // already set to true.
        option.setValue(true);
        return option;
    }

    public static String getStartStopOptionKey() {
        return "ParkingFactory.START_STOP_OPTION";
    }
}
