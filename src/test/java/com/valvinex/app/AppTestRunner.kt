package com.valvinex.app

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * Robolectric, starting the app as a device does: the manifest's content providers are installed
 * before Application.onCreate. Plain Robolectric skips them, and the SDKs start from theirs
 * (FirebaseInitProvider makes the Firebase app from res/values/firebase.xml, FacebookInitProvider
 * initialises Facebook, androidx.startup's provider WorkManager). Tests that start BaseApplication
 * run with @RunWith(AppTestRunner::class). A device without Google Play services refuses to bind its
 * advertising-id service, which Razorpay's checkout asks for: Robolectric would accept the binding and
 * never connect it, and the checkout's task would hold the AsyncTask queue the app's own tasks wait in.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val app = sandbox.bootstrappedClass<Any>(RuntimeEnvironment::class.java).getMethod("getApplication").invoke(null)
        val shadow = sandbox.bootstrappedClass<Any>(Shadows::class.java).getMethod("shadowOf", sandbox.bootstrappedClass<Any>(Application::class.java)).invoke(null, app)
        shadow.javaClass.getMethod("declareActionUnbindable", String::class.java).invoke(shadow, "com.google.android.gms.ads.identifier.service.START")
    }
}
