package app.cards.di

import app.navigation23.NavigationResolver
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton

@Singleton
@ContributesMultibinding(scope = Singleton::class)
class BrilaToProvider : NavigationResolver {
    /**
     * Lists every BrilaTo entry, so a value added to that enum is registered with no
     * change here.
     */
    override fun getNavigations(): List<InternalNavigation> {
        return BrilaTo.values().toList()
    }
}
