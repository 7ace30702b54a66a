package com.calnono.one.domain.common.extension

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

// Returns the first non-loopback IPv4 address found on any network interface, or an empty string.
@Throws(SocketException::class)
fun getIpv4LocalHostAddress(): String {
    // The inner return exits the whole function at the first match, so the result of map is
    // discarded.
    NetworkInterface.getNetworkInterfaces()?.toList()?.map {
        it.inetAddresses?.toList()?.find { address ->
            !address.isLoopbackAddress && address is Inet4Address
        }?.let { address -> return address.hostAddress }
    }
    return ""
}
