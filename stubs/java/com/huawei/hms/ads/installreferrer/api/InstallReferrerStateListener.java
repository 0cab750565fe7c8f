// Stand-in for Huawei's install-referrer listener (com.huawei.hms.ads.installreferrer.api), which Branch's
// StoreReferrerHuaweiAppGallery names. Huawei's client is not here, so Branch never starts that lookup; the
// interface lets the JVM load the Branch class that refers to it.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
