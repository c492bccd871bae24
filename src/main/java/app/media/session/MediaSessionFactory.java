/*
 * Supplies a Play services client builder whose type is fixed to a plain Api.Client with an Object
 * options type. Its one override takes the context, looper, client settings, options and both
 * connection callbacks.
 */
package app.media.session;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class MediaSessionFactory extends Api.AbstractClientBuilder<Api.Client, Object> {
  @Override // Api.AbstractClientBuilder
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings first,
                                  Object options, GoogleApiClient.ConnectionCallbacks callbacks,
                                  GoogleApiClient.OnConnectionFailedListener errorListener) {
    throw null;
  }
}
