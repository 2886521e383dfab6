package zen.jiao.howtocontrolbodyodor;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade_to_dark = 2130771996;
        public static final int fade_to_light = 2130771997;
        public static final int slide_in_from_bottom = 2130772014;
        public static final int slide_in_from_right = 2130772015;
        public static final int slide_out_to_bottom = 2130772016;
        public static final int slide_out_to_right = 2130772017;

        private anim() {}
    }

    public static final class color {
        public static final int colorBlack = 2131034163;
        public static final int colorDimGray = 2131034164;
        public static final int colorLynch = 2131034165;
        public static final int colorNobel = 2131034166;
        public static final int colorWhite = 2131034167;

        private color() {}
    }

    public static final class drawable {
        public static final int bottombar = 2131165305;
        public static final int ic_back = 2131165341;
        public static final int ic_close = 2131165350;
        public static final int ic_more = 2131165355;
        public static final int ic_tab1 = 2131165361;
        public static final int ic_tab2 = 2131165362;
        public static final int ic_tab3 = 2131165363;
        public static final int ic_tab4 = 2131165364;
        public static final int img_app_icon = 2131165365;
        public static final int scrim = 2131165439;

        private drawable() {}
    }

    public static final class font {
        public static final int how_to_control_body_odor_bold = 2131230720;
        public static final int how_to_control_body_odor_medium = 2131230721;
        public static final int how_to_control_body_odor_regular = 2131230722;

        private font() {}
    }

    public static final class id {
        public static final int appBar = 2131296338;
        public static final int bottomNavigation = 2131296353;
        public static final int bottom_navigation_tab1 = 2131296354;
        public static final int bottom_navigation_tab2 = 2131296355;
        public static final int bottom_navigation_tab3 = 2131296356;
        public static final int bottom_navigation_tab4 = 2131296357;
        public static final int btnBack = 2131296367;
        public static final int btnClose = 2131296368;
        public static final int btnContinue = 2131296369;
        public static final int btnMore = 2131296370;
        public static final int btnPrivacyPolicy = 2131296371;
        public static final int btnTermsOfService = 2131296372;
        public static final int fragmentContainer = 2131296472;
        public static final int imgAppIcon = 2131296499;
        public static final int imgArticle = 2131296500;
        public static final int layoutArticle = 2131296513;
        public static final int layoutTab1 = 2131296514;
        public static final int layoutTab2 = 2131296515;
        public static final int layoutTab3 = 2131296516;
        public static final int layoutTab4 = 2131296517;
        public static final int menuAbout = 2131296553;
        public static final int menuRateUs = 2131296554;
        public static final int recyclerViewTab1 = 2131296647;
        public static final int recyclerViewTab2 = 2131296648;
        public static final int recyclerViewTab3 = 2131296649;
        public static final int recyclerViewTab4 = 2131296650;
        public static final int tab1Loader = 2131296720;
        public static final int tab2Loader = 2131296721;
        public static final int tab3Loader = 2131296722;
        public static final int tab4Loader = 2131296723;
        public static final int txtArticleDescription = 2131296770;
        public static final int txtArticleTitle = 2131296771;
        public static final int txtBack = 2131296772;
        public static final int txtCopyright = 2131296773;
        public static final int txtPaymentDisclaimer = 2131296774;
        public static final int txtPaymentPrice = 2131296775;
        public static final int txtPaymentSubtitle = 2131296776;
        public static final int txtPaymentTitle = 2131296777;
        public static final int txtTitle = 2131296778;
        public static final int txtTrademark = 2131296779;
        public static final int txtVersion = 2131296780;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about = 2131492892;
        public static final int activity_access_all_articles = 2131492893;
        public static final int activity_article = 2131492894;
        public static final int activity_main = 2131492895;
        public static final int fragment_tab1 = 2131492914;
        public static final int fragment_tab2 = 2131492915;
        public static final int fragment_tab3 = 2131492916;
        public static final int fragment_tab4 = 2131492917;
        public static final int list = 2131492920;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_navigation_menu = 2131623936;
        public static final int more_menu = 2131623937;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;

        private mipmap() {}
    }

    public static final class string {
        public static final int about_copyright = 2131886107;
        public static final int about_privacy_policy = 2131886108;
        public static final int about_terms_of_service = 2131886109;
        public static final int about_trademark = 2131886110;
        public static final int app_name = 2131886112;
        public static final int app_name_full = 2131886113;
        public static final int article_back = 2131886115;
        public static final int article_description = 2131886116;
        public static final int article_title = 2131886117;
        public static final int articles_not_loaded = 2131886114;
        public static final int bottom_navigation_tab1 = 2131886118;
        public static final int bottom_navigation_tab2 = 2131886119;
        public static final int bottom_navigation_tab3 = 2131886120;
        public static final int bottom_navigation_tab4 = 2131886121;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886139;
        public static final int default_web_client_id = 2131886159;
        public static final int gcm_defaultSenderId = 2131886168;
        public static final int google_api_key = 2131886169;
        public static final int google_app_id = 2131886170;
        public static final int google_crash_reporting_api_key = 2131886171;
        public static final int google_storage_bucket = 2131886172;
        public static final int menu_about = 2131886214;
        public static final int menu_rate_us = 2131886215;
        public static final int payment_cancelled = 2131886283;
        public static final int payment_continue = 2131886284;
        public static final int payment_disclaimer = 2131886285;
        public static final int payment_price = 2131886286;
        public static final int payment_subtitle = 2131886287;
        public static final int payment_title = 2131886288;
        public static final int project_id = 2131886289;

        private string() {}
    }

    public static final class style {
        public static final int App_Custom_Indicator = 2131951627;
        public static final int BottomNavigationViewTheme = 2131951904;
        public static final int Theme_HowToControlBodyOdor = 2131952169;
        public static final int Theme_HowToControlBodyOdor_About = 2131952170;
        public static final int Theme_LastLongerInBed_About = 2131952171;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082690;

        private xml() {
        }
    }
}
