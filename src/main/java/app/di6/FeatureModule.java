/*
 * Supplies the objects used by the chat, KYC and photo-taking screens to the dependency graph.
 * Each of the thirteen provide methods is called by its matching Factory class in this package,
 * which fetches the arguments from its Providers and rejects a null result. The theme, PDF helper
 * and popup methods delegate to the single ClientUiFactory created with the module, so all themed
 * objects from one module come from the same instance. The other methods build objects with new or
 * look up a system service. None of them changes module state, so they can be called in any order.
 */
package app.di6;

import android.content.Context;
import android.hardware.SensorManager;

import dialogs3.ClientUiFactory;
import dialogs3.DemoClientUiFactory;
import app.kyc.mapper.ScreenModelMapper;
import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.android.components.inactivity.UserInactivityManager;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme;
import com.zennotor.vcc.android.feature.kyc.KycBasePresenter;
import com.zennotor.vcc.android.feature.kyc.KycInteractor;
import com.zennotor.vcc.android.feature.kyc.KycPresenter;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.BaseTakePhotoPresenter;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoInteractor;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoPresenter;
import com.zennotor.vcc.android.helpers.PdfHelper;
import com.zennotor.vcc.android.helpers.ProximityWakelockHelper;
import com.zennotor.vcc.android.helpers.photo.PhotoTaker;
import com.zennotor.vcc.android.widget.chat.input.typing.TypingTextWatcher;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;
import com.zennotor.vcc.shared.interaction.clientWindowState.ClientWindowStateController;
import com.zennotor.vcc.shared.media.screen.IScreenImageRenderer;
import com.zennotor.vcc.shared.media.screen.ScreenRenderer;
import interaction.pelvitor.exit.ExitActionsNavigator;
import dialog.DialogManager;
import olp.viewstate.mapper.OlpModelToBriteNor;
import olp.viewstate.mapper.OlpViewStateToModelMapper;

public class FeatureModule {

    private final Context context;

    /**
     * Set to a DemoClientUiFactory at construction and never reassigned; provideTheme,
     * providePdfHelper and providePopup all go through it, so changing the UI variant means
     * changing only the constructor.
     */
    private final ClientUiFactory themeResolver;

    public FeatureModule(final Context context)
    {
        this.themeResolver = new DemoClientUiFactory();
        this.context = context;
    }

    /**
     * Reads the fast customization config from the style provider on every call, so each theme
     * reflects the style values current when it is requested.
     */
    DialogTheme provideTheme(IStyleProvider styleProvider) { return  this.themeResolver.createDialogTheme(styleProvider.getFastCustomizationConfig());  }

    ScreenModelMapper provideSettings() { return new ScreenModelMapper(); }

    /**
     * The ScreenModelMapper comes from the graph (SettingsFactory builds a new one per request);
     * the result is typed as KycBasePresenter so consumers depend only on the base type.
     */
    KycBasePresenter provideKycPresenter(KycInteractor kycInteractor, ScreenModelMapper settings) {
        return new KycPresenter(kycInteractor, settings);
    }

    OlpModelToBriteNor provideReader() { return new OlpModelToBriteNor();	}

    OlpViewStateToModelMapper provideWriter() {	return new OlpViewStateToModelMapper();	}

    /**
     * Reader and writer arrive as separate dependencies; ReaderFactory and WriterFactory each
     * build a fresh instance per request.
     */
    BaseTakePhotoPresenter provideProcess(TakePhotoInteractor interactor, OlpModelToBriteNor reader, OlpViewStateToModelMapper writer) {
        return new TakePhotoPresenter(interactor, reader, writer);
    }

    PdfHelper providePdfHelper() {
        return  this.themeResolver.createPdfHelper();
    }

    /**
     * The Context is the graph's Context binding passed in by PhotoTakerFactory, not the one
     * stored by the constructor.
     */
    PhotoTaker providePhotoTaker(Context context) {
        return new PhotoTaker(context);
    }

    PopupRenderingComponent providePopup(IClientApplicationConfigurationProvider clientApplicationConfiguration,
                                         ITextResourcesProvider textProvider,
                                         ClientWindowStateController clientWindowStateController,
                                         ExitActionsNavigator exitActionsNavigator,
                                         DialogManager dialogManager)
    {
        return  this.themeResolver.createPopupRenderingComponent(clientApplicationConfiguration, textProvider, clientWindowStateController, exitActionsNavigator, dialogManager);
    }

    /**
     * As with providePhotoTaker, the Context comes in as a parameter from ProximityHelperFactory.
     */
    ProximityWakelockHelper provideProximityHelper(Context context) {
        return new ProximityWakelockHelper(context);
    }

    IScreenImageRenderer provideScreenRenderer() {
        return new ScreenRenderer();
    }

    /**
     * getSystemService returns Object, hence the cast; if it returns null, SensorManagerFactory's
     * null check throws instead of handing out null.
     */
    SensorManager provideSensorManager(Context context) {
        return (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Both collaborators come from the graph and are passed to the watcher's constructor in the
     * same order as the parameters.
     */
    TypingTextWatcher provideTypingTextWatcher(ChatComponent chatComponent, UserInactivityManager userInactivityManager){
        return new TypingTextWatcher(chatComponent, userInactivityManager);
    }

}
