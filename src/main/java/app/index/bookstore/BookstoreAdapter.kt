/*
 * Builds a bookstore index page from a fixed row sequence: the layout ids in a resource array give
 * both the row count and each row's view type. Setting `bookstore` re-binds every row. Four
 * layouts get inner holders that bind themselves. The remaining rows are filled in
 * `onBindViewHolder` as nested `SimpleRecyclerView` lists, each with a binder kept in that list's
 * view tag. Menu tabs and recommend cards navigate through ARouter routes, and the list routes
 * carry this adapter's `gender`. Rounded tab backgrounds are cached by color in the companion
 * object, so all adapter instances share them.
 */
package app.index.bookstore

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.collection.SparseArrayCompat
import androidx.core.content.res.getResourceIdOrThrow
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.widget.BannerIndicator
import basic.adapter.BaseViewHolder
import basic.adapter.setup
import basic.drawable.RoundedDrawable
import basic.util.config
import basic.util.dpToPx
import basic.util.getOrNull
import basic.util.load
import cn.fxlcy.widget.SimpleRecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.junyue.basic.widget.SimpleTextView
import com.junyue.novel.modules.index.bean.BookstoreBean
import com.junyue.novel.sharebean.BookStoreColumn
import com.junyue.novel.sharebean.BookstoreBanner
import com.junyue.novel.sharebean.SimpleNovelBean
import com.youth.banner.Banner
import skin.SkinBinding
import skin.SkinListener
import skin.SkinManager
import skin.SkinResource

/**
 * `gender` picks the column set, is passed to the list routes, and the value 2 also selects the
 * pale tab palette and default text color in `MenuHolder`.
 */
