/*
 * Decides whether a video ad may be shown and supplies its playback address. initialize records
 * the network type and screen resolution, waits for remote settings to build the current ad from
 * the configured ad address, and subscribes to routing results and authentication summaries. Each
 * of those three sources ends in reloadVideoAd. When ads are enabled and an ad exists,
 * reloadVideoAd calls every listener added through registerForVideoAdChange. isVideoAdAvailable
 * combines the marketing agreement, the overridable useVideoAd() gate and the presence of an ad
 * address. Reading the address appends a stream file name chosen by Wi-Fi or cellular network.
 */
package com.zennotor.vcc.shared.interaction;

import android.net.Uri;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.helpers.DeviceInfoHelper;
import com.zennotor.vcc.android.rest.InteractionInitResult;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;
import com.zennotor.vcc.shared.media.video.VideoResolution;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import app.error.NotifyRoutingResultEvent;

public class VideoAdProvider implements IVideoAdProvider {
    /**
     * Null until the remote-settings callback in initialize runs. getVideoAdUri rewrites its
     * address in place, so after the first read the stored address is the completed one.
     */
    private VideoAdData currentVideoAd;
    private final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider;
    private final Observable<NotifyRoutingResultEvent> notifyRoutingResultEventStream;
    private final Observable<app.authentication.AuthenticationSummaryEvent> authenticationSummaryEventStream;
    private List<Action0> videoAdChangedSubscribers = new ArrayList<Action0>();
    private int networkType;
    private VideoResolution screenResolution;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set from each routing result, but reloadVideoAd and isVideoAdAvailable test the useVideoAd()
     * method, not this field; subclasses that override the method can read it.
     */
    protected boolean useVideoAd = false;
    private final ISessionObject sessionObject;
    /**
     * Agreement from the last positive authentication summary; once set, it outranks the session's
     * agreement in canShowAds.
     */
    private MarketingAgreement marketingAuthenticationAgreement;

    public VideoAdProvider(
            final Observable<NotifyRoutingResultEvent> notifyRoutingResultEventStream,
            final AuthenticationEventsProvider authenticationEventsProvider,
            final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider,
            final ISessionObject sessionObject) {

        this.notifyRoutingResultEventStream = notifyRoutingResultEventStream;
        this.authenticationSummaryEventStream = authenticationEventsProvider
                .getAuthenticationSummaryEventStream();
        this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
        this.sessionObject = sessionObject;
    }

    /**
     * Checks the authentication agreement first, then the session's agreement, and allows ads when
     * neither exists, so a missing session or agreement never blocks ads.
     */
    private boolean canShowAds()
    {
        if(this.marketingAuthenticationAgreement != null)
            return this.marketingAuthenticationAgreement.CanShowAds();
        else if(this.sessionObject != null && this.sessionObject.getMarketingAgreement() != null)
            return this.sessionObject.getMarketingAgreement().CanShowAds();

        return true;
    }

