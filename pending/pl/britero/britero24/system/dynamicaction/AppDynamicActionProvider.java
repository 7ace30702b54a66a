/*
 * Builds the mapping from dynamic actions to their handlers as a Guice Provider. Each call to get
 * creates a new ActionBuilder and fills it through register with an action type, a key and a
 * handler. The four non-window types are each registered once under the catch-all key
 * ActionBuilder.ANY_DYNAMIC_ACTION. OPEN_WINDOW entries are keyed by a window id converted to a
 * decimal string, so that one action type fans out to many window handlers.
 */
package pl.britero.britero24.system.dynamicaction;

import com.google.inject.Provider;

import eu.pelravex.android.finance.modules.common.actions.ActionType;

import unnamed.ActionBuilder;
import unnamed.CallAction;
import unnamed.ProductsWindow;
import unnamed.OpenUrlEvent;
import unnamed.HistoryWindow;
import unnamed.RatesWindow;
import unnamed.ExchangeWindow;
import unnamed.ProfileSettingsWindow;
import unnamed.AliasesWindow;
import unnamed.ChequesWindow;
import unnamed.ReceiptsWindow;
import unnamed.StandingOrdersWindow;
import unnamed.TransferWindow;
import unnamed.OverviewWindow;
import unnamed.ContractsWindow;
import unnamed.SkypeTarget;
import unnamed.BudgetWindow;
import unnamed.TaxWindow;
import unnamed.OffersWindow;
import unnamed.InvestmentsWindow;
import unnamed.SettingsWindow;
import unnamed.ScanWindow;
import unnamed.InsuranceWindow;
import unnamed.SavingsWindow;
import unnamed.BlikWindow;
import unnamed.PayWindow;
import unnamed.LogoutTarget;
import unnamed.HelpWindow;
import unnamed.FundsWindow;
import unnamed.QrWindow;
import unnamed.LimitsWindow;
import unnamed.ProfileWindow;
import unnamed.LoansWindow;
import unnamed.ContactsWindow;
import unnamed.CardsWindow;
import unnamed.PaymentsWindow;
import unnamed.NotificationsWindow;
import unnamed.StatementsWindow;
import unnamed.ReportsWindow;
import unnamed.MessagesWindow;
import unnamed.DepositsWindow;

/**
 * Registers the handlers of the dynamic actions and of the windows they can open.
 */
public class AppDynamicActionProvider implements Provider<ActionBuilder> {

  /**
   * Nothing is cached here, so two calls return two separate ActionBuilder instances that carry
   * the same registrations. All registrations are made in source order before the builder is
   * returned.
   */
  @Override
  public ActionBuilder get() {
    ActionBuilder actionBuilder = new ActionBuilder();

    // Under the ANY_DYNAMIC_ACTION key, one handler serves every action of that type. For example,
    // every CALL action goes to CallAction.HANDLER, whatever else the action carries.
    actionBuilder.register(ActionType.CALL, ActionBuilder.ANY_DYNAMIC_ACTION, CallAction.HANDLER);
    actionBuilder.register(ActionType.WWW, ActionBuilder.ANY_DYNAMIC_ACTION, OpenUrlEvent.HANDLER);
    actionBuilder.register(ActionType.SKYPE, ActionBuilder.ANY_DYNAMIC_ACTION, SkypeTarget.HANDLER);
    actionBuilder.register(ActionType.LOGOUT, ActionBuilder.ANY_DYNAMIC_ACTION, LogoutTarget.HANDLER);

    // Window ids are written as ints and passed through Integer.toString, so the key stored for
    // this entry is the text "342", not a number. Any new window entry should use the same
    // conversion so its key has the same decimal form.
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(342), OverviewWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(341), TransferWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(40), ProductsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(352), PaymentsWindow.HANDLER);
    // Negative ids keep their sign in the key: Integer.toString(-151) gives "-151", which is a
    // different string from "151".
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(-151), SavingsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(-56), LoansWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(354), CardsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(355), DepositsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(37), InvestmentsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(136), FundsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(221), ProfileWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(149), ContactsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(178), ReportsWindow.HANDLER);
    // SettingsWindow.HANDLER is registered here under "-150" and also under "267" and "251".
    // Several window ids therefore lead to the same handler, and a change to that handler affects
    // all three.
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(-150), SettingsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(27), StatementsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(326), NotificationsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(267), SettingsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(144), MessagesWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(-133), HelpWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(309), BudgetWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(251), SettingsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(314), OffersWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(336), InsuranceWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(340), LimitsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(324), TaxWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(329), BlikWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(314), OffersWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(336), InsuranceWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(340), LimitsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(329), BlikWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(-157), ScanWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(212), ExchangeWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(211), RatesWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(301), HistoryWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(329), PayWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(-5), QrWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(301), HistoryWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(329), PayWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(358), ReceiptsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(359), StandingOrdersWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(302), ContractsWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(360), AliasesWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(303), ChequesWindow.HANDLER);
    actionBuilder.register(ActionType.OPEN_WINDOW, Integer.toString(367), ProfileSettingsWindow.HANDLER);
    // The builder is returned with no further setup, so every registration a caller relies on must
    // be made before this return.
    return actionBuilder;
  }
}
