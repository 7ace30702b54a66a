/*
 * Mutable holder for the result of a network check: measured throughput, whether TCP or WebSocket
 * connections worked, and the client media engine.
 */
package com.zennotor.vcc.shared.interaction;

import com.zennotor.vcc.android.rest.ClientMediaEngine;

public final class NetworkDiagnosticResults {
   private double bytesPerSecMeasured;
   private boolean tcpConnectionAvailable;
   private boolean websocketConnectionAvailable;
   private ClientMediaEngine clientMediaEngine;

   public double getBytesPerSecMeasured() {
      return this.bytesPerSecMeasured;
   }

   public ClientMediaEngine getClientMediaEngine() {
      return this.clientMediaEngine;
   }

   /**
    * Multiplies bytes per second by 8 and divides by 1024, so the result is in kilobits per
    * second. For example, 12800 bytes/s gives 12800*8/1024 = 100. The int cast truncates toward
    * zero.
    */
   public int getKiloBytesPerSec() {
      return (int)(this.bytesPerSecMeasured * 8.0D / 1024.0D);
   }

   public boolean getTcpConnectionAvailable() {
      return this.tcpConnectionAvailable;
   }

   public boolean getWebsocketConnectionAvailable() {
      return this.websocketConnectionAvailable;
   }

   /**
    * Returns true if either transport worked, so a result with only WebSocket available still
    * counts.
    */
   public boolean isRawTCPConnectionAvailable() {
      return this.tcpConnectionAvailable || this.websocketConnectionAvailable;
   }

   public void setBytesPerSecMeasured(double bytesPerSecMeasured) {
      this.bytesPerSecMeasured = bytesPerSecMeasured;
   }

   public void setClientMediaEngine(ClientMediaEngine clientMediaEngine) {
      this.clientMediaEngine = clientMediaEngine;
   }

   /**
    * Takes a boxed Boolean and auto-unboxes it into the primitive field, so passing null throws
    * NullPointerException. The WebSocket setter below behaves the same way.
    */
   public void setTcpConnectionAvailable(Boolean available) {
      this.tcpConnectionAvailable = available;
   }

   public void setWebsocketConnectionAvailable(Boolean available) {
      this.websocketConnectionAvailable = available;
   }

   public String toString() {
      return "NetworkDiagnosticResults: [bytesPerSecMeasured: " + this.bytesPerSecMeasured + ", clientMediaEngine: " + this.clientMediaEngine + ", tcpConnectionAvailable: " + this.tcpConnectionAvailable + ", websocketConnectionAvailable: " + this.websocketConnectionAvailable + ", isRawTCPConnectionAvailable: " + this.isRawTCPConnectionAvailable() + "]";
   }
}
