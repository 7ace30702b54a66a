package app.pellatia

/**
 * The sign info of each batch asked for, one entry a batch.
 */
data class PackageSignInfoResponseModel(
    val batchSignInfoList: List<PackageBatchSignInfoModel>
)
