package app.text11;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CardSession {
   /**
    * Fields initialize in declaration order. When the manager receives this session, service and
    * cards are still null.
    */
   private final CardSessionManager manager = new CardSessionManager(this);
   private LevelLogger service = new UnexpectedStateLogger();
   private final HashSet<CardRecord> cards = new HashSet<>();

   public CardSession() {
      new ConcurrentHashMap<>();
   }

   public final void initIfNeeded() {
      if (this.manager.getData() == null) {
         this.manager.load();
      }

   }

   /**
    * Both updates happen under one lock so the set and the manager receive each batch together.
    * The HashSet drops duplicate records by equals.
    */
   public final void addCards(List<CardRecord> cards) {
      synchronized (this) {
         this.cards.addAll(cards);
         this.manager.addCards(cards);
      }
   }

   public final void setService(UnexpectedStateLogger service) {
      this.service = service;
   }

   public final void reload() {
      this.manager.load();
   }

   public final LevelLogger getService() {
      return this.service;
   }

   public final CardSessionManager getManager() {
      return this.manager;
   }
}
