/*
 * Computes short hash strings from the app's package name and each of its signing signatures.
 * appSignatures reads the signatures through the package manager and passes each one, with the
 * package name, to hash. hash digests "name signature" with SHA-256, keeps the first 9 bytes,
 * Base64-encodes them and cuts the result to 11 characters. A failed package lookup or a missing
 * algorithm adds no entry, so the list may be empty.
 */
package com.valvinex.app.config

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class AppSignatureHelper(context: Context) : ContextWrapper(context) {
    /**
     * Get all the app signatures for the current package
     */
    val appSignatures: ArrayList<String>
        get() {
            val appCodes = ArrayList<String>()

            try {
                // Get all package signatures for the current package
                val packageName = packageName
                val packageManager = packageManager
                val signatures = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures

                // For each signature create a compatible hash
                for (signature in signatures) {
                    // toCharsString gives the signature as a hex character string, which is joined
                    // to the package name with one space inside hash.
                    val hash = hash(packageName, signature.toCharsString())
                    if (hash != null) {
                        // Formatting with "%s" leaves the hash text unchanged.
                        appCodes.add(String.format("%s", hash))
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, Constant.unable_to_find_package_to_obtain_hash, e)
            }

            return appCodes
        }

    companion object {
        val TAG = AppSignatureHelper::class.java.simpleName

        private const val HASH_TYPE = "SHA-256"
        val NUM_HASHED_BYTES = 9
        val NUM_BASE64_CHAR = 11

        private fun hash(packageName: String, signature: String): String? {
            val appInfo = "$packageName $signature"
            try {
                val messageDigest = MessageDigest.getInstance(HASH_TYPE)
                messageDigest.update(appInfo.toByteArray(Charset.forName("UTF-8")))
                var hashSignature = messageDigest.digest()

                // 9 bytes are 72 bits; Base64 without padding turns them into exactly 12
                // characters, and the cut to 11 keeps the first 66 bits.
                hashSignature = Arrays.copyOfRange(hashSignature, 0, NUM_HASHED_BYTES)
                var base64Hash = Base64.encodeToString(
                    hashSignature,
                    Base64.NO_PADDING or Base64.NO_WRAP
                )
                base64Hash = base64Hash.substring(0, NUM_BASE64_CHAR)

                Log.d(TAG, String.format("pkg: %s -- hash: %s", packageName, base64Hash))
                return base64Hash
            } catch (e: NoSuchAlgorithmException) {
                Log.e(TAG, Constant.hash_NoSuchAlgorithm, e)
            }

            return null
        }
    }
}
