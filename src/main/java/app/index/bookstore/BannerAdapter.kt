/*
 * Feeds banner pages to the banner library: each page's image view loads its BookstoreBanner image
 * URL through Glide via load.
 */
package app.index.bookstore

import basic.util.load
import com.junyue.novel.sharebean.BookstoreBanner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(banners: List<BookstoreBanner>) : BannerImageAdapter<BookstoreBanner>(banners) {
    override fun onBindView(holder: BannerImageHolder, data: BookstoreBanner, position: Int, size: Int) {
        load(holder.imageView, data.image)
    }
}
