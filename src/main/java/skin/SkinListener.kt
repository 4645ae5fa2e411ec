/*
 * Callback through which a SkinBinding restyles its target with each new skin.
 */
package skin

interface SkinListener<T> {
    fun onSkinChanged(binding: SkinBinding?, target: T?, skin: SkinResource)
}
