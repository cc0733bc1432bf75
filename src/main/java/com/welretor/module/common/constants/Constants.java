/*
 * Holds string constants for language settings: a shared-preferences file name and the Chinese and
 * English language codes.
 */
package com.welretor.module.common.constants;

public class Constants {
    /**
     * sp name
     */
    public static final String SHARED_LANGUAGE = "LANGUAGE";

    /**
     * 语言(中文)
     */
    public static final String LANGUAGE_ZH = "zh";

    /**
     * 语言(英文)
     */
    public static final String LANGUAGE_EN = "en";

}
