/*
 * Shows a list of purchasable membership goods, prices the selected one and runs the purchase
 * through the pay channel the server config allows. initView wires the UI and calls initData,
 * which fills mDataList and the adapter; item taps and coupon changes re-run setMemberPrice. The
 * pay button goes through submitEventDetection (login if needed) to submitEvent, which picks a
 * channel, then submitOrder, which creates the order and hands it to the Alipay SDK or to the
 * embedded WebView for the Alipay or WeChat H5 pages. Shared flags (isAutoSubmitOrder,
 * isCreateOrder, payChannel) let onResume continue after login or query the order after an H5
 * payment. Leaving the screen by toolbar or back key runs a retention chain: coupon offer, then a
 * reward video offer, then finish.
 */
package com.example.module_user.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.lib_ad.AdUtils
import com.example.lib_base.activity.BaseMvvmActivity
import com.example.lib_base.constant.AppConfig
import com.example.lib_base.constant.BaseConfig
import com.example.lib_base.member.SwitchUtils
import com.example.lib_base.okhttp.BaseCallBack
import com.example.lib_base.okhttp.BaseOkHttpClient
import com.example.lib_base.paysdk.AliPayUtils
import com.example.lib_base.route.ApiRoute
import com.example.lib_base.user.UserInfoUtils
import com.example.lib_base.utils.BaseCommonDialog
import com.example.lib_base.utils.BaseLoadProgressDialog
import com.example.lib_base.utils.BaseUtils
import com.example.lib_base.utils.MmkvUtils
import com.example.lib_base.viewModel.BaseViewModel
import com.example.module_user.R
import com.example.module_user.adapter.ModuleUserMemberCenterGoodsAdapter
import com.example.module_user.databinding.ModuleUserActivityMemberCenterBinding
import com.example.module_user.entity.ModuleUserGoodsEntity
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.mobile.auth.gatewayauth.utils.ReflectionUtils

import java.io.IOException
import java.text.DecimalFormat

import okhttp3.Call

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered under this ARouter path so other modules open the screen by path string; funcPosition
 * is the only extra read here.
 */
@Route(path = "/user/route/ModuleUserMemberCenterActivity")
class ModuleUserMemberCenterActivity : BaseMvvmActivity<ModuleUserActivityMemberCenterBinding, BaseViewModel>() {
    /**
     * Stays null until a goods response with code 200 is parsed; while null the pay button and
     * setMemberPrice do nothing. The selected entry is always indexed by the adapter's position.
     */
    private var mDataList: MutableList<ModuleUserGoodsEntity>? = null
    private var loadDialog: BaseLoadProgressDialog? = null
    /**
     * Set by either WebViewClient's onReceivedError and read, then reset, in onPageFinished, so
     * one failed load produces one toast.
     */
    private  var isError = false
    /**
     * Set on any successful pre-order response; onResume reads it together with payChannel 2 or 5
     * to query the order once and then clears it.
     */
    private var isCreateOrder = false
    private var isWeChatH5Init = false
    /**
     * Copied from BaseConfig in initView; when both this and zfbSwitch are false the pay button
     * returns without doing anything.
     */
    private  var wxSwitch = false
    private var zfbSwitch = false
    /**
     * True only when Alipay is enabled and WeChat is not; submitEvent then always uses the Alipay
     * pay type, ignoring viewModel.currentType.
     */
    private var isChangeSeats = false
    /**
     * Set just before opening the login screen so onResume can continue the order once, after the
     * user returns logged in.
     */
    private var isAutoSubmitOrder = false
    /**
     * Read from the launching intent; a value above 0 with MEMBER_VIDEO_AD_SWITCH on enables the
     * reward video offer when leaving, and it forms the MMKV usage key.
     */
    private var funcPosition = 0
    /**
     * Becomes true the first time couponDialog runs; after that leaving never offers the coupon
     * again, and prices and orders use the coupon whenever couponDiscount is above 0.
     */
    private var isLoadCoupon = false
    /**
     * couponId, couponName and couponDiscount are only filled by getUrgeCoupon; until then the
     * discount is 0.0, which keeps the coupon out of pricing and order parameters.
     */
    private var couponId = 0;
    private var couponName = "优惠劵"
    private var couponDiscount = 0.0
    /**
     * Last channel passed to submitOrder; onResume treats 2 and 5, the two WebView channels, as
     * needing an order status query.
     */
    private var payChannel = 0
    private  lateinit var moduleUserMemberCenterGoodsAdapter:ModuleUserMemberCenterGoodsAdapter
    override fun initLayout(): Int {
        return R.layout.module_user_activity_member_center
    }
    override fun initBR(): Int {
        return BR.data
    }

