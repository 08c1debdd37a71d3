/*
 * Shows a two-level province and city picker for bank addresses, loaded from a bundled
 * bankaddress.json asset on a background thread. The constructor posts a load message, and the
 * handler starts one loader thread. That thread parses the asset, fills the picker lists and posts
 * success, which sets isLoaded. Until then showDialog only shows a toast; afterwards it builds the
 * picker once and reports the chosen province and city names.
 */
package com.sy.shenyou.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.XmlBean;
import com.sy.shenyou.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectBankAddressDialog extends BaseCustomDialog {

    private OptionsPickerView pvOptions;
    /**
     * Parsed province entries holding each province name and its city names; the selection
     * callback reads names from here by picker index.
     */
    private List<XmlBean> options1ItemsSheng = new ArrayList<>();
    /**
     * Province names for the first picker column, appended in the same order as
     * options1ItemsSheng.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String region;
    /**
     * Handler message codes for start loading, loading done and parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Per instance, set on the main thread once this instance's loader has finished.
     */
    private boolean isLoaded = false;
    private int oneIndex, twoIndex, threeIndex;
    /**
     * Non-null once the loader has started, which stops a repeated load message from starting
     * another.
     */
    private Thread thread;

    public SelectBankAddressDialog(Context context) {
        this(context, "");
    }

    public SelectBankAddressDialog(Context context, String region) {
        super(context);
        this.region = region;
        // The handler field is assigned before this constructor body runs, so it is non-null here;
        // loading starts once the looper handles the message.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * The listener reaches the picker only on the first call that builds it; later calls reuse the
     * picker and its first listener.
     */
    public void showDialog(final OnSelectStateListener onSelectStateListener) {
        if (isLoaded) {
            showPickerView(onSelectStateListener);
            show();
        } else {
            showToast("请稍后再进行点击，正在解析数据");
        }
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getActivity());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER;
    }

    @Override
    public float requestDialogBgAlpha() {
        return 0;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_select_date;
    }

    @Override
    public void initDialogView(View rootView) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the picker once with the two display lists, then shows it on each call.
     */
    private void showPickerView(final OnSelectStateListener onSelectStateListener) {
        if (null == pvOptions) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only the first two indexes are used, since the picker is given two columns.
                    // For example, options 1,4 give the second province and its fifth city name.
                    String provinceName = options1ItemsSheng.get(options1).getProvince();
                    String cityName = options1ItemsSheng.get(options1).getCitys().get(options2);
                    if (onSelectStateListener != null) {
                        // The dialog is dismissed only when a listener is present.
                        onSelectStateListener.onSelect(provinceName, cityName);
                        dismiss();
                    }
                }
            })
                    .setTitleText("选择城市")
                    .setContentTextSize(20)
                    .setDividerColor(ContextCompat.getColor(getActivity(), R.color.colorEEEEEE))
                    .setSelectOptions(0, 0, 0)
                    .setBgColor(ContextCompat.getColor(getActivity(), R.color.white))
                    .setTitleBgColor(ContextCompat.getColor(getActivity(), R.color.white))
                    .setTitleColor(ContextCompat.getColor(getActivity(), R.color.color333333))
                    .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorCCCCCC))
                    .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color1C91FF))
                    .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.color333333)) // 设置选中项文字颜色
                    .isRestoreItem(true)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")
                    .setOutSideColor(0)
                    .build();

            pvOptions.setPicker(options1Items, options2Items);
        }
        pvOptions.show();
    }

    /**
     * Runs on the loader thread. It appends each province name and its city list to the two picker
     * lists in matching order.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getContext(), "bankaddress.json");//获取json文件数据
        ArrayList<XmlBean> jsonBean = parseData(JsonData);//转成实体
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            options1Items.add(jsonBean.get(i).getProvince());
            options2Items.add(jsonBean.get(i).getCitys());
        }
        // Sent even when parseData stopped early on an error, so isLoaded becomes true with only
        // the provinces read so far.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each element is read as a "name" string and a "city" array, and every city entry is turned
     * into text with toString. The province list is cleared first.
     */
    public ArrayList<XmlBean> parseData(String result) {
        options1ItemsSheng.clear();
        ArrayList<XmlBean> detail = new ArrayList<>();
        try {
            JSONArray object = new JSONArray(result);
            for (int i = 0; i < object.length(); i++) {
                JSONObject item = object.optJSONObject(i);
                String provinceName = item.optString("name");
                // A missing "city" array gives null here, so the length() call below throws and
                // parsing ends at this province.
                JSONArray cityArray = item.optJSONArray("city");
                XmlBean xmlBean = new XmlBean();
                xmlBean.setProvince(provinceName);
                ArrayList<String> cityBeans = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    cityBeans.add(cityArray.get(j).toString());
                }
                xmlBean.setCitys(cityBeans);
                options1ItemsSheng.add(xmlBean);
                detail.add(xmlBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Provinces parsed before the error stay in both lists.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Bound to the looper of the constructing thread, so isLoaded is set on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // A failure changes no state, and the success message sent afterwards still
                    // arrives.
                    break;
            }
        }
    };

    /**
     * Removes only queued messages; a running loader can still post success afterwards.
     */
    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 选择地址对话框
     */
    public interface OnSelectStateListener {
        /**
         * Only names are reported; no ids exist in this data.
         */
        void onSelect(final String province, String city);
    }

}
