package eu.pelravex.vas.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.TimePicker;

import common.Sdk;

/**
 *
 * Klasa wprowadzająca kompatybilność pomiędzy Android API w wersji 23 i Android API w wersjama wcześniejszymi.
 * W API 23 wprowadzono nowe metody <i>getHour</i> oraz <i>getMinute</i>, natomiast starsze API używało zamiennie ze
 * sobą metod: <i>getCurrentHour</i> oraz <i>getHour</i>.
 *
 **/
public final class TimePickerCompat {

    /**
     * Read once at class load. The API 23 getters are only called when it is true, which is why
     * both methods carry TargetApi.
     */
    private static final boolean isMarshmallowOrLater = Sdk.isAtLeast(Build.VERSION_CODES.M);

    @TargetApi(Build.VERSION_CODES.M)
    public static Integer getHour(TimePicker timePicker) {
        return isMarshmallowOrLater ? timePicker.getHour() : timePicker.getCurrentHour();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static Integer getMinute(TimePicker timePicker) {
        return isMarshmallowOrLater ? timePicker.getMinute() : timePicker.getCurrentMinute();
    }
}
