/*
 * Builds PdfPageActivity on its own, expects its PDF view to be shown after setup, and expects a
 * tap on the back image to finish the activity.
 */
package com.torvato.module_setting

import com.torvato.module_setting.activity.pdf.PdfPageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfPageTest {
    @Test
    fun privacyPolicyOpensAndGoesBack() {
        val activity = Robolectric.buildActivity(PdfPageActivity::class.java).setup().get()
        assertTrue(activity.binding.pdfView.isShown)
        activity.binding.ivSspdfBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
