/*
 * Shows a web page inside the app, with a back button and a loading indicator. When onCreate finds
 * a titleLink extra, it takes the address from the uriLink extra and enables JavaScript. It then
 * installs a client that shows the indicator when navigation or a page load starts and hides it
 * when the page finishes, and loads the address. Without titleLink, none of this is set up and
 * nothing is loaded.
 */
package com.ixsavo.control.samsung

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixsavo.control.samsung.databinding.ActivityWebviewBinding

class WebviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebviewBinding

    var redirect = false
    var urlLoad = ""
    var loadingFinished = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        // Only the presence of titleLink is checked; its text is not used here, and if uriLink is
        // absent urlLoad keeps its initial value.
        if (intent.getStringExtra("titleLink") != null) {
            intent.getStringExtra("uriLink")?.let {
                urlLoad = it
            }

            binding.ivBack.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })

            //setting properties
            binding.webview.settings.javaScriptEnabled = true

            binding.webview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    binding.loadingData?.visibility = View.VISIBLE
                    // Returning the base result lets the WebView load the request itself; only the
                    // indicator is changed here.
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.loadingData?.visibility = View.VISIBLE
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.loadingData?.visibility = View.GONE
                    super.onPageFinished(view, url)
                }
            }
            binding.webview.loadUrl(urlLoad)
        }
    }
}
