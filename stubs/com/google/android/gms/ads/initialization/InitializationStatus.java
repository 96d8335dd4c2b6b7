// Stand-in for the Google Mobile Ads start-up status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
