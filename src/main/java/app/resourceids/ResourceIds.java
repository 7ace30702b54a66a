/*
 * Holds resource ids as public static int fields that other code reads by name. The first two runs
 * are plain literals; the rest are copied from the app's R layout and string classes when this
 * class is initialised. No field is final, so any class can reassign an id, and every later read
 * sees the new value.
 */
package app.resourceids;

public final class ResourceIds {
    /**
     * Literal ids start here; callers key on the field name, and the number is used as written
     * with no lookup at runtime.
     */
    public static int res_7f0e01c3 = 2131624387;
    public static int res_7f0e01ef = 2131624431;
    public static int res_7f0e01f5 = 2131624437;
    public static int res_7f0e0200 = 2131624448;
    public static int res_7f0e0202 = 2131624450;
    public static int res_7f0e021f = 2131624479;
    public static int res_7f0e0220 = 2131624480;
    public static int res_7f0e0221 = 2131624481;
    public static int res_7f0e0222 = 2131624482;
    public static int res_7f0e0223 = 2131624483;
    public static int res_7f0e0224 = 2131624484;
    public static int res_7f0e0225 = 2131624485;
    public static int res_7f0e0226 = 2131624486;
    public static int res_7f0e022a = 2131624490;
    public static int res_7f0e022b = 2131624491;
    public static int res_7f0e022c = 2131624492;
    public static int res_7f0e022e = 2131624494;
    public static int res_7f0e026c = 2131624556;
    public static int res_7f0e02d4 = 2131624660;
    public static int res_7f0e033d = 2131624765;
    public static int res_7f0e035b = 2131624795;
    public static int res_7f0e035e = 2131624798;
    public static int res_7f0e0360 = 2131624800;
    public static int res_7f0e0361 = 2131624801;
    public static int res_7f0e0362 = 2131624802;
    public static int res_7f0e03ab = 2131624875;

