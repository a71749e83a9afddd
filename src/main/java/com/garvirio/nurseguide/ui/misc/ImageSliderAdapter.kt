/*
 * Supplies the slider base class with one zoomable image page per Asset in the list. Each page
 * loads the asset's link into a TouchImageView and shows a progress bar while it loads. getCount
 * limits the positions, and createView builds a new page on every call. Taps and zoom gestures go
 * to optional listeners. Each forwarded tap or zoom also logs an introductory-anatomy analytics
 * event.
 */
package com.garvirio.nurseguide.ui.misc

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import figure.FigureListener

import com.elsevier.education.NurseGuideApp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.core.entities.Asset
import com.garvirio.touchimageview.views.TouchImageView

import analytics.AnalyticsDispatcher

import adapter.ImageSliderAdapterBase

import java.util.ArrayList

import loader.ImageLoader

class ImageSliderAdapter(private val mActivity: Activity, private val mImageArrayList: ArrayList<Asset>) :
    ImageSliderAdapterBase() {
    /**
     * Set through setClickListener. While it is null, taps are neither forwarded nor logged.
     */
    private var clickListener: FigureListener? = null
    /**
     * While null, zoom gestures are neither forwarded nor logged.
     */
    private var zoomListener: TouchImageView.OnTouchImageViewListener? = null

    override fun getCount(): Int {
        return mImageArrayList.size
    }

    /**
     * position must be in 0 until getCount, or the list lookup below throws
     * IndexOutOfBoundsException.
     */
    override fun createView(position: Int): View {
        val mLayoutInflater = LayoutInflater.from(mActivity.applicationContext)
        // Inflated with no parent, so the root's layout params from the XML are not applied here.
        val view: View = mLayoutInflater.inflate(R.layout.layout_touch_image_view, null)
        // Throws if the layout lacks touch_image_full_screen. The progress bar lookup may return
        // null.
        val imageView = view.findViewById<TouchImageView>(R.id.touch_image_full_screen)!!
        val mImagePb = view.findViewById<ProgressBar>(R.id.progress_bar_image_full_screen)
        // Each lambda captures this page's position, so a tap on page 2 reports position 2.
        imageView.setOnClickListener { v -> onFigureClick(position, v) }
        imageView.setOnTouchImageViewListener { v -> onFigureZoom(v) }
        imageView.setImageBitmap(null)
        // A new ImageLoader is created for each page, and loading continues after createView
        // returns.
        ImageLoader().loadImage(mActivity, mImageArrayList[position].link, imageView, mImagePb)

        return view
    }

    fun setClickListener(listener: FigureListener) {
        clickListener = listener
    }

    /**
     * The listener is called first. The event label is the title of the list's first asset,
     * whichever page was tapped.
     */
    private fun onFigureClick(position: Int, view: View) {
        if (clickListener != null) {
            clickListener!!.onFigureClicked(view, position)
            AnalyticsDispatcher.getInstance().logEvent(
                FirebaseAnalytics.getInstance(mActivity),
                mActivity.resources
                    .getString(R.string.txt_events_category_introductory_anatomy),
                mActivity.resources
                    .getString(R.string.txt_events_action_figure_clicked),
                mImageArrayList[0].title
            )
        }
    }

    private fun onFigureZoom(view: TouchImageView) {
        if (zoomListener != null) {
            zoomListener!!.onZoom(view)
            AnalyticsDispatcher.getInstance().logEvent(
                FirebaseAnalytics.getInstance(mActivity),
                mActivity.resources
                    .getString(R.string.txt_events_category_introductory_anatomy),
                mActivity.resources
                    .getString(R.string.txt_events_action_figure_zoomed),
                mImageArrayList[0].title
            )
        }
    }
}
