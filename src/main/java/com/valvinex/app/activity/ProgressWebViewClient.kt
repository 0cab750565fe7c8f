/*
 * Ties one progress view to a WebView's page loads: shown from onPageStarted, hidden by
 * onPageFinished or onReceivedError. Subclasses, like ShowWebActivity's client, call super, so
 * this behaviour stays.
 */
package com.valvinex.app.activity

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps every link inside the WebView and shows progressBar while a page loads; an error hides it
 * too.
 */
open class ProgressWebViewClient(private val progressBar: View) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The URL is loaded here and true is returned, so navigation stays in this view instead of
        // going to another app.
        view.loadUrl(url)
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // This callback also fires for failed subresources, so a single broken image can hide the
        // bar while the page still loads.
        progressBar.visibility = View.GONE
    }
}
