/*
 * Stand-in for Google sign-in on the device (test scope): the Android 14+ credential service
 * (android.credentials.CredentialManager, which on a phone hands Google ID requests to Google Play
 * services, absent here) as a Robolectric shadow, installed for every test by
 * src/test/resources/robolectric.properties. For a Google ID option it signs in with the first
 * Google account on the device (AccountManager, type com.google; a test adds one) and answers a
 * Google ID credential: an ID token with that account's claims (issuer Google, audience the
 * option's server client id, a stable subject, e-mail, name, an hour's validity). The token is not
 * signed: there are no Google keys here. Without a Google account it answers "no credential".
 * It keeps no sign-in state, so clearing it always succeeds.
 */
package com.dorrilix.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.credentials.ClearCredentialStateException;
import android.credentials.ClearCredentialStateRequest;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import android.util.Base64;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CredentialManager.class, minSdk = 34)
public class StandInGoogleSignIn {
  private static final String GOOGLE_ACCOUNT = "com.google";

  @Implementation
  protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
      Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
    CredentialOption option = null;
    for (CredentialOption o : request.getCredentialOptions()) {
      if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(o.getType())) option = o;
    }
    Account[] accounts = AccountManager.get(context.getApplicationContext()).getAccountsByType(GOOGLE_ACCOUNT);
    if (option == null || accounts.length == 0) {
      String why = option == null ? "only Google ID is served" : "no Google account on this device";
      executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, why)));
      return;
    }
    String audience = GetGoogleIdOption.createFrom(option.getCredentialRetrievalData()).getServerClientId();
    String email = accounts[0].name;
    String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
    GoogleIdTokenCredential signedIn = new GoogleIdTokenCredential.Builder()
        .setId(email)
        .setDisplayName(name)
        .setIdToken(idToken(email, name, audience))
        .build();
    Credential credential = new Credential(signedIn.getType(), signedIn.getData());
    executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
  }

  @Implementation
  protected void clearCredentialState(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
      Executor executor, OutcomeReceiver<Void, ClearCredentialStateException> callback) {
    executor.execute(() -> callback.onResult(null));
  }

  /** An unsigned JWT with the account's claims. */
  private static String idToken(String email, String name, String audience) {
    long now = System.currentTimeMillis() / 1000;
    try {
      JSONObject claims = new JSONObject()
          .put("iss", "https://accounts.google.com")
          .put("aud", audience)
          .put("sub", subject(email))
          .put("email", email)
          .put("email_verified", true)
          .put("name", name)
          .put("iat", now)
          .put("exp", now + 3600);
      return part(new JSONObject().put("alg", "none").put("typ", "JWT").toString()) + "." + part(claims.toString()) + ".";
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A Google account's stable numeric id (21 digits), derived from its address. */
  private static String subject(String email) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
      StringBuilder id = new StringBuilder("1");
      for (int i = 0; id.length() < 21; i++) id.append((digest[i] & 0xff) % 10);
      return id.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static String part(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
