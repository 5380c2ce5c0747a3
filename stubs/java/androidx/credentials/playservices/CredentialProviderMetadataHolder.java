/*
 * Stand-in for the Play services provider's metadata service (credentials-play-services-auth): the
 * manifest entry Credential Manager reads to find CredentialProviderPlayServicesImpl. It does
 * nothing when bound.
 */
package androidx.credentials.playservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class CredentialProviderMetadataHolder extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