    /**
     * Returns null for a null address. An address already ending in .m3u8 is returned unchanged,
     * which keeps repeated reads stable: base/ad/ becomes base/ad/streamWifi.m3u8 on Wi-Fi, and
     * the next call returns that as is. The suffix is appended directly, so the base must carry
     * its own trailing slash. Network type and resolution come from currentVideoAd, the values
     * captured when the ad was created, so currentVideoAd must not be null here.
     */
    private String completeAdUri(final Uri adUri) {
        if (adUri == null) {
            return null;
        }
        String result = adUri.toString();

        if (result.endsWith(".m3u8")) {
            return result;
        }

        final boolean isNetworkTypeWifi = DeviceInfoHelper.isNetworkTypeWifi(this.currentVideoAd.getNetworkType());
        final DeviceInfoHelper.ScreenRatio activeRatio = DeviceInfoHelper.getScreenRatio(this.currentVideoAd.getVideoResolution());

        switch (activeRatio)
        {
            case SIXTEEN_NINE:
                break;
            default:
                break;
        }

        if (isNetworkTypeWifi) {
            result = result + "streamWifi.m3u8";
        } else if (!isNetworkTypeWifi) {
            result = result + "streamCell.m3u8";
        }

        Timber.d("Getting video ad uri for connection: %s and ratio:%s, adUri:%s, result:%s", isNetworkTypeWifi ? "WIFI" : "MOBILE", activeRatio.toString(), adUri, result);

        return result;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    private VideoAdData createVideoAd(String uri) {
       return new VideoAdData(uri, this.networkType, this.screenResolution);
    }

    @Override
    public VideoAdData getVideoAd() {
        return this.currentVideoAd;
    }

    /**
     * Completes the stored address and writes it back before returning it, so this getter has a
     * side effect and throws if no ad has been created yet.
     */
    @Override
    public Uri getVideoAdUri() {
        final Uri oldUri = this.currentVideoAd.getVideoAdURI();
        this.currentVideoAd.setVideoAdURI(this.completeAdUri(oldUri));

        final Uri newUri = this.currentVideoAd.getVideoAdURI();
        Timber.d("Getting video ad uri: %s", newUri);

        return newUri;
    }

    /**
     * Each call stores new device values, queues another remote-settings callback and adds another
     * pair of event subscriptions. The callback replaces currentVideoAd and then reloads.
     */
    @Override
    public void initialize(final int networkType,
                           final VideoResolution screenResolution) {
        this.networkType = networkType;
        this.screenResolution = screenResolution;

        clientApplicationConfigurationProvider.invokeWhenRemoteSettingsAvailable(new Action1<IClientApplicationConfigurationProvider>() {
            @Override
            public void call(IClientApplicationConfigurationProvider provider) {
                final String adUri = clientApplicationConfigurationProvider.getSmoothStreamingAdUri();
                VideoAdProvider.this.currentVideoAd = createVideoAd(adUri);
                VideoAdProvider.this.canShowAds();
                onInteractionInitFinished();
            }
        });

        this.subscribeEvents();
    }

    @Override
    public boolean isVideoAdAvailable() {
        // The checks short-circuit in order, so the address is completed and stored only when the
        // marketing agreement and useVideoAd() both allow ads.
        boolean result = this.canShowAds() && this.useVideoAd() && this.isCurrentVideoAdNotNull();
        Timber.d("Checking video is available: %s", result);

        return result;
    }

    private boolean isCurrentVideoAdNotNull()
    {
        // The null check must come first because getVideoAdUri dereferences currentVideoAd; the
        // second check also completes the stored address.
        return this.currentVideoAd != null && this.getVideoAdUri() != null;
    }

    private void onInteractionInitFinished() {
        reloadVideoAd();
    }

    private void onNotifyRoutingResult(InteractionInitResult response) {
        this.useVideoAd = response.getIsVideoAdPlaybackEnabled();

        Timber.d("VideoAdProvider ad playback enabled set to: %s", useVideoAd());
        reloadVideoAd();
    }

    private void onAuthenticationFinished() {
        reloadVideoAd();
    }

    /**
     * Does nothing unless useVideoAd() is true and an ad with a non-null address exists, so
     * listeners are told only about an ad they can play. In this class useVideoAd() returns false,
     * so reloads reach listeners only in subclasses that override it.
     */
    private void reloadVideoAd() {
        if (!useVideoAd()) {
            return;
        }

        if(this.isCurrentVideoAdNotNull() == false)
            return;

        Timber.i("Reloading video ad");
        reloadVideoAdAndNotify(videoAdChangedSubscribers, new Action1<VideoAdData>() {
            @Override
            public void call(VideoAdData videoAdData) {

            }
        });
    }

    /**
     * Runs the given action with the current ad, then notifies listeners in the order they
     * registered, synchronously on the thread that delivered the triggering event.
     */
    private void reloadVideoAdAndNotify(List<Action0> videoAdChangedSubscribers, Action1<VideoAdData> invokeWhenRemoteSettingsAvailable) {
        invokeWhenRemoteSettingsAvailable.call(this.currentVideoAd);
        for (Action0 event : videoAdChangedSubscribers) {
            event.call();
        }
    }

    // Subclasses override this to enable video ads
    protected boolean useVideoAd() {
        return false;
    }

    @Override
    public void registerForVideoAdChange(final Action0 videoAdChanged) {
        this.videoAdChangedSubscribers.add(videoAdChanged);
    }

    /**
     * Routing results are handled on whatever thread their stream emits on, while authentication
     * summaries are first moved to the Android main thread. Both subscriptions go into disposables
     * so unsubscribeEvents can end them together.
     */
    private void subscribeEvents() {
        this.disposables.add(notifyRoutingResultEventStream.subscribe(new Consumer<NotifyRoutingResultEvent>() {
            @Override
            public void accept(NotifyRoutingResultEvent startOfPermittedInteractionEvent) {
                onNotifyRoutingResult(startOfPermittedInteractionEvent.getParticipantsUpdate());
            }
        }));

        this.disposables.add(authenticationSummaryEventStream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<app.authentication.AuthenticationSummaryEvent>() {
            @Override
            public void accept(app.authentication.AuthenticationSummaryEvent event) {
                // Only a Positive status stores the agreement and triggers a reload; any other
                // status leaves the previous agreement in place.
                switch (event.getSummary().getStatus()) {
                    case Positive:
                        marketingAuthenticationAgreement = 
                                new MarketingAgreement(event.getSummary().getMarketingAgreement());
                        canShowAds();
                        onAuthenticationFinished();
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * clear() disposes the subscriptions but keeps the container usable, so a later initialize can
     * subscribe again. Registered listeners are not removed.
     */
    protected void unsubscribeEvents() {
        this.disposables.clear();
    }
}
