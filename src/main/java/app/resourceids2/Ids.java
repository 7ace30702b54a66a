/*
 * Holds view ids as public static int fields in two blocks. The first block is fixed hex literals
 * named id plus a letter and an optional digit. The second block copies R.id values from the app's
 * R class by resource name. No field is final, so every read takes the field's current value, and
 * an assignment anywhere changes it for every reader. The R-backed fields get their values when
 * Ids is initialised. Several fields read the same R.id entry, so two different names can refer to
 * one view id.
 */
package app.resourceids2;

/**
 * Final, so it cannot be subclassed; every member is a static field and there is no behaviour.
 */
public final class Ids {

   /**
    * The literal block runs in name order A to Z and then a to z, with each letter followed by its
    * 0 and 1 variants. Inside each series the values rise with the letter, for example idA
    * 0x7f0b03c6 and then idB 0x7f0b0481.
    */
   public static int idA = 0x7f0b03c6;

   public static int idA0 = 0x7f0b0f79;

   public static int idA1 = 0x7f0b1671;

   /**
    * Because these fields are not compile-time constants, none of them can serve as a case label
    * in a switch statement; comparisons have to use if and else chains instead.
    */
   public static int idB = 0x7f0b0481;

   public static int idB0 = 0x7f0b0f7a;

   public static int idB1 = 0x7f0b1672;

   public static int idC = 0x7f0b049a;

   public static int idC0 = 0x7f0b0f96;

   public static int idC1 = 0x7f0b1684;

   public static int idD = 0x7f0b04ff;

   public static int idD0 = 0x7f0b0f97;

   public static int idD1 = 0x7f0b1685;

   public static int idE = 0x7f0b0501;

   public static int idE0 = 0x7f0b0fa2;

   public static int idE1 = 0x7f0b168f;

   public static int idF = 0x7f0b0503;

   public static int idF0 = 0x7f0b0fa3;

   public static int idF1 = 0x7f0b1690;

   public static int idG = 0x7f0b0504;

   public static int idG0 = 0x7f0b0fca;

   public static int idG1 = 0x7f0b1691;

   public static int idH = 0x7f0b0505;

   public static int idH0 = 0x7f0b0fe1;

   public static int idH1 = 0x7f0b16aa;

   public static int idI = 0x7f0b051e;

   public static int idI0 = 0x7f0b0fe2;

   public static int idI1 = 0x7f0b16ab;

   public static int idJ = 0x7f0b051f;

   public static int idJ0 = 0x7f0b0fe3;

   public static int idJ1 = 0x7f0b173f;

   public static int idK = 0x7f0b0520;

   public static int idK0 = 0x7f0b0fe5;

   public static int idK1 = 0x7f0b1833;

   public static int idL = 0x7f0b05c7;

   public static int idL0 = 0x7f0b0ffa;

   public static int idL1 = 0x7f0b186a;

   public static int idM = 0x7f0b07b8;

   public static int idM0 = 0x7f0b0fff;

   public static int idM1 = 0x7f0b186b;

   public static int idN = 0x7f0b07b9;

   public static int idN0 = 0x7f0b1030;

   public static int idN1 = 0x7f0b186c;

   public static int idO = 0x7f0b07cd;

   public static int idO0 = 0x7f0b1031;

   public static int idO1 = 0x7f0b186d;

   public static int idP = 0x7f0b0945;

   public static int idP0 = 0x7f0b1032;

   public static int idP1 = 0x7f0b186e;

   public static int idQ = 0x7f0b0947;

   public static int idQ0 = 0x7f0b1033;

   public static int idQ1 = 0x7f0b186f;

   public static int idR = 0x7f0b0948;

   public static int idR0 = 0x7f0b1034;

   public static int idR1 = 0x7f0b1870;

   public static int idS = 0x7f0b0949;

   public static int idS0 = 0x7f0b1035;

   public static int idS1 = 0x7f0b1871;

   public static int idT = 0x7f0b094a;

   public static int idT0 = 0x7f0b1037;

   public static int idT1 = 0x7f0b1872;

   public static int idU = 0x7f0b094b;

   public static int idU0 = 0x7f0b1038;

   public static int idU1 = 0x7f0b1873;

   public static int idV = 0x7f0b094c;

   public static int idV0 = 0x7f0b1039;

   public static int idV1 = 0x7f0b1874;

