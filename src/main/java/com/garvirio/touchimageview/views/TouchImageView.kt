/*
 * Passes every touch to a ScaleGestureDetector and scales the whole view, not just its drawable,
 * by the accumulated zoom. currentZoom can be read from outside, but only onScale changes it, and
 * the registered listener hears of every step.
 */
package com.garvirio.touchimageview.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms with a pinch (between 1x and 4x) and tells its listener each time the
 * zoom changes.
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun interface OnTouchImageViewListener {
        fun onZoom(view: TouchImageView)
    }

    private var listener: OnTouchImageViewListener? = null
    var currentZoom = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each step's factor multiplies the running zoom, which is then clamped. For example,
            // 3.5 × 1.5 = 5.25 becomes 4, and pinching in from 1 stays at 1.
            currentZoom = (currentZoom * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = currentZoom
            scaleY = currentZoom
            // Called on every scale step, even when the clamp left the zoom unchanged.
            listener?.onZoom(this@TouchImageView)
            return true
        }
    })

    fun setOnTouchImageViewListener(listener: OnTouchImageViewListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        super.onTouchEvent(event)
        // Always returns true, so the view keeps getting the rest of the gesture after
        // ACTION_DOWN.
        return true
    }
}
