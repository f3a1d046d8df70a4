// Stand-in for the WeChat SDK (sign-in, pay and share), which no registry here serves. Written
// from the project's calls: only the members that it uses.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/** A request to WeChat. Its type and fields go to WeChat as the extras of an intent. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("type", getType());
        bundle.putString("transaction", transaction);
    }
}
