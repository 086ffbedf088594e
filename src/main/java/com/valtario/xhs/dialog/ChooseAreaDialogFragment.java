/*
 * Runs a three-level area picker, with level 1 for province, 2 for city and 3 for county. The
 * outer listener supplies each level's items through setAreaLevelAndData. The adapter reports taps
 * to onAreaItemClick, which records the id and name in mChooseAreaBean, updates the tab labels and
 * underlines, and passes the tap on to the outer listener. Tapping the province or city tab clears
 * that level and those below it and asks the listener for that level again. Commit hands the bean
 * over only once all three ids are set.
 */
package com.valtario.xhs.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.dialog_framgnet.BaseDialogFragment;
import com.valtario.xhs.my.adapter.ChooseAreaAdapter;
import com.valtario.xhs.my.bean.AreaItemBean;
import com.valtario.xhs.my.bean.ChooseAreaBean;
import com.valtario.xhs.my.presenter.impl.OnAreaClickListener;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;

@SuppressLint("ValidFragment")
public class ChooseAreaDialogFragment extends BaseDialogFragment implements OnAreaClickListener {

    @BindView(R.id.brv_area)
    ByRecyclerView mBrv_area;
    @BindView(R.id.tv_choose_area_province)
    TextView mTv_choose_area_province;
    @BindView(R.id.tv_choose_area_city)
    TextView mTv_choose_area_city;
    @BindView(R.id.tv_choose_area_county)
    TextView mTv_choose_area_county;
    @BindView(R.id.v_choose_area_province_line)
    View mV_choose_area_province_line;
    @BindView(R.id.v_choose_area_city_line)
    View mV_choose_area_city_line;
    @BindView(R.id.v_choose_area_county_line)
    View mV_choose_area_county_line;
    private ChooseAreaAdapter mChooseAreaAdapter;
    /**
     * Level of the items currently shown; it is stored even before init, so the adapter created
     * there starts at it.
     */
    private int mAreaLevel;
    /**
     * This list object is kept and refilled in place, so it stays the one handed to the adapter in
     * init.
     */
    private ArrayList<AreaItemBean> mAreaItemBeans = new ArrayList<AreaItemBean>();
    private OnAreaClickListener mOnAreaClickListener;
    /**
     * Holds the choice in progress. A bean passed to setChooseAreaBean is used as is and changed
     * by later picks until the province tab replaces it.
     */
    private ChooseAreaBean mChooseAreaBean;

    public ChooseAreaDialogFragment(OnAreaClickListener onAreaClickListener) {
        mOnAreaClickListener = onAreaClickListener;
    }

    @Override
    protected View initView() {
        return View.inflate(mContext, R.layout.choose_area_df_view, null);
    }

    @Override
    protected void init() {
        super.init();
        // Without a preset bean the labels keep their layout text; with one, its names are shown
        // and the county underline is marked, as for a finished choice.
        if (mChooseAreaBean == null) {
            mChooseAreaBean = new ChooseAreaBean();
        } else {
            String provinceName = mChooseAreaBean.getProvinceName();
            String cityName = mChooseAreaBean.getCityName();
            String countyName = mChooseAreaBean.getCountyName();
            mTv_choose_area_province.setText(OtherUtil.checkStr(provinceName));
            mTv_choose_area_city.setText(OtherUtil.checkStr(cityName));
            mTv_choose_area_county.setText(OtherUtil.checkStr(countyName));
            mV_choose_area_province_line.setVisibility(View.INVISIBLE);
            mV_choose_area_city_line.setVisibility(View.INVISIBLE);
            mV_choose_area_county_line.setVisibility(View.VISIBLE);
        }
        mChooseAreaAdapter = new ChooseAreaAdapter(getContext(), mAreaItemBeans, this);
        mChooseAreaAdapter.setAreaLevel(mAreaLevel);
        mBrv_area.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mBrv_area.setAdapter(mChooseAreaAdapter);
    }

