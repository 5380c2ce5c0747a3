/*
 * Stand-in for Google sign-in behind Credential Manager (androidx.credentials' Play services
 * provider, credentials-play-services-auth, which hands requests to Google Play services: there is
 * none on this host). Credential Manager finds it as a device's provider, through the manifest entry
 * that library declares (CredentialProviderMetadataHolder). For a Google ID option it signs in with
 * the first Google account on the device (AccountManager, type com.google) and answers with a
 * Google ID credential: an ID token whose claims are the account's (issuer Google, audience the
 * option's server client id, subject, e-mail, name, an hour's validity). The token is not signed:
 * no Google keys here. Without a Google account it answers NoCredentialException. It keeps no
 * sign-in state, so clearing has nothing to forget.
 */
package androidx.credentials.playservices;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.CancellationSignal;
import android.util.Base64;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.exceptions.NoCredentialException;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
  private static final String GOOGLE_ACCOUNT = "com.google";

  private final Context context;

  public CredentialProviderPlayServicesImpl(Context context) {
    this.context = context;
  }

  @Override
  public boolean isAvailableOnDevice() {
    return true;
  }

  @Override
  public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
      Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
    GetGoogleIdOption option = null;
    for (CredentialOption o : request.getCredentialOptions()) {
      if (o instanceof GetGoogleIdOption) option = (GetGoogleIdOption) o;
    }
    if (option == null) {
      executor.execute(() -> callback.onError(new GetCredentialUnsupportedException("only Google ID options are served")));
      return;
    }
    Account[] accounts = AccountManager.get(this.context).getAccountsByType(GOOGLE_ACCOUNT);
    if (accounts.length == 0) {
      executor.execute(() -> callback.onError(new NoCredentialException("no Google account on this device")));
      return;
    }
    String email = accounts[0].name;
    String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
    GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
        .setId(email)
        .setDisplayName(name)
        .setIdToken(idToken(email, name, option.getServerClientId()))
        .build();
    executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
  }

  @Override
  public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
      Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
    executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("creating credentials is not served")));
  }

  @Override
  public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
      Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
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

  /** A Google account's stable numeric id, derived from its address. */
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
