/*
 * Keeps the current static image ad and notifies listeners when it changes. initialize must run
 * first. It waits for remote settings to learn whether static image ads are enabled and then
 * downloads one. It also subscribes to authentication summaries, so a positive login stores the
 * marketing agreement and downloads again. Each download replaces currentStaticAd and then calls
 * every registered Action0. isStaticAdAvailable combines the agreement check, the enabled flag and
 * whether the stored ad has image bytes.
 */
package com.zennotor.vcc.shared.interaction;

import injection.config.AppScope;
import android.content.Context;
import android.graphics.Bitmap;

import com.zennotor.util.Action0;
import com.zennotor.util.Action1;
import com.zennotor.vcc.android.helpers.BitmapHelper;
import com.zennotor.vcc.android.rest.ImageAdType;
import com.zennotor.vcc.android.rest.ImageDownloadResponse;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.communication.service.IClientOperationService;
import com.zennotor.vcc.shared.events.AuthenticationEventsProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.authentication.AuthenticationSummaryEvent;
import timber.log.Timber;

@AppScope
public class StaticAdProvider implements IStaticAdProvider {
   private StaticAdData currentStaticAd;
   private boolean useStaticImageAd;
   private ImageAdType staticImageAdType;
   /**
    * Set only from a Positive authentication summary. While it is null, canShowAds falls back to
    * the session object's agreement.
    */
   private MarketingAgreement marketingAuthenticationAgreement;
   private final Observable<AuthenticationSummaryEvent> authenticationSummaryEventStream;
   /**
    * Every listener in this list is called after each completed download, in the order it was
    * registered.
    */
   private List<Action0> staticAdChangedSubscribers = new ArrayList<>();
   private final ISessionObject sessionObject;
   private final IClientOperationService clientOperationService;
   private final IClientApplicationConfigurationProvider clientApplicationConfigurationProvider;

   public StaticAdProvider(AuthenticationEventsProvider authenticationEventsProvider, IClientOperationService clientOperationService, IClientApplicationConfigurationProvider clientApplicationConfigurationProvider, ISessionObject sessionObject) {
      this.authenticationSummaryEventStream = authenticationEventsProvider.getAuthenticationSummaryEventStream();
      this.clientOperationService = clientOperationService;
      this.clientApplicationConfigurationProvider = clientApplicationConfigurationProvider;
      this.sessionObject = sessionObject;
   }

   /**
    * Checks in priority order: the agreement from authentication, then the session object's
    * agreement. If neither exists it returns true, so ads are allowed until some agreement says
    * otherwise.
    */
   private boolean canShowAds() {
      boolean canShow;
      if (this.marketingAuthenticationAgreement != null) {
         canShow = this.marketingAuthenticationAgreement.CanShowAds();
      } else if (this.sessionObject != null && this.sessionObject.getMarketingAgreement() != null) {
         canShow = this.sessionObject.getMarketingAgreement().CanShowAds();
      } else {
         canShow = true;
      }

      return canShow;
   }

   /**
    * A null response still produces an ad object, with no image and FullScreen type.
    * currentStaticAd is therefore still replaced, and isCurrentStaticAdNotNull then reports false.
    */
   private StaticAdData createAd(ImageDownloadResponse response) {
      StaticAdData ad;
      if (response == null) {
         ad = new StaticAdData((byte[])null, ImageAdType.FullScreen);
      } else {
         ad = new StaticAdData(response.getImage(), response.getType());
      }

      return ad;
   }

   private boolean isCurrentStaticAdNotNull() {
      boolean notNull;
      if (this.currentStaticAd != null && this.currentStaticAd.getImageBuffer() != null) {
         notNull = true;
      } else {
         notNull = false;
      }

      return notNull;
   }

   private void onAuthenticationFinished() {
      this.reloadStaticAd();
   }

   private void onInteractionInitFinished() {
      this.reloadStaticAd();
   }

   /**
    * Does nothing unless remote settings enabled static image ads. The setter passed in writes the
    * downloaded ad into currentStaticAd.
    */
   private void reloadStaticAd() {
      if (this.useStaticImageAd) {
         Timber.i("Reloading static ad");
         this.reloadStaticAdAndNotify(this.staticAdChangedSubscribers, new Action1<StaticAdData>() {
            public void call(StaticAdData data) {
               StaticAdProvider.this.currentStaticAd = data;
            }
         });
      }

   }

   /**
    * The ad is stored before any listener runs, so a listener that calls getStaticAd sees the new
    * value. Listeners are iterated over the live ArrayList, so registering a listener from inside
    * a callback makes the iterator throw ConcurrentModificationException.
    */
   private void reloadStaticAdAndNotify(List<Action0> notificationSubscribers, Action1<StaticAdData> staticAdSetter) {
      this.clientOperationService.downloadStaticAdImage(new Action1<ImageDownloadResponse>() {
         public void call(ImageDownloadResponse response) {
            Timber.i("Downloaded image (static ad) for directory: ");
            staticAdSetter.call(StaticAdProvider.this.createAd(response));
            Iterator<Action0> subscribers = notificationSubscribers.iterator();

            while (subscribers.hasNext()) {
               subscribers.next().call();
            }

         }
      });
   }

   public StaticAdData getStaticAd() {
      return this.currentStaticAd;
   }

   /**
    * currentStaticAd starts null, so this throws NullPointerException if called before any
    * download has stored an ad. Check isStaticAdAvailable first.
    */
   public Bitmap getStaticAdBitmap(Context context) {
      Bitmap bitmap;
      byte[] imageBuffer = this.currentStaticAd.getImageBuffer();
      if (imageBuffer != null) {
         bitmap = BitmapHelper.getBitmap(context, imageBuffer, BitmapHelper.BitmapScaleType.StaticAd, true);
      } else {
         bitmap = null;
      }

      return bitmap;
   }

   public void initialize() {
      // The callback reads the settings from the stored provider field rather than from the
      // argument it receives.
      this.clientApplicationConfigurationProvider.invokeWhenRemoteSettingsAvailable(new Action1<IClientApplicationConfigurationProvider>() {
         public void call(IClientApplicationConfigurationProvider provider) {
            StaticAdProvider.this.useStaticImageAd = StaticAdProvider.this.clientApplicationConfigurationProvider.hasStaticImageAd();
            StaticAdProvider.this.staticImageAdType = StaticAdProvider.this.clientApplicationConfigurationProvider.getStaticImageAdType();
            StaticAdProvider.this.canShowAds();
            StaticAdProvider.this.onInteractionInitFinished();
         }
      });
      // Summaries are handled on the Android main thread. Only a Positive status changes anything;
      // every other status is ignored.
      this.authenticationSummaryEventStream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AuthenticationSummaryEvent>() {
         public void accept(AuthenticationSummaryEvent event) {
            switch(event.getSummary().getStatus()) {
            case Positive:
               StaticAdProvider.this.marketingAuthenticationAgreement = new MarketingAgreement(event.getSummary().getMarketingAgreement());
               StaticAdProvider.this.canShowAds();
               StaticAdProvider.this.onAuthenticationFinished();
               break;
            default:
            }

         }
      });
   }

   /**
    * Example: with no agreement yet, ads enabled and a downloaded image, this returns true. After
    * a Positive login whose agreement type is not WithAgreement, it returns false.
    */
   public boolean isStaticAdAvailable() {
      boolean available;
      if (this.canShowAds() && this.useStaticImageAd && this.isCurrentStaticAdNotNull()) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   public void registerForStaticAdChange(Action0 action) {
      this.staticAdChangedSubscribers.add(action);
   }
}
