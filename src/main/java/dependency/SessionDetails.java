/*
 * Wraps a session id string as a value whose equality, hash and text form depend on the id alone.
 */
package dependency;

import runtime.KotlinIntrinsics;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionDetails)) return false;
        final SessionDetails other = (SessionDetails) o;
        return KotlinIntrinsics.areEqual(this.sessionId, other.sessionId);
    }

    public final int hashCode() {
        // Calls hashCode on sessionId directly, so this needs a non-null id.
        return this.sessionId.hashCode();
    }

    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ')';
    }
}
