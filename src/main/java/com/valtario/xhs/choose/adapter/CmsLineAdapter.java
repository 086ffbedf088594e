/*
 * Renders a CMS page as a vertical list of mixed rows. getItemViewType maps each item's cardType
 * string to a FlagConfig view type, onCreateViewHolder picks a private holder class and layout for
 * that type, and each holder's onBaseBindView sizes its view and fills it from the same
 * LineItemBean. Sizes read from the bean are in a design space 375 units wide (and 667 tall for
 * blank lines) and are scaled to the device by OtherUtil's screen size. Goods and evaluation rows
 * nest a second RecyclerView whose layout manager, card width and spacing come from the bean's
 * direction and margin fields. The context passed in is shared by every holder for resources,
 * screen size, image loading and navigation.
 */
package com.valtario.xhs.choose.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtario.xhs.R;
import com.valtario.xhs.choose.bean.CmsPageContentBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.widget.CmsBanner;
import com.valtario.xhs.widget.CmsRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.decoration.GridSpaceItemDecoration;
import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 * cms中cardType类型及界面渲染type值：
 * 1、images：36图片型
 * 2、blank：取值blankLine时，为47空白行型    取值blankCell时，为37空白格型
 * 3、banner：38图片轮播
 * 4、goods1：43商品型（一排），2：44商品型（两排）3：45商品型（三排）
 * 5、evaluation：46好物测评
 */
public class CmsLineAdapter extends BaseByRecyclerViewAdapter<CmsPageContentBean.LineItemBean, BaseByViewHolder<CmsPageContentBean.LineItemBean>> {
    /**
     * Holds the list that is also handed to the base adapter; getItemViewType reads cardType by
     * position from this reference, so it must stay in step with the adapter's data.
     */
    private List<CmsPageContentBean.LineItemBean> mLineItemBeans;
    private Context mContext;

    public CmsLineAdapter(Context context, ArrayList<CmsPageContentBean.LineItemBean> lineItemBeans) {
        super(lineItemBeans);
        this.mLineItemBeans = lineItemBeans;
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // cardType must be non-null because equals is called on it. Any value not matched below,
        // including one that differs only in case such as "Images", falls through to CMS_ERROE and
        // the error holder.
        String cardType = mLineItemBeans.get(position).getCardType();
        if (cardType.equals("images")) {
            return FlagConfig.CMS_IMAGES_TYPE;
        } else if (cardType.equals("blankLine")) {
            return FlagConfig.CMS_BLANK_LINE_TYPE;
        } else if (cardType.equals("blankCell")) {
            return FlagConfig.CMS_BLANK_CELL_TYPE;
        } else if (cardType.equals("banner")) {
            return FlagConfig.CMS_BANNER;
        } else if (cardType.equals("goods1")) {
            return FlagConfig.CMS_GOODS_ONE;
        } else if (cardType.equals("goods2")) {
            return FlagConfig.CMS_GOODS_TWO;
        } else if (cardType.equals("goods3")) {
            return FlagConfig.CMS_GOODS_THREE;
        } else if (cardType.equals("evaluation")) {
            return FlagConfig.CMS_TEST;
        } else {
            return FlagConfig.CMS_ERROE;
        }
    }

