// Stand-in for the Mobile Ads load failure that the stand-in AdView reports: no ad network is reachable here.
package com.google.android.gms.ads;

public final class LoadAdError {

    LoadAdError() {
    }
}
