/*
 * Shows a three-level province, city and district picker whose data is parsed from a bundled
 * address.json asset on a background thread. The constructor posts a load message to the handler,
 * which starts a single loader thread. That thread fills the picker lists and the province beans,
 * then posts a success message that sets isLoaded on the handler's thread. Until then showDialog
 * only shows a toast; afterwards it builds the picker once and reports the chosen ids and names to
 * the caller's listener. destroy clears pending handler messages.
 */
package com.sy.shenyou.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.JsonBean;
import com.sy.shenyou.bean.ProvinceCityBean;
import com.sy.shenyou.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectAddressDialog extends BaseCustomDialog {

    /**
     * Created on the first showDialog after loading and reused afterwards.
     */
    private OptionsPickerView pvOptions;
    /**
     * Province beans with their nested city and district beans, in the same order as
     * options1Items; the selection callback reads ids and names from here.
     */
    private List<ProvinceCityBean> options1ItemsSheng = new ArrayList<>();
    /**
     * Display data for the picker: provinces, city names per province and district names per city
     * per province, all indexed by the same positions.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Comma-separated names in the order province, city, district; empty when the one-argument
     * constructor is used, and read only by recordIndex.
     */
    private String region;
    /**
     * Handler message codes for start loading, loading done and parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Per instance, so it only reports loaded once this instance's own parse has finished.
     */
    private boolean isLoaded = false;
    private int oneIndex, twoIndex, threeIndex;
    /**
     * Non-null once the loader has started, which stops a repeated load message from starting a
     * second one.
     */
    private Thread thread;

    public SelectAddressDialog(Context context) {
        this(context, "");
    }

    public SelectAddressDialog(Context context, String region) {
        super(context);
        this.region = region;
        // The handler field is assigned by its initializer before this constructor body runs, so
        // it is non-null here; the message is handled later on the handler's looper, not inline.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * The listener reaches the picker only on the first call that builds it; later calls show the
     * same picker, which still reports to the first listener.
     */
    public void showDialog(final OnSelectStateListener onSelectStateListener) {
        if (isLoaded) {
            showPickerView(onSelectStateListener);
            show();
        } else {
            // Until the background parse has posted success, the dialog only shows a toast asking
            // the user to try again.
            showToast("请稍后再进行点击，正在解析数据");
        }
    }

    @Override
    public int requestDialogWidth() {
        // Dialog width is the full screen width in pixels.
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
     * Builds the picker on first use with the selection callback, styling and start position
     * 0,0,0, and hands it the three display lists; later calls only show it again.
     */
    private void showPickerView(final OnSelectStateListener onSelectStateListener) {
        if (null == pvOptions) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The picker's indexes are applied to options1ItemsSheng, which parseData
                    // fills in the same province order as options1Items. For example, options
                    // 2,0,3 give the third province, its first city and that city's fourth
                    // district.
                    int provinceId = options1ItemsSheng.get(options1).getId();
                    String privincesName = options1ItemsSheng.get(options1).getPickerViewText();
                    int cityId = options1ItemsSheng.get(options1).getData().get(options2).getId();
                    String cityName = options1ItemsSheng.get(options1).getData().get(options2).getPickerViewText();
                    int areaId = options1ItemsSheng.get(options1).getData().get(options2).getData().get(options3).getId();
                    String areaName = options1ItemsSheng.get(options1).getData().get(options2).getData().get(options3).getPickerViewText();
                    if (onSelectStateListener != null) {
                        // The int ids are passed as strings, and the dialog is dismissed only when
                        // a listener is present.
                        onSelectStateListener.onSelect(String.valueOf(provinceId), privincesName, String.valueOf(cityId), cityName, String.valueOf(areaId), areaName);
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

            // Reached only after isLoaded is true, so the lists filled by initJsonData are
            // complete.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /**
     * Runs on the loader thread. It reads the asset, parses it, then fans the result out into a
     * city list and a district list per province, so all three picker lists share index positions.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(getContext(), "address.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//转成实体
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Copies the district names into a fresh list for this city.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posted even when parseData hit an error, because parseData catches it and returns the
        // provinces read so far; the handler then marks the dialog as loaded.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Splits region on commas and continues only with exactly three parts. It then searches
     * provinces and their cities by name, storing each matched position; when nothing matches, the
     * index fields keep their earlier values.
     */
    private void recordIndex(List<ProvinceCityBean> options1ItemsSheng) {
        if (!TextUtils.isEmpty(region)) {
            String[] strings = region.split(",");
            if (strings.length == 3) {
                for (int i = 0; i < options1ItemsSheng.size(); i++) {
                    if (options1ItemsSheng.get(i).getName().equals(strings[0])) {
                        oneIndex = i;
                        List<ProvinceCityBean.DataBeanX> data = options1ItemsSheng.get(i).getData();
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getName().equals(strings[1])) {
                                twoIndex = j;
                                List<ProvinceCityBean.DataBeanX.DataBean> data1 = options1ItemsSheng.get(i).getData().get(j).getData();
                                for (int k = 0; k < data1.size(); k++) {
                                    if (data1.get(k).equals(strings[2])) {
                                        threeIndex = k;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds two parallel structures per province: the full ProvinceCityBean via Gson, and a
     * JsonBean holding only names, with each city's district names read from the nested "data"
     * arrays. The bean list is cleared first.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        options1ItemsSheng.clear();
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                ProvinceCityBean provinceCityBean = gson.fromJson(object.toString(), ProvinceCityBean.class);
                // optJSONArray returns null for a missing or non-array "data" field, so the
                // length() call below then throws and the catch ends parsing at this province.
                JSONArray items = object.optJSONArray("data");
                List<JsonBean.CityBean> provinceBeans = new ArrayList<>();
                for (int j = 0; j < items.length(); j++) {
                    JSONObject item = items.optJSONObject(j);
                    JSONArray cityItems = item.optJSONArray("data");
                    List<String> cityBeans = new ArrayList<>();
                    for (int k = 0; k < cityItems.length(); k++) {
                        JSONObject cityItem = cityItems.optJSONObject(k);
                        cityBeans.add(cityItem.optString("name"));
                    }
                    JsonBean.CityBean cityBean = new JsonBean.CityBean();
                    cityBean.setName(item.optString("name"));
                    cityBean.setArea(cityBeans);
                    provinceBeans.add(cityBean);
                }
                JsonBean jsonBean = new JsonBean();
                jsonBean.setName(provinceCityBean.getName());
                jsonBean.setCityList(provinceBeans);
                detail.add(jsonBean);
                // Both lists grow in the same step, which keeps province indexes aligned between
                // the display data and the beans.
                options1ItemsSheng.add(provinceCityBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Provinces added before the error stay in both lists.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that constructs the dialog, and isLoaded is written on that thread.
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
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Only this message lets showDialog open the picker.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // A failure changes no state, and the success message that initJsonData sends
                    // afterwards still arrives.
                    break;
            }
        }
    };

    /**
     * Removes only messages that are still queued; a loader thread already running keeps going and
     * can post its success afterwards.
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
        void onSelect(final String provinceId, String provinceName, final String cityId, String cityName, final String areaId, String areaName);
    }

}