    override fun initView() {
        // Market 1 shows the agreement checkbox area, and the same condition makes the pay button
        // require that box.
        if (AppConfig.APP_MARKETS == 1) {
          binding.userMemberLl.visibility= View.VISIBLE
        }
        try {
            // Missing extras throw here and are swallowed, leaving funcPosition at 0, which
            // disables the video offer.
            funcPosition = getIntent().extras!!.getInt("funcPosition")
        } catch (e: Exception) {
        }
        BaseUtils.setStatusBar(this, 0xFF0EA8E2.toInt())
        // Same decision chain as onKeyDown: VIPs leave at once; if the coupon was already offered,
        // the video offer or finish; logged-in users fetch a coupon first (type 1 shows the dialog
        // afterwards); logged-out users see the dialog with the default name and a 0.0 discount.
        binding.returnTb.setNavigationOnClickListener {
            if (UserInfoUtils.getInstance().isVip()) {
                finish()
            } else if (isLoadCoupon) {
                if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                    videoAdDialog()
                } else {
                    finish()
                }
            } else if (UserInfoUtils.getInstance().isLogin()) {
                getUrgeCoupon(1)
            } else {
                couponDialog()
            }
        }
        wxSwitch= BaseConfig.PAY_WX_SWITCH
        zfbSwitch= BaseConfig.PAY_ZFB_SWITCH

        if (wxSwitch) {
            binding.userMemberBtPay1.visibility= View.VISIBLE
        }
        if (zfbSwitch) {
            binding.userMemberBtPay2.visibility= View.VISIBLE
        }
        // Only Alipay available: show it in the first slot
        if (zfbSwitch && !wxSwitch) {
            // With the flag set, slot 1 becomes the Alipay button; slot 2 is made INVISIBLE rather
            // than GONE, so it still occupies its place in the layout.
            isChangeSeats = true
            binding.userMemberBtPay1.visibility=View.VISIBLE
            binding.userMemberBtPay2.visibility= View.INVISIBLE
            binding.userMemberBtPay1Iv.setImageResource(R.mipmap.module_user_img4)
        }
        moduleUserMemberCenterGoodsAdapter=ModuleUserMemberCenterGoodsAdapter()
        binding.moduleUserPriceRv.layoutManager= LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.moduleUserPriceRv.adapter=moduleUserMemberCenterGoodsAdapter
        // Tapping the already selected item is ignored; otherwise the adapter's position moves,
        // all rows redraw to move the highlight, and the price area is recomputed for the new
        // index.
        moduleUserMemberCenterGoodsAdapter.setOnItemClickListener { _, _, position ->
            if (moduleUserMemberCenterGoodsAdapter.position == position) {
                return@setOnItemClickListener
            }
            moduleUserMemberCenterGoodsAdapter.position = position
            moduleUserMemberCenterGoodsAdapter.notifyDataSetChanged()
            setMemberPrice(position)

        }

