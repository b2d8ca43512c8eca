/*
 * Shows a header with only its back icon and a carousel of two example images, choosing the tw
 * image set for Chinese system languages and the en set for all others. The image list is built
 * first, then handed to an ImageAdapter whose onBindView loads each resource id into its page.
 */
package com.dordevio.cashapp.ui.task.activity

import android.os.Bundle
import android.view.View
import com.dordevio.cashapp.R
import com.dordevio.cashapp.databinding.*
import com.dordevio.cashapp.databinding.ActivityExampleBinding
import com.dordevio.cashapp.ui.task.adapter.ImageAdapter
import com.gl.baselibrary.base.activity.BaseActivity
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import unnamed.LanguageUtils
import unnamed.StatusBarHelper
import unnamed.ViewBindingDelegate

class ExampleActivity : BaseActivity() {
    val binding by ViewBindingDelegate(ActivityExampleBinding::class.java, this)

    override fun initData(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initStatusBar() {
        StatusBarHelper.setStatusBar(this)
    }

    private fun initView() {
        val mList: MutableList<Int> = ArrayList(2)
        val lang = LanguageUtils.getSystemLanguage()

        // The match is exact on these three strings, so any other value, such as "zh" alone or
        // "zh-SG", falls through to the English images.
        when (lang) {
            "zh-CN", "zh-HK", "zh-TW" -> {
                mList.add(R.mipmap.icon_tw_example1)
                mList.add(R.mipmap.icon_tw_example2)
            }

            else -> {
                mList.add(R.mipmap.icon_en_example1)
                mList.add(R.mipmap.icon_en_example2)
            }
        }

        // 设置头部
        binding.headerInclude.apply {
            // Hiding the title and the exchange icon leaves the back icon as the only control in
            // the header.
            mHeaderTitleTv.visibility = View.GONE
            mExchangeIv.visibility = View.GONE
            backIcon.setOnClickListener {
                finish()
            }
        }

        // 设置轮播图
        binding.banner.apply {
            // Passes this activity's lifecycle to the banner so the banner can follow its
            // lifecycle events.
            addBannerLifecycleObserver(this@ExampleActivity)
            setIndicator(CircleIndicator(this@ExampleActivity))
            setAdapter(object : ImageAdapter<Int>(mList) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: Int,
                    position: Int,
                    size: Int
                ) {
                    // data is a drawable resource id from mList, so each page shows one of the two
                    // images chosen above.
                    holder.imageView.setImageResource(data);
                }
            })
        }
    }
}
