/*
 * A plain TextView built from layout XML with its attributes.
 */
package com.junyue.basic.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class SimpleTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
