/*
 * Gathers fixed integer identifiers for the app's resources into static nested holder classes, one
 * per resource kind: attributes, colors, dimensions, drawables, fonts, view ids, layouts, strings,
 * styles, animations, XML and styleable groups. Callers read the public static fields by qualified
 * name, for example AppResources.color.tangerine. No method does any work, and no holder can be
 * instantiated. The only links between groups are in styleable, whose arrays repeat attr values
 * and whose index fields give positions inside those arrays. Each nested class initializes its
 * fields when it is first used, and every reader then shares those same values.
 */
package com.calnono.one.branchlocator;

/** Holds app's resources */
public final class AppResources {
    /**
     * The class is final and its only constructor is private, so no code outside can create an
     * instance or a subclass. All access therefore goes through the static fields of the nested
     * classes.
     */
    private AppResources() {
        //no-op
    }

    /** Declared attr */
    static public final class attr {
        /**
         * Every nested holder repeats this pattern: a final class whose private no-op constructor
         * blocks instantiation. Its static fields are set when the nested class itself is first
         * initialized, which is independent of the outer class.
         */
        private attr() {
            //no-op
        }

        /**
         * These fields are public, static and not final, so they are not compile-time constants
         * and cannot be used as switch case labels. Any code may also reassign one, and every
         * later reader in the process would see the new number.
         */
        static public int show_filter_text = 2130971491;
        /**
         * These attr values are copied as literals into styleable.CustomFilterTagsView and are not
         * referenced from there. A change here leaves that array holding the old number, so both
         * places have to be edited together.
         */
        static public int icon_filter_src = 2130970195;
        static public int icon_filter_background = 2130970194;
        static public int show_divider= 2130971490;
        /**
         * The same number, 2130972034, is the only element of styleable.FontText, where
         * FontText_typefaceAsset = 0 selects it. Keep the two literals equal.
         */
        static public int typefaceAsset = 2130972034;
        /**
         * This value equals the single entry of styleable.CustomAutoCumpleteTextView, and the
         * field name is spelled the same way in the index field
         * CustomAutoCumpleteTextView_buttom_search. A rename has to keep both in step.
         */
        static public int buttom_search = 2130969037;
    }

    /** Declared color */
    static public final class color {
        private color() {
            //no-op
        }

        /**
         * Colors are exposed only as these int fields. Nothing in this file ties a color to its
         * name except the literal, so callers must use the exact field name.
         */
        static public int toolbar_color = 2131101253;
        static public int tangerine = 2131101241;
        static public int bl_medium_grey = 2131099701;
        static public int bl_autocomplete_text_view_color = 2131099700;
    }

    /** Declared dimen */
    static public final class dimen {
        private dimen() {
            //no-op
        }

        /**
         * The eight app_padding fields are declared in alphabetical order, from big through tiny,
         * and their values climb by one in that same order, from 2131165319 to 2131165326. Here
         * the declaration order matches the value order, but nothing enforces this.
         */
        static public int app_padding_big = 2131165319;
        static public int app_padding_epic = 2131165320;
        static public int app_padding_huge = 2131165321;
        static public int app_padding_mini = 2131165322;
        static public int app_padding_normal = 2131165323;
        static public int app_padding_small = 2131165324;
        static public int app_padding_small_plus = 2131165325;
        static public int app_padding_tiny = 2131165326;
        static public int line_separator = 2131165830;
        static public int tv_distance_text_size = 2131167091;
        static public int tv_subtitle_text_size = 2131167092;
        static public int tv_subtitle_text_size_mx = 2131167093;
        static public int tv_title_text_size = 2131167094;

        /**
         * The text-size fields are declared out of value order. bl_text_size_15 is 2131165364,
         * while the 12, 13 and 14 sizes hold 2131165361 to 2131165363, and 17 holds 2131165365.
         * Code must never step through these by arithmetic; it has to name each field.
         */
        static public int bl_text_size_15 = 2131165364;
        static public int bl_text_size_12 = 2131165361;
        static public int bl_text_size_13 = 2131165362;
        static public int bl_text_size_14 = 2131165363;
        static public int bl_text_size_17 = 2131165365;
        /**
         * The three horizontal bar fields hold 2131165357 (height), 2131165358 (radius) and
         * 2131165359 (width), yet width is declared before radius. Each one is read only by its
         * name.
         */
        static public int bl_horizontal_bar_height = 2131165357;
        static public int bl_horizontal_bar_width = 2131165359;
        static public int bl_buttom_corner = 2131165355;
        static public int bl_item_left_padding = 2131165360;
        static public int bl_filter_separator_vertical_margin = 2131165356;
        static public int bl_horizontal_bar_radius = 2131165358;
    }

    /** Declared drawable */
    static public final class drawable {
        private drawable() {
            //no-op
        }

        /**
         * This is the largest group. Near-identical names such as bl_ic_red and bl_ic_red_mx, or
         * bl_ic_atras and bl_ic_atras_mx, are separate fields with distinct values and cannot be
         * swapped for each other.
         */
        static public int recyclerview_rounded_image = 2131234425;
        static public int bl_ic_localization = 2131231226;

