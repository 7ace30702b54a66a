/*
 * Maps request and event types to the resolver classes that handle them, through the binding DSL
 * inherited from ActionsFactoryBase. The constructor first registers the window-scoped bindings
 * and then a set of bindings that name no window. AppModule binds ActionsFactory to this class as
 * a singleton, so this table is built once per injector.
 */
package pl.britero.britero24.system.config;

import eu.pelravex.android.finance.base.window.SimpleWindow;

import pl.britero.britero24.system.error.BriteroShowCommunicationErrorResolver;
import pl.britero.britero24.system.error.BriteroShowPostCommunicationErrorResolver;
import pl.britero.britero24.ui.slidingmenu.SlidingMenuFragment;
import pl.britero.britero24.ui.startmenu.StartMenuFragment;
import pl.britero.britero24.ui.submenu.tiles.SubmenuTilesFragment;

import unnamed.AccountChooserRequest;
import unnamed.AccountChooserResolver;
import unnamed.AccountRequest;
import unnamed.AccountResolver;
import unnamed.ActionListRequest;
import unnamed.ActionListResolver;
import unnamed.ActionRequest;
import com.dorrebex.android.actions.ActionResolver;
import unnamed.ActionsFactoryBase;
import unnamed.AuthRequestResolver;
import unnamed.BlikRequest;
import unnamed.BlikResolver;
import unnamed.CancelResolver;
import unnamed.CertificateStepResolver;
import unnamed.CertificateStepWindow;
import unnamed.CommunicationErrorRequest;
import unnamed.ConfirmRequest;
import unnamed.ConfirmResolver;
import unnamed.ContextRequest;
import unnamed.ContextResolver;
import unnamed.DetailsRequest;
import unnamed.DetailsResolver;
import unnamed.ErrorResolver;
import unnamed.FinishResolver;
import unnamed.FormRequest;
import unnamed.FormResolver;
import unnamed.LoginEvent;
import unnamed.LoginEventResolver;
import unnamed.LoginRequests;
import unnamed.MapEvents;
import unnamed.MapSelectionResolver;
import unnamed.ManagerRequest;
import unnamed.ManagerResolver;
import unnamed.MenuItemRequest;
import unnamed.ModelRequest;
import unnamed.ModelResolver;
import unnamed.NoCertificateResolver;
import unnamed.NoCertificateWindow;
import unnamed.OpenRequest;
import unnamed.OpenResolver;
import unnamed.OpenUrlEvent;
import unnamed.OpenUrlResolver;
import unnamed.PendingRequest;
import unnamed.PendingResolver;
import unnamed.PostCommunicationErrorRequest;
import unnamed.PushBadgeRequest;
import unnamed.PushBadgeResolver;
import unnamed.PushRequest;
import unnamed.PushResolver;
import unnamed.RepositoryRequest;
import unnamed.RepositoryResolver;
import unnamed.SelectionRequest;
import unnamed.SelectionResolver;
import unnamed.SessionRequest;
import unnamed.SessionResolver;
import unnamed.ShowRequest;
import unnamed.ShowResolver;
import unnamed.SlidingMenuResolver;
import unnamed.StartMenuResolver;
import unnamed.StepResolver;
import unnamed.SubmenuRequest;
import unnamed.SubmenuResolver;
import unnamed.TableSelectionRequest;
import unnamed.TableSelectionResolver;
import unnamed.TransferRequest;
import unnamed.TransferResolver;
import unnamed.WindowModel;

public class AppActionsFactory extends ActionsFactoryBase {


    public AppActionsFactory() {
        // Passes SimpleWindow.class and a name string to the base, together with a null first
        // argument.
        super(null, SimpleWindow.class, "AppActionsFactory");

    	// Runs before the unscoped bindings below.
    	addDefaultCommActionResolvers();
        // None of the bindings from here to the end of the constructor names a window, unlike
        // every binding in addDefaultCommActionResolvers.
        bind(TableSelectionRequest.class).to(TableSelectionResolver.class);
        bind(ContextRequest.class).to(ContextResolver.class);
        bind(SelectionRequest.class).to(SelectionResolver.class);
        bind(AccountChooserRequest.class).to(AccountChooserResolver.class);
        bind(PendingRequest.class).to(PendingResolver.class);
        bind(SessionRequest.class).to(SessionResolver.class);
        bind(PushRequest.class).to(PushResolver.class);
        bind(ActionListRequest.class).to(ActionListResolver.class);
        bind(LoginEvent.class).to(LoginEventResolver.class);
        bind(PushBadgeRequest.class).to(PushBadgeResolver.class);
        // Keyed by the nested Selected event type, not by a request class.
        bind(MapEvents.Selected.class).to(MapSelectionResolver.class);
        bind(BlikRequest.class).to(BlikResolver.class);
    }