   public static int idW = 0x7f0b094d;

   public static int idW0 = 0x7f0b103a;

   public static int idW1 = 0x7f0b19f2;

   public static int idX = 0x7f0b094e;

   public static int idX0 = 0x7f0b1040;

   public static int idX1 = 0x7f0b19f4;

   public static int idY = 0x7f0b0954;

   public static int idY0 = 0x7f0b1045;

   public static int idY1 = 0x7f0b1a15;

   public static int idZ = 0x7f0b0955;

   public static int idZ0 = 0x7f0b1046;

   public static int idZ1 = 0x7f0b1a16;

   /**
    * The lowercase series keep the same pattern as the uppercase ones; ida2 is the only field with
    * the digit 2 and has no counterpart under any other letter.
    */
   public static int ida = 0x7f0b0170;

   public static int ida0 = 0x7f0b0977;

   public static int ida1 = 0x7f0b10dd;

   /**
    * Values in this block stay as written whatever the R class holds, unlike the R-backed fields
    * further down, which follow R.id automatically.
    */
   public static int ida2 = 0x7f0b1ad1;

   public static int idb = 0x7f0b01b5;

   public static int idb0 = 0x7f0b0978;

   public static int idb1 = 0x7f0b10de;

   public static int idc = 0x7f0b01d8;

   public static int idc0 = 0x7f0b0979;

   public static int idc1 = 0x7f0b10df;

   public static int idd = 0x7f0b01d9;

   public static int idd0 = 0x7f0b097a;

   public static int idd1 = 0x7f0b10e0;

   public static int ide = 0x7f0b01da;

   public static int ide0 = 0x7f0b097b;

   public static int ide1 = 0x7f0b10e1;

   public static int idf = 0x7f0b01db;

   public static int idf0 = 0x7f0b097c;

   public static int idf1 = 0x7f0b10e2;

   public static int idg = 0x7f0b01dc;

   public static int idg0 = 0x7f0b098a;

   public static int idg1 = 0x7f0b10e3;

   public static int idh = 0x7f0b01e0;

   public static int idh0 = 0x7f0b09e4;

   public static int idh1 = 0x7f0b10e4;

   public static int idi = 0x7f0b01e2;

   public static int idi0 = 0x7f0b09fb;

   public static int idi1 = 0x7f0b10e5;

   public static int idj = 0x7f0b01e3;

   public static int idj0 = 0x7f0b0a0c;

   public static int idj1 = 0x7f0b10e6;

   public static int idk = 0x7f0b01e4;

   public static int idk0 = 0x7f0b0a0e;

   public static int idk1 = 0x7f0b10e7;

   public static int idl = 0x7f0b01e5;

   public static int idl0 = 0x7f0b0a6f;

   public static int idl1 = 0x7f0b113f;

   public static int idm = 0x7f0b01e6;

   public static int idm0 = 0x7f0b0a7f;

   public static int idm1 = 0x7f0b1140;

   public static int idn = 0x7f0b01e7;

   public static int idn0 = 0x7f0b0a81;

   public static int idn1 = 0x7f0b1141;

   public static int ido = 0x7f0b01e8;

   public static int ido0 = 0x7f0b0bf2;

   public static int ido1 = 0x7f0b141c;

   public static int idp = 0x7f0b01e9;

   public static int idp0 = 0x7f0b0bf3;

   public static int idp1 = 0x7f0b141d;

   public static int idq = 0x7f0b01ea;

   public static int idq0 = 0x7f0b0bf9;

   public static int idq1 = 0x7f0b141f;

   public static int idr = 0x7f0b01eb;

   public static int idr0 = 0x7f0b0c19;

   public static int idr1 = 0x7f0b1420;

   public static int ids = 0x7f0b01ec;

   public static int ids0 = 0x7f0b0d3e;

   public static int ids1 = 0x7f0b1421;

   public static int idt = 0x7f0b01ed;

   public static int idt0 = 0x7f0b0e5f;

   public static int idt1 = 0x7f0b144e;

   public static int idu = 0x7f0b0203;

   public static int idu0 = 0x7f0b0e60;

   public static int idu1 = 0x7f0b145a;

   public static int idv = 0x7f0b0210;

   public static int idv0 = 0x7f0b0e61;

   public static int idv1 = 0x7f0b145f;

   public static int idw = 0x7f0b025e;

