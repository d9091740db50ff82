package com.pribevel.psapp;

public final class R {

    public static final class color {
        public static final int accentColor = 2131099673;
        public static final int black = 2131099691;
        public static final int btn_bg = 2131099699;
        public static final int primaryColor = 2131100152;
        public static final int primaryDarkColor = 2131100153;
        public static final int primaryLightColor = 2131100154;
        public static final int primaryTextColor = 2131100155;
        public static final int purple_200 = 2131100207;
        public static final int purple_500 = 2131100208;
        public static final int purple_700 = 2131100209;
        public static final int secondaryColor = 2131100213;
        public static final int secondaryDarkColor = 2131100214;
        public static final int secondaryLightColor = 2131100215;
        public static final int secondaryTextColor = 2131100216;
        public static final int teal_200 = 2131100228;
        public static final int teal_700 = 2131100229;
        public static final int text = 2131100232;
        public static final int white = 2131100324;
        public static final int white_50 = 2131100325;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 2131165683;
        public static final int title_height = 2131166096;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int account_icon = 2131230807;
        public static final int age_icon = 2131230808;
        public static final int ai_example_icon1 = 2131230809;
        public static final int ai_example_icon2 = 2131230810;
        public static final int ai_example_icon3 = 2131230811;
        public static final int ai_home_icon = 2131230812;
        public static final int alipay_icon1 = 2131230813;
        public static final int banner_icon = 2131230818;
        public static final int bg_login_top = 2131230819;
        public static final int bg_rect_corner_white = 2131230820;
        public static final int bg_zuopin_top = 2131230823;
        public static final int checkbox_style = 2131230841;
        public static final int circle_head = 2131230842;
        public static final int close_circle_icon = 2131230843;
        public static final int close_icon = 2131230844;
        public static final int custom_frame_icon = 2131230848;
        public static final int delete_account_icon = 2131230849;
        public static final int dialog_background = 2131230855;
        public static final int dialog_select_photo_background = 2131230857;
        public static final int dialog_space_icon = 2131230858;
        public static final int edit_icon = 2131230859;
        public static final int edittext_background = 2131230860;
        public static final int edittext_input_background = 2131230861;
        public static final int edittext_oval_back = 2131230862;
        public static final int edittext_white = 2131230863;
        public static final int empty = 2131230864;
        public static final int exit_login_icon = 2131230867;
        public static final int face_authentication_result1 = 2131230947;
        public static final int face_authentication_result2 = 2131230948;
        public static final int face_authentication_result3 = 2131230949;
        public static final int face_background = 2131230950;
        public static final int face_icon1 = 2131230951;
        public static final int face_icon2 = 2131230952;
        public static final int face_icon3 = 2131230953;
        public static final int face_icon4 = 2131230954;
        public static final int face_icon5 = 2131230955;
        public static final int face_icon6 = 2131230956;
        public static final int face_load_photo_frame = 2131230957;
        public static final int face_number_marker = 2131230958;
        public static final int face_swapper_item_frame = 2131230959;
        public static final int face_swapper_template_preview_bottom = 2131230960;
        public static final int feedback_content_background = 2131230961;
        public static final int feedback_edittext_background = 2131230962;
        public static final int first_content = 2131230963;
        public static final int frame_face_zuopin = 2131230979;
        public static final int frame_item_face_auth = 2131230980;
        public static final int gradient_black_background = 2131231006;
        public static final int home_arr_icon = 2131231009;
        public static final int ic_baseline_account_circle_24 = 2131231010;
        public static final int ic_baseline_arrow_right_24 = 2131231011;
        public static final int ic_check_off = 2131231015;
        public static final int ic_check_on = 2131231016;
        public static final int ic_ios_arrow_back = 2131231019;
        public static final int ic_launcher_background = 2131231021;
        public static final int ic_meitu = 2131231022;
        public static final int ic_middle = 2131231024;
        public static final int ic_shezhi = 2131231031;
        public static final int ic_start_stop = 2131231032;
        public static final int ic_zuopin = 2131231034;
        public static final int icon = 2131231035;
        public static final int img = 2131231047;
        public static final int item_face_auth_status1 = 2131231048;
        public static final int item_face_auth_status2 = 2131231049;
        public static final int item_face_auth_status3 = 2131231050;
        public static final int item_pay_default = 2131231051;
        public static final int item_pay_selected = 2131231052;
        public static final int login_background_icon = 2131231053;
        public static final int menu1 = 2131231084;
        public static final int menu11 = 2131231085;
        public static final int menu2 = 2131231086;
        public static final int menu21 = 2131231087;
        public static final int menu3 = 2131231088;
        public static final int menu31 = 2131231089;
        public static final int menu_background = 2131231090;
        public static final int oval_cancel_selector = 2131231119;
        public static final int oval_cancel_selector1 = 2131231120;
        public static final int oval_confirm_selector = 2131231122;
        public static final int oval_confirm_selector1 = 2131231123;
        public static final int oval_face_auth_background = 2131231125;
        public static final int oval_face_auth_content = 2131231126;
        public static final int oval_first_background = 2131231127;
        public static final int oval_first_cancel_selector = 2131231128;
        public static final int oval_first_confirm_selector = 2131231129;
        public static final int oval_select_photo_button = 2131231130;
        public static final int oval_setting_content = 2131231131;
        public static final int oval_vip_background = 2131231132;
        public static final int password_icon = 2131231134;
        public static final int pay1 = 2131231135;
        public static final int pay2 = 2131231136;
        public static final int pay_background = 2131231137;
        public static final int pay_button_selector = 2131231138;
        public static final int pay_dialog_background = 2131231139;
        public static final int pay_dialog_button = 2131231140;
        public static final int pay_item_check = 2131231141;
        public static final int pay_item_uncheck = 2131231142;
        public static final int return_icon_white = 2131231215;
        public static final int right_arr_icon = 2131231216;
        public static final int select_photo_space_icon = 2131231217;
        public static final int select_photo_tip_example1 = 2131231218;
        public static final int select_photo_tip_example2 = 2131231219;
        public static final int select_photo_tip_example3 = 2131231220;
        public static final int select_photo_tip_example4 = 2131231221;
        public static final int setting1 = 2131231222;
        public static final int setting2 = 2131231223;
        public static final int setting3 = 2131231224;
        public static final int setting4 = 2131231225;
        public static final int setting5 = 2131231226;
        public static final int setting_background = 2131231227;
        public static final int setting_click = 2131231228;
        public static final int setting_space_icon = 2131231229;
        public static final int tool_background = 2131231249;
        public static final int tool_icon1 = 2131231250;
        public static final int tool_icon2 = 2131231251;
        public static final int tool_icon3 = 2131231252;
        public static final int tool_icon4 = 2131231253;
        public static final int tool_icon5 = 2131231254;
        public static final int tool_icon6 = 2131231255;
        public static final int uploading_frame = 2131231484;
        public static final int uploading_icon = 2131231485;
        public static final int vip_icon = 2131231487;
        public static final int vip_pay_button_icon = 2131231488;
        public static final int welcome_icon = 2131231489;
        public static final int wx_icon1 = 2131231490;

