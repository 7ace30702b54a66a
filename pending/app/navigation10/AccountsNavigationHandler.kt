/*
 * Turns navigation actions from the accounts home screen into tracking calls, router calls,
 * dialogs and permission requests. The object keeps no fields, so every view model, router,
 * tracker, navigator and fragment manager it uses is read from the fragment passed in. A shortcut
 * click goes to either the "more options" dialog or handleNavigation. The dialog's section and
 * option indices are resolved back into the same AccountOptions matrix to find the chosen
 * NavigationOption. The direct-debit shortcut opens a bottom sheet whose selection is delivered
 * through a callback set on beldaTixViewModel.
 */
package app.navigation10

import account.options.AccountOptions
import account.options.AccountOptionsCategory
import alert.AlertBuilder
import alert.BottomSheetFactory
import app.accounts.decorator.TitleSectionProvider
import app.accounts.tracking.AccountsTracker
import app.activity.result.DialogStyles
import app.beldatix.BeldaTixDialogOption
import app.common.view.showDialogSafely
import app.permissions.Permission
import app.permissions2.PermissionRequest2
import app.permissions2.PermissionResult2
import app.permissions2.showPermissionManagerFragment
import app.resources11.DimenIds
import app.resources5.ResourceIds2
import app.shortcut.CommonOptionView
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.beldatix.DomicileBottomSheetFragment
import com.calnono.one.accounts.ui.feature.beldatix.ExternalUrlConfirmationDialogFragment
import com.calnono.one.accounts.ui.feature.beldatix.model.BeldaTixDialogOptionType
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.receipts.navigation.ReceiptNavigation

/**
 * Handles the accounts navigation logic.
 * Stateless – all Fragment state is passed as parameters.
 */
object AccountsNavigationHandler {

  /**
   * Routes an [InternalNavigation] to the correct action (filter, PDF extract, Excel
   * export, shortcut, etc.).
   */
  fun handleNavigation(
    fragment: AccountsHomeComposeFragment,
    navigation: InternalNavigation,
    navigationData: NavigationData?
  ) {
    // Matching is by equality against four AccountNavigation values. Anything else goes to the
    // navigator together with navigationData, which may be null.
    if (navigation == AccountNavigation.ACCOUNT_FILTER) {
      // Account filter control
      fragment.tracker.trackAccountEvent(AccountsTrackerTag.Account.Event.CLICK_FILTER)
      fragment.productsRouter.showFilter()
    } else if (navigation == AccountNavigation.ACCOUNT_PDF_EXTRACT) {
      fragment.tracker.trackAccountEvent(AccountsTrackerTag.Account.Event.OPEN_PDF)
      fragment.homeViewModel.requestPdfExtract()
    } else if (navigation == AccountNavigation.ACCOUNT_EXCEL_EXTRACT) {
      // The request is keyed by the class's canonical name, or by its binary name when
      // canonicalName is null. It is stored before the permission manager fragment is shown, so
      // the request is in place when that fragment appears.
      fragment.store.put(
        PermissionRequest2::class.java.canonicalName ?: PermissionRequest2::class.java.name,
        PermissionRequest2(
          permissionType = Permission.StoragePermission.instance,
          onSelectedPermissionUpdated = { result -> handleExcelExportResult(fragment, result) }
        )
      )
      showPermissionManagerFragment(fragment)
    } else if (navigation == AccountNavigation.SHORTCUT_ACCOUNTDETAIL) {
      fragment.productsRouter.showAccountDetails()
    } else {
      fragment.navigator.goTo(navigation, navigationData)
    }
  }

  /**
   * Handles the result of a storage permission request and triggers Excel download.
   */
  private fun handleExcelExportResult(
    fragment: AccountsHomeComposeFragment,
    result: PermissionResult2
  ) {
    // A denied result does nothing. There is no retry or message here.
    if (result.isGranted) {
      fragment.homeViewModel.requestExcelExtract()
    }
  }

