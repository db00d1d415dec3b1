// Stand-in for the ads SDK, which no registry here serves: the result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
