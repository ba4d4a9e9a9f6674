/*
 * Base client for the SMS Retriever API. Every instance shares one static API descriptor, named
 * SmsRetriever.API and built from a SmsClientBuilder created with argument 1 and an i_2 instance.
 * Both constructors pass that descriptor, with the same two further settings, to the superclass.
 */
package sms;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.api.m_2;

import smsclient.SmsClientBuilder;

public abstract class SmsRetrieverClient extends m_2 {

    private static final i_2 clientFactory = new i_2();
    private static final a_2 clientBuilder = new SmsClientBuilder(1);
    /**
     * Static fields initialize in textual order, so clientFactory and clientBuilder are already
     * set when this descriptor is built.
     */
    private static final j_2 SMS_RETRIEVER_API = new j_2("SmsRetriever.API", clientBuilder, clientFactory);

    public SmsRetrieverClient(Activity activity) {
        super(activity, SMS_RETRIEVER_API, f_2.e0, l_2.c);
    }

    public SmsRetrieverClient(Context context) {
        super(context, SMS_RETRIEVER_API, f_2.e0, l_2.c);
    }
}
