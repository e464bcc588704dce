/*
 * Stand-in for Matisse's MimeType (not served): the kinds of picture that may be picked.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> allOf() {
        return EnumSet.allOf(MimeType.class);
    }
}
