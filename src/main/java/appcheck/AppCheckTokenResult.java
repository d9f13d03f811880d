/*
 * Pairs a token string with an optional FirebaseException; the constructor rejects a null or empty
 * token, so even error results must carry one.
 */
package appcheck;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseException;

import app.appcheck.AppCheckToken;

public final class AppCheckTokenResult {

  public final String token;


  public final FirebaseException error;


  public AppCheckTokenResult(String token, FirebaseException error) {
    Preconditions.checkNotEmpty(token);
    this.token = token;
    this.error = error;
  }

  /**
   * A result built from a cached token never has an error.
   */
  public static AppCheckTokenResult fromCachedToken(AppCheckToken token) {
    Preconditions.checkNotNull(token);
    return new AppCheckTokenResult(token.token, null);
  }
}
