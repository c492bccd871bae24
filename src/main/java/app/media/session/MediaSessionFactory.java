package app.media.session;

import android.content.Context;
import android.os.Looper;

final class MediaSessionFactory extends b1.a_2.a_3 {
  @Override // b1.a_2.a_3
  public final b1.a_2.f_2 a(Context context, Looper looper, d1.d_2 first,
                                  Object options, b1.e_2.a_2 callbacks,
                                  b1.e_2.b_2 errorListener) {
    android.support.v4.media.session.b_2.a(options);
    int i = v1.a_2.Q;
    throw null;
  }
}
