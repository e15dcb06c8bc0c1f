/*
 * Turns per-file existence results into string pairs keyed by directory and file key, with "true"
 * or "false" as values, and toMap gathers them into one map.
 */
package com.ixrevan.sns.internal.util.xposed

data class XposedVirtualCameraCheckReport(
    val files: List<ControlFile>,
) {

    fun toMap(): Map<String, String> {
        // associate keeps the last value for a repeated key, so duplicate directory and file key
        // pairs become one entry.
        return files.associate { it.toPair() }
    }

    data class ControlFile(
        val fileKey: String,
        val directory: XposedVirtualCameraDirectory,
        val exists: Boolean,
    ) {
        fun toPair(): Pair<String, String> {
            val directoryKey = when (directory) {
                XposedVirtualCameraDirectory.INTERNAL -> "internal"
                XposedVirtualCameraDirectory.EXTERNAL -> "external"
            }
            return "xposed_virtual_camera_${directoryKey}_$fileKey" to "$exists"
        }
    }
}
