package com.vk.api.sdk;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int com_vk_sdk_init_provider_enabled = 2130968579;

        private bool() {
        }
    }

    public static final class id {
        public static final int progress = 2131231206;
        public static final int webView = 2131231409;

        private id() {
        }
    }

    public static final class layout {
        public static final int vk_webview_auth_dialog = 2131427531;

        private layout() {
        }
    }

    public static final class string {
        public static final int vk_captcha_hint = 2131755346;
        public static final int vk_confirm = 2131755347;
        public static final int vk_message_login_error = 2131755348;
        public static final int vk_retry = 2131755349;

        private string() {
        }
    }

    public static final class style {
        public static final int VK_Transparent = 2131821139;

        private style() {
        }
    }
}