        private drawable() {
        }
    }

    public static final class id {
        public static final int QR_info = 2131361816;
        public static final int adLayout = 2131361890;
        public static final int btn_share = 2131361963;
        public static final int checkbox = 2131361983;
        public static final int childRecycler = 2131361985;
        public static final int close = 2131361998;
        public static final int constraintlayout = 2131362013;
        public static final int cvLogin = 2131362029;
        public static final int cvRegister = 2131362030;
        public static final int cv_cancel_account = 2131362031;
        public static final int cv_cut = 2131362032;
        public static final int cv_exit_login = 2131362033;
        public static final int cv_register = 2131362037;
        public static final int editText = 2131363252;
        public static final int etContent = 2131362084;
        public static final int etIdNumber = 2131362085;
        public static final int etName = 2131362086;
        public static final int etPhone = 2131362087;
        public static final int etPwd = 2131362088;
        public static final int etRePwd = 2131362089;
        public static final int etText = 2131362090;
        public static final int etUser = 2131362091;
        public static final int et_username = 2131362093;
        public static final int faceFeature = 2131362146;
        public static final int guideline = 2131362191;
        public static final int icon = 2131362201;
        public static final int img_QR_code = 2131362210;
        public static final int itemRoot = 2131362221;
        public static final int ivCheck = 2131362223;
        public static final int ivCustomMarker = 2131362225;
        public static final int ivExample1 = 2131362227;
        public static final int ivExample2 = 2131362228;
        public static final int ivExample3 = 2131362229;
        public static final int ivFrame = 2131362230;
        public static final int ivImage = 2131362231;
        public static final int ivMenu1 = 2131362232;
        public static final int ivMenu2 = 2131362233;
        public static final int ivMenu3 = 2131362234;
        public static final int ivReturn = 2131362237;
        public static final int iv_bg = 2131362240;
        public static final int iv_dingyue_vip = 2131362244;
        public static final int iv_icon = 2131362246;
        public static final int iv_image = 2131362247;
        public static final int iv_redo = 2131362253;
        public static final int iv_undo = 2131362255;
        public static final int llAge = 2131362274;
        public static final int llAliPay = 2131362275;
        public static final int llEdit = 2131362277;
        public static final int llExample = 2131362278;
        public static final int llExitAndDelete = 2131362279;
        public static final int llFace1 = 2131362280;
        public static final int llFace2 = 2131362281;
        public static final int llFace3 = 2131362282;
        public static final int llFace4 = 2131362283;
        public static final int llFace5 = 2131362284;
        public static final int llFace6 = 2131362285;
        public static final int llFaceSwapper = 2131362286;
        public static final int llMenu1 = 2131362287;
        public static final int llMenu2 = 2131362288;
        public static final int llMenu3 = 2131362289;
        public static final int llMenuLayout = 2131362290;
        public static final int llRecode = 2131362291;
        public static final int llReturn = 2131362292;
        public static final int llRight = 2131362293;
        public static final int llSex = 2131362295;
        public static final int llSubmit = 2131362296;
        public static final int llTool1 = 2131362297;
        public static final int llTool2 = 2131362298;
        public static final int llTool3 = 2131362299;
        public static final int llTool4 = 2131362300;
        public static final int llTool5 = 2131362301;
        public static final int llTool6 = 2131362302;
        public static final int llUploading = 2131362303;
        public static final int llWxPay = 2131362304;
        public static final int ll_fenxiang = 2131362308;
        public static final int ll_guanyu = 2131362309;
        public static final int ll_root = 2131362312;
        public static final int ll_xieyi = 2131362313;
        public static final int ll_yijian = 2131362314;
        public static final int ll_yinsi = 2131362315;
        public static final int mRecyclerView = 2131362326;
        public static final int memberCommon = 2131362372;
        public static final int memberVip = 2131362373;
        public static final int pv_image = 2131362499;
        public static final int recycler = 2131362504;
        public static final int rlFaceSwapper = 2131362517;
        public static final int rl_bottom = 2131362519;
        public static final int save = 2131362531;
        public static final int seekBar = 2131362553;
        public static final int spin_kit = 2131362577;
        public static final int splash = 2131362578;
        public static final int titleRoot = 2131362656;
        public static final int tl_tab = 2131362660;
        public static final int tvAppName = 2131363166;
        public static final int tvCancel = 2131363168;
        public static final int tvConfirm = 2131363170;
        public static final int tvContent = 2131363171;
        public static final int tvIdNumber = 2131363172;
        public static final int tvInputNumber = 2131363173;
        public static final int tvMenu1 = 2131363174;
        public static final int tvMenu2 = 2131363175;
        public static final int tvMenu3 = 2131363176;
        public static final int tvMoney = 2131363177;
        public static final int tvName = 2131363179;
        public static final int tvPrimary = 2131363180;
        public static final int tvRestart = 2131363181;
        public static final int tvResult = 2131363182;
        public static final int tvRight = 2131363183;
        public static final int tvSecondary = 2131363184;
        public static final int tvShare = 2131363185;
        public static final int tvTime = 2131363186;
        public static final int tvTip = 2131363187;
        public static final int tvTip1 = 2131363188;
        public static final int tvTip2 = 2131363189;
        public static final int tvTitle = 2131363190;
        public static final int tvTitleCenter = 2131363191;
        public static final int tvUnit = 2131363192;
        public static final int tvUser = 2131363193;
        public static final int tv_app_desc = 2131363194;
        public static final int tv_app_name = 2131363197;
        public static final int tv_cancel_account = 2131363202;
        public static final int tv_content = 2131363204;
        public static final int tv_day = 2131363208;
        public static final int tv_month = 2131363215;
        public static final int tv_name = 2131363216;
        public static final int tv_primary = 2131363219;
        public static final int tv_secondary = 2131363223;
        public static final int tv_title = 2131363229;
        public static final int viewPager = 2131363249;
        public static final int viewSpace = 2131363251;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_cut = 2131558428;
        public static final int activity_face_auth_history = 2131558429;
        public static final int activity_face_authentication = 2131558430;
        public static final int activity_face_authentication_result = 2131558431;
        public static final int activity_face_swapper = 2131558432;
        public static final int activity_face_swapper_loading = 2131558433;
        public static final int activity_face_swapper_result = 2131558434;
        public static final int activity_face_swapper_submit = 2131558435;
        public static final int activity_face_swapper_template_preview = 2131558436;
        public static final int activity_guanyu = 2131558437;
        public static final int activity_launcher = 2131558439;
        public static final int activity_login = 2131558440;
        public static final int activity_main = 2131558441;
        public static final int activity_pay = 2131558444;
        public static final int activity_register = 2131558446;
        public static final int activity_share = 2131558447;
        public static final int activity_yijian = 2131558450;
        public static final int dialog_base_textview = 2131558486;
        public static final int dialog_cancel_account = 2131558487;
        public static final int dialog_first_protocol = 2131558489;
        public static final int dialog_input_age = 2131558490;
        public static final int dialog_select_photo_tip = 2131558491;
        public static final int fragment_auto_cut = 2131558503;
        public static final int fragment_home = 2131558513;
        public static final int fragment_manual_cut = 2131558514;
        public static final int fragment_shezhi = 2131558515;
        public static final int fragment_tupian_chuli_list = 2131558516;
        public static final int fragment_zuopin = 2131558518;
        public static final int item_face_auth_history = 2131558524;
        public static final int item_face_swapper_template = 2131558525;
        public static final int item_main_tool = 2131558527;
        public static final int item_product = 2131558528;
        public static final int item_ps_album = 2131558529;
        public static final int item_ps_album_list = 2131558530;
        public static final int pay_result = 2131558613;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_cut = 2131623939;

        private menu() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886107;
        public static final int app_name = 2131886109;
        public static final int clientId = 2131886126;
        public static final int clientSecret = 2131886127;
        public static final int delete_account_tip = 2131886132;
        public static final int first_fragment_label = 2131886194;
        public static final int hello_first_fragment = 2131886196;
        public static final int hello_second_fragment = 2131886197;
        public static final int menu_meitu = 2131886253;
        public static final int menu_shezhi = 2131886254;
        public static final int menu_zuopin = 2131886255;
        public static final int next = 2131886293;
        public static final int previous = 2131886307;
        public static final int second_fragment_label = 2131886389;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomCheckboxTheme = 2131951861;
        public static final int Theme_PSApp = 2131952242;
        public static final int Theme_PSApp_AppBarOverlay = 2131952243;
        public static final int Theme_PSApp_NoActionBar = 2131952244;
        public static final int Theme_PSApp_PopupOverlay = 2131952245;
        public static final int dialog_translation = 2131952506;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_path = 2132082689;
        public static final int network_security_config = 2132082692;

        private xml() {
        }
    }

    private R() {
    }
}
