package termsconditions

import app.datasource.DataSourceHolder
import termsandconditions.TermsAndConditionsDto

/**
 * Holds terms and conditions data loaded through TermsAndConditionsLoader.
 */
@L20.b_2
class TermsAndConditionsRepository(dataSource: TermsAndConditionsLoader) :
    DataSourceHolder<TermsAndConditionsDto>(dataSource)
