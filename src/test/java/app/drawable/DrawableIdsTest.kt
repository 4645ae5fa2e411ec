/*
 * Checks both DrawableIds classes by reflection. Each must have the asserted count of public
 * fields. Every field's int must resolve to a drawable resource of the same name that loads with a
 * positive intrinsic width.
 */
package app.drawable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawableIdsTest {
    @Test
    fun everyConstantIsTheIdOfTheDrawableOfItsName() {
        val resources = RuntimeEnvironment.getApplication().resources
        listOf(DrawableIds::class.java, app.res.drawable.DrawableIds::class.java).forEach { ids ->
            assertEquals(67, ids.fields.size)
            ids.fields.forEach {
                val id = it.getInt(null)
                // substringAfter(':') drops the package prefix from the full resource name.
                assertEquals("drawable/${it.name}", resources.getResourceName(id).substringAfter(':'))
                assertTrue(resources.getDrawable(id, null).intrinsicWidth > 0)
            }
        }
    }
}
