package skin

/** A skin: its colours, by index. */
class SkinResource(private vararg val colors: Int) {
    fun getColor(index: Int): Int = colors[index]
}
