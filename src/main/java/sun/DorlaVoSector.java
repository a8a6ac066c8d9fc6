/*
 * Value object for an azimuth range tagged with a sector type. equals uses Double.compare, so NaN
 * equals NaN and 0.0 differs from -0.0, which matches the bit-based hash.
 */
package sun;

public final class DorlaVoSector {
    public final SunSectorType type;
    public final double azimuthStart;
    public final double azimuthEnd;
    
    public DorlaVoSector(SunSectorType type, double azimuthStart, double azimuthEnd) {
        this.type = type;
        this.azimuthStart = azimuthStart;
        this.azimuthEnd = azimuthEnd;
    }
    
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DorlaVoSector)) return false;
        final DorlaVoSector other = (DorlaVoSector) o;
        if (this.type != other.type) return false;
        if (Double.compare(this.azimuthStart, other.azimuthStart) != 0) return false;
        return Double.compare(this.azimuthEnd, other.azimuthEnd) == 0;
    }

    public final int hashCode() {
        long startBits = Double.doubleToLongBits(this.azimuthStart);
        long endBits = Double.doubleToLongBits(this.azimuthEnd);
        int result = this.type.hashCode() * 31;
        // Folding the high 32 bits into the low 32 bits by XOR mirrors Double.hashCode. Example:
        // 1.0 has bits 0x3FF0000000000000, which folds to 0x3FF00000.
        result = (result + (int) (startBits ^ startBits >>> 32)) * 31;
        return result + (int) (endBits ^ endBits >>> 32);
    }

    public final String toString() {
        // The labels read azimuthAngleStart and azimuthAngleEnd although the fields are named
        // azimuthStart and azimuthEnd.
        return "DorlaVoSector(type=" + this.type + ", azimuthAngleStart=" + this.azimuthStart + ", azimuthAngleEnd=" + this.azimuthEnd + ')';
    }
}
