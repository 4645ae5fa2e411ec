package app.widget

import android.content.Context
import com.youth.banner.indicator.CircleIndicator

/** The banner's page indicator; its selected colour follows the skin. */
class BannerIndicator(context: Context) : CircleIndicator(context)