class BookstoreAdapter(
    private val context: Context,
    private val gender: Int,
    classifyJumper: (String) -> Unit
) :
    RecyclerView.Adapter<BaseViewHolder>(), View.OnClickListener {

    companion object {
        /**
         * Keyed by ARGB color int and held in the companion, so the cache outlives any one
         * adapter; views that ask for the same color receive the same `Drawable` instance.
         */
        val drawableCache = SparseArrayCompat<Drawable>()
    }

    /**
     * Layout resource ids in array order: the array length is `getItemCount` and
     * `itemTypes[position]` is the view type, so reordering or adding rows means editing the
     * resource array, not this class.
     */
    private val itemTypes = context.resources
        .obtainTypedArray(R.array.fragment_index_boostore_child_layouts)
        .let {
            // The ids are copied out before `recycle()` because a `TypedArray` must not be read
            // after it is recycled; `getResourceIdOrThrow` throws if any entry is not a resource
            // reference.
            Array(it.length()) { index ->
                it.getResourceIdOrThrow(index)
            }.also { _ ->
                it.recycle()
            }
        }

    /**
     * Read once at construction for this gender; `TitleHolder` picks its title and "more" index
     * from this list.
     */
    private val columns = BookStoreColumn.getColumns(gender)

    var bookstore: BookstoreBean? = null
        set(value) {
            // Compared with `equals`, so assigning an equal bean does nothing; any real change
            // rebinds every row because every row reads from this one bean.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Row count depends only on the resource array, so rows are created and bound even while
     * `bookstore` is still null.
     */
    override fun getItemCount(): Int {
        return itemTypes.size
    }

    /**
     * Receives clicks from the four menu tabs, which are registered in `setTabClickListeners`, and
     * from `cl_recommend` views; the view id alone chooses the route.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The heat and recommend tabs open the same order-list route and differ only in the
            // `index` extra.
            R.id.tv_heat -> {
                ARouter.getInstance()
                    .build("/bookstore/book_by_order_list")
                    .apply {
                        withInt("index", 3)
                        withInt("gender", gender)
                    }
                    .navigation(context)
            }

            R.id.tv_final -> {
                ARouter.getInstance()
                    .build("/bookstore/book_final")
                    .apply {
                        withInt("gender", gender)
                    }
                    .navigation(context)
            }

            R.id.tv_recommend -> {//推荐
                ARouter.getInstance()
                    .build("/bookstore/book_by_order_list")
                    .apply {
                        withInt("index", 0)
                        withInt("gender", gender)
                    }
                    .navigation(context)
            }

            R.id.tv_new -> {//新书
                ARouter.getInstance()
                    .build("/bookstore/book_by_order_list")
                    .apply {
                        withBoolean("is_new_novel", true)
                        withInt("gender", gender)
                    }
                    .navigation(context)
            }

            R.id.cl_recommend -> {
                // Requires the clicked view's tag to hold a `SimpleNovelBean`; a missing or
                // different tag makes this cast throw.
                val book = v.tag as SimpleNovelBean
                ARouter.getInstance()
                    .build("/bookstore/book_detail")
                    .apply {
                        withString("book_id", book.bookId)
                        withParcelable("book_detail", book)
                    }
                    .navigation(context)
            }

            else -> {

            }
        }
    }

    /**
     * Using the layout id as view type means RecyclerView pools holders per layout and
     * `onCreateViewHolder` can switch on the same ids.
     */
    override fun getItemViewType(position: Int): Int {
        return itemTypes[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        // Only these four layouts get holders with their own `bind`; every other layout falls to a
        // plain `BaseViewHolder` and is filled in by `onBindViewHolder`.
        return when (viewType) {
            R.layout.item_index_bookstore_child_banner -> {
                BannerHolder(parent, viewType)
            }


            R.layout.item_index_bookstore_child_rv_recommendv2 -> {
                RecommendHolder(parent, viewType)
            }

            R.layout.item_index_bookstore_child_menu_new -> {
                MenuHolder(parent, viewType)
            }

            R.layout.item_index_bookstore_child_title_with_more -> {
                TitleHolder(parent, viewType)
            }


            else -> BaseViewHolder(parent, viewType)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // `adapterPosition` can be `NO_POSITION` once the item is gone; `BannerHolder` uses this
        // hook to stop auto-play while the row is off screen.
        holder.recycle(holder.adapterPosition)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Holder-backed rows delegate to `bind`, while the three nested-list layouts are set up
        // here on every bind.
        when (holder.itemViewType) {
            R.layout.item_index_bookstore_child_banner -> holder.bind(position)

            R.layout.item_index_bookstore_child_menu_new -> holder.bind(position)

            R.layout.item_index_bookstore_child_rv_recommendv2 -> holder.bind(position)

            R.layout.item_index_bookstore_child_rv_new -> {

                val recyclerView = holder.findViewById<SimpleRecyclerView>(R.id.rv_new)

                // The binder is created once per nested list and stored in its tag, so later binds
                // of a reused view reuse it; `apply` sets the tag only on that first creation.
                val binder = (recyclerView.tag as? NewListBinder) ?: NewListBinder()
                    .apply { recyclerView.tag = this }

                // Passes `bookstore?.newNovel` directly, so before data arrives the list is set up
                // with null.
                recyclerView.setup<SimpleNovelBean>(
                    R.layout.item_index_bookstore_new,
                    bookstore?.newNovel,
                    6,
                    { holder, bean ->
                        binder.bind(holder)
                    },
                    bindItem = { holder, simpleNovelBean, position ->
                        binder.bind(holder, simpleNovelBean)
                    }
                )
            }

            R.layout.item_index_bookstore_child_rv_final -> {

                val recyclerView = holder.findViewById<SimpleRecyclerView>(R.id.rv_final)

                val binder = (recyclerView.tag as? FinalListBinder) ?: FinalListBinder()
                    .apply { recyclerView.tag = this }

                recyclerView.setup(
                    R.layout.item_index_bookstore_finalv2,
                    bookstore?.classicNovel,
                    6,
                    { holder, bean ->
                        binder.bind(holder)
                    },
                    bindItem = { holder, simpleNovelBean, position ->
                        binder.bind(holder, simpleNovelBean)
                    }
                )
            }

            R.layout.item_index_bookstore_child_rv_heat -> {

                val recyclerView = holder.findViewById<SimpleRecyclerView>(R.id.rv_heat)

                val binder = (recyclerView.tag as? HeatListBinder) ?: HeatListBinder()
                    .apply { recyclerView.tag = this }

                // The heat list passes 3 here where the new and final lists pass 6.
                recyclerView.setup<SimpleNovelBean>(
                    R.layout.item_index_bookstore_heat,
                    bookstore?.heatNovel,
                    3,
                    { holder, bean ->
                        binder.bind(holder)
                    },
                    bindItem = { holder, simpleNovelBean, position ->
                        binder.bind(holder, simpleNovelBean)
                    }
                )
            }

            R.layout.item_index_bookstore_child_title_with_more -> holder.bind(position)

            else -> {

            }
        }
    }


    /**
     * Reloads the four cover images on every bind, but sets the tab listeners and colors only once
     * per holder instance.
     */
    inner class MenuHolder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder(parent, layoutRes) {

        private var initColor = false

        override fun bind(position: Int) {
            findViewById<ImageView>(R.id.iv_recommend).apply {
                // Each tab image shows the cover of the first book in its matching list.
                load(
                    this,
                    bookstore?.recommendsNovel.getOrNull(0)?.cover) {
                    config(this@MenuHolder.context)
                }
            }

            findViewById<ImageView>(R.id.iv_heat).apply {
                load(
                    this,
                    bookstore?.heatNovel.getOrNull(0)?.cover) {
                    config(this@MenuHolder.context)
                }
            }

            findViewById<ImageView>(R.id.iv_new).apply {
                load(
                    this,
                    bookstore?.newNovel.getOrNull(0)?.cover) {
                    config(this@MenuHolder.context)
                }
            }

            findViewById<ImageView>(R.id.iv_final).apply {
                load(
                    this,
                    bookstore?.classicNovel.getOrNull(0)?.cover) {
                    config(this@MenuHolder.context)
                }
            }

            // Each holder instance keeps its listeners and backgrounds, and `gender` is fixed for
            // the adapter, so repeating this setup on later binds would change nothing.
            if (!initColor) {

                //绑定tab点击事件
                setTabClickListeners(R.id.tv_heat, R.id.tv_recommend, R.id.tv_new, R.id.tv_final)

                // Gender 2 uses pale fills and keeps the layout's text color; any other value uses
                // saturated fills, and `setTabBackground` then forces the text to white.
                if (gender == 2) {

                    setTabBackground(R.id.tv_recommend, 0xFFF2E2E3.toInt())
                    setTabBackground(R.id.tv_heat, 0xFFEDF1DE.toInt())
                    setTabBackground(R.id.tv_new, 0xFFF2E2E3.toInt())
                    setTabBackground(R.id.tv_final, 0xFFE6EAF2.toInt())


                } else {
                    setTabBackground(R.id.tv_recommend, 0xFF379393.toInt())
                    setTabBackground(R.id.tv_heat, 0xFF4FB0C6.toInt())
                    setTabBackground(R.id.tv_new, 0xFF4F87C6.toInt())
                    setTabBackground(R.id.tv_final, 0xFF8A6AD1.toInt())
                }
                initColor = true
            }
        }


        /**
         * Example: the first request for `0xFFF2E2E3` creates a 5dp rounded drawable and caches
         * it, and later requests for that color, from any holder or adapter, return that same
         * object; the radius comes from the context of the holder that created it.
         */
        fun getColorDrawable(color: Int): Drawable {

            return drawableCache[color] ?: RoundedDrawable()
                .apply {
                    this.color = color
                    this.radius = this@MenuHolder.context.dpToPx(5f)
                    this.isClipEnable = true
                }.also {
                    drawableCache.put(color, it)
                }
        }

        fun setTabBackground(
            @IdRes resId: Int,
            @ColorInt color: Int
        ) {
            // Expects `resId` to be a `ViewGroup`; for genders other than 2 its first child must
            // be a `SimpleTextView`, otherwise the cast throws.
            findViewById<ViewGroup>(resId).run {

                if (gender != 2) {
                    (this.getChildAt(0) as SimpleTextView).setTextColor(Color.WHITE)
                }

                background = getColorDrawable(color)
            }
        }

        fun setTabClickListeners(vararg tabViewId: Int) {
            tabViewId.forEach {
                // Every listed tab routes to the adapter's `onClick`, which tells the tabs apart
                // by view id.
                findViewById<View>(it).setOnClickListener(this@BookstoreAdapter)
            }
        }
    }

    /**
     * Rebuilds the banner only when the banner content changes, otherwise just resumes auto-play;
     * `recycle` stops it on detach.
     */
    inner class BannerHolder(parent: ViewGroup, layoutRes: Int) :
        BaseViewHolder(parent, layoutRes) {

        private val bannerView: Banner<BookstoreBanner, BannerAdapter>

        /**
         * The last list handed to the banner, kept so later binds can compare content.
         */
        private var banners: List<BookstoreBanner>? = null

        init {
            bannerView = itemView.findViewById(R.id.banner)
        }

        override fun bind(position: Int) {

            val banners = bookstore?.banners


            // Compares element by element through arrays; on the first bind `this.banners` is
            // null, so `contentEquals` is false and setup runs, while a reloaded list with equal
            // elements takes the `else` branch.
            if (banners != null && !banners.toTypedArray().contentEquals(this.banners?.toTypedArray())) {
                this.banners = banners

                // A new indicator, and below a new skin registration, is created each time the
                // banner content changes.
                val indicator = BannerIndicator(context)

                bannerView.setAdapter(BannerAdapter(banners))
                    .setIndicator(indicator)
                    .start()

                // When the skin changes, the listener recolors the indicator's selected dot from
                // the skin resource and redraws it.
                SkinManager.get()
                    .register(
                        SkinBinding.attach(
                            indicator,
                            null,
                            listOf(object :
                                SkinListener<BannerIndicator> {
                                override fun onSkinChanged(
                                    binding: SkinBinding?,
                                    target: BannerIndicator?,
                                    skin: SkinResource
                                ) {
                                    indicator.indicatorConfig.selectedColor =
                                        skin.getColor(1)
                                    indicator.invalidate()
                                }
                            }),
                            true
                        )
                    )
            } else {
                // Same content as before: only restart the auto-play that `recycle` stopped.
                bannerView
                    .start()
            }
        }


        override fun recycle(position: Int) {
            // The reset runs only if the banner was ever set up; `stop()` runs in both cases.
            if (banners != null) {
                //无动画地重置到当前页
                bannerView.setCurrentItem(bannerView.currentItem, false)
            }
            bannerView.stop()
        }
    }

    /**
     * Sets up its nested list only when the recommend list changes by `equals`; each item carries
     * its bean in the view tag for the shared click listener.
     */
    inner class RecommendHolder(parent: ViewGroup, layoutRes: Int) :
        BaseViewHolder(parent, layoutRes) {
        private val titleView = findViewById<TextView>(R.id.tv_title)
        private val recyclerView = findViewById<SimpleRecyclerView>(R.id.rv_recommend)

        private var recommends: List<SimpleNovelBean>? = null

        /**
         * One listener serves every item and reads the clicked book from the view's tag, set in
         * `bindItem`.
         */
        private val itemClickListener = View.OnClickListener {
            val book = it.tag as SimpleNovelBean
            ARouter.getInstance()
                .build("/bookstore/book_detail")
                .apply {
                    withString("book_id", book.bookId)
                    withParcelable("book_detail", book)
                }
                .navigation(context)
        }

        override fun bind(position: Int) {
            val recommendsNovel = bookstore?.recommendsNovel

            // A null list leaves whatever was shown before; on the first non-null bind
            // `recommends` is still null, so setup runs.
            if (recommendsNovel != null && recommendsNovel != recommends) {
                recommends = recommendsNovel

                recyclerView.setup<SimpleNovelBean>(
                    R.layout.item_index_bookstore_recommend,
                    recommendsNovel,
                    6,
                    { holder, data ->

                        holder.setBackgroundColor(
                            R.id.iv_cover,
                            R.color.colorDefaultLine
                        )
                        // The first callback sets a placeholder background on the cover and turns
                        // off clicks on the item view; `bindItem` then fills in the cover, name
                        // and author, stores the bean in the tag and attaches the listener.
                        holder.itemView.isClickable = false
                    },
                    bindItem = { holder, simpleNovelBean, position ->

                        holder.setImage(R.id.iv_cover, simpleNovelBean.cover) {
                            config(this@RecommendHolder.context)
                        }
                        holder.setText(R.id.tv_name, simpleNovelBean.name)
                        holder.setText(R.id.tv_author, simpleNovelBean.author)
                        holder.itemView.tag = simpleNovelBean
                        holder.setOnClickListener(itemClickListener)
                    }
                )
            }
        }
    }

    /**
     * Shows a column title chosen by row position and sends the "more" click to that column's
     * order list.
     */
    inner class TitleHolder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder(parent, layoutRes) {

        private val titleView: TextView
        private val moreView: TextView

        /**
         * NO_POSITION matches no row, so the first bind always sets the title and the listener.
         */
        private var lastPosition: Int = RecyclerView.NO_POSITION

        init {
            titleView = findViewById(R.id.tv_title)
            moreView = findViewById(R.id.tv_more)
        }

        override fun bind(position: Int) {
            if (lastPosition != position) {
                // Positions 4, 6 and 8 map to columns 1, 2 and 3, and any other position maps to
                // column 0; for example, position 6 gives index 2, so the row shows `columns[2]`'s
                // name and "more" opens the order list with `index` 2. These positions have to
                // match where title rows sit in the layout array.
                val index = when (position) {
                    4 -> 1
                    6 -> 2
                    8 -> 3
                    else -> 0
                }
                titleView.text = columns.getOrNull(index)?.name

                // The listener is replaced on each position change so that it captures the new
                // `index`.
                moreView.setOnClickListener {
                    ARouter.getInstance()
                        .build("/bookstore/book_by_order_list")
                        .apply {
                            withInt("index", index)
                            withInt("gender", gender)
                        }
                        .navigation(context)
                }

                // Rebinding the same position skips all work, while a recycled holder moved to
                // another title row takes the branch again.
                lastPosition = position
            }
        }

    }
}
