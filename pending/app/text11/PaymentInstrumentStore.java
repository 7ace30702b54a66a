/*
 * Declares operations over stored cards: loading CardEntry lists with a forceRefresh flag, saving
 * entries and status lists, marking selected or active cards, and removing or clearing stored
 * data.
 */
package app.text11;

import java.util.List;

public interface PaymentInstrumentStore {
   public void removeCard(String cardId);
   public void updateCards(List<CardReferencePair> cardNames);
   public void reset();
   public List<CardEntry> loadInstruments(boolean forceRefresh);
   public CacheHandle getCurrentState();
   public void selectCard(String cardId);
   public void clear();
   public void saveStates(List<TokenStatusPair> statuses);
   public void setActiveCard(String cardId);
   public void clearAll();
   public void removeById(String cardId);
   public void storeCard(CardEntry instrument);
}
