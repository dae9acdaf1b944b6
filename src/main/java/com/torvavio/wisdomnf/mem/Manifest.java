/*
 * Holds the JPush message permission name as a string constant.
 */
package com.torvavio.wisdomnf.mem;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.torvavio.master.j2.permission.JPUSH_MESSAGE";
    }

}
