package com.valvinex.app

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric, starting the app as a device does: the manifest's content providers are installed
 * before Application.onCreate. Plain Robolectric skips them, and the SDKs start from theirs
 * (FirebaseInitProvider makes the Firebase app from res/values/firebase.xml, FacebookInitProvider
 * initialises Facebook, androidx.startup's provider WorkManager). Tests that start BaseApplication
 * run with @RunWith(AppTestRunner::class).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
