/*
 * Supplies the call-window action creator with what it needs to open a menu from a MenuRequest.
 * ContextParamExtractor pulls out the request's context, a MenuIntentModifier fills the intent,
 * and a screen is chosen per request. The intent writer and the screen both depend on one test:
 * whether the last code in the request's context is an embedded app.
 */
package eu.pelravex.vas.menu2;

import app.collect.Converter;
import app.collect.Factory;

import embedded.EmbeddedApps;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ActivityScreen;

public class MenuActionCreator extends BaseCallWindowActionCreator<MenuRequest>
{

    /**
     * One shared factory that createParamSource returns on every call; it builds a fresh writer
     * for each request.
     */
    private Factory<IntentWriter, MenuRequest> intentModifierFactory = new Factory<IntentWriter, MenuRequest>()
    {
        @Override
        public IntentWriter create(MenuRequest request)
        {
            return createIntentModifier(request);
        }
    };

    public MenuActionCreator(IntentFactory intentFactory, EventSource<? extends IntentRequest> logoutSourceEvent,
            EventSource<? extends IntentRequest> exitAppEvent)
    {
        super(intentFactory, logoutSourceEvent, exitAppEvent, "SHOW_MENU_ACTIVITY_ACTION_CREATOR");
    }

    @Override
    protected Converter<? super MenuRequest, ? extends LocationAwareContext> createPrimaryMapper()
    {
        return ContextParamExtractor.getInstance();
    }

    @Override
    protected Factory<? extends IntentWriter, ? super MenuRequest> createParamSource()
    {
        return intentModifierFactory;
    }

    @Override
    protected Converter<? super MenuRequest, ? extends Screen> createErrorMapper()
    {
        return new Converter<MenuRequest, Screen>()
        {
            @Override
            public Screen convert(MenuRequest action)
            {
                return resolveMenuType(action);
            }
        };
    }

    /**
     * Example: if EmbeddedApps recognises the last code in the request's context, the result is
     * EMB_APP_MENU; for any other code it is MAIN_MENU.
     */
    private static Screen resolveMenuType(MenuRequest request)
    {
        return isEmbeddedApp(request.getParam()) ? ActivityScreen.EMB_APP_MENU : ActivityScreen.MAIN_MENU;
    }

    private static boolean isEmbeddedApp(ContextProvider2 contextProvider2)
    {
        return EmbeddedApps.isEmbeddedApp(ContextUtils.lastCodeOf(contextProvider2));
    }

    private static IntentWriter createIntentModifier(MenuRequest request)
    {
        // The embedded-app flag becomes the writer's previousIsTop, so embedded-app menus open
        // without FLAG_ACTIVITY_CLEAR_TOP; clearToStart is always false from here.
        boolean embeddedApp = isEmbeddedApp(request.getParam());
        return new MenuIntentModifier(embeddedApp, false, request.getMenuId(), request.getFilterCode(), request.getProperties());
    }

}
