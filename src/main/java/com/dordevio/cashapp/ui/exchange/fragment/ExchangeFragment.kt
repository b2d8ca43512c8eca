/*
 * Shows the gift cards available for exchange in a two-column grid and sends each tap to the
 * exchange screen that matches its cardId. Loading always goes through reloadData: it puts up a
 * loading overlay and asks ExchangeViewModel for cards, and the overlay comes down when
 * cardLiveData or errorLiveData fires. An error swaps in an empty view whose retry action calls
 * reloadData again. A user without an account first requests device authorization, and when
 * ShareViewModel's onFirstAuthDevice fires, the mail section is refreshed and the cards are
 * loaded. mViewModel is lateinit, so initViewModel must run before observeData or reloadData reads
 * it.
 */
package com.dordevio.cashapp.ui.exchange.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dordevio.cashapp.R
import com.dordevio.cashapp.base.helper.AuthDeviceHelper
import com.dordevio.cashapp.base.viewmodel.ShareViewModel
import com.dordevio.cashapp.databinding.FragmentExchangeBinding
import com.dordevio.cashapp.ui.dialog.CommonTipsDialog
import com.dordevio.cashapp.ui.dialog.UserLoginDialog
import com.dordevio.cashapp.ui.exchange.activity.ExchangeBaseActivity
import com.dordevio.cashapp.ui.exchange.activity.ExchangeDefaultActivity
import com.dordevio.cashapp.ui.exchange.activity.ExchangeRecordActivity
import com.dordevio.cashapp.ui.exchange.activity.ExchangeWeChatActivity
import com.dordevio.cashapp.ui.exchange.activity.mMailCl
import com.dordevio.cashapp.ui.exchange.adapter.ExchangeCardsAdapter
import com.dordevio.cashapp.ui.exchange.viewmodel.ExchangeViewModel
import com.dordevio.cashapp.ui.web.WebViewActivity
import com.dordevio.cashapp.widget.decoration.RecyclerViewSpacesItemDecoration
import com.gl.baselibrary.base.fragment.BaseFragment
import unnamed.AuthDeviceManager
import unnamed.DimenUtils
import unnamed.UserManager
import unnamed.ViewBindingProperty
import unnamed.removeLoadingView
import unnamed.setEmptyView
import unnamed.setGone
import unnamed.setVisible
import unnamed.showLoading

/**
 * 兑换页面
 */
class ExchangeFragment : BaseFragment() {

    private val binding: FragmentExchangeBinding by ViewBindingProperty(FragmentExchangeBinding::class.java, this)
    /**
     * Reading this before initViewModel assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: ExchangeViewModel

    /**
     * Starts empty and is filled only by setList when cards arrive.
     */
    private val cardsAdapter: ExchangeCardsAdapter by lazy {
        ExchangeCardsAdapter(mutableListOf())
    }

    override fun getContentView(): View = binding.root

    /**
     * An empty account leads to authorization, and the cards then load from the onFirstAuthDevice
     * observer. An existing account refreshes the mail section and loads the cards at once.
     */
    override fun checkDeviceAuth() {
        //先判断用户是否登录
        val accountIsNull = UserManager.account.isNullOrEmpty() || UserManager.account == ""
        if (accountIsNull) {
            //未登录,请求授权
            AuthDeviceHelper.instance.authDevice()
        } else {
            //已登录,加载接码
            refreshMailSection()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //点击事件绑定
        bindClickListeners()
        //列表初始化
        setupRecyclerView()
    }

    override fun initViewModel() {
        mViewModel = getViewModel(ExchangeViewModel::class.java)
    }

    override fun observeData() {
        //网络异常
        mViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The error path also removes the overlay, so a failed load does not leave the spinner
            // showing.
            hideLoading()
            cardsAdapter.setEmptyView(requireContext()) {
                //重新加载
                reloadData()
            }
        }
        //获取兑换卡片
        mViewModel.cardLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            // A null result only hides the loading overlay and leaves the current list as it is.
            it?.run {
                cardsAdapter.setList(giftCards)
            }

        }