        static public int bl_ic_filter = 2131231220;
        /**
         * The bl_white_border family is split across several places in this group, yet its values
         * are consecutive. bl_white_border is 2131231255, basic_information is 2131231256, gps is
         * 2131231257, searcharea is 2131231258 and searcharea_mx is 2131231259. Search by prefix
         * to find every variant.
         */
        static public int bl_white_border_gps = 2131231257;
        static public int bl_ic_search_area = 2131231239;
        static public int bl_search_bar_border = 2131231244;
        static public int bl_white_border_searcharea = 2131231258;
        static public int bl_white_border_searcharea_mx = 2131231259;
        static public int bl_ic_person_google_maps = 2131231230;

        static public int bl_background_button_mx = 2131231198;

        static public int bl_ic_rojo = 2131231235;
        static public int bl_ic_filter_mx = 2131231221;

        static public int bl_ic_red = 2131231233;
        static public int bl_ic_menu_copy = 2131231227;
        static public int bl_ic_gris = 2131231222;
        static public int bl_ic_blanco = 2131231218;

        static public int bl_ic_phone = 2131231231;
        static public int bl_toolbar_gradient = 2131231250;

        static public int bl_ic_phone_outlined = 2131231232;
        static public int bl_ic_atm_santander = 2131231214;
        static public int bl_ic_euro_automatic_cash = 2131231219;
        static public int bl_ic_partners = 2131231228;
        static public int bl_ic_schedule = 2131231237;
        static public int bl_ic_schedule_outlined = 2131231238;
        static public int bl_ic_atras = 2131231215;
        static public int bl_ic_atras_mx = 2131231216;
        static public int bl_circle_grey = 2131231202;
        static public int bl_circle_light_grey = 2131231203;
        static public int bl_circle_orange = 2131231204;
        static public int bl_circle_red = 2131231205;
        /**
         * bl_circle and its six suffixed variants hold the distinct values 2131231200 to
         * 2131231206. The plain form and the green form come first by value, even though they are
         * declared after the grey, orange and red forms.
         */
        static public int bl_circle = 2131231200;
        static public int bl_circle_green = 2131231201;
        static public int bl_circle_white = 2131231206;
        /**
         * The _mx header logo is 2131231210, one above the plain form's 2131231209, even though it
         * is declared first. Order of declaration carries no meaning anywhere in these holders.
         */
        static public int bl_header_logo_mx = 2131231210;
        static public int bl_header_logo = 2131231209;
        static public int button_border = 2131231310;

        static public int bl_red_border_outline = 2131231243;
        static public int bl_blue_border_route = 2131231199;
        /**
         * The three bl_state_oval_branch fields take consecutive values, 2131231247 to 2131231249,
         * in the order green, red, tangerine. Pick the variant by field name, not by offset from
         * one another.
         */
        static public int bl_state_oval_branch_green = 2131231247;
        static public int bl_state_oval_branch_red = 2131231248;
        static public int bl_state_oval_branch_tangerine = 2131231249;
        static public int ic_gps = 2131232827;

        static public int bl_filter_tag_border = 2131231208;
        /**
         * filters_circle_red is 2131231532 and filters_circle_grey is 2131231531, so the red one
         * is declared first but holds the larger value.
         */
        static public int filters_circle_red = 2131231532;
        static public int filters_circle_grey = 2131231531;

        static public int ic_clientes_popular_active = 2131232759;

        static public int ic_return_red = 2131233068;
        static public int ic_iccorreosy = 2131232844;
        static public int ic_correos_bnn = 2131232772;
        static public int ic_banco_popular = 2131232687;

        static public int bl_square_red = 2131231246;

        static public int reference_point = 2131234426;

        static public int ic_arrow_right_red_circle = 2131232673;
        static public int ic_additional_services = 2131232660;
        static public int ic_accesibility = 2131232656;
        static public int ic_atm_red = 2131232678;

        static public int bl_ic_basic_services = 2131231217;
        static public int ic_chevron_right_24dp = 2131232751;
        /**
         * The extra space after the equals sign here and on some other lines is whitespace only
         * and has no effect on the value.
         */
        static public int ic_pincorreosblue =  2131233051;
        static public int bl_ic_group =  2131231223;
        static public int ic_info = 2131232919;
        static public int ic_icworkcafeon = 2131232916;

        static public int loading_gif_white = 2131233989;

        static public int bl_touchpoint_red = 2131231253;
        static public int bl_path_2 = 2131231241;

        /**
         * The a_bl_tablayout background fields hold 2131230782 (background), 2131230783 (selected)
         * and 2131230784 (unselected), and the selector is 2131230785. Selected sits between the
         * other two by value although it is declared after them.
         */
        static public int a_bl_tablayout_background = 2131230782;
        static public int a_bl_tablayout_background_unselected = 2131230784;
        static public int a_bl_tablayout_background_selected =2131230783;
        static public int a_bl_tablayout_selector =2131230785;
        static public int bl_custom_toast_background =2131231207;
        static public int bl_horizontal_bar =2131231211;
        static public int bl_ic_route =2131231236;
        static public int bl_ic_workcafe = 2131231240;
        static public int bl_ic_atm_partners =2131231213;
        static public int bl_ic_active = 2131231212;

