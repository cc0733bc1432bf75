/*
 * Small text helpers: isNumeric checks for plain decimal input before parsing, and numberFormat
 * renders a numeric string as money.
 */
package com.welretor.ecs.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class Util {

    /**
     * True for a plain decimal number such as "12", "-3" or "102.5".
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * A money figure with thousands separators and two decimals: "102.5" gives "102.50".
     */
    public static String numberFormat(String number) {
        // Throws NumberFormatException for text that is not a number, so check with isNumeric
        // first. Separators follow the default locale: "1234567.891" gives "1,234,567.89" in
        // English.
        return new DecimalFormat("#,##0.00").format(Double.parseDouble(number));
    }
}
