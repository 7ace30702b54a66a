/*
 * Builds a showcase screen where each sample widget in the layout gets an initial state and, for
 * most widgets, a spinner whose clickAction re-applies a state picked by position. onAttach finds
 * a HelloWorldFragmentInjector and fills the four lateinit fields before any view work starts.
 * onViewCreated then runs one setup method per widget, each writing to binding directly or through
 * a small apply or bind helper. Spinner positions become states through fromValue lookups with a
 * fallback, or through values()[position], which throws past the last entry. Callbacks share only
 * selectedCountry and the currentSelected local captured by the date-format listeners.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import bindings.BindingsProvider
import bindings.hostFragment
import app.cardbinding.RecipientAccount
import app.cardbinding.SourceAccount
import com.calnono.flame.components.view.button.ActionLinkState
import com.calnono.flame.components.view.button.ButtonColors3
import com.calnono.flame.components.view.button.ButtonSize2
import com.calnono.flame.components.view.button.IconActionButtonState
import com.calnono.flame.components.view.image.ProfileAvatarState
import com.calnono.flame.components.view.info.ActionInfo
import com.calnono.flame.components.view.list.KeypadListItem
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.components.view.button.OneCheckBoxState
import com.calnono.one.components.view.button.OneFloatingButtonState
import com.calnono.one.components.view.input.OneInputState
import com.calnono.one.components.view.input.date.OneInputDateState
import com.calnono.one.components.view.input.pin.OneInputCodeView
import com.calnono.one.components.view.input.search.OneInputSearchState
import com.calnono.one.components.view.input.select.OneSelectionState
import com.calnono.one.components.view.selector.PeriodSelectorType
import com.calnono.one.components.view.textview.OneLabelViewState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.helloworld.ui.databinding.FragmentOneComponentsSampleBinding
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.CheckBoxType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.FilterType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.FloatingButtonType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.InputRegularType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.InputSearchType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.OneInputAmountType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.OneInputIbanType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.OneLinkViewType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.SelectionType
import com.calnono.one.helloworld.ui.feature.sample.onecomponents.model.TextViewType
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.presentation.view.list.YearPositionType
import com.calnono.one.presentation.view.toolbar.OneTopBar
import common.getMonth
import app.common.view.getYear
import app.common.view.isScrolledDown
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setOnScrollListener
import app.common.view.showGoMessage
import app.common.view.showToast
import common.toFormattedText
import currency.currentCurrencyFormat
import app.datetime.formatCalendar
import helloworld.di.HelloWorldFragmentInjector
import app.footer.FooterOperativeListItem
import quatetra.FaqItem
import quatetra.QuateTraConfiguration
import quatetra.VideoItem
import helloworld.R
import app.ui.wrapper.FlameImage
import app.util.android.KeyboardUtils
import app.resources5.LocalizedStrings as StringLoader
import logging.logDebug
import app.summary3.SummaryDetailExtraInfo
import app.viewmodel2.ViewModelFactory
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.random.Random
import components.R as ComponentsR
import designsystem.R as DesignSystemR
import localization.R as LocalizationR

/**
 * The layout id passed to the Fragment constructor is inflated by the framework, and
 * bindingDelegate wraps that inflated view, so no onCreateView override is needed.
 */
class OneComponentsSampleFragment : Fragment(R.layout.fragment_one_components_sample) {
    /**
     * Built with the fragment and the generated binding class; every later read of binding goes
     * through this delegate.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentOneComponentsSampleBinding> =
        FragmentViewBindingDelegate(this, FragmentOneComponentsSampleBinding::class.java)
    /**
     * Used only from onViewCreated onwards; the companion helpers cannot reach this instance
     * property, so they receive the binding as a parameter.
     */
    private val binding by bindingDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var topBarManager: OneTopBarManager
    /**
     * Used only when formatting the date picked in the date input, together with stringProvider.
     */
    @Inject
    lateinit var timeManager: TimeManager
    /**
     * Imported under the alias StringLoader; it supplies the footer item texts and is also handed
     * to formatCalendar.
     */
    @Inject
    lateinit var stringProvider: StringLoader

    /**
     * Static content for the QuateTra widget. The answers mix plain strings with a Spanned built
     * by Html.fromHtml that carries an anchor, so an answer can hold markup as well as plain text.
     */
    private val faqItems = listOf(
        FaqItem(
            question = "What is Hello World?",
            answer = "It's a Demo module where you can find examples of how a module must be following AcmeBanking Architecture guidelines.",
        ),
        FaqItem(
            question = "Where to find examples of UI widgets?",
            answer = "Hello World is also a showcase module of UI components of Acme Banking. " +
                    "You can find several examples of usages in the different sections of Hello World module ",
        ),
        FaqItem(
            question = "How is a question containing a Deeplink?",
            answer = Html.fromHtml(
                "Here is a <a href=\"acmebank://deeplink?n=cardboard\">link</a>",
            ),
        ),
        FaqItem(
            question = "Lorem ipsum",
            answer = "Lorem ipsum dolor lorem ipsum dolor" +
                    "Lorem ipsum dolor lorem ipsum",
        ),
    )

    /**
     * Updated by setIbanCountry and read by changeVelriNiaCountry to pick the next country.
     */
    private var selectedCountry = IbanCountry.POLAND

