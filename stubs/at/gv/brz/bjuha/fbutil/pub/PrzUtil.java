/*
 * Stand-in for the register's separate fbutil library, which no registry serves: only the members
 * this project calls, written from its callers.
 */
package at.gv.brz.bjuha.fbutil.pub;

public final class PrzUtil {

    private PrzUtil() {
    }

    /** The Firmenbuchnummer as printed: its digits, a space and its check letter, "123456a" as "123456 a". */
    public static String formatFnr(String fnr) {
        return fnr.trim().replaceFirst("^(\\d+)\\s*(\\D*)$", "$1 $2").trim();
    }

    /** The printed Firmenbuchnummer in brackets, behind "FN " where mitFn is set. */
    public static String getFnrAnzMitKlammern(String fnr, boolean mitFn) {
        return "(" + (mitFn ? "FN " : "") + fnr + ")";
    }
}
