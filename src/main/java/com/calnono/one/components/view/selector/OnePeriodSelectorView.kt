/*
 * Compound view showing a period label between two icon buttons, with the label text built from a
 * period type and calendar dates. Construction inflates the layout, injects LocalizedStrings and
 * TimeManager from the application component, and then applies XML attributes. The attribute step
 * runs the button-state setters, and the formatters also read the injected fields. Each
 * button-state property maps an IconActionButtonState to a color type and a size on one button,
 * then refreshes that button's accessibility state text through a state-description property.
 * Click handlers and content descriptions are forwarded straight to the buttons.
 */
package com.calnono.one.components.view.selector

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.calnono.flame.components.view.button.Options as ButtonColors
import com.calnono.flame.components.view.button.KoinContainer as ButtonSize
import com.calnono.flame.components.view.button.IconActionButtonState
import com.calnono.flame.components.view.button.IconActionButtonView
import com.calnono.one.components.databinding.OnePeriodSelectorViewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.datetime.monthName
import extensions.getMonth
import app.common.view.setAccessibilityInfo
import app.common.view.statedescription.setAccessibilityInfo
import ui.injection.ComponentInjector
import java.util.Calendar
import javax.inject.Inject
import component.ComponentProvider
import ui.resources2.BarChartStyleable
import resources.GlobalNavigator
import app.resources5.LocalizedStrings
import strings.R

