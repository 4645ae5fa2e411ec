package skin

/** Holds the current skin and hands every change of it to the registered bindings. */
class SkinManager private constructor() {
    private val bindings = mutableListOf<SkinBinding>()

    var current: SkinResource? = null
        set(value) {
            field = value
            if (value != null) bindings.forEach { it.apply(value) }
        }

    fun register(binding: SkinBinding) {
        bindings += binding
        if (binding.applyOnRegister) current?.let { binding.apply(it) }
    }

    companion object {
        private val instance = SkinManager()

        @JvmStatic
        fun get() = instance
    }
}
