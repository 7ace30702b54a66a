/*
 * Base binder that fills the action list for a ticket view. fillList binds the logo and then hands
 * the rest to the subclass's bindContent. For the logo it fixes the height relative to the screen
 * and adds an IdFiller that loads the image. It then adds a Match-based action keyed on the item's
 * LogoValidTo calendar. Items matching validityMatch go to skipItem. All others get a size
 * listener and a delayed clearAnimation scheduled from the milliseconds left until LogoValidTo,
 * with the delay tied to the bridge's lifecycle.
 */
package eu.pelravex.vas.ticket;

import android.view.View;
import android.widget.LinearLayout;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleListener;

import delay.CancelDelayedAction;
import delay.DelayedActionCanceller;
import delay.DelayedActionStarter;

import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.ui.widget.SizeNotifyImageView;
import eu.pelravex.vas.util.DeviceUtils;
import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.util.ViewUtils;

import app.events.filter.OrPredicate;
import app.events.filter.Predicates;

import app.image.IdFiller;
import app.image.UrlBinder;

import app.res.MenuIds;
import app.res.StringIds;

import sizing.TimedSizeMeasureListener;

import app.view2.ListViewFiller;
import app.view2.ViewActions;

import java.util.Calendar;
import java.util.List;

public abstract class TicketViewBinder implements ListViewFiller<LocalItem> {
    /**
     * The bridge serves both as the event source for delayed actions and as the registry for the
     * lifecycle listener.
     */
    private final FragmentBridge eventSource;
    private UrlBinder provider;

    private static Converter<? super PropertySource, Calendar> logoValidToConverter() {
        // One converter for LogoValidTo is shared by the match test and the countdown, so both
        // read the same property.
        return PropertyFunctions.valueOf("LogoValidTo", Calendar.class);
    }

    /**
     * Pairs a starter and a canceller on the same delayed action inside one lifecycle listener
     * registered with the bridge, so the bridge's lifecycle can start or cancel the pending clear.
     * The starter is returned for clearAfter to execute at once.
     */
    private VoidAction scheduleClear(VoidAction runable, Long delay) {
        CancelDelayedAction action = new CancelDelayedAction(delay.longValue(), this.eventSource);
        DelayedActionStarter result = new DelayedActionStarter(1, action, runable);
        SimpleSafeLifecycleListener listener = new SimpleSafeLifecycleListener(result, new DelayedActionCanceller(1, action));
        this.eventSource.registerListener(listener);
        return result;
    }

    private ValueAction<? super LocalItem> validityAction(SizeNotifyImageView imageView) {
        // Remaining time is LogoValidTo minus now. For example, a LogoValidTo 30 s ahead gives
        // 30000, and a past one gives a negative value.
        ChainedFunction timeLeft = Functions.wrap(logoValidToConverter()).andThen(calendar -> millisUntilValid(calendar));
        TicketViewBinder ticketViewBinder = this;
        // clearAfter is gated by a predicate that combines a non-null test with a
        // greater-than-zero test on the remaining milliseconds.
        return ViewActions.mapFunction(ViewActions.filterAction(OrPredicate.ofAny(Predicates.nonNullTester()).addPredicate(Predicates.greaterThan(0L)), delay -> ticketViewBinder.clearAfter(imageView, delay)), timeLeft);
    }

    protected TicketViewBinder(UrlBinder provider, FragmentBridge eventSource) {
        this.provider = provider;
        this.eventSource = eventSource;
    }

    @Override
    public void fillList(List<ValueAction<? super LocalItem>> itemActions, View view) {
        bindLogo(itemActions, (SizeNotifyImageView) ViewUtils.findView(view, StringIds.logoImage));
        bindContent(itemActions, view);
    }

    protected void bindLogo(List<ValueAction<? super LocalItem>> itemActions, SizeNotifyImageView logo) {
        // Removes any placeholder image, so nothing shows until the filler loads a logo.
        logo.setEmptyImage(null);
        // Height is 8% of the smallest screen side, truncated to an int. For example, 1080 px
        // gives 86.4, which becomes 86. The width of -2 is WRAP_CONTENT, and adjustViewBounds
        // keeps the aspect ratio.
        int size = (int) (((float) DeviceUtils.getSmallestScreenSide(logo.getContext())) * 0.08f);
        LinearLayout.LayoutParams logoLayoutParams = new LinearLayout.LayoutParams(-2, size);
        int itemBounds = ResourceUtils.getDimensionPixelSizeById(MenuIds.logoBottomMargin, logo.getContext());
        logoLayoutParams.bottomMargin = itemBounds;
        logo.setLayoutParams(logoLayoutParams);
        logo.setAdjustViewBounds(true);
        // The image filler is added before the match action, so loading is queued ahead of the
        // validity handling for each item.
        itemActions.add(new IdFiller(logo, ScreenUtils.getSmallIconSize(logo.getResources()), this.provider, Mappers.labelMapper()));
        ValueAction<LocalItem> sizeListener = item -> setSizeListener(logo, item);
        Match match = new Match();
        match.when(validityMatch()).then((ValueAction<LocalItem>) item -> skipItem(item));
        // The default branch runs the size listener and the validity countdown together.
        match.setDefault(ViewActions.combineActions(sizeListener, validityAction(logo)));
        itemActions.add(ViewActions.matchAction(match));
    }

    protected abstract void bindContent(List<ValueAction<? super LocalItem>> list, View view);

    private static Long millisUntilValid(Calendar it) {
        return Long.valueOf(it.getTimeInMillis() - Calendar.getInstance().getTimeInMillis());
    }

    // Expired logos get no extra handling.
    private static void skipItem(LocalItem item) {
    }

    private static void setSizeListener(SizeNotifyImageView view, LocalItem item) {
        // A new listener is set on every bind, replacing the one from an earlier item on a
        // recycled view.
        view.setSizeMeasureListener(new TimedSizeMeasureListener(5000));
    }

    private void clearAfter(SizeNotifyImageView view, Long delay) {
        // Builds and starts the delayed clear on each call, registering one more lifecycle
        // listener with the bridge each time.
        scheduleClear(view::clearAnimation, delay).execute();
    }

    private static EventFilter<LocalItem> validityMatch() {
        EventFilter expiredFilter = (EventFilter<Calendar>) calendar -> isExpired(calendar);
        // The LogoValidTo calendar is tested with a predicate combining a non-null test and the
        // expiry test.
        return Predicates.mapThen(OrPredicate.ofAny(Predicates.nonNullTester()).addPredicate(expiredFilter), logoValidToConverter());
    }

    private static boolean isExpired(Calendar calendar) {
        // Expired only when now is strictly after LogoValidTo. The exact same instant does not
        // count as expired.
        return Calendar.getInstance().after(calendar);
    }
}
