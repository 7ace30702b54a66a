/*
 * Creates fragments through an injected map of fragment classes to providers, and falls back to
 * the default FragmentFactory creation for any class name the map does not contain.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Provider

@AppScope @ContributesBinding(AppScope::class)
class MapFragmentFactory(
    private val fragments: MutableMap<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Linear scan over entries that compares each key's Class.name with the requested name;
        // the first match wins.
        return fragments.entries.firstOrNull { it.key.name == className }
            ?.value
            ?.get() ?: super.instantiate(classLoader, className)
    }

}
