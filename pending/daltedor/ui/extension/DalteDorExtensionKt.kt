package daltedor.ui.extension

import accessibility.plainToAnnotatedString
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import alerts.model.ActivationConditionModel
import alerts.model.AlertConfigurationModel
import alerts.model.AlertProductInfo
import alerts.model.CategoryModel
import alerts.model.ChannelModel
import alerts.model.ContactPointModel
import alerts.model.EmailContact
import alerts.model.NotificationChannelModel
import alerts.model.PhoneAddressModel
import alerts.model.SettingsModel
import alerts.model.ValidityPeriodModel
import app.date.formatDate
import theme.FlameTheme
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.shape.cornerShape
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage
import daltedor.state.DalteDorSettingsNotificationsState as SettingsNotificationsState
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.domain.model.ChannelModelType
import com.calnono.one.daltedor.domain.model.PackageCode
import com.calnono.one.daltedor.ui.model.DalteDorConfigurationItem
import com.calnono.one.daltedor.ui.model.DalteDorProductItem
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.calnono.one.daltedor.ui.model.ItemPosition
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import strings.resolveString

// Top spacing, full width and a background with rounded top corners.
internal fun Modifier.withPaddedBackground(theme: FlameTheme): Modifier =
    this
        .padding(top = theme.spacing.standard.dp)
        .fillMaxWidth()
        .background(
            AppColorPalette
                .color06,
            shape = cornerShape(theme.borderRadius.container, theme.borderRadius.container)
        )

/**
 * The when has no else branch, so it covers exactly ON and OFF, and adding a new state breaks
 * compilation here until it is handled.
 */
private fun toggleSwitchToBoolean(input: ToggleSwitchData): Boolean =
    when (input) {
        ToggleSwitchData.ON -> true
        ToggleSwitchData.OFF -> false
    }

/**
 * Reads the global FlameConfigState at call time, so a config change is picked up on the next
 * call; only CARD products get card spacing.
 */
internal fun getItemSpacing(product: DalteDorProductItem): Float =
    if (product.productType == DalteDorProductItem.DalteDorProductType.CARD) {
        FlameConfigState.config.spacing.card
    } else {
        FlameConfigState.config.spacing.standard
    }

/**
 * Builds a bottom-positioned toast with a title, a label and an icon, then shows it tied to this
 * fragment's lifecycle.
 */
internal fun Fragment.showAlertsToast() {
    val toastTitle: String = getString(ResourceIds.alertsToastTitle)
    val toastLabel: String = getString(ResourceIds.alertsToastLabel)
    val icon =
        FlameImage.Resource(IconKeys.toastIcon)
    val toastData =
        ToastDataBuilder()
            .run {
                setTitle(toastTitle.plainToAnnotatedString())
                setViewPosition(FlameToastViewPosition.Bottom)
                setToastIcon(ToastIconBuilder().run {
                    setIcon(icon)
                    build()
                })
                setLabel(getString(ResourceIds.alertsToastLabel).plainToAnnotatedString())
                build()
            }

    // The accessibility description joins title and label with a comma, e.g. title "Saved" and
    // label "Done" give "Saved, Done"; the interaction listener is built with no settings.
    FlameToastManager.show(
        lifecycleOwner = this@showAlertsToast,
        accessibility = ToastAccessibilityBuilder()
            .run {
                setImportantForAccessibility(true)
                setToastContentDescription("$toastTitle, $toastLabel")
                setCloseIconContentDescription(getString(ResourceIds.closeIconDescription))
                setFontScaling(true)
                build()
            },
        toastDataModel = toastData,
        toastInteractionListener = ToastInteractionBuilder().build()
    )
}

/**
 * An activation condition is built only when the operator, message key and value type are all
 * non-null; the numeric value may still be null. A category needs both code and description, so a
 * code without a description yields a null category and the code is dropped.
 */