        // Opens the shared settings WebView screen with the purchase notice title and
        // AppConfig.USER_MEMBER_URL as extras.
        binding.userMemberBtNotice.setOnClickListener {
            ARouter.getInstance()
                .build("/setting/route/ModuleSettingWebViewActivity")
                .withString("webViewTitle", "购买须知")
                .withString("webViewUrl", AppConfig.USER_MEMBER_URL)
                .navigation()
        }
        initData()
        viewModel.currentType
        // Guards in order: goods not loaded, no pay channel enabled, a second tap within
        // BaseUtils' double-click window.
        binding.userMemberBtPay.setOnClickListener {
            if (mDataList == null) {
                return@setOnClickListener
            }
            if (!wxSwitch && !zfbSwitch) {
                return@setOnClickListener
            }
            if (BaseUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (AppConfig.APP_MARKETS == 1) {
                // Unchecked agreement box: a dialog asks for consent; accepting ticks the box and
                // proceeds exactly as if it had been ticked.
                if (binding.userCheckBox.isChecked() == false) {
                    val dialog = BaseCommonDialog(mContext)
                    dialog.setTitle("温馨提示")
                    dialog.setMessage("购买会员服务需要先购买会员授权勾选框，是否同意勾选并购买？")
                        .setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
                            override fun onPositiveClick() {
                                dialog.dismiss()
                                binding.userCheckBox.isChecked = true
                                submitEventDetection()
                            }

                            override fun onNegtiveClick() {
                                dialog.dismiss()
                            }
                        }).show()
                    // Dialog width is the screen width minus 200, height wraps its content; the
                    // same sizing is used by couponDialog and videoAdDialog.
                    dialog.window!!.setLayout(
                        BaseUtils.getScreenWidth(mContext) - 200,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    submitEventDetection()
                }
            } else {
                submitEventDetection()
            }
        }
        // Receives the outcome of UserInfoUtils.refreshUserInfo, which onResume triggers after an
        // H5 payment. Any pending loading dialog is dismissed; first argument 1 with true reports
        // success and closes, 1 with false reports a payment failure, any other value a failed
        // request.
        UserInfoUtils.getInstance().setRefreshUserListener { i, b ->
            if (loadDialog != null) {
                loadDialog!!.dismiss()
            }
            if (i == 1) {
                if (b) {
                    Toaster.show("支付成功")
                    finish()
                } else {
                    Toaster.show("支付失败，请稍后从个人信息查看最新信息，如有疑问请联系客服处理")
                }
            } else {
                Toaster.show("请求失败，请从个人信息查看最新信息")
            }
        }
    }

    /**
     * Logged-out users are sent to the login screen with source 2; the order is not lost because
     * onResume resumes it through isAutoSubmitOrder.
     */
    private fun submitEventDetection() {
        if (UserInfoUtils.getInstance().isLogin()) {
            submitEvent()
        } else {
            isAutoSubmitOrder = true
            ARouter.getInstance()
                .build("/user/route/ModuleUserLoginActivity")
                .withInt("source", 2)
                .navigation()
        }
    }

    /**
     * Picks the channel: Alipay when it is the only option, WeChat when viewModel.currentType is
     * 0, Alipay otherwise. The WeChat path always shows a loading dialog; Alipay shows one only
     * when its pay type is 5, the WebView path in submitOrder.
     */
    private fun submitEvent() {
        if (isChangeSeats) {
            if (BaseConfig.PAY_ZFBPAYTYPE == 5) {
                loadDialog = BaseLoadProgressDialog(mContext, "调取支付宝中...")
                loadDialog!!.show()
            }
            submitOrder(BaseConfig.PAY_ZFBPAYTYPE)
        } else {
            if (viewModel.currentType.value == 0) {
                loadDialog = BaseLoadProgressDialog(mContext, "调取微信中...")
                loadDialog!!.show()
                submitOrder(BaseConfig.PAY_WXPAYTYPE)
            } else {
                if (BaseConfig.PAY_ZFBPAYTYPE == 5) {
                    loadDialog = BaseLoadProgressDialog(mContext, "调取支付宝中...")
                    loadDialog!!.show()
                }
                submitOrder(BaseConfig.PAY_ZFBPAYTYPE)
            }
        }
    }

    /**
     * GET with market and package name; success passes the raw body to initDataSuccess, while HTTP
     * and network failures only toast, leaving mDataList null and the pay button inert.
     */
    private fun initData() {
        BaseOkHttpClient.newBuilder()
            .addParam("markets",AppConfig.APP_MARKETS.toString())
            .addParam("pkg_name", AppConfig.APPLICATION_ID)
            .get()
            .url(ApiRoute.MEMBER_GOODS)
            .build()
            .enqueue(object : BaseCallBack<Any?>() {
                override fun onSuccess(response: Any?) {
                    val result = response.toString()
                    initDataSuccess(result)
                }

                override fun onError(responseErrorCode: Int) {
                    Toaster.show("获取会员商品错误，错误码：$responseErrorCode")
                }

                override fun onFailure(call: Call, e: IOException) {
                    Toaster.show("请求失败，请检查网络")
                }
            })
    }

    /**
     * Code 200 builds a new list, converting each array element from its JSON text to
     * ModuleUserGoodsEntity with Gson, hands it to the adapter and prices the first item when the
     * list is non-empty. Other codes toast the server's msg; JSONException is only printed.
     */
    private fun initDataSuccess(result:String){
          val gson=Gson()
           try {
               val resp=JSONObject(result);
               if (resp.getInt("code")==200){
                   mDataList = ArrayList()
                   val jsonArray: JSONArray = resp.getJSONArray("result")
                   for (i in 0 until jsonArray.length()) {
                       val  entity =gson.fromJson(jsonArray.get(i).toString(),ModuleUserGoodsEntity::class.java)
                       mDataList!!.add(entity)
                   }
                   moduleUserMemberCenterGoodsAdapter.setNewData(mDataList)
                   if (mDataList!!.size>0){
                       setMemberPrice(0)
                   }
               }else{
                   Toaster.show( "请求会员商品失败，" + resp.getString("msg"))
               }
           } catch (e: JSONException) {
               e.printStackTrace()
           }

  }

    /**
     * Three price cases: a logged-in user with vip_info.days above 0 sees renew_price and savings
     * goods_price minus renew_price; everyone else sees goods_price and savings original_price
     * minus goods_price. Example: original 98, goods 68 gives 68.0 and a savings of 30.0. position
     * must be a valid index into mDataList.
     */
    private fun setMemberPrice(position:Int){
        if (mDataList==null){
            return
        }
        if (mDataList!!.size < 1) {
            return
        }
        if (UserInfoUtils.getInstance().isLogin()) {
            if (UserInfoUtils.getInstance().userInfoEntity.vip_info.days > 0) {
                binding.userMemberPrice.text = "" + mDataList!![position].renew_price
                binding.userMemberReduced.text =
                    "续费立省" + changeDouble(mDataList!![position].goods_price - mDataList!![position].renew_price)
            } else {
                binding.userMemberPrice.text = "" + mDataList!![position].goods_price
                binding.userMemberReduced.text =
                    "立省" + changeDouble(mDataList!![position].original_price - mDataList!![position].goods_price)
            }
        } else {
            binding.userMemberPrice.text = "" + mDataList!![position].goods_price
            binding.userMemberReduced.text =
                "立省" + changeDouble(mDataList!![position].original_price - mDataList!![position].goods_price)
        }

        // Coupon override uses goods_price even for renewals, with discount in tenths: goods 68
        // and discount 8 give 68*8/10 = 54.40, and with original 98 the savings are 98-54.40 =
        // 43.60.
        if (isLoadCoupon && couponDiscount > 0) {
            val result = String.format("%.2f",mDataList!![position].goods_price * couponDiscount / 10)
            binding.userMemberPrice.text = "" + result
            binding.userMemberCoupon.text = couponName
            binding.userMemberReduced.text =
                "立省" + String.format("%.2f",
                    mDataList!![position].original_price-(result.toFloat())
                )
        }
    }

    /**
     * Rounds to one decimal through text, e.g. 29.96 becomes "30.0 " and then 30.0; the space in
     * the pattern is a literal suffix, which Double.valueOf tolerates because it trims whitespace.
     */
    private fun changeDouble(d: Double): Double {
        //保留一位小数
        val df = DecimalFormat("0.0 ")
        return java.lang.Double.valueOf(df.format(d))
    }

    /**
     * Records the channel for onResume, then POSTs the pre-order with the selected goods id,
     * adding coupon_id only under the same coupon condition setMemberPrice uses so the server
     * price matches the displayed one. Every failure path (non-200 code, bad JSON, HTTP error,
     * network failure) dismisses any loading dialog and toasts.
     */
    private fun submitOrder(pay_channel:Int) {
        payChannel = pay_channel
        val builder = BaseOkHttpClient.newBuilder()
        builder.addParam("markets",AppConfig.APP_MARKETS.toString())
            .addParam("pkg_name",AppConfig.APPLICATION_ID)
            .addParam("pay_channel",pay_channel)
            .addParam("goods_id",mDataList!![moduleUserMemberCenterGoodsAdapter.position].id)
        if (isLoadCoupon && couponDiscount > 0) {
            builder.addParam("coupon_id",couponId)
        }

        builder.post()
            .url(ApiRoute.MEMBER_PRE_ORDER)
            .build()
            .enqueue(object : BaseCallBack<Any?>() {
                override fun onSuccess(response: Any?) {
                    val result = response.toString()
                    try {
                        val resp=JSONObject(result);
                        if (resp.getInt("code")==200){
                            // Set before the channel branch, so onResume's status query is armed
                            // as soon as the server accepts the order.
                            isCreateOrder = true
                            val jsonObject: JSONObject = resp.getJSONObject("result")
                            val orderString: String = jsonObject.getString("order_string")
                            // Channel 2 needs the Referer returned with the order, because
                            // weChatH5 must send it on the pay page request and its redirects.
                            if (pay_channel == 2) {
                                //weChatH5
                                val referer: String = jsonObject.getString("Referer")
                                weChatH5(orderString, referer)
                            } else if (pay_channel == 4) {
                                if (!hadInstalledAliPay(mContext)) {
                                    Toaster.show("请先安装支付宝客户端！")
                                    return
                                }
                                // SDK channel: status "9000" is handled as success and refreshes
                                // user info before closing, "6001" as cancellation, anything else
                                // as failure. No loading dialog is involved because submitEvent
                                // only shows one for pay type 5.
                                AliPayUtils.getInstance().pay(this@ModuleUserMemberCenterActivity, orderString, false,
                                    object : AliPayUtils.AliPayListener {
                                        override fun callBack(resultStatus: String?) {
                                            when (resultStatus) {
                                                "9000" -> {
                                                    Toaster.show("支付成功")
                                                    UserInfoUtils.getInstance().refreshUserInfo(mContext,false)
                                                    finish()
                                                }
                                                "6001" -> Toaster.show("支付取消")
                                                else -> Toaster.show("支付失败")
                                            }
                                        }

                                    })
                            } else if (pay_channel == 5) {
                                if (!hadInstalledAliPay(mContext)) {
                                    loadDialog?.dismiss()
                                    Toaster.show("请先安装支付宝客户端！")
                                    return
                                }
                                // Channel 5 loads the returned order string directly as a URL in
                                // the embedded WebView; the loading dialog stays up until onResume
                                // or a page error.
                                zfbH5(orderString)
                            }
                        }else{
                            loadDialog?.dismiss()
                            Toaster.show("提交订单失败，" + resp.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadDialog?.dismiss()
                        Toaster.show("提交订单失败")
                    }
                }

                override fun onError(responseErrorCode: Int) {
                    loadDialog?.dismiss()
                    Toaster.show("提交订单失败，错误码：$responseErrorCode")
                }

                override fun onFailure(call: Call, e: IOException) {
                    loadDialog?.dismiss()
                    Toaster.show("请求失败，请检查网络")
                }
            })
    }

    private fun zfbH5(url: String?) {
        binding.userMemberWebView.loadUrl("")
        // The WebView is reconfigured on every payment, replacing any client left by an earlier
        // WeChat attempt.
        zfbH5InitWebView()
        //支付
        binding.userMemberWebView.loadUrl(url!!)
    }

    /**
     * Enables JavaScript, popups, multiple windows, DOM storage and app cache for the H5 cashier.
     * Any navigation away from http(s) is handed to the system so an installed app can take it;
     * certificate errors cancel the load.
     */
    private fun zfbH5InitWebView() {
        binding.userMemberWebView.settings.javaScriptEnabled = true
        binding.userMemberWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.userMemberWebView.settings.setSupportZoom(true) // 支持缩放
        binding.userMemberWebView.settings.setSupportMultipleWindows(true)
        binding.userMemberWebView.settings.setAppCacheEnabled(true)
        binding.userMemberWebView.settings.setDomStorageEnabled(true)
        binding.userMemberWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {}
        })
        binding.userMemberWebView.setWebViewClient(object :
            WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false
                }
                // 处理非http(s)开头的URL
                try {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Throws when no app handles the scheme; the exception is swallowed and true
                    // is still returned, so the WebView never tries to load that URL itself.
                    startActivity(intent)
                } catch (e: Exception) {
                }
                return true
            }
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // onReceivedError fires for sub-resources as well as the main page, so any failed
                // resource during the load causes this toast once the page finishes.
                if (isError) {
                    isError = false
                    Toaster.show("调取失败，请检查是否安装支付宝客户端")
                    if (loadDialog != null) {
                        loadDialog!!.dismiss()
                    }
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                handler?.cancel() // 拒绝证书校验失败的页面
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                isError = true
            }
        })
    }

    /**
     * The Referer header goes only on this initial request; the client installed by
     * weChatH5InitWebView captures referer to reattach it to later navigations.
     */
    private fun weChatH5(url: String?, referer: String) {
        binding.userMemberWebView.loadUrl("")
        weChatH5InitWebView(referer)
        val extraHeaders = HashMap<String, String>()
        extraHeaders["Referer"] = referer
        binding.userMemberWebView.loadUrl(url!!, extraHeaders)
    }

    private fun weChatH5InitWebView(referer: String) {
        binding.userMemberWebView.settings.javaScriptEnabled = true
        binding.userMemberWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.userMemberWebView.settings.setSupportZoom(true) // 支持缩放
        binding.userMemberWebView.settings.setSupportMultipleWindows(true)
        binding.userMemberWebView.settings.setAppCacheEnabled(true)
        binding.userMemberWebView.settings.setDomStorageEnabled(true)
        binding.userMemberWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {}
        })
        binding.userMemberWebView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (url.length == 0) {
                    return false
                }
                if (url.contains("https://wx.tenpay.com")) {
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders["Referer"] = referer
                    view.loadUrl(url, extraHeaders)
                    return true
                }
                try {
                    if (url.startsWith("weixin://")) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (isError) {
                    isError = false
                    Toaster.show("调取失败，请检查是否安装微信客户端")
                    // Unlike the Alipay client this assumes loadDialog is set, which holds on the
                    // path from submitEvent because the WeChat branch always creates it first.
                    loadDialog!!.dismiss()
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                handler?.cancel() // 拒绝证书校验失败的页面
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                isError = true
            }
        })
        isWeChatH5Init = true
    }

    /**
     * Scans installed packages for WeChat's package name; on Android 11 and later the list only
     * contains packages visible to this app.
     */
    fun hadInstalledWechat(): Boolean {
        val packages: List<PackageInfo>? = this.packageManager.getInstalledPackages(0)
        if (packages != null) {
            for (i in packages.indices) {
                if (packages[i].packageName == "com.tencent.mm") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks whether any activity resolves the alipays scheme, rather than listing packages;
     * package visibility rules on Android 11 and later also govern this result.
     */
    fun hadInstalledAliPay(context: Context): Boolean {
        val uri: Uri = Uri.parse("alipays://platformapi/startApp")
        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * isLoadCoupon is set and the price recomputed before the dialog appears, so the coupon price,
     * if a discount is loaded, shows behind it. Accepting submits directly or goes through login
     * like the pay button; declining continues the exit chain.
     */
    private  fun couponDialog() {
        isLoadCoupon = true
        setMemberPrice(moduleUserMemberCenterGoodsAdapter.position)
        val dialog = BaseCommonDialog(mContext)
        dialog.setTitle("优惠提示")
        dialog.setPositive("去使用")
        dialog.setNegtive("不需要")
        dialog.setMessage("恭喜您获得" + couponName + "一张，是否使用？")
            .setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    dialog.dismiss()
                    if (UserInfoUtils.getInstance().isLogin()) {
                        submitEvent()
                    } else {
                        isAutoSubmitOrder = true
                        ARouter.getInstance()
                            .build("/user/route/ModuleUserLoginActivity")
                            .withInt("source", 2)
                            .navigation()
                    }
                }

                override fun onNegtiveClick() {
                    dialog.dismiss()
                    if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                        videoAdDialog()
                    } else {
                        finish()
                    }
                }
            }).show()
        dialog.window!!.setLayout(
            BaseUtils.getScreenWidth(mContext) - 200,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Accepting loads a reward video; when its reward callback fires, the usage count for this
     * function is stored as the default quantity minus one, e.g. default 3 and funcPosition 2
     * store 2 under "FUNC_USAGE_QUANTITY_2". funcPosition is then zeroed and the screen closes;
     * declining just closes.
     */
    private fun videoAdDialog() {
        val dialog = BaseCommonDialog(mContext)
        dialog.setTitle("天降好运")
        dialog.setPositive("看视频")
        dialog.setNegtive("拒绝")
        dialog.setMessage("您获得看视频解锁权益的机会，是否观看？").setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                dialog.dismiss()
                AdUtils.getInstance().loadRewardVideoAdDialog(
                    ReflectionUtils.getActivity(),
                    false,
                    false,
                    object : AdUtils.RewAdDialogInteractionListener {
                        override fun actionListener() {
                            Toaster.show("您已获得了权益使用机会。")
                            val key =
                                "FUNC_USAGE_QUANTITY_"  + funcPosition
                            val value = SwitchUtils.getFuncDefaultQuantity()
                            MmkvUtils.mmkv.encode(key, value -1)
                            funcPosition = 0
                            finish()
                        }
                    })
            }

            override fun onNegtiveClick() {
                dialog.dismiss()
                finish()
            }
        }).show()
        dialog.window!!.setLayout(
            BaseUtils.getScreenWidth(mContext) - 200,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * type 1 shows the coupon dialog after loading, type 2 (from onResume after login) submits the
     * order directly. Code 16 logs the user out; any non-200 code, HTTP error or network failure
     * ends in the video offer or finish, so a missing coupon closes the screen. A JSONException is
     * only printed and nothing further happens.
     */
    private fun getUrgeCoupon(type:Int) {
        BaseOkHttpClient.newBuilder()
            .addParam("pkg_name",AppConfig.APPLICATION_ID)
            .get()
            .url(ApiRoute.URGE_COUPON)
            .build()
            .enqueue(object : BaseCallBack<Any?>() {
                override fun onSuccess(response: Any?) {
                    val result = response.toString()
                    try {
                        val resp=JSONObject(result);
                        if (resp.getInt("code")==200){
                            val jsonObject: JSONObject = resp.getJSONObject("result")
                            couponId = jsonObject.getInt("id")
                            couponName = jsonObject.getString("discount_name")
                            couponDiscount = jsonObject.getDouble("discount")
                            setMemberPrice(moduleUserMemberCenterGoodsAdapter.position)
                            if (type == 1) {
                                couponDialog()
                            } else if (type == 2) {
                                submitEvent()
                            }
                        }else{
                            if (resp.getInt("code")==16) {
                                UserInfoUtils.getInstance().userLogout()
                            }
                            if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                                videoAdDialog()
                            } else {
                                finish()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(responseErrorCode: Int) {
                    if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                        videoAdDialog()
                    } else {
                        finish()
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                        videoAdDialog()
                    } else {
                        finish()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading dialog left from leaving the screen for login, the Alipay app or the
        // WeChat app.
        if (loadDialog != null) {
            loadDialog!!.dismiss()
        }
        // Consumed once whether or not login succeeded, so cancelling login drops the pending
        // order. A coupon offered while logged out still has a 0.0 discount, so it is fetched
        // first and getUrgeCoupon(2) then submits.
        if (isAutoSubmitOrder) {
            isAutoSubmitOrder = false
            if (UserInfoUtils.getInstance().isLogin()) {
                if (isLoadCoupon && couponDiscount == 0.0) {
                    getUrgeCoupon(2)
                } else {
                    submitEvent()
                }
            }
        }
        // Returning from an H5 payment page: check the order result
        if (isCreateOrder && (payChannel == 2 || payChannel == 5)) {
            binding.userMemberWebView.loadUrl("")
            isCreateOrder = false
            loadDialog = BaseLoadProgressDialog(mContext, "查询订单状态")
            loadDialog!!.show()
            UserInfoUtils.getInstance().refreshUserInfo(mContext,false)
        }
    }

    /**
     * Mirrors the toolbar navigation chain on the back key's down event and returns false for
     * every key, so it never reports the event as handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            if (UserInfoUtils.getInstance().isVip()) {
                finish()
            } else if (isLoadCoupon) {
                if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                    videoAdDialog()
                } else {
                    finish()
                }
            } else if (UserInfoUtils.getInstance().isLogin()) {
                getUrgeCoupon(1)
            } else {
                couponDialog()
            }
        }
        return false
    }




}
