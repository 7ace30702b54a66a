/*
 * Supplies NotificationRepository instances to Dagger. The factory holds one Provider per
 * constructor dependency, and each get() resolves every provider at that moment and builds a new
 * repository through Creator.newInstance. Creator.create wraps a set of providers into a factory,
 * while newInstance calls the constructor directly with values already resolved. Arguments are
 * passed by position, so their order in all three signatures must follow the
 * NotificationRepository constructor, and any change to that constructor needs the same change
 * here.
 */
package poland.notifications

import annotations.MethodMarker
import app.alerts.api.PersonalAreaNotificationTypesRepository
import app.alerts242.Alerts24Mapper
import app.cardselection.SelectedCardStorage
import app.poland.session.PolandSessionState
import app.selectedaccount.SelectedAccountStore
import app.cards.repository.CardRepository
import dagger.internal.Factory
import javax.inject.Provider
import sydenix.SydeNix
import quavavio.selection.QuavaVioSelectionDataSource

/**
 * Each Provider is kept unresolved, so nothing is created at construction, and every get() asks
 * each provider again.
 */
class NotificationRepositoryFactory(private val personalAreaNotificationTypesDataSource: Provider<PersonalAreaNotificationTypesRepository>, private val polandPersonalAreaNotificationMapper: Provider<Alerts24Mapper>, private val globalPositionDataSource: Provider<SydeNix>, private val cardLocalDataSource: Provider<CardRepository>, private val accountSelectionDataSource: Provider<SelectedAccountStore>, private val savingSelectionDataSource: Provider<QuavaVioSelectionDataSource>, private val cardSelectionDataSource: Provider<SelectedCardStorage>, private val sessionLocalDataSource: Provider<PolandSessionState>) : Factory<NotificationRepository> {
   /**
    * Each call yields a new NotificationRepository. Reuse of one instance depends on how the
    * component scopes this factory, not on this method.
    */
   override fun get() = Creator.newInstance(personalAreaNotificationTypesDataSource.get(), polandPersonalAreaNotificationMapper.get(), globalPositionDataSource.get(), cardLocalDataSource.get(), accountSelectionDataSource.get(), savingSelectionDataSource.get(), cardSelectionDataSource.get(), sessionLocalDataSource.get())!!

   companion object Creator {
      @JvmStatic
      @MethodMarker
      fun create(personalAreaNotificationTypesDataSource: Provider<PersonalAreaNotificationTypesRepository>, polandPersonalAreaNotificationMapper: Provider<Alerts24Mapper>, globalPositionDataSource: Provider<SydeNix>, cardLocalDataSource: Provider<CardRepository>, accountSelectionDataSource: Provider<SelectedAccountStore>, savingSelectionDataSource: Provider<QuavaVioSelectionDataSource>, cardSelectionDataSource: Provider<SelectedCardStorage>, sessionLocalDataSource: Provider<PolandSessionState>) = NotificationRepositoryFactory(personalAreaNotificationTypesDataSource, polandPersonalAreaNotificationMapper, globalPositionDataSource, cardLocalDataSource, accountSelectionDataSource, savingSelectionDataSource, cardSelectionDataSource, sessionLocalDataSource)!!

      /**
       * Takes resolved values instead of providers, which is how get() delegates after calling
       * each provider's get().
       */
      @MethodMarker
      fun newInstance(personalAreaNotificationTypesDataSource: PersonalAreaNotificationTypesRepository, polandPersonalAreaNotificationMapper: Alerts24Mapper, globalPositionDataSource: SydeNix, cardLocalDataSource: CardRepository, accountSelectionDataSource: SelectedAccountStore, savingSelectionDataSource: QuavaVioSelectionDataSource, cardSelectionDataSource: SelectedCardStorage, sessionLocalDataSource: PolandSessionState) = NotificationRepository(personalAreaNotificationTypesDataSource, polandPersonalAreaNotificationMapper, globalPositionDataSource, cardLocalDataSource, accountSelectionDataSource, savingSelectionDataSource, cardSelectionDataSource, sessionLocalDataSource)!!
   }
}
