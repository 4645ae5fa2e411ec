package com.junyue.novel.modules.index.bean

import com.junyue.novel.sharebean.BookstoreBanner
import com.junyue.novel.sharebean.SimpleNovelBean

/** The bookstore page's data; each list is missing when the server sends none. */
data class BookstoreBean(
    val banners: List<BookstoreBanner>? = null,
    val recommendsNovel: List<SimpleNovelBean>? = null,
    val newNovel: List<SimpleNovelBean>? = null,
    val classicNovel: List<SimpleNovelBean>? = null,
    val heatNovel: List<SimpleNovelBean>? = null
)
