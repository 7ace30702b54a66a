/*
 * Reads the repository's last batch id synchronously, with no dispatcher involved.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import selrario.SelraRioApi

class GetTorneBexValueUseCase constructor(private val selraRioRepository:
    SelraRioApi) {
  fun getValue(): Long = selraRioRepository.getLastBatchId()
}
