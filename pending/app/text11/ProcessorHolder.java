package app.text11;

import app.listener.Listener;

/**
 * Keeps the processor it was built with; the field is final and package-visible.
 */
public final class ProcessorHolder implements Listener {
  
  final PaymentSessionHolder3 processor;
  
  ProcessorHolder(PaymentSessionHolder3 processor) {
    this.processor = processor;
  }
}
