/*
 * Captures the state of a date picker: six Calendar values, periodicity and day choices, three
 * visibility and recurrence booleans, five callbacks, a selected day, a theme, tags and three int
 * flags. On invoke it forwards them, with the received Composer and Integer, to
 * DateOptionsView_composeKt.read$default. Fields are fixed after construction, but they hold
 * references to mutable Calendar objects. Any change made to those objects elsewhere is therefore
 * seen by the next invocation.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.sendmoney.tracking.DateTags;

import com.calnono.one.sendmoney.domain.model.PeriodicDayType;
import com.calnono.one.sendmoney.domain.model.PeriodicityType;

import theme.FlameTheme;

import java.util.Calendar;

public final class DateOptionsContent implements Function2 {
    /**
     * Six Calendar fields share a type and are assigned from calendar through calendar6 in order.
     * Their constructor positions alone decide which date plays which role.
     */
    public final Calendar $selectedDate;
    public final Calendar $addedDate;
    public final Calendar $minAccessible;
    public final Calendar $maxAccessible;
    public final Calendar $today;
    public final Calendar $fourthDate;
    public final PeriodicityType $periodicity;
    public final PeriodicDayType $day;
    /**
     * Three booleans sit in a row, and z, z2 and z3 map to them in order. A swap between them
     * would compile without error.
     */
    public final boolean $isRecurrentSwitchVisible;
    public final boolean $isRecurrent;
    public final boolean $dayPickerVisible;
    public final Function1 $scheduleResult;
    public final Function1 $safeOnCheckResult;
    public final Function0 $safeFenteVexListener;
    public final Function0 $fenteVexListener;
    public final Function1 $safeOnPeriodicityResult;
    /**
     * This is a boxed Integer, so it may be null, unlike the primitive int flags below it.
     */
    public final Integer $selectedDay;
    public final FlameTheme $flameTheme;
    public final DateTags $interactionTags;
    /**
     * These are forwarded unchanged as the three ints before the Composer and are not read here.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public DateOptionsContent(Calendar calendar, Calendar calendar2, Calendar calendar3, Calendar calendar4, Calendar calendar5, Calendar calendar6, PeriodicityType periodicityType, PeriodicDayType periodicDayType, boolean z, boolean z2, boolean z3, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function1 function13, Integer num, FlameTheme flameTheme, DateTags dateTags, int i, int i2, int i3) {
        this.$selectedDate = calendar;
        this.$addedDate = calendar2;
        this.$minAccessible = calendar3;
        this.$maxAccessible = calendar4;
        this.$today = calendar5;
        this.$fourthDate = calendar6;
        this.$periodicity = periodicityType;
        this.$day = periodicDayType;
        this.$isRecurrentSwitchVisible = z;
        this.$isRecurrent = z2;
        this.$dayPickerVisible = z3;
        this.$scheduleResult = function1;
        this.$safeOnCheckResult = function12;
        this.$safeFenteVexListener = function0;
        this.$fenteVexListener = function02;
        this.$safeOnPeriodicityResult = function13;
        this.$selectedDay = num;
        this.$flameTheme = flameTheme;
        this.$interactionTags = dateTags;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    // Recomposes the date options with the captured arguments, the composer and its change flags.
    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // ClassCastException results if the first argument is not a Composer or the second is a
        // non-null value that is not an Integer. The callee's result is returned as is.
        return DateOptionsView_composeKt.read$default(this.$selectedDate, this.$addedDate, this.$minAccessible, this.$maxAccessible, this.$today, this.$fourthDate, this.$periodicity, this.$day, this.$isRecurrentSwitchVisible, this.$isRecurrent, this.$dayPickerVisible, this.$scheduleResult, this.$safeOnCheckResult, this.$safeFenteVexListener, this.$fenteVexListener, this.$safeOnPeriodicityResult, this.$selectedDay, this.$flameTheme, this.$interactionTags, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, (Integer) obj2);
    }
}
