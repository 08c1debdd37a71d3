/*
 * Collects a fixed-length numeric password from an on-screen keypad instead of the system
 * keyboard. Callers change the text with add and delete, and the length filter caps it at LENGTH
 * characters. A text watcher calls onComplete with the whole string each time a change leaves
 * exactly LENGTH characters.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Six-digit pay password field, filled by KeyboardView; onComplete gets the password when the sixth digit arrives. */
class PasswordEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    var onComplete: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        // Keeps the system keyboard from opening on focus, so digits come from add and delete.
        showSoftInputOnFocus = false
        isCursorVisible = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs after every change that ends at six characters, so deleting a digit and
                // adding it back calls onComplete again.
                if (s.length == LENGTH) onComplete?.invoke(s.toString())
            }
        })
    }

    fun add(digit: String) {
        // Appends nothing once six digits are present.
        if (length() < LENGTH) append(digit)
    }

    fun delete() {
        text?.let { if (it.isNotEmpty()) it.delete(it.length - 1, it.length) }
    }

    companion object {
        const val LENGTH = 6
    }
}
