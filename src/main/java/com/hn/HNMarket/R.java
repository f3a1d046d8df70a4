package com.hn.HNMarket;

public final class R {

    public static final class color {
        public static final int white = 2131034113;
        public static final int yellow = 2131034112;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class drawable {
        public static final int alipay_d = 2130837504;
        public static final int alipay_n = 2130837505;
        public static final int close_d = 2130837508;
        public static final int close_n = 2130837509;
        public static final int common_bg = 2130837510;
        public static final int ic_launcher = 2130837513;
        public static final int iv_back_style = 2130837515;
        public static final int pay_bg = 2130837516;
        public static final int pay_title = 2130837517;
        public static final int unionpay_d = 2130837672;
        public static final int unionpay_n = 2130837673;
        public static final int wchat_d = 2130837674;
        public static final int wchat_n = 2130837675;
        public static final int weixin = 2130837676;
        public static final int yinlian = 2130837677;
        public static final int zhifubao = 2130837678;
    }

    public static final class id {
        public static final int action_settings = 2131361805;
        public static final int imageView_Alipay = 2131361795;
        public static final int imageView_Back = 2131361792;
        public static final int imageView_UnionPay = 2131361797;
        public static final int imageView_WeChat = 2131361796;
        public static final int textView2 = 2131361798;
        public static final int textView_product_description = 2131361793;
        public static final int textView_product_money = 2131361794;
    }

    public static final class layout {
        public static final int activity_hnpay = 2130903040;
        public static final int activity_main = 2130903041;
    }

    public static final class menu {
        public static final int main = 2131296256;
    }

    public static final class string {
        public static final int Button_ALIPAY = 2131165188;
        public static final int Button_WECHAT = 2131165187;
        public static final int action_settings = 2131165185;
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165186;
        public static final int string_customer_service_phone = 2131165191;
        public static final int string_products_des = 2131165189;
        public static final int string_products_money = 2131165190;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
    }
}
