/*
 * Exercises the shared helpers under Robolectric. It checks getOrNull on missing lists and
 * indexes, and setup's slot routing on a real SimpleRecyclerView. It also checks RoundedDrawable's
 * choice between drawRect and drawRoundRect, recorded by a Canvas subclass.
 */
package basic

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import basic.adapter.setup
import basic.drawable.RoundedDrawable
import basic.util.getOrNull
import cn.fxlcy.widget.SimpleRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BasicTest {
    @Test
    fun getOrNullTakesMissingListsAndIndexes() {
        val list = listOf("a", "b")
        // A typed null receiver exercises the missing-list branch.
        assertNull((null as List<String>?).getOrNull(0))
        assertNull(list.getOrNull(-1))
        assertNull(list.getOrNull(2))
        assertEquals("b", list.getOrNull(1))
    }

    @Test
    fun setupGivesEachSlotItsBookOrMarksItEmpty() {
        // Each call builds a fresh list and binds every slot by hand with a new holder, so the
        // recorded strings show which callback each position reached, in order.
        fun slots(books: List<String>, count: Int): List<String> {
            val bound = mutableListOf<String>()
            val list = SimpleRecyclerView(RuntimeEnvironment.getApplication(), null)
            list.layoutManager = LinearLayoutManager(list.context)
            list.setup(R.layout.item_index_bookstore_heat, books, count, { _, book -> bound += "empty $book" },
                bindItem = { _, book, position -> bound += "$position $book" })
            val adapter = list.adapter!!
            (0 until adapter.itemCount).forEach { adapter.bindViewHolder(adapter.createViewHolder(list, 0), it) }
            return bound
        }
        // Two items in three slots: positions 0 and 1 reach bindItem, and position 2 reaches
        // bindEmpty with null. Three items in two slots: itemCount is 2, so "c" is never bound.
        assertEquals(listOf("0 a", "1 b", "empty null"), slots(listOf("a", "b"), 3))
        assertEquals(listOf("0 a", "1 b"), slots(listOf("a", "b", "c"), 2))
    }

    @Test
    fun roundedDrawableClipsItsCornersOnlyWhenAsked() {
        val color = 0xFF379393.toInt()
        val drawn = mutableListOf<String>()
        // Overriding only the two draw calls records rect, radius and paint colour instead of
        // drawing.
        val canvas = object : Canvas() {
            override fun drawRect(rect: RectF, paint: Paint) {
                drawn += "rect $rect ${paint.color}"
            }

            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) {
                drawn += "round $rect $rx ${paint.color}"
            }
        }
        val drawable = RoundedDrawable().apply {
            this.color = color
            radius = 5f
            setBounds(0, 0, 40, 20)
        }
        drawable.draw(canvas)
        drawable.isClipEnable = true
        drawable.draw(canvas)
        // With clipping off the first draw is a plain rect; after enabling it, the same 40 by 20
        // bounds are drawn rounded with radius 5.
        assertEquals(listOf("rect RectF(0.0, 0.0, 40.0, 20.0) $color", "round RectF(0.0, 0.0, 40.0, 20.0) 5.0 $color"), drawn)
    }
}
