/*
 * Builds a four-row digit pad in code and sends each press to the attached PasswordEditText:
 * digits go through add, and the last key through delete.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

/** Digit pad that types into the attached PasswordEditText; the last key deletes. */
class KeyboardView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var target: PasswordEditText? = null

    init {
        orientation = VERTICAL
        // The space in the last row makes an empty, disabled key, so 0 sits under 8.
        listOf("123", "456", "789", " 0<").forEach { keys ->
            val row = LinearLayout(context)
            keys.forEach { key ->
                val button = Button(context)
                button.text = if (key == '<') "删除" else key.toString().trim()
                button.isEnabled = key != ' '
                // Before attach, presses do nothing.
                button.setOnClickListener { target?.let { if (key == '<') it.delete() else it.add(key.toString()) } }
                // Weight 1 with zero width gives every key in a row the same width.
                row.addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Replaces any earlier field.
     */
    fun attach(password: PasswordEditText) {
        target = password
    }
}
