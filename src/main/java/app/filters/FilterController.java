package app.filters;

import eu.pelravex.vas.availability.AvailabilityCatalog;

/**
 * Srodek do ustawiania parametrów filtrowania dla konkretnych filtroów
 *
 */
public interface FilterController  {

    /**
     * Ustawia nowy filtr
     *
     * @param filter nowy filtr
     */
    public void setFilter(AvailabilityCatalog filter);

    /**
     * Wykonanie oczekujących akcji
     *
     * Akcje oczekujące to te, których filtr jest wymagany, a parametry nie zostały jeszcze ustawione
     */
    public void applyPending();

    /**
     * Sprawdza, czy któryś wymagany filtr ma ustawione parametry
     *
     * @return true jeżeli wymagany filtr ma ustawione parametry. W przeciwnym razie false.
     */
    public boolean hasPendingUpdates();

}
