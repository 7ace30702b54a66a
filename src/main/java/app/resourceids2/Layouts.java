/*
 * Lists layout ids as public static int fields in two blocks. The first block is non-final hex
 * literals. The second block copies R.layout values by resource name when the class is
 * initialised. Since nothing is final, a field's current value is read at each use, and an
 * assignment elsewhere changes it for every reader. Two of the R-backed fields read the same
 * layout entry.
 */
package app.resourceids2;

public final class Layouts {

   /**
    * The literal values form three runs that rise by one in field order: layoutA to layoutK from
    * 0x7f0e0101, layoutL to layoutP from 0x7f0e0175, and layoutQ to layoutX from 0x7f0e0591.
    */
   public static int layoutA = 0x7f0e0101;

   public static int layoutB = 0x7f0e0102;

   public static int layoutC = 0x7f0e0103;

   public static int layoutD = 0x7f0e0104;

   public static int layoutE = 0x7f0e0105;

   public static int layoutF = 0x7f0e0106;

   public static int layoutG = 0x7f0e0107;

   public static int layoutH = 0x7f0e0108;

   public static int layoutI = 0x7f0e0109;

   public static int layoutJ = 0x7f0e010a;

   public static int layoutK = 0x7f0e010b;

   /**
    * Second run: five values in a row, layoutL to layoutP.
    */
   public static int layoutL = 0x7f0e0175;

   public static int layoutM = 0x7f0e0176;

   public static int layoutN = 0x7f0e0177;

   public static int layoutO = 0x7f0e0178;

   public static int layoutP = 0x7f0e0179;

   /**
    * Third run: eight values in a row, layoutQ to layoutX.
    */
   public static int layoutQ = 0x7f0e0591;

   public static int layoutR = 0x7f0e0592;

   public static int layoutS = 0x7f0e0593;

   public static int layoutT = 0x7f0e0594;

   public static int layoutU = 0x7f0e0595;

   public static int layoutV = 0x7f0e0596;

   public static int layoutW = 0x7f0e0597;

   public static int layoutX = 0x7f0e0598;
    /**
     * From here each field reads R.layout at class initialisation, so a removed or renamed layout
     * stops this line from compiling.
     */
    public static int dialogExpensesBudget = com.calnono.one.pl.app.R.layout.dialog_expenses_budget;
    public static int view_financial_health_partial_loader = com.calnono.one.pl.app.R.layout.view_financial_health_partial_loader;
    public static int view_financial_health_empty_message = com.calnono.one.pl.app.R.layout.view_financial_health_empty_message;
    /** Layouts of the torladex bindings (ViewTorlaDex*, FragmentTorlaDex*, TorlaDex*). */
    public static int fragment_financial_health_categories_detail_filter = com.calnono.one.pl.app.R.layout.fragment_financial_health_categories_detail_filter;
    /**
     * m, n and o read three fragment_torla_dex_* layouts; p further down reads the fourth.
     */
    public static int m = com.calnono.one.pl.app.R.layout.fragment_torla_dex_category_transaction_detail;
    public static int n = com.calnono.one.pl.app.R.layout.fragment_torla_dex_container;
    public static int o = com.calnono.one.pl.app.R.layout.fragment_torla_dex_income_expenses_detail;
    /**
     * The torlaDexCategoryDetailMovement* fields read the date, item, scaled item and loading page
     * layouts as separate entries.
     */
    public static int torlaDexCategoryDetailMovementDate = com.calnono.one.pl.app.R.layout.torla_dex_category_detail_movement_date;
    public static int torlaDexCategoryDetailMovementItem = com.calnono.one.pl.app.R.layout.torla_dex_category_detail_movement_item;
    public static int torlaDexCategoryDetailMovementItemScaled = com.calnono.one.pl.app.R.layout.torla_dex_category_detail_movement_item_scaled;
    public static int torlaDexCategoryDetailMovementLoadingPage = com.calnono.one.pl.app.R.layout.torla_dex_category_detail_movement_loading_page;
    /**
     * The financial_health_* fields keep their resource names unchanged.
     */
    public static int financial_health_transaction_carousel_item = com.calnono.one.pl.app.R.layout.financial_health_transaction_carousel_item;
    public static int financial_health_home_zenredex = com.calnono.one.pl.app.R.layout.financial_health_home_zenredex;
    public static int financial_health_other_categories_item = com.calnono.one.pl.app.R.layout.financial_health_other_categories_item;
    public static int financial_health_unaccounted_transaction_header_item = com.calnono.one.pl.app.R.layout.financial_health_unaccounted_transaction_header_item;
    /**
     * The totalizator layout and its chip, chip link, chip tag and selector layouts are each
     * separate entries.
     */
    public static int view_financial_health_totalizator = com.calnono.one.pl.app.R.layout.view_financial_health_totalizator;
    public static int view_financial_health_totalizator_chip = com.calnono.one.pl.app.R.layout.view_financial_health_totalizator_chip;
    public static int view_financial_health_totalizator_chip_link = com.calnono.one.pl.app.R.layout.view_financial_health_totalizator_chip_link;
    public static int view_financial_health_totalizator_chip_tag = com.calnono.one.pl.app.R.layout.view_financial_health_totalizator_chip_tag;
    public static int view_financial_health_totalizator_selector = com.calnono.one.pl.app.R.layout.view_financial_health_totalizator_selector;
    /**
     * The loading and no-transactions layouts for the category detail are separate from the
     * loading page layout above.
     */
    public static int torlaDexCategoryDetailMovementLoading = com.calnono.one.pl.app.R.layout.torla_dex_category_detail_movement_loading;
    public static int torlaDexCategoryDetailNoTransactions = com.calnono.one.pl.app.R.layout.torla_dex_category_detail_no_transactions;
    /**
     * p reads fragment_torla_dex_unaccounted_detail, the last of the four fragment_torla_dex_*
     * layouts.
     */
    public static int p = com.calnono.one.pl.app.R.layout.fragment_torla_dex_unaccounted_detail;
    /**
     * torlaDexZenredex and financial_health_home_zenredex resolve to one layout entry, so either
     * name gives the same id.
     */
    public static int torlaDexZenredex = com.calnono.one.pl.app.R.layout.financial_health_home_zenredex;
}
