/*
 * Holds view ids as public static int fields in two sets. The viewIdUpper* and viewId* fields are
 * fixed literals, and the later fields copy their values from the app's generated R.id class when
 * this holder is initialized. Literal fields keep their values whatever R contains, while copied
 * ones reflect R as it was at initialization. No field is final, so none is a compile-time
 * constant: switch case labels and annotation values cannot use them, and any code can reassign
 * them, changing the value every reader of this holder sees.
 */
package resources2;

/**
 * Id constants.
 * 
 */
public final class ViewIds
{

	/**
	 * The viewIdUpper* literals form letter groups of three, A through Z, each with a bare name
	 * followed by the 0 and 1 suffixes; no group has a 2 suffix.
	 */
	public static int viewIdUpperA = 2131429433;

	public static int viewIdUpperA0 = 2131430754;

	public static int viewIdUpperA1 = 2131431737;

	public static int viewIdUpperB = 2131429434;

	public static int viewIdUpperB0 = 2131430755;

	public static int viewIdUpperB1 = 2131431738;

	public static int viewIdUpperC = 2131429475;

	public static int viewIdUpperC0 = 2131430756;

	public static int viewIdUpperC1 = 2131431739;

	public static int viewIdUpperD = 2131429476;

	public static int viewIdUpperD0 = 2131430757;

	public static int viewIdUpperD1 = 2131431740;

	public static int viewIdUpperE = 2131429643;

	public static int viewIdUpperE0 = 2131430759;

	public static int viewIdUpperE1 = 2131431741;

	public static int viewIdUpperF = 2131429644;

	public static int viewIdUpperF0 = 2131430760;

	public static int viewIdUpperF1 = 2131431742;

	public static int viewIdUpperG = 2131429645;

	public static int viewIdUpperG0 = 2131430761;

	public static int viewIdUpperG1 = 2131432049;

	public static int viewIdUpperH = 2131429646;

	public static int viewIdUpperH0 = 2131430763;

	public static int viewIdUpperH1 = 2131432050;

	public static int viewIdUpperI = 2131429647;

	public static int viewIdUpperI0 = 2131430764;

	public static int viewIdUpperI1 = 2131432093;

	public static int viewIdUpperJ = 2131429648;

	public static int viewIdUpperJ0 = 2131430765;

	public static int viewIdUpperJ1 = 2131432094;

	public static int viewIdUpperK = 2131429649;

	public static int viewIdUpperK0 = 2131430766;

	public static int viewIdUpperK1 = 2131432234;

	public static int viewIdUpperL = 2131429650;

	public static int viewIdUpperL0 = 2131430778;

	public static int viewIdUpperL1 = 2131432451;

	public static int viewIdUpperM = 2131429652;

	public static int viewIdUpperM0 = 2131430779;

	public static int viewIdUpperM1 = 2131432486;

	public static int viewIdUpperN = 2131429654;

	public static int viewIdUpperN0 = 2131430781;

	public static int viewIdUpperN1 = 2131432487;

	public static int viewIdUpperO = 2131429655;

	public static int viewIdUpperO0 = 2131430782;

	public static int viewIdUpperO1 = 2131432488;

	public static int viewIdUpperP = 2131429656;

	public static int viewIdUpperP0 = 2131430783;

	public static int viewIdUpperP1 = 2131432546;

	public static int viewIdUpperQ = 2131429661;

	public static int viewIdUpperQ0 = 2131430784;

	public static int viewIdUpperQ1 = 2131432548;

	public static int viewIdUpperR = 2131429662;

	public static int viewIdUpperR0 = 2131430785;

	public static int viewIdUpperR1 = 2131432549;

	public static int viewIdUpperS = 2131429664;

	public static int viewIdUpperS0 = 2131430786;

	public static int viewIdUpperS1 = 2131432550;

	public static int viewIdUpperT = 2131429666;

	public static int viewIdUpperT0 = 2131430787;

	public static int viewIdUpperT1 = 2131432551;

	public static int viewIdUpperU = 2131429667;

