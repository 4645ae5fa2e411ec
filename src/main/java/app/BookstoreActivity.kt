/*
 * Builds a one-screen page. The Intent's gender goes to BookstoreAdapter, and the optional
 * bookstore JSON is parsed with Gson into a BookstoreBean. A RecyclerView with a vertical
 * LinearLayoutManager then shows the adapter's rows.
 */
package app

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.index.bookstore.BookstoreAdapter
import com.google.gson.Gson
import com.junyue.novel.modules.index.bean.BookstoreBean

/** The bookstore page for the Intent's `gender` (default 1) and `bookstore` (JSON) extras. */
class BookstoreActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = BookstoreAdapter(this, intent.getIntExtra("gender", 1)) {}
        // Without the extra, no parse is attempted and the adapter's bookstore stays null.
        adapter.bookstore = intent.getStringExtra("bookstore")
            ?.let { Gson().fromJson(it, BookstoreBean::class.java) }
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
    }
}
