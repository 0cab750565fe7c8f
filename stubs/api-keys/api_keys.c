/*
 * Stand-in for the app's native "api-keys" library (libapi-keys.so), whose keys and URLs the real
 * app hides and which the first commit does not hold. It gives BaseApplication's external funs
 * values from settings instead: a Java system property of the setting's name (read first, so a
 * test can set it in-process), else an environment variable of that name, else a local default.
 * The functions that take isStaging read VALVINEX_STAGING_<NAME> for staging, VALVINEX_<NAME>
 * otherwise. No real key is in here; the defaults are local addresses and plain placeholders.
 *
 *   VALVINEX_BASE_URL       base URL of the backend (the backend stand-in), ends in "/"
 *   VALVINEX_BASE_NURL      base URL of the token refresh service; VALVINEX_BASE_URL if unset
 *   VALVINEX_ALGOLIA_API_KEY, VALVINEX_ALGOLIA_APPLICATION_ID, VALVINEX_GOOGLE_PLACE_API_KEY,
 *   VALVINEX_STRIPE_PUBLISHABLE_KEY, VALVINEX_QUOTE_INDICES, VALVINEX_VIDEO_INDICES
 *
 * Built by build-tools/build-native.sh with gcc for the machine's own arch.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define DEFAULT_BASE_URL "http://127.0.0.1:8080/"

/* The setting's value as a new Java string, or NULL when it is not set. */
static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                             (*env)->NewStringUTF(env, name));
    if (value != NULL) return value;
    const char *fromEnv = getenv(name);
    return fromEnv != NULL ? (*env)->NewStringUTF(env, fromEnv) : NULL;
}

/* VALVINEX_<name> or VALVINEX_STAGING_<name>, else the fallback setting, else the default. */
static jstring value(JNIEnv *env, jboolean isStaging, const char *name, const char *fallback,
                     const char *byDefault) {
    char key[96];
    snprintf(key, sizeof key, "VALVINEX_%s%s", isStaging ? "STAGING_" : "", name);
    jstring found = setting(env, key);
    if (found == NULL && fallback != NULL) found = value(env, isStaging, fallback, NULL, NULL);
    return found != NULL || byDefault == NULL ? found : (*env)->NewStringUTF(env, byDefault);
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getBaseURL(JNIEnv *env, jobject app, jboolean isStaging) {
    return value(env, isStaging, "BASE_URL", NULL, DEFAULT_BASE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getBaseNURL(JNIEnv *env, jobject app, jboolean isStaging) {
    return value(env, isStaging, "BASE_NURL", "BASE_URL", DEFAULT_BASE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getAlgoliaApiKey(JNIEnv *env, jobject app) {
    return value(env, JNI_FALSE, "ALGOLIA_API_KEY", NULL, "placeholder-algolia-api-key");
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getAlgoliaApplicationID(JNIEnv *env, jobject app) {
    return value(env, JNI_FALSE, "ALGOLIA_APPLICATION_ID", NULL, "placeholder-algolia-app-id");
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getGooglePlaceAPiKey(JNIEnv *env, jobject app, jboolean isStaging) {
    return value(env, isStaging, "GOOGLE_PLACE_API_KEY", NULL, "placeholder-places-key");
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getStripePublishableKey(JNIEnv *env, jobject app, jboolean isStaging) {
    return value(env, isStaging, "STRIPE_PUBLISHABLE_KEY", NULL, "pk_test_placeholder");
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getQuoteIndices(JNIEnv *env, jobject app, jboolean isStaging) {
    return value(env, isStaging, "QUOTE_INDICES", NULL, "quotes");
}

JNIEXPORT jstring JNICALL
Java_com_valvinex_app_application_BaseApplication_getVideoIndices(JNIEnv *env, jobject app, jboolean isStaging) {
    return value(env, isStaging, "VIDEO_INDICES", NULL, "videos");
}
