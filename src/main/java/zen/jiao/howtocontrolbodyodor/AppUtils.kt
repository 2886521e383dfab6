/*
 * Reads the installed app's version name from the package manager, using the flags-object overload
 * on API 33 and later and the int-flags overload below that.
 */
package zen.jiao.howtocontrolbodyodor

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppUtils {

    fun getAppVersionName(context: Context): String{
        // Stays empty when the package lookup throws NameNotFoundException, so callers get ""
        // instead of an exception.
        var appVersionName = ""
        try {
            appVersionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }.versionName as String
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersionName
    }

}
