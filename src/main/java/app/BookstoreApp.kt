package app

import android.app.Application
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import skin.SkinManager
import skin.SkinResource

class BookstoreApp : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // The default skin: colour 1 marks the selected banner page.
        SkinManager.get().current = SkinResource(Color.WHITE, 0xFF379393.toInt())
    }
}
