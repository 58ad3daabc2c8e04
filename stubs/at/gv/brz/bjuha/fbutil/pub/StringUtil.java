/*
 * Stand-in for the register's separate fbutil library, which no registry serves: only the members
 * this project calls, written from its callers.
 */
package at.gv.brz.bjuha.fbutil.pub;

import org.apache.commons.lang3.StringUtils;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for a text that is neither null nor blank. */
    public static boolean isGoodString(String text) {
        return StringUtils.isNotBlank(text);
    }
}
