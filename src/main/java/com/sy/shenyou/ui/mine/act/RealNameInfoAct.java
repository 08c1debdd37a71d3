/*
 * Shows a real-name record passed in by the caller. actionStart packs the name, ID type and ID
 * number into a Bundle, initData reads them back under the same keys, and initWidget writes them
 * into the three bound text views. The name and the number go through StringUtil.hideNum before
 * display, while the type is shown as it is.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.util.IntentUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;

public class RealNameInfoAct extends MyTitleBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no_type)
    TextView tvNoType;
    @BindView(R.id.tv_no)
    TextView tvNo;

    private String name;
    private String noType;
    private String no;


    @Override
    public void initViewAndUtil() {
        initWidget();
    }

    /**
     * Reads the fields that initData fills, so initData must run before initViewAndUtil. A value
     * that is null or too short is skipped and its view keeps the text from the layout: a name
     * needs two or more characters, and a number needs five or more.
     */
    private void initWidget() {
        if (name != null && name.length() > 1) {
            String hidNum = StringUtil.hideNum(name, 0, 1, name.length());
            tvName.setText(hidNum);
        }
        if (noType != null) {
            tvNoType.setText(noType);
        }
        if (no != null && no.length() > 4) {
            String hidNum = StringUtil.hideNum(no, 0, 4, no.length());
            tvNo.setText(hidNum);
        }

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, "认证信息");
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        name = bundle.getString("name");
        noType = bundle.getString("noType");
        no = bundle.getString("no");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_real_name_info;
    }

    /**
     * These keys must match the ones initData reads, or the fields stay null and nothing is shown.
     */
    public static void actionStart(Context context, String name, String noType, String no) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("noType", noType);
        bundle.putString("no", no);
        IntentUtil.intentToActivity(context, RealNameInfoAct.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
