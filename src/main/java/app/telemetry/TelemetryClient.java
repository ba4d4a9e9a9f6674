/*
 * Defines a client for the ClientTelemetry API whose sendTelemetry wraps TelemetryData in a
 * TelemetryAdapter of type 0 and submits it as a best-effort write. The static API descriptor
 * pairs that name with an ApiClientBuilder of 5 and new i_2 settings. Every instance is bound to
 * the descriptor in its constructor.
 */
package app.telemetry;

import android.content.Context;

import builders.ApiClientBuilder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.gms.common.api.internal.z_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.api.m_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.internal.base.zad;

import tasks.Task;

public final class TelemetryClient extends m_2 {
     public static final j_2 API;

     static {
          i_2 clientSettings = new i_2();
          ApiClientBuilder gson = new ApiClientBuilder(5);
          API = new j_2("ClientTelemetry.API", gson, clientSettings);
     }

     /**
      * @param context for the client
      */
     public TelemetryClient(Context context) {
          super(context, API, r_2.b, l_2.c);
     }

     public final Task sendTelemetry(TelemetryData telemetryData) {
          y_2 taskApiCall = z_2.builder();
          // The call requires the zad.zaa feature and has field b set to false. When the call
          // runs, the adapter's accept performs the parcel write.
          taskApiCall.c = new Feature[]{zad.zaa};
          taskApiCall.b = false;
          taskApiCall.a = new TelemetryAdapter(telemetryData, 0);
          return doBestEffortWrite(taskApiCall.a());
     }
}