    @Override
    public BaseByViewHolder<CmsPageContentBean.LineItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Blank cell, blank line and image rows all reuse cms_images_view and differ only in how
        // their holder sizes and fills its ImageView. Any view type outside these branches gets
        // null.
        if (viewType == FlagConfig.CMS_IMAGES_TYPE) {
            return new CmsImagesViewHolder(parent, R.layout.cms_images_view);
        } else if (viewType == FlagConfig.CMS_BLANK_CELL_TYPE) {
            return new BlankCellViewHolder(parent, R.layout.cms_images_view);
        } else if (viewType == FlagConfig.CMS_BANNER) {
            return new BannerViewHolder(parent, R.layout.cms_banner_view);
        }else if (viewType == FlagConfig.CMS_GOODS_ONE) {
            return new GoodsOneViewHolder(parent, R.layout.cms_goods_view);
        } else if (viewType == FlagConfig.CMS_GOODS_TWO) {
            return new GoodsTwoViewHolder(parent, R.layout.cms_goods_view);
        } else if (viewType == FlagConfig.CMS_GOODS_THREE) {
            return new GoodsThreeViewHolder(parent, R.layout.cms_goods_view);
        } else if (viewType == FlagConfig.CMS_TEST) {
            return new TestViewHolder(parent, R.layout.cms_test_view);
        }  else if (viewType == FlagConfig.CMS_BLANK_LINE_TYPE) {
            return new BlankLineViewHolder(parent, R.layout.cms_images_view);
        }else if (viewType == FlagConfig.CMS_ERROE) {
            return new CmsErrorViewHolder(parent, R.layout.cms_error_view);
        } else {
            return null;
        }
    }

    /**
     * 分割行
     */
    private class BlankLineViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {

        public BlankLineViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean bean, int position) {
            ImageView imageView = holder.getView(R.id.iv_cms_images);
            int screenHeight = OtherUtil.getScreenHeight(mContext);

            bean.getWidth();
            String height = bean.getHeight();
            // The ImageView's parent in cms_images_view must be a RelativeLayout, or this cast
            // throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The row always spans the full width, and only its height is scaled, against a
            // 667-unit design height. On a 1334 px tall screen a height of "10" gives 1334 * (10 /
            // 667) = 20 px. A height that is not a number makes parseFloat throw
            // NumberFormatException.
            layoutParams.height = (int) (screenHeight * (Float.parseFloat(height) / 667f));
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 空白格
     */
    private class BlankCellViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {

        public BlankCellViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @SuppressLint("ResourceType")
        @Override
        protected void onBaseBindView(BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean bean, int position) {
            ImageView imageView = holder.getView(R.id.iv_cms_images);
            int screenWidth = OtherUtil.getScreenWidth(mContext);

            String width = bean.getWidth();
            String height = bean.getHeight();
            String bgColor = bean.getBgColor();
            // An empty bgColor gives the transparent color resource. Any other value goes to
            // Color.parseColor, which throws IllegalArgumentException if it cannot parse it. A
            // null bgColor throws on equals.
            imageView.setBackgroundColor(bgColor.equals("") ?
                    mContext.getResources().getColor(R.color.transparent) : Color.parseColor(bgColor));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Width is scaled from a 375-unit design width, and height keeps the bean's aspect
            // ratio. On a 1080 px wide screen, width "375" and height "150" give 1080 * 375 / 375
            // = 1080 px wide and 150 * (1080 / 375) = 432 px tall.
            layoutParams.width = (int) (screenWidth * (Float.parseFloat(width) / 375f));
            layoutParams.height = (int) (Float.parseFloat(height) * (layoutParams.width / Float.parseFloat(width)));
            imageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 图片UrlType
     */
    private class CmsImagesViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {

        public CmsImagesViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean bean, int position) {
            ImageView imageView = holder.getView(R.id.iv_cms_images);
            int screenWidth = OtherUtil.getScreenWidth(mContext);

            String width = bean.getWidth();
            String height = bean.getHeight();
            String imageUrl = bean.getImageUrl();
            String jumpUrl = bean.getJumpUrl();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = (int) (screenWidth * (Float.parseFloat(width) / 375f));
            // Gives the same result as the blank cell's formula, written as the pixel width
            // divided by the bean's width-to-height ratio: 1080 / (375 / 150) = 432 px.
            layoutParams.height = (int) (layoutParams.width / (Float.parseFloat(width) / Float.parseFloat(height)));
            imageView.setLayoutParams(layoutParams);
            // The image is loaded into a view that has already been sized, so the row's height is
            // fixed before the image arrives.
            GlideUtil.displayView(mContext, imageUrl, imageView);

            // The listener is set again on every bind, so a recycled view opens the jumpUrl of the
            // item it now shows, not one from an earlier bind.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherUtil.toPageByHref(mContext, jumpUrl);
                }
            });
        }
    }

    /**
     * 图片轮播
     */
    private class BannerViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {
        public BannerViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean item, int position) {
            CmsBanner cmsBanner = holder.getView(R.id.cb_cms_banner);
            int screenWidth = OtherUtil.getScreenWidth(mContext);

            String width = item.getWidth();
            String height = item.getHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cmsBanner.getLayoutParams();
            // Sized the same way as image rows: the width comes from the 375-unit design width,
            // and the height follows the bean's width-to-height ratio.
            layoutParams.width = (int) (screenWidth * (Float.parseFloat(width) / 375f));
            layoutParams.height = (int) (Float.parseFloat(height) * (layoutParams.width / Float.parseFloat(width)));
            cmsBanner.setLayoutParams(layoutParams);

            // The whole item is passed to the banner, and then startFlipping is called, on every
            // bind.
            cmsBanner.setBannerInfo(item);
            cmsBanner.startFlipping();
        }
    }

    /**
     * 商品型--一排
     */
    private class GoodsOneViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {
        public GoodsOneViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(@NonNull BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean item, int position) {
            // This row's list is crv_cms_goods from cms_goods_view. GoodsTwoViewHolder and
            // GoodsThreeViewHolder follow the same steps, and so does TestViewHolder on its own
            // list.
            CmsRecyclerView rvGoodsView = holder.getView(R.id.crv_cms_goods);
            item.getDataSource();
            item.getSourceUrl();
            int borderLeftRight = item.getBorderLeftRight();
            int cardLeftRight = item.getCardLeftRight();
            int cardTopBottom = item.getCardTopBottom();
            int direction = item.getDirection();
            item.getStyleType();
            int screenWidth = OtherUtil.getScreenWidth(mContext);

            // Nested scrolling is turned off, so the inner list does not take part in the outer
            // list's nested scroll handling.
            rvGoodsView.setNestedScrollingEnabled(false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvGoodsView.getLayoutParams();
            // Side margins scale borderLeftRight from 375-unit design space. The int product is
            // formed before the float division, so 750 * 15 / 375f gives 30 px on each side.
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (screenWidth * borderLeftRight / 375f);
            rvGoodsView.setLayoutParams(layoutParams);

            // The inner list is always given six items built from this fixed string.
            List<String> asList = Arrays.asList("1,2,3,4,5,6".split(","));
            // A recycled holder still carries the decorations from its last bind. Removing them
            // all first keeps the card spacing from stacking up each time the row is rebound.
            while (rvGoodsView.getItemDecorationCount() > 0) {
                rvGoodsView.removeItemDecorationAt(0);
            }
            // Direction 1 lays cards out in a horizontal row, and 2 stacks them. Any other value
            // leaves the list without a layout manager or adapter.
            if (direction == 1) {
                // Card width is the screen width minus both borders and one card gap (design units
                // scaled to pixels), divided by 1.5 so that one and a half cards show. With
                // screenWidth 750, border 15 and cardLeftRight 10: (30 + 10) / 375 * 750 = 80, and
                // (750 - 80) / 1.5 = 446 px after the int cast.
                CmsGoodsAdapter cmsGoodsAdapter = new CmsGoodsAdapter(mContext,
                        (int) ((screenWidth - ((borderLeftRight * 2) + cardLeftRight) / 375f * screenWidth) / 1.5), asList);
                rvGoodsView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvGoodsView.setAdapter(cmsGoodsAdapter);
                // Gaps between horizontal cards are cardLeftRight scaled to pixels and drawn with
                // R.color.transparent.
                rvGoodsView.addItemDecoration(new SpacesItemDecoration(mContext, LinearLayoutManager.HORIZONTAL).setNoShowDivider(0, 0)
                        .setParam(R.color.transparent, (int) (screenWidth * cardLeftRight / 375f), 0, 0));
            } else if (direction == 2) {
                // Vertical cards fill the list width, and the gap between them comes from
                // cardTopBottom instead of cardLeftRight.
                CmsGoodsAdapter cmsGoodsAdapter = new CmsGoodsAdapter(mContext, LinearLayout.LayoutParams.MATCH_PARENT, asList);
                rvGoodsView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rvGoodsView.setAdapter(cmsGoodsAdapter);
                rvGoodsView.addItemDecoration(new SpacesItemDecoration(mContext, LinearLayoutManager.VERTICAL).setNoShowDivider(0, 0)
                        .setParam(R.color.transparent, (int) (screenWidth * cardTopBottom / 375f), 0, 0));
            }
        }
    }

    /**
     * 商品型--两排
     */
    private class GoodsTwoViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {
        public GoodsTwoViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Binds like GoodsOneViewHolder except for the card width divisor and the two-column grid
         * used for direction 2.
         */
        @Override
        protected void onBaseBindView(@NonNull BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean item, int position) {
            CmsRecyclerView rvGoodsView = holder.getView(R.id.crv_cms_goods);
            item.getDataSource();
            item.getSourceUrl();
            int borderLeftRight = item.getBorderLeftRight();
            int cardLeftRight = item.getCardLeftRight();
            int cardTopBottom = item.getCardTopBottom();
            int direction = item.getDirection();
            item.getStyleType();
            int screenWidth = OtherUtil.getScreenWidth(mContext);

            rvGoodsView.setNestedScrollingEnabled(false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvGoodsView.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (screenWidth * borderLeftRight / 375f);
            rvGoodsView.setLayoutParams(layoutParams);

            List<String> asList = Arrays.asList("1,2,3,4,5,6".split(","));
            while (rvGoodsView.getItemDecorationCount() > 0) {
                rvGoodsView.removeItemDecorationAt(0);
            }
            if (direction == 1) {
                // Two card gaps are subtracted and the remainder is divided by 2.5, so two and a
                // half cards show. With screenWidth 750, border 15 and cardLeftRight 10: (30 + 20)
                // / 375 * 750 = 100, and (750 - 100) / 2.5 = 260 px.
                CmsGoodsAdapter cmsGoodsAdapter = new CmsGoodsAdapter(mContext,
                        (int) ((screenWidth - ((borderLeftRight * 2) + cardLeftRight * 2) / 375f * screenWidth) / 2.5), asList);
                rvGoodsView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvGoodsView.setAdapter(cmsGoodsAdapter);
                rvGoodsView.addItemDecoration(new SpacesItemDecoration(mContext, LinearLayoutManager.HORIZONTAL).setNoShowDivider(0, 0)
                        .setParam(R.color.transparent, (int) (screenWidth * cardLeftRight / 375f), 0, 0));
            } else if (direction == 2) {
                CmsGoodsAdapter cmsGoodsAdapter = new CmsGoodsAdapter(mContext, LinearLayout.LayoutParams.MATCH_PARENT, asList);
                // Direction 2 here is a two-column grid, and the cells are spaced by cardTopBottom
                // scaled to pixels.
                rvGoodsView.setLayoutManager(new GridLayoutManager(mContext, 2));
                rvGoodsView.setAdapter(cmsGoodsAdapter);
                rvGoodsView.addItemDecoration(new GridSpaceItemDecoration((int) (screenWidth * cardTopBottom / 375f),false)
                        .setNoShowSpace(0,0));
            }
        }
    }

    /**
     * 商品型--三排
     */
    private class GoodsThreeViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {
        public GoodsThreeViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Binds like GoodsOneViewHolder except for the card width divisor and the three-column
         * grid used for direction 2.
         */
        @Override
        protected void onBaseBindView(@NonNull BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean item, int position) {
            CmsRecyclerView rvGoodsView = holder.getView(R.id.crv_cms_goods);
            item.getDataSource();
            item.getSourceUrl();
            int borderLeftRight = item.getBorderLeftRight();
            int cardLeftRight = item.getCardLeftRight();
            int cardTopBottom = item.getCardTopBottom();
            int direction = item.getDirection();
            item.getStyleType();
            int screenWidth = OtherUtil.getScreenWidth(mContext);

            rvGoodsView.setNestedScrollingEnabled(false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvGoodsView.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (screenWidth * borderLeftRight / 375f);
            rvGoodsView.setLayoutParams(layoutParams);

            List<String> asList = Arrays.asList("1,2,3,4,5,6".split(","));
            while (rvGoodsView.getItemDecorationCount() > 0) {
                rvGoodsView.removeItemDecorationAt(0);
            }
            if (direction == 1) {
                // Three card gaps are subtracted and the remainder is divided by 3.5, so three and
                // a half cards show. With screenWidth 750, border 15 and cardLeftRight 10: (30 +
                // 30) / 375 * 750 = 120, and (750 - 120) / 3.5 = 180 px.
                CmsGoodsAdapter cmsGoodsAdapter = new CmsGoodsAdapter(mContext,
                        (int) ((screenWidth - ((borderLeftRight * 2) + cardLeftRight * 3) / 375f * screenWidth) / 3.5), asList);
                rvGoodsView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvGoodsView.setAdapter(cmsGoodsAdapter);
                rvGoodsView.addItemDecoration(new SpacesItemDecoration(mContext, LinearLayoutManager.HORIZONTAL).setNoShowDivider(0, 0)
                        .setParam(R.color.transparent, (int) (screenWidth * cardLeftRight / 375f), 0, 0));
            } else if (direction == 2) {
                CmsGoodsAdapter cmsGoodsAdapter = new CmsGoodsAdapter(mContext, LinearLayout.LayoutParams.MATCH_PARENT, asList);
                // Direction 2 here is a three-column grid, spaced the same way as the two-row
                // goods grid.
                rvGoodsView.setLayoutManager(new GridLayoutManager(mContext, 3));
                rvGoodsView.setAdapter(cmsGoodsAdapter);
                rvGoodsView.addItemDecoration(new GridSpaceItemDecoration((int) (screenWidth * cardTopBottom / 375f),false)
                        .setNoShowSpace(0,0));
            }
        }
    }

    /**
     * 好物测评
     */
    private class TestViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {
        public TestViewHolder(@NonNull ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Follows GoodsOneViewHolder's steps on the crv_cms_test list but fills it with
         * CmsTestAdapter cards.
         */
        @Override
        protected void onBaseBindView(@NonNull BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean item, int position) {
            CmsRecyclerView rvTestView = holder.getView(R.id.crv_cms_test);
            item.getDataSource();
            item.getSourceUrl();
            int borderLeftRight = item.getBorderLeftRight();
            int cardLeftRight = item.getCardLeftRight();
            int cardTopBottom = item.getCardTopBottom();
            int direction = item.getDirection();
            item.getStyleType();
            int screenWidth = OtherUtil.getScreenWidth(mContext);

            rvTestView.setNestedScrollingEnabled(false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvTestView.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (screenWidth * borderLeftRight / 375f);
            rvTestView.setLayoutParams(layoutParams);

            List<String> asList = Arrays.asList("1,2,3,4,5,6".split(","));
            while (rvTestView.getItemDecorationCount() > 0) {
                rvTestView.removeItemDecorationAt(0);
            }
            if (direction == 1) {
                // Same one-and-a-half-card width formula as the single-row goods type.
                CmsTestAdapter cmsTestAdapter = new CmsTestAdapter(mContext,
                        (int) ((screenWidth - ((borderLeftRight * 2) + cardLeftRight) / 375f * screenWidth) / 1.5), asList);
                rvTestView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvTestView.setAdapter(cmsTestAdapter);
                rvTestView.addItemDecoration(new SpacesItemDecoration(mContext, LinearLayoutManager.HORIZONTAL).setNoShowDivider(0, 0)
                        .setParam(R.color.transparent, (int) (screenWidth * cardLeftRight / 375f), 0, 0));
            } else if (direction == 2) {
                // Vertical evaluation cards fill the list width and are separated by cardTopBottom
                // scaled to pixels.
                CmsTestAdapter cmsTestAdapter = new CmsTestAdapter(mContext, LinearLayout.LayoutParams.MATCH_PARENT, asList);
                rvTestView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rvTestView.setAdapter(cmsTestAdapter);
                rvTestView.addItemDecoration(new SpacesItemDecoration(mContext, LinearLayoutManager.VERTICAL).setNoShowDivider(0, 0)
                        .setParam(R.color.transparent, (int) (screenWidth * cardTopBottom / 375f), 0, 0));
            }
        }
    }

    /**
     * 未知cardType时展示的错误页
     */
    private class CmsErrorViewHolder extends BaseByViewHolder<CmsPageContentBean.LineItemBean> {

        public CmsErrorViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Binds nothing, so an unmatched cardType only shows the static cms_error_view layout.
         */
        @Override
        protected void onBaseBindView(BaseByViewHolder<CmsPageContentBean.LineItemBean> holder, CmsPageContentBean.LineItemBean bean, int position) {

        }
    }
}
