/*
 * Checks whether a fixed set of control file names exists in the internal and external Camera1
 * folders and builds a report. The check method scans the internal folder first, then the external
 * one, and joins the two lists.
 */
package com.ixrevan.sns.internal.util.xposed

import android.content.Context

class XposedVirtualCameraChecker(
    private val context: Context,
) {

    data class ControlFile(
        val key: String,
        val path: String,
    )

    /**
     * Each key becomes part of the report's map key, and each path is resolved relative to the
     * folder being scanned.
     */
    private val controlFiles = listOf(
        ControlFile("virtualMp4", "virtual.mp4"),
        ControlFile("1000Bmp", "1000.bmp"),
        ControlFile("noToastJpg", "no_toast.jpg"),
        ControlFile("forceShowJpg", "force_show.jpg"),
        ControlFile("privateDirJpg", "private_dir.jpg"),
        ControlFile("disableJpg", "disable.jpg"),
        ControlFile("noSilentJpg", "no-silent.jpg"),
    )

    fun check(): XposedVirtualCameraCheckReport {
        val internalReport = scanDirectory(XposedVirtualCameraDirectory.INTERNAL)
        val externalReport = scanDirectory(XposedVirtualCameraDirectory.EXTERNAL)
        return XposedVirtualCameraCheckReport(
            files = internalReport + externalReport
        )
    }

    fun scanDirectory(directory: XposedVirtualCameraDirectory): List<XposedVirtualCameraCheckReport.ControlFile> {
        return try {
            val targetDirectory = directory.getDirectory(context)
            controlFiles.map { controlFile ->
                XposedVirtualCameraCheckReport.ControlFile(
                    fileKey = controlFile.key,
                    directory = directory,
                    exists = targetDirectory.resolve(controlFile.path).exists(),
                )
            }
        } catch (throwable: Throwable) {
            // If resolving the folder or checking a file throws, the whole folder is left out
            // instead of failing check. A folder therefore contributes either seven entries or
            // none.
            emptyList()
        }
    }
}
