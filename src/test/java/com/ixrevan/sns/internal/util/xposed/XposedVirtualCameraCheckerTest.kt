/*
 * Robolectric tests for XposedVirtualCameraChecker: each test creates marker files in the app's
 * folders through place, then runs check() or scanDirectory() and compares the entries it reports.
 * The assertions fix the contract: seven entries per folder, internal entries listed before
 * external ones, and file keys written in camel case ("no-silent.jpg" becomes "noSilentJpg").
 */
package com.ixrevan.sns.internal.util.xposed

import android.content.ContextWrapper
import com.ixrevan.sns.internal.util.xposed.XposedVirtualCameraDirectory.EXTERNAL
import com.ixrevan.sns.internal.util.xposed.XposedVirtualCameraDirectory.INTERNAL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XposedVirtualCameraCheckerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The folder is created first because createNewFile fails when the parent folder is missing.
     */
    private fun place(directory: XposedVirtualCameraDirectory, name: String) {
        directory.getDirectory(context).apply { mkdirs() }.resolve(name).createNewFile()
    }

    @Test
    fun checkListsInternalEntriesBeforeExternalOnes() {
        place(INTERNAL, "virtual.mp4")
        place(EXTERNAL, "no-silent.jpg")
        val files = XposedVirtualCameraChecker(context).check().files
        assertEquals(List(7) { INTERNAL } + List(7) { EXTERNAL }, files.map { it.directory })
        assertEquals(
            listOf("virtualMp4" to INTERNAL, "noSilentJpg" to EXTERNAL),
            files.filter { it.exists }.map { it.fileKey to it.directory },
        )
    }

    @Test
    fun scanDirectoryReportsEachControlFileOfOneFolder() {
        place(EXTERNAL, "1000.bmp")
        val files = XposedVirtualCameraChecker(context).scanDirectory(EXTERNAL)
        assertEquals(List(7) { EXTERNAL }, files.map { it.directory })
        assertEquals(listOf("1000Bmp"), files.filter { it.exists }.map { it.fileKey })
    }

    @Test
    fun unresolvableFolderIsDroppedWhileTheOtherIsReported() {
        // A ContextWrapper with no base context leaves the internal folder unresolvable, so only
        // the seven external entries remain.
        val files = XposedVirtualCameraChecker(ContextWrapper(null)).check().files
        assertEquals(List(7) { EXTERNAL }, files.map { it.directory })
    }

    @Test
    fun toMapKeysEachEntryByFolderAndFileKey() {
        place(INTERNAL, "disable.jpg")
        val map = XposedVirtualCameraChecker(context).check().toMap()
        // There are fourteen keys, seven per folder, and the same file key stays distinct under
        // each folder because the folder name is part of the key.
        assertEquals(14, map.size)
        assertEquals("true", map["xposed_virtual_camera_internal_disableJpg"])
        assertEquals("false", map["xposed_virtual_camera_external_disableJpg"])
    }
}