internal fun DalteDorConfigurationItem.toDomain(): AlertConfigurationModel =
    AlertConfigurationModel(
        alertConfigurationId = alertConfigurationId,
        typeCode = typeCode,
        typeDescription = typeDescription,
        isEnabled = isEnabled,
        activationCondition = if (activationComparisonsOperator == null || activationMessageKey == null || activationValueType == null)
            null else {
            ActivationConditionModel(
                activationComparisonsOperator,
                activationMessageKey,
                activationNumericValue,
                activationValueType
            )
        },
        category = if (categoryCode == null || categoryDescription == null) null else {
            CategoryModel(categoryCode, categoryDescription)
        },

        contract = contractId?.let { AlertProductInfo(it) },
        settings = settings?.toDomainChannels()
    )

/**
 * Flattens the nested models back into nullable fields: a null activation condition nulls all four
 * activation fields, and a null category nulls both category fields.
 */
internal fun AlertConfigurationModel.toUiModel(timeManager: TimeManager): DalteDorConfigurationItem =
    DalteDorConfigurationItem(
        alertConfigurationId = alertConfigurationId,
        typeCode = typeCode,
        typeDescription = typeDescription,
        isEnabled = isEnabled,
        activationComparisonsOperator = activationCondition?.comparisonsOperator,
        activationValueType = activationCondition?.valueType,
        activationMessageKey = activationCondition?.messageKey,
        activationNumericValue = activationCondition?.numericValue,
        categoryCode = category?.code,
        categoryDescription = category?.description,
        contractId = contract?.contractId,
        settings = settings?.toUiChannelSettings(timeManager)
    )

/**
 * Builds exactly three channels in the order push, email, sms. Push has no contact point.
 */
fun SettingsNotificationsState.toDomainChannels(): SettingsModel {
    // Dates are passed through as they are, and the period object is built even when both are
    // null.
    val validityPeriod = ValidityPeriodModel(fromDate, untilDate)
    val push = NotificationChannelModel(
        toggleSwitchToBoolean(pushState),
        ChannelModel(ChannelModelType.PUSH),
        null
    )
    // A null email gives a contact point whose electronic address is null, not a missing contact
    // point.
    val email = NotificationChannelModel(
        toggleSwitchToBoolean(emailState),
        ChannelModel(ChannelModelType.EMAIL),
        ContactPointModel(electronicAddress = email?.let { EmailContact(it) })
    )
    // A null phone number or international code becomes an empty string.
    val sms = NotificationChannelModel(
        toggleSwitchToBoolean(smsState),
        ChannelModel(ChannelModelType.SMS),
        ContactPointModel(
            phoneAddress = PhoneAddressModel(
                mobileNumber = smsPhoneNumber ?: "",
                internationalCode = phoneInternationalCode ?: ""
            )
        )
    )
    return SettingsModel(
        validityPeriod = validityPeriod,
        notificationChannels = listOf(push, email, sms)
    )
}

/**
 * Starts every channel at OFF with empty contact fields, so a channel absent from the list stays
 * OFF. If the list holds two entries of one type, the later entry wins.
 */
