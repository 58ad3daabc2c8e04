package at.gv.brz.bjuha.backend.service.einbringen.model.dkz;

import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * A Dkz (data key) of the register: one data group of a firm, branch (Znr), function (Pnr and
 * Fken) or person (Pnr), in one version (Vnr).
 */
@Getter
@Setter
@NoArgsConstructor
public class DkzDo {
    private String fnr = "";
    private String znr = "";
    private String pnr = "";
    private String fken = "";
    /** The version: numeric, so the latest one is the highest. */
    private int vnr;
    /** The number of the register entry that made this version. */
    private String unr = "";
    private boolean aufrecht = true;
    /** False for a default Dkz that stands in for one the Auszug does not hold. */
    private boolean dkzVhd = true;

    /**
     * A Vnr that is empty, null or not a number becomes 0.
     */
    public DkzDo(String fnr, String znr, String pnr, String fken, String vnr) {
        this.fnr = fnr;
        this.znr = znr;
        this.pnr = pnr;
        this.fken = fken;
        this.vnr = NumberUtils.toInt(vnr);
    }

    public DkzDo(String fnr, String znr, String pnr, String fken, String vnr, String unr) {
        this(fnr, znr, pnr, fken, vnr);
        this.unr = unr;
    }

    /** Takes over the key and state of another Dkz. */
    protected DkzDo(DkzDo quelle) {
        // Vnr is passed as "" and then copied directly, so the number is not turned into text and
        // back.
        this(quelle.fnr, quelle.znr, quelle.pnr, quelle.fken, "", quelle.unr);
        this.vnr = quelle.vnr;
        this.aufrecht = quelle.aufrecht;
        this.dkzVhd = quelle.dkzVhd;
    }

    /** An empty, not present Dkz of the same class and key. */
    public DkzDo getDefaultDkz() {
        try {
            // The class needs a no-argument constructor it can call. If that constructor is
            // missing or not accessible, the error is wrapped in an IllegalStateException.
            DkzDo leer = getClass().getDeclaredConstructor().newInstance();
            // Only the key is taken over. Vnr stays 0, Unr stays empty and aufrecht stays true.
            leer.fnr = fnr;
            leer.znr = znr;
            leer.pnr = pnr;
            leer.fken = fken;
            leer.dkzVhd = false;
            return leer;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Keine Default-Dkz für " + getClass().getName(), e);
        }
    }

    /** Same data group: the same firm, branch, person and function. */
    public boolean equalsDatengruppe(DkzDo andere) {
        // Vnr and Unr are not compared, so two versions of one Dkz match. Null fields compare
        // without error, but andere must not be null.
        return Objects.equals(fnr, andere.fnr) && Objects.equals(znr, andere.znr)
                && Objects.equals(pnr, andere.pnr) && Objects.equals(fken, andere.fken);
    }

    /** The first Dkz of the given class in a list, or null. */
    public static <T extends DkzDo> T finde(List<? extends DkzDo> dkzs, Class<T> klasse) {
        // The list order decides which Dkz is found. Subclasses match as well, so a FirDkz02Do is
        // found when looking for Dkz02Do.
        return dkzs.stream().filter(klasse::isInstance).map(klasse::cast).findFirst().orElse(null);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[fnr=" + fnr + ", znr=" + znr + ", pnr=" + pnr + ", fken=" + fken + ", vnr=" + vnr + "]";
    }
}
