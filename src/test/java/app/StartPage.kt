package app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start (see README): opens the page for -Dgender and the JSON file -Dbookstore at a phone's
 * size and prints each row's layout and the texts it shows. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartPage {
    @Test
    fun start() {
        val page = startPage(Integer.getInteger("gender", 1), System.getProperty("bookstore")?.let { File(it).readText() })
        for (position in 0 until page.adapter!!.itemCount) {
            val row = page.row(position)
            val name = page.resources.getResourceEntryName(row.itemViewType)
            println("$position $name: " + texts(row.itemView).joinToString(" | "))
        }
    }

    private fun texts(view: View): List<CharSequence> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