        /**
         * The bl_touchpoint fields, spread over the group, run blanco 2131231251, popular
         * 2131231252, red 2131231253 and workcafe 2131231254. Each one is still read only by name.
         */
        static public int bl_touchpoint_workcafe = 2131231254;
        static public int bl_ic_lleno = 2131231225;
        static public int bl_ic_path_2_left = 2131231229;
        static public int bl_red_border = 2131231242;
        static public int bl_touchpoint_blanco = 2131231251;
        static public int bl_touchpoint_popular = 2131231252;
        static public int bl_square_grey_transparent = 2131231245;
        static public int bl_ic_launcher_foreground = 2131231224;
        static public int bl_white_border = 2131231255;

        static public int bl_ic_red_mx = 2131231234;
        static public int bl_white_border_basic_information = 2131231256;
        /**
         * The field is spelled filer_example, and any reader must use that exact spelling.
         */
        static public int filer_example = 2131231525;
    }

    /** Declared font */
    static public final class font {
        private font() {
            //no-op
        }

        /**
         * The font group has only this field. style.BL_FONT_SantanderHeadlineBold is a different
         * field in another holder with its own value (2132082717), so the two are not
         * interchangeable.
         */
        static public int santanderheadlinebold = 2131296332;
    }

    /** Declared id */
    static public final class ViewIds {
        /**
         * Unlike the other holders, this class is called ViewIds rather than after its kind, so
         * callers write AppResources.ViewIds.map. Its doc comment still names the kind id.
         */
        private ViewIds() {
            //no-op
        }

        /**
         * bl_bt_appointment, bl_circle_view, bl_maps_cl and bl_tv_minutes take the consecutive
         * values 2131428022 to 2131428025, though they are declared in a different order.
         */
        static public int bl_circle_view = 2131428023;
        static public int bl_tv_minutes = 2131428025;
        static public int bl_maps_cl = 2131428024;

        static public int bl_bt_appointment = 2131428022;
        static public int view_pager_tab = 2131434109;

        static public int btn_delete_filters = 2131428261;

        static public int txt_closest_result = 2131433951;
        static public int txt_office = 2131433960;

        static public int tvDistance =2131433912;
        static public int tvState =2131433926;
        static public int viewColorState =2131434059;
        static public int tvTitle =2131433928;
        static public int ivType =2131430530;

        static public int accessibility_image =2131427492;
        static public int additional_services_image =2131427679;
        /**
         * basic_services_view is 2131427986, and basic_sevices_view further down is 2131427987.
         * They are two distinct fields, and each must be referenced by its exact spelling.
         */
        static public int basic_services_view =2131427986;
        /**
         * Several names in this class also exist in layout with different values. For example,
         * atm_basic_services_fragment is 2131427894 here and 2131623990 in layout. The qualifying
         * class alone decides which number a caller gets.
         */
        static public int atm_basic_services_fragment =2131427894;

        static public int img_aditional_services = 2131430367;

        static public int txt_atm = 2131433944;

        static public int lyTest = 2131430844;

        static public int image_on_site_atm_schedule = 2131430343;
        static public int title_schedule_day = 2131433435;

        static public int title_schedule = 2131433434;
        static public int title_phone = 2131433433;
        static public int title_atm_location = 2131433424;

        static public int separatorLine = 2131432704;

        static public int container_atm = 2131428859;
        static public int container_branch = 2131428860;

        static public int container = 2131428852;

        static public int separator = 2131432703;
        static public int txt_fees = 2131433952;

        static public int image_news = 2131430342;

        static public int title_news = 2131433432;
        static public int title_accessibility =  2131433421;

        static public int basic_info_address_text = 2131427984;

        static public int map = 2131430867;

        static public int txt_branch_accessibility = 2131433949;

        static public int filter_badge = 2131429670;
        static public int filter_btn_filter = 2131429671;

        static public int ic_filter = 2131430245;
        static public int coordinator_layout = 2131428894;
        static public int input_search = 2131430434;

        static public int toolbar = 2131433472;

        static public int id_24_hours_text = 2131430314;

        static public int input_search_autocomplete=  2131430435;

        static public int layout_back_and_apply  = 2131430606;

