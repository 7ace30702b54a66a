package app.di.demo;

import com.zennotor.vcc.android.DemoVccService;
import com.zennotor.vcc.android.activities.BaseInteractionVccActivity;
import com.zennotor.vcc.android.activities.BaseLauncherActivity;
import com.zennotor.vcc.android.activities.PelviTorMainActivity;
import com.zennotor.vcc.android.activities.PelviTorSummaryActivity;
import com.zennotor.vcc.android.activities.VccBaseActivity;
import com.zennotor.vcc.android.activities.initializing.DemoInitializationErrorView;
import com.zennotor.vcc.android.activities.initializing.DemoSessionInitializationView;
import com.zennotor.vcc.android.activities.initializing.DemoTechnicalVerificationView;
import com.zennotor.vcc.android.activities.initializing.VccInitializingActivity;
import com.zennotor.vcc.android.activities.kyc.WebRtcKycCameraView;
import com.zennotor.vcc.android.activities.main.DemoMainActivity;
import com.zennotor.vcc.android.activities.mivoza.DemoOLPCameraSurfacesView;
import com.zennotor.vcc.android.activities.mivoza.WebRtcOLPCameraView;
import com.zennotor.vcc.android.activities.summary.BaseSurveyView;
import com.zennotor.vcc.android.activities.summary.DemoNewSummaryActivity;
import com.zennotor.vcc.android.activities.transfer.PelviTorTransferActivity;
import com.zennotor.vcc.android.activities.video.VideoClientSurfacesView;
import com.zennotor.vcc.android.activities.video.VideoConsultantSurfacesView;
import com.zennotor.vcc.android.activities.widgets.dialogs.LogFilesDialog;
import com.zennotor.vcc.android.components.popup.DemoNewPopupRenderingComponent;
import com.zennotor.vcc.android.dialogs.files.NewDemoFilesDialog;
import com.zennotor.vcc.android.dialogs.material.dialog.base.DemoBaseDialog;
import com.zennotor.vcc.android.dialogs.material.dialog.links.TelraVanDialog;
import com.zennotor.vcc.android.messenger.MessengerService;
import com.zennotor.vcc.android.service.VccInitializationService;
import com.zennotor.vcc.android.service.VccService;
import com.zennotor.vcc.android.view.LogDialogGestureListener;
import com.zennotor.vcc.android.view.SurveyView;
import com.zennotor.vcc.android.view.audio.DemoAudioView2;
import com.zennotor.vcc.android.view.chat.DemoChatView2;
import com.zennotor.vcc.android.view.chat.SendIconWatcher;
import com.zennotor.vcc.android.view.chat.survey.ChatSurveyQuestionView;
import com.zennotor.vcc.android.view.debugview.PelvitorVersionDebugView;
import com.zennotor.vcc.android.view.debugview.ScreenDebugView;
import com.zennotor.vcc.android.view.hold.DemoHoldView;
import com.zennotor.vcc.android.view.imageview.fragment.ImagePreviewDialogFragment;
import com.zennotor.vcc.android.view.initializing.DemoInteractionInitializationView;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraSurfacesView;
import com.zennotor.vcc.android.view.kyc.DemoKycCameraView;
import com.zennotor.vcc.android.view.kyc.DemoKycHologramView;
import com.zennotor.vcc.android.view.kyc.DemoKycTakenPhotoView;
import com.zennotor.vcc.android.view.kyc.DemoKycView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraOverlayView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPCameraView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPDocumentVerificationView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPTakenPhotoView;
import com.zennotor.vcc.android.view.mivoza.DemoOLPView;
import com.zennotor.vcc.android.view.presentation.DemoPresentationView2;
import com.zennotor.vcc.android.view.presentation.PresentationViewBase;
import com.zennotor.vcc.android.view.presentation2.DemoPresentationChatView;
import com.zennotor.vcc.android.view.summary.DemoNewQuestionsLayout;
import com.zennotor.vcc.android.view.summary.DemoResourcesView;
import com.zennotor.vcc.android.view.summary.DemoSummaryHeaderView;
import com.zennotor.vcc.android.view.summary.DemoSurveyView;
import com.zennotor.vcc.android.view.video.DemoVideoView2;
import com.zennotor.vcc.android.view.video.DemoVideoView;
import com.zennotor.vcc.android.widget.DemoChatFileView;
import com.zennotor.vcc.android.widget.DemoChatLinkPreviewView;
import com.zennotor.vcc.android.widget.DemoChatPreviewFileView;
import com.zennotor.vcc.android.widget.DemoExtraActionsDialog;
import com.zennotor.vcc.android.widget.DemoHintBarView;
import com.zennotor.vcc.android.widget.DemoImageRichContentView;
import com.zennotor.vcc.android.widget.DemoRmBarView;

