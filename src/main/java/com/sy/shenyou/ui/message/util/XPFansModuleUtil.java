/*
 * Wraps the fans HTTP tool to look up users, lists and a few flags, using the session id the
 * caller passes in. Each method sends one request and either parses the data field into
 * SelectFriendListBean objects or passes the raw JSON to the callback. httpJoinGroup uses a
 * LoadingCodeResultListener and forwards errors; the others use SimpleErrorResultListener with no
 * error override, so their callbacks hear only about success. Callbacks are used without a null
 * check, and when parsing yields null, no callback runs.
 */
package com.sy.shenyou.ui.message.util;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.bean.SelectFriendListBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员列表接口
 */
public class XPFansModuleUtil extends XPBaseUtil {

    public XPFansModuleUtil(Context activity) {
        super(activity);
    }

    /**
     * 增强会员列表
     * @param sessionId 加密
     * @param page 页数
     */
    @SuppressWarnings("unchecked")
    public void httpFansList(String sessionId, String page, final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpFansList(sessionId, page,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                JSONArray array = result.optJSONArray("data");
                                List<SelectFriendListBean> dataList = GsonUtil.gsonToList(array, SelectFriendListBean.class);
                                if (dataList != null) {
                                    requestCallBack.success(dataList);
                                }
                            }
                        });
    }

    /**
     * 获取个人信息
     * @param sessionId 加密
     */
    public void httpMyData(String sessionId, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetById(sessionId, NimUIKit.getAccount(),
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                JSONObject jsonObject = result.optJSONObject("data");
                                SelectFriendListBean bean = GsonUtil.gsonToBean(jsonObject, SelectFriendListBean.class);
                                if (bean != null) {
                                    callBack.success(bean);
                                }
                            }
                        });
    }

    /**
     * The only method here that forwards failures: error passes the raw result to callBack.error
     * without running the base listener's handling, and success gets the whole response object.
     */
    public void httpJoinGroup(String sessionId, String userAccid, String groupId, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpJoinGroup(sessionId, userAccid, groupId,
                        new LoadingCodeResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                callBack.success(result);
                            }

                            @Override
                            public void error(int resultCode, JSONObject result, Object[] desc) {
                                callBack.error(result);
                            }
                        });
    }

    /**
     * Passes the whole response, not just its data field, to success.
     */
    public void httpGetGroupMessage(String sessionId, String accid, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetGroupMessage(sessionId, accid,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                callBack.success(result);
                            }
                        });
    }

    /**
     * 获取个人信息
     * @param sessionId 加密
     */
    public void httpUserData(String sessionId, String accid, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetById(sessionId, accid,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                JSONObject jsonObject = result.optJSONObject("data");
                                SelectFriendListBean bean = GsonUtil.gsonToBean(jsonObject, SelectFriendListBean.class);
                                if (bean != null) {
                                    callBack.success(bean);
                                }
                            }
                        });
    }

    /**
     * 检查账号是否是被删除的好友，没有也算
     * @param sessionId 加密
     * @param toAccid 好友id
     */
    public void httpUserFormerFriend(String sessionId, String toAccid, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpUserFormerFriend(sessionId, toAccid,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                if (result != null) {
                                    callBack.success(result);
                                }
                            }
                        });
    }

    /**
     * 获取个人信息
     * @param sessionId 加密
     * @param toAccid 好友id
     * @param goType 类型
     */
    public void httpUserDataByTid(String sessionId, String toAccid, String goType, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetByIdAndTid(sessionId, toAccid, goType,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                JSONObject jsonObject = result.optJSONObject("data");
                                SelectFriendListBean bean = GsonUtil.gsonToBean(jsonObject, SelectFriendListBean.class);
                                if (bean != null) {
                                    callBack.success(bean);
                                }
                            }
                        });
    }

    /**
     * 获取个人信息
     * @param sessionId 加密
     * @param cardNumber 神游号
     */
    public void httpUserDataByNo(String sessionId, String cardNumber, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpNewGetByNo(sessionId, cardNumber,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                JSONObject jsonObject = result.optJSONObject("data");
                                SelectFriendListBean bean = GsonUtil.gsonToBean(jsonObject, SelectFriendListBean.class);
                                if (bean != null) {
                                    callBack.success(bean);
                                }
                            }
                        });
    }

    /**
     * 获取名片模糊查询列表
     * @param sessionId 加密
     * @param context 查询内容
     */
    public void httpIsCardSearch(String sessionId, String context, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpIsCardSearch(sessionId, context,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                callBack.success(result);
                            }
                        });
    }


    /**
     * 获取个人信息
     * @param code 二维码信息
     */
    public void httpUserDataByCode(String code, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpGetByCode(code,
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                JSONObject jsonObject = result.optJSONObject("data");
                                SelectFriendListBean bean = GsonUtil.gsonToBean(jsonObject, SelectFriendListBean.class);
                                if (bean != null) {
                                    callBack.success(bean);
                                }
                            }
                        });
    }

    /**
     * 查询是否有提现记录且还没处理的
     */
    public void httpHasWaitWithdrawOrder(final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext())
                .getFansHttpTool()
                .httpHasWaitWithdrawOrder(
                        new SimpleErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int resultCode, JSONObject result, Object[] desc) {
                                if (result != null) {
                                    callBack.success(result);
                                }
                            }
                        });
    }
}
