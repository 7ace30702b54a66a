/*
 * Lists the stepper screens of the transfer flow in order and works out which shown step a
 * reissued transfer starts on. getStepsFor builds the full flow each time it is called: origin,
 * amount and recipient, special prices, SEPA confirmation, OTP and summary. The sepaSteps and
 * noSepaSteps properties hold shorter fixed lists for the confirmation-only and no-SEPA paths.
 */
package transfer.setup

import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.nosepa.PolandTransferSpecialPricesNoSepaFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.sepa.PolandTransferSpecialPricesFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.nosepa.TransferOneNoSepaConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.sepa.TransferOneSepaConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin.TransferOneOriginFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.nosepa.TransferOneNoSepaOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.sepa.TransferOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary.TransferOneSummaryFragment
import com.squareup.anvil.annotations.ContributesBinding
import app.config.SettingsStore
import injection.config.AppScope
import app.transfer.model.TransferSetUpModel
import app.stepper.Step
import app.stepper.StepImpl
import app.transfer.steps.TransferStepProvider

@AppScope
@ContributesBinding(AppScope::class)
class TransferStepsProvider(private val staticAppConfig: SettingsStore) :
    TransferStepProvider {

    /**
     * A new StepImpl is built on each call, and getStepsFor puts it third in the full flow.
     */
    override fun getAddressInfoStep() = StepImpl(PolandTransferSpecialPricesFragment::class.java, null, null, true, true)

    override fun getSteps(): List<StepImpl<out Step>> = super.getSteps()

    override fun getStepsWithoutSelection(): List<StepImpl<out Step>> {
            return noSepaSteps
    }

    /**
     * Property initializers run during construction, so these lists exist before any method can
     * return them.
     */
    private val sepaSteps = listOf(
            StepImpl(TransferOneSepaConfirmationFragment::class.java, null, null, true, true),
            StepImpl(TransferOneOtpFragment::class.java, null, null, true, true)
    )

    private val noSepaSteps = listOf(
            StepImpl(PolandTransferSpecialPricesNoSepaFragment::class.java, null, null, true, true),
            StepImpl(TransferOneNoSepaConfirmationFragment::class.java, null, null, true, true),
            StepImpl(TransferOneNoSepaOtpFragment::class.java, null, null, true, true)
    )

    /**
     * Returns 0 for new sends and payee reissues. For SEPA and no-SEPA reissues it returns the
     * amount step's index among shown steps only. For example, with all six steps shown the amount
     * step is at index 1, and if the origin step is filtered out it is at index 0.
     */
    override fun getStepCount(setUpModel: TransferSetUpModel): Int {
        return when (setUpModel.transferSendType) {
            TransferSendType.SEPA_REISSUED,
            TransferSendType.NO_SEPA_REISSUED -> {
                // Position of the amount and recipient step among the visible steps
                val steps = getStepsFor(setUpModel.originAccountModel == null)
                val initialStep = steps.firstOrNull { it.stepClass == TransferAmountAndRecipientFragment::class.java }
                // indexOf compares against the instance found in steps. If the fragment were
                // absent, initialStep would be null and the result -1.
                steps.filter { it.isShowByDefault }.indexOf(initialStep)
            }
            TransferSendType.NEW_SEND,
            TransferSendType.SEPA_NEW_SEND,
            TransferSendType.PAYEE_REISSUED -> {
                // This return leaves the function directly, while the reissued branch gives its
                // index as the value of the when. The when must cover every TransferSendType.
                return 0
            }
        }
    }

    override fun getStepsFor(showSelectionStep: Boolean): List<StepImpl<out Step>> = listOf(
            StepImpl(TransferOneOriginFragment::class.java, null, null, showSelectionStep, true),
            StepImpl(TransferAmountAndRecipientFragment::class.java, null, null, true, true),
            getAddressInfoStep(),
            StepImpl(TransferOneSepaConfirmationFragment::class.java, null, null, true, true),
            StepImpl(TransferOneOtpFragment::class.java, null, null, true, true),
            StepImpl(TransferOneSummaryFragment::class.java, null, null, true, false)
    )

    override fun getConfirmationSteps(): List<StepImpl<out Step>> {
            return sepaSteps
    }

    override fun getDefaultStep(): StepImpl<out Step> {
        return super.getDefaultStep()
    }
}
