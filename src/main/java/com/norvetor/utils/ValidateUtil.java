/*
 * Static checks that a whole string matches one regular expression; Pattern.matches needs the full
 * text to match, and a null text throws instead of returning false.
 */
package com.norvetor.utils;

import java.util.regex.Pattern;

public class ValidateUtil {

    public static boolean isEmail(String text) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }

    public static boolean isMobile(String text) {
        // For example, 13912345678 passes and 12912345678 fails on its second digit.
        return Pattern.matches("^1[3-9]\\d{9}$", text);
    }

    /** A nickname: 2 to 16 letters, digits, underscores or Chinese characters. */
    public static boolean isNickname(String text) {
        return Pattern.matches("^[\\w\\u4e00-\\u9fa5]{2,16}$", text);
    }

    public static boolean isNumberOrLetter(String text) {
        return Pattern.matches("^[A-Za-z0-9]+$", text);
    }

    public static boolean isNumbers(String text) {
        return Pattern.matches("^[0-9]+$", text);
    }
}