        /**
         * From here to the end of this class, fields are sorted by name with values rising in
         * step, from accessibility_title at 2131427493 to viewpager at 2131434138. Upper-case
         * letters sort before the underscore, which is why ivArrowRight precedes iv_bar. A new
         * field keeps the pattern only if it is inserted by name.
         */
        static public int accessibility_title = 2131427493;
        static public int accessibility_view = 2131427494;
        static public int additional_services_title = 2131427680;
        static public int atm_accessibility = 2131427892;
        static public int atm_aditional_services = 2131427893;
        static public int atm_fees = 2131427895;
        static public int atm_info_btn_call = 2131427896;
        static public int atm_info_txt_phone = 2131427897;
        static public int atm_location_layout = 2131427898;
        static public int atm_loction_fragment = 2131427899;
        static public int atm_news_fragment = 2131427900;
        static public int atm_phone_fragment = 2131427901;
        static public int atm_phone_layout = 2131427902;
        static public int atm_schedule_cash_fragment = 2131427903;
        static public int basic_info_distance = 2131427985;
        static public int basic_sevices_view = 2131427987;
        static public int branch_accessibility_fragment = 2131428227;
        static public int branch_and_atm = 2131428228;
        static public int branch_financial_services = 2131428229;
        static public int branch_info_btn_call = 2131428230;
        static public int branch_info_txt_phone = 2131428231;
        static public int branch_news_and_warnings_fragment = 2131428232;
        static public int branch_phone_fragment = 2131428233;
        static public int branch_schedule_cash_fragment = 2131428234;
        static public int branch_schedule_fragment = 2131428235;
        static public int btn_gps = 2131428265;
        static public int btn_gps_activt = 2131428266;
        static public int btn_open_maps = 2131428271;
        static public int btn_right = 2131428275;
        static public int btn_state_atm_whenatm = 2131428276;
        static public int btns_container = 2131428282;
        static public int cash_schedule_view = 2131428499;
        static public int cell_basic_info = 2131428517;
        static public int cell_filter_img = 2131428518;
        static public int cell_filter_img_background = 2131428519;
        static public int cell_filter_txt_title = 2131428520;
        static public int cell_header_filter_title = 2131428521;
        static public int chk = 2131428641;
        static public int cl_closing_in = 2131428685;
        static public int closing_in_separator = 2131428775;
        static public int custom_btn_router_layout = 2131428955;
        static public int custom_cluster_num = 2131428956;
        /**
         * custom_marker here is 2131428959, while layout.custom_marker is 2131624059. A caller
         * that writes the wrong holder still compiles but gets the other number.
         */
        static public int custom_marker = 2131428959;
        static public int divider = 2131429303;
        static public int divider2 = 2131429305;
        static public int drawer_custom_title_textview = 2131429346;
        static public int filter_right = 2131429678;
        static public int filter_scroll_view = 2131429679;
        static public int filter_tags_btn_filter = 2131429680;
        static public int filter_tags_btn_scroll = 2131429681;
        static public int filter_tags_list = 2131429682;
        static public int filter_tags_recycler_view = 2131429683;
        static public int filter_tags_txt_no_filters = 2131429684;
        static public int financial_services_view = 2131429718;
        static public int financial_view = 2131429720;
        static public int geo_search_result_text = 2131429917;
        static public int ic_magnify = 2131430246;
        static public int ic_route = 2131430249;
        static public int ic_search_area = 2131430250;
        static public int image_accessibility = 2131430329;
        static public int image_additional_services = 2131430330;
        static public int image_atm_location = 2131430331;
        static public int image_basic_services = 2131430333;
        static public int image_commission = 2131430334;
        static public int image_contact = 2131430335;
        static public int image_phone = 2131430344;
        static public int image_schedule = 2131430346;
        static public int image_schedule_atm = 2131430347;
        static public int img_accessilibity = 2131430366;
        static public int img_arrow_filters = 2131430368;
        static public int img_basic_services = 2131430369;
        static public int img_phone = 2131430372;
        static public int img_remove_text = 2131430373;
        static public int img_schedule = 2131430374;
        static public int img_ubication = 2131430375;
        static public int items_container = 2131430526;
        static public int ivArrowRight = 2131430527;
        static public int iv_bar = 2131430532;
        /**
         * ViewIds.layout is an int field, and AppResources.layout is a nested class. Only the
         * qualifier tells them apart.
         */
        static public int layout = 2131430593;
        static public int lbl_bill_payments = 2131430611;
        static public int line_filters_left = 2131430637;
        static public int llFinancial = 2131430703;
        static public int llNoFinancial = 2131430704;
        static public int ll_bill_payments = 2131430705;
        static public int ll_bill_payments_branch = 2131430706;
        static public int ll_peek = 2131430710;
        static public int ll_small = 2131430711;
        static public int location_view = 2131430819;
        static public int ly_when_atm = 2131430845;
        static public int ly_when_branch = 2131430846;
        static public int main_container = 2131430861;
        static public int marker_icon = 2131430873;
        static public int most_popular_list = 2131430996;
        static public int news_and_warnings_view = 2131431071;
        static public int news_view = 2131431072;
        static public int ns_info_popup = 2131431139;
        static public int others_list = 2131431665;
        static public int phoneContainer = 2131431888;
        static public int phone_view = 2131431920;
        static public int recycler_view = 2131432212;
        static public int rlTest1 = 2131432298;
        static public int schedule = 2131432422;
        static public int schedule_cash_view = 2131432423;
        static public int schedule_image = 2131432424;
        static public int schedule_opening_hours = 2131432425;
        static public int schedule_title = 2131432426;
        static public int schedule_view_branch = 2131432427;
        static public int tag_text = 2131433221;
        static public int text_joint_schedule = 2131433322;
        static public int text_schedule_title = 2131433326;
        static public int text_schedule_value = 2131433327;
        static public int title_additional_services = 2131433422;
        static public int title_basic_services = 2131433425;
        static public int title_commission = 2131433426;
        static public int title_contact = 2131433427;
        static public int toast_image = 2131433465;
        static public int toast_title = 2131433466;
        static public int toolbar_back_image_view = 2131433491;
        static public int tvScheduleCash = 2131433918;
        static public int tvSubtitle = 2131433927;
        static public int tv_bottom_sheet_heading = 2131433929;
        static public int tv_btn_add_photo_camera = 2131433930;
        static public int tv_btn_add_photo_gallery = 2131433931;
        static public int txt_atm_accessibility = 2131433945;
        static public int txt_atm_aditional_services = 2131433946;
        static public int txt_atm_location = 2131433947;
        static public int txt_basic_services = 2131433948;
        static public int txt_close_in_x = 2131433950;
        static public int txt_financial_services = 2131433953;
        static public int txt_header_filters = 2131433954;
        static public int txt_header_financial = 2131433955;
        static public int txt_header_no_financial = 2131433956;
        static public int txt_name_office = 2131433957;
        static public int txt_news = 2131433958;
        static public int txt_non_financial_services = 2131433959;
        static public int txt_opening_hours = 2131433961;
        static public int txt_see_all = 2131433963;
        static public int txt_subtype_office = 2131433964;
        static public int txt_title = 2131433965;
        static public int txt_working_atm = 2131433966;
        static public int txt_working_branch = 2131433967;
        static public int txt_working_whenatm = 2131433968;
        static public int value_schedule_day = 2131434022;
        static public int value_working_atm = 2131434024;
        static public int value_working_branch = 2131434025;
        static public int viewPagerContainer = 2131434062;
        static public int viewpager = 2131434138;
    }


