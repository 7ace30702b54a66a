/*
 * Writes a value into the repository storage slot named by its Params and returns an empty
 * success. When the value is a CardTransactionDTO, its balance code is first wrapped in a
 * CustomIdentifiable and handed to the tracker.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases;

import com.calnono.one.domain.usecase.legacy.UseCase;
import app.repository.AppRepository;
import model.contract.DorreMexContract;

import com.calnono.one.domain.common.id.CustomIdentifiable;
import com.calnono.one.domain.type.storage.GenericStorageType;
import com.calnono.one.domain.usecase.legacy.UseCaseResponse;
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardTransactionDTO;

public class SaveTransactionUseCase<T> extends UseCase<SaveTransactionUseCase.Params<T>, Void, Object> {

    private DorreMexContract tracker;
    private AppRepository repository;

    public SaveTransactionUseCase(AppRepository repository, DorreMexContract tracker) {
        this.repository = repository;
        this.tracker = tracker;
    }

    @Override
    protected UseCaseResponse<Void, Object> executeUseCase(Params<T> request) throws Exception {
        if (request.data instanceof CardTransactionDTO) {
            // If the tracker throws, the exception propagates before the storage write, so nothing
            // is stored.
            tracker.save(new CustomIdentifiable(((CardTransactionDTO) request.data).getBalanceCode()));
        }
        repository.saveStorageValue(request.data, request.storageType);

        return UseCaseResponse.ok();
    }

    public static class Params<T> {

        /**
         * Params has no constructor or setters. Its fields are assigned directly by code in the
         * same package.
         */
        T data;

        GenericStorageType storageType;
    }
}