	public static int viewIdUpperU0 = 2131430788;

	public static int viewIdUpperU1 = 2131432581;

	public static int viewIdUpperV = 2131429669;

	public static int viewIdUpperV0 = 2131430790;

	public static int viewIdUpperV1 = 2131433027;

	public static int viewIdUpperW = 2131429751;

	public static int viewIdUpperW0 = 2131430791;

	public static int viewIdUpperW1 = 2131433084;

	public static int viewIdUpperX = 2131429869;

	public static int viewIdUpperX0 = 2131430792;

	public static int viewIdUpperX1 = 2131433094;

	public static int viewIdUpperY = 2131430015;

	public static int viewIdUpperY0 = 2131430793;

	public static int viewIdUpperY1 = 2131433524;

	public static int viewIdUpperZ = 2131430222;

	public static int viewIdUpperZ0 = 2131430794;

	public static int viewIdUpperZ1 = 2131433574;

	/**
	 * The lowercase viewId* literals differ from the upper groups. Groups A through O have four
	 * members, adding a 2 suffix, while groups P through Z stop at the 1 suffix, so a reference
	 * such as viewIdP2 does not compile.
	 */
	public static int viewIdA = 2131427730;

	public static int viewIdA0 = 2131430266;

	public static int viewIdA1 = 2131430795;

	public static int viewIdA2 = 2131433608;

	public static int viewIdB = 2131427731;

	public static int viewIdB0 = 2131430281;

	public static int viewIdB1 = 2131430796;

	public static int viewIdB2 = 2131433609;

	public static int viewIdC = 2131427732;

	public static int viewIdC0 = 2131430381;

	public static int viewIdC1 = 2131430797;

	public static int viewIdC2 = 2131433614;

	public static int viewIdD = 2131427747;

	public static int viewIdD0 = 2131430382;

	public static int viewIdD1 = 2131430798;

	public static int viewIdD2 = 2131433623;

	public static int viewIdE = 2131427748;

	public static int viewIdE0 = 2131430384;

	public static int viewIdE1 = 2131430799;

	public static int viewIdE2 = 2131433631;

	public static int viewIdF = 2131428199;

	public static int viewIdF0 = 2131430560;

	public static int viewIdF1 = 2131430800;

	public static int viewIdF2 = 2131433633;

	public static int viewIdG = 2131428559;

	public static int viewIdG0 = 2131430561;

	public static int viewIdG1 = 2131430801;

	public static int viewIdG2 = 2131433636;

	public static int viewIdH = 2131428560;

	public static int viewIdH0 = 2131430734;

	public static int viewIdH1 = 2131430802;

	public static int viewIdH2 = 2131433646;

	public static int viewIdI = 2131428561;

	public static int viewIdI0 = 2131430735;

	public static int viewIdI1 = 2131430803;

	public static int viewIdI2 = 2131433647;

	public static int viewIdJ = 2131428562;

	public static int viewIdJ0 = 2131430736;

	public static int viewIdJ1 = 2131430804;

	public static int viewIdJ2 = 2131433648;

	public static int viewIdK = 2131428563;

	public static int viewIdK0 = 2131430737;

	public static int viewIdK1 = 2131430805;

	public static int viewIdK2 = 2131433677;

	public static int viewIdL = 2131428564;

	public static int viewIdL0 = 2131430739;

	public static int viewIdL1 = 2131430806;

	public static int viewIdL2 = 2131433768;

	public static int viewIdM = 2131428565;

	public static int viewIdM0 = 2131430740;

	public static int viewIdM1 = 2131430807;

	public static int viewIdM2 = 2131433769;

	public static int viewIdN = 2131428566;

	public static int viewIdN0 = 2131430741;

	public static int viewIdN1 = 2131430808;

	public static int viewIdN2 = 2131433771;

	public static int viewIdO = 2131428567;

	public static int viewIdO0 = 2131430742;

	public static int viewIdO1 = 2131430950;

	public static int viewIdO2 = 2131433773;

	public static int viewIdP = 2131428568;

