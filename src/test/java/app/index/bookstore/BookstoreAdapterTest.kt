/*
 * Drives the bookstore page under Robolectric. Each test starts BookstoreActivity through
 * startPage with a gender and a Gson-serialised BookstoreBean, scrolls to rows with row, and
 * checks what BookstoreAdapter bound. Taps are followed through ARouter via registerRoutes and
 * openedRoute, images by reading the model off Glide's request tag, and banner autoplay by
 * advancing the main Looper's clock. The fixture fills some lists partly and leaves the classic
 * list empty, so filled and empty slots both appear.
 */
package app.index.bookstore

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.openedRoute
import app.registerRoutes
import app.row
import app.startPage
import app.widget.BannerIndicator
import basic.adapter.BaseViewHolder
import basic.drawable.RoundedDrawable
import com.bumptech.glide.request.Request
import com.google.gson.Gson
import com.junyue.novel.modules.index.bean.BookstoreBean
import com.junyue.novel.sharebean.BookStoreColumn
import com.junyue.novel.sharebean.BookstoreBanner
import com.junyue.novel.sharebean.SimpleNovelBean
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import skin.SkinManager
import skin.SkinResource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookstoreAdapterTest {
    /**
     * All fields derive from the id, e.g. book(1) gives id "1", "Name 1", "Author 1" and
     * "/covers/1.png", so assertions can rebuild the expected bean.
     */
    private fun book(id: Int) = SimpleNovelBean("$id", "Name $id", "Author $id", "/covers/$id.png")
    private fun books(vararg ids: Int) = ids.map { book(it) }

    /**
     * Two banners, books 1 to 4 recommended, book 5 new, no classic books and books 6 and 7
     * popular; tests vary it with copy.
     */
    private val store = BookstoreBean(
        banners = listOf(BookstoreBanner("/banners/1.png"), BookstoreBanner("/banners/2.png")),
        recommendsNovel = books(1, 2, 3, 4),
        newNovel = books(5),
        classicNovel = emptyList(),
        heatNovel = books(6, 7)
    )

    private fun RecyclerView.adapter() = adapter as BookstoreAdapter

    private fun BaseViewHolder.banner() = findViewById<Banner<*, *>>(R.id.banner)

    /**
     * idleFor advances the paused main-looper clock and runs every task due in that span, which is
     * what lets the banner's autoplay turn pages.
     */
    private fun playFor(seconds: Long) =
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The model of the image that Glide was asked to show in a view. */
    private fun ImageView.imageModel(): Any? {
        // Glide keeps its request on the target view under this tag. The private model field holds
        // what load was given, null included, and the cast fails if no request was ever made.
        val request = getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as Request
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    /** A nested list: [count] slots, slot 0 holding [first] and opening its detail, the last greyed. */
    private fun assertSlots(list: RecyclerView, count: Int, first: SimpleNovelBean) {
        assertEquals(count, list.adapter!!.itemCount)
        val slot = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        assertEquals(first.name, slot.findViewById<TextView>(R.id.tv_name).text)
        assertEquals(first.author, slot.findViewById<TextView>(R.id.tv_author).text)
        assertEquals(first.cover, slot.findViewById<ImageView>(R.id.iv_cover).imageModel())
        // The last slot is expected empty because each list the tests use is shorter than its slot
        // count, e.g. four recommended books for six slots.
        val empty = list.findViewHolderForAdapterPosition(count - 1) as BaseViewHolder
        assertEquals(
            ContextCompat.getColor(list.context, R.color.colorDefaultLine),
            (empty.findViewById<View>(R.id.iv_cover).background as ColorDrawable).color
        )
        assertFalse(empty.itemView.isClickable)
        slot.itemView.performClick()
        val (path, extras) = openedRoute()
        assertEquals("/bookstore/book_detail", path)
        assertEquals(first.bookId, extras!!.getString("book_id"))
        // Data-class equality makes this pass only if the parcel round trip keeps all four fields
        // in order.
        assertEquals(first, extras.getParcelable("book_detail"))
    }

    @Test
    fun startShowsTheRowsInOrderAndRedrawsOnlyForNewData() {
        val page = startPage(1, Gson().toJson(store))
        val names = (0 until page.adapter().itemCount).map {
            // The view type is taken to be the row's layout resource id, so its entry name names
            // the layout.
            page.resources.getResourceEntryName(page.row(it).itemViewType)
        }
        val title = "item_index_bookstore_child_title_with_more"
        // Row 0 is the banner and row 1 the menu. Even rows 2 to 8 are titles and odd rows 3 to 9
        // their lists; later tests rely on these positions.
        assertEquals(
            listOf("banner", "menu_new", title, "rv_recommendv2", title, "rv_new", title, "rv_final", title, "rv_heat")
                .map { if (it == title) it else "item_index_bookstore_child_$it" },
            names
        )
        var redraws = 0
        page.adapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                redraws++
            }
        })
        // An equal but distinct copy must not notify a change; one changed list must notify
        // exactly once.
        page.adapter().bookstore = store.copy()
        assertEquals(0, redraws)
        page.adapter().bookstore = store.copy(heatNovel = books(8))
        assertEquals(1, redraws)
    }

    @Test
    fun bannerPlaysStopsWhenDetachedAndOnlyRestartsForTheSameBanners() {
        val page = startPage(1, Gson().toJson(store))
        val holder = page.row(0)
        val banner = holder.banner()
        // realCount is the number of data pages, two here.
        assertEquals(2, banner.realCount)
        val indicator = banner.indicator
        val first = banner.currentItem
        playFor(4)
        // The test relies on the autoplay interval being under four seconds.
        assertNotEquals(first, banner.currentItem)

        // Calling the detach callback directly stands for the row leaving the window; the banner
        // must then keep its page.
        page.adapter().onViewDetachedFromWindow(holder)
        val stopped = banner.currentItem
        playFor(4)
        assertEquals(stopped, banner.currentItem)

        // The banners are equal copies but newNovel differs, so the page rebinds. The same holder
        // and indicator must be reused, and autoplay must resume.
        page.adapter().bookstore = store.copy(banners = store.banners!!.map { it.copy() }, newNovel = null)
        assertSame(holder, page.row(0))
        assertSame(indicator, banner.indicator)
        playFor(4)
        assertNotEquals(stopped, banner.currentItem)
    }

    @Test
    fun indicatorTakesColourOneOfTheCurrentSkin() {
        val indicator = startPage(1, Gson().toJson(store)).row(0).banner().indicator as BannerIndicator
        assertEquals(SkinManager.get().current!!.getColor(1), indicator.indicatorConfig.selectedColor)
        // The setter alone, with no rebind of the row, must recolour the indicator to colour index
        // 1 of the new skin.
        SkinManager.get().current = SkinResource(Color.BLACK, Color.RED)
        assertEquals(Color.RED, indicator.indicatorConfig.selectedColor)
    }

    @Test
    fun menuShowsFirstCoversAndTheGendersTabColours() {
        // Gender 2's menu shows each list's first cover; the empty classic list leaves iv_final
        // loaded with null.
        val pale = startPage(2, Gson().toJson(store)).row(1)
        assertEquals("/covers/1.png", pale.findViewById<ImageView>(R.id.iv_recommend).imageModel())
        assertEquals("/covers/6.png", pale.findViewById<ImageView>(R.id.iv_heat).imageModel())
        assertEquals("/covers/5.png", pale.findViewById<ImageView>(R.id.iv_new).imageModel())
        assertNull(pale.findViewById<ImageView>(R.id.iv_final).imageModel())
        // One clipped RoundedDrawable is shared by tv_recommend and tv_new, with its radius 5dp
        // converted by display density.
        val paleTab = pale.findViewById<View>(R.id.tv_recommend).background as RoundedDrawable
        assertEquals(0xFFF2E2E3.toInt(), paleTab.color)
        assertSame(paleTab, pale.findViewById<View>(R.id.tv_new).background)
        assertTrue(paleTab.isClipEnable)
        assertEquals(5 * pale.context.resources.displayMetrics.density, paleTab.radius)
        // tv_final is a ViewGroup whose first child is its label.
        assertNotEquals(Color.WHITE, (pale.findViewById<ViewGroup>(R.id.tv_final).getChildAt(0) as TextView).currentTextColor)

        // No bookstore extra gives the adapter null data, so no cover is loaded.
        val dark = startPage(1, null).row(1)
        assertNull(dark.findViewById<ImageView>(R.id.iv_recommend).imageModel())
        val darkTab = dark.findViewById<ViewGroup>(R.id.tv_final)
        assertEquals(0xFF8A6AD1.toInt(), (darkTab.background as RoundedDrawable).color)
        assertEquals(Color.WHITE, (darkTab.getChildAt(0) as TextView).currentTextColor)
        // Gender 3's page receives the identical drawable object gender 1's page got, so the
        // instance is shared across pages; changing it restyles both.
        assertSame(darkTab.background, startPage(3, null).row(1).findViewById<View>(R.id.tv_final).background)
    }

    @Test
    fun menuTabsOpenTheirListsForTheGender() {
        // Routes must be registered before any tap, or ARouter cannot resolve the paths to
        // activities.
        registerRoutes()
        val menu = startPage(2, Gson().toJson(store)).row(1)
        fun tap(tab: Int): Pair<String, Bundle?> {
            menu.findViewById<View>(tab).performClick()
            return openedRoute().also { assertEquals(2, it.second!!.getInt("gender")) }
        }
        // Heat opens the ordered list at index 3, matching its place in BookStoreColumn order.
        tap(R.id.tv_heat).let {
            assertEquals("/bookstore/book_by_order_list", it.first)
            assertEquals(3, it.second!!.getInt("index"))
        }
        tap(R.id.tv_recommend).let {
            assertEquals("/bookstore/book_by_order_list", it.first)
            // The default of -1 proves the index key is actually present, not just defaulting to
            // 0.
            assertEquals(0, it.second!!.getInt("index", -1))
        }
        tap(R.id.tv_new).let {
            assertEquals("/bookstore/book_by_order_list", it.first)
            // New passes a flag instead of an index, and final opens its own screen.
            assertTrue(it.second!!.getBoolean("is_new_novel"))
            assertFalse(it.second!!.containsKey("index"))
        }
        assertEquals("/bookstore/book_final", tap(R.id.tv_final).first)
    }

    @Test
    fun recommendShowsSixSlotsAndSetsAnEqualListUpOnce() {
        registerRoutes()
        val page = startPage(1, Gson().toJson(store))
        // The recommend list sits inside row 3.
        val list = page.row(3).findViewById<RecyclerView>(R.id.rv_recommend)
        assertSlots(list, 6, book(1))
        val adapter = list.adapter
        // Only newNovel changes, forcing a rebind; recommendsNovel is new objects but equal by
        // value, so the nested adapter must not be replaced.
        page.adapter().bookstore = store.copy(recommendsNovel = books(1, 2, 3, 4), newNovel = null)
        assertSame(adapter, page.row(3).findViewById<RecyclerView>(R.id.rv_recommend).adapter)
    }

    @Test
    fun titleRowsShowTheirColumnAndOpenItsList() {
        registerRoutes()
        val page = startPage(2, Gson().toJson(store))
        val columns = BookStoreColumn.getColumns(2)
        // Pairs of page row and column index: the titles on even rows follow BookStoreColumn
        // order.
        listOf(2 to 0, 4 to 1, 6 to 2, 8 to 3).forEach { (row, index) ->
            val title = page.row(row)
            assertEquals(columns[index].name, title.findViewById<TextView>(R.id.tv_title).text)
            title.findViewById<View>(R.id.tv_more).performClick()
            val (path, extras) = openedRoute()
            assertEquals("/bookstore/book_by_order_list", path)
            assertEquals(index, extras!!.getInt("index"))
            assertEquals(2, extras.getInt("gender"))
        }
    }

    @Test
    fun newFinalAndHeatListsShowTheirSlots() {
        registerRoutes()
        // Classic gets book 9 so the final list has a first book; heat's two books fill two of its
        // three slots.
        val page = startPage(1, Gson().toJson(store.copy(classicNovel = books(9))))
        assertSlots(page.row(5).findViewById(R.id.rv_new), 6, book(5))
        assertSlots(page.row(7).findViewById(R.id.rv_final), 6, book(9))
        assertSlots(page.row(9).findViewById(R.id.rv_heat), 3, book(6))
    }
}
