// Stand-in for the ad SDK's listener of ad events: no ad loads, so none is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
}