	public static int viewIdP0 = 2131430743;

	public static int viewIdP1 = 2131430990;

	public static int viewIdQ = 2131428812;

	public static int viewIdQ0 = 2131430744;

	public static int viewIdQ1 = 2131430992;

	public static int viewIdR = 2131428865;

	public static int viewIdR0 = 2131430745;

	public static int viewIdR1 = 2131431003;

	public static int viewIdS = 2131429000;

	public static int viewIdS0 = 2131430746;

	public static int viewIdS1 = 2131431004;

	public static int viewIdT = 2131429002;

	public static int viewIdT0 = 2131430747;

	public static int viewIdT1 = 2131431006;

	public static int viewIdU = 2131429005;

	public static int viewIdU0 = 2131430748;

	public static int viewIdU1 = 2131431073;

	public static int viewIdV = 2131429006;

	public static int viewIdV0 = 2131430749;

	public static int viewIdV1 = 2131431544;

	public static int viewIdW = 2131429007;

	public static int viewIdW0 = 2131430750;

	public static int viewIdW1 = 2131431549;

	public static int viewIdX = 2131429008;

	public static int viewIdX0 = 2131430751;

	public static int viewIdX1 = 2131431686;

	public static int viewIdY = 2131429303;

	public static int viewIdY0 = 2131430752;

	public static int viewIdY1 = 2131431735;

	public static int viewIdZ = 2131429306;

	public static int viewIdZ0 = 2131430753;

