/*
 * Holds a permission name string as a constant in a nested class.
 */
package com.jg.weixue;

public final class Manifest {
    public static final class permission {
        public static final String weixue="getui.permission.GetuiService.com.jg.weixue";
    }
}