  /**
   * Handles a shortcut button click (e.g. "More options").
   */
  fun onOptionClicked(
    fragment: AccountsHomeComposeFragment,
    optionData: AccountsHomeComposeViewModel.AccountsHomeState.OptionsData,
    position: Int,
    accountHomeOptionDecorator: TitleSectionProvider
  ) {
    // An out-of-range position throws IndexOutOfBoundsException. The click is tracked before
    // branching, so both paths are recorded.
    val option: NavigationOption = optionData.options[position]
    val shouldShowMoreOptions = option.navigation == CoreNavigation.SHOW_MORE_OPTIONS
    fragment.tracker.trackNavigation(AccountsTracker.TrackerNavigation.ShortcutNavigation(option.navigation))
    if (shouldShowMoreOptions) {
      showMoreOptions(fragment, optionData.matrix, accountHomeOptionDecorator)
    } else {
      handleNavigation(fragment, option.navigation, option.navigationData)
    }
  }

  /**
   * Builds and shows the "More Options" bottom sheet dialog.
   */
  fun showMoreOptions(
    fragment: AccountsHomeComposeFragment,
    matrix: AccountOptions,
    accountHomeOptionDecorator: TitleSectionProvider
  ) {
    // The section map is set on the fragment before the dialog is created and shown.
    fragment.setOptions(buildSectionsMap(accountHomeOptionDecorator, fragment, matrix))

    val oneShortcutsMoreOptionsDialogFragment = OneShortcutsMoreOptionsDialogFragment()
    oneShortcutsMoreOptionsDialogFragment.setThemeResId(DialogStyles.moreOptionsDialogTheme)
    // The listener gets a section index and an option index, which handleShortcutSelection
    // resolves against the same matrix.
    oneShortcutsMoreOptionsDialogFragment.setResultListener { sectionIndex, optionIndex ->
      onShortcutSelected(matrix, fragment, sectionIndex, optionIndex)
    }
    // The builder is configured step by step, and only its built result is passed to the dialog as
    // pending state.
    val instance = AlertBuilder()
    instance.setTitleContentDescription(
      fragment.stringLoader.getString(ResourceIds2.moreOptionsTitleDescription).toString()
    )
    instance.fontScaling = true
    instance.testTagSuffix = "one_shortcuts_more_options_dialog_section"
    oneShortcutsMoreOptionsDialogFragment.setPendingState(instance.build())
    // When the dialog is destroyed, accessibility focus goes back to the top bar title.
    oneShortcutsMoreOptionsDialogFragment.setOnDestroyCallback {
      resetTopBar(fragment)
    }
    showDialogSafely(
      dialogFragment = oneShortcutsMoreOptionsDialogFragment,
      fragmentManager = fragment.parentFragmentManager
    )
  }

  private fun buildOptionsSections(
    accountHomeOptionDecorator: TitleSectionProvider,
    titleSection: TitleSection?,
    options: List<NavigationOption>?,
    result: MutableMap<TitleSection, List<CommonOptionView>>
  ): MutableMap<TitleSection, List<CommonOptionView>> {
    // A null title section or a null option list leaves the map unchanged and returns it as is.
    if (titleSection == null || options == null) {
      return result
    }

    result[titleSection] = options.map {
      accountHomeOptionDecorator.toCommonOptionView(it)
    }

    return result
  }

  /**
   * Categories whose list is null or empty are skipped before folding. For example, {A:[x,y],
   * B:[], C:null} yields only A's section, holding two views. If two keys give equal
   * TitleSections, the later one replaces the earlier entry.
   */
  private fun buildSectionsMap(
    accountHomeOptionDecorator: TitleSectionProvider,
    fragment: AccountsHomeComposeFragment,
    matrix: AccountOptions
  ): Map<TitleSection, List<CommonOptionView>> = matrix
    .options
    .keys
    .filter { matrix.options[it].isNullOrEmpty().not() }
    .fold(mutableMapOf()) { result: MutableMap<TitleSection, List<CommonOptionView>>, key: AccountOptionsCategory ->
      val titleSection = accountHomeOptionDecorator.getTitleSection(
        stringLoader = fragment.stringLoader,
        key = key
      )
      buildOptionsSections(
        accountHomeOptionDecorator,
        titleSection,
        matrix.options[key],
        result
      )
    }