	public static int viewIdZ1 = 2131431736;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int F0 = com.calnono.one.pl.app.R.id.f0;
	public static int G0 = com.calnono.one.pl.app.R.id.g0;
	public static int N0 = com.calnono.one.pl.app.R.id.n0;
	public static int O0 = com.calnono.one.pl.app.R.id.o0;
	/**
	 * P1 and the lowercase p1 further down both read R.id.p1, so they hold the same value after
	 * initialization unless one of them is reassigned.
	 */
	public static int P1 = com.calnono.one.pl.app.R.id.p1;
	public static int Q1 = com.calnono.one.pl.app.R.id.q1;
	public static int R1 = com.calnono.one.pl.app.R.id.r1;
	public static int S1 = com.calnono.one.pl.app.R.id.s1;
	public static int T0 = com.calnono.one.pl.app.R.id.t0;
	/**
	 * T1 reads R.id.t1, while the lowercase t further down reads R.id.t, so T1 and t come from
	 * different R fields.
	 */
	public static int T1 = com.calnono.one.pl.app.R.id.t1;
	/**
	 * X reads R.id.x. This holder has no lowercase x field, and StringIds.x reads a layout field,
	 * not a view id.
	 */
	public static int X = com.calnono.one.pl.app.R.id.x;
	/**
	 * The one- and two-letter copied names (a, a1, a2, b, b1 and so on) mirror their R.id names
	 * letter for letter. Each such field takes the value of the R.id field with the same name, and
	 * it has no link to the literal viewIdA-style fields above.
	 */
	public static int a = com.calnono.one.pl.app.R.id.a;
	public static int a1 = com.calnono.one.pl.app.R.id.a1;
	public static int a2 = com.calnono.one.pl.app.R.id.a2;
	/**
	 * Camel-case fields such as actionButton read the snake_case R.id field built from the same
	 * words (action_button). Renaming an id in the layouts removes that R.id field and stops this
	 * line from compiling until the right-hand side is updated.
	 */
	public static int actionButton = com.calnono.one.pl.app.R.id.action_button;
	public static int amountInput = com.calnono.one.pl.app.R.id.amount_input;
	public static int b = com.calnono.one.pl.app.R.id.b;
	public static int b1 = com.calnono.one.pl.app.R.id.b1;
	public static int b2 = com.calnono.one.pl.app.R.id.b2;
	public static int c1 = com.calnono.one.pl.app.R.id.c1;
	public static int calendarIcon = com.calnono.one.pl.app.R.id.calendar_icon;
	public static int confirmContainer = com.calnono.one.pl.app.R.id.confirm_container;
	public static int confirmSummary = com.calnono.one.pl.app.R.id.confirm_summary;
	public static int cslBottomSection = com.calnono.one.pl.app.R.id.csl_bottom_section;
	public static int ctlAmountContainer = com.calnono.one.pl.app.R.id.ctl_amount_container;
	public static int ctlCard = com.calnono.one.pl.app.R.id.ctl_card;
	public static int ctlFirstSection = com.calnono.one.pl.app.R.id.ctl_first_section;
	public static int ctlFourthSection = com.calnono.one.pl.app.R.id.ctl_fourth_section;
	public static int ctlSecondSection = com.calnono.one.pl.app.R.id.ctl_second_section;
	public static int ctlThirdSection = com.calnono.one.pl.app.R.id.ctl_third_section;
	public static int detailItem = com.calnono.one.pl.app.R.id.detail_item;
	public static int detailTitle = com.calnono.one.pl.app.R.id.detail_title;
	public static int detailValue = com.calnono.one.pl.app.R.id.detail_value;
	public static int e2 = com.calnono.one.pl.app.R.id.e2;
	public static int endDateInput = com.calnono.one.pl.app.R.id.end_date_input;
	public static int endDateLabel = com.calnono.one.pl.app.R.id.end_date_label;
	public static int endDateLayout = com.calnono.one.pl.app.R.id.end_date_layout;
	public static int f2 = com.calnono.one.pl.app.R.id.f2;
	public static int firstDetailItem = com.calnono.one.pl.app.R.id.first_detail_item;
	public static int flwAmountTrackDate = com.calnono.one.pl.app.R.id.flw_amount_track_date;
	public static int flwCardLoanAvailable = com.calnono.one.pl.app.R.id.flw_card_loan_available;
	/**
	 * The flwTextColumn*01 fields keep the 01 suffix of their R.id names; this holder has no 02
	 * counterparts.
	 */
	public static int flwTextColumn01 = com.calnono.one.pl.app.R.id.flw_text_column01;
	public static int flwTextColumnActive01 = com.calnono.one.pl.app.R.id.flw_text_column_active01;
	public static int flwTextColumnInterest01 = com.calnono.one.pl.app.R.id.flw_text_column_interest01;
	public static int flwTextColumnTitleAndTag01 = com.calnono.one.pl.app.R.id.flw_text_column_title_and_tag01;
	public static int flwTextColumnYearPercentage01 = com.calnono.one.pl.app.R.id.flw_text_column_year_percentage01;
	public static int flwTransactionFilters = com.calnono.one.pl.app.R.id.flw_transaction_filters;
	public static int footerText = com.calnono.one.pl.app.R.id.footer_text;
	/**
	 * fragment_navigation_view keeps the snake_case form of its R.id name, unlike the camel-case
	 * fields around it, so code must use the underscored name.
	 */
	public static int fragment_navigation_view = com.calnono.one.pl.app.R.id.fragment_navigation_view;
	public static int g = com.calnono.one.pl.app.R.id.g;
	public static int guideline = com.calnono.one.pl.app.R.id.guideline;
	public static int h1 = com.calnono.one.pl.app.R.id.h1;
	public static int headerText = com.calnono.one.pl.app.R.id.header_text;
	public static int i2 = com.calnono.one.pl.app.R.id.i2;
	public static int imvAmountAmount = com.calnono.one.pl.app.R.id.imv_amount_amount;
	public static int imvAmountArrow = com.calnono.one.pl.app.R.id.imv_amount_arrow;
	public static int imvCardIcon = com.calnono.one.pl.app.R.id.imv_card_icon;
	public static int imvFooterTrackArrow = com.calnono.one.pl.app.R.id.imv_footer_track_arrow;
	public static int imvFooterTrackInfo = com.calnono.one.pl.app.R.id.imv_footer_track_info;
	public static int imvFooterTrackPackage = com.calnono.one.pl.app.R.id.imv_footer_track_package;
	public static int imvTransactionIcon = com.calnono.one.pl.app.R.id.imv_transaction_icon;
	public static int inputContainer = com.calnono.one.pl.app.R.id.input_container;
	public static int j2 = com.calnono.one.pl.app.R.id.j2;
	public static int k = com.calnono.one.pl.app.R.id.k;
	public static int k2 = com.calnono.one.pl.app.R.id.k2;
	public static int l = com.calnono.one.pl.app.R.id.l;
	public static int l2 = com.calnono.one.pl.app.R.id.l2;
	public static int lblAmountAmountNumber = com.calnono.one.pl.app.R.id.lbl_amount_amount_number;
	public static int lblAmountAmountReal = com.calnono.one.pl.app.R.id.lbl_amount_amount_real;
	public static int lblAmountDateNumber = com.calnono.one.pl.app.R.id.lbl_amount_date_number;
	public static int lblAmountDateReal = com.calnono.one.pl.app.R.id.lbl_amount_date_real;
	public static int lblAmountDeliveryAddress = com.calnono.one.pl.app.R.id.lbl_amount_delivery_address;
	public static int lblAmountDeliveryPoint = com.calnono.one.pl.app.R.id.lbl_amount_delivery_point;
	public static int lblAmountInfo = com.calnono.one.pl.app.R.id.lbl_amount_info;
	public static int lblAmountProgressNumber = com.calnono.one.pl.app.R.id.lbl_amount_progress_number;
	public static int lblAmountProgressReal = com.calnono.one.pl.app.R.id.lbl_amount_progress_real;
	public static int lblAmountStatusNumber = com.calnono.one.pl.app.R.id.lbl_amount_status_number;
	public static int lblAmountStatusReal = com.calnono.one.pl.app.R.id.lbl_amount_status_real;
	public static int lblAmountTitle = com.calnono.one.pl.app.R.id.lbl_amount_title;
	public static int lblCardLoanMount = com.calnono.one.pl.app.R.id.lbl_card_loan_mount;
	public static int lblCardLoanPercentageInactive = com.calnono.one.pl.app.R.id.lbl_card_loan_percentage_inactive;
	public static int lblCardLoanPercentageYear = com.calnono.one.pl.app.R.id.lbl_card_loan_percentage_year;
	public static int lblCardLoanPercentageYearText = com.calnono.one.pl.app.R.id.lbl_card_loan_percentage_year_text;
	public static int lblFooterCapital1 = com.calnono.one.pl.app.R.id.lbl_footer_capital1;
	public static int lblFooterCapital2 = com.calnono.one.pl.app.R.id.lbl_footer_capital2;
	public static int lblFooterInterest1 = com.calnono.one.pl.app.R.id.lbl_footer_interest1;
	public static int lblFooterInterest2 = com.calnono.one.pl.app.R.id.lbl_footer_interest2;
	public static int lblLoanTransactionErrorTitle = com.calnono.one.pl.app.R.id.lbl_loan_transaction_error_title;
	/**
	 * The eight lblLoanTransactionsFilter* fields appear in alphabetical order of their number
	 * words (Eight, Five, Four, One, Seven, Six, Three, Two), not in numeric order. Each one reads
	 * the R.id field whose suffix has the same number word.
	 */
	public static int lblLoanTransactionsFilterEight = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_eight;
	public static int lblLoanTransactionsFilterFive = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_five;
	public static int lblLoanTransactionsFilterFour = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_four;
	public static int lblLoanTransactionsFilterOne = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_one;
	public static int lblLoanTransactionsFilterSeven = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_seven;
	public static int lblLoanTransactionsFilterSix = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_six;
	public static int lblLoanTransactionsFilterThree = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_three;
	public static int lblLoanTransactionsFilterTwo = com.calnono.one.pl.app.R.id.lbl_loan_transactions_filter_two;
	public static int lblTransactionDescription = com.calnono.one.pl.app.R.id.lbl_transaction_description;
	public static int lbvLoanTransactionHighlight = com.calnono.one.pl.app.R.id.lbv_loan_transaction_highlight;
	public static int lnlAmountData = com.calnono.one.pl.app.R.id.lnl_amount_data;
	public static int lnlAmountHeader = com.calnono.one.pl.app.R.id.lnl_amount_header;
	public static int lnlAmountProgress = com.calnono.one.pl.app.R.id.lnl_amount_progress;
	public static int lnlAmountTrackDate = com.calnono.one.pl.app.R.id.lnl_amount_track_date;
	public static int lnlFooterTrack = com.calnono.one.pl.app.R.id.lnl_footer_track;
	public static int lnlSectionFooter = com.calnono.one.pl.app.R.id.lnl_section_footer;
	public static int loanHeader = com.calnono.one.pl.app.R.id.loan_header;
	public static int m2 = com.calnono.one.pl.app.R.id.m2;
	public static int mdlCardLoanBadge = com.calnono.one.pl.app.R.id.mdl_card_loan_badge;
	public static int mdlCardLoanTitle = com.calnono.one.pl.app.R.id.mdl_card_loan_title;
	public static int n = com.calnono.one.pl.app.R.id.n;
	public static int n2 = com.calnono.one.pl.app.R.id.n2;
	public static int operativeButtons = com.calnono.one.pl.app.R.id.operative_buttons;
	public static int optionsGroup = com.calnono.one.pl.app.R.id.options_group;
	public static int optionsList = com.calnono.one.pl.app.R.id.options_list;
	public static int p = com.calnono.one.pl.app.R.id.p;
	public static int p1 = com.calnono.one.pl.app.R.id.p1;
	public static int pgpCardLoan = com.calnono.one.pl.app.R.id.pgp_card_loan;
	public static int secondAmountInput = com.calnono.one.pl.app.R.id.second_amount_input;
	public static int secondDetailItem = com.calnono.one.pl.app.R.id.second_detail_item;
	public static int secondaryInput = com.calnono.one.pl.app.R.id.secondary_input;
	public static int spcAmountTrackDate = com.calnono.one.pl.app.R.id.spc_amount_track_date;
	/**
	 * startDateInput, startDateLabel and startDateLayout match the endDate* fields above one for
	 * one, reading R.id names with start_ in place of end_.
	 */
	public static int startDateInput = com.calnono.one.pl.app.R.id.start_date_input;
	public static int startDateLabel = com.calnono.one.pl.app.R.id.start_date_label;
	public static int startDateLayout = com.calnono.one.pl.app.R.id.start_date_layout;
	public static int summaryDescription = com.calnono.one.pl.app.R.id.summary_description;
	public static int summaryDetail = com.calnono.one.pl.app.R.id.summary_detail;
	public static int summaryIcon = com.calnono.one.pl.app.R.id.summary_icon;
	/**
	 * summaryTitle here is the R.id.summary_title view id. StringIds has a field of the same name
	 * that reads R.string.summary_title, so importing the wrong holder silently yields a string id
	 * where a view id is expected.
	 */
	public static int summaryTitle = com.calnono.one.pl.app.R.id.summary_title;
	public static int t = com.calnono.one.pl.app.R.id.t;
	public static int tabs = com.calnono.one.pl.app.R.id.tabs;
	public static int title = com.calnono.one.pl.app.R.id.title;
	public static int tlvLoanTransactionDate = com.calnono.one.pl.app.R.id.tlv_loan_transaction_date;
	public static int transactionsList = com.calnono.one.pl.app.R.id.transactions_list;
	public static int ttvCardLoanOne = com.calnono.one.pl.app.R.id.ttv_card_loan_one;
	public static int ttvCardLoanTwo = com.calnono.one.pl.app.R.id.ttv_card_loan_two;
	public static int typeHint = com.calnono.one.pl.app.R.id.type_hint;
	public static int typeInput = com.calnono.one.pl.app.R.id.type_input;
	public static int typeSubtitle = com.calnono.one.pl.app.R.id.type_subtitle;
	public static int typeTitle = com.calnono.one.pl.app.R.id.type_title;
	// (end of the names added for the importers)
}
