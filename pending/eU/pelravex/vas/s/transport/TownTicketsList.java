/*
 * Lists town tickets grouped under titles, counts, subtitles and descriptions from
 * TicketPresenters. Clicks go to the mobilet-or-callpay ticket action on the host. The storage
 * request depends on which town-ticket menu codes the app config lists.
 */
package eu.pelravex.vas.s.transport;

import app.collect.Converter;

import app.collections3.CollectionPredicates;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.s.products.BasePartsFragment;

import java.util.List;

import app.tickets.LocalItemsLists;
import app.tickets.TicketListSources;
import app.tickets.TicketPresenters;

public class TownTicketsList extends BasePartsFragment {
    @Override
    protected ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage> getItemsRequest() {
        // Which request is built depends only on the menu codes configured in the app settings.
        List<String> menus = getAppConfig().getMenuSettings().getMenuCodes();
        // The match maps a code list to whichever of the two town-ticket codes it contains, with
        // the MOBILET rule registered first.
        Match match = new Match<>();
        match.when(CollectionPredicates.containsElement("MOBILET_TOWN_TICKETS")).then("MOBILET_TOWN_TICKETS");
        match.when(CollectionPredicates.containsElement("CALLPAY_TOWN_TICKETS")).then("CALLPAY_TOWN_TICKETS");
        // With MOBILET_TOWN_TICKETS present, the flagged-items request is used. Otherwise the
        // plain one is used. For example, ["CALLPAY_TOWN_TICKETS"] fails this test and reaches
        // itemsFor with the code yielded by the CALLPAY rule.
        if (menus.contains("MOBILET_TOWN_TICKETS")) {
            return LocalItemsLists.flaggedItems((String) match.getResult(menus));
        }
        return LocalItemsLists.itemsFor((String) match.getResult(menus));
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getTitleMapper() {
        return TicketPresenters.townSubtitle(getContext());
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends Integer> getCountMapper() {
        return TicketPresenters.countOnly();
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, CharSequence> getSubtitleMapper() {
        return TicketPresenters.defaultSubtitle(getResources());
    }

    @Override
    protected Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getDescriptionMapper() {
        // Descriptions depend on the current time from getTimeProvider as well as on the context.
        return TicketPresenters.ticketSubtitles(getTimeProvider(), getContext());
    }

    @Override
    protected ValueAction<SimpleGroupedItems<LocalItem, String>> getClickAction() {
        return TicketListSources.mobiletOrCallpayTickets(getHost());
    }
}
