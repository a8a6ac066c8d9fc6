/*
 * Holds one immutable list row and compares rows by value over all seven fields, so a row rebuilt
 * from unchanged data equals the old one and hashes the same.
 */
package data;

import java.util.Objects;

/**
 * One row of the sun-times list: the phase colour, its name, its times, its length and whether
 * the phase is under way now. key tells rows apart between two lists.
 */
public final class ListItem {
    public final String key;
    public final int color;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final String value;
    public final boolean highlighted;

    public ListItem(String key, int color, String primaryText, String secondaryText, String tertiaryText, String value, boolean highlighted) {
        this.key = key;
        this.color = color;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.value = value;
        this.highlighted = highlighted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListItem)) return false;
        ListItem other = (ListItem) o;
        // The primitives are compared first. Objects.equals lets null texts match, so two rows
        // that both have a null tertiaryText and agree on every other field are equal.
        return color == other.color && highlighted == other.highlighted && Objects.equals(key, other.key)
                && Objects.equals(primaryText, other.primaryText) && Objects.equals(secondaryText, other.secondaryText)
                && Objects.equals(tertiaryText, other.tertiaryText) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal rows always get equal
        // hashes.
        return Objects.hash(key, color, primaryText, secondaryText, tertiaryText, value, highlighted);
    }

    @Override
    public String toString() {
        // The colour is left out of the text.
        return "ListItem(key=" + key + ", primaryText=" + primaryText + ", secondaryText=" + secondaryText
                + ", tertiaryText=" + tertiaryText + ", value=" + value + ", highlighted=" + highlighted + ")";
    }
}
