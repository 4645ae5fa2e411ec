/*
 * One bookstore banner page; image is a URL and may be null.
 */
package com.junyue.novel.sharebean

data class BookstoreBanner(val image: String? = null)
