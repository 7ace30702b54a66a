/*
 * Builds application-scope objects that load JSON configuration, one object per DTO type and
 * source. Every method wraps the shared Gson in a GsonResponseConverter bound to one target type.
 * It then hands that converter to one of three loaders: an AssetFileReader or a FileClient built
 * from the Android Context, or an HttpFileFetcher that also takes the DateRepository and the
 * OkHttpClient. Most DTO types get all three loaders, but List<PublicFile> gets only the asset
 * reader and the network fetcher. The methods keep no state, so call order does not matter, and
 * provider classes in this package call them through a module instance.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import publicfiles.DateRepository
import app.serialization.GsonResponseConverter
import app.storage3.FileClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnono.one.pl.data.feature.cookiespolicy.dto.CookiesPolicyConfigDTO
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import com.calnono.one.pl.data.feature.transfersettings.dto.TransferSettingsDTO
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
import okhttp3.OkHttpClient
import publicfiles.FileFetcher
import publicfiles.HttpFileFetcher
import publicfiles.mapping.PublicFile
import termsandconditions.TermsAndConditionsDto

/**
 * Anvil adds this module to the AppScope graph, so its methods are available there without listing
 * the module by hand.
 */
@ContributesTo(AppScope::class)
public class DataPublicFilesModule {

  /**
   * Network fetcher for CookiesPolicyConfigDTO. The converter is bound to the DTO class, and the
   * repository and OkHttpClient go straight into HttpFileFetcher.
   */
  @AppScope
  public fun provideCookiesPolicyNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<CookiesPolicyConfigDTO> =
    HttpFileFetcher(GsonResponseConverter(gson, CookiesPolicyConfigDTO::class.java),
      repository, okHttpClient)

  /**
   * The converter gets a TypeToken subclass instead of a Class, which keeps the element type of
   * List<PublicFile> at runtime. With a plain List class, erasure would make Gson fill the list
   * with generic maps instead of PublicFile objects.
   */
  @AppScope
  public fun provideConfigHashcodesAssetsFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<List<PublicFile>> = AssetFileReader(context,
      GsonResponseConverter(gson, object : TypeToken<List<PublicFile>>() {}.type))

  /**
   * Uses the same TypeToken list type as the asset reader above, so both loaders yield
   * List<PublicFile> in the same shape.
   */
  @AppScope
  public fun provideConfigHashcodesNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<List<PublicFile>> =
    HttpFileFetcher(GsonResponseConverter(gson, object : TypeToken<List<PublicFile>>() {}.type),
      repository, okHttpClient)

  /**
   * Returns an AssetFileReader, while the next method returns a FileClient for the same DTO. Each
   * call builds its own new converter.
   */
  @AppScope
  public fun provideCookiesPolicyFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<CookiesPolicyConfigDTO> =
    AssetFileReader(context, GsonResponseConverter(gson, CookiesPolicyConfigDTO::class.java))

  /**
   * A FileClient takes the same Context and converter arguments as an AssetFileReader. Only the
   * loader class differs between this method and the previous one.
   */
  @AppScope
  public fun provideCookiesPolicyAssetFileClient(
    context: Context,
    gson: Gson,
  ): FileClient<CookiesPolicyConfigDTO> = FileClient(context,
      GsonResponseConverter(gson, CookiesPolicyConfigDTO::class.java))

  /**
   * GarraTraOptionWrapperDTO follows the three-loader pattern: an AssetFileReader here, then a
   * FileClient and an HttpFileFetcher in the next two methods.
   */
  @AppScope
  public fun provideGarraTraOptionFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<GarraTraOptionWrapperDTO> =
    AssetFileReader(context,
      GsonResponseConverter(gson, GarraTraOptionWrapperDTO::class.java))

  @AppScope
  public fun provideGarraTraOptionAssetFileClient(
    context: Context,
    gson: Gson,
  ): FileClient<GarraTraOptionWrapperDTO> =
    FileClient(context, GsonResponseConverter(gson, GarraTraOptionWrapperDTO::class.java))

  /**
   * The network variant needs no Context. It depends only on Gson, the DateRepository and the
   * OkHttpClient.
   */
  @AppScope
  public fun provideGarraTraOptionNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<GarraTraOptionWrapperDTO> =
    HttpFileFetcher(
      GsonResponseConverter(gson, GarraTraOptionWrapperDTO::class.java), repository,
      okHttpClient)

  /**
   * Each call constructs a new converter and loader. Whether callers share one instance depends on
   * how the calling provider is wrapped, not on this method.
   */
  @AppScope
  public fun providePhoneNumberPrefixFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<PhoneNumberPrefixConfigDTO> =
    AssetFileReader(context, GsonResponseConverter(gson, PhoneNumberPrefixConfigDTO::class.java))

