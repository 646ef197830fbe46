/*
 * Builds the list of permission rows for a settings screen from the permissions this app declares.
 * getPermList reads each requested permission and looks up its permission group. Below Android 10
 * the group comes from the platform, and from Android 10 on it comes from PermissionX's lookup
 * maps. Permissions in the same group become one PermItem, while special permissions keep their
 * own rows. Each row's texts come from the permIntro and permDescribe maps, with the group's
 * system description as a fallback. getPermSwitch supplies each row's current grant state.
 */
package com.example.module_setting.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import com.blankj.utilcode.util.PermissionUtils
import com.example.module_setting.Perm.PermItem
import com.example.module_setting.Perm.permDescribe
import com.example.module_setting.Perm.permIntro
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.dialog.permissionMapOnQ
import com.permissionx.guolindev.dialog.permissionMapOnR
import com.permissionx.guolindev.dialog.permissionMapOnS

class permissionGroup {

     @SuppressLint("NewApi")
     fun getPermList(context:Context): List<PermItem> {

         val permList = mutableListOf<PermItem>()
         val sdkInt = Build.VERSION.SDK_INT

         val packageInfo = context.packageManager.getPackageInfo(
             context.packageName,
             PackageManager.GET_PERMISSIONS
         )

         // An app that declares no permissions yields an empty array, so the loop is skipped and
         // an empty list is returned.
         val permArray: Array<String> = packageInfo.requestedPermissions ?: emptyArray()

         for (perm in permArray) {
             var permGroup: String? = null

             // If the platform does not know a permission, its group is null. Any release newer
             // than Android 12 reuses the Android 12 map.
             permGroup = when {
                 sdkInt < Build.VERSION_CODES.Q -> {
                     try {
                         context.packageManager.getPermissionInfo(perm, 0).group
                     } catch (e: java.lang.Exception) {
                         null
                     }
                 }
                 sdkInt == Build.VERSION_CODES.Q -> {
                     permissionMapOnQ[perm]
                 }
                 sdkInt == Build.VERSION_CODES.R -> {
                     permissionMapOnR[perm]
                 }

                 sdkInt == Build.VERSION_CODES.S-> {
                     permissionMapOnS[perm]
                 }

                 else -> {
                     permissionMapOnS[perm]
                 }
             }

             val isSpecialPerm = allSpecialPermissions.contains(perm)
             // A special permission that is not yet listed always gets its own row. Any other
             // permission is skipped when it has no group or its group already has a row. For
             // example, if two requested permissions map to the same group, the first adds one row
             // keyed by the group and the second adds nothing.
             if (permList.none { it.permStr == perm } && isSpecialPerm) {
                 // special permissions are listed on their own, not merged into a group
             } else {

                 if (permGroup == null||permList.any { it.permStr == permGroup }) {
                     continue
                 }
             }

             // The row's key is the group name, or the permission itself when it has no group.
             val permStr = permGroup?:perm
             val permIntro = permIntro[perm] ?:
                 context.getString(
                         context.packageManager.getPermissionGroupInfo(
                             permGroup!!, 0
                         ).descriptionRes
                 )


             val permDescription = permDescribe[perm] ?:
                 context.getString(
                     context.packageManager.getPermissionGroupInfo(
                         permGroup!!, 0
                     ).descriptionRes
                 )

             val permSwitch = getPermSwitch(perm,context)


             // Every permission other than these five is labelled with the name of its permission
             // group.
             val permName = when (perm) {
                 Manifest.permission.WRITE_SETTINGS -> "修改系统设置"
                 Manifest.permission.MANAGE_EXTERNAL_STORAGE -> "外部文件访问权限"
                 Manifest.permission.SYSTEM_ALERT_WINDOW-> "悬浮窗显示"
                 Manifest.permission.REQUEST_INSTALL_PACKAGES -> "安装应用"
                 Manifest.permission.ACCESS_BACKGROUND_LOCATION -> "位置信息"
                 else-> {
                     context.getString(
                         context.packageManager.getPermissionGroupInfo(
                             permGroup!!,0
                         ).labelRes
                     )
                 }
             }

             permList.add(PermItem(permName,permStr,permDescription,permIntro,permSwitch))

         }
         return permList

     }

    /**
     * Each of the four special permissions uses its own system check. Each counts as not granted
     * on SDK levels below the one that introduced that check. Every other permission goes through
     * the runtime grant check.
     */
    private fun getPermSwitch(permission: String?,context: Context): Boolean {
        return when (permission) {
            Manifest.permission.WRITE_SETTINGS -> {
                if (Build.VERSION.SDK_INT >= 23) Settings.System.canWrite(context) else false
            }

            Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(context) else false
            }

            Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                if (Build.VERSION.SDK_INT >= 26) context.packageManager.canRequestPackageInstalls() else false
            }

            Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager() else false
            }

            else -> {
                PermissionUtils.isGranted(permission)
            }
        }
    }
}
