/*
 * Guice provider that builds a new RepositoryRegistry on each get call and binds three params
 * types, each to a request type and a repository class.
 */
package pl.britero.britero24.system;

import com.google.inject.Provider;

import eu.pelravex.mobilebanking.britero.ui.confirmation.repository.TransactionConfirmationParams;
import eu.pelravex.mobilebanking.britero.ui.confirmation.repository.TransactionConfirmationRepository;

import pl.britero.britero24.ui.portfolio.repository.PortfolioRepository;
import pl.britero.britero24.ui.selveria.customreceiver.repository.CustomReceiverRepository;

import unnamed.CustomReceiverParams;
import unnamed.CustomReceiverRequest;
import unnamed.PortfolioParams;
import unnamed.PortfolioRequest;
import unnamed.RepositoryRegistry;
import unnamed.RepositoryRegistryImpl;
import unnamed.TransactionConfirmationRequest;

public class BriteroRepositoryProvider implements Provider<RepositoryRegistry> {
    @Override
    public RepositoryRegistry get() {
        // Each register call ties one params class to the request class and repository class that
        // serve it, so a new repository type needs one more triple here.
        RepositoryRegistry registry = new RepositoryRegistryImpl();
        registry.register(TransactionConfirmationParams.class, TransactionConfirmationRequest.class, TransactionConfirmationRepository.class);
        registry.register(CustomReceiverParams.class, CustomReceiverRequest.class, CustomReceiverRepository.class);
        registry.register(PortfolioParams.class, PortfolioRequest.class, PortfolioRepository.class);
        return registry;
    }
}
