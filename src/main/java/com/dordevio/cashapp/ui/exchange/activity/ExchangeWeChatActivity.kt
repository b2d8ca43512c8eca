/*
 * Submits an exchange for the selected gift card using a WeChat account: the user enters the
 * account, uploads a QR code image and picks a currency, then submits. Uploads and submissions go
 * through the viewModel from ExchangeBaseActivity, and the observers remove the loading overlays
 * and react to each result. A successful exchange updates the stored and shown gold, notifies
 * shareViewModel and opens ExchangeRecordActivity. While a QR upload is in flight, all touch input
 * is swallowed.
 */
package com.dordevio.cashapp.ui.exchange.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.helper.PictureSelectorHelper
import com.dordevio.cashapp.databinding.ActivityExchangeWechatBinding
import unnamed.GoldManager
import unnamed.StatusBarHelper
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.ViewBindingProperty
import unnamed.VersionHelper
import unnamed.loadImage
import unnamed.removeLoadingView
import unnamed.setSingleClickListener
import unnamed.showLoading

class ExchangeWeChatActivity : ExchangeBaseActivity(), View.OnClickListener {
    private val binding by ViewBindingProperty(ActivityExchangeWechatBinding::class.java, this)

    /**
     * 是否正在上传二维码
     */
    private var isUploading = false

    /**
     * Holds the URL from the last successful QR upload; submit refuses to proceed while it is
     * empty.
     */
    private var qrCodeUrl = ""

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true while uploading consumes every touch event, so no view reacts until an
        // upload result or error arrives.
        return if (isUploading) isUploading else super.dispatchTouchEvent(ev)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        initView()

        bindClickListeners()

        setupRecyclerView(binding.mRecyclerView)
    }

    override fun initStatusBar() {
        StatusBarHelper.setup(this)
    }

    override fun observeData() {
        // An error can follow either an upload or a submit, so both overlays are removed and the
        // upload flag is cleared.
        viewModel.errorLiveData.observe(this) {
            isUploading = false
            binding.mQRCodeFl.removeLoadingView()
            binding.root.removeLoadingView()
        }
        viewModel.stringLiveData.observe(this) {
            isUploading = false
            binding.mQRCodeFl.removeLoadingView()
            // A null upload result counts as failure and leaves any earlier qrCodeUrl unchanged.
            if (it == null) {
                ToastHelper.show(getString(R.string.exchange_upload_qrcode_failed))
            } else {
                qrCodeUrl = it
                ToastHelper.show(getString(R.string.exchange_upload_qrcode_successfully))
            }
        }
        viewModel.resultLiveData.observe(this) {
            binding.root.removeLoadingView()
            // Only a non-null data counts as success; inside apply, message is read from the outer
            // result and gold from its data.
            it.data?.apply {
                ToastHelper.show(it.message ?: getString(R.string.exchange_commit_successfully))
                GoldManager.gold = gold
                binding.mHeader.mUserGoldTv.text = gold.toString()
                shareViewModel.updateGold.postValue(Unit)

                val intent = Intent(this@ExchangeWeChatActivity, ExchangeRecordActivity::class.java)
                // With CLEAR_TOP, an existing record screen in the task is brought forward and the
                // activities above it are closed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } ?: ToastHelper.show(getString(R.string.exchange_error))
        }
    }

    private fun initView() {
        binding.mHeader.mTitleTv.text = giftCard?.name
        binding.mHeader.mUserGoldTv.text = UserInfoManager.getGold().toString()
        binding.mClickChangeTv.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.mExchangeEventTv.text = giftCard?.remarks
        binding.mChooseCoinTv.text = giftCard?.currencyStrList?.get(0)
    }

    override fun onClick(v: View) {
        if (v == binding.mChooseQRCodeIv || v == binding.mClickChangeTv) {
            chooseQrCode()
        } else if (v == binding.mHeader.backView) {
            finish()
        } else if (v == binding.mChooseCoinTv) {
            showListPopup(v)
        } else if (v == binding.balanceView) {
            submit()
        }
    }

    private fun submit() {
        val account = binding.mInputNumEt.text.toString().trim()
        // Checks run in this order, so only the first missing input is reported; a null itemId is
        // sent as an empty string.
        when {
            account.isEmpty() -> ToastHelper.show(getString(R.string.exchange_input_wechat_account))
            qrCodeUrl.isEmpty() -> ToastHelper.show(getString(R.string.exchange_upload_wechat_qrcode))
            selectedPosition == -1 -> ToastHelper.show(getString(R.string.exchange_choose_currency_to_exchange))
            else -> commitExchange(account, qrCodeUrl, adapter.data[selectedPosition].itemId.orEmpty())
        }
    }

    private fun chooseQrCode() {
        PictureSelectorHelper.openGallery(this, 1) { list ->
            if (list.isNotEmpty()) {
                // Only the preview path depends on the Android version; the whole selected list is
                // uploaded either way, and the result arrives through stringLiveData.
                if (VersionHelper.isAndroidQ()) {
                    binding.mChooseQRCodeIv.loadImage(list[0].androidQToPath)
                } else {
                    binding.mChooseQRCodeIv.loadImage(list[0].compressPath)
                }
                binding.mQRCodeFl.showLoading()
                isUploading = true
                viewModel.uploadFiles(list)
            }
        }
    }

    private fun commitExchange(account: String, qrCode: String, itemId: String) {
        binding.root.showLoading()
        // The root overlay stays until resultLiveData or errorLiveData removes it.
        viewModel.exchange(itemId, null, account, qrCode)
    }

    private fun bindClickListeners() {
        // Every one of these five views routes to onClick, which tells them apart by identity.
        binding.mChooseQRCodeIv.setSingleClickListener(this)
        binding.mClickChangeTv.setSingleClickListener(this)
        binding.mHeader.backView.setSingleClickListener(this)
        binding.mChooseCoinTv.setSingleClickListener(this)
        binding.balanceView.setSingleClickListener(this)
    }

}
