/*
 * Fixes the cluster whose name and subdirectory several environment entries embed.
 */
package com.calnono.one.pl.environments

internal object DefaultClusterHolder {

    val defaultCluster = PolandPublicFilesEnvironments.Cluster.SCARLET

}
