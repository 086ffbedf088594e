/*
 * Shows a test's picture URLs as square cells in a grid and opens the test detail screen when a
 * cell is tapped. The cell side is computed once in the constructor from the screen width, the
 * divider width and the picture count, so the column count the caller sets on the grid must follow
 * the same rule, more than 3 pictures meaning 4 columns. Each click passes the test id and goods
 * id given to the constructor.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;

import java.util.List;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class TestPicAdapter extends BaseRecyclerAdapter<String> {

    private Context mContext;
    private int mTestPicSize;
    private String mTestId;
    private String mGoodsId;

    /**
     * testPic must not be null, since its size is read here, and context must be a BaseActivity
     * for the click handler's cast.
     */
    public TestPicAdapter(Context context, String goodsId, List<String> testPic, int testPicDividerWidth, String testId) {
        super(R.layout.test_pic_item, testPic);
        this.mContext = context;
        this.mTestId = testId;
        this.mGoodsId = goodsId;
        // 获取屏幕宽度
        int screenWidth = OtherUtil.getScreenWidth(context);
        // Integer division truncates: with a 1080 px screen and a divider that dip2px turns into
        // 60 px, 5 pictures give (1080 - 60) / 4 = 255 px cells and 3 pictures give 340 px.
        if (testPic.size() > 3) {
            // 四列时显示的尺寸
            mTestPicSize = (screenWidth - OtherUtil.dip2px(testPicDividerWidth)) / 4;
        } else {
            // 三列时显示的尺寸
            mTestPicSize = (screenWidth - OtherUtil.dip2px(testPicDividerWidth)) / 3;
        }
    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, String testPicUrl, int position) {
        ImageView testPic = holder.getView(R.id.iv_test_pic);
        RelativeLayout rl_test_pic = holder.getView(R.id.rl_test_pic);
        // 重新设置图片的显示尺寸
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rl_test_pic.getLayoutParams();
        lp.width = mTestPicSize;
        lp.height = mTestPicSize;
        rl_test_pic.setLayoutParams(lp);

        // 图片
        GlideUtil.displayCenterCropRoundImage(mContext, testPicUrl.toString(), 4, testPic);

        rl_test_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are dropped so the detail screen is not opened
                // twice.
                if (PreventFastClickUtil.isFastClick()) return;
                // The detail screen receives the test id under "id" and the goods id under
                // "goodsId"; the goods id may be null when the caller passed none.
                Bundle bundle = new Bundle();
                bundle.putString("id", mTestId);
                bundle.putString("goodsId", mGoodsId);
                ((BaseActivity) mContext).startActivity(TestDetailActivity.class, bundle);
            }
        });
    }
}
