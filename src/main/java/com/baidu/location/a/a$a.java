/*
 * Handler running on a given Looper. While f_2.isServing is true, it routes messages by their what
 * code either to its owner or to the instance returned by m.a9(). Codes 1 and 0 call the owner's
 * dP and dQ regardless of that flag. Every message is then passed on to the base Handler.
 */
package com.baidu.location.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.location.e.m;
import com.baidu.location.f_2;

public class a$a extends Handler {

    /**
     * Owner whose methods receive the routed messages.
     */
    final a_2 a;

    public a$a(a_2 owner, Looper looper) {
        super(looper);
        this.a = owner;
    }

    /**
     * Codes not listed in the switch take no action there.
     */
    @Override
    public void handleMessage(Message msg) {
        if (f_2.isServing) {
            switch (msg.what) {
                case 11:
                    this.a.m(msg);
                    break;
                case 12:
                    this.a.l(msg);
                    break;
                case 15:
                    this.a.n(msg);
                    break;
                case 22:
                    m.a9().do__4(msg);
                    break;
                case 28:
                    m.a9().bb();
                    break;
                case 41:
                    m.a9().a8();
                    break;
                case 401:
                    try {
                        msg.getData();
                        break;
                    } catch (Exception e) {
                        break;
                    }
            }
        }
        // This check sits outside the serving test, so codes 1 and 0 are handled even when not
        // serving.
        if (msg.what == 1) {
            this.a.dP();
        }
        if (msg.what == 0) {
            this.a.dQ();
        }
        super.handleMessage(msg);
    }
}
