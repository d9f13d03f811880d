package appcheck;

import com.google.android.gms.common.internal.J_2;

import firebase.AppCheckException;

/**
 * Token string plus an optional error; tokens built from the cache always carry a null error.
 */
public final class AppCheckTokenResult {

  public final String token;


  public final AppCheckException error;


  public AppCheckTokenResult(String token, AppCheckException error) {
    J_2.e(token);
    this.token = token;
    this.error = error;
  }

  public static AppCheckTokenResult fromCachedToken(StoredToken token) {
    J_2.i(token);
    return new AppCheckTokenResult(token.token, null);
  }
}
