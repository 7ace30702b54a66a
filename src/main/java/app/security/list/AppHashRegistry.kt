package app.security.list

/**
 * Holds package names and SHA-1 hex digests as constant arrays; it has no instance state.
 */
internal class AppHashRegistry {
    /**
     * Each Pair holds a package name first and a digest second. Every digest here is 40 lowercase
     * hex characters, a 20-byte SHA-1, so a digest written in uppercase will not equal these
     * strings under plain `==`. Because Kotlin arrays are mutable, a caller can overwrite entries,
     * and the change is seen by every other reader.
     */
    companion object {
        /** Package names paired with SHA-1 hex digests. */
        @JvmField
        val antivirusApps: Array<Pair<String, String>> = arrayOf(
            Pair("com.lookout", "2253c720c7f3796d632bdce820d4f20d6de0bcf8"),
            Pair("com.qihoo.security", "60a9199da2b962586cbdf99fc223cde7518fc620"),
            Pair("com.drweb.pro.market", "ac6f4fd9a1aa4d14f8d0bd246d5ec4c2d1bc5ca2"),
            Pair("com.zemana.msecurity", "0ae0513138c1eb48ff1914105cb9d7c29cc5cbb2"),
            Pair("com.ssd.vipre", "d3078f7cbb5cdf4ad13d2f9a2c81d5cc62c44c53")
        )

        /** Package names paired with SHA-1 hex digests. */
        @JvmField
        val additionalApps: Array<Pair<String, String>> = arrayOf(
            Pair("com.oasisfeng.greenify", "6bdbe6cee181b0f31f87610daccc8ab77f8ad403"),
            Pair("com.iobit.mobilecare", "f855b076e2a1d9659e6e9521ecf0ab0465bab167"),
            Pair("com.wsandroid.suite.vodaemea", "2004b86e4906315d2d7ef0346d3b1f41748aab34"),
            Pair("com.fsecure.ms.play.sa", "52793917559739c9ef052579db40d0aecd21a594"),
            Pair("io.kidsmonitor.android", "7cf433e7a4c8917e90d446e8534b6bb5b6546639"),
            Pair("com.arlosoft.macrodroid", "b8f69e9f8ee32e3a574fafade65bb43817771028"),
            Pair("com.llamalab.automate", "f2d60ac32e77c42784e8578601e7d6be7f13e09b"),
            Pair("net.dinglisch.android.taskerm", "feadd18b23781cfd4eac71118c76fb35c1ab39c7"),
            Pair("com.jamworks.bxactions", "35b63af4d5d42d0e6a9215e14ac07908e58af219"),
            Pair("com.google.audio.hearing.visualization.accessibility.scribe",
                "16e7d81dbd9baec338e32a5d7e13eec6af87b6d0"),
            Pair("com.google.android.apps.accessibility.voiceaccess",
                "9dda347424376a377f78c4f2966f247270e16974"),
            Pair("com.piriform.ccleaner", "468c0ae21cd7f1d4144c508273615b6c7ed6f780"),
            Pair("com.xiaomi.hm.health", "a6e221d77cb6760d4675cfaa3eda87179d137f92"),
            Pair("com.hb.dialer.free", "3ba147d86bceb248ddd760cbea5f3d34d68c7a38"),
            Pair("com.google.android.projection.gearhead", "9ca91f9e704d630ef67a23f52bf1577a92b9ca5d"),
            Pair("com.google.vr.vrcore", "28391bf2d8cf1c39d0133d7f8a989e7a17c62c11"),
            Pair("com.dashlane", "fd1cc246b796b9bb9314e6402cd10cad93bb38f2"),
            Pair("com.microsoft.cortana", "6a30774808a22bca160751040b5442092ede568e")
        )

        @JvmField
        val primaryHashes: Array<String> = arrayOf(
            "342c8f0921ea04ea4ee826316f53685ccc9d1aa3",
            "ad83107f7b40bb9a1db36a4f649cdbe9586d83e0",
            "ee36dcb4385eebfa43eb15c1ab260459a9a90801",
            "65cd9aeb71e2a56e89845f28c63845ac721d56d6",
            "9dd82677e6ec699d0106810085ba36131e957193",
            "47a4d42fb1cb8d24053d25c09cd2a9e22694d21d",
            "58c32c55ee22de68f7ccbbd00727fddda8fb4119",
            "056da4d3fdfe688e3938152a891fd1fe5348d09c",
            "65e4a0294b20bf030573d6c37bb476add9ac3cfe",
            "31273e0c9d52483b84bbee32fcf63a941b2a2915",
            "353cb8f965dfb6af8b01c17c847b7921fccd60e7",
            "ba4407c508b1d57d54a03f90506f3c7fd0c58e1b",
            "1b3c8b566d5b80541c75144a9bb16057b71dcb9d",
            "130d48c3280f714759dd2e727f59fe0c8705a1cc",
            "f54415bcc0b20e582c484639d9c52f6d693f3296",
            "59564786d0f092dc63e5ac9f8db32c7d6e1b6a65",
            "3c0f0bc61c5f0a2f1d31380702a6df3923ce3db0",
            "8b8648dd165b3fa918cb3b5c4ad4d7439b740015",
            "1c72389c9b20aaad6ff4a4875feb595ebc940c40",
            "7b6f9f7a4f6b232fdc91ce111424bc8fc974141b",
            "5fb720984252384f2117a447506e4dd4f6a28623",
            "37e270757904b13d79a67f2fdbe44d8cf8f099cb",
            "12227c1f8221eeb2b9c6fb6ca36f9732c7ca73ab",
            "61c88f38b16ed19c3196178b331af3694af79527",
            "62684e6c2ba56e2c00f1a29bcc88311e4535d357",
            "f2eb3fb0fe66f5afd0f495bced7b9bfe587f6b76",
            "dd67d070abc5bf2aef4f77f27489eff7146ee5f1"
        )

        val secondaryHashes: Array<String> = arrayOf(
            "24bb24c05e47e0aefa68a58a766179d9b613a600",
            "38918a453d07199354f8b19af05ec6562ced5788",
            "9b424c2d27ad51a42a337e0bb6991c76eca44461",
            "9ca5170f381919dfe0446fcdab18b19a143b3163",
            "ba141746d704b96ed4dbc24d02d44bb2a3908512",
            "9741a0f330dc2e8619b76a2597f308c37dbe30a2",
            "109f7815f8fd7ea086174b1d486c169a315c47ff",
            "8a3c4b262d721acd49a4bf97d5213199c86fa2b9",
            "7ba7efe97151afeb57103266b1200d85a805d7d6",
            "afb5c4f74c1d2e6778b61e36cb63a6e8059d281d",
            "f2074efa0de48f29e70670d8fd9e3cb945132203",
            "868d38d12ddf7d9926c6ab50ad2c294d53a7f6bd",
            "95846212863531e97e8e86fef747ad32de5bccde",
            "a183524c3c8f8153aad02c0a346aef505fd397ea",
            "771807d1b8414d6989e7d8ef0b9797243b931f95",
            "c56fb7d591ba6704df047fd98f535372fea00211",
            "4c2e6f55df0cd6c61423262539bff55888f1823d",
            "44d5df89bb0ec148bb95a5d87e8342e9d9fba2dd",
            "38a0f7d505fe18fec64fbf343ecaaaf310dbd799",
            "d26fa9b92b706ab6f186a52789d86a61a383269c",
            "059e2480adf8c1c5b3d9ec007645ccfc442a23c5",
            "411c40b31f6d01dac68d711df99b6eafeec8e73b",
            "40f3166bb567d3144bca7da466bb948b782270ea",
            "5d224274d9377c35da777ad934c65c8cca6e7a20",
            "c58ee7871896786f8bf70ebdb137de10074043e9"
        )
    }
}
