package app.text11;

public interface EventListener {
  /**
   * Receives a finished EventData; its fields are final and cannot be changed here.
   */
  void onReport(EventData report);
}
