package cn.thinkingdata.android;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131951883;

        private string() {
        }
    }

    public static final class id {
        public static final int thinking_analytics_tag_view_fragment_name = 2131363006;
        public static final int thinking_analytics_tag_view_id = 2131363007;
        public static final int thinking_analytics_tag_view_ignored = 2131363008;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 2131363009;
        public static final int thinking_analytics_tag_view_properties = 2131363010;
        public static final int thinking_analytics_tag_view_value = 2131363011;

        private id() {
        }
    }
}
