// Stand-in for Google Mobile Ads' InitializationStatus (not the real library): only the type.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
