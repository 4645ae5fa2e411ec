/*
 * Gives RecyclerView rows a holder that inflates its own layout into the parent without attaching
 * it. Helpers find a child by id and set its text, background colour, Glide image or the row's
 * click listener. The setup extension builds an adapter with a fixed slot count over a nullable
 * list. It sends each slot to an item or an empty callback through getOrNull.
 */
package basic.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import basic.util.getOrNull
import basic.util.load
import cn.fxlcy.widget.SimpleRecyclerView
import com.bumptech.glide.RequestBuilder

/**
 * A holder that inflates its own layout; rows override [bind] and, to pause work when detached,
 * [recycle].
 */
open class BaseViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {

    val context: Context
        get() = itemView.context

    open fun bind(position: Int) {
    }

    open fun recycle(position: Int) {
    }

    fun <T : View> findViewById(@IdRes id: Int): T = itemView.findViewById(id)

    fun setText(@IdRes id: Int, text: CharSequence?) {
        findViewById<TextView>(id).text = text
    }

    fun setBackgroundColor(@IdRes id: Int, @ColorRes colorRes: Int) {
        // colorRes is a resource id, not a colour value; it is resolved against the item view's
        // context before being applied.
        findViewById<View>(id).setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setImage(
        @IdRes id: Int,
        url: String?,
        config: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>
    ) {
        // The view type is inferred as ImageView from load's parameter, so the id must name an
        // ImageView.
        load(findViewById(id), url, config)
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        itemView.setOnClickListener(listener)
    }
}

/**
 * Shows [count] slots of [layoutRes]: slot i with an item of [list] goes to [bindItem], a slot
 * without one to [bindEmpty].
 */
fun <T> SimpleRecyclerView.setup(
    @LayoutRes layoutRes: Int,
    list: List<T>?,
    count: Int,
    bindEmpty: (BaseViewHolder, T?) -> Unit,
    bindItem: (BaseViewHolder, T, Int) -> Unit
) {
    // count alone fixes the number of slots. With two items and count 3, the third slot is empty;
    // with three items and count 2, the third item is never shown.
    adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount() = count

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(parent, layoutRes)

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // getOrNull gives null for a null list or an out-of-range position, and a null element
            // counts as empty too, so bindEmpty always receives null as its item.
            val item = list.getOrNull(position)
            if (item == null) bindEmpty(holder, item) else bindItem(holder, item, position)
        }
    }
}
