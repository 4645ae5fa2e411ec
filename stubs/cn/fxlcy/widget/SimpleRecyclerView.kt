// Stand-in for the outside widget library's SimpleRecyclerView, which no registry serves: a plain
// RecyclerView whose layout manager comes from the layout XML.
package cn.fxlcy.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SimpleRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
