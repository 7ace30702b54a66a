/*
 * Runs a digital-profile screen by firing four use-case callbacks from loadViewData, each pushing
 * its result into the NorteToView: the profile image, the user name, global search availability
 * and profile progress. The progress result picks the badge header and builds the list of pending
 * and registered steps. The global search result is kept in profileCompleted and decides whether
 * the toolbar shows a search icon; the toolbar is rebuilt on onStart and when that result arrives,
 * and torn down on onStop. The callbacks are created in createUseCaseCallbacks and the view in
 * createViewHolder, and both must exist before loadViewData or injectFeature touch them.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile

import android.graphics.Point
import android.view.View
import androidx.fragment.app.DialogFragment
import app.activity.result.ColorIds
import app.dependencies.ErrorHandlingUseCaseCallback
import app.navigation30.NavigationSource
import app.resids.ResourceIds
import app.usecase.profile.GetNorteToProgress.GetNorteToProgressInput
import app.usecase.profile.GetNorteToProgress.GetNorteToProgressOutput
import app.usecase.profile.LoadProfileImageUseCase
import app.userinfo2.UserNameUseCase
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.personalarea.ui.feature.norteto.NorteToBadgeType
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.evtarix.ui.EvtaRixManager
import com.calnono.one.strings.StringReplacement
import norteto.PendingTitle
import norteto.RegisteredTitle
import raldatec.NorteToHeaderItem
import raldatec.NorteToPendingItem
import raldatec.NorteToStepsItem
import raldatec.NorteToTitleItem
import es.landatec.apps.domain.domain_objects.types.NorteToStepDomainType
import es.landatec.apps.domain.use_cases.GlobalSearchAvailabilityUseCase.GlobalSearchOutput
import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaComponent
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaContainerPresenter
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaNavigator
import app.common.view.showGoMessage
import ui.header.StickyMarker
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.LocationHelper

class NorteToPresenter : BasePresenter<StickyMarker>(), NorteToView.Presenter, NorteToTitleItem.TitleSelectionListener, NorteToStepsItem.StepSelectionListener {
    /**
     * The cast fails with an exception if this presenter is not hosted by a
     * LisboaPersonalAreaContainerPresenter; the tooltip dialog reaches the same component through
     * this property.
     */
    val personalAreaComponent: LisboaPersonalAreaComponent
        get() = (parentFragment as LisboaPersonalAreaContainerPresenter).component

    /**
     * These callbacks are lateinit and are assigned only in createUseCaseCallbacks, so executing
     * one before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var profileImageCallback: ProfileImageCallback
    private lateinit var userNameCallback: UserNameCallback
    private lateinit var globalSearchCallback: GlobalSearchCallback
    /**
     * Assigned in createViewHolder and used by every callback's onSuccess and by injectFeature.
     */
    private lateinit var norteToView: NorteToView

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var personalAreaNavigator: LisboaPersonalAreaNavigator

    @Inject
    lateinit var evtaRixManager: EvtaRixManager

    @Inject
    lateinit var navigationSource: NavigationSource

    @Inject
    lateinit var locationHelper: LocationHelper

    private lateinit var profileCallback: ProgressCallback
    /**
     * Holds the enabled flag from GlobalSearchCallback and stays null until it succeeds; only true
     * shows the search icon, while null and false both keep it hidden.
     */
    private var profileCompleted: Boolean? = null


    open inner class ProgressCallback(errorHandler: UseCaseCallback.ErrorHandler) : ErrorHandlingUseCaseCallback<GetNorteToProgressInput, GetNorteToProgressOutput, Any?>(errorHandler) {
        override fun onSuccess(result: GetNorteToProgressOutput) {
            super.onSuccess(result)
            // The progress value is passed twice, once raw and once inserted as a number into the
            // norteToProgress text.
            norteToView.showProgress(result.progress, appConfig.getFormattedString(ResourceIds.norteToProgress, StringReplacement.forValue().withNumber(result.progress)))
            // The badge level is derived from the same progress value, so the header and icon
            // always match the number shown.
            showBadge(NorteToBadgeType.fromProgress(result.progress))
            updateSteps(result.done, result.undone)
        }

        /**
         * Reads request, which getNorteTo assigns just before each execution.
         */
        public override fun onCreateUseCase(): UseCase<GetNorteToProgressInput, GetNorteToProgressOutput, Any?> = useCases.getNorteToProgress(request)
    }

    private inner class GlobalSearchCallback : ErrorHandlingUseCaseCallback<Void,
            GlobalSearchOutput,
            StringErrorOutput>(dialogHelper) {
        override fun onSuccess(result: GlobalSearchOutput) {
            super.onSuccess(result)
            // Reconfiguring the toolbar here lets the search icon appear even when onStart already
            // drew the toolbar before this result arrived.
            profileCompleted = result.enabled
            configureToolbar()
        }

        public override fun onCreateUseCase(): UseCase<Void, GlobalSearchOutput,
                StringErrorOutput> {
            return useCases.getGlobalSearchAvailability()
        }
    }

    /**
     * The first three callbacks start directly, while progress starts inside a coroutine, so the
     * order in which results reach the view is not fixed.
     */
    override fun loadViewData() {
        super.loadViewData()
        loadProfileImage()
        useCaseHandler.execute(userNameCallback)
        useCaseHandler.execute(globalSearchCallback)
        getNorteTo()
    }


    private fun getNorteTo() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The request must be set before execute because ProgressCallback.onCreateUseCase
            // reads it; the input carries whether the location permissions are currently granted,
            // checked on the IO dispatcher.
            profileCallback.request = GetNorteToProgressInput(permissionManager.hasPermissions(locationHelper.getRequiredPermissions()))
            useCaseHandler.execute(profileCallback)
        }
    }

    open inner class ProfileImageCallback(errorHandler: UseCaseCallback.ErrorHandler) :
        ErrorHandlingUseCaseCallback<Void, LoadProfileImageUseCase.ImageResult, Any?>(errorHandler) {
        /**
         * Called once the correct response is received.
         *
         * @param response an object containing values returned by the `UseCase`.
         */
        override fun onSuccess(response: LoadProfileImageUseCase.ImageResult) {
            super.onSuccess(response)
            val bytes = response.bytes
            // An empty byte array leaves whatever image the view already shows.
            if (bytes.isNotEmpty())
                norteToView.showImage(bytes)
        }

        public override fun onCreateUseCase(): UseCase<Void, LoadProfileImageUseCase.ImageResult, Any?> {
            return useCases.loadProfileImage()
        }
    }

    open inner class UserNameCallback(errorHandler: UseCaseCallback.ErrorHandler) :
        ErrorHandlingUseCaseCallback<Void, UserNameUseCase.UserNameOutput, Any?>(errorHandler) {
        /**
         * Called once the correct response is received.
         *
         * @param response an object containing values returned by the `UseCase`.
         */
        override fun onSuccess(response: UserNameUseCase.UserNameOutput) {
            super.onSuccess(response)
            // The summary receives the full name and the description receives only the initials.
            norteToView.setSummary(response.userName)
            norteToView.setDescription(response.initialLetters)
        }

        public override fun onCreateUseCase(): UseCase<Void, UserNameUseCase.UserNameOutput, Any?> {
            return useCases.getUserName()
        }
    }

    private fun loadProfileImage() {
        useCaseHandler.execute(profileImageCallback)
    }

    /**
     * Appends the four screen callbacks to the base set, each using dialogHelper for errors, and
     * assigns the lateinit fields that loadViewData later executes.
     */
    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> {
        val permanentCallbacks: Array<UseCaseCallback<*, *, *>> = super.createUseCaseCallbacks()
        profileImageCallback = ProfileImageCallback(dialogHelper)
        userNameCallback = UserNameCallback(dialogHelper)
        profileCallback = ProgressCallback(dialogHelper)
        globalSearchCallback = GlobalSearchCallback()
        return permanentCallbacks + listOf(profileImageCallback, userNameCallback, profileCallback, globalSearchCallback)
    }

    /**
     * The info icon is always shown, and the search icon follows profileCompleted, so a null or
     * false value removes an icon left from an earlier state.
     */
    private fun configureToolbar() {
        toolbarManager.setupWithDefaults(appContext, appConfig.getString(ResourceIds.norteToTitle), ColorIds.toolbarColor)
        toolbarManager.showInfoIcon(this::onInfoIconClicked)
        if (profileCompleted == true) {
            toolbarManager.showSearchIcon(this::onSearchIconClicked)
        } else {
            toolbarManager.hideSearchIcon()
        }
    }

    private fun onInfoIconClicked(view: View) {
        showTooltipDialog(view)
    }

    private fun onSearchIconClicked(view: View) {
        openGlobalSearch(view)
    }

    /**
     * Records a "tooltip" event, then opens a tooltip anchored on the tapped view's on-screen
     * rectangle.
     */
    private fun showTooltipDialog(view: View) {
        val dialogTooltipInfo: DialogFragment
        trackEvent(TrackerTag.NorteTo.DIGITAL_PROFILE.screenName, "tooltip")
        // getLocationOnScreen fills index 0 with x and index 1 with y; it is called once for each
        // coordinate, and the view's width and height complete the anchor.
        dialogTooltipInfo = NorteToTooltipInfoDialogFragment(
            IntArray(2).also { view.getLocationOnScreen(it) }.let { Point(it[0], it[1]) }.x,
            IntArray(2).also { view.getLocationOnScreen(it) }.let { Point(it[0], it[1]) }.y,
            view.getWidth(),
            view.getHeight()
        )
        showDialogFragment(dialogTooltipInfo)
    }

    private fun openGlobalSearch(view: View) {
        // The search opens scoped to the digital-profile screen type.
        navigationCommands.goTo(CoreNavigation.GLOBAL_SEARCH, ContextualisedSearchData(ContextualisedSearchScreenType.DIGITAL_PROFILE))
    }

    override fun createViewHolder(): NorteToView {
        // Kept in a field so the callbacks and injectFeature can reach the same instance that is
        // returned.
        norteToView = NorteToView(requireContext(), this)
        return norteToView
    }

    override fun injectFeature() {
        super.injectFeature()
        // The presenter is injected first so its @Inject fields, such as navigationCommands and
        // locationHelper, are set before any use.
        personalAreaComponent.inject(this)
        // norteToView must already exist, so createViewHolder has to run before
        // injectFeature.
        personalAreaComponent.inject(norteToView)
    }

    /**
     * Security-related steps go to the security area and personal-data steps to the user-data
     * area, so TOUCH_ID opens PERSONAL_AREA_SECURITY and EMAIL opens PERSONAL_AREA_USER_DATA;
     * BIZUM uses the primary navigation and any other step shows the showGoMessage prompt.
     */
    override fun onStepSelected(norteToStep: NorteToStepType) {
        when (norteToStep) {
            NorteToStepType.SAN_KEY, NorteToStepType.TOUCH_ID, NorteToStepType.LOCATION, NorteToStepType.NOTIFICATIONS, NorteToStepType.OPERATIVE_USER -> navigationCommands.goTo(PersonalAreaNavigation.PERSONAL_AREA_SECURITY)
            NorteToStepType.ALIAS, NorteToStepType.USER_IMAGE, NorteToStepType.EMAIL, NorteToStepType.ADDRESS, NorteToStepType.TELEPHONE, NorteToStepType.GPDR -> navigationCommands.goTo(PersonalAreaNavigation.PERSONAL_AREA_USER_DATA)
            NorteToStepType.BIZUM -> navigationCommands.goTo(navigationSource.getPrimaryNavigation())
            else -> this.showGoMessage()
        }
    }

    override fun onStart() {
        super.onStart()
        configureToolbar()
    }

    override fun onStop() {
        // The search icon is hidden only in the case where configureToolbar showed it, which keeps
        // the two methods symmetric.
        toolbarManager.hideInfoIcon()
        if (profileCompleted == true) {
            toolbarManager.hideSearchIcon()
        }
        super.onStop()
    }

    fun showBadge(norteToBadgeType: NorteToBadgeType) {
        // The text is a resource id that is resolved here, while the image is passed to the view
        // unchanged.
        norteToView.setHeader(appConfig.getString(norteToBadgeType.text))
        norteToView.setIcon(norteToBadgeType.image)
    }

    /**
     * Appends items in a fixed order: when steps are pending, a summary, a pending title and one
     * selectable title item per pending step; then, in every case, a registered title and one
     * header item per completed step.
     */
    fun updateSteps(done: List<NorteToStepDomainType>,
                    undone: List<NorteToStepDomainType>) {
        if (undone.isNotEmpty()) {
            // The summary shows at most the first three pending steps
            norteToView.addItem(
                NorteToStepsItem(
                    personalAreaComponent,
                    undone.subList(0, min(3, undone.size)), undone.size, undone.size + done.size, this@NorteToPresenter
                )
            )
            norteToView.addItem(NorteToPendingItem(personalAreaComponent, true, PendingTitle()))
            undone.forEach { norteToStepDomainType ->
                norteToView.addItem(
                    NorteToTitleItem(
                        personalAreaComponent,
                        NorteToStepType.fromDomainType(norteToStepDomainType),
                        this@NorteToPresenter, norteToStepDomainType.tags
                    )
                )
            }
        }
        // The registered section is added even when done is empty, so it then shows only its
        // title.
        norteToView.addItem(NorteToPendingItem(personalAreaComponent, false, RegisteredTitle()))
        done.forEach { norteToStepDomainType ->
            norteToView.addItem(
                NorteToHeaderItem(
                    personalAreaComponent,
                    NorteToStepType.fromDomainType(norteToStepDomainType), norteToStepDomainType.tags
                )
            )
        }
    }

    companion object
}