    /**
     * Injection must finish here, before onViewCreated and onResume read the injected fields. The
     * fragment-hierarchy search takes the first child fragment of hostFragment() whose
     * BindingsProvider bindings is a HelloWorldFragmentInjector; a provider with other bindings is
     * skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is looked up in the fragment hierarchy first and then in the context hierarchy
        var injector = hostFragment().childFragmentManager.fragments.asSequence()
            .firstNotNullOfOrNull { (it as? BindingsProvider)?.bindings as? HelloWorldFragmentInjector }
        // Reached when no child fragment offered a matching injector, and only then is the context
        // chain searched.
        if (injector == null) {
            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                        " not found in the Fragment hierarchy, trying in the Context hierarchy.",
            )
            // hostContext is the starting point of the context walk below, and its
            // applicationContext is appended at the end of that walk.
            val hostContext = cb()
            // generateSequence yields hostContext, then each baseContext while the current element
            // is a ContextWrapper, and stops at the first non-wrapper (the lambda returns null).
            // The applicationContext is tried last, so the nearest wrapper that provides the
            // bindings wins.
            injector = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } + hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? BindingsProvider)?.bindings as? HelloWorldFragmentInjector }
            // The log line reads "found" or "not found" depending on the result, and names the
            // injector class when one was found.
            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                        (if (injector == null) " not" else "") +
                        " found in the Context hierarchy" +
                        (if (injector != null) ": ${injector.javaClass.simpleName}" else "."),
            )
            // Throws IllegalStateException when both searches fail. It also smart-casts injector
            // to non-null, which lets the inject call below compile.
            checkNotNull(injector) {
                "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy."
            }
        } else {
            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                        " found in the Fragment hierarchy: ${injector.javaClass.simpleName}.",
            )
        }
        // Fills viewModelFactory, topBarManager, timeManager and stringProvider; the
        // super.onAttach call above has already run.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top bar is restyled each time the fragment returns to the
        // foreground. When setPgMode returns null, the safe call skips the logo.
        topBarManager.setPgMode()?.setLogoImageToolbar(R.drawable.ic_app_one_black)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSelectorReceiver()
        // The listener ignores the scroll values it receives and asks the scroll view directly
        // whether it is scrolled down. For example, any offset past the top gives elevation 5f,
        // and returning to the top sets 0f.
        binding.scrollView.setOnScrollListener { _, _, _, _, _ ->
            (topBarManager.getCurrentTopBar() as OneTopBar?)?.apply {
                // The cast accepts null or a OneTopBar; any other top bar type throws
                // ClassCastException, and a null result skips the elevation change.
                elevation = if (binding.scrollView.isScrolledDown()) {
                    5f
                } else {
                    0f
                }
            }
        }
        // Needs binding, so it must run after super.onViewCreated. The date-format spinner it
        // configures is given selectedPosition 0 at the end of its setup.
        setupSealedListInput()
        setupButtonClicks()
        // The alert starts with two extra-info rows of default scaling; the button helpers in the
        // companion later replace this list with rows whose fontScaling matches the alert.
        binding.alert.apply {
            linkAction = { Toast.makeText(requireContext(), "Link clicked", Toast.LENGTH_SHORT).show() }
            linkTextToShow = "Click here"
            titleToShow = "Title Alert"
            extraInfo = listOf(
                SummaryDetailExtraInfo(
                    title = getString(LocalizationR.string.alert_extra_info),
                ),
                SummaryDetailExtraInfo(
                    title = getString(LocalizationR.string.alert_extra_info),
                ),
            )
        }
        binding.operativeSummaryItem.title = "Title"
        binding.operativeSummaryItem.subtitle = "Subtitle"
        binding.operativeSummaryItem.description = "Description"
        binding.operativeSummaryItem.image = DesignSystemR.drawable.help

        // These setup calls are independent of each other, so their order does not matter. Each
        // one that has a helper first applies a default state, so the widget is filled before the
        // user touches its spinner.
        setupFloatingButtonInput(binding)
        setupIconButtonInput(binding)
        setupActionLinkInput(binding)
        setupCheckBoxInput(binding)
        setupSelectionInput(binding)
        setupProfileAvatarInput(binding)
        setupTextViewInput(binding)
        setupAccountSelectors(binding)
        setupRegularInput(binding)
        setupSearchInput(binding)
        setupDateInput(binding)
        inputIban(binding)
        setupIbanDestinationInput(binding)
        setupAmountInputs(binding)
        setupFilterInput(binding)
        setupFooterOperative(binding)
        setupKeypad(binding)
        setupQuateTra(binding)
        setupTagInput(binding)
        setupPeriodSelectorInputs(binding)
    }

    /**
     * Sets up two things: the period selector arrows, which only show toasts, and a spinner that
     * switches the notificationType of all three notification views at once.
     */
    private fun setupPeriodSelectorInputs(binding: FragmentOneComponentsSampleBinding) {
        binding.periodSelector.apply {
            previousOvalButtonClick = {
                showToast("Click Previous")
            }
            nextOvalButtonClick = {
                showToast("Click Next")
            }
        }

        val periodSpinner = binding.periodSelectorTypeSelect
        // The spinner holds the enum values themselves, so clickAction can read the entry back
        // from spinnerList and cast it to PeriodSelectorType.
        periodSpinner.spinnerList = PeriodSelectorType.values().toList()
        periodSpinner.clickAction = { position ->
            val selected = periodSpinner.spinnerList[position]
            updatePeriodSelector(selected as PeriodSelectorType)
        }

        val notificationTypeSpinner = binding.firstInputSelectView
        notificationTypeSpinner.spinnerList = mutableListOf("WithoutAction", "WithTextAction", "WithToggleAction")
        // Positions 0 to 2 map to the three ActionInfo variants in the same order as the strings
        // above. Any other position gives null, which is then assigned to all three views.
        notificationTypeSpinner.clickAction = { position ->
            val type = when (position) {
                0 -> ActionInfo.WithoutAction()
                1 -> ActionInfo.WithTextAction()
                2 -> ActionInfo.WithToggleAction()
                else -> null
            }

            binding.firstNotificationView.notificationType = type
            binding.thirdNotificationView.notificationType = type
            binding.secondNotificationView.notificationType = type
        }
    }

    /**
     * Reconfigures the selector for a period that runs from the first of the current month to now,
     * then chooses the arrow states per period type.
     */
    private fun updatePeriodSelector(periodSelectorType: PeriodSelectorType) {
        // The period starts on the first day of the current month
        val startDate = Calendar.getInstance()
        // Calendar.set(year, month, date) changes only those fields, so the time of day stays. For
        // example, a calendar on the 17th at 10:30 becomes the 1st of the same month at 10:30.
        startDate.set(startDate.getYear(), startDate.getMonth(), 1)
        // Two separate Calendar.getInstance calls are used, so the start date and the end date
        // ("now") are distinct objects, and changing one does not affect the other.
        binding.periodSelector.configure(periodSelectorType, startDate, Calendar.getInstance())
        when (periodSelectorType) {
            // CUSTOM disables both arrows.
            PeriodSelectorType.CUSTOM -> {
                val state = IconActionButtonState.SMALL_DISABLE
                binding.periodSelector.previousState = state
                binding.periodSelector.nextState = state
            }
            // For MONTHLY, QUARTERLY and ANNUAL, the previous arrow is enabled and the next arrow
            // is disabled, and the arrow size grows with the period: SMALL, then MEDIUM, then
            // LARGE.
            PeriodSelectorType.MONTHLY -> {
                binding.periodSelector.previousState = IconActionButtonState.SMALL_PRIMARY
                binding.periodSelector.nextState = IconActionButtonState.SMALL_DISABLE
            }
            PeriodSelectorType.QUARTERLY -> {
                binding.periodSelector.previousState = IconActionButtonState.MEDIUM_SECONDARY
                binding.periodSelector.nextState = IconActionButtonState.MEDIUM_DISABLE
            }
            PeriodSelectorType.ANNUAL -> {
                binding.periodSelector.previousState = IconActionButtonState.LARGE_TERTIARY
                binding.periodSelector.nextState = IconActionButtonState.LARGE_DISABLE
            }
        }
    }

