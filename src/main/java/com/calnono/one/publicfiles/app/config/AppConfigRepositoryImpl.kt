/*
 * Answers named config lookups from the AppConfigDTO held by the data source, preferring values
 * set for the running app version. Each public getter reads the current DTO and resolves a raw
 * string through findNodeValue. It then reads that string as a strict boolean, an integer, the raw
 * string, or a Gson-deserialized object or list. A missing DTO or node yields false, null or an
 * empty list.
 */
package com.calnono.one.publicfiles.app.config

import app.common.kotlin.ApiMarker
import app.config.NodeLookup
import app.config3.DeviceInfo
import app.datasource.DataSourceHolder
import injection.config.AppScope
import app.logging4.Logger2.logWithCallStack
import app.serialization.GsonResponseConverter
import app.serialization.ListTypeImpl
import com.google.gson.Gson
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.squareup.anvil.annotations.ContributesBinding
import java.io.IOException

@AppScope
@ContributesBinding(scope = AppScope::class, boundType = NodeLookup::class)
class AppConfigRepositoryImpl(
    dataSource: AppConfigDataSource,
    private val gson: Gson,
    private val deviceInfoManager: DeviceInfo
) : DataSourceHolder<AppConfigDTO>(dataSource),
    NodeLookup {
    private val logTag = AppConfigRepositoryImpl::class.java.simpleName

    @ApiMarker
    override fun hasNode(nodeName: String): Boolean {
        // Only the exact strings "true" and "false" parse, so "TRUE" or "1" also return false.
        dataSource.get()?.let { obtainedData ->
            findNodeValue(nodeName, obtainedData)?.let { value ->
                return value.toBooleanStrictOrNull() ?: false
            }
        }
        return false
    }

    @ApiMarker
    override fun <T : Any> getNodes(nodeName: String, clazz: Class<T>): List<T> {
        dataSource.get()?.let { obtainedData ->
            val converter = GsonResponseConverter<List<T>>(gson, ListTypeImpl(clazz))
            try {
                // A missing node becomes null, which orEmpty turns into an empty list; an
                // IOException from deserialization is logged and also ends in an empty list.
                return findNodeValue(nodeName, obtainedData)?.let(converter::deserialize)
                    .orEmpty()
            } catch (e: IOException) {
                logWithCallStack(tag = logTag, message = e.message)
            }
        }
        return emptyList()
    }

    @ApiMarker
    fun getString(nodeName: String): String? {
        return dataSource.get()?.let { obtainedData ->
            findNodeValue(nodeName, obtainedData)
        }
    }

    @ApiMarker
    fun getInteger(nodeName: String): Int? {
        dataSource.get()?.let { obtainedData ->
            findNodeValue(nodeName, obtainedData)?.let { value ->
                try {
                    // Text such as "1.5" or "12a" gives null.
                    return value.toIntOrNull()
                } catch (e: NumberFormatException) {
                    logWithCallStack(tag = logTag, message = e.message)
                }
            }
        }
        return null
    }

    fun <T> getObject(nodeName: String, clazz: Class<T>): T? {
        dataSource.get()?.let { obtainedData ->
            val converter = GsonResponseConverter<T>(gson, clazz)
            try {
                // Unlike getNodes, a missing node returns null rather than an empty value.
                return findNodeValue(nodeName, obtainedData)?.let(converter::deserialize)
            } catch (e: IOException) {
                logWithCallStack(tag = logTag, message = e.message)
            }
        }
        return null
    }

    private fun findNodeValue(nodeName: String, data: AppConfigDTO): String? {
        val versionName = deviceInfoManager.getAppVersionName()
        // An exact version entry wins even when it lacks the node: the lookup then falls straight
        // to defaultConfig and never tries the wildcard.
        return if (data.versions?.get(versionName) == null) {
            // For "4.12.1" with no exact entry, this builds "4.*"; a name without a dot makes
            // substring throw, so no wildcard is tried.
            val subMajorVersion = try {
                "${versionName.substring(0, versionName.indexOf("."))}.*"
            } catch (e: Throwable) {
                null
            }

            subMajorVersion?.let {
                data.versions?.get(it)?.get(nodeName)
            }
        } else {
            data.versions?.get(versionName)?.get(nodeName)
        } ?: data.defaultConfig?.get(nodeName)
    }
}
