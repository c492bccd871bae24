/*
 * Initializes the Mobile Ads SDK when constructed and, once the SDK reports ready, loads an
 * interstitial ad. Each time an interstitial is dismissed, the listener is told and the next
 * interstitial is loaded. Every request goes through initAds, which mutes app audio and applies
 * the test-device configuration before building a plain AdRequest. Banners are created fresh into
 * a given container and sized from its current width. The fallback variants chain together, so a
 * failed unit is retried with the next unit id and the chain ends with a plain banner. The last
 * request built for a banner is kept in the adRequest field.
 */
package ads

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import angelandroidapps.utils.Coroutines
import app.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * interstitialUnitResId is a string resource id that holds the interstitial unit id. Either a zero
 * id or a null listener stops interstitial loading.
 */
class AdManager(
    context: Context,
    private val interstitialUnitResId: Int,
    private val listener: Listener?
) {

    fun interface Listener {
        fun onFinished()
    }

    /**
     * Holds the most recently loaded interstitial. It is cleared before each load and again when a
     * load fails.
     */
    private var interstitialAd: InterstitialAd? = null
    private var adRequest: AdRequest? = null

    /**
     * The first interstitial load is started from the initialization callback, so nothing is
     * requested before the SDK reports its status.
     */
    init {
        MobileAds.initialize(context) {
            onMobileAdsInitialized(context, it)
        }
    }

    private fun onMobileAdsInitialized(context: Context, initializationStatus: InitializationStatus) {
        loadInterstitial(context)
    }

    /**
     * Called before every ad request, banner or interstitial. Each call sets the global volume,
     * mute state and request configuration again before building a new request.
     */
    private fun initAds(): AdRequest {
        MobileAds.setAppVolume(0.0f)
        MobileAds.setAppMuted(true)

        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(adUnitIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)

        return buildAdRequest()
    }

    private fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Converts pixels to dp by dividing by the screen density and truncating. For example, 1080 px
     * at density 2.75 gives 392 dp. A view that has not been laid out has width 0, which gives 0
     * dp.
     */
    private fun convertWidthToDp(context: Context, width: Int): Int {
        val density = context.resources.displayMetrics.density
        return (width / density).toInt()
    }

    private fun loadInterstitial(context: Context) {
        val adRequest = initAds()

        // The old ad is dropped before the early returns. With no listener or a zero resource id,
        // the manager therefore holds no interstitial.
        interstitialAd = null
        listener ?: return
        if (interstitialUnitResId == 0) return

        InterstitialAd.load(
            context,
            context.getString(interstitialUnitResId),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    log("Interstitial ready.")
                    interstitialAd = ad
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // The listener is notified first, and then a fresh load starts so that
                        // another ad is ready for the next showing.
                        override fun onAdDismissedFullScreenContent() {
                            listener.onFinished()
                            loadInterstitial(context)
                        }
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    log("Interstitial error $error")
                    interstitialAd = null
                }
            }
        )
    }

    /**
     * Passes initAds as the first block and, as the second, a block that receives the built
     * AdRequest, stores it, and builds and loads the banner.
     */
    fun showBanner(view: ViewGroup, adUnitResId: Int) {
        val context = view.context
        Coroutines.ioThenMain(
            { initAds() },
            { adReq ->
                this@AdManager.adRequest = adReq
                val bannerAd = AdView(context)
                bannerAd.adUnitId = context.getString(adUnitResId)
                // The adaptive banner height is derived from the container's width in dp at the
                // moment this block runs.
                bannerAd.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, convertWidthToDp(context, view.width))
                // Any previous banner, including one whose load failed, is removed so the
                // container holds a single AdView.
                view.removeAllViews()
                view.addView(bannerAd)
                this@AdManager.adRequest?.let {
                    bannerAd.loadAd(it)
                }
            },
            { /* error can be ignored */ }
        )
    }

    /**
     * Tries adUnitResId first. If that load fails, it is replaced by a plain banner for
     * fallBackResId, which has no failure handler of its own.
     */
    fun showBannerWithFallback(view: ViewGroup, adUnitResId: Int, fallBackResId: Int) {
        val context = view.context
        Coroutines.ioThenMain(
            { initAds() },
            { adReq ->
                this@AdManager.adRequest = adReq
                val bannerAd = AdView(context)
                bannerAd.adUnitId = context.getString(adUnitResId)
                bannerAd.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, convertWidthToDp(context, view.width))
                bannerAd.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        log("No mid yield")
                        showBanner(view, fallBackResId)
                    }
                }
                view.removeAllViews()
                view.addView(bannerAd)
                this@AdManager.adRequest?.let {
                    bannerAd.loadAd(it)
                }
            },
            { /* error can be ignored */ }
        )
    }

    /**
     * A failure on adUnitResId calls showBannerWithFallback with the remaining ids, so the units
     * are tried in the order adUnitResId, fallBackResId, fallBack2ResId.
     */
    fun showBannerWithTwoFallbacks(view: ViewGroup, adUnitResId: Int, fallBackResId: Int, fallBack2ResId: Int) {
        val context = view.context
        Coroutines.ioThenMain(
            { initAds() },
            { adReq ->
                this@AdManager.adRequest = adReq
                val bannerAd = AdView(context)
                bannerAd.adUnitId = context.getString(adUnitResId)
                bannerAd.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, convertWidthToDp(context, view.width))
                bannerAd.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        log("No high yield")
                        showBannerWithFallback(view, fallBackResId, fallBack2ResId)
                    }
                }
                view.removeAllViews()
                view.addView(bannerAd)
                this@AdManager.adRequest?.let {
                    bannerAd.loadAd(it)
                }
            },
            { /* error can be ignored */ }
        )
    }

    companion object {
        // Test device ids for the request configuration
        private val adUnitIds = listOf(
            "B3EEABB8EE11C2BE770B684D95219ECB",
            "11CEDA602372AAB3CA1D4C3CFC2E7D4B",
            "EE8E45A960AA9EEAA7D64E8008D60234"
        )

        private fun log(message: String): Int = Log.d("Nova: amob", message)
    }

}