    /**
     * A second run of literal ids after the blank line, read the same way as the first; field
     * order has no effect on lookups.
     */
    public static int res_7f0e0085 = 2131624069;
    public static int res_7f0e03ac = 2131624876;
    public static int res_7f0e0086 = 2131624070;
    public static int res_7f0e0087 = 2131624071;
    public static int res_7f0e0088 = 2131624072;
    public static int res_7f0e0089 = 2131624073;
    public static int res_7f0e008a = 2131624074;
    public static int res_7f0e010d = 2131624205;
    public static int res_7f0e013a = 2131624250;
    public static int res_7f0e0159 = 2131624281;
    public static int res_7f0e015a = 2131624282;
    public static int res_7f0e015b = 2131624283;
    public static int res_7f0e0161 = 2131624289;
    public static int res_7f0e0164 = 2131624292;
    public static int res_7f0e0165 = 2131624293;
    public static int res_7f0e0166 = 2131624294;
    public static int res_7f0e0171 = 2131624305;
    public static int res_7f0e017a = 2131624314;
    public static int res_7f0e017b = 2131624315;
    public static int res_7f0e0180 = 2131624320;
    public static int res_7f0e0181 = 2131624321;
    public static int res_7f0e0186 = 2131624326;
    public static int res_7f0e0187 = 2131624327;
    public static int res_7f0e0188 = 2131624328;
    public static int res_7f0e01b6 = 2131624374;
    public static int res_7f0e01b7 = 2131624375;
    public static int res_7f0e01b9 = 2131624377;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int composeMvvmSampleContainerLayout = com.calnono.one.pl.app.R.layout.compose_mvvm_sample_container_layout;
    /**
     * Each field from here copies an id from R.layout or R.string, so renaming or removing that
     * resource stops this class from compiling.
     */
    public static int dataRepositoryLayout = com.calnono.one.pl.app.R.layout.data_repository_layout;
    public static int delegatesRecyclerArrowItem = com.calnono.one.pl.app.R.layout.delegates_recycler_arrow_item;
    public static int delegatesRecyclerBannerItem = com.calnono.one.pl.app.R.layout.delegates_recycler_banner_item;
    public static int delegatesRecyclerImageTextItem = com.calnono.one.pl.app.R.layout.delegates_recycler_image_text_item;
    public static int delegatesRecyclerSummaryItem = com.calnono.one.pl.app.R.layout.delegates_recycler_summary_item;
    public static int delegatesRecyclerSwitchItem = com.calnono.one.pl.app.R.layout.delegates_recycler_switch_item;
    public static int delegatesRecyclerTextItem = com.calnono.one.pl.app.R.layout.delegates_recycler_text_item;
    /**
     * ep_operative_service is a string id sitting among layout ids; callers must use it as text,
     * not as a layout to inflate.
     */
    public static int ep_operative_service = com.calnono.one.pl.app.R.string.ep_operative_service;
    public static int fragmentAccountCardViewSample = com.calnono.one.pl.app.R.layout.fragment_account_card_view_sample;
    public static int fragmentBottomSheetDialogSample = com.calnono.one.pl.app.R.layout.fragment_bottom_sheet_dialog_sample;
    public static int fragmentComposeMvvmClassic = com.calnono.one.pl.app.R.layout.fragment_compose_mvvm_classic;
    public static int fragmentGenericDialogCustomSample = com.calnono.one.pl.app.R.layout.fragment_generic_dialog_custom_sample;
    public static int fragmentGenericDialogSample = com.calnono.one.pl.app.R.layout.fragment_generic_dialog_sample;
    public static int fragmentHelloWorldContainer = com.calnono.one.pl.app.R.layout.fragment_hello_world_container;
    public static int fragmentHelloWorldGarviRa = com.calnono.one.pl.app.R.layout.fragment_hello_world_garvi_ra;
    public static int fragmentHelloWorldHome = com.calnono.one.pl.app.R.layout.fragment_hello_world_home;
    public static int fragmentOneComponentsButtons = com.calnono.one.pl.app.R.layout.fragment_one_components_buttons;
    public static int fragmentOneProductsHomeSample = com.calnono.one.pl.app.R.layout.fragment_one_products_home_sample;
    public static int fragmentPastTransferCardViewSample = com.calnono.one.pl.app.R.layout.fragment_past_transfer_card_view_sample;
    public static int fragmentSampleLanvoDex = com.calnono.one.pl.app.R.layout.fragment_sample_lanvo_dex;
    public static int fragmentSeeAllCardViewSample = com.calnono.one.pl.app.R.layout.fragment_see_all_card_view_sample;
    /**
     * Names from here use snake_case matching their resource names, while the earlier ones use
     * camelCase; both styles are read exactly as written.
     */
    public static int fragment_compose_mvvm_container = com.calnono.one.pl.app.R.layout.fragment_compose_mvvm_container;
    public static int fragment_compose_view_collision = com.calnono.one.pl.app.R.layout.fragment_compose_view_collision;
    public static int fragment_crypto_layout = com.calnono.one.pl.app.R.layout.fragment_crypto_layout;
    public static int fragment_data_repository = com.calnono.one.pl.app.R.layout.fragment_data_repository;
    public static int fragment_delegates_diffutils_recycler_sample = com.calnono.one.pl.app.R.layout.fragment_delegates_diffutils_recycler_sample;
    public static int fragment_delegates_recycler_sample = com.calnono.one.pl.app.R.layout.fragment_delegates_recycler_sample;
    public static int fragment_example_section = com.calnono.one.pl.app.R.layout.fragment_example_section;
    public static int fragment_flows_section = com.calnono.one.pl.app.R.layout.fragment_flows_section;
    public static int fragment_full_example = com.calnono.one.pl.app.R.layout.fragment_full_example;
    public static int fragment_test_operative_confirmation_step = com.calnono.one.pl.app.R.layout.fragment_test_operative_confirmation_step;
    public static int fragment_toolbar_operative_sample = com.calnono.one.pl.app.R.layout.fragment_toolbar_operative_sample;
    public static int fragment_toolbar_sample = com.calnono.one.pl.app.R.layout.fragment_toolbar_sample;
    public static int fragment_tooltip_content = com.calnono.one.pl.app.R.layout.fragment_tooltip_content;
    public static int fragment_tooltip_dialog_sample = com.calnono.one.pl.app.R.layout.fragment_tooltip_dialog_sample;
    public static int input_sample_fragment = com.calnono.one.pl.app.R.layout.input_sample_fragment;
    /**
     * Despite its name, layout holds R.string.layout, a string id.
     */
    public static int layout = com.calnono.one.pl.app.R.string.layout;
    /**
     * layoutCustomDialogSampleBody is a string id, while layout_custom_dialog_sample_body on the
     * next line is a layout id with the same resource name; picking the wrong field hands over an
     * id of the other resource type.
     */
    public static int layoutCustomDialogSampleBody = com.calnono.one.pl.app.R.string.layout_custom_dialog_sample_body;
    public static int layout_custom_dialog_sample_body = com.calnono.one.pl.app.R.layout.layout_custom_dialog_sample_body;
    /**
     * The last three fields are layout ids for card selection items and a product header
     * transaction item.
     */
    public static int one_account_card_selection_item = com.calnono.one.pl.app.R.layout.one_account_card_selection_item;
    public static int one_past_transfer_card_selection_item = com.calnono.one.pl.app.R.layout.one_past_transfer_card_selection_item;
    public static int one_product_header_transaction_item = com.calnono.one.pl.app.R.layout.one_product_header_transaction_item;
    // (end of the names added for the importers)
}
