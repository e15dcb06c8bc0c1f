/*
 * Places one marker file in each folder, runs a full check and prints every key=value pair,
 * showing the real key names and which of them read true.
 */
package com.ixrevan.sns.internal.util.xposed

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Example, left out of `mvn -B test`; run it with `mvn -B test -Dtest=XposedVirtualCameraExample`.
@RunWith(RobolectricTestRunner::class)
class XposedVirtualCameraExample {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        for ((directory, name) in listOf(
            XposedVirtualCameraDirectory.INTERNAL to "virtual.mp4",
            XposedVirtualCameraDirectory.EXTERNAL to "disable.jpg",
        )) {
            // mkdirs comes first, since createNewFile needs the parent folder to exist.
            directory.getDirectory(context).apply { mkdirs() }.resolve(name).createNewFile()
        }
        XposedVirtualCameraChecker(context).check().toMap().forEach { (key, value) -> println("$key=$value") }
    }
}