   public static int idw0 = 0x7f0b0e62;

   public static int idw1 = 0x7f0b1460;

   public static int idx = 0x7f0b0368;

   public static int idx0 = 0x7f0b0ec2;

   public static int idx1 = 0x7f0b1529;

   public static int idy = 0x7f0b03bd;

   public static int idy0 = 0x7f0b0ec3;

   public static int idy1 = 0x7f0b166e;

   public static int idz = 0x7f0b03bf;

   public static int idz0 = 0x7f0b0f29;

   public static int idz1 = 0x7f0b166f;
    /**
     * From here each field reads an R.id entry when the class is initialised. A resource name that
     * no longer exists in R.id makes this line fail to compile rather than fail at run time.
     */
    public static int headerIcon = com.calnono.one.pl.app.R.id.header_icon;
    public static int editTitleLeadingIcon = com.calnono.one.pl.app.R.id.edit_title_leading_icon;
    public static int editInputText = com.calnono.one.pl.app.R.id.edit_input_text;
    public static int editTitleText = com.calnono.one.pl.app.R.id.edit_title_text;
    /**
     * descriptionText and g further down read the same entry, so either name gives the same id.
     */
    public static int descriptionText = com.calnono.one.pl.app.R.id.description_text;
    public static int hintText = com.calnono.one.pl.app.R.id.hint_text;
    public static int editButton = com.calnono.one.pl.app.R.id.edit_button;
    public static int amountSeekBar = com.calnono.one.pl.app.R.id.amount_seek_bar;
    public static int amountText = com.calnono.one.pl.app.R.id.amount_text;
    /**
     * The camelCase fields in this first run use names close to their resource names; the
     * snake_case fields below use the resource names unchanged.
     */
    public static int guideline = com.calnono.one.pl.app.R.id.guideline;
    /** Children of the torladex partial-loader and empty-message layouts (ViewTorlaDex*Binding). */
    public static int partial_loader_animation = com.calnono.one.pl.app.R.id.partial_loader_animation;
    /**
     * The partial_loader_* and empty_message_* fields are spelled exactly like their R.id names,
     * so searching the layouts for a field name finds its view.
     */
    public static int partial_loader_subtitle = com.calnono.one.pl.app.R.id.partial_loader_subtitle;
    public static int partial_loader_title = com.calnono.one.pl.app.R.id.partial_loader_title;
    public static int empty_message_animation = com.calnono.one.pl.app.R.id.empty_message_animation;
    public static int empty_message_text = com.calnono.one.pl.app.R.id.empty_message_text;
    public static int empty_message_container = com.calnono.one.pl.app.R.id.empty_message_container;
    /** Views of the torladex layouts that the ViewTorlaDex*, FragmentTorlaDex* and TorlaDex* bindings look up. */
    public static int filter_header_text = com.calnono.one.pl.app.R.id.filter_header_text;
    /**
     * The start and end date fields come in matching input, text and label triples, each side with
     * its own R.id entry.
     */
    public static int filter_scroll_view = com.calnono.one.pl.app.R.id.filter_scroll_view;
    public static int filter_period_text = com.calnono.one.pl.app.R.id.filter_period_text;
    public static int filter_category_text = com.calnono.one.pl.app.R.id.filter_category_text;
    public static int filter_search_input = com.calnono.one.pl.app.R.id.filter_search_input;
    public static int filter_min_amount_input = com.calnono.one.pl.app.R.id.filter_min_amount_input;
    public static int filter_max_amount_input = com.calnono.one.pl.app.R.id.filter_max_amount_input;
    public static int filter_start_date_input = com.calnono.one.pl.app.R.id.filter_start_date_input;
    public static int filter_end_date_input = com.calnono.one.pl.app.R.id.filter_end_date_input;
    public static int filter_start_date_text = com.calnono.one.pl.app.R.id.filter_start_date_text;
    public static int filter_end_date_text = com.calnono.one.pl.app.R.id.filter_end_date_text;
    public static int filter_start_date_label = com.calnono.one.pl.app.R.id.filter_start_date_label;
    public static int filter_end_date_label = com.calnono.one.pl.app.R.id.filter_end_date_label;
    public static int filter_footer_text = com.calnono.one.pl.app.R.id.filter_footer_text;
    /**
     * From here many fields have one- or two-character names. Each one still only holds the R.id
     * entry named on its line, and several of those entries are also held by longer-named fields.
     */
    public static int c = com.calnono.one.pl.app.R.id.balance_text;
    public static int d = com.calnono.one.pl.app.R.id.category_main_info_layout;
    /**
     * f and dateText further down read the same date_text entry.
     */
    public static int f = com.calnono.one.pl.app.R.id.date_text;
    /**
     * g repeats the entry that descriptionText above already holds.
     */
    public static int g = com.calnono.one.pl.app.R.id.description_text;
    public static int h = com.calnono.one.pl.app.R.id.expenses_text;
    public static int B = com.calnono.one.pl.app.R.id.main_container_card;
    public static int M = com.calnono.one.pl.app.R.id.main_info_line;
    public static int N = com.calnono.one.pl.app.R.id.secondary_info_line;
    public static int S = com.calnono.one.pl.app.R.id.relative_layout;
    /**
     * U reads rv_transactions, which is a different entry from the rv_ fields near the end of the
     * class.
     */
    public static int U = com.calnono.one.pl.app.R.id.rv_transactions;
    public static int h0 = com.calnono.one.pl.app.R.id.transaction_count_text;
    public static int x1 = com.calnono.one.pl.app.R.id.vdg_actions;
    public static int Y = com.calnono.one.pl.app.R.id.fragment_container;
    public static int Z = com.calnono.one.pl.app.R.id.otb_header;
    public static int e = com.calnono.one.pl.app.R.id.action_navigate_text;
    public static int y = com.calnono.one.pl.app.R.id.chip_recurrent_ilustration;
    public static int z = com.calnono.one.pl.app.R.id.view_alert;
    public static int J = com.calnono.one.pl.app.R.id.income_expenses_chip_group;
    public static int L = com.calnono.one.pl.app.R.id.compose_recurring_income;
    public static int Q = com.calnono.one.pl.app.R.id.main_container_appbar;
    public static int R = com.calnono.one.pl.app.R.id.ctl_toolbar;
    public static int W = com.calnono.one.pl.app.R.id.view_compose_recurrent_ilustration;
    public static int X = com.calnono.one.pl.app.R.id.view_compose_recurrent_title;
    public static int a0 = com.calnono.one.pl.app.R.id.flow_header;
    public static int b0 = com.calnono.one.pl.app.R.id.flow_legend;
    /**
     * m0 and K1 further down both read barrier_header, so code using either gets one id.
     */
    public static int m0 = com.calnono.one.pl.app.R.id.barrier_header;
    public static int n0 = com.calnono.one.pl.app.R.id.barrier_legend;
    public static int o0 = com.calnono.one.pl.app.R.id.btn_filter_income_expenses;
    public static int p0 = com.calnono.one.pl.app.R.id.btn_secondary_action;
    public static int v0 = com.calnono.one.pl.app.R.id.container;
    public static int z0 = com.calnono.one.pl.app.R.id.bart;
    public static int M0 = com.calnono.one.pl.app.R.id.period_selector_view;
    public static int Y0 = com.calnono.one.pl.app.R.id.tv_expenses_total;
    public static int Z0 = com.calnono.one.pl.app.R.id.tv_income_total;
    public static int t1 = com.calnono.one.pl.app.R.id.segmented_control;
    public static int J1 = com.calnono.one.pl.app.R.id.chip_balance_sum;
    public static int P1 = com.calnono.one.pl.app.R.id.inner_container;
    /**
     * dateText repeats the entry already held by f.
     */
    public static int dateText = com.calnono.one.pl.app.R.id.date_text;
    public static int backgroundView = com.calnono.one.pl.app.R.id.background_view;
    public static int categoryIcon = com.calnono.one.pl.app.R.id.category_icon;
    public static int categoryLabelsLayout = com.calnono.one.pl.app.R.id.category_labels_layout;
    public static int primaryActionLink = com.calnono.one.pl.app.R.id.primary_action_link;
    public static int secondaryActionLink = com.calnono.one.pl.app.R.id.secondary_action_link;
    public static int categoryEndLabel = com.calnono.one.pl.app.R.id.category_end_label;
    public static int categoryLabel = com.calnono.one.pl.app.R.id.category_label;
    public static int spendingIcon = com.calnono.one.pl.app.R.id.spending_icon;
    public static int spendingTrailingIcon = com.calnono.one.pl.app.R.id.spending_trailing_icon;
    public static int titleText = com.calnono.one.pl.app.R.id.title_text;
    public static int dividerView = com.calnono.one.pl.app.R.id.divider_view;
    public static int endLabelFlow = com.calnono.one.pl.app.R.id.end_label_flow;
    public static int bulkOnlyActionLink = com.calnono.one.pl.app.R.id.bulk_only_action_link;
    public static int categoryTag = com.calnono.one.pl.app.R.id.category_tag;
    public static int amountLayout = com.calnono.one.pl.app.R.id.amount_layout;
    public static int titleLayout = com.calnono.one.pl.app.R.id.title_layout;
    public static int bulkOnlyFlow = com.calnono.one.pl.app.R.id.bulk_only_flow;
    /**
     * loadingAnimation and loaderView further down read different entries, loading_animation and
     * loader_view.
     */
    public static int loadingAnimation = com.calnono.one.pl.app.R.id.loading_animation;
    /**
     * The carousel_* fields come as left, right and footer groups of container, flow and icon ids,
     * plus dividers and text ids; carousel_spacer is listed further down next to filter_button.
     */
    public static int carousel_top_divider = com.calnono.one.pl.app.R.id.carousel_top_divider;
    public static int carousel_middle_divider = com.calnono.one.pl.app.R.id.carousel_middle_divider;
    public static int carousel_bottom_divider = com.calnono.one.pl.app.R.id.carousel_bottom_divider;
    public static int carousel_action_link = com.calnono.one.pl.app.R.id.carousel_action_link;
    public static int carousel_title_text = com.calnono.one.pl.app.R.id.carousel_title_text;
    public static int carousel_subtitle_text = com.calnono.one.pl.app.R.id.carousel_subtitle_text;
    public static int carousel_date_text = com.calnono.one.pl.app.R.id.carousel_date_text;
    public static int carousel_category_text = com.calnono.one.pl.app.R.id.carousel_category_text;
    public static int carousel_description_text = com.calnono.one.pl.app.R.id.carousel_description_text;
    public static int carousel_amount_text = com.calnono.one.pl.app.R.id.carousel_amount_text;
    public static int carousel_balance_text = com.calnono.one.pl.app.R.id.carousel_balance_text;
    public static int carousel_status_text = com.calnono.one.pl.app.R.id.carousel_status_text;
    public static int carousel_day_text = com.calnono.one.pl.app.R.id.carousel_day_text;
    public static int carousel_month_text = com.calnono.one.pl.app.R.id.carousel_month_text;
    public static int carousel_tag = com.calnono.one.pl.app.R.id.carousel_tag;
    public static int carousel_left_icon = com.calnono.one.pl.app.R.id.carousel_left_icon;
    public static int carousel_right_icon = com.calnono.one.pl.app.R.id.carousel_right_icon;
    public static int carousel_left_container = com.calnono.one.pl.app.R.id.carousel_left_container;
    public static int carousel_right_container = com.calnono.one.pl.app.R.id.carousel_right_container;
    public static int carousel_left_flow = com.calnono.one.pl.app.R.id.carousel_left_flow;
    public static int carousel_footer_container = com.calnono.one.pl.app.R.id.carousel_footer_container;
    public static int carousel_footer_flow = com.calnono.one.pl.app.R.id.carousel_footer_flow;
    /**
     * The category_item_* ids include two barrier entries, one for the name and one for the value,
     * alongside the text, icon, divider, scope bar and container ids.
     */
    public static int category_item_name = com.calnono.one.pl.app.R.id.category_item_name;
    public static int category_item_name_barrier = com.calnono.one.pl.app.R.id.category_item_name_barrier;
    public static int category_item_icon = com.calnono.one.pl.app.R.id.category_item_icon;
    public static int category_item_value_barrier = com.calnono.one.pl.app.R.id.category_item_value_barrier;
    public static int category_item_value_text = com.calnono.one.pl.app.R.id.category_item_value_text;
    public static int category_item_percentage_text = com.calnono.one.pl.app.R.id.category_item_percentage_text;
    public static int category_item_scope_bar = com.calnono.one.pl.app.R.id.category_item_scope_bar;
    public static int category_item_top_divider = com.calnono.one.pl.app.R.id.category_item_top_divider;
    public static int category_item_bottom_divider = com.calnono.one.pl.app.R.id.category_item_bottom_divider;
    public static int category_item_amount_text = com.calnono.one.pl.app.R.id.category_item_amount_text;
    public static int category_item_container = com.calnono.one.pl.app.R.id.category_item_container;
    /**
     * header_icon reads the same entry as headerIcon at the start of the R-backed block, so code
     * can use either name.
     */
    public static int header_icon = com.calnono.one.pl.app.R.id.header_icon;
    public static int header_divider = com.calnono.one.pl.app.R.id.header_divider;
    public static int header_title_text = com.calnono.one.pl.app.R.id.header_title_text;
    /**
     * The totalizator_* ids cover a start and an end flow plus containers, text, chart, filter and
     * footer views; each reads its own distinct entry.
     */
    public static int totalizator_start_flow = com.calnono.one.pl.app.R.id.totalizator_start_flow;
    public static int totalizator_end_flow = com.calnono.one.pl.app.R.id.totalizator_end_flow;
    public static int totalizator_summary_container = com.calnono.one.pl.app.R.id.totalizator_summary_container;
    public static int totalizator_summary_icon = com.calnono.one.pl.app.R.id.totalizator_summary_icon;
    public static int totalizator_details_container = com.calnono.one.pl.app.R.id.totalizator_details_container;
    public static int totalizator_title = com.calnono.one.pl.app.R.id.totalizator_title;
    public static int totalizator_amount = com.calnono.one.pl.app.R.id.totalizator_amount;
    public static int totalizator_chart_frame = com.calnono.one.pl.app.R.id.totalizator_chart_frame;
    public static int totalizator_divider = com.calnono.one.pl.app.R.id.totalizator_divider;
    public static int totalizator_legend_container = com.calnono.one.pl.app.R.id.totalizator_legend_container;
    public static int totalizator_info_label = com.calnono.one.pl.app.R.id.totalizator_info_label;
    public static int totalizator_filter_container = com.calnono.one.pl.app.R.id.totalizator_filter_container;
    public static int totalizator_scope_bar = com.calnono.one.pl.app.R.id.totalizator_scope_bar;
    public static int totalizator_close_button = com.calnono.one.pl.app.R.id.totalizator_close_button;
    public static int totalizator_chip_list = com.calnono.one.pl.app.R.id.totalizator_chip_list;
    public static int totalizator_footer_text = com.calnono.one.pl.app.R.id.totalizator_footer_text;
    public static int totalizator_footer_icon = com.calnono.one.pl.app.R.id.totalizator_footer_icon;
    public static int totalizator_footer_value = com.calnono.one.pl.app.R.id.totalizator_footer_value;
    /**
     * The chip_* ids read separate entries for container, icon, label, value, link and tag.
     */
    public static int chip_container = com.calnono.one.pl.app.R.id.chip_container;
    public static int chip_icon = com.calnono.one.pl.app.R.id.chip_icon;
    public static int chip_label = com.calnono.one.pl.app.R.id.chip_label;
    public static int chip_value = com.calnono.one.pl.app.R.id.chip_value;
    public static int chip_link = com.calnono.one.pl.app.R.id.chip_link;
    public static int chip_tag = com.calnono.one.pl.app.R.id.chip_tag;
    public static int filter_button = com.calnono.one.pl.app.R.id.filter_button;
    public static int carousel_spacer = com.calnono.one.pl.app.R.id.carousel_spacer;
    public static int loaderView = com.calnono.one.pl.app.R.id.loader_view;
    /**
     * t0, u0 and H0 to J0 each read an rv_ entry that no other field in this class reads.
     */
    public static int t0 = com.calnono.one.pl.app.R.id.rv_actions_favourites;
    public static int u0 = com.calnono.one.pl.app.R.id.rv_related_movement;
    public static int H0 = com.calnono.one.pl.app.R.id.rv_action_navigate_incomes;
    public static int I0 = com.calnono.one.pl.app.R.id.rv_action_navigate_expenses;
    public static int J0 = com.calnono.one.pl.app.R.id.rv_action_navigate_favourites;
    /**
     * K1 repeats barrier_header, which m0 above already holds.
     */
    public static int K1 = com.calnono.one.pl.app.R.id.barrier_header;
    /**
     * zenredexView is the only field here reading the zenredex_view entry.
     */
    public static int zenredexView = com.calnono.one.pl.app.R.id.zenredex_view;
}
