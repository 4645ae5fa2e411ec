/*
 * Paints one colour over its bounds, as a plain rectangle or, with clipping on, as a rounded
 * rectangle whose radius is read at draw time.
 */
package basic.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** Fills its bounds with [color]; with [isClipEnable], clipped to corners of [radius]. */
class RoundedDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            // Only colour changes request a redraw; new radius or isClipEnable values show at the
            // next draw something else causes.
            invalidateSelf()
        }
    var radius = 0f
    var isClipEnable = false

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        if (isClipEnable) {
            canvas.drawRoundRect(rect, radius, radius, paint)
        } else {
            canvas.drawRect(rect, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
