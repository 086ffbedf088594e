/*
 * Serves a fixed list of BaseFragment pages to a ViewPager and takes each page title from the
 * fragment itself. Pages are never detached as they scroll out of range: destroyItem only hides
 * the fragment, and instantiateItem shows it again. Each fragment therefore stays added to the
 * same FragmentManager and keeps its view.
 */
package com.valtario.xhs.find.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtario.xhs.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * des：viewpager适配器
 */
public class PublicVpAdapter extends FragmentPagerAdapter {

    /**
     * The same manager is given to the superclass, and the show and hide transactions must run on
     * it.
     */
    private FragmentManager mFm;
    private List<BaseFragment> mBaseFragments;

    public PublicVpAdapter(FragmentManager fm, ArrayList<BaseFragment> baseFragments) {
        super(fm);
        this.mFm = fm;
        this.mBaseFragments = baseFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mBaseFragments.get(position);
    }

    @Override
    public int getCount() {
        return mBaseFragments.size();
    }

    /**
     * 以下两个方法使用来使得ViewPager中对应的每一个Fragment在添加和销毁时均不进行移除操作
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        // The superclass returns the fragment that is already added when there is one, and show
        // reverses the earlier hide.
        mFm.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The superclass method is not called, so the fragment is hidden but stays attached.
        BaseFragment fragment = mBaseFragments.get(position);
        mFm.beginTransaction().hide(fragment).commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mBaseFragments.get(position).getFragmentTitle();
    }

}
