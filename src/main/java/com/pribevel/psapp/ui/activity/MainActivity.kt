/*
 * Hosts three fragment pages in a ViewPager2, and the pages change only when the user taps the
 * bottom menu items. The page-change callback resets all menu icons and labels to their default
 * look, then highlights the selected one, so the menu always matches the current page. The pager
 * adapter reads the activity's fragment list through a weak reference. Leaving the app takes two
 * back presses within 1.5 seconds.
 */
package com.pribevel.psapp.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.api.common.categories.getAppName
import com.api.common.categories.toast
import com.api.common.ui.BaseFragment
import com.api.common.util.Weak
import com.pribevel.psapp.R
import com.pribevel.psapp.databinding.ActivityMainBinding
import com.pribevel.psapp.ui.fragment.HomeFragment
import com.pribevel.psapp.ui.fragment.ShezhiFragment
import com.pribevel.psapp.ui.fragment.ZuopinFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Time of the last back press that showed the exit toast; it stays 0 until the first press.
     */
    private var time = 0L
    /**
     * The adapter takes its page count and pages from this list, so its order matches positions 0,
     * 1 and 2 used by the menu clicks and the highlight code.
     */
    val fragments = mutableListOf<BaseFragment<out ViewBinding>>(
        HomeFragment(),
        ZuopinFragment(),
        ShezhiFragment()
    )

    private val pagerAdapter: MainPagerAdapter by lazy { MainPagerAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle(getAppName())
        // Swiping is turned off, so only the menu clicks below change pages.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Resetting all three items first means only the newly selected item stays
                // highlighted.
                setAllMenuDefault()
                when (position) {
                    0 -> {
                        binding.ivMenu1.setImageResource(R.drawable.menu11)
                        binding.tvMenu1.setTextColor(Color.parseColor("#FFFFFF"))
                    }

                    1 -> {
                        binding.ivMenu2.setImageResource(R.drawable.menu21)
                        binding.tvMenu2.setTextColor(Color.parseColor("#FFFFFF"))
                    }

                    2 -> {
                        binding.ivMenu3.setImageResource(R.drawable.menu31)
                        binding.tvMenu3.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        })

        binding.llMenu1.setOnClickListener {
            binding.viewPager.currentItem = 0
        }
        binding.llMenu2.setOnClickListener {
            binding.viewPager.currentItem = 1
        }
        binding.llMenu3.setOnClickListener {
            binding.viewPager.currentItem = 2
        }
    }

    private fun setAllMenuDefault() {
        binding.ivMenu1.setImageResource(R.drawable.menu1)
        binding.ivMenu2.setImageResource(R.drawable.menu2)
        binding.ivMenu3.setImageResource(R.drawable.menu3)
        binding.tvMenu1.setTextColor(Color.parseColor("#9F9AB3"))
        binding.tvMenu2.setTextColor(Color.parseColor("#9F9AB3"))
        binding.tvMenu3.setTextColor(Color.parseColor("#9F9AB3"))
    }

    class MainPagerAdapter(fragmentActivity: MainActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Held weakly so the adapter does not keep the activity alive; once the activity is gone,
         * the item count becomes 0.
         */
        val activity: Weak<MainActivity> = Weak(fragmentActivity)

        override fun getItemCount(): Int {
            return activity.get()?.fragments?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            // A position outside the list yields an empty Fragment instead of throwing.
            return activity.get()?.fragments?.getOrNull(position) ?: Fragment()
        }
    }


    override fun onBackPressed() {
        // With time at 0, the first press always shows the toast. A second press 1000 ms later
        // exits, while one 2000 ms later shows the toast again and restarts the window.
        if (System.currentTimeMillis() - time > 1500) {
            toast("再按一次退出应用")
            time = System.currentTimeMillis()
        } else
            super.onBackPressed()
    }
}
