/*
 * Declares how each public-file DTO type is loaded. Most types get an AssetFileReader, a
 * FileFetcher backed by HttpFileFetcher with the shared DateRepository and OkHttpClient, and a
 * FileClient, each given a converter for that type. Some types also get a source object built from
 * those clients and a wrapper built from the source. Dagger wires these by return type, generic
 * argument included, so a consumer that asks for a wrapper causes its clients to be built first.
 * Every provider is @AppScope, so each object is created once per component and then shared.
 */
package app.di.providers

import android.content.Context
import app.accountsinfo.xml.AccountInfoParser
import app.assets.AssetFileReader
import app.info.AppInfoLoader
import app.info.AppInfoSource
import app.merchants.MerchantsConfig
import app.merchants.MerchantsRepository
import app.prefixphone.PrefixPhoneFileSource
import app.prefixphone.PrefixPhoneRepositoryImpl
import app.rules.RulesListParser
import app.searchkeywords.SearchKeywordsFileSource
import app.searchkeywords.SearchKeywordsRepository
import app.serialization.GsonResponseConverter
import app.storage3.FileClient
import app.tricks.TricksCacheSource
import app.tricks.TricksRepository
import com.google.gson.Gson
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import com.calnono.one.publicfiles.financing.tricks.model.TricksWrapperDTO
import com.calnono.one.publicfiles.rendator.model.RendaTorWrapperDTO
import com.calnono.one.publicfiles.loadingtips.model.LoadingTipsWrapperDTO
import com.calnono.one.publicfiles.merchants.model.MerchantsWrapperDTO
import com.calnono.one.publicfiles.prefixphone.model.PrefixPhoneDTO
import com.calnono.one.publicfiles.sydafen.model.SydaFenListDTO
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO
import com.calnono.one.publicfiles.zenvevel.offer.parser.OffersListParser
import com.calnono.one.publicfiles.rules.model.RulesListDTO
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO
import com.squareup.anvil.annotations.ContributesTo
import lordatix.repository.LordaTixDataSource
import lordatix.repository.LordaTixRepository
import dagger.Module
import dagger.Provides
import rendator.RendaTorDataSource
import rendator.RendaTorRepository
import injection.config.AppScope
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher
import publicfiles.HttpFileFetcher
import sydafen.SydaFenDataSource
import sydafen.SydaFenRepository
import segments.SegmentsConfig
import segments.SegmentsRepository

@ContributesTo(AppScope::class)
@Module
class PublicFilesModule {

    /**
     * The class token passed to GsonResponseConverter must match the FileFetcher type argument,
     * because generics are erased at runtime and Gson parses into the class it is given, not into
     * the declared type.
     */
    @AppScope
    @Provides
    fun provideMerchantsNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<MerchantsWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, MerchantsWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Dagger binds by return type, not method name, so this binds MerchantsConfig; each parameter
     * needs exactly one provider for its exact generic type, here the three Merchants client
     * methods around it.
     */
    @AppScope
    @Provides
    fun provideMerchantsDataSource(
        assetsClient: AssetFileReader<MerchantsWrapperDTO>,
        netClient: FileFetcher<MerchantsWrapperDTO>,
        fileClient: FileClient<MerchantsWrapperDTO>,
    ): MerchantsConfig =
        MerchantsConfig(assetsClient, netClient, fileClient)

    /**
     * No provider in this module returns Context or Gson, so both must be bound elsewhere in the
     * AppScope graph; the same holds for DateRepository and OkHttpClient.
     */
    @AppScope
    @Provides
    fun provideMerchantsAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<MerchantsWrapperDTO> {
        // Named arguments bind to AssetFileReader's parameter names, so renaming those parameters
        // breaks this call but not the positional calls further down.
        return AssetFileReader(
            context = context,
            responseConverter = GsonResponseConverter(gson, MerchantsWrapperDTO::class.java),
        )
    }