    /** Declared layout */
    static public final class layout {

        private layout() {
            //no-op
        }
        /**
         * Layout fields share several names with ViewIds, such as atm_phone_fragment and
         * branch_schedule_fragment, but hold different numbers. A caller that wants the layout
         * value must read it from this class.
         */
        static public int toolbar_main_map = 2131624892;

        static public int list_tab_fragment = 2131624669;
        /**
         * The double space before the equals sign here is only whitespace.
         */
        static public int map_tab_fragment  = 2131624679;
        static public int branch_locator_maps =  2131624011;
        static public int branch_locator_maps_main_content =  2131624012;

        static public int poi_list_item = 2131624827;

        /**
         * As in ViewIds, the rest of this group is sorted by name with values rising in step, from
         * activity_branch_filters at 2131623968 to simple_expandable_list_item at 2131624874.
         */
        static public int activity_branch_filters = 2131623968;
        static public int activity_demo = 2131623970;
        static public int atm_accessibility_fragment = 2131623988;
        static public int atm_aditional_services_fragment = 2131623989;
        static public int atm_basic_services_fragment = 2131623990;
        static public int atm_fees_fragment = 2131623991;
        static public int atm_information_fragment = 2131623992;
        static public int atm_location_fragment = 2131623993;
        static public int atm_phone_fragment = 2131623994;
        static public int atm_schedule_cash_fragment = 2131623995;
        static public int autocomplete_textview = 2131623996;
        static public int basic_info_popup = 2131623997;
        static public int bl_detail_atm_tab_fragment = 2131623999;
        static public int bl_detail_branch_tab_fragment = 2131624000;
        static public int branch_accessibility_fragment = 2131624005;
        static public int branch_and_atm_closing_in = 2131624006;
        static public int branch_basic_info_popup = 2131624007;
        static public int branch_financial_services_fragment = 2131624008;
        static public int branch_information_fragment = 2131624009;
        static public int branch_locator_filter_tags = 2131624010;
        static public int branch_news_and_warnings_fragment = 2131624013;
        static public int branch_phone_fragment = 2131624014;
        static public int branch_schedule_cash_fragment = 2131624015;
        static public int branch_schedule_fragment = 2131624016;
        static public int cell_basic_info_detailed = 2131624040;
        static public int cell_filter = 2131624041;
        static public int cell_filter_tag = 2131624042;
        static public int cell_header_filter = 2131624043;
        static public int custom_btn_route = 2131624054;
        static public int custom_cluster = 2131624056;
        static public int custom_marker = 2131624059;
        /**
         * The four selected-marker layouts hold 2131624060 to 2131624063, one apart in declaration
         * order. Each is still a separate field chosen by name.
         */
        static public int custom_marker_selected = 2131624060;
        static public int custom_marker_selected_correo = 2131624061;
        static public int custom_marker_selected_pastor = 2131624062;
        static public int custom_marker_selected_workcafe = 2131624063;
        static public int custom_textview = 2131624066;
        static public int custom_toast = 2131624067;
        static public int geo_search_result = 2131624520;
        static public int layout_photo_bottom_sheet = 2131624667;
        static public int simple_expandable_list_item = 2131624874;
    }

    /** Declared string */
    static public final class string {
        private string() {
            //no-op
        }

