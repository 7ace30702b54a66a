/*
 * Implements the app's EnvironmentManager by delegating every call to an aliased
 * environment2.EnvironmentManager, turning its PolandEnvironmentDTO values into
 * PublicFilesEnvironmentImpl objects.
 */
package poland.environment2

import injection.config.AppScope
import app.environment.EnvironmentManager
import app.environment.model.PublicFilesEnvironmentImpl
import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO
import com.squareup.anvil.annotations.ContributesBinding
import labels.CodedLabel
import environment2.EnvironmentManager as EnvironmentLocalDataSource

@AppScope
@ContributesBinding(AppScope::class)
class PolandEnvironmentRepository(
	private val environmentLocalDataSource: EnvironmentLocalDataSource
): EnvironmentManager {
	override fun setEnvironment(environmentName: String) {
		environmentLocalDataSource.selectEnvironment(environmentName)
	}

	override fun reset() {
		environmentLocalDataSource.resetToDefault()
	}

	/**
	 * Nothing is cached here, so each call converts whatever the local source currently reports,
	 * reflecting the latest setEnvironment or reset.
	 */
	override fun getCurrentEnvironment(): PublicFilesEnvironmentImpl =
		environmentLocalDataSource.getSelectedEnvironment()
			.toEnvironment()

	/**
	 * map keeps the source order of the environments.
	 */
	override fun getEnvironments(): List<CodedLabel> =
		environmentLocalDataSource.getEnvironments().map { it.toEnvironment() }

	/**
	 * Only the DTO's name and urlRestBase are copied into the result.
	 */
	private fun PolandEnvironmentDTO.toEnvironment() =
		PublicFilesEnvironmentImpl(name, urlRestBase)
}
