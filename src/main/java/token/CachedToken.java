/*
 * Value holder for a token string that alone decides equality, hash and text form. equals compares
 * null-safely through Objects.equal, and hashCode hashes a one-element array, so equal tokens hash
 * alike.
 */
package token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;


public final class CachedToken {


    public String token;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CachedToken)) {
            return false;
        }
        CachedToken other = (CachedToken) obj;
        return Objects.equal(token, other.token);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {token});
    }

    @Override
    public String toString() {
        // Produces text of the form CachedToken{token=...}.
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("token", token);
        return toStringHelper.toString();
    }

}
