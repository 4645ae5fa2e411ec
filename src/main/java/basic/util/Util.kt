package basic.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads [url] into [imageView] with Glide; a null url leaves the view empty. */
fun load(
    imageView: ImageView,
    url: String?,
    config: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = { this }
) {
    Glide.with(imageView).load(url).config().into(imageView)
}

/** The common cover look: cropped to fill, with rounded corners. */
fun RequestBuilder<Drawable>.config(context: Context): RequestBuilder<Drawable> =
    transform(CenterCrop(), RoundedCorners(context.dpToPx(4f).toInt()))

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

/** Unlike the standard library's, takes a null list too; null for a missing list or index. */
fun <T> List<T>?.getOrNull(index: Int): T? =
    if (this != null && index >= 0 && index < size) this[index] else null
