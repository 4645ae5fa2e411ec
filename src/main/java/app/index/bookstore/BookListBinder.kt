package app.index.bookstore

import android.view.View
import app.R
import basic.adapter.BaseViewHolder
import basic.util.config
import com.alibaba.android.arouter.launcher.ARouter
import com.junyue.novel.sharebean.SimpleNovelBean

/**
 * Binds one slot of a nested book list: a book shows its cover, name and author and opens its
 * detail when tapped; an empty slot is greyed and not clickable.
 */
open class BookListBinder {
    private val itemClickListener = View.OnClickListener {
        val book = it.tag as SimpleNovelBean
        ARouter.getInstance()
            .build("/bookstore/book_detail")
            .apply {
                withString("book_id", book.bookId)
                withParcelable("book_detail", book)
            }
            .navigation(it.context)
    }

    fun bind(holder: BaseViewHolder) {
        holder.setBackgroundColor(R.id.iv_cover, R.color.colorDefaultLine)
        holder.itemView.isClickable = false
    }

    fun bind(holder: BaseViewHolder, book: SimpleNovelBean) {
        holder.setImage(R.id.iv_cover, book.cover) { config(holder.context) }
        holder.setText(R.id.tv_name, book.name)
        holder.setText(R.id.tv_author, book.author)
        holder.itemView.tag = book
        holder.setOnClickListener(itemClickListener)
    }
}

class NewListBinder : BookListBinder()

class FinalListBinder : BookListBinder()

class HeatListBinder : BookListBinder()
