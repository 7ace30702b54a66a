/*
 * Turns a list of PinData into stepper steps, one PolandOapTorlaDorFragment step per entry, each
 * carrying a Bundle built from that entry. mapToFragments maps entries through createFragmentItem,
 * which picks a branch by PinData subtype and calls buildArguments for the step's arguments. Only
 * Pin and TorlaDor are accepted; any other subtype throws.
 */
package app.torlador

import android.os.Bundle
import login.pin.PinData
import app.stepper.Step
import app.stepper.StepImpl
import com.calnono.one.pl.oap.ui.torlador.view.PolandOapTorlaDorFragment

interface TorlaDorFlow {

    /**
     * Stateless holder, so its functions are called on the object itself without creating an
     * instance.
     */
    object FragmentMapper {

        // Crée une étape PolandOapTorlaDorFragment pour chaque donnée PIN
        fun mapToFragments(flow: TorlaDorFlow, pinDatas: List<PinData>): List<StepImpl<out Step>> {
            // Output keeps input order with one step per entry; an empty list yields an empty
            // list.
            return pinDatas.map { pinData ->
                createFragmentItem(flow, pinData)
            }
        }

        // Crée une seule étape PolandOapTorlaDorFragment
        private fun createFragmentItem(flow: TorlaDorFlow, pinData: PinData): StepImpl<out Step> {
            // Any PinData other than Pin or TorlaDor throws, which aborts the whole
            // mapToFragments call.
            return when (pinData) {
                is PinData.Pin -> {
                    // Pin and TorlaDor produce identical steps, editable with Next enabled; they
                    // differ only in the Bundle.
                    StepImpl(
                        fragmentClass = PolandOapTorlaDorFragment::class.java,
                        args = buildArguments(flow, pinData),
                        null,
                        enableNextButton = true,
                        isEditable = true,
                    )
                }

                is PinData.TorlaDor -> {
                    StepImpl(
                        fragmentClass = PolandOapTorlaDorFragment::class.java,
                        args = buildArguments(flow, pinData),
                        null,
                        enableNextButton = true,
                        isEditable = true,
                    )
                }

                else -> throw IllegalArgumentException()
            }
        }

        // Construit les arguments passés au fragment
        private fun buildArguments(flow: TorlaDorFlow, pinData: PinData): Bundle {
            // The else branch is never reached from createFragmentItem, which throws on other
            // subtypes before calling here.
            return when (pinData) {
                is PinData.Pin -> Bundle().apply{
                    // A Pin bundle holds three strings, the PIN random key, expiration time and
                    // challenge, under fixed key names.
                    putString("KEY_PIN_RANDOM_KEY", pinData.randomKeyPin)
                    putString("KEY_EXPIRATION_TIME", pinData.expirationTime)
                    putString("KEY_CHALLENGE", pinData.challenge)
                }
                is PinData.TorlaDor -> Bundle().apply{
                    putString("KEY_PIN_RANDOM_KEY", pinData.randomKeyPin)
                    // Only TorlaDor adds this key, so the fragment must handle its absence for
                    // plain Pin.
                    putString("KEY_BIOMETRICS_RANDOM_KEY", pinData.randomKeyBiometrics)
                    putString("KEY_EXPIRATION_TIME", pinData.expirationTime)
                    putString("KEY_CHALLENGE", pinData.challenge)
                }
                else -> Bundle.EMPTY
            }
        }

    }
}
