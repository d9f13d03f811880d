package token;

import com.google.android.gms.common.internal.J_2;

import java.util.Arrays;

import common.ToStringHelper;

/**
 * Equality and hash depend only on the token string, so instances with equal tokens match in sets
 * and maps.
 */
public final class CachedToken {


    public String token;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CachedToken)) {
            return false;
        }
        CachedToken other = (CachedToken) obj;
        return J_2.l(token, other.token);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {token});
    }

    @Override
    public String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(this);
        toStringHelper.b(token, "token");
        return toStringHelper.toString();
    }

}