    private fun setupTagInput(binding: FragmentOneComponentsSampleBinding) {
        binding.tag.onClickTag = {
            showToast("Click")
        }

        // The spinner lists TagType values, and the selected position is turned back into a type
        // with TagType.fromValue.
        val selectTagRadio = binding.tagTypeSelect
        selectTagRadio.spinnerList = TagType.values().toList()
        selectTagRadio.clickAction = { position ->
            binding.tag.apply {
                // When fromValue returns null for a position, the tag type falls back to PRIMARY.
                type = TagType.fromValue(position) ?: TagType.PRIMARY
                text = TagType.fromValue(position).toString().plainToAnnotatedString()
            }
            binding.tag.apply {
                // Only APPLIED_FILTER shows the small close icon. Every other type sets icon to
                // null, which clears an icon left over from an earlier APPLIED_FILTER pick.
                if (TagType.fromValue(position) == TagType.APPLIED_FILTER) {
                    icon = FlameImage.Resource(DesignSystemR.drawable.ic_general_close_small)
                } else {
                    icon = null
                }
            }
        }

    }

    private fun setupQuateTra(binding: FragmentOneComponentsSampleBinding) {
        // The three videos are shown in list order. The callbacks only toast the position they
        // receive, plus the deeplink for the link callback.
        binding.quateTra.setItems(
            configuration = QuateTraConfiguration(
                faqList = faqItems,
                videoList = listOf(
                    VideoItem("First", DesignSystemR.drawable.image_loading_placeholder_bw),
                    VideoItem("Second", DesignSystemR.drawable.image_loading_placeholder_color),
                    VideoItem("Third", DesignSystemR.drawable.credit),
                ),
                actionVideo = { position ->
                    binding.quateTra.showToast("VIDEO CLICKED: $position")
                },
                actionDeeplink = { position, deeplink ->
                    binding.quateTra.showToast("DEEPLINK CLICKED: $deeplink at position $position")
                },
                actionFooter = {
                    binding.quateTra.showToast("More queries clicked")
                },
            ),
        )
    }

    private fun setupKeypad(binding: FragmentOneComponentsSampleBinding) {
        // The items come from createHomeOptions in enum declaration order. findByPosition maps the
        // clicked index back to an entry, so each entry's position must equal its declaration
        // index; an unknown index gives null and falls to the empty else branch.
        binding.keypad.bind(createHomeOptions()) { index ->
            when (OneHomeOptionsItemType.findByPosition(index)) {
                OneHomeOptionsItemType.ITEM_1 -> binding.keypad.showToast("ITEM_1 clicked: ")
                OneHomeOptionsItemType.ITEM_2 -> binding.keypad.showToast("ITEM_2 clicked: ")
                OneHomeOptionsItemType.ITEM_3 -> binding.keypad.showToast("ITEM_3 clicked: ")
                else -> {}
            }
        }

        // The callback receives a pair. When its second component is true, the code clears focus
        // and hides the soft keyboard using the fragment view's window token; view may be null, in
        // which case a null token is passed.
        binding.inputCode.onOneInputCodeViewAction = { state ->
            if (state.second) {
                binding.inputCode.clearFocus()
                KeyboardUtils.hideSoftInput(requireContext(), view?.windowToken)
            }
        }

        // The checkbox toggles the code input between ERROR and NORMAL, and no other state is
        // reachable from it.
        binding.inputCodeErrorCheckBox.setOnCheckedAction { checked ->
            binding.inputCode.inputCodeState = if (checked) {
                OneInputCodeView.OneInputCodeState.ERROR
            } else {
                OneInputCodeView.OneInputCodeState.NORMAL
            }
        }
    }

    private fun setupFooterOperative(binding: FragmentOneComponentsSampleBinding) {
        binding.footerOperative.apply {
            // The index reported by updateItems is looked up by position, which matches the order
            // of the items in createOperativeItems: 0 send more money, 1 global position, 2 help
            // us.
            updateItems(createOperativeItems()) { index ->
                when (OneFooterOperativeItemType.findByPosition(index)) {
                    OneFooterOperativeItemType.SEND_MORE_MONEY -> showToast("Send More Money")
                    OneFooterOperativeItemType.GLOBAL_POSITION -> showToast("Global Position")
                    OneFooterOperativeItemType.HELP_US -> showToast("Help Us")
                    else -> {}
                }
            }
        }
    }