  /**
   * If there is no top bar, the safe call skips the focus request.
   */
  private fun resetTopBar(fragment: AccountsHomeComposeFragment) {
    fragment.topBarManager.getTopBar()?.focusPrimaryTitleForAccessibility()
  }

  private fun onShortcutSelected(
    matrix: AccountOptions,
    fragment: AccountsHomeComposeFragment,
    sectionIndex: Int,
    position: Int
  ) {
    handleShortcutSelection(fragment, matrix, sectionIndex, position)
  }

  private fun showDomicileBottomSheet(fragment: AccountsHomeComposeFragment) {
    // The callback is registered before the sheet is shown, so a selection in the sheet reaches
    // onBeldaTixOptionSelected.
    fragment.beldaTixViewModel.setOnOptionSelected { option ->
      onBeldaTixOptionSelected(fragment, option)
    }

    val domicileBottomSheetFragment = BottomSheetFactory.newInstance(DomicileBottomSheetFragment::class.java)
    domicileBottomSheetFragment.setHeightOffsetRes(DimenIds.dimenSmall)
    // The sheet uses the child fragment manager and is tagged with the host fragment's tag.
    domicileBottomSheetFragment.show(
      fragment.childFragmentManager,
      fragment.tag
    )
  }

  private fun onBeldaTixOptionSelected(fragment: AccountsHomeComposeFragment, option: BeldaTixDialogOption) {
    // DOMICILE navigates straight to the receipts direct-debit change. PENSION and UNEMPLOYMENT
    // first ask for confirmation, and only when a target URL is present. Without one, nothing
    // happens.
    when (option.type) {
      BeldaTixDialogOptionType.DOMICILE -> {
        fragment.navigator.goTo(ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT)
      }

      BeldaTixDialogOptionType.PENSION, BeldaTixDialogOptionType.UNEMPLOYMENT -> {
        if (option.targetUrl != null) {
          val dialogFragment = ExternalUrlConfirmationDialogFragment()
          dialogFragment.setOnConfirmCallback {
            onExternalUrlConfirmed(fragment, option)
          }
          dialogFragment.show(fragment.parentFragmentManager, ExternalUrlConfirmationDialogFragment::class.java.canonicalName)
        }
      }
    }
  }

  private fun onExternalUrlConfirmed(fragment: AccountsHomeComposeFragment, option: BeldaTixDialogOption) {
    // The URL is read from the option when the user confirms, not when the dialog is built.
    fragment.featureToggles.openExternalUrl(option.targetUrl)
  }

  private fun handleShortcutSelection(
    fragment: AccountsHomeComposeFragment,
    matrix: AccountOptions,
    categoryPosition: Int,
    position: Int
  ) {
    // elementAt walks the entries in the map's iteration order, so categoryPosition counts entries
    // in that order. An index outside the entries throws IndexOutOfBoundsException.
    val categoryOptions: Map.Entry<AccountOptionsCategory, List<NavigationOption>> = matrix
      .options
      .entries
      .elementAt(categoryPosition)
    // position indexes that category's list directly and throws when out of range.
    val navigationOption = categoryOptions.value[position]

    // Selections from this dialog are tracked under the all-shortcuts screen name, separately from
    // the direct shortcut clicks tracked in onOptionClicked.
    fragment.tracker.trackNavigation(
      AccountsTracker.TrackerNavigation.AllShortcutsNavigation2(
        navigationOption.navigation,
        AccountsTrackerTag.AccountAllShortcut.ALL_SHORTCUT.screenName
      )
    )
    // Account detail and direct-debit change are handled here. Every other option is passed to the
    // navigator with its own navigation data.
    when (navigationOption.navigation) {
      AccountNavigation.SHORTCUT_ACCOUNTDETAIL -> {
        fragment.productsRouter.showAccountDetails()
      }

      ReceiptNavigation.RECEIPT_CHANGE_DIRECT_DEBIT -> {
        showDomicileBottomSheet(fragment)
      }

      else -> fragment.navigator.goTo(navigationOption.navigation, navigationOption.navigationData)
    }
  }
}
