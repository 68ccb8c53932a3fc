/* Stand-in for the Google Mobile Ads SDK with no ad server: only what this project calls. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
