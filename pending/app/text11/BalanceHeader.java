package app.text11;

import pl.tallatia.module.mdc.facade.MobileDcFacade;

/**
 * All three collaborators are final and set only in the constructor, never replaced later.
 */
public final class BalanceHeader {
  private final PushNotificationService config;
  
  private final MobileDcFacade client;
  
  private final SchedulerProvider scheduler;
  
  public BalanceHeader(PushNotificationService config, MobileDcFacade client, SchedulerProvider scheduler) {
    super();
    this.config = config;
    this.client = client;
    this.scheduler = scheduler;
  }
}
