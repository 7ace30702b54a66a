/*
 * Downloads banner images through the client operation service, keeps the latest result and
 * notifies registered listeners after each successful download. initialize subscribes to
 * authentication summaries on the Android main thread and starts a first download. A Positive
 * summary stores a new marketing agreement and downloads again. isBannerAdAvailable combines
 * configuration flags read at call time, the marketing agreement and whether any banner has
 * arrived yet.
 */
package com.zennotor.vcc.shared.interaction;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.rest.BannerAdDownloadResponse;
import com.zennotor.vcc.android.rest.InteractionType;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.authentication.AuthenticationSummaryEvent;

import timber.log.Timber;

public class BannerAdProvider implements IBannerAdProvider {
    /**
     * Each registration appends, even for an action already present, and nothing removes entries,
     * so a repeated action runs once per registration.
     */
    private List<Action0> bannerAdChangedSubscribers = new ArrayList();
    /**
     * Null until the first successful download, so isBannerAdAvailable returns false until then.
     */
    private BannerAdData currentBannerAd;
    private final Observable<AuthenticationSummaryEvent> authenticationSummaryEventStream;
    private final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider;
    private final IClientOperationService clientOperationService;
    public static boolean dontShrinkBanner = false;
    private boolean isInitialized;
    /**
     * Set on a Positive authentication summary, and once set it overrides the session object's
     * agreement in canShowAds.
     */
    private MarketingAgreement marketingAuthenticationAgreement;
    private boolean marketingPanelOnAudioEnabled;
    private boolean marketingPanelOnChatEnabled;
    private boolean marketingPanelOnVideoEnabled;
    private final ISessionObject sessionObject;
    /**
     * Zero until checkRemoteSettings runs, and only isBannerAdAvailable calls it, so the time
     * getters return 0 before the first availability check.
     */
    private int timeForSingleImageInSeconds;

    public BannerAdProvider(AuthenticationEventsProvider authenticationEventsProvider, IClientOperationService clientOperationService2, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider2, ISessionObject sessionObject2) {
        this.authenticationSummaryEventStream = authenticationEventsProvider.getAuthenticationSummaryEventStream();
        this.clientOperationService = clientOperationService2;
        this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider2;
        this.sessionObject = sessionObject2;
    }

    /**
     * When there is no stored agreement, and either no session object or no session agreement, ads
     * are allowed.
     */
    private boolean canShowAds() {
        boolean z;
        if (this.marketingAuthenticationAgreement != null) {
            z = this.marketingAuthenticationAgreement.CanShowBannerAds();
        } else {
            ISessionObject iSessionObject = this.sessionObject;
            z = (iSessionObject == null || iSessionObject.getMarketingAgreement() == null) ? true : this.sessionObject.getMarketingAgreement().CanShowBannerAds();
        }
        return z;
    }

    private void checkRemoteSettings() {
        this.marketingPanelOnChatEnabled = this.clientApplicationConfigurationProvider.getMarketingPanelOnChatEnabled();
        this.marketingPanelOnAudioEnabled = this.clientApplicationConfigurationProvider.getMarketingPanelOnAudioEnabled();
        this.marketingPanelOnVideoEnabled = this.clientApplicationConfigurationProvider.getMarketingPanelOnVideoEnabled();
        this.timeForSingleImageInSeconds = this.clientApplicationConfigurationProvider.getTimeForSingleImageInSeconds();
    }

    /**
     * A null response still gives a BannerAdData that holds a null image array, so currentBannerAd
     * is non-null after any successful download callback.
     */
    private BannerAdData createBanner(BannerAdDownloadResponse bannerAdDownloadResponse) {
        return new BannerAdData(bannerAdDownloadResponse == null ? null : bannerAdDownloadResponse.getImages());
    }

    private void onAuthenticationFinished() {
        reloadBannerAd();
    }

    private void reloadBannerAd() {
        Timber.i("Reloading banner ad");
        // The store action runs before the listeners, so a listener that calls getBannerAd already
        // sees the new data.
        reloadBannerAdAndNotify(this.bannerAdChangedSubscribers, new Action1<BannerAdData>() {
            @Override
            public void call(BannerAdData bannerAdData2) {
                BannerAdProvider.this.currentBannerAd = bannerAdData2;
            }
        });
    }

    private void reloadBannerAdAndNotify(final List<Action0> list, final Action1<BannerAdData> action1) {
        this.clientOperationService.downloadBannerAds(new Action1<BannerAdDownloadResponse>() {
            @Override
            public void call(BannerAdDownloadResponse bannerAdDownloadResponse) {
                Timber.i("Downloaded banner for directory: ");
                action1.call(BannerAdProvider.this.createBanner(bannerAdDownloadResponse));
                for (Action0 action0 : list) {
                    action0.call();
                }
            }
        }, new Action1<Exception>() {
            @Override
            public void call(Exception exc) {
                // On failure only a log entry is written: the previous banner stays and no
                // listener is called.
                Timber.e("Error downloading banner ads:%s", exc);
            }
        });
    }

    @Override
    public BannerAdData getBannerAd() {
        return this.currentBannerAd;
    }

    @Override
    public int getTimeForSingleImageInMilliseconds() {
        // Example: 5 seconds gives 5000 milliseconds.
        return getTimeForSingleImageInSeconds() * 1000;
    }

    @Override
    public int getTimeForSingleImageInSeconds() {
        return this.timeForSingleImageInSeconds;
    }

    @Override
    public void initialize() {
        // Later calls do nothing, so there is only one subscription and one initial download.
        if (!this.isInitialized) {
            this.isInitialized = true;
            this.authenticationSummaryEventStream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AuthenticationSummaryEvent>() {
                @Override
                public void accept(AuthenticationSummaryEvent authenticationSummaryEvent) {
                    // Only a Positive status acts; any other status keeps the earlier agreement
                    // and triggers no download.
                    switch (authenticationSummaryEvent.getSummary().getStatus()) {
                        case Positive:
                            BannerAdProvider.this.marketingAuthenticationAgreement = new MarketingAgreement(authenticationSummaryEvent.getSummary().getMarketingAgreement());
                            BannerAdProvider.this.canShowAds();
                            BannerAdProvider.this.onAuthenticationFinished();
                            return;
                        default:
                            return;
                    }
                }
            });
            reloadBannerAd();
        }
    }

    @Override
    public boolean isBannerAdAvailable(InteractionType interactionType) {
        checkRemoteSettings();
        boolean z = false;
        boolean z2 = false;
        // An interaction type other than Audio, Video or Chat leaves the flag false, so no banner
        // is offered for it.
        switch (interactionType) {
            case Audio:
                z2 = this.marketingPanelOnAudioEnabled;
                break;
            case Video:
                z2 = this.marketingPanelOnVideoEnabled;
                break;
            case Chat:
                z2 = this.marketingPanelOnChatEnabled;
                break;
        }
        // Example: Video with its flag on, no agreement anywhere and a downloaded banner gives
        // true, while the same case before any download gives false.
        if (canShowAds() && z2 && this.currentBannerAd != null) {
            z = true;
        }
        return z;
    }

    @Override
    public void registerForBannerAdChange(Action0 action0) {
        this.bannerAdChangedSubscribers.add(action0);
    }
}
