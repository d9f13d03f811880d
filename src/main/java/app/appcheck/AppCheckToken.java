package app.appcheck;

import android.util.Base64;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * An App Check token with the time it was received and how long it lives, both in milliseconds.
 */
public final class AppCheckToken {
    public final String token;
    public final long expiresIn;
    public final long receivedAt;

    public AppCheckToken(String token, long expiresIn, long receivedAt) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.receivedAt = receivedAt;
    }

    /**
     * Reads a token stored as {"token", "receivedAt", "expiresIn"}; null if the JSON is not readable.
     */
    public static AppCheckToken fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new AppCheckToken(object.getString("token"), object.getLong("expiresIn"), object.getLong("receivedAt"));
        } catch (JSONException e) {
            Log.e("AppCheckToken", "Could not deserialize token: " + e.getMessage());
            return null;
        }
    }

    /**
     * Builds a token from its raw JWT form, taking the times from its "iat" and "exp" claims (seconds).
     */
    public static AppCheckToken fromRawToken(String rawToken) {
        long issuedAt = 0;
        long expiresAt = 0;
        String[] parts = rawToken.split("\\.", -1);
        if (parts.length == 3) {
            try {
                String claims = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
                JSONObject object = new JSONObject(claims);
                issuedAt = object.optLong("iat");
                expiresAt = object.optLong("exp");
            } catch (IllegalArgumentException | JSONException e) {
                Log.e("AppCheckToken", "Unable to parse token claims: " + e.getMessage());
            }
        }
        return new AppCheckToken(rawToken, (expiresAt - issuedAt) * 1000, issuedAt * 1000);
    }
}