        /**
         * Like every field here, this holds only an int identifier, and no text appears in this
         * file.
         */
        static public int maps_api_key = 2132022831;
        static public int km = 2132022179;
        static public int milles = 2132023135;
        static public int bl_map_tab_title = 2132018666;
        static public int bl_list_tab_title = 2132018662;
        static public int bl_most_popular = 2132018672;
        static public int bl_facilities = 2132018639;
        static public int bl_filter = 2132018647;
        static public int bl_fees_title = 2132018646;
        static public int bl_filter_title =  2132018648;
        static public int bl_services =  2132018716;
        static public int bl_call =  2132018623;
        static public int bl_clear_filter =  2132018626;
        static public int bl_undo_filter =  2132018733;
        static public int bl_apply_filter =  2132018614;
        static public int bl_filters =  2132018649;

        static public int bl_aditional_services_filters =  2132018613;
        /**
         * The weekday fields are declared Monday to Sunday, but their values do not follow that
         * order. Monday is 2132018670, Tuesday is 2132018732 and Sunday is 2132018720. Any code
         * that builds a week must therefore list the seven fields explicitly rather than step
         * through numbers.
         */
        static public int bl_monday = 2132018670;
        static public int bl_tuesday = 2132018732;
        static public int bl_thursday = 2132018721;
        static public int bl_wednesday = 2132018735;
        static public int bl_friday = 2132018652;
        static public int bl_saturday = 2132018708;
        static public int bl_sunday = 2132018720;
        static public int bl_schedule = 2132018709;

        static public int bl_schedule_cash = 2132018710;
        /**
         * The extra space after int is only whitespace and does not change the declaration.
         */
        static public int  bl_atm = 2132018615;
        static public int bl_branch = 2132018619;
        static public int bl_bill_payments = 2132018617;
        static public int bl_special_schedule = 2132018719;
        static public int bl_withdraw_money = 2132018739;
        static public int bl_withdraw_without_card = 2132018740;
        static public int bl_deposit_money = 2132018636;
        static public int bl_reserve =  2132018704;
        static public int bl_pay =  2132018695;

        static public int bl_network_info = 2132018676;
        static public int bl_network_offline = 2132018677;
        static public int bl_network_offline_try_again = 2132018678;
        static public int bl_network_ask_to_enable = 2132018674;
        static public int bl_gps_mode = 2132018656;
        static public int bl_go_to_settings =  2132018654;

        static public int bl_accessibility =  2132018610;
        static public int bl_accessibility_handicaped =  2132018611;
        static public int bl_multichanel_area =  2132018673;
        static public int bl_additional_services =  2132018612;
        static public int bl_other_atms =  2132018689;
        static public int bl_coworking_spaces =  2132018634;
        static public int bl_parking =  2132018691;
        static public int bl_drive_thru =  2132018637;

        static public int bl_english_spoken =  2132018638;
        static public int bl_audio_guidance =  2132018616;
        static public int bl_fees_basic_clients =  2132018640;
        static public int bl_fees_basic_no_clients =  2132018641;
        static public int bl_fees_santander =  2132018644;
        static public int bl_fees_select =  2132018645;
        static public int bl_fees_no_client =  2132018642;
        static public int bl_low_denomination_bills =  2132018664;

        static public int bl_workcafe =  2132018741;
        static public int bl_santander =  2132018706;

        static public int bl_partners =  2132018693;
        static public int bl_contactless =  2132018633;
        static public int bl_security_box =  2132018713;
        static public int bl_fees_no_fee =  2132018643;
        static public int bl_no_fee =  2132018680;
        static public int bl_wheelchair_access =  2132018736;
        static public int bl_financial =  2132018651;
        static public int bl_non_financial =  2132018681;

        static public int bl_security_box_filters =  2132018714;
        static public int bl_mortgage =  2132018671;
        static public int bl_card_issuer =  2132018625;
        static public int bl_videoconference =  2132018734;

        static public int bl_inversion =  2132018660;
        static public int bl_individuals = 2132018658;
        static public int bl_gestors = 2132018653;
        static public int bl_companies = 2132018632;
        static public int bl_pymes =  2132018702;
        static public int bl_pymes_filters =  2132018703;
        static public int bl_coworking_spaces_filters =  2132018635;
        static public int bl_parking_filters =  2132018692;
        static public int bl_meeting_rooms =  2132018667;

        static public int bl_wifi_filters =  2132018738;
        static public int bl_wifi =  2132018737;
        static public int bl_santander_atms_filters =  2132018707;
        static public int bl_invalid_data =  2132018659;

        static public int bl_open_now =  2132018685;
        static public int bl_opens_saturdays =  2132018687;
        static public int bl_opens_evenings =  2132018686;
        static public int bl_make_appointment =  2132018665;
        static public int bl_closed =  2132018627;

        static public int bl_gps_locate_you =  2132018655;
        static public int bl_search_placeholder =  2132018712;
        static public int bl_search_in_this_place =  2132018711;

        static public int bl_open =  2132018684;
        static public int bl_min =  2132018669;
        /**
         * bl_closing_in_open is 2132018631 and bl_closing_in_closed is 2132018630, while the plain
         * bl_closing_in declared further down is 2132018629. These are three independent entries.
         */
        static public int bl_closing_in_open =  2132018631;
        static public int bl_closing_in_closed =  2132018630;

        static public int bl_toast_getting_position =  2132018726;
        static public int bl_toast_closest_search =  2132018722;
        static public int bl_toast_filter_no_results =  2132018724;

