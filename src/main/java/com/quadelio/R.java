package com.quadelio;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int sign_in_with_apple_button_cornerRadius = 2130969668;
        public static int sign_in_with_apple_button_iconSize = 2130969669;
        public static int sign_in_with_apple_button_textType = 2130969670;

        private attr() {
        }
    }

    public static final class color {
        public static int sign_in_with_apple_button_black = 2131100558;
        public static int sign_in_with_apple_button_gray = 2131100559;
        public static int sign_in_with_apple_button_text_black = 2131100560;
        public static int sign_in_with_apple_button_text_white = 2131100561;
        public static int sign_in_with_apple_button_white = 2131100562;

        private color() {
        }
    }

    public static final class dimen {
        public static int sign_in_with_apple_button_cornerRadius_default = 2131166741;
        public static int sign_in_with_apple_button_horizontalPadding = 2131166742;
        public static int sign_in_with_apple_button_icon_marginEnd = 2131166743;
        public static int sign_in_with_apple_button_icon_marginRight = 2131166744;
        public static int sign_in_with_apple_button_minimumHeight = 2131166745;
        public static int sign_in_with_apple_button_textView_contentSpacing = 2131166746;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int sign_in_with_apple_button_background_black = 2131231374;
        public static int sign_in_with_apple_button_background_white = 2131231375;
        public static int sign_in_with_apple_button_background_white_outline = 2131231376;
        public static int sign_in_with_apple_button_icon_black = 2131231377;
        public static int sign_in_with_apple_button_icon_shape_black = 2131231378;
        public static int sign_in_with_apple_button_icon_shape_gray = 2131231379;
        public static int sign_in_with_apple_button_icon_shape_white = 2131231380;
        public static int sign_in_with_apple_button_icon_white = 2131231381;

        private drawable() {
        }
    }

    public static final class id {
        public static int continueWithApple = 2131362072;
        public static int imageView = 2131362400;
        public static int signInWithApple = 2131363024;
        public static int textView = 2131363100;

        private id() {
        }
    }

    public static final class layout {
        public static int sign_in_with_apple_button = 2131558719;

        private layout() {
        }
    }

    public static final class string {
        public static int sign_in_with_apple_button_continueWithApple = 2131952174;
        public static int sign_in_with_apple_button_iconContentDescription = 2131952175;
        public static int sign_in_with_apple_button_signInWithApple = 2131952176;

        private string() {
        }
    }

    public static final class style {
        public static int SignInWithAppleButton = 2132017597;
        public static int SignInWithAppleButton_Black = 2132017598;
        public static int SignInWithAppleButton_White = 2132017599;
        public static int SignInWithAppleButton_WhiteOutline = 2132017600;
        public static int sign_in_with_apple_button_DialogTheme = 2132018340;

        private style() {
        }
    }

    public static final class styleable {
        public static int SignInWithAppleButton_android_background = 3;
        public static int SignInWithAppleButton_android_drawableLeft = 4;
        public static int SignInWithAppleButton_android_fontFamily = 5;
        public static int SignInWithAppleButton_android_textColor = 2;
        public static int SignInWithAppleButton_android_textSize = 0;
        public static int SignInWithAppleButton_android_textStyle = 1;
        public static int SignInWithAppleButton_sign_in_with_apple_button_cornerRadius = 6;
        public static int SignInWithAppleButton_sign_in_with_apple_button_iconSize = 7;
        public static int SignInWithAppleButton_sign_in_with_apple_button_textType = 8;
        public static int[] SignInWithAppleButton = {16842901, 16842903, 16842904, 16842964, 16843119, 16843692, 2130969668, 2130969669, 2130969670};

        private styleable() {
        }
    }
}