    @OnClick({R.id.tv_choose_area_cancel, R.id.tv_choose_area_commit, R.id.ll_choose_area_province, R.id.ll_choose_area_city, R.id.ll_choose_area_county})
    public void click(View view) {
        // Returns without action when PreventFastClickUtil.isFastClick reports true.
        if (PreventFastClickUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_area_cancel:
                dismiss();
                break;
            case R.id.tv_choose_area_commit:
                // Ids are checked in the order province, city, county, and only the first missing
                // one is reported in a toast asking for it. For example, with province and city
                // set but no county, the toast asks for a county and the dialog stays open.
                String provinceId = mChooseAreaBean.getProvinceId();
                String cityId = mChooseAreaBean.getCityId();
                String countyId = mChooseAreaBean.getCountyId();

                //判断是否选择了省市县
                if (provinceId == null) {
                    ToastUtil.showToast(getContext(), "请选择省份");
                    return;
                }
                if (cityId == null) {
                    ToastUtil.showToast(getContext(), "请选择地市");
                    return;
                }
                if (countyId == null) {
                    ToastUtil.showToast(getContext(), "请选择区县");
                    return;
                }
                // The listener receives the bean object itself, and then the dialog closes.
                mOnAreaClickListener.onChooseAreaCommit(mChooseAreaBean);
                dismiss();
                break;
            case R.id.ll_choose_area_province:
                // Resets the labels to the placeholder words for province, city and county and
                // replaces the bean, dropping every id and name chosen so far. It then asks the
                // listener for level 1.
                mTv_choose_area_province.setText("省份");
                mTv_choose_area_city.setText("地市");
                mTv_choose_area_county.setText("区县");
                mChooseAreaBean = new ChooseAreaBean();
                mV_choose_area_province_line.setVisibility(View.VISIBLE);
                mV_choose_area_city_line.setVisibility(View.INVISIBLE);
                mV_choose_area_county_line.setVisibility(View.INVISIBLE);
                mOnAreaClickListener.onAreaLevelClick(1, mChooseAreaBean);
                break;
            case R.id.ll_choose_area_city:
                String cityId1 = mChooseAreaBean.getCityId();
                // The city tab does nothing until a city has been picked. After that it clears
                // only the city and county ids, keeps the province, and asks for level 2. Names
                // stay in the bean, but commit checks only ids.
                if (cityId1 == null) {
                    return;
                }
                mTv_choose_area_city.setText("地市");
                mTv_choose_area_county.setText("区县");
                mChooseAreaBean.setCountyId(null);
                mChooseAreaBean.setCityId(null);
                mV_choose_area_province_line.setVisibility(View.INVISIBLE);
                mV_choose_area_city_line.setVisibility(View.VISIBLE);
                mV_choose_area_county_line.setVisibility(View.INVISIBLE);
                mOnAreaClickListener.onAreaLevelClick(2, mChooseAreaBean);
                break;
        }
    }

    public void setAreaLevelAndData(int areaLevel, ArrayList<AreaItemBean> areaItemBeans) {
        mAreaLevel = areaLevel;
        // When this is called before init the adapter is still null, so only the level and list
        // are stored.
        mAreaItemBeans.clear();
        mAreaItemBeans.addAll(areaItemBeans);
        if (mChooseAreaAdapter != null) {
            mChooseAreaAdapter.setAreaLevel(areaLevel);
            mChooseAreaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAreaItemClick(int position, int areaLevel, AreaItemBean areaItemBean) {
        String name = areaItemBean.getName();
        String id = areaItemBean.getId();
        // A level 1 pick moves the underline to the city tab and a level 2 pick moves it to the
        // county tab; a level 3 pick changes only the county label. Any other level records
        // nothing here but is still forwarded below.
        if (areaLevel == 1) {
            mChooseAreaBean.setProvinceId(id);
            mChooseAreaBean.setProvinceName(name);
            mTv_choose_area_province.setText(OtherUtil.checkStr(name));
            mV_choose_area_province_line.setVisibility(View.INVISIBLE);
            mV_choose_area_city_line.setVisibility(View.VISIBLE);
            mV_choose_area_county_line.setVisibility(View.INVISIBLE);
        } else if (areaLevel == 2) {
            mChooseAreaBean.setCityId(id);
            mChooseAreaBean.setCityName(name);
            mTv_choose_area_city.setText(OtherUtil.checkStr(name));
            mV_choose_area_province_line.setVisibility(View.INVISIBLE);
            mV_choose_area_city_line.setVisibility(View.INVISIBLE);
            mV_choose_area_county_line.setVisibility(View.VISIBLE);
        } else if (areaLevel == 3) {
            mChooseAreaBean.setCountyId(id);
            mChooseAreaBean.setCountyName(name);
            mTv_choose_area_county.setText(OtherUtil.checkStr(name));
        }
        mOnAreaClickListener.onAreaItemClick(position, areaLevel, areaItemBean);
    }

    /**
     * These two are calls this fragment makes on the outer listener, so its own versions do
     * nothing.
     */
    @Override
    public void onAreaLevelClick(int areaLevel, ChooseAreaBean chooseAreaBean) {

    }

    @Override
    public void onChooseAreaCommit(ChooseAreaBean chooseAreaBean) {

    }

    public void setChooseAreaBean(ChooseAreaBean chooseAreaBean) {
        mChooseAreaBean = chooseAreaBean;
    }
}