    /**
     * The add order sets each item's index, and OneFooterOperativeItemType positions rely on that
     * index; reordering these calls would make the clicks show the wrong toast.
     */
    private fun createOperativeItems(): List<FooterOperativeListItem> {
        return mutableListOf<FooterOperativeListItem>().apply {
            add(
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DesignSystemR.drawable.ic_home),
                    text = stringProvider.getString(LocalizationR.string.send_more_money).toAnnotatedString(),
                ),
            )
            add(
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DesignSystemR.drawable.ic_financial_user),
                    text = stringProvider.getString(LocalizationR.string.global_position).toAnnotatedString(),
                ),
            )
            add(
                FooterOperativeListItem(
                    icon = FlameImage.Resource(DesignSystemR.drawable.ic_location),
                    text = stringProvider.getString(LocalizationR.string.help_us).toAnnotatedString(),
                ),
            )
        }
    }

    private fun createHomeOptions(): List<KeypadListItem> =
        mutableListOf<KeypadListItem>().apply {
            // Entries are added in declaration order with their icon, title and subtitle
            // resources, and the titles and subtitles are resolved through the fragment's
            // getString.
            OneHomeOptionsItemType.values().forEach { optionType ->
                add(
                    KeypadListItem(
                        icon = FlameImage.Resource(optionType.icon),
                        title = getString(optionType.title).plainToAnnotatedString(),
                        subtitle = getString(optionType.subtitle).plainToAnnotatedString(),
                    ),
                )
            }
        }


    private fun setupAccountSelectors(binding: FragmentOneComponentsSampleBinding) {
        // This card gets only a source account; recipientAccount is passed as null.
        binding.selectAccountsCardSecond.bindAccounts(
            sourceAccount = SourceAccount(
                alias = "My Fav Account",
                maskedIdentification = "*2321",
                isFavourite = true,
                amount = formatAmount("7250.24"),
            ),
            recipientAccount = null,
        )
        // This card gets both a source account and a recipient account with a France flag and
        // name.
        binding.selectAccountsCard.bindAccounts(
            sourceAccount = SourceAccount(
                alias = "My Main Account",
                maskedIdentification = "*5468",
                isFavourite = false,
                amount = formatAmount("1256.24"),
            ),
            recipientAccount = RecipientAccount(
                alias = "Recipient Account",
                maskedIdentification = "*7864",
                countryFlag = R.drawable.ic_flag_france,
                countryName = "France",
            ),
        )
    }

    /**
     * BigDecimal parses the decimal string exactly and throws NumberFormatException on malformed
     * input. For example, "7250.24" becomes a euro AmountModel, which is formatted with
     * CurrencyFormat.TEXT.
     */
    private fun formatAmount(value: String): CharSequence =
        AmountModel(BigDecimal(value), CurrencyModel.EURO).toFormattedText(format = CurrencyFormat.TEXT)

    private fun setupDateInput(binding: FragmentOneComponentsSampleBinding) {
        // Applies DEFAULT before the spinner exists, so the input already has a status and a click
        // action.
        setDateInputState(OneInputDateState.DEFAULT)
        binding.dateStateSelect.apply {
            spinnerList = OneInputDateState.values().toList()
            // When fromValue returns null for a position, the status falls back to DEFAULT.
            clickAction = { index ->
                setDateInputState(OneInputDateState.fromValue(index) ?: OneInputDateState.DEFAULT)
            }
        }
    }

    /**
     * Each call replaces both the status and the action lambda. The action opens the date picker
     * with one month ago plus two fresh current calendars, and writes the picked date back into
     * labelText as DD7MM7YYYY.
     */
    private fun setDateInputState(state: OneInputDateState) {
        binding.inputDate.apply {
            this.status = state
            // The picker is called on the fragment, not on the input view that apply makes the
            // receiver, hence the labelled this. Inside the result callback, this is the input
            // view again.
            this.action = {
                this@OneComponentsSampleFragment.showDatePicker(
                    getOneMonthAgo(),
                    Calendar.getInstance(),
                    Calendar.getInstance(),
                ) { calendar ->
                    this.labelText = timeManager.formatCalendar(
                        calendar,
                        TimeManager.TimeFormat.DD7MM7YYYY,
                        stringProvider,
                    )
                }
            }
        }
    }

    /**
     * Calendar.add keeps the day within the earlier month. For example, 31 March gives the last
     * day of February. clone returns a separate Calendar.
     */
    private fun getOneMonthAgo() = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.clone() as Calendar

    private fun setupSealedListInput() {
        // This local is captured by all three listeners below. The spinner writes it, and the two
        // checkboxes read it, so toggling a checkbox rebuilds the header for the last chosen
        // format.
        var currentSelected = 0
        // The number of milliseconds in one day. Random.nextInt(0, 2) returns 0 or 1, so each
        // rebuild shifts the date by either 0 or 86,400,000 ms, and the value fits in an Int.
        val oneDayInMillis = 86_400_000
        // The spinner shows the simple names of the DateFormatType sealed subclasses. A subclass
        // without a simple name is listed as an empty string, which createFilterItem maps to null.
        val filterList = DateFormatType::class.sealedSubclasses.map { it.simpleName ?: "" }
        with(binding) {
            // An initial full-month header for now, with the day shown and the year on the left,
            // displayed before any listener fires.
            transactionListHeader.setDateFormatType(
                DateFormatType.FullMonthType(
                    date = Date(System.currentTimeMillis()),
                    yearPosition = YearPositionType.LEFT,
                    showDay = true,
                ),
            )

            // Both checkboxes start checked, and isChecked is set before the listener is attached,
            // so these initial assignments trigger no rebuild.
            firstCheckBox.apply {
                isChecked = true
                setOnCheckedChangeListener { _, _ ->
                    createFilterItem(
                        filter = filterList[currentSelected],
                        showDay = firstCheckBox.isChecked,
                        showYear = secondCheckBox.isChecked,
                        dayInMillis = oneDayInMillis * Random.nextInt(0, 2),
                    )?.let { transactionListHeader.setDateFormatType(it) }
                }
            }

            secondCheckBox.apply {
                isChecked = true
                setOnCheckedChangeListener { _, _ ->
                    createFilterItem(
                        filter = filterList[currentSelected],
                        showDay = firstCheckBox.isChecked,
                        showYear = secondCheckBox.isChecked,
                        dayInMillis = oneDayInMillis * Random.nextInt(0, 2),
                    )?.let { transactionListHeader.setDateFormatType(it) }
                }
            }

            // Changing the checkboxes or the spinner leads to the same createFilterItem call; only
            // the spinner also updates currentSelected.
            with(dateFormatSelect) {
                spinnerList = filterList
                clickAction = { position ->
                    currentSelected = position
                    createFilterItem(
                        filter = filterList[position],
                        showDay = firstCheckBox.isChecked,
                        showYear = secondCheckBox.isChecked,
                        dayInMillis = oneDayInMillis * Random.nextInt(0, 2),
                    )?.let { transactionListHeader.setDateFormatType(it) }
                }
                // Assigned last, after spinnerList and clickAction are in place.
                selectedPosition = 0
            }
        }
    }

    // Creates the transaction list header format for the given DateFormatType subclass name
    private fun createFilterItem(
        filter: String,
        showDay: Boolean,
        showYear: Boolean,
        dayInMillis: Int,
    ): DateFormatType? =
        when (filter) {
            // Matches the spinner string against each subclass's simple name. FullMonthType,
            // ShortenedMonthType, ShortenedMonthVerticalBarAltType and OnlyYearType move the date
            // back by dayInMillis, while OnlyDaysType and ShortenedMonthVerticalBarType move it
            // forward. For example, with 86,400,000 ms, FullMonthType shows yesterday and
            // OnlyDaysType shows tomorrow.
            DateFormatType.FullMonthType::class.simpleName -> {
                DateFormatType.FullMonthType(
                    date = Date(System.currentTimeMillis() - dayInMillis),
                    yearPosition = if (showYear) YearPositionType.LEFT else YearPositionType.NONE,
                    showDay = showDay,
                )
            }
            DateFormatType.OnlyDaysType::class.simpleName -> {
                DateFormatType.OnlyDaysType(
                    date = Date(System.currentTimeMillis() + dayInMillis),
                    yearPosition = if (showYear) YearPositionType.LEFT else YearPositionType.NONE,
                    showDay = showDay,
                )
            }
            DateFormatType.ShortenedMonthVerticalBarType::class.simpleName -> {
                DateFormatType.ShortenedMonthVerticalBarType(
                    date = Date(System.currentTimeMillis() + dayInMillis),
                    yearPosition = if (showYear) YearPositionType.LEFT else YearPositionType.NONE,
                    showDay = showDay,
                )
            }
            // ShortenedMonthType takes only a date, so neither checkbox changes it.
            DateFormatType.ShortenedMonthType::class.simpleName -> {
                DateFormatType.ShortenedMonthType(
                    date = Date(System.currentTimeMillis() - dayInMillis),
                )
            }
            DateFormatType.ShortenedMonthVerticalBarAltType::class.simpleName -> {
                DateFormatType.ShortenedMonthVerticalBarAltType(
                    date = Date(System.currentTimeMillis() - dayInMillis),
                    showYear = showDay,
                    yearPosition = if (showYear) YearPositionType.LEFT else YearPositionType.NONE,
                )
            }
            // For OnlyYearType, checking the second checkbox places the year on the right instead
            // of on the left.
            DateFormatType.OnlyYearType::class.simpleName -> {
                DateFormatType.OnlyYearType(
                    date = Date(System.currentTimeMillis() - dayInMillis),
                    yearPosition = if (showYear) YearPositionType.RIGHT else YearPositionType.NONE,
                )
            }
            else -> {
                // A name that matches no branch returns null, and every caller's ?.let then leaves
                // the header unchanged.
                null
            }
        }

    private fun setupSearchInput(binding: FragmentOneComponentsSampleBinding) {
        binding.searchTypeSelect.apply {
            spinnerList = InputSearchType.values().toList()
            // The state comes from fromValue with INACTIVE as the fallback, but the type is
            // indexed directly, so a position past the last InputSearchType entry throws.
            clickAction = { position ->
                bindSearchInput(
                    OneInputSearchState.fromValue(position) ?: OneInputSearchState.INACTIVE,
                    InputSearchType.values()[position],
                )
            }
        }
    }

    private fun bindSearchInput(
        oneInputState: OneInputSearchState,
        type: InputSearchType,
    ) {
        binding.inputSearch.apply {
            state = oneInputState
            // deletable is copied from the chosen type, so the search field's delete option
            // follows the spinner entry.
            deletable = type.isdeletable
        }
    }

    /**
     * Fills the receiver selector with fixed alias and info text; each click flips isSelected.
     */
    private fun setupSelectorReceiver() {
        binding.selectorReceiver.apply {
            alias = "Alex Sample".plainToAnnotatedString()
            info = "4595".plainToAnnotatedString()
            selectedIcon = R.drawable.ic_selected
            clickAction = { isSelected = !isSelected }
        }
    }

    private fun setupButtonClicks() {
        binding.buttonsBinding.run {
            // Button names do not follow the helper order: buttonSix and buttonOne change only the
            // background colour, while the other four buttons change the text scaling.
            buttonSix.setDefaultThrottledClickListener {
                applyPrimaryBackground(binding, it)
            }

            buttonOne.setDefaultThrottledClickListener {
                applySecondaryBackground(binding, it)
            }

            buttonTwo.setDefaultThrottledClickListener {
                applyLargeTextAlert(binding, this@OneComponentsSampleFragment, it)
            }

            buttonThree.setDefaultThrottledClickListener {
                applySmallTextAlert(binding, this@OneComponentsSampleFragment, it)
            }

            buttonFive.setDefaultThrottledClickListener {
                applyMediumTextAlert(binding, this@OneComponentsSampleFragment, it)
            }

            buttonFour.setDefaultThrottledClickListener {
                applyXLargeTextAlert(binding, this@OneComponentsSampleFragment, it)
            }
        }
    }

    /**
     * Private helpers with no fragment instance. Each receives the binding, and those that need
     * strings also receive the fragment; each overwrites only the alert properties it sets.
     */
    companion object {
        /**
         * Changes only colorBackground, so the text scaling from an earlier size button stays.
         */
        private fun applyPrimaryBackground(
            binding: FragmentOneComponentsSampleBinding,
            view: View,
        ) {
            with(binding) {
                alert.colorBackground = DesignSystemR.color.alert_primary_background
            }
        }

        private fun applySecondaryBackground(
            binding: FragmentOneComponentsSampleBinding,
            view: View,
        ) {
            with(binding) {
                alert.colorBackground = ComponentsR.color.alert_secondary_background
            }
        }

        /**
         * Besides scaling the text to 18.9f, this helper also sets its own background. The other
         * three size helpers leave the background as it was.
         */
        private fun applyLargeTextAlert(
            binding: FragmentOneComponentsSampleBinding,
            fragment: OneComponentsSampleFragment,
            view: View,
        ) {
            with(binding) {
                alert.colorBackground = ComponentsR.color.alert_large_text_background
                alert.sizeTextScalingToShow = 18.9f
                alert.extraInfo =
                    listOf(
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 18.9f,
                        ),
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 18.9f,
                        ),
                    )
            }
        }

        /**
         * Each size helper sets sizeTextScalingToShow and rebuilds both extra-info rows with the
         * same fontScaling, so the rows and the alert text stay at one size: 10f here, 20f for
         * medium, 30f for extra large.
         */
        private fun applySmallTextAlert(
            binding: FragmentOneComponentsSampleBinding,
            fragment: OneComponentsSampleFragment,
            view: View,
        ) {
            with(binding) {
                alert.sizeTextScalingToShow = 10f
                alert.extraInfo =
                    listOf(
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 10f,
                        ),
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 10f,
                        ),
                    )
            }
        }

        private fun applyMediumTextAlert(
            binding: FragmentOneComponentsSampleBinding,
            fragment: OneComponentsSampleFragment,
            view: View,
        ) {
            with(binding) {
                alert.sizeTextScalingToShow = 20f
                alert.extraInfo =
                    listOf(
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 20f,
                        ),
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 20f,
                        ),
                    )
            }
        }

        private fun applyXLargeTextAlert(
            binding: FragmentOneComponentsSampleBinding,
            fragment: OneComponentsSampleFragment,
            view: View,
        ) {
            with(binding) {
                alert.sizeTextScalingToShow = 30f
                alert.extraInfo =
                    listOf(
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 30f,
                        ),
                        SummaryDetailExtraInfo(
                            title = fragment.getString(LocalizationR.string.alert_extra_info),
                            fontScaling = 30f,
                        ),
                    )
            }
        }
    }

    /**
     * The spinner shows typeName strings, while the position is mapped through
     * OneInputState.fromValue, so the order of the amount types must line up with OneInputState
     * values.
     */
    private fun setupAmountInputs(binding: FragmentOneComponentsSampleBinding) {
        // Starts the amount input as INACTIVE, before the spinner is set up.
        setupAmountInput(OneInputState.INACTIVE)
        binding.amountTypeSelect.apply {
            spinnerList = OneInputAmountType.values().map { it.typeName }
            clickAction = { position -> setupAmountInput(OneInputState.fromValue(position) ?: OneInputState.INACTIVE) }
        }
    }

    /**
     * As in the search setup, the state falls back to INACTIVE, but
     * InputRegularType.values()[position] throws for a position past its entries.
     */
    private fun setupRegularInput(binding: FragmentOneComponentsSampleBinding) {
        binding.regularTypeSelect.apply {
            spinnerList = InputRegularType.values().toList()
            clickAction = { position ->
                applyRegularInputState(
                    OneInputState.fromValue(position) ?: OneInputState.INACTIVE,
                    InputRegularType.values()[position],
                )
            }
        }
    }

    /**
     * Here apply targets the spinner itself. The selection state, the error message and the
     * inactive label are set on the same view whose clickAction changes selectionState.
     */
    private fun setupSelectionInput(binding: FragmentOneComponentsSampleBinding) {
        binding.selectionTypeSelect.apply {
            selectionState = OneSelectionState.INACTIVE
            errorMessage = getString(LocalizationR.string.select_option_error)
            labelInactiveText = "Seleccione alguna opción"
            spinnerList = SelectionType.values().toList()
            // When fromValue returns null for a position, the selection state falls back to
            // INACTIVE.
            clickAction = { position -> selectionState = OneSelectionState.fromValue(position) ?: OneSelectionState.INACTIVE }
        }
    }

    private fun setupTextViewInput(binding: FragmentOneComponentsSampleBinding) {
        binding.textViewTypeSelect.apply {
            spinnerList = TextViewType.values().toList()
            // Every pick re-registers the same action and helper toasts, then updates the text and
            // the state of labelView.
            clickAction = { position ->
                binding.labelView.apply {
                    actionClick = {
                        Toast.makeText(context, "action", Toast.LENGTH_SHORT).show()
                    }
                    helperClick = {
                        Toast.makeText(context, "helper", Toast.LENGTH_SHORT).show()
                    }
                    // labelText and actionText change only when the chosen type supplies a
                    // non-null value; otherwise the previous text stays on screen.
                    TextViewType.fromValue(position)?.labelText?.let { labelText = it }
                    TextViewType.fromValue(position)?.actionText?.let { actionText = it }
                    // The label state is looked up by the same position as the TextViewType and
                    // falls back to NORMAL.
                    state = OneLabelViewState.fromValue(position) ?: OneLabelViewState.NORMAL
                }
            }
        }
    }

    private fun setupActionLinkInput(binding: FragmentOneComponentsSampleBinding) {
        // The first render uses the title of the first OneLinkViewType entry, while later picks
        // use the ActionLinkState name at that position.
        bindActionLink(ActionLinkState.DEFAULT_PRIMARY, OneLinkViewType.values()[0].title)
        binding.linkTypeSelect.apply {
            spinnerList = OneLinkViewType.values().toList()
            // ActionLinkState.values()[position] throws when the spinner position is beyond the
            // ActionLinkState entries.
            clickAction = { position ->
                bindActionLink(
                    ActionLinkState.fromValue(position) ?: ActionLinkState.DEFAULT_PRIMARY,
                    ActionLinkState.values()[position].name,
                )
            }
        }
    }

    private fun setupProfileAvatarInput(binding: FragmentOneComponentsSampleBinding) {
        // The avatar starts with TINY_BORDER_WHITE_SHADOW, and its text is the name of the first
        // ProfileAvatarState entry.
        setProfileAvatar(ProfileAvatarState.values()[0].name, ProfileAvatarState.TINY_BORDER_WHITE_SHADOW)

        binding.avatarStateSelect.apply {
            spinnerList = ProfileAvatarState.values().toList()
            // Each pick uses the state's enum name as the avatar text, so the text always names
            // the state being shown.
            clickAction = { position ->
                ProfileAvatarState.values()[position].let { state ->
                    setProfileAvatar(state.name, state)
                }
            }
        }
    }

    private fun setupIconButtonInput(binding: FragmentOneComponentsSampleBinding) {
        // Starts with SMALL_PRIMARY; unknown spinner positions fall back to the same state.
        applyIconButtonStyle(IconActionButtonState.SMALL_PRIMARY)

        binding.iconButtonStateSelect.apply {
            spinnerList = IconActionButtonState.values().toList()
            clickAction = { position ->
                applyIconButtonStyle(
                    IconActionButtonState.fromValue(position) ?: IconActionButtonState.SMALL_PRIMARY,
                )
            }
        }
    }

    private fun setupFloatingButtonInput(binding: FragmentOneComponentsSampleBinding) {
        applyFloatingButton(OneFloatingButtonState.RED, FloatingButtonType.RED)

        binding.floatingButtonTypeSelect.apply {
            spinnerList = FloatingButtonType.values().toList()
            // The state falls back to RED when fromValue returns null, but
            // FloatingButtonType.values()[position] throws for a position past its entries.
            clickAction = { position ->
                applyFloatingButton(
                    OneFloatingButtonState.fromValue(position) ?: OneFloatingButtonState.RED,
                    FloatingButtonType.values()[position],
                )
            }
        }
    }

    private fun setupCheckBoxInput(binding: FragmentOneComponentsSampleBinding) {
        setCheckBoxState(OneCheckBoxState.INACTIVE)

        binding.checkBoxStateSelect.apply {
            spinnerList = CheckBoxType.values().toList()
            // When fromValue returns null for a position, the checkbox state falls back to
            // INACTIVE.
            clickAction = { position ->
                setCheckBoxState(OneCheckBoxState.fromValue(position) ?: OneCheckBoxState.INACTIVE)
            }
        }
    }

    /**
     * Sets up three pieces: the IBAN state spinner, the label action that cycles the country, and
     * the link that shows the OK toast.
     */
    private fun inputIban(binding: FragmentOneComponentsSampleBinding) {
        // Passes INACTIVE.value as a position, so that value is used as an index into
        // OneInputIbanType.values().
        onIbanPositionChanged(OneInputIbanType.INACTIVE.value)

        binding.ibanTypeSelect.apply {
            spinnerList = OneInputIbanType.values().toList()
            clickAction = { position -> onIbanPositionChanged(position) }
        }

        // A function reference: each click on the label action moves to the next IbanCountry.
        binding.label.actionClick = ::changeVelriNiaCountry

        binding.actionLink.clickAction = ::validateIban
    }

    private fun setupIbanDestinationInput(binding: FragmentOneComponentsSampleBinding) {
        binding.ibanDestinationCountry.clickHelp = {
            binding.ibanDestinationCountry.showGoMessage()
        }
    }

    /**
     * The position indexes OneInputIbanType directly and throws past its entries. SPECIAL forces
     * the INACTIVE input state and shows group; any other entry maps through
     * OneInputState.fromValue and hides group.
     */
    private fun onIbanPositionChanged(position: Int) {
        val inputIbanState = OneInputIbanType.values()[position]
        val oneInputIbanType = OneInputIbanType.SPECIAL
        val inputState =
            if (inputIbanState == oneInputIbanType) {
                OneInputState.INACTIVE
            } else {
                OneInputState.fromValue(position) ?: OneInputState.INACTIVE
            }

        with(binding) {
            group.visibility = if (inputIbanState == oneInputIbanType) View.VISIBLE else View.GONE
            inputIban.state = inputState
        }
        // Every state change resets the country to POLAND, so cycling through countries starts
        // over after each spinner pick.
        setIbanCountry(IbanCountry.POLAND)
    }

    /**
     * Moves to the next value modulo the entry count. With two entries, POLAND (1) gives (1 + 1) %
     * 2 = 0, which is SPAIN, and SPAIN gives 1, which is POLAND again.
     */
    private fun changeVelriNiaCountry() {
        setIbanCountry(
            IbanCountry.findByValue((selectedCountry.value + 1) % IbanCountry.values().size) ?: IbanCountry.POLAND,
        )
    }

    /**
     * Keeps selectedCountry in step with the code shown by inputIban; changeVelriNiaCountry reads
     * selectedCountry for its next step.
     */
    private fun setIbanCountry(country: IbanCountry) {
        selectedCountry = country

        binding.inputIban.run {
            ibanCountryCode = country.countryCode
        }
    }

    /**
     * Shows a fixed long toast; it uses only the input's context and reads none of the text in
     * inputIban.
     */
    private fun validateIban() {
        Toast.makeText(binding.inputIban.context, "IBAN OK!", Toast.LENGTH_LONG).show()
    }

    /**
     * Each call sets the state, the text and the same profile drawable together, so switching
     * states never leaves a stale image.
     */
    private fun setProfileAvatar(
        alias: String,
        oneAvatarState: ProfileAvatarState,
    ) {
        binding.profileAvatar.apply {
            state = oneAvatarState
            text = alias
            image = getViewDrawable(R.drawable.img_profile_avatar)
        }
    }

    /**
     * Sets the state together with fixed hint and error texts on every call. The symbol icon is
     * the "behind" drawable when currentCurrencyFormat().isBehind("£") returns true, and the
     * "front" drawable otherwise.
     */
    private fun setupAmountInput(oneInputState: OneInputState) {
        binding.inputAmount.apply {
            state = oneInputState
            hintMessage = "0,00"
            errorMessage = "Error text"
            symbolIcon =
                if (currentCurrencyFormat().isBehind("£")) ComponentsR.drawable.ic_symbol_behind else ComponentsR.drawable.ic_symbol_front
        }
    }

    /**
     * Both values are applied together, so the delete option always matches the regular type
     * chosen in the spinner.
     */
    private fun applyRegularInputState(
        state: OneInputState,
        inputRegularType: InputRegularType,
    ) {
        binding.inputRegular.apply {
            this.state = state
            this.deletable = inputRegularType.isdeletable
        }
    }

    /**
     * Two independent whens choose the colour by the state's variant and the size by its size
     * prefix, and states absent from a list fall to that list's else branch. For example,
     * SMALL_PRIMARY gives SecondaryButtonColors with CompactButtonSize, and BORDER_SECONDARY gives
     * TertiaryButtonColors with StandardButtonSize.
     */
    private fun applyIconButtonStyle(state: IconActionButtonState) {
        binding.iconActionButton.apply {
            type = when (state) {
                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.BORDER_SECONDARY,
                ->
                    ButtonColors3.TertiaryButtonColors
                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.BORDER_TERTIARY,
                ->
                    ButtonColors3.DisabledButtonColors
                IconActionButtonState.SMALL_DISABLE,
                IconActionButtonState.MEDIUM_DISABLE,
                IconActionButtonState.LARGE_DISABLE,
                IconActionButtonState.BORDER_DISABLE,
                ->
                    ButtonColors3.PrimaryButtonColors
                else ->
                    ButtonColors3.SecondaryButtonColors
            }

            size = when (state) {
                IconActionButtonState.SMALL_PRIMARY,
                IconActionButtonState.SMALL_SECONDARY,
                IconActionButtonState.SMALL_TERTIARY,
                IconActionButtonState.SMALL_DISABLE,
                ->
                    ButtonSize2.CompactButtonSize
                IconActionButtonState.MEDIUM_PRIMARY,
                IconActionButtonState.MEDIUM_SECONDARY,
                IconActionButtonState.MEDIUM_TERTIARY,
                IconActionButtonState.MEDIUM_DISABLE,
                ->
                    ButtonSize2.MediumButtonSize
                IconActionButtonState.LARGE_PRIMARY,
                IconActionButtonState.LARGE_SECONDARY,
                IconActionButtonState.LARGE_TERTIARY,
                IconActionButtonState.LARGE_DISABLE,
                ->
                    ButtonSize2.LargeButtonSize
                else ->
                    ButtonSize2.StandardButtonSize
            }
        }
    }

    private fun setCheckBoxState(oneCheckBoxState: OneCheckBoxState) {
        binding.checkBox.run {
            // DISABLE gets a long label text, while every other state shows its own enum name as
            // the label.
            labelText =
                if (oneCheckBoxState == OneCheckBoxState.DISABLE) {
                    "Lorem ipsum dolor sit amet, " +
                            "consectetur adipiscing elit, " +
                            "sed do eiusmod tempor incididunt " +
                            "ut labore et dolore magna aliqua." +
                            " Ut enim ad minim veniam, " +
                            "quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat."
                } else {
                    oneCheckBoxState.name
                }
            state = oneCheckBoxState
            // Only DISABLE_SELECTED has a title; every other state sets labelTitle to null, which
            // clears any earlier title.
            labelTitle = if (oneCheckBoxState == OneCheckBoxState.DISABLE_SELECTED) "Extra title sample" else null
        }
    }

    /**
     * Replaces the whole tab list of the segmented control with the items of the chosen filter
     * type.
     */
    private fun setFilterType(filterType: FilterType) {
        binding.segmentedControl.itemList = filterType.tabItems
    }

    /**
     * Starts with SINGLE_LINE tabs; FilterType.values()[position] throws for a position past its
     * entries.
     */
    private fun setupFilterInput(binding: FragmentOneComponentsSampleBinding) {
        setFilterType(FilterType.SINGLE_LINE)

        binding.filterTypeSelect.apply {
            spinnerList = FilterType.values().toList()
            clickAction = { position ->
                setFilterType(FilterType.values()[position])
            }
        }
    }

    /**
     * Copies the titles and the optional icons of the button type, then applies the visual state.
     */
    private fun applyFloatingButton(
        state: OneFloatingButtonState,
        buttonType: FloatingButtonType,
    ) {
        val masks = binding.floatingButton

        masks.apply {
            labelTitle = buttonType.title
            labelSubTitle = buttonType.subTitle
            // A type without a left or right icon resource sets that icon to null, which removes
            // an icon left by the previous type.
            iconLeft = buttonType.iconLeft?.let { getViewDrawable(it) }
            iconRight = buttonType.iconRight?.let { getViewDrawable(it) }
            this.state = state
        }
    }

    /**
     * The text is converted with plainToAnnotatedString before it is assigned to the link.
     */
    private fun bindActionLink(
        state: ActionLinkState,
        text: String,
    ) {
        binding.actionLinkSecond.apply {
            this.state = state
            this.text = text.plainToAnnotatedString()
        }
    }

    /**
     * value must run from 0 to size - 1 without gaps and without duplicates.
     * changeVelriNiaCountry takes the next value modulo the entry count, and associateBy keeps
     * only the last entry for a repeated key.
     */
    private enum class IbanCountry(
        val value: Int,
        val countryCode: String,
        val flag: Int,
    ) {
        SPAIN(0, "ES", R.drawable.ic_flag_spain),
        POLAND(1, "PL", R.drawable.ic_flag_poland),
        ;

        companion object {
            /**
             * Built once from all entries, keyed by value.
             */
            private val map = IbanCountry.values().associateBy(IbanCountry::value)

            /**
             * Returns null for a value with no entry; changeVelriNiaCountry then falls back to
             * POLAND.
             */
            fun findByValue(status: Int) = map[status]
        }
    }

    /**
     * Positions must match the order in which createOperativeItems adds the footer items, because
     * clicks are resolved through findByPosition.
     */
    private enum class OneFooterOperativeItemType(
        val position: Int,
    ) {
        SEND_MORE_MONEY(0),
        GLOBAL_POSITION(1),
        HELP_US(2),
        ;

        companion object {
            /**
             * Keyed by position; a repeated position would keep only the last entry.
             */
            private val map = OneFooterOperativeItemType.values().associateBy(
                OneFooterOperativeItemType::position,
            )

            /**
             * Returns null for an unknown index, which the footer callback handles with an empty
             * else branch.
             */
            fun findByPosition(status: Int) = map[status]
        }
    }

    /**
     * Each entry holds the icon and string resources for one keypad item. Because
     * createHomeOptions adds entries in declaration order, each position must equal the entry's
     * declaration index.
     */
    private enum class OneHomeOptionsItemType(
        val position: Int,
        @DrawableRes
        val icon: Int,
        val title: Int,
        val subtitle: Int,
    ) {
        /**
         * ITEM_1 and ITEM_3 share the same subtitle resource; ITEM_2 has its own subtitle.
         */
        ITEM_1(
            position = 0,
            icon = DesignSystemR.drawable.ic_home,
            title = LocalizationR.string.home_option_first_title,
            subtitle = LocalizationR.string.home_option_subtitle,
        ),
        ITEM_2(
            position = 1,
            icon = DesignSystemR.drawable.ic_financial_user,
            title = LocalizationR.string.home_option_second_title,
            subtitle = LocalizationR.string.home_option_second_subtitle,
        ),
        ITEM_3(
            position = 2,
            icon = DesignSystemR.drawable.ic_location,
            title = LocalizationR.string.home_option_third_title,
            subtitle = LocalizationR.string.home_option_subtitle,
        ),
        ;

        companion object {
            private val map = OneHomeOptionsItemType.values().associateBy(
                OneHomeOptionsItemType::position,
            )

            /**
             * Returns null for an index with no entry, and the keypad callback then does nothing.
             */
            fun findByPosition(status: Int) = map[status]
        }
    }
}
