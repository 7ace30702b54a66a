/*
 * Declares access to the SCA scenario and its last update date, each returned as a Result2 that
 * carries an AliasError on failure.
 */
package app.sca2

import app.core.result.Result2
import blik.result.AliasError
import com.calnono.one.domain.model.sca.ScaScenarioModel
import java.util.Date

public interface ScaScenarioSource {
  public fun getLastUpdateDate(): Result2<Date, AliasError>

  public fun getScenario(): Result2<ScaScenarioModel, AliasError>

  public fun refresh(force: Boolean = false): Result2<Unit, AliasError>
}
