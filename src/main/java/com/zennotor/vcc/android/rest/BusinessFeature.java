/*
 * Lists feature flags as enum constants, each tied to a fixed int that is also its Gson name as a
 * decimal string, so JSON carries "75" rather than the constant name. A static table keyed by that
 * int backs valueOf(int), which is how a stored number becomes a constant again. The numbers run
 * from 0 to 196 but skip 55, 64, 94 and 108, so there are 193 constants and ordinal() drifts away
 * from getValue() after each skip; only getValue() matches the number on the wire.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum BusinessFeature {
    /**
     * Each constant's SerializedName string and constructor int are written separately and hold
     * the same number on every line here; a new constant needs both equal, or Gson and
     * valueOf(int) would disagree on which number means which feature.
     */
    @SerializedName("0") SystemDefault(0),
    @SerializedName("1") iOsClient(1),
    @SerializedName("2") AndroidClient(2),
    @SerializedName("3") WindowsPhoneClient(3),
    @SerializedName("4") HtmlClient(4),
    @SerializedName("5") SilverlightClient(5),
    @SerializedName("6") Survey(6),
    @SerializedName("7") SurveySaveOnChange(7),
    @SerializedName("8") ImageAds(8),
    @SerializedName("9") BannerAds(9),
    @SerializedName("10") VideoAds(10),
    @SerializedName("11") EmailInvitation(11),
    @SerializedName("12") CustomWaitingTime(12),
    @SerializedName("13") ChannelChangeOnWaiting(13),
    @SerializedName("14") StaticAdOnHold(14),
    @SerializedName("15") LocalRouting(15),
    @SerializedName("16") LocalRoutingGroups(16),
    @SerializedName("17") CicRouting(17),
    @SerializedName("18") LiveDeviceConfiguration(18),
    @SerializedName("19") DirectAgent(19),
    @SerializedName("20") DeploymentSpecific(20),
    @SerializedName("21") ConnectionLimits(21),
    @SerializedName("22") Transfer(22),
    @SerializedName("23") Consultation(23),
    @SerializedName("24") Hold(24),
    @SerializedName("25") Upgrade(25),
    @SerializedName("26") UpgradeInTransfer(26),
    @SerializedName("27") UpgradeToVideo(27),
    @SerializedName("28") FileSending(28),
    @SerializedName("29") LocalFileSending(29),
    @SerializedName("30") AuthenticationDuringConversation(30),
    @SerializedName("31") AuthenticationClientDataPanel(31),
    @SerializedName("32") CustomerAuthentication(32),
    @SerializedName("33") AuthenticationResult(33),
    @SerializedName("34") CustomerAuthenticationInfo(34),
    @SerializedName("35") CustomerVideoSwitch(35),
    @SerializedName("36") CustomerInactivity(36),
    @SerializedName("37") MouseInactivity(37),
    @SerializedName("38") OperationAuthorizationInit(38),
    @SerializedName("39") OperationAuthorizationResult(39),
    @SerializedName("40") ExternalOperationAuthorization(40),
    @SerializedName("41") AuthorizationPanelHideTime(41),
    @SerializedName("42") PredefinedConversationSubject(42),
    @SerializedName("43") RecordingMessage(43),
    @SerializedName("44") OneOnOneMode(44),
    @SerializedName("45") BusinessAvailabilityManagement(45),
    @SerializedName("46") BeforeOutOfWorkingHoursMessage(46),
    @SerializedName("47") DesignatedConsultant(47),
    @SerializedName("48") CustomerBan(48),
    @SerializedName("49") ClientRwd(49),
    @SerializedName("50") RecordingStateManagement(50),
    @SerializedName("51") UndefinedWaitingTime(51),
    @SerializedName("52") EstimatedWaitingTime(52),
    @SerializedName("53") MivoZa(53),
    @SerializedName("54") CustomerAccessDatabase(54),
    /**
     * No constant uses 55, so valueOf(55) returns null and Gson reading "55" yields null as well;
     * from here on ordinal() is one less than getValue(), for example Presentation has ordinal 55
     * and value 56.
     */
    @SerializedName("56") Presentation(56),
    @SerializedName("57") ResponseTemplates(57),
    @SerializedName("58") Hyperlinks(58),
    @SerializedName("59") HyperlinkRestriction(59),
    @SerializedName("60") AdvencedParameters(60),
    @SerializedName("61") Avatars(61),
    @SerializedName("62") PartnerSites(62),
    @SerializedName("63") AvatarSelection(63),
    /**
     * 64 is skipped too, so the offset grows to two: Cobrowsing has value 65 and ordinal 63.
     */
    @SerializedName("65") Cobrowsing(65),
    @SerializedName("66") RecordingMetadataExport(66),
    @SerializedName("67") RecordingStreamExport(67),
    @SerializedName("68") RecordingRemoval(68),
    @SerializedName("69") RecordingExport(69),
    @SerializedName("70") CustomerFileUpload(70),
    @SerializedName("71") CustomerLiteralReplacement(71),
    @SerializedName("72") ConsultantLiteralReplacement(72),
    @SerializedName("73") AudioDeviceMessage(73),
    @SerializedName("74") MobileWindowStateConsultantControl(74),
    @SerializedName("75") SkillBasedRouting(75),
    @SerializedName("76") MultiColoredApplication(76),
    @SerializedName("77") AdvancedCobrowsing(77),
    @SerializedName("78") SimpleOperationAuthorizationInit(78),
    @SerializedName("79") TermsAndConditions(79),
    @SerializedName("80") DeviceCalibrationTestRingtone(80),
    @SerializedName("81") ScheduledMeetings(81),
    @SerializedName("82") ScheduledMeetingsExtended(82),
    @SerializedName("83") TimeZoneManagement(83),
    @SerializedName("84") DocumentSigning(84),
    @SerializedName("85") MakerChecker(85),
    @SerializedName("86") ParameterDateRange(86),
    @SerializedName("87") WaitingDelay(87),
    @SerializedName("88") ConversationViewOpenACW(88),
    @SerializedName("89") IdleScreen(89),
    @SerializedName("90") HideRibbons(90),
    @SerializedName("91") IntegrationFileTransmission(91),
    @SerializedName("92") SystemSpellCheck(92),
    @SerializedName("93") CustomSpellCheck(93),
    /**
     * After the skipped 94 the offset is three, so AskCustomerToEnableMicrophone has value 95 and
     * ordinal 92.
     */
    @SerializedName("95") AskCustomerToEnableMicrophone(95),
    @SerializedName("96") DisableAlreFenOnInteractionStart(96),
    @SerializedName("97") RecordingActionLog(97),
    @SerializedName("98") RecordingActionLogExport(98),
    @SerializedName("99") OperationAuthorizationCodeExpiration(99),
    @SerializedName("100") TransferNoteNotMandatory(100),
    @SerializedName("101") CopyPasteBlock(101),
    @SerializedName("102") NumericCallId(102),
    @SerializedName("103") ContinuousChat(103),
    @SerializedName("104") ContinuousChatWeb(104),
    @SerializedName("105") ConversationExport(105),
    @SerializedName("106") AgentInactivityACW(106),
    @SerializedName("107") CustomerUpgrade(107),
    /**
     * With 108 skipped the offset reaches four: MobileClient has value 109 and ordinal 105, and
     * the last constant, AgentStatusNotification, has value 196 and ordinal 192.
     */
    @SerializedName("109") MobileClient(109),
    @SerializedName("110") InteractionTimer(110),
    @SerializedName("111") CustomerPositionInQueue(111),
    @SerializedName("112") HistoricalReports(112),
    @SerializedName("113") OneOnOneConfiguration(113),
    @SerializedName("114") WebNotifications(114),
    @SerializedName("115") Prompter(115),
    @SerializedName("116") SecuredFileSending(116),
    @SerializedName("117") VTM(117),
    @SerializedName("118") AutoUpdate(118),
    @SerializedName("119") ManagedJobsAdministration(119),
    @SerializedName("120") RecordingRemovalService(120),
    @SerializedName("121") Conference(121),
    @SerializedName("122") AgentRestApiIntegration(122),
    @SerializedName("123") ConfigurationImportExport(123),
    @SerializedName("124") WebApi(124),
    @SerializedName("125") Chatbot(125),
    @SerializedName("126") HyperLinkWithImage(126),
    @SerializedName("127") SpeedbumpForHyperlinks(127),
    @SerializedName("128") HtmlClientTooltips(128),
    @SerializedName("129") AgentStatusInClientApp(129),
    @SerializedName("130") NoWaitingChat(130),
    @SerializedName("131") WhatsAppClient(131),
    @SerializedName("132") HardwareSecurityModule(132),
    @SerializedName("133") ExternalDistributedPlatformExport(133),
    @SerializedName("134") AgentPushNotification(134),
    @SerializedName("135") MultiTenant(135),
    @SerializedName("136") OutboundCalls(136),
    @SerializedName("137") ResumeAnonymousInteraction(137),
    @SerializedName("138") ScheduledMeetingEmailNotification(138),
    @SerializedName("139") UpgradeToPopup(139),
    @SerializedName("140") KnowYourCustomer(140),
    @SerializedName("141") TriggerNotifications(141),
    @SerializedName("142") CrmSimpleIntegration(142),
    @SerializedName("143") DocuSign(143),
    @SerializedName("144") HistoricalConversations(144),
    @SerializedName("145") CustomerNote(145),
    @SerializedName("146") PresentationOfFiles(146),
    @SerializedName("147") ClientScreenSharing(147),
    @SerializedName("148") OutboundCustomerList(148),
    @SerializedName("149") MobileSDK(149),
    @SerializedName("150") BraviNo(150),
    @SerializedName("151") GeoLocation(151),
    @SerializedName("152") ChatTranscriptInAcd(152),
    @SerializedName("153") TransferInAcd(153),
    @SerializedName("154") Permissions(154),
    @SerializedName("155") AgentCalendar(155),
    @SerializedName("156") PDFScreenShare(156),
    @SerializedName("157") HyperlinkDomainRestriction(157),
    @SerializedName("158") CallReason(158),
    @SerializedName("159") CannedMessages(159),
    @SerializedName("160") NotDeliveredMessage(160),
    @SerializedName("161") MyResponseTemplates(161),
    @SerializedName("162") CopyProfile(162),
    @SerializedName("163") MakerCheckerAudit(163),
    @SerializedName("164") EntitlementAssignmentReport(164),
    @SerializedName("165") Chatmode(165),
    @SerializedName("166") NewEngagement(166),
    @SerializedName("167") PrivateMessages(167),
    @SerializedName("168") HistogramDataLogging(168),
    @SerializedName("169") SAMLChatbotForwarding(169),
    @SerializedName("170") DesignerMode(170),
    @SerializedName("171") CustomerListNewLogic(171),
    @SerializedName("172") NotificationSoundChoice(172),
    @SerializedName("173") ToolsetPersonalization(173),
    @SerializedName("174") DataMigration(174),
    @SerializedName("175") AgentDarkMode(175),
    @SerializedName("176") DataPurging(176),
    @SerializedName("177") KafkaExternalDistributedPlatformExport(177),
    @SerializedName("178") SurveyTimeRetention(178),
    @SerializedName("179") SurveySecondLanguage(179),
    @SerializedName("180") ActiveAIChatbotIntegration(180),
    @SerializedName("181") MonitoringInAgentWeb(181),
    @SerializedName("182") AgentWebCustomPersonalMetrics(182),
    @SerializedName("183") AgentWebCIQInfo(183),
    @SerializedName("184") AilleronPrompterAI(184),
    @SerializedName("185") MisaVio(185),
    @SerializedName("186") OutboundManagment(186),
    @SerializedName("187") SensitiveMessages(187),
    @SerializedName("188") FireFlyNewFlow(188),
    @SerializedName("189") ClientSystemBlacklist(189),
    @SerializedName("190") HistoricalReportsWeb(190),
    @SerializedName("191") RecordingStorage(191),
    @SerializedName("192") CannedMessagesExtension(192),
    @SerializedName("193") WcagSupport(193),
    @SerializedName("194") NpsSurvey(194),
    @SerializedName("195") AgentWebChannelsAvailability(195),
    /**
     * 196 is the highest number; valueOf(int) on anything larger, or on a negative number, returns
     * null rather than throwing.
     */
    @SerializedName("196") AgentStatusNotification(196);
    
    /**
     * Written only by the static block below; it is not final, but no code here assigns it
     * afterwards. SparseArrayCompat keeps its int keys sorted and finds them by binary search, so
     * lookups need no boxed Integer keys as a HashMap would.
     */
    private static SparseArrayCompat<BusinessFeature> map;
    private final int value;

    static {
        // The enum constants are created before this block runs, so values() is complete here, and
        // the table is sized for all 193 constants from the start.
        map = new SparseArrayCompat<>(values().length);
        for (BusinessFeature type : values()) {
            // put replaces any earlier entry with the same key, so if two constants ever shared a
            // number, valueOf(int) would return the later one; the numbers here are all distinct.
            map.put(type.getValue(), type);
        }
    }

    /**
     * Overloads the compiler-generated valueOf(String), which matches by constant name and throws
     * IllegalArgumentException for an unknown name; this one matches by number and returns null
     * instead, so callers must handle null, as for valueOf(94).
     */
    public static BusinessFeature valueOf(int value) {
        return map.get(value);
    }

    /**
     * Stores the int given in each constant's declaration; enum constructors are implicitly
     * private, so only the constants above create values.
     */
    private BusinessFeature(int value) {
        this.value = value;
    }

    /**
     * Returns the number used as the lookup key and as the Gson name, not the position in
     * values().
     */
    public int getValue() {
        return this.value;
    }
}
