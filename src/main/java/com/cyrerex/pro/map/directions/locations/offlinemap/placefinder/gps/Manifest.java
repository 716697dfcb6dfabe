/*
 * Constant holder that mirrors a manifest permission name, so code can refer to the custom
 * C2D_MESSAGE permission without repeating its string.
 */
package com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps;

public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive remote notifications.
         */
        public static final String C2D_MESSAGE = "com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.permission.C2D_MESSAGE";
    }
}
