/*
 * Gives each scan location its Camera1 folder: INTERNAL under the app's private files directory
 * and EXTERNAL under the shared DCIM directory.
 */
package com.ixrevan.sns.internal.util.xposed

import android.content.Context
import android.os.Environment
import java.io.File

enum class XposedVirtualCameraDirectory {
    INTERNAL {
        override fun getDirectory(context: Context): File {
            return context.filesDir.resolve("Camera1")
        }
    },
    EXTERNAL {
        override fun getDirectory(context: Context): File {
            // getExternalStoragePublicDirectory is deprecated, so its warning is suppressed here.
            @Suppress("DEPRECATION")
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .resolve("Camera1")
        }
    };

    abstract fun getDirectory(context: Context): File
}
