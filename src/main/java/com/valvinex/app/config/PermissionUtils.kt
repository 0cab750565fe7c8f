/*
 * Wraps runtime permission checks and requests around ContextCompat, ActivityCompat and Fragment.
 * Each is…Granted helper tests one fixed permission against PackageManager.PERMISSION_GRANTED,
 * except location, which tests two, and checkPermissions does the same for any list. The
 * requestPermissions overloads only start the system request; the grant result arrives later,
 * matched by permissionId, in the onRequestPermissionsResult of the activity or fragment that was
 * passed.
 */
package com.valvinex.app.config

import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PermissionUtils {

    private fun checkPermission(context: Context, permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(
            context, permission) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Returns true only if every listed permission is granted; the loop keeps checking after a
     * denial, and an empty list returns true.
     */
    fun checkPermissions(context: Context, vararg perms : String): Boolean {
        var result = true
        for (p in perms){
            if (!checkPermission(
                    context,
                    p
                )
            ) {
                result = false
            }
        }
        return result
    }

    fun isAccountGranted(context: Context): Boolean {
        val permission = android.Manifest.permission.GET_ACCOUNTS
        return (ActivityCompat.checkSelfPermission(
            context, permission) == PackageManager.PERMISSION_GRANTED)
    }


    fun isCameraGranted(context: Context): Boolean {
        val permission = android.Manifest.permission.CAMERA
        return (ContextCompat.checkSelfPermission(
            context, permission) == PackageManager.PERMISSION_GRANTED)
    }

    fun isContactGranted(context: Context): Boolean {
        val permission = android.Manifest.permission.READ_CONTACTS
        return (ContextCompat.checkSelfPermission(
            context, permission) == PackageManager.PERMISSION_GRANTED)
    }


    /**
     * Both fine and coarse location must be granted; coarse alone returns false.
     */
    fun isLocationGranted(context: Context): Boolean {
        val locationFinePermission = android.Manifest.permission.ACCESS_FINE_LOCATION
        val locationCoarsePermission = android.Manifest.permission.ACCESS_COARSE_LOCATION
        return (ContextCompat.checkSelfPermission(
            context, locationFinePermission) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(context, locationCoarsePermission) == PackageManager.PERMISSION_GRANTED)
    }

    fun isSMSSendGranted(context: Context): Boolean {
        val permission = android.Manifest.permission.SEND_SMS
        return (ContextCompat.checkSelfPermission(
            context, permission) == PackageManager.PERMISSION_GRANTED)
    }


    fun isWriteStorageGranted(context: Context): Boolean {
        val writePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        return (ContextCompat.checkSelfPermission(
            context, writePermission) == PackageManager.PERMISSION_GRANTED)
    }



    /**
     * An AppCompatActivity argument resolves to this overload as the more specific type, although
     * both activity overloads make the same call.
     */
    fun requestPermissions(act: AppCompatActivity, permissionId: Int, permissions: Array<String>) {
        ActivityCompat.requestPermissions(
            act,
            permissions,
            permissionId
        )
    }

    fun requestPermissions(act: FragmentActivity, permissionId : Int, permissions : Array<String>){
        ActivityCompat.requestPermissions(
            act,
            permissions,
            permissionId
        )
    }

    /**
     * Requesting through the fragment routes the result to the fragment's own
     * onRequestPermissionsResult rather than its host activity's.
     */
    fun requestPermissions(act: Fragment, permissionId : Int, permissions : Array<String>){
        act.requestPermissions(
            permissions,
            permissionId
        )
    }

}
