// Stand-in for Huawei's install-referrer listener (com.huawei.hms.ads.installreferrer, not on Maven Central): the Branch
// SDK's Huawei referrer class implements it, and the JVM must load it when Branch reads that class at session start.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
