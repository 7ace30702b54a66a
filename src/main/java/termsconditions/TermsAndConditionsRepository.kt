/*
 * Makes the terms and conditions DTO available by passing TermsAndConditionsLoader to the
 * DataSourceHolder base class.
 */
package termsconditions

import app.datasource.DataSourceHolder
import termsandconditions.TermsAndConditionsDto

@injection.config.AppScope
class TermsAndConditionsRepository(dataSource: TermsAndConditionsLoader) :
    DataSourceHolder<TermsAndConditionsDto>(dataSource)
