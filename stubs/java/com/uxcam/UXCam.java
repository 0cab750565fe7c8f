// Stand-in for UXCam (com.uxcam): a device-session recorder; this plain stand-in records and sends nothing.
package com.uxcam;

public final class UXCam {
    private UXCam() {
    }

    public static void startWithKey(String appKey) {
    }

    public static void setUserIdentity(String userIdentity) {
    }
}
