/*
 * Holds an ordered, in-memory list of Boolean flags that is seeded with fixed defaults at
 * construction and exposed as a FeatureFlagStore, which Anvil contributes as the binding in
 * AppScope. setFeatureFlag only replaces an entry whose key is already present and keeps its
 * position, so it never adds keys. get hands out the live list, so a reference a caller kept
 * reflects later replacements.
 */
package app.featureflag.registry

import app.featureflag.AbstractFeatureFlag
import app.featureflag.FeatureFlag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import featureflags2.FeatureFlagStore

@AppScope
@ContributesBinding(AppScope::class)
class CoreFeatureFlagsDataSource : FeatureFlagStore {

    /**
     * Order is the insertion order from init, and replacements keep each key in its original slot.
     */
    private val flags = mutableListOf<FeatureFlag>()

    /**
     * Keys are whole descriptive sentences, and lookups compare them with ==, so a caller must
     * match the full string exactly, including case, spaces and punctuation. The Boolean given
     * with each key is the starting value.
     */
    init {
        flags.add(AbstractFeatureFlag.BooleanFlag("[CORE] New Send Money Historical Transfers", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("[CORE] New Send Money Scheduled & Periodical Transfers", false))
        flags.add(
            AbstractFeatureFlag.BooleanFlag(
                "Show new Cards Purchase Map: True - BottomSheet (new style) false - pop-ups",
                true
            )
        )
        flags.add(AbstractFeatureFlag.BooleanFlag("Show Card Controls", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Account Home in Compose", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Tealium trace input text - true: enable - false: disable", false))
        flags.add(AbstractFeatureFlag.BooleanFlag("Show new Personal area permission: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Saving Product Transaction T3 Compose: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Show new Personal area app information: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Personal Area Photo Theme Selection Redesign: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Show New Account Transaction Details: true - enabled / false - disabled", false))
        flags.add(AbstractFeatureFlag.BooleanFlag("New Classic GP: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Show new Personal area configuration: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Load loan Amortization Plan info: true - active / false - inactive", false))
        flags.add(AbstractFeatureFlag.BooleanFlag("HELLO WORLD v2: true - enabled / false - disabled", false))
        flags.add(AbstractFeatureFlag.BooleanFlag("RTO JallaRel: true - enabled / false - disabled", false))
        flags.add(AbstractFeatureFlag.BooleanFlag("New Global Search: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Funds in Compose", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("New Tips: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("New Public Products: true - enabled / false - disabled", true))
        flags.add(AbstractFeatureFlag.BooleanFlag("Loans in Compose", true))

    }

    override fun setFeatureFlag(featureFlag: FeatureFlag) {
        // indexOfFirst returns -1 for an unknown key, and the call then does nothing.
        val index = flags.indexOfFirst { it.key == featureFlag.key }
        if (index != -1) {
            // Removing and then inserting at the same index swaps the entry in place: replacing
            // the flag at index 3 leaves indices 0–2 and 4 onward untouched, so the size stays the
            // same.
            flags.removeAt(index)
            flags.add(index, featureFlag)
        }
    }

    override fun get(): List<FeatureFlag> {
        // Returns the backing list itself, so changes made later through setFeatureFlag show up in
        // a list a caller already holds.
        return flags
    }

}
