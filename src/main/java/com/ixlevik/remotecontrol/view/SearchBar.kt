/*
 * Search field plus button built from the searchbar_view layout and styled from SearchBar XML
 * attributes. The constructor reads the attributes and inflates the layout. onFinishInflate then
 * looks up the child views and applies text size, color, icon and label. Pressing the button, or
 * Done on the keyboard, hides the keyboard and sends the field's text to the listener.
 */
package com.ixlevik.remotecontrol.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixlevik.remotecontrol.R
import com.google.android.material.button.MaterialButton

class SearchBar(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet), View.OnClickListener {

    private var onSearchClicked: ((query: String) -> Unit)? = null
    private val buttonText: String?
    private val buttonIcon: Drawable?
    private val textSize: Int
    private val textColor: Int
    private var font: Typeface? = null

    /**
     * Set only in onFinishInflate, so setText before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchEditText: EditText
    private lateinit var searchButton: MaterialButton
    private lateinit var rootLayout: LinearLayout

    init {
        val styledAttr = context.obtainStyledAttributes(attributeSet, R.styleable.SearchBar)
        buttonText = styledAttr.getString(R.styleable.SearchBar_searchBarButtonText)
        buttonIcon = styledAttr.getDrawable(R.styleable.SearchBar_searchBarButtonIcon)
        // The fallback 22 is in pixels, since getDimensionPixelSize returns pixels.
        textSize =
            styledAttr.getDimensionPixelSize(R.styleable.SearchBar_searchBarTextSize, 22)
        textColor =
            styledAttr.getColor(R.styleable.SearchBar_searchBarTextColor, ContextCompat.getColor(context, R.color.white))

        // -1 marks an unset font attribute; the font is looked up only when an id is given.
        val fontId = styledAttr.getResourceId(R.styleable.SearchBar_searchBarFont, -1)
        if (fontId != -1) {
            font = ResourcesCompat.getFont(context, fontId)
        }

        // The TypedArray must be recycled after its values are copied out.
        styledAttr.recycle()

        val inflater = LayoutInflater.from(context)
        // With a root given, the layout's views are attached to this LinearLayout.
        inflater.inflate(R.layout.searchbar_view, this)
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setOnSearchListener(onSearchClicked: ((query: String) -> Unit)?): SearchBar {
        this.onSearchClicked = onSearchClicked
        return this
    }

    fun setText(text: String?) {
        searchEditText.setText(text)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setViews()
        setStyling()
    }

    private fun setViews() {
        rootLayout = findViewById(R.id.rootLayout)
        searchEditText = findViewById(R.id.searchEditText)
        searchButton = findViewById(R.id.searchButton)
    }

    private fun setStyling() {
        // textSize already holds pixels, so the px unit keeps it from being scaled again.
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        searchEditText.setTextColor(textColor)
        searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Done routes through the button so both paths share onClick.
                        searchButton.performClick()
                        return true
                    }
                    else -> return false
                }
            }

        })

        searchButton.setOnClickListener(this)
        // A missing attribute leaves the layout's own icon or text in place.
        if (buttonIcon != null) {
            searchButton.setIcon(buttonIcon)
        }
        if (buttonText != null) {
            searchButton.setText(buttonText)
        }
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onClick(v: View?) {
        hideKeyboard(searchEditText)
        // The keyboard is hidden before the listener runs; with no listener the text is dropped.
        onSearchClicked?.invoke(searchEditText.text.toString())
    }
}
