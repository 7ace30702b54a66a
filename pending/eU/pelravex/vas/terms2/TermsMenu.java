/*
 * Offers access to the terms in two forms, an event posted on the host's event bus and an entry in
 * a bottom-sheet menu, and both appear only when the context settings enable terms. The full terms
 * action combines two actions through ActionCallbacks.all. The first sends the "MenuShowTerms"
 * command. The second is an operation bound to ProfileResponse whose request targets the embedded
 * app terms screen. The menu entry uses only the operation action.
 */
package eu.pelravex.vas.terms2;

import androidx.annotation.NonNull;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.impl.ActivityScreen;
import eu.pelravex.vas.impl.ScreenHost;
import eu.pelravex.vas.menu3.BottomSheetMenu;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.terms3.ProfileRequest;
import eu.pelravex.vas.terms3.ProfileResponse;

import events.EventFactory;
import events.TermsEvent;

import app.android.resource.MessageIds;

import operation.binding.Operation;

public final class TermsMenu {
    @NonNull
    public static VoidAction buildTermsMenu(@NonNull ActivityScreen screen) {
        return ActionCallbacks.all(
                createShowTermsRequest(screen),
                resolveTermsCommand(screen)
        );
    }

    /**
     * Ignores its argument and returns a new request for ScreenType2.EMB_APP_TERMS on every call.
     * It is passed as a method reference when the operation action is created.
     */
    private static ProfileRequest createEmbeddedTerms(@NonNull Object objects) {
        return new ProfileRequest(ScreenType2.EMB_APP_TERMS);
    }

    /**
     * Does nothing when terms are disabled. Otherwise it posts a TermsEvent carrying the terms
     * title id, this host and an event wrapping the full terms action.
     */
    public static void sendTerms(@NonNull ScreenHost host) {
        if (needsTerms(host.getContextData())) {
            host.getEventBus().post(new TermsEvent(MessageIds.termsTitle, host,
                    EventFactory.of(buildTermsMenu(host.getScreen()))));
        }
    }

    /**
     * When terms are enabled, adds an option with the fixed id "termsMenuId", titled with
     * MessageIds.termsTitle resolved through ResourceStrings, which runs only the operation
     * action.
     */
    public static void addTermsMenuEntry(@NonNull ScreenHost host, @NonNull BottomSheetMenu menu) {
        if (needsTerms(host.getContextData())) {
            String title = new ResourceStrings(host, host.getContextData()).getString(MessageIds.termsTitle);
            menu.addOption(new BottomSheetMenu.MenuOption(
                "termsMenuId",
                title,
                new BottomSheetMenu.OptionActions.ExecuteAction(resolveTermsCommand(host.getScreen()))
            ));
        }
    }

    /**
     * Both public entry points check this settings flag before doing anything.
     */
    public static boolean needsTerms(@NonNull ContextData ctxD) {
        return ctxD.getSettings().isTermsEnabled();
    }

    @NonNull
    private static VoidAction createShowTermsRequest(@NonNull ActivityScreen screen) {
        return screen.getCommandSender().send("MenuShowTerms");
    }

    @NonNull
    private static VoidAction resolveTermsCommand(@NonNull ActivityScreen screen) {
        // Binds an operation expecting ProfileResponse. The screen's operation runner then builds
        // the action from the screen's executable and createEmbeddedTerms, and the result is
        // wrapped by ActionCallbacks.emptyAction so it can be returned as a VoidAction.
        Operation operation = EventBinder.forService(screen, ProfileResponse.class);
        return ActionCallbacks.emptyAction(screen.getOperationRunner().createAction(operation,
                ActionAdapters.fromExecutable(screen.getExecutable()), TermsMenu::createEmbeddedTerms));
    }
}