    /**
     * Gets its own GsonResponseConverter instead of sharing the asset or network one, so the three
     * Merchants clients hold no converter object in common.
     */
    @AppScope
    @Provides
    fun provideMerchantsFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<MerchantsWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, MerchantsWrapperDTO::class.java),
        )

    @AppScope
    @Provides
    fun provideMerchantsRepository(
        dataSource: MerchantsConfig,
    ): MerchantsRepository =
        MerchantsRepository(dataSource)

    /**
     * Asset reader for AppConfigDTO; this module binds only the three AppConfig clients and no
     * source or wrapper built from them.
     */
    @AppScope
    @Provides
    fun provideAppConfigAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<AppConfigDTO> =
        AssetFileReader(context, GsonResponseConverter(gson, AppConfigDTO::class.java))

    /**
     * The converter comes first, then DateRepository, then OkHttpClient, which is the positional
     * order every HttpFileFetcher call here uses.
     */
    @AppScope
    @Provides
    fun provideAppConfigNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<AppConfigDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, AppConfigDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Local file client for AppConfigDTO, with the same converter setup as its asset and network
     * counterparts.
     */
    @AppScope
    @Provides
    fun provideAppConfigFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<AppConfigDTO> =
        FileClient(context, GsonResponseConverter(gson, AppConfigDTO::class.java))

    /**
     * Asset reader for AppInfoListDTO, consumed by AppInfoSource below.
     */
    @AppScope
    @Provides
    fun provideAppInfoAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<AppInfoListDTO> =
        AssetFileReader(context, GsonResponseConverter(gson, AppInfoListDTO::class.java))

    /**
     * Network fetcher for AppInfoListDTO, the second and last client that AppInfoSource needs.
     */
    @AppScope
    @Provides
    fun provideAppInfoNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<AppInfoListDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, AppInfoListDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Binds AppInfoLoader despite the Repository name. It is built from the AppInfoSource provided
     * next, and the order of providers in the class has no effect on how Dagger resolves them.
     */
    @AppScope
    @Provides
    fun provideAppInfoRepository(
        appInfoDataSource: AppInfoSource,
    ): AppInfoLoader =
        AppInfoLoader(appInfoDataSource)

    /**
     * Takes only asset and network clients. No FileClient<AppInfoListDTO> is bound here, so adding
     * a file-client parameter would also need a new provider, or the graph fails to build.
     */
    @AppScope
    @Provides
    fun provideAppInfoDataSource(
        assetsClient: AssetFileReader<AppInfoListDTO>,
        netClient: FileFetcher<AppInfoListDTO>,
    ): AppInfoSource =
        AppInfoSource(assetsClient, netClient)

    /**
     * Asset reader for DorteRelListDTO; like AppConfig, DorteRel gets all three clients here but
     * no source or wrapper.
     */
    @AppScope
    @Provides
    fun provideDorteRelAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<DorteRelListDTO> =
        AssetFileReader(context, GsonResponseConverter(gson, DorteRelListDTO::class.java))

    /**
     * Network fetcher for DorteRelListDTO, sharing the component's single DateRepository and
     * OkHttpClient with every other fetcher here.
     */
    @AppScope
    @Provides
    fun provideDorteRelNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<DorteRelListDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, DorteRelListDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * File client for DorteRelListDTO; its converter is a separate object from the asset and
     * network ones, even though all three parse the same type.
     */
    @AppScope
    @Provides
    fun provideDorteRelFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<DorteRelListDTO> =
        FileClient(context, GsonResponseConverter(gson, DorteRelListDTO::class.java))

    /**
     * Network fetcher for FaqsWrapperDTO; Faqs, like DorteRel, has only clients bound in this
     * module.
     */
    @AppScope
    @Provides
    fun provideFaqsNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<FaqsWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, FaqsWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Asset reader for FaqsWrapperDTO, written with named arguments like the Merchants reader.
     */
    @AppScope
    @Provides
    fun provideFaqsAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<FaqsWrapperDTO> =
        AssetFileReader(
            context = context,
            responseConverter = GsonResponseConverter(gson, FaqsWrapperDTO::class.java),
        )

    /**
     * File client for FaqsWrapperDTO, the last of its three clients.
     */
    @AppScope
    @Provides
    fun provideFaqsFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<FaqsWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, FaqsWrapperDTO::class.java),
        )

    /**
     * PrefixPhone's file client sits apart from its asset and network providers further down;
     * Dagger finds it by type, so the placement has no effect.
     */
    @AppScope
    @Provides
    fun providePrefixPhoneFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<PrefixPhoneDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, PrefixPhoneDTO::class.java),
        )

    /**
     * Network fetcher for LoadingTipsWrapperDTO; LoadingTips has three clients and nothing built
     * on top of them in this module.
     */
    @AppScope
    @Provides
    fun provideLoadingTipsNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<LoadingTipsWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, LoadingTipsWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * File client for LoadingTipsWrapperDTO, with its own Gson converter.
     */
    @AppScope
    @Provides
    fun provideLoadingTipsFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<LoadingTipsWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, LoadingTipsWrapperDTO::class.java),
        )

    /**
     * Asset reader for LoadingTipsWrapperDTO, using positional arguments in the order context,
     * converter.
     */
    @AppScope
    @Provides
    fun provideLoadingTipsAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<LoadingTipsWrapperDTO> =
        AssetFileReader(context, GsonResponseConverter(gson, LoadingTipsWrapperDTO::class.java))

    /**
     * Asset reader for RendaTorWrapperDTO, one of the three clients passed into RendaTorRepository
     * below.
     */
    @AppScope
    @Provides
    fun provideRendaTorAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<RendaTorWrapperDTO> =
        AssetFileReader(context, GsonResponseConverter(gson, RendaTorWrapperDTO::class.java))

    /**
     * File client for RendaTorWrapperDTO, the third argument of RendaTorRepository.
     */
    @AppScope
    @Provides
    fun provideRendaTorFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<RendaTorWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, RendaTorWrapperDTO::class.java),
        )

    /**
     * Network fetcher for RendaTorWrapperDTO, the second argument of RendaTorRepository.
     */
    @AppScope
    @Provides
    fun provideRendaTorNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<RendaTorWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, RendaTorWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Despite the method name, this returns RendaTorRepository built from the three
     * clients. The next provider wraps it, so the wrapping runs opposite to the method names.
     */
    @AppScope
    @Provides
    fun provideRendaTorDataSource(
        assetsClient: AssetFileReader<RendaTorWrapperDTO>,
        netClient: FileFetcher<RendaTorWrapperDTO>,
        fileClient: FileClient<RendaTorWrapperDTO>,
    ): RendaTorRepository =
        RendaTorRepository(assetsClient, netClient, fileClient)

    /**
     * Must take the RendaTorRepository bound above. Swapping the two types would leave one
     * of them without a binding.
     */
    @AppScope
    @Provides
    fun provideRendaTorRepository(
        dataSource: RendaTorRepository,
    ): RendaTorDataSource =
        RendaTorDataSource(dataSource)

    /**
     * Asset reader for SydaFenListDTO, the first of the two clients SydaFenRepository takes.
     */
    @AppScope
    @Provides
    fun provideSydaFenAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<SydaFenListDTO> =
        AssetFileReader(
            context,
            GsonResponseConverter(gson, SydaFenListDTO::class.java),
        )

    /**
     * Network fetcher for SydaFenListDTO, the second SydaFenRepository argument.
     */
    @AppScope
    @Provides
    fun provideSydaFenNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<SydaFenListDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, SydaFenListDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * SydaFenRepository is built from the asset and network clients only. No file client
     * exists for this DTO.
     */
    @AppScope
    @Provides
    fun provideSydaFenDataSource(
        assetsClient: AssetFileReader<SydaFenListDTO>,
        netClient: FileFetcher<SydaFenListDTO>,
    ): SydaFenRepository =
        SydaFenRepository(assetsClient, netClient)

    /**
     * Wraps the repository above in SydaFenDataSource, in the same reversed order as
     * frequent emitters.
     */
    @AppScope
    @Provides
    fun provideSydaFenRepository(
        dataSource: SydaFenRepository,
    ): SydaFenDataSource =
        SydaFenDataSource(dataSource)

    /**
     * Asset reader for PrefixPhoneDTO, the first argument of PrefixPhoneFileSource.
     */
    @AppScope
    @Provides
    fun providePrefixPhoneAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<PrefixPhoneDTO> =
        AssetFileReader(
            context = context,
            responseConverter = GsonResponseConverter(gson, PrefixPhoneDTO::class.java),
        )

    /**
     * Network fetcher for PrefixPhoneDTO, the second argument of PrefixPhoneFileSource.
     */
    @AppScope
    @Provides
    fun providePrefixPhoneNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<PrefixPhoneDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, PrefixPhoneDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Combines the PrefixPhone asset, network and file clients; the file client comes from the
     * provider placed higher up in the class.
     */
    @AppScope
    @Provides
    fun providePrefixPhoneDataSource(
        assetsClient: AssetFileReader<PrefixPhoneDTO>,
        netClient: FileFetcher<PrefixPhoneDTO>,
        fileClient: FileClient<PrefixPhoneDTO>,
    ): PrefixPhoneFileSource =
        PrefixPhoneFileSource(assetsClient, netClient, fileClient)

    /**
     * Binds the concrete PrefixPhoneRepositoryImpl. Dagger binds only the declared return type, so
     * this method does not serve a consumer that requests an interface the class implements.
     */
    @AppScope
    @Provides
    fun providePrefixPhoneRepository(
        dataSource: PrefixPhoneFileSource,
    ): PrefixPhoneRepositoryImpl =
        PrefixPhoneRepositoryImpl(dataSource)

    /**
     * Asset reader for SegmentConfigurationDTO, the first argument of SegmentsConfig.
     */
    @AppScope
    @Provides
    fun provideSegmentConfigurationAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<SegmentConfigurationDTO> =
        AssetFileReader(
            context = context,
            responseConverter = GsonResponseConverter(gson, SegmentConfigurationDTO::class.java),
        )

    /**
     * Network fetcher for SegmentConfigurationDTO, the second argument of SegmentsConfig.
     */
    @AppScope
    @Provides
    fun provideSegmentConfigurationNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<SegmentConfigurationDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, SegmentConfigurationDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Binds SegmentsConfig from the three Segment clients; the file client is declared after this
     * method, which makes no difference to Dagger.
     */
    @AppScope
    @Provides
    fun provideSegmentConfigurationDataSource(
        assetsClient: AssetFileReader<SegmentConfigurationDTO>,
        netClient: FileFetcher<SegmentConfigurationDTO>,
        fileClient: FileClient<SegmentConfigurationDTO>,
    ): SegmentsConfig =
        SegmentsConfig(assetsClient, netClient, fileClient)

    /**
     * Wraps the shared SegmentsConfig in SegmentsRepository, so both are single instances within
     * the component.
     */
    @AppScope
    @Provides
    fun provideSegmentConfigurationRepository(
        dataSource: SegmentsConfig,
    ): SegmentsRepository =
        SegmentsRepository(dataSource)

    /**
     * File client for SegmentConfigurationDTO, the third argument of SegmentsConfig.
     */
    @AppScope
    @Provides
    fun provideSegmentConfigurationFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<SegmentConfigurationDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, SegmentConfigurationDTO::class.java),
        )

    /**
     * Asset reader for LordaTixWrapperDTO, the first argument of LordaTixRepository.
     */
    @AppScope
    @Provides
    fun provideLordaTixAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<LordaTixWrapperDTO> =
        AssetFileReader(
            context = context,
            responseConverter = GsonResponseConverter(gson, LordaTixWrapperDTO::class.java),
        )

    /**
     * Network fetcher for LordaTixWrapperDTO, the second argument of LordaTixRepository.
     */
    @AppScope
    @Provides
    fun provideLordaTixNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<LordaTixWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, LordaTixWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Like frequent emitters, the "DataSource" method returns LordaTixRepository, and the
     * next provider wraps it.
     */
    @AppScope
    @Provides
    fun provideLordaTixDataSource(
        assetsClient: AssetFileReader<LordaTixWrapperDTO>,
        netClient: FileFetcher<LordaTixWrapperDTO>,
        fileClient: FileClient<LordaTixWrapperDTO>,
    ): LordaTixRepository =
        LordaTixRepository(assetsClient, netClient, fileClient)

    /**
     * Takes LordaTixRepository and binds LordaTixDataSource, the reverse of what the method name
     * suggests; consumers must request LordaTixDataSource to get the wrapped form.
     */
    @AppScope
    @Provides
    fun provideLordaTixRepository(
        dataSource: LordaTixRepository,
    ): LordaTixDataSource =
        LordaTixDataSource(dataSource)

    /**
     * File client for LordaTixWrapperDTO, the third argument of LordaTixRepository, declared after
     * its consumer.
     */
    @AppScope
    @Provides
    fun provideLordaTixFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<LordaTixWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, LordaTixWrapperDTO::class.java),
        )

    /**
     * Uses RulesListParser instead of Gson, so this provider takes no Gson parameter;
     * RulesListAssetsClientFactory calls this method.
     */
    @AppScope
    @Provides
    fun provideRulesListAssetsClient(
        context: Context,
    ): AssetFileReader<RulesListDTO> =
        AssetFileReader(
            context = context,
            responseConverter = RulesListParser.create(),
        )

    /**
     * Parses with OffersListParser, not Gson. The OffersList file client below uses a
     * GsonResponseConverter, so network payloads and file contents for this type go through
     * different converters.
     */
    @AppScope
    @Provides
    fun provideOffersListNetClient(
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<OffersListDTO> =
        HttpFileFetcher(
            OffersListParser(),
            repository,
            okHttpClient,
        )

    /**
     * Calls RulesListParser.create() separately from the asset provider, with the same kind of
     * parser for both sources.
     */
    @AppScope
    @Provides
    fun provideRulesListNetClient(
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<RulesListDTO> =
        HttpFileFetcher(
            RulesListParser.create(),
            repository,
            okHttpClient,
        )

    /**
     * Asset reader for OffersListDTO, parsed with a new OffersListParser like the network fetcher
     * above.
     */
    @AppScope
    @Provides
    fun provideOffersListAssetsClient(
        context: Context,
    ): AssetFileReader<OffersListDTO> =
        AssetFileReader(
            context = context,
            responseConverter = OffersListParser(),
        )

    /**
     * Asset reader for ZenveVelConfigWrapperDTO; ZenveVel config gets three Gson-based clients and
     * nothing built on them here.
     */
    @AppScope
    @Provides
    fun provideZenveVelConfigAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<ZenveVelConfigWrapperDTO> =
        AssetFileReader(
            context = context,
            responseConverter = GsonResponseConverter(gson, ZenveVelConfigWrapperDTO::class.java),
        )

    /**
     * Network fetcher for ZenveVelConfigWrapperDTO, with the shared DateRepository and
     * OkHttpClient.
     */
    @AppScope
    @Provides
    fun provideZenveVelConfigNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<ZenveVelConfigWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, ZenveVelConfigWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * File client for OffersListDTO, built with Gson while its asset and network clients use
     * OffersListParser; a change to one format does not carry over to the other.
     */
    @AppScope
    @Provides
    fun provideOffersListFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<OffersListDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, OffersListDTO::class.java),
        )

    /**
     * File client for ZenveVelConfigWrapperDTO, completing its three clients.
     */
    @AppScope
    @Provides
    fun provideZenveVelConfigFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<ZenveVelConfigWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, ZenveVelConfigWrapperDTO::class.java),
        )

    /**
     * The file client for RulesListDTO uses GsonResponseConverter, unlike the RulesListParser used
     * by the asset and network clients.
     */
    @AppScope
    @Provides
    fun provideRulesListFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<RulesListDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, RulesListDTO::class.java),
        )

    /**
     * The explicit type argument fixes T to AccountInfoWrapperDTO instead of leaving it to
     * inference. AccountInfoAssetsClientFactory calls this method with only a Context, since
     * AccountInfoParser needs no Gson.
     */
    @AppScope
    @Provides
    fun provideAccountInfoAssetsClient(
        context: Context,
    ): AssetFileReader<AccountInfoWrapperDTO> =
        AssetFileReader<AccountInfoWrapperDTO>(
            context = context,
            responseConverter = AccountInfoParser.create(),
        )

    /**
     * Network fetcher for AccountInfoWrapperDTO, parsed with AccountInfoParser like the asset
     * reader.
     */
    @AppScope
    @Provides
    fun provideAccountInfoNetClient(
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<AccountInfoWrapperDTO> =
        HttpFileFetcher(
            AccountInfoParser.create(),
            repository,
            okHttpClient,
        )

    /**
     * The file client for AccountInfoWrapperDTO uses Gson, while the asset and network clients use
     * AccountInfoParser.
     */
    @AppScope
    @Provides
    fun provideAccountInfoFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<AccountInfoWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, AccountInfoWrapperDTO::class.java),
        )

    /**
     * Asset reader for SearchKeywordsWrapperDTO; SearchKeywordsAssetsClientFactory calls this
     * method with a Context and a Gson.
     */
    @AppScope
    @Provides
    fun provideSearchKeywordsAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<SearchKeywordsWrapperDTO> =
        AssetFileReader(
            context = context,
            responseConverter = GsonResponseConverter(gson, SearchKeywordsWrapperDTO::class.java),
        )

    /**
     * Network fetcher for SearchKeywordsWrapperDTO, the second argument of
     * SearchKeywordsFileSource.
     */
    @AppScope
    @Provides
    fun provideSearchKeywordsNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<SearchKeywordsWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, SearchKeywordsWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Like AppInfo and SydaFen, SearchKeywords has no file client bound here, so its source takes
     * only two clients.
     */
    @AppScope
    @Provides
    fun provideSearchKeywordsDataSource(
        assetsClient: AssetFileReader<SearchKeywordsWrapperDTO>,
        netClient: FileFetcher<SearchKeywordsWrapperDTO>,
    ): SearchKeywordsFileSource =
        SearchKeywordsFileSource(assetsClient, netClient)

    /**
     * Wraps the scoped SearchKeywordsFileSource; the parameter name differs from the other
     * wrappers, but Dagger ignores parameter names.
     */
    @AppScope
    @Provides
    fun provideSearchKeywordsRepository(
        searchKeywordsDataSource: SearchKeywordsFileSource,
    ): SearchKeywordsRepository =
        SearchKeywordsRepository(searchKeywordsDataSource)

    /**
     * Asset reader for TricksWrapperDTO; TricksAssetsClientFactory calls this method.
     */
    @AppScope
    @Provides
    fun provideTricksAssetsClient(
        context: Context,
        gson: Gson,
    ): AssetFileReader<TricksWrapperDTO> =
        AssetFileReader(
            context,
            GsonResponseConverter(gson, TricksWrapperDTO::class.java),
        )

    /**
     * Network fetcher for TricksWrapperDTO, the second argument of TricksCacheSource.
     */
    @AppScope
    @Provides
    fun provideTricksNetClient(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient,
    ): FileFetcher<TricksWrapperDTO> =
        HttpFileFetcher(
            GsonResponseConverter(gson, TricksWrapperDTO::class.java),
            repository,
            okHttpClient,
        )

    /**
     * Combines the three Tricks clients into TricksCacheSource; the file client comes from the
     * last provider in the class.
     */
    @AppScope
    @Provides
    fun provideTricksDataSource(
        assetsClient: AssetFileReader<TricksWrapperDTO>,
        netClient: FileFetcher<TricksWrapperDTO>,
        fileClient: FileClient<TricksWrapperDTO>,
    ): TricksCacheSource =
        TricksCacheSource(assetsClient, netClient, fileClient)

    /**
     * Wraps TricksCacheSource in TricksRepository; both are single instances within the component.
     */
    @AppScope
    @Provides
    fun provideTricksRepository(
        dataSource: TricksCacheSource,
    ): TricksRepository =
        TricksRepository(dataSource)

    /**
     * File client for TricksWrapperDTO, the third argument of TricksCacheSource.
     */
    @AppScope
    @Provides
    fun provideTricksFileClient(
        context: Context,
        gson: Gson,
    ): FileClient<TricksWrapperDTO> =
        FileClient(
            context,
            GsonResponseConverter(gson, TricksWrapperDTO::class.java),
        )
}
