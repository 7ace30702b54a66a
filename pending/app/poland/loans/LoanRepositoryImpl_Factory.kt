/*
 * Builds LoanRepositoryImpl for Dagger from eleven providers: local, remote and selected-loan data
 * sources, access type and language stores, mappers, PDF storage and a time manager. create wraps
 * the providers in a factory. get asks every provider for its value at call time and passes the
 * results to newInstance, which calls the LoanRepositoryImpl constructor. Each get call constructs
 * a new LoanRepositoryImpl, so any single shared instance has to come from scoping around this
 * factory.
 */
package app.poland.loans

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.access2.AccessTypeStore
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.locale2.LanguageStore
import app.loan.filter.BraraTecDataSource
import app.loan.mapper.LoanDetailsMapper
import app.loan.mapper.PaymentScheduleMapper
import app.loans.remote.PolandLoanRepository
import app.document.pdf.PdfLocalDataSource
import loan.SelectedLoanRepository
import app.loan.selection.SelectedLoanTransactionDataSource

    /**
     * Keeps providers rather than instances, so dependencies are resolved on each get and not when
     * the factory is built. The field order matches the order of the constructor arguments.
     */
    public class LoanRepositoryImpl_Factory(
        private val loanLocalDataSourceProvider: a_2<LoanLocalDataSource>,
        private val braraTecDataSourceProvider: a_2<BraraTecDataSource>,
        private val loansRemoteDataSourceProvider: a_2<PolandLoanRepository>,
        private val selectedLoanDataSourceProvider: a_2<SelectedLoanRepository>,
        private val selectedLoanTransactionDataSourceProvider: a_2<SelectedLoanTransactionDataSource>,
        private val accessTypeRepositoryProvider: a_2<AccessTypeStore>,
        private val loanDetailMapperProvider: a_2<LoanDetailsMapper>,
        private val languageRepositoryProvider: a_2<LanguageStore>,
        private val pdfDataSourceProvider: a_2<PdfLocalDataSource>,
        private val timeManagerProvider: a_2<TimeManager>,
        private val loansMapperProvider: a_2<PaymentScheduleMapper>,
    ) : e_2<LoanRepositoryImpl> {
      /**
       * Resolves the providers in declaration order, and a provider that throws stops construction
       * before the constructor runs. Arguments are positional, but the eleven types all differ, so
       * a reordering that mismatches them fails to compile rather than silently miswiring.
       */
      override fun `get`(): LoanRepositoryImpl = newInstance(
          loanLocalDataSourceProvider.`get`(),
          braraTecDataSourceProvider.`get`(),
          loansRemoteDataSourceProvider.`get`(),
          selectedLoanDataSourceProvider.`get`(),
          selectedLoanTransactionDataSourceProvider.`get`(),
          accessTypeRepositoryProvider.`get`(),
          loanDetailMapperProvider.`get`(),
          languageRepositoryProvider.`get`(),
          pdfDataSourceProvider.`get`(),
          timeManagerProvider.`get`(),
          loansMapperProvider.`get`(),
      )

      /**
       * Holds the two static entry points: one builds the factory from providers, the other builds
       * the repository from resolved instances.
       */
      public companion object {
        // @JvmStatic exposes create as a static method on LoanRepositoryImpl_Factory itself, so
        // Java callers need no Companion reference.
        @JvmStatic
        public fun create(
          loanLocalDataSourceProvider: a_2<LoanLocalDataSource>,
          braraTecDataSourceProvider: a_2<BraraTecDataSource>,
          loansRemoteDataSourceProvider: a_2<PolandLoanRepository>,
          selectedLoanDataSourceProvider: a_2<SelectedLoanRepository>,
          selectedLoanTransactionDataSourceProvider: a_2<SelectedLoanTransactionDataSource>,
          accessTypeRepositoryProvider: a_2<AccessTypeStore>,
          loanDetailMapperProvider: a_2<LoanDetailsMapper>,
          languageRepositoryProvider: a_2<LanguageStore>,
          pdfDataSourceProvider: a_2<PdfLocalDataSource>,
          timeManagerProvider: a_2<TimeManager>,
          loansMapperProvider: a_2<PaymentScheduleMapper>,
        ): LoanRepositoryImpl_Factory = LoanRepositoryImpl_Factory(
            loanLocalDataSourceProvider,
            braraTecDataSourceProvider,
            loansRemoteDataSourceProvider,
            selectedLoanDataSourceProvider,
            selectedLoanTransactionDataSourceProvider,
            accessTypeRepositoryProvider,
            loanDetailMapperProvider,
            languageRepositoryProvider,
            pdfDataSourceProvider,
            timeManagerProvider,
            loansMapperProvider,
        )

        // Lets a caller that already holds all eleven dependencies build the repository without
        // wrapping them in providers. get also routes through here, so a change to the constructor
        // call affects both paths.
        @JvmStatic
        public fun newInstance(
          loanLocalDataSource: LoanLocalDataSource,
          braraTecDataSource: BraraTecDataSource,
          loansRemoteDataSource: PolandLoanRepository,
          selectedLoanDataSource: SelectedLoanRepository,
          selectedLoanTransactionDataSource: SelectedLoanTransactionDataSource,
          accessTypeRepository: AccessTypeStore,
          loanDetailMapper: LoanDetailsMapper,
          languageRepository: LanguageStore,
          pdfDataSource: PdfLocalDataSource,
          timeManager: TimeManager,
          loansMapper: PaymentScheduleMapper,
        ): LoanRepositoryImpl = LoanRepositoryImpl(
            loanLocalDataSource,
            braraTecDataSource,
            loansRemoteDataSource,
            selectedLoanDataSource,
            selectedLoanTransactionDataSource,
            accessTypeRepository,
            loanDetailMapper,
            languageRepository,
            pdfDataSource,
            timeManager,
            loansMapper,
        )
      }
    }
