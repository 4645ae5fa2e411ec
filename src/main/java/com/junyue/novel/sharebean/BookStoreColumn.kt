package com.junyue.novel.sharebean

/** A section of the bookstore page, in the order the page shows them. */
data class BookStoreColumn(val name: String) {
    companion object {
        /** The columns are the same for every gender: recommend, new, final, heat. */
        @JvmStatic
        fun getColumns(@Suppress("UNUSED_PARAMETER") gender: Int): List<BookStoreColumn> =
            listOf("Recommended", "New", "Completed", "Popular").map { BookStoreColumn(it) }
    }
}
