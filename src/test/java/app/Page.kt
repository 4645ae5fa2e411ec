package app

import android.app.Activity
import android.app.AliasActivity
import android.app.ListActivity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import basic.adapter.BaseViewHolder
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the launcher activity as the host does and returns its page. */
fun startPage(gender: Int, bookstore: String?): RecyclerView {
    val intent = Intent(RuntimeEnvironment.getApplication(), BookstoreActivity::class.java)
        .putExtra("gender", gender)
        .putExtra("bookstore", bookstore)
    val activity = Robolectric.buildActivity(BookstoreActivity::class.java, intent).setup().get()
    return activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
}

/** Scrolls the page to a row and returns its holder. */
fun RecyclerView.row(position: Int): BaseViewHolder {
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    return findViewHolderForAdapterPosition(position) as BaseViewHolder
}

/** The screens of the other parts of the app, each a plain activity of its own. */
private val screens = mapOf(
    "/bookstore/book_by_order_list" to ListActivity::class.java,
    "/bookstore/book_final" to AliasActivity::class.java,
    "/bookstore/book_detail" to Activity::class.java
)

/** Registers the routes that the app's build would have found, as ARouter's scan does on a device. */
fun registerRoutes() {
    ARouter.getInstance().addRouteGroup(com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`())
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
        .apply { isAccessible = true }.invoke(null)
    ARouter.getInstance().addRouteGroup { group ->
        screens.forEach { (path, screen) ->
            group[path] = RouteMeta.build(RouteType.ACTIVITY, screen, path, "bookstore", 0, 0)
        }
    }
}

/** The path and extras of the screen that the last tap opened. */
fun openedRoute(): Pair<String, Bundle?> {
    shadowOf(Looper.getMainLooper()).idle()
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return screens.entries.single { it.value.name == intent.component!!.className }.key to intent.extras
}
