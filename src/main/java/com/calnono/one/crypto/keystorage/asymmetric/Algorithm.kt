/*
 * Lists asymmetric key algorithms, each paired with its string name; RSA is the only entry.
 */
package com.calnono.one.crypto.keystorage.asymmetric

enum class Algorithm(val value: String) {
    RSA("RSA")
}