internal fun SettingsModel.toUiChannelSettings(timeManager: TimeManager): SettingsNotificationsState {
    var pushState: ToggleSwitchData = ToggleSwitchData.OFF
    var smsState: ToggleSwitchData = ToggleSwitchData.OFF
    var emailState: ToggleSwitchData = ToggleSwitchData.OFF
    var smsNumber = ""
    var internationalCode = ""
    var email = ""
    notificationChannels.forEach { notify ->
        when (notify.channel.type) {
            ChannelModelType.SMS -> {
                smsState = if (notify.isEnabled) ToggleSwitchData.ON else ToggleSwitchData.OFF
                // Calling toString on a nullable value gives the text "null" when the contact
                // point or phone address is missing, whereas the email branch uses orEmpty and
                // gives "".
                smsNumber = notify.contactPoint?.phoneAddress?.mobileNumber.toString()
                internationalCode = notify.contactPoint?.phoneAddress?.internationalCode.toString()

            }

            ChannelModelType.EMAIL -> {
                emailState = if (notify.isEnabled) ToggleSwitchData.ON else ToggleSwitchData.OFF
                email = notify.contactPoint?.electronicAddress?.emailAddress.orEmpty()
            }

            ChannelModelType.PUSH -> {
                pushState = if (notify.isEnabled) ToggleSwitchData.ON else ToggleSwitchData.OFF
            }
        }
    }
    // Any non-null validityPeriod selects LIMITED_TIME, even if both of its dates are null.
    return SettingsNotificationsState(
        pushState = pushState,
        smsState = smsState,
        smsPhoneNumber = smsNumber,
        phoneInternationalCode = internationalCode,
        emailState = emailState,
        email = email,
        dalteDorSendType = if (validityPeriod != null) DalteDorSendType.LIMITED_TIME else DalteDorSendType.INDEFINITELY,
        fromDate = timeManager.parseDate(validityPeriod?.startDateTime, TimeManager.TimeFormat.YYYYMMDD_T_HHMMZ)?.formatDate(),
        untilDate = timeManager.parseDate(validityPeriod?.endDateTime, TimeManager.TimeFormat.YYYYMMDD_T_HHMMZ)?.formatDate()
    )
}

/**
 * A null receiver falls back to the default email resource text; otherwise the plain text is
 * wrapped for display.
 */
@Composable
internal fun String?.toDalteDorEmailOrDefault() =
    this?.plainToAnnotatedString()
        ?: StringLoader.getString(ResourceIds.emailDefault)

/**
 * Same pattern as the email helper, but a null receiver falls back to the default phone number
 * text.
 */
@Composable
internal fun String?.toDalteDorSmsPhoneNumberOrDefault() =
    this?.plainToAnnotatedString()
        ?: StringLoader.getString(ResourceIds.phoneNumberDefault)

// Describes the item as its 1-based position out of the total.
@Composable
internal fun ItemPosition.toItemPositionDescription(@StringRes resourceId: Int) =
    StringLoader.getString(
        resourceId,
        arrayOf(
            StringReplacement.number().withInt(index + 1),
            StringReplacement.number().withInt(total)
        )
    ).text


/**
 * Exhaustive mapping in which FULL maps to COMPLETE, not to a same-named code.
 */
fun DalteDorProductPackageType.toPackageCode(): PackageCode = when (this) {
    DalteDorProductPackageType.BASIC -> PackageCode.BASIC
    DalteDorProductPackageType.RECOMMENDED -> PackageCode.RECOMMENDED
    DalteDorProductPackageType.FULL -> PackageCode.COMPLETE
}

/**
 * ON inserts the toggleOn text into the toggleContentDescription template, and any other state
 * inserts the toggleOff text.
 */
@Composable
internal fun ToggleSwitchData.toToggleContentDescription(): String {
    val replacement =
        when (this) {
            ToggleSwitchData.ON -> StringReplacement.value()
                .setValue(
                    resolveString(ResourceIds.toggleOn)
                )

            else -> {
                StringReplacement.value()
                    .setValue(
                        resolveString(ResourceIds.toggleOff)
                    )
            }
        }
    return StringLoader.getString(ResourceIds.toggleContentDescription, arrayOf(replacement)).toString()
}

/**
 * The action labels come back as plain strings through toString.
 */
@Composable
internal fun toggleActionDeactivate(): String =
    StringLoader.getString(ResourceIds.toggleActionDeactivate).toString()

@Composable
internal fun toggleActionActivate(): String =
    StringLoader.getString(ResourceIds.toggleActionActivate).toString()

/**
 * Gives the same on and off words used inside toToggleContentDescription, without the surrounding
 * template.
 */
@Composable
internal fun toggleOnDescription() =
    StringLoader.getString(ResourceIds.toggleOn).toString()


@Composable
internal fun toggleOffDescription() = StringLoader.getString(ResourceIds.toggleOff).toString()