class OnePeriodSelectorView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the inflated views directly to this ConstraintLayout.
     */
    private val binding = OnePeriodSelectorViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by inject in init; used for month names and for the enabled or disabled accessibility
     * strings.
     */
    @Inject internal lateinit var stringLoader: LocalizedStrings
    @Inject lateinit var timeManager: TimeManager

    var previousState = IconActionButtonState.SMALL_PRIMARY
        set(value) {
            binding.nextButton.type = when (value) {
                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.BORDER_SECONDARY -> ButtonColors.TertiaryButtonColors
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.BORDER_TERTIARY -> ButtonColors.DisabledButtonColors
                IconActionButtonState.SMALL_DISABLE,
                IconActionButtonState.MEDIUM_DISABLE,
                IconActionButtonState.LARGE_DISABLE,
                IconActionButtonState.BORDER_DISABLE -> ButtonColors.PrimaryButtonColors
                else -> ButtonColors.SecondaryButtonColors
            }
            // Size example: MEDIUM_TERTIARY gives MediumButtonSize, while the BORDER states and
            // any state not listed fall to StandardButtonSize.
            binding.nextButton.size = when (value) {
                IconActionButtonState.SMALL_PRIMARY,
                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.SMALL_DISABLE -> ButtonSize.CompactButtonSize
                IconActionButtonState.MEDIUM_PRIMARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.MEDIUM_DISABLE -> ButtonSize.MediumButtonSize
                IconActionButtonState.LARGE_PRIMARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.LARGE_DISABLE -> ButtonSize.LargeButtonSize
                else -> ButtonSize.StandardButtonSize
            }
            updateStateDescription(binding.nextButton, value)
            field = value
        }

    /**
     * Styled with the same state-to-type and state-to-size tables as previousState.
     */
    var nextState = IconActionButtonState.SMALL_DISABLE
        set(value) {
            binding.previousButton.type = when (value) {
                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.BORDER_SECONDARY -> ButtonColors.TertiaryButtonColors
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.BORDER_TERTIARY -> ButtonColors.DisabledButtonColors
                IconActionButtonState.SMALL_DISABLE,
                IconActionButtonState.MEDIUM_DISABLE,
                IconActionButtonState.LARGE_DISABLE,
                IconActionButtonState.BORDER_DISABLE -> ButtonColors.PrimaryButtonColors
                else -> ButtonColors.SecondaryButtonColors
            }
            binding.previousButton.size = when (value) {
                IconActionButtonState.SMALL_PRIMARY,
                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.SMALL_DISABLE -> ButtonSize.CompactButtonSize
                IconActionButtonState.MEDIUM_PRIMARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.MEDIUM_DISABLE -> ButtonSize.MediumButtonSize
                IconActionButtonState.LARGE_PRIMARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.LARGE_DISABLE -> ButtonSize.LargeButtonSize
                else -> ButtonSize.StandardButtonSize
            }
            updateStateDescription(binding.previousButton, value)
            field = value
        }

    /**
     * A null style is stored without touching the label, so the current text appearance stays.
     */
    var textStyle: Int? = null
        set(value) {
            value?.let {
                TextViewCompat.setTextAppearance(binding.periodLabel, it)
            }
            field = value
        }

    /**
     * Reads come from the label view, so text set on that view directly is returned here; the
     * backing field is only written.
     */
    var label: CharSequence = ""
        get() = binding.periodLabel.text
        set(value) {
            binding.periodLabel.text = value
            field = value
        }

    var nextOvalButtonClick: (() -> Unit)? = null
        set(value) {
            binding.previousButton.clickAction = value
            field = value
        }

    var previousOvalButtonClick: (() -> Unit)? = null
        set(value) {
            binding.nextButton.clickAction = value
            field = value
        }

    /**
     * Reads the button's current description and returns an empty string when it has none, rather
     * than the stored field.
     */
    var nextOvalContentDescription: CharSequence = ""
        get() = binding.previousButton.customContentDescription?.toString().orEmpty()
        set(value) {
            binding.previousButton.customContentDescription = value.toString()
            field = value
        }

    /**
     * Tags the button with the Button class name for accessibility services and attaches the given
     * state text; updateStateDescription writes here on state changes.
     */
    var nextOvalStateDescription: CharSequence = ""
        set(value) {
            binding.previousButton.setAccessibilityInfo(

                    className = Button::class.java.name,
                    stateDescription = value
            )
            field = value
        }

    var previousOvalContentDescription: CharSequence = ""
        get() = binding.nextButton.customContentDescription?.toString().orEmpty()
        set(value) {
            binding.nextButton.customContentDescription = value.toString()
            field = value
        }

    var previousOvalStateDescription: CharSequence = ""
        set(value) {
            binding.nextButton.setAccessibilityInfo(

                    className = Button::class.java.name,
                    stateDescription = value
            )
            field = value
        }

    init {
        // Injection is skipped in the layout editor.
        if (!isInEditMode) {
            // Looks up the injector exposed by the application component
            sequenceOf(context.applicationContext)
                    .mapNotNull { it as? ComponentProvider }
                    .mapNotNull { it.component() as? ComponentInjector }
                    .firstOrNull()
                    ?.inject(this)
                    ?: run {
                        // Construction fails when the application context offers no
                        // ComponentInjector; otherwise the lateinit fields would be unset when
                        // first used.
                        val simpleName = ComponentInjector::class.java.simpleName
                        throw IllegalStateException("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
                    }
        }
        attrs?.let {
            // defStyleAttr is passed both as the default style attribute and as the default style
            // resource.
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                BarChartStyleable.periodSelectorStyleable,
                defStyleAttr,
                defStyleAttr)
            applyAttributes(typedArray)
            typedArray.recycle()
        }
    }

    private fun applyAttributes(attributes: TypedArray) {
        // If fromValue returns null for the read integer, SMALL_PRIMARY is used.
        previousState = IconActionButtonState.fromValue(
            attributes.getInteger(BarChartStyleable.previousStateAttr, 0)
        ) ?: IconActionButtonState.SMALL_PRIMARY

        label = attributes.getString(BarChartStyleable.labelAttr).toString()

        nextState = IconActionButtonState.fromValue(
            attributes.getInteger(BarChartStyleable.nextStateAttr, 0)
        ) ?: IconActionButtonState.SMALL_PRIMARY

        // Without the attribute, GlobalNavigator.defaultTextStyle is applied to the label.
        textStyle = attributes.getResourceId(BarChartStyleable.textStyleAttr, GlobalNavigator.defaultTextStyle)
    }

    private fun formatYear(dateFrom: Calendar): CharSequence
            = dateFrom.get(Calendar.YEAR).toString()

    /**
     * A null end date falls back to today from TimeManager, so an open range reads as start date
     * to today, both in DD_MMM_YYYY format.
     */
    private fun formatCustomRange(dateFrom: Calendar, dateTo: Calendar?): CharSequence {
        val dateFormat = timeManager.instanceDateFormat(TimeManager.TimeFormat.DD_MMM_YYYY)
        return dateFormat.format(dateFrom.time) + " - " + dateFormat.format(dateTo?.time ?: timeManager.getToday().time)
    }

    /**
     * The localized month name and the year, separated by one space.
     */
    private fun formatMonth(dateFrom: Calendar): CharSequence =
        "${timeManager.monthName(dateFrom.time, stringLoader)} ${dateFrom.get(Calendar.YEAR)}"

    /**
     * Overwrites dateTo's month, so callers pass a copy; setPeriod supplies one built from
     * dateFrom. Example: a start month value of 4 lands in 3..5, so from becomes APRIL and dateTo
     * JUNE. The label is then the first three characters of each month name, joined by " - ",
     * followed by two spaces and dateFrom's year. subSequence(0, 3) requires month names of at
     * least three characters.
     */
    private fun formatQuarter(dateFrom: Calendar, dateTo: Calendar): CharSequence {
        val from = Calendar.getInstance()
        from.time = dateFrom.time
        val startMonth: Int = dateFrom.getMonth()
        // Moves both calendars to the first and last month of the quarter
        if (startMonth in 0..2) {
            from[Calendar.MONTH] = Calendar.JANUARY
            dateTo[Calendar.MONTH] = Calendar.MARCH
        } else if (startMonth in 3..5) {
            from[Calendar.MONTH] = Calendar.APRIL
            dateTo[Calendar.MONTH] = Calendar.JUNE
        } else if (startMonth in 6..8) {
            from[Calendar.MONTH] = Calendar.JULY
            dateTo[Calendar.MONTH] = Calendar.SEPTEMBER
        } else if (startMonth in 9..11) {
            from[Calendar.MONTH] = Calendar.OCTOBER
            dateTo[Calendar.MONTH] = Calendar.DECEMBER
        }
        return timeManager.monthName(from.time, stringLoader).subSequence(0, 3).toString() +
                " - " + timeManager.monthName(dateTo.time, stringLoader).subSequence(0, 3)
                .toString() +
                "  " + dateFrom.get(Calendar.YEAR)
    }
    /**
     * Only SMALL_DISABLE selects the disabled string; every other state, including the other
     * DISABLE ones, selects the enabled string. The text is routed through the state-description
     * property whose setter targets the same button.
     */
    private fun updateStateDescription(view: IconActionButtonView, state: IconActionButtonState) {
        val description = if (state == IconActionButtonState.SMALL_DISABLE) {
            stringLoader.getString(R.string.a11y_disabled)
        } else {
            stringLoader.getString(R.string.enabled_view_description)
        }
        when (view) {
            binding.nextButton -> previousOvalStateDescription = description
            else -> nextOvalStateDescription = description
        }
    }

    /**
     * MONTHLY and ANNUAL use only dateFrom, QUARTERLY uses a copy of dateFrom so the caller's
     * calendar keeps its month, and CUSTOM also uses customDateTo, which the other types ignore.
     */
    fun setPeriod(torlaDexViewTempTypeModel: PeriodSelectorType, dateFrom: Calendar, customDateTo: Calendar?) {
        val today = Calendar.getInstance().apply { time = dateFrom.time }
        // A separate copy of dateFrom is needed because formatQuarter overwrites its month.
        val secondCalendarDate = Calendar.getInstance().apply { time = dateFrom.time }
        label = when (torlaDexViewTempTypeModel) {
            PeriodSelectorType.MONTHLY -> formatMonth(dateFrom)
            PeriodSelectorType.QUARTERLY -> formatQuarter(dateFrom, secondCalendarDate)
            PeriodSelectorType.ANNUAL -> formatYear(dateFrom)
            PeriodSelectorType.CUSTOM -> formatCustomRange(dateFrom, customDateTo)
        }
    }
}