  @AppScope
  public fun providePhoneNumberPrefixAssetFileClient(
    context: Context,
    gson: Gson,
  ): FileClient<PhoneNumberPrefixConfigDTO> = FileClient(context,
      GsonResponseConverter(gson, PhoneNumberPrefixConfigDTO::class.java))

  @AppScope
  public fun providePhoneNumberPrefixNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<PhoneNumberPrefixConfigDTO> =
    HttpFileFetcher(GsonResponseConverter(gson, PhoneNumberPrefixConfigDTO::class.java),
      repository, okHttpClient)

  /**
   * PrivacyPolicyConfigDTO gets the same asset-reader, file-client and network-fetcher trio, each
   * with a converter bound to its class.
   */
  @AppScope
  public fun providePrivacyPolicyFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<PrivacyPolicyConfigDTO> =
    AssetFileReader(context, GsonResponseConverter(gson, PrivacyPolicyConfigDTO::class.java))

  @AppScope
  public fun providePrivacyPolicyAssetFileClient(
    context: Context,
    gson: Gson,
  ): FileClient<PrivacyPolicyConfigDTO> = FileClient(context,
      GsonResponseConverter(gson, PrivacyPolicyConfigDTO::class.java))

  @AppScope
  public fun providePrivacyPolicyNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<PrivacyPolicyConfigDTO> =
    HttpFileFetcher(GsonResponseConverter(gson, PrivacyPolicyConfigDTO::class.java), repository,
      okHttpClient)

  /**
   * RibbonAndWhatsNewDTO gets its asset reader and FileClient here, and its network fetcher is the
   * last method in the class.
   */
  @AppScope
  public fun provideRibbonAndWhatsNewFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<RibbonAndWhatsNewDTO> =
    AssetFileReader(context, GsonResponseConverter(gson, RibbonAndWhatsNewDTO::class.java))

  @AppScope
  public fun provideRibbonAndWhatsNewAssetFileClient(
    context: Context,
    gson: Gson,
  ): FileClient<RibbonAndWhatsNewDTO> = FileClient(context,
      GsonResponseConverter(gson, RibbonAndWhatsNewDTO::class.java))

  /**
   * TermsAndConditionsDto is imported from the termsandconditions package, unlike the other DTOs,
   * but its loaders are built the same way.
   */
  @AppScope
  public fun provideTermsAndConditionsFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<TermsAndConditionsDto> =
    AssetFileReader(context, GsonResponseConverter(gson, TermsAndConditionsDto::class.java))

  @AppScope
  public fun provideTermsAndConditionsAssetFileClient(context: Context, gson: Gson): FileClient<TermsAndConditionsDto>
      = FileClient(context, GsonResponseConverter(gson, TermsAndConditionsDto::class.java))

  /**
   * Both the shown TermsAndConditionsNetClientProvider and this method take gson, repository and
   * okHttpClient in the same order.
   */
  @AppScope
  public fun provideTermsAndConditionsNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<TermsAndConditionsDto> =
    HttpFileFetcher(GsonResponseConverter(gson, TermsAndConditionsDto::class.java), repository,
      okHttpClient)

  /**
   * TransferSettingsDTO loaders, consumed by the TransferSettings provider classes, which reject a
   * null result.
   */
  @AppScope
  public fun provideTransferSettingsFileClient(
    context: Context,
    gson: Gson,
  ): AssetFileReader<TransferSettingsDTO> =
    AssetFileReader(context, GsonResponseConverter(gson, TransferSettingsDTO::class.java))

  @AppScope
  public fun provideTransferSettingsAssetFileClient(
    context: Context,
    gson: Gson,
  ): FileClient<TransferSettingsDTO> = FileClient(context,
      GsonResponseConverter(gson, TransferSettingsDTO::class.java))

  @AppScope
  public fun provideTransferSettingsNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<TransferSettingsDTO> =
    HttpFileFetcher(GsonResponseConverter(gson, TransferSettingsDTO::class.java),
      repository, okHttpClient)

  /**
   * Network fetcher for RibbonAndWhatsNewDTO. RibbonAndWhatsNewNetClientProvider calls it and
   * throws if the result is null.
   */
  @AppScope
  public fun provideRibbonAndWhatsNewNetClient(
    gson: Gson,
    repository: DateRepository,
    okHttpClient: OkHttpClient,
  ): FileFetcher<RibbonAndWhatsNewDTO> =
    HttpFileFetcher(GsonResponseConverter(gson, RibbonAndWhatsNewDTO::class.java),
      repository, okHttpClient)
}
