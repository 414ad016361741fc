package t.sdk.tp.logic.model;

/**
 * The mediation libraries; getValue is the number reported as vl_mediation.
 */
public enum AdLibType {
    Max(1),
    TopOn(2),
    Admob(3);

    private final int value;

    AdLibType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