        //首次请求授权
        getSharedViewModel(ShareViewModel::class.java).onFirstAuthDevice.observe(viewLifecycleOwner) {
            // Fires once authorization completes, which gives a user who had no account the same
            // refresh as one who was already logged in.
            refreshMailSection()
        }


    }

    private fun hideLoading() {
        binding.root.removeLoadingView()
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // The grid has two columns and scrolls vertically.
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = cardsAdapter
            // The spacing is added only once, so calling this again on the same RecyclerView does
            // not stack duplicate decorations.
            if (this.itemDecorationCount == 0) {
                addItemDecoration(
                    // The Java constructor takes (right, top, left, bottom): 10 dp on the left.
                    RecyclerViewSpacesItemDecoration(
                        0,
                        0,
                        DimenUtils.getDimen(R.dimen.dp_10),
                        DimenUtils.getDimen(R.dimen.dp_20)
                    )
                )
            }
        }
        //Item点击
        cardsAdapter.setOnItemClickListener { _, _, position ->
            when {
                // This check comes first, so a logged-out user never reaches card routing and
                // instead gets an authorization request and the login prompt.
                UserManager.loginStatus == 0 -> {
                    //未登录，获取授权
                    AuthDeviceManager.getInstance().authDevice()
                    //提示登录
                    showLoginDialog()
                }
                // cardId 1 opens the WeChat exchange screen, 3 asks for confirmation first, and
                // any other id opens the default exchange screen.
                cardsAdapter.data[position].cardId == 1 -> {

                    //跳转到微信兑换
                    ExchangeBaseActivity.start<ExchangeWeChatActivity>(requireContext(), cardsAdapter.data[position])
                }
                cardsAdapter.data[position].cardId == 3 -> {

                    //提示
                    showConfirmDialog(position)
                }
                else -> {

                    ExchangeBaseActivity.start<ExchangeDefaultActivity>(requireContext(), cardsAdapter.data[position])
                }
            }
        }

    }

    /**
     * Builds a tips dialog for the card at position, with the action and cancel buttons each
     * leading to a different card.
     */
    private fun showConfirmDialog(position: Int) {
        val confirmDialog = CommonTipsDialog(
            content = this.getString(R.string.common_place_exchange_pop),
            title = this.getString(R.string.common_tips),
            actionText = this.getString(R.string.common_pop_exchange),
            cancelText = this.getString(R.string.common_seek_other)
        )
            .apply {
                setActionCallback {
                    // Confirming continues with the card that was tapped.
                    ExchangeBaseActivity.start<ExchangeDefaultActivity>(requireContext(), cardsAdapter.data[position])
                }

                setCancelCallback {
                    // The alternative is the first card in the list whose cardId is 2. If no such
                    // card is present, no screen opens.
                    val card = cardsAdapter.data.firstOrNull { card -> card.cardId == 2 }
                    card?.let {
                        ExchangeBaseActivity.start<ExchangeDefaultActivity>(requireContext(), it)
                    }
                }
            }
        // This uses the same "dialog" tag as the login prompt.
        confirmDialog.show(requireActivity().supportFragmentManager, "dialog")

    }

    /**
     * 刷新接码模块
     */
    private fun refreshMailSection() {
        //判断有没有接码,有接码的情况下显示接码模块
        if (UserManager.mail.isEmpty() || UserManager.mail == "") {
            // A blank mail hides the section. Otherwise it is shown, and tapping it opens that
            // mail value in WebViewActivity.
            setGone(binding.mMailCl)
        } else {
            setVisible(binding.mMailCl)
        }
        //刷新数据
        reloadData()
    }

    /**
     * 刷新数据
     */
    private fun reloadData() {
        //加载数据
        binding.root.showLoading()
        // The result comes back through cardLiveData or errorLiveData, and both observers remove
        // the overlay shown just before.
        mViewModel.loadCards()
    }

    /**
     * 绑定点击时间监听
     */
    private fun bindClickListeners() {
        //兑换记录
        binding.titleText.setOnClickListener {
            val intent = Intent(requireContext(), ExchangeRecordActivity::class.java).apply {
                // With CLEAR_TOP, if the record screen is already in the task, the activities
                // above it are closed instead of a second copy being pushed.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            requireContext().startActivity(intent)

        }

        binding.mMailCl.setOnClickListener {
            // The stored mail string is passed as the page to load.
            WebViewActivity.start(requireContext(), UserManager.mail)
        }
    }

    /**
     * 显示需要登录的弹窗
     */
    private fun showLoginDialog() {
        // It is shown when a logged-out user taps a card, right after authorization is requested.
        UserLoginDialog().show(requireActivity().supportFragmentManager, "dialog")
    }

}
