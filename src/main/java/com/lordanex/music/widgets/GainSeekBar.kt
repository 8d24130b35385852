/*
 * Shows a whole-dB gain as a label over a SeekBar whose progress 0..36 maps to MIN_GAIN..MAX_GAIN
 * by adding MIN_GAIN. setGain clamps a value and moves the bar. Drags by the user also reach the
 * one listener stored by setOnGainChangeListener, and the label follows both paths through
 * showGain.
 */
package com.lordanex.music.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * The total-gain bar of the EQ page: a label with the gain in dB over a bar from MIN_GAIN to
 * MAX_GAIN. The listener hears the gain that the user sets.
 */
class GainSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val bar = SeekBar(context)
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        label.setTextColor(Color.WHITE)
        addView(label)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The bar counts from 0, so its max is the span of the range: 12 - (-24) = 36 steps.
        bar.max = MAX_GAIN - MIN_GAIN
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                showGain(progress + MIN_GAIN)
                // Changes made by setGain arrive with fromUser false, so only drags are reported,
                // and a drag made before any listener is set is dropped.
                if (fromUser) listener?.invoke(progress + MIN_GAIN)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        setGain(0)
    }

    fun setGain(gain: Int) {
        bar.progress = gain.coerceIn(MIN_GAIN, MAX_GAIN) - MIN_GAIN
        // A SeekBar reports no change when the progress stays the same, so the label is also set
        // here. For example, setGain(-30) clamps to -24, leaves progress at 0 and shows -24 dB.
        showGain(gain.coerceIn(MIN_GAIN, MAX_GAIN))
    }

    fun setOnGainChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun showGain(gain: Int) {
        label.text = "Total gain: $gain dB"
    }

    companion object {
        const val MIN_GAIN = -24
        const val MAX_GAIN = 12
    }
}