    /**
     * Each binding here restricts its resolver to a window type with forWindow. Most use
     * SimpleWindow; the model, repository and manager requests use WindowModel, and menu items use
     * the menu fragment classes.
     */
    private void addDefaultCommActionResolvers() {
        // The login flow is split into step, finish, auth request, cancel and error events, and
        // each has its own resolver.
        bind(LoginRequests.StepEvent.class).forWindow(SimpleWindow.class).to(StepResolver.class);
        bind(LoginRequests.FinishEvent.class).forWindow(SimpleWindow.class).to(FinishResolver.class);
        bind(LoginRequests.AuthRequestEvent.class).forWindow(SimpleWindow.class).to(AuthRequestResolver.class);
        bind(LoginRequests.Cancel.class).forWindow(SimpleWindow.class).to(CancelResolver.class);
        bind(LoginRequests.Error.class).forWindow(SimpleWindow.class).to(ErrorResolver.class);
        // Here window classes, rather than request classes, are the keys being bound.
        bind(NoCertificateWindow.class).forWindow(SimpleWindow.class).to(NoCertificateResolver.class);
        bind(CertificateStepWindow.class).forWindow(SimpleWindow.class).to(CertificateStepResolver.class);
        bind(ModelRequest.class).forWindow(WindowModel.class).to(ModelResolver.class);
        // Both communication error requests go to app-specific resolvers from the error package
        // instead of generic ones.
        bind(CommunicationErrorRequest.class).forWindow(SimpleWindow.class).to(BriteroShowCommunicationErrorResolver.class);
        bind(PostCommunicationErrorRequest.class).forWindow(SimpleWindow.class).to(BriteroShowPostCommunicationErrorResolver.class);
        bind(FormRequest.class).forWindow(SimpleWindow.class).to(FormResolver.class);
        bind(ConfirmRequest.class).forWindow(SimpleWindow.class).to(ConfirmResolver.class);
        bind(ShowRequest.class).forWindow(SimpleWindow.class).to(ShowResolver.class);
        bind(DetailsRequest.class).forWindow(SimpleWindow.class).to(DetailsResolver.class);
        bind(OpenRequest.class).forWindow(SimpleWindow.class).to(OpenResolver.class);
        // ActionResolver is the only resolver here that comes from the com.dorrebex actions
        // package.
        bind(ActionRequest.class).forWindow(SimpleWindow.class).to(ActionResolver.class);
        bind(TransferRequest.class).forWindow(SimpleWindow.class).to(TransferResolver.class);
        bind(AccountRequest.class).forWindow(SimpleWindow.class).to(AccountResolver.class);
        // The same MenuItemRequest is bound three times, once per fragment class. The start menu
        // and the submenu tiles share StartMenuResolver, while the sliding menu uses
        // SlidingMenuResolver.
        bind(MenuItemRequest.class).forWindow(StartMenuFragment.class).to(StartMenuResolver.class);
        bind(MenuItemRequest.class).forWindow(SubmenuTilesFragment.class).to(StartMenuResolver.class);
        bind(MenuItemRequest.class).forWindow(SlidingMenuFragment.class).to(SlidingMenuResolver.class);
        bind(SubmenuRequest.class).forWindow(SimpleWindow.class).to(SubmenuResolver.class);
        // Repository, manager and model requests are tied to WindowModel, not to SimpleWindow.
        bind(RepositoryRequest.class).forWindow(WindowModel.class).to(RepositoryResolver.class);
        bind(ManagerRequest.class).forWindow(WindowModel.class).to(ManagerResolver.class);
	    bind(OpenUrlEvent.class).forWindow(SimpleWindow.class).to(OpenUrlResolver.class);
    }

}
