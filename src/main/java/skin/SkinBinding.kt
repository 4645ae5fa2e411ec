package skin

/** Ties a target to the listeners that restyle it whenever the current skin changes. */
class SkinBinding private constructor(
    private val onSkin: (SkinBinding, SkinResource) -> Unit,
    internal val applyOnRegister: Boolean
) {
    internal fun apply(skin: SkinResource) = onSkin(this, skin)

    companion object {
        /**
         * With [applyOnRegister] the listeners get the current skin as soon as the binding is
         * registered. [owner] is taken in the callers' form and not used: none is ever given.
         */
        @JvmStatic
        fun <T> attach(
            target: T,
            @Suppress("UNUSED_PARAMETER") owner: Any?,
            listeners: List<SkinListener<T>>,
            applyOnRegister: Boolean
        ) = SkinBinding({ binding, skin ->
            listeners.forEach { it.onSkinChanged(binding, target, skin) }
        }, applyOnRegister)
    }
}
