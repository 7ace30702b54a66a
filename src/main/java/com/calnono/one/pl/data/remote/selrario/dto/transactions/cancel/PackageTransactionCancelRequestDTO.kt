package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.selrario.dto.transactions.PackageTransactionDateDTO

/**
 * Model for sending a package transaction cancel request.
 * @param key the object needed to identify the transfer
 * */
@Keep
internal data class PackageTransactionCancelRequestDTO(val key: PackageTransactionDateDTO)
