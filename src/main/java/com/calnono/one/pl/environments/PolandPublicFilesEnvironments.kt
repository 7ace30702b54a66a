/*
 * Lists public-files environments as name and base-URL pairs, plus a Cluster enum of
 * subdirectories. The ZT01, ZT02, ZT04 and production entries embed
 * DefaultClusterHolder.defaultCluster in both name and URL, so changing that holder moves them
 * together, while the three ZT02 cluster entries fix their cluster instead. Only prodEnvironment
 * is exposed outside the object.
 */
package com.calnono.one.pl.environments

import com.calnono.one.pl.data.feature.publicfiles.dto.PolandPublicFilesEnvironmentDTO

internal object PolandPublicFilesEnvironments {

    /**
     * Subdirectories end in a slash and are appended right after oneapp/.
     */
    enum class Cluster(val subdirectory: String) {
        ROSE("rose/"),
        SCARLET("scarlet/"),
        CANDY("candy/")
    }

    private
    val qaEnvironment = PolandPublicFilesEnvironmentDTO(
        "QA",
        "https://config.files.example/one_app/pl/files_qa/"
    )

    private
    val devEnvironment = PolandPublicFilesEnvironmentDTO(
        "DEV",
        "https://config.files.example/one_app/pl/files_dev/"
    )

    private
    val preEnvironment = PolandPublicFilesEnvironmentDTO(
        "FILES",
        "https://config.files.example/one_app/pl/files_pre/"
    )

    private
    /**
     * This entry and the local ones hold bare relative paths, not https URLs.
     */
    val defaultEnvironment = PolandPublicFilesEnvironmentDTO(
        "DEFAULT",
        "default/"
    )

    private
    val local1Environment = PolandPublicFilesEnvironmentDTO(
        "LOCAL 1",
        "local_1/"
    )

    private
    val local2Environment = PolandPublicFilesEnvironmentDTO(
        "LOCAL 2",
        "local_2/"
    )

    private
    val localQaEnvironment = PolandPublicFilesEnvironmentDTO(
        "LOCAL QA",
        "local_qa/"
    )

    private
    /**
     * With SCARLET as default, the name becomes "FILES_PL ZT01 SCARLET" and the URL ends in
     * oneapp/scarlet/.
     */
    val zt01Environment = PolandPublicFilesEnvironmentDTO(
        "FILES_PL ZT01 ${DefaultClusterHolder.defaultCluster.name}",
        "https://zt1.cdn.bank.example/oneapp/" + DefaultClusterHolder.defaultCluster.subdirectory
    )

    private
    val zt02Environment = PolandPublicFilesEnvironmentDTO(
            "FILES_PL ZT02 ${DefaultClusterHolder.defaultCluster.name}",
            "https://zt2.cdn.bank.example/oneapp/" + DefaultClusterHolder.defaultCluster.subdirectory
    )

    private
    val zt04Environment = PolandPublicFilesEnvironmentDTO(
            "FILES_PL ZT04 ${DefaultClusterHolder.defaultCluster.name}",
            "https://zt4.cdn.bank.example/oneapp/" + DefaultClusterHolder.defaultCluster.subdirectory
    )

    /**
     * Built the same way as the ZT entries, so it follows the default cluster too.
     */
    val prodEnvironment = PolandPublicFilesEnvironmentDTO(
        "FILES_PL PROD ${DefaultClusterHolder.defaultCluster.name}",
        "https://cdn.bank.example/oneapp/" + DefaultClusterHolder.defaultCluster.subdirectory
    )

    private
    /**
     * These three fix their cluster whatever the default; with SCARLET as default, this one
     * duplicates zt02Environment's name and URL.
     */
    val zt02ScarletEnvironment = PolandPublicFilesEnvironmentDTO(
        "FILES_PL ZT02 SCARLET",
        "https://zt2.cdn.bank.example/oneapp/" + Cluster.SCARLET.subdirectory
    )

    private
    val zt02RoseEnvironment = PolandPublicFilesEnvironmentDTO(
        "FILES_PL ZT02 ROSE",
        "https://zt2.cdn.bank.example/oneapp/" + Cluster.ROSE.subdirectory
    )

    private
    val zt02CandyEnvironment = PolandPublicFilesEnvironmentDTO(
        "FILES_PL ZT02 CANDY",
        "https://zt2.cdn.bank.example/oneapp/" + Cluster.CANDY.subdirectory
    )

}