        static public int bl_closest_branch =  2132018628;

        static public int bl_now_available =  2132018683;

        static public int dash_separator =  2132020104;

        static public int bl_toast_no_filters =  2132018727;
        static public int bl_toast_no_poi_area =  2132018728;

        static public int bl_points_of_interest =  2132018699;

        /**
         * The tail of the string group is sorted by name with rising values, from bl_24_hours at
         * 2132018609 through bl_today at 2132018731. It then continues to loading at 2132022383
         * and toolbar_title_map at 2132029539.
         */
        static public int bl_24_hours = 2132018609;
        static public int bl_braches_and_atms = 2132018618;
        static public int bl_branchInfoATM = 2132018620;
        static public int bl_branchInfoBranch = 2132018621;
        static public int bl_branchInfoCorresponsales = 2132018622;
        static public int bl_cancel = 2132018624;
        static public int bl_closing_in = 2132018629;
        static public int bl_filters_help_and_support = 2132018650;
        static public int bl_incidents_phone = 2132018657;
        static public int bl_kilometer = 2132018661;
        static public int bl_location = 2132018663;
        static public int bl_meter = 2132018668;
        static public int bl_network_disabled = 2132018675;
        static public int bl_network_online = 2132018679;
        static public int bl_notices_and_news = 2132018682;
        static public int bl_operative = 2132018688;
        static public int bl_out_of_order = 2132018690;
        static public int bl_pastor = 2132018694;
        static public int bl_permission = 2132018696;
        static public int bl_phone = 2132018697;
        static public int bl_placeholder_has_no_filters = 2132018698;
        static public int bl_popular = 2132018700;
        static public int bl_private_banking = 2132018701;
        static public int bl_santader_select = 2132018705;
        static public int bl_select = 2132018715;
        static public int bl_show_less = 2132018717;
        static public int bl_show_more = 2132018718;
        static public int bl_toast_filter_apply = 2132018723;
        static public int bl_toast_filter_results_nearest = 2132018725;
        static public int bl_toast_no_results = 2132018729;
        static public int bl_toast_search_empty = 2132018730;
        static public int bl_today = 2132018731;
        static public int loading = 2132022383;
        static public int toolbar_title_map = 2132029539;
    }

    /** Declared style */
    static public final class style {
        private style() {
            //no-op
        }

        /**
         * The three SantanderText styles take consecutive values, 2132082718 to 2132082720. The
         * headline style declared further down is 2132082717 and is a separate field.
         */
        static public int BL_FONT_SantanderTextBold = 2132082718;
        static public int BL_FONT_SantanderTextLight = 2132082719;
        static public int BL_FONT_SantanderTextRegular = 2132082720;

        /**
         * The toolbar styles are BL_toolbar at 2132082777, back image at 2132082778 and title at
         * 2132082780. BL_toolbar_right_image, declared later, fills the gap at 2132082779.
         */
        static public int BL_toolbar =  2132082777;
        static public int BL_toolbar_title =  2132082780;
        static public int BL_toolbar_back_image = 2132082778;
        static public int BL_tab_text_appearance = 2132082776;
        static public int BL_tabLayout = 2132082774;

        /**
         * The two header_two_text styles, at 2132082745 and 2132082746, fall between
         * BL_fragment_header_text_schedule and BL_general_margin_relative_img in the sorted run
         * below, yet are declared here on their own.
         */
        static public int BL_fragment_header_two_text = 2132082745;
        static public int BL_fragment_header_two_text_detail = 2132082746;

