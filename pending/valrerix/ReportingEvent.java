/*
 * Holds one MessagingClientEvent in an immutable wrapper built through Builder and turns it into
 * bytes by passing itself to H_2.a. The @Protobuf tag 1 on getEvent gives the event's field
 * number.
 */
package valrerix;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.messaging.H_2;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ReportingEvent {

  private final MessagingClientEvent event;

  private static final ReportingEvent defaultInstance =
      new ReportingEvent.Builder().build();

  ReportingEvent(MessagingClientEvent event) {
    this.event = event;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Protobuf(tag = 1)
  public MessagingClientEvent getEvent() {
    return event;
  }

  public byte[] encode() {
    return H_2.a(this);
  }

  public static final class Builder {

    private MessagingClientEvent event = null;

    Builder() {}

    /**
     * The event stays null unless setEvent was called before build.
     */
    public ReportingEvent build() {
      return new ReportingEvent(event);
    }

    public Builder setEvent(MessagingClientEvent event) {
      this.event = event;
      return this;
    }
  }
}