/**
 * What the feature component offers its users: one inject overload for each view, dialog, activity
 * and service whose fields it fills. DemoComponent.newBuilder().build() returns the only
 * implementation; InjectionHolder keeps it.
 */
public interface DemoComponentApi {
  void inject(DemoChatView2 instance);

  void inject(DemoKycView instance);

  void inject(PelviTorSummaryActivity instance);

  void inject(BaseLauncherActivity instance);

  void inject(PelviTorTransferActivity instance);

  void inject(DemoVideoView instance);

  void inject(DemoInteractionInitializationView instance);

  void inject(DemoVccService instance);

  void inject(DemoResourcesView instance);

  void inject(DemoChatPreviewFileView instance);

  void inject(DemoMainActivity instance);

  void inject(DemoOLPCameraOverlayView instance);

  void inject(DemoNewPopupRenderingComponent instance);

  void inject(WebRtcKycCameraView instance);

  void inject(DemoOLPCameraSurfacesView instance);

  void inject(SendIconWatcher instance);

  void inject(DemoOLPDocumentVerificationView instance);

  void inject(DemoExtraActionsDialog instance);

  void inject(DemoOLPTakenPhotoView instance);

  void inject(DemoImageRichContentView instance);

  void inject(DemoRmBarView instance);

  void inject(DemoOLPCameraView instance);

  void inject(ChatSurveyQuestionView instance);

  void inject(DemoKycCameraSurfacesView instance);

  void inject(BaseSurveyView instance);

  void inject(VccInitializationService instance);

  void inject(DemoSessionInitializationView instance);

  void inject(DemoSummaryHeaderView instance);

  void inject(DemoAudioView2 instance);

  void inject(DemoChatFileView instance);

  void inject(MessengerService instance);

  void inject(DemoNewSummaryActivity instance);

  void inject(DemoKycHologramView instance);

  void inject(BaseInteractionVccActivity instance);

  void inject(VccService instance);

  void inject(DemoHoldView instance);

  void inject(VideoConsultantSurfacesView instance);

  void inject(DemoKycTakenPhotoView instance);

  void inject(WebRtcOLPCameraView instance);

  void inject(VccBaseActivity instance);

  void inject(NewDemoFilesDialog instance);

  void inject(PelvitorVersionDebugView instance);

  void inject(DemoPresentationChatView instance);

  void inject(SurveyView instance);

  void inject(DemoVideoView2 instance);

  void inject(DemoTechnicalVerificationView instance);

  void inject(DemoSurveyView instance);

  void inject(DemoPresentationView2 instance);

  void inject(DemoChatLinkPreviewView instance);

  void inject(LogFilesDialog instance);

  void inject(TelraVanDialog instance);

  void inject(DemoKycCameraView instance);

  void inject(VccInitializingActivity instance);

  void inject(PresentationViewBase instance);

  void inject(ImagePreviewDialogFragment instance);

  void inject(LogDialogGestureListener instance);

  void inject(ScreenDebugView instance);

  void inject(VideoClientSurfacesView instance);

  void inject(DemoNewQuestionsLayout instance);

  void inject(DemoOLPView instance);

  void inject(DemoHintBarView instance);

  void inject(PelviTorMainActivity instance);

  void inject(DemoInitializationErrorView instance);

  void inject(DemoBaseDialog instance);
}