        /**
         * From here the style group is sorted by name with values rising in step, through
         * BL_view_separator_mex at 2132082784. Upper-case letters sort before lower-case, so
         * BL_TabTitle precedes BL_atm_accesibility and BL_view names precede
         * Base_Widget_Design_TabLayout.
         */
        static public int BL_FONT_SantanderHeadlineBold = 2132082717;
        static public int BL_TabTitle = 2132082721;
        static public int BL_atm_accesibility = 2132082722;
        static public int BL_atm_aditional_services = 2132082723;
        static public int BL_atm_basic_services = 2132082724;
        static public int BL_atm_location_img = 2132082725;
        static public int BL_atm_news_img = 2132082726;
        static public int BL_atm_opening_hour_img = 2132082727;
        static public int BL_branch_atm_text_detail = 2132082728;
        static public int BL_branch_general_relative_img = 2132082729;
        static public int BL_branch_phone_img = 2132082730;
        static public int BL_branch_schedule = 2132082731;
        static public int BL_cluster_text = 2132082732;
        static public int BL_filters_background = 2132082733;
        static public int BL_filters_delete_button_text = 2132082734;
        static public int BL_filters_detail_text = 2132082735;
        static public int BL_filters_header_text = 2132082736;
        static public int BL_filters_header_text_title = 2132082737;
        static public int BL_filters_layout_row = 2132082738;
        static public int BL_filters_show_more_text = 2132082739;
        static public int BL_filters_view_separator_list = 2132082740;
        static public int BL_filters_view_separator_mex = 2132082741;
        static public int BL_fragment_closing_in_text = 2132082742;
        static public int BL_fragment_header_text = 2132082743;
        static public int BL_fragment_header_text_schedule = 2132082744;
        static public int BL_general_margin_relative_img = 2132082747;
        /**
         * BL_general_margin_relative_img_withoutBottom (2132082748) and
         * BL_general_margin_relative_img_without_bottom (2132082749) are two separate fields. A
         * caller gets whichever one it spells.
         */
        static public int BL_general_margin_relative_img_withoutBottom = 2132082748;
        static public int BL_general_margin_relative_img_without_bottom = 2132082749;
        static public int BL_general_relative_img = 2132082750;
        static public int BL_img_mex_base = 2132082751;
        static public int BL_info_card_address_text = 2132082752;
        static public int BL_info_card_appointment = 2132082753;
        static public int BL_info_card_btn_route_background = 2132082754;
        static public int BL_info_card_btn_route_image = 2132082755;
        static public int BL_info_card_btn_route_text = 2132082756;
        static public int BL_info_card_closest_result = 2132082757;
        static public int BL_info_card_name_office_text = 2132082758;
        static public int BL_info_card_subtype_office_text = 2132082759;
        static public int BL_list_chevron = 2132082760;
        static public int BL_list_distance = 2132082761;
        static public int BL_list_rectangle_status = 2132082762;
        static public int BL_list_status = 2132082763;
        static public int BL_list_subtitle = 2132082764;
        static public int BL_list_title = 2132082765;
        static public int BL_list_type_poi = 2132082766;
        static public int BL_map_layout = 2132082767;
        static public int BL_phone_linear_layout = 2132082768;
        static public int BL_search_area_autocomplete = 2132082769;
        static public int BL_search_area_background = 2132082770;
        static public int BL_search_area_filter = 2132082771;
        static public int BL_search_area_filter_text = 2132082772;
        static public int BL_search_area_image = 2132082773;
        static public int BL_tabLayout_detail = 2132082775;
        static public int BL_toolbar_right_image = 2132082779;
        static public int BL_view_separator = 2132082781;
        static public int BL_view_separator_margin_bottom = 2132082782;
        static public int BL_view_separator_margin_top = 2132082783;
        static public int BL_view_separator_mex = 2132082784;
        static public int Base_Widget_Design_TabLayout = 2132083030;
        static public int BranchLocatorTheme = 2132083083;
    }

    /** Declared anim */
    static public final class anim {
        private anim() {
            //no-op
        }
        /**
         * slide_in_up is 2130772039 and slide_out_up is 2130772041. They are not consecutive, and
         * neither is derived from the other.
         */
        static public int slide_in_up = 2130772039;
        static public int slide_out_up = 2130772041;

    }

    /** Declared xml */
    static public final class xml {
        private xml() {
            //no-op
        }

        /**
         * This is the largest literal in the file, 2132213767, and it is still below
         * Integer.MAX_VALUE (2147483647). So every value here compiles as a plain int literal, and
         * one past that limit would be rejected at compile time.
         */
        static public int network_security_config = 2132213767;
    }


    /** Declared styleable */
    static public final class styleable {
        /**
         * Each styleable entry pairs an int[] of attr values with int index fields that hold
         * positions inside that array, not attr values.
         */
        private styleable() {
            //no-op
        }



        /**
         * The index field is declared before its array. That is allowed because neither
         * initializer refers to the other. Element 0 of CustomAutoCumpleteTextView is 2130969037,
         * the same number as attr.buttom_search.
         */
        static public int CustomAutoCumpleteTextView_buttom_search = 0;

        /**
         * The array sits behind a non-final static field, so both the reference and its elements
         * can be changed at runtime, and every reader shares this one array object.
         */
        static public int[] CustomAutoCumpleteTextView = {
                2130969037
        };

        /**
         * Elements are in ascending order, and each equals an attr field: 2130970194 is
         * icon_filter_background, 2130970195 is icon_filter_src, 2130971490 is show_divider and
         * 2130971491 is show_filter_text. The index fields below are positions in this order.
         * Inserting a value between the second and third elements would shift show_divider to 3
         * and show_filter_text to 4, so both constants would need renumbering.
         */
        static public int[] CustomFilterTagsView = { 2130970194, 2130970195, 2130971490, 2130971491
        };

        /**
         * Worked case: CustomFilterTagsView[CustomFilterTagsView_icon_filter_src] is
         * CustomFilterTagsView[1], which is 2130970195, equal to attr.icon_filter_src. Valid
         * indexes run from 0 to 3, and any other index throws ArrayIndexOutOfBoundsException.
         */
        static public int CustomFilterTagsView_icon_filter_background = 0;
        static public int CustomFilterTagsView_icon_filter_src = 1;
        static public int CustomFilterTagsView_show_divider = 2;
        static public int CustomFilterTagsView_show_filter_text = 3;

        /**
         * FontText_typefaceAsset = 0 selects the only element of FontText, 2130972034, which
         * matches attr.typefaceAsset. An index of 1 would be out of bounds for this one-element
         * array.
         */
        static public int FontText_typefaceAsset = 0;
        static public int[] FontText = {
                2130972034
        };
    }
}
