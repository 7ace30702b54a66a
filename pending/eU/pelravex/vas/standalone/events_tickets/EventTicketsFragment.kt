/*
 * Shows one LocalItem from the fragment arguments together with a swipeable pager of its tickets.
 * bindLoader reads the item back from the arguments and fills a composite creator that binds the
 * banner from the event place, the content from the event date, a simple action and the title. It
 * then fills a pager built from the item's seats. Each ticket page is bound by composed view
 * action creators: name, sector label and name, row, seat, quantity and QR image. The presenter is
 * set in injectModule and must exist before bindLoader uses it.
 */
package eu.pelravex.vas.standalone.events_tickets

import android.os.Bundle
import android.view.View
import adapter2.AdapterViewsFactory
import annotations.MethodMarker
import app.events.filter.Predicates
import app.image.ImageFillers
import app.res.DrawableIds
import app.res.MenuIds
import app.res.StringIds
import app.text10.TextBinders
import app.view2.ActionFactory
import app.fragments.HostInfo
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.and
import eu.pelravex.vas.action2.ExecutorOps
import eu.pelravex.vas.actions.ScreenContext
import eu.pelravex.vas.category2.EventFilterKeys
import eu.pelravex.vas.category2.ViewConstants
import eu.pelravex.vas.events.Ticket
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.functional.nullSafe
import eu.pelravex.vas.impl.ConditionalTaskFragment
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.localitems.LocalItemDetailsArgs
import eu.pelravex.vas.localitems.model.ValuedEncodedImage
import ui.widget.ViewPagerActions

public class EventTicketsFragment : ConditionalTaskFragment() {

  companion object Factory {
    @MethodMarker
    fun newInstance(item: LocalItem): EventTicketsFragment {
      // The item is stored as LocalItemDetailsArgs in the arguments, where bindLoader reads it
      // back.
      return HostInfo.withFragment(EventTicketsFragment()).withArgs(LocalItemDetailsArgs(item)).build() as EventTicketsFragment
    }
  }

  lateinit var presenter: EventTicketsScreen

  private fun buildIdActions(): ViewActionCreator<Int, View> {
    // Used for quantity: an action driven by whether the value is null, plus a text binding of the
    // stringified value.
    return and(
        ActionFactory.actionFor(StringIds.stringLowerB2, Predicates.isNullPredicate()),
        TextBinders.viewFor(StringIds.stringLowerD2, Functions.stringify())
    )
  }

  private fun buildImageActions(): ViewActionCreator<ValuedEncodedImage, View> {
    return MultiViewActionCreator.Builder<ValuedEncodedImage, View>()
        .add(ActionFactory.iconAction(StringIds.stringLowerV1, ImageFillers.creatorFrom({ c: ValuedEncodedImage? -> c?.load(context) })))
        .add(TextBinders.viewFor(StringIds.stringLowerP3, nullSafe(Functions.valueGetter())))
        .build()
  }

  private fun buildPlaceActions(): ViewActionCreator<String, View> {
    // Used for the row number: an action driven by whether the text is empty, plus the text
    // itself.
    return and(ActionFactory.actionFor(StringIds.stringUpperU3, Predicates.isEmptyText()),
        TextBinders.charSequenceView(StringIds.stringLowerW3))
  }

  private fun buildDescriptionActions(): ViewActionCreator<String, View> {
    return and(ActionFactory.actionFor(StringIds.stringUpperF3, Predicates.isEmptyText()),
        TextBinders.charSequenceView(StringIds.stringUpperH3))
  }

  private fun buildCategoryActions(): ViewActionCreator<Ticket, View> {
    return and(
        TextBinders.textOf(StringIds.stringUpperP3) { ticket -> ticket.sectorLabel },
        TextBinders.textOf(StringIds.stringUpperQ3) { ticket -> ticket.sectorName }
    )
  }

  private fun buildActionCreator(): ViewActionCreator<Ticket, View> {
    // Each lambda picks the ticket field handed to that sub-creator, e.g. rowNumber goes to the
    // place actions and qrCode to the image actions, while the first two receive the whole ticket.
    return MultiViewActionCreator.Builder<Ticket, View>()
        .add(TextBinders.namedView(StringIds.stringUpperN4))
        .add(buildCategoryActions())
        .add(buildPlaceActions()) { ticket -> ticket.rowNumber }
        .add(buildDescriptionActions()) { ticket -> ticket.seatNumber }
        .add(buildIdActions()) { ticket -> ticket.quantity }
        .add(buildImageActions()) { ticket -> ticket.qrCode }
        .build()
  }

  private fun buildLoadAction(): ValueAction<LocalItem> {
    val menuId = resolveMenuId(MenuIds.menuD)
    val action = ViewPagerActions.indicatedScaledPager(
        AdapterViewsFactory.singleProvider(DrawableIds.drawableLowerU, buildActionCreator()),
        menuId, ViewConstants.getScale())
    // The pager receives the seats extracted from the item by seatsKey, not the item itself.
    return ExecutorOps.mapInput(createPagerAction(action), EventFilterKeys.seatsKey())
  }

  override fun injectModule(fragmentModule: ScreenContext) {
    super.injectModule(fragmentModule)
    presenter = EventsComponent.accessor.provideTicketsScreen(fragmentModule)
  }

  override fun getLayoutId2(): Int {
    return DrawableIds.drawableLowerH
  }

  override fun bindLoader(init: ScreenInitializer, saveInstanceState: Bundle?) {
    // Reads the item placed by newInstance.
    val item = LocalItemDetailsArgs.getItemFromBundle(arguments)
    val creator = presenter.createContentCreator()
    val bannerCreator = EventTicketsScreen.createBannerCreator()
    val builder = MultiViewActionCreator.Builder<LocalItem, View>()
    // The banner gets the event place and the presenter's content creator gets the event date,
    // both mapped from the same item.
    builder.add(bannerCreator, EventFieldMappers.eventPlaceMapper())
    builder.add(creator, EventFieldMappers.eventDateMapper())
    builder.add(ActionFactory.simpleAction(StringIds.stringUpperO2))
    builder.add(presenter.createTitleCreator())
    init.addFill(builder.build(), item)
    // A second, separate fill for the ticket pager, driven by the same item.
    init.addFill(buildLoadAction(), item)
  }
}
