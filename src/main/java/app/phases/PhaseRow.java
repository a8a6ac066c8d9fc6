package app.phases;

/**
 * One row of the moon page's list: a name and its value, both ready to show.
 */
public final class PhaseRow {
    public final String label;
    public final String value;

    public PhaseRow(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
