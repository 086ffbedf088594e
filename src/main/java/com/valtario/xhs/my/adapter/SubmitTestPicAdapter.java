package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.R;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.io.File;
import java.util.ArrayList;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class SubmitTestPicAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Side in pixels: screen width minus 86dp, divided into four. On a 1080px screen where 86dp
     * converts to 258px, (1080 - 258) / 4 = 205px, with integer division dropping the remainder.
     */
    private int mTestPicSize;
    private ArrayList<String> mTestPicPaths;

    public SubmitTestPicAdapter(Context context, ArrayList<String> testPicPaths) {
        super(R.layout.submit_test_pic_item, testPicPaths);
        mContext = context;

        //减去左右边距和间距，分成4份
        mTestPicSize = (OtherUtil.getScreenWidth(mContext) - OtherUtil.dip2px(86)) / 4;

        mTestPicPaths = testPicPaths;
    }

    @Override
    public int getItemCount() {
        // Caps the grid at sixteen. A seventeenth entry, such as a trailing null camera tile after
        // sixteen pictures, is not displayed.
        return mTestPicPaths.size() > 16 ? 16 : mTestPicPaths.size();
    }

    @Override
    protected void bindView(BaseByViewHolder<String> holder, final String item, final int position) {
        final ImageView iv_submit_test_pic = holder.getView(R.id.iv_submit_test_pic);
        final ImageView iv_submit_test_pic_del = holder.getView(R.id.iv_submit_test_pic_del);
        final RelativeLayout rl_submit_test_pic_item = holder.getView(R.id.rl_submit_test_pic_item);
        final RelativeLayout rl_submit_test_pic_camera = holder.getView(R.id.rl_submit_test_pic_camera);
        final RelativeLayout rl_submit_test_pic = holder.getView(R.id.rl_submit_test_pic);

        // The cast to RecyclerView.LayoutParams requires rl_submit_test_pic_item to be the item's
        // root view. Size is reapplied on every bind.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl_submit_test_pic_item.getLayoutParams();
        params.width = mTestPicSize;
        params.height = mTestPicSize;

        rl_submit_test_pic_item.setLayoutParams(params);

        // Null selects the camera tile. Each branch sets all three views, so recycled tiles switch
        // cleanly between camera and picture.
        if (item == null) {
            iv_submit_test_pic_del.setVisibility(View.GONE);
            rl_submit_test_pic_camera.setVisibility(View.VISIBLE);
            rl_submit_test_pic.setVisibility(View.GONE);
        } else {
            iv_submit_test_pic_del.setVisibility(View.VISIBLE);
            rl_submit_test_pic_camera.setVisibility(View.GONE);
            rl_submit_test_pic.setVisibility(View.VISIBLE);

            if (item.contains("https://")) {
                GlideUtil.displayCenterCropRoundImage(mContext, item, 4, iv_submit_test_pic);
            } else {
                // Uses the package name plus ".fileProvider" as authority. A file outside that
                // provider's configured paths makes getUriForFile throw IllegalArgumentException.
                Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", new File(item));
                GlideUtil.displayCenterCropRoundImage(mContext, imageUri, 4, iv_submit_test_pic);
            }
        }

        holder.addOnClickListener(R.id.iv_submit_test_pic_del);//删除
    }
}
