package app.blik4

import blik2.BlikBtsPagedDataModel
import com.calnono.one.pl.data.remote.blik.BlikBtsPagedData

// The next page is null once the last page has been reached.
fun <T, R> BlikBtsPagedData<T>.mapPagedData(
    transform: (T) -> R
): BlikBtsPagedDataModel<R> = BlikBtsPagedDataModel(
    data = data.map(transform),
    nextPageNumber = if (isLastPage) null else pageNumber + 1,
    totalEntryCount = totalElements
)
