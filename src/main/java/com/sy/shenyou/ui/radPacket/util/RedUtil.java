/*
 * Sends red-packet and reward requests through the RedHttpTool from HttpCenter's instance and
 * reports each reply through a RequestCallBack. Every call passes the session id from XPBaseUtil
 * first and supplies an anonymous listener whose normal and error overrides translate the server's
 * reply. The four send methods use LoadingCodeResultListener, and the rest use
 * SimpleErrorResultListener. Detail and preview methods parse the "data" object into a bean and
 * call success only when both the callback and the bean are non-null, while the Json, receipt and
 * invite methods pass the whole reply. The constructor reads the recharge phone number and builds
 * a RechargeDialog whose call button dials it.
 */
package com.sy.shenyou.ui.radPacket.util;

import android.content.Context;
import android.view.View;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.RedBindCardDetailBean;
import com.sy.shenyou.bean.RedDetailBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingCodeResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;
import com.sy.shenyou.widget.dialog.PublicHintSelectDialog;
import com.sy.shenyou.widget.dialog.RechargeDialog;

import org.json.JSONObject;

public class RedUtil extends XPBaseUtil {

    private String mobile;//充值客服电话
    private PublicHintSelectDialog goRecharge;
    /**
     * Created once in initDialog during construction.
     */
    private RechargeDialog rechargeDialog;


    public RedUtil(Context context) {
        super(context);
        // Read once from a string resource; the dialog's call handler reads this field at the
        // moment it is tapped.
        this.mobile = context.getString(R.string.recharge_mobile);

        initDialog();
    }

    private void initDialog() {
        // onCall dials mobile through IntentUtil.callMobile; onCancel does nothing.
        rechargeDialog = new RechargeDialog(getContext(), new RechargeDialog.OnRechargeListener() {
            @Override
            public void onCall(View view) {
                IntentUtil.callMobile(getContext(), mobile);
            }

            @Override
            public void onCancel(View view) {
            }
        });
    }

    /**
     * 发红包（单聊）
     */
    public void sendToOne(String receiver, String amount, String desc, String payPassword, final RequestCallBack requestCallBack) {
        // The pay password goes along with receiver, amount and desc. On success the callback
        // receives the whole reply object, not a parsed bean.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedSendToOne(getSessionId(), receiver, amount, desc, payPassword, new LoadingCodeResultListener(getContext()) {

            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject);
                }
            }

            @Override
            public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                if (requestCallBack != null) {
                    // This local desc shadows the packet-text parameter and holds the server's
                    // "desc" message, which optString turns into an empty string when the key is
                    // absent. The message is shown as a toast and the callback's error is not
                    // called. With a null callback nothing is shown at all.
                    String desc = redBackResultDTO.optString("desc");

                    showToast(desc);
                }
            }
        });
    }

    /**
     * 交易钱包发红包（单聊）
     */
    public void newWalletRedSendToOne(String receiver, String amount, String desc, final RequestCallBack requestCallBack) {
        // Same flow as sendToOne without a pay password, sent to httpNewWalletRedSendToOne.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedSendToOne(getSessionId(), receiver, amount, desc, new LoadingCodeResultListener(getContext()) {

            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject);
                }
            }

            @Override
            public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                if (requestCallBack != null) {
                    String desc = redBackResultDTO.optString("desc");

                    // Unlike sendToOne, the server's message goes to the callback's error as a
                    // String, so the caller decides how to show it.
                    requestCallBack.error(desc);
                }
            }
        });
    }

    /**
     * 发红包（群聊）
     */
    public void sendToGroup(String receiver, String amount, int count, int type, String image, String desc, int mode,
                            String musicId, final RequestCallBack requestCallBack) {
        // count, type, image, desc, mode and musicId are passed straight through after amount in
        // this order; nothing is checked here.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedSendToGroup(getSessionId(), receiver,
                amount, count, type, image, desc, mode, musicId, new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            // As in sendToOne, a failure surfaces only as a toast of the server's
                            // "desc", and only when a callback was given.
                            String desc = redBackResultDTO.optString("desc");

                            showToast(desc);
                        }
                    }
                });
    }

    /**
     * 交易钱包发红包（群聊）
     */
    public void newWalletSendToGroup(String receiver, String amount, int count, int type, String image, int mode,
                                     String desc, final RequestCallBack requestCallBack) {
        // The order here is image, mode, desc, with no musicId, which differs from sendToGroup's
        // image, desc, mode, musicId. Because mode is an int and desc a String, mixing up the two
        // orders fails to compile.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletSendToGroup(getSessionId(), receiver,
                amount, count, type, image, mode, desc, new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            String desc = redBackResultDTO.optString("desc");

                            // Failures reach the callback's error as the server's "desc" string.
                            requestCallBack.error(desc);
                        }
                    }
                });
    }

    /**
     * 查看红包详情（自动识别是个人红包还是群聊）
     */
    public void requestRedDetail(String redId, Long groupId, final RequestCallBack requestCallBack) {
        // The result is the "data" object parsed into RedDetailBean; optJSONObject returns null
        // when "data" is absent or not an object. error is not overridden, so failures are left to
        // SimpleErrorResultListener's own handling and the callback hears nothing.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedDetail(getSessionId(), redId, groupId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                JSONObject redDetailBeanDTO = jsonObject.optJSONObject("data");

                RedDetailBean redDetailBean = GsonUtil.gsonToBean(redDetailBeanDTO, RedDetailBean.class);

                // A null callback or bean ends the call silently, so the caller gets neither
                // success nor error.
                if (requestCallBack != null && redDetailBean != null) {
                    requestCallBack.success(redDetailBean);
                }
            }
        });
    }

    /**
     * 查看交易钱包红包详情（自动识别是个人红包还是群聊）
     */
    public void requestNewWalletRedDetail(String redId, Long groupId, final RequestCallBack requestCallBack) {
        // Same parsing and silent-null rule as requestRedDetail, sent to httpNewWalletRedDetail.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedDetail(getSessionId(), redId, groupId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                JSONObject redDetailBeanDTO = jsonObject.optJSONObject("data");

                RedDetailBean redDetailBean = GsonUtil.gsonToBean(redDetailBeanDTO, RedDetailBean.class);

                if (requestCallBack != null && redDetailBean != null) {
                    requestCallBack.success(redDetailBean);
                }
            }
        });
    }

    /**
     * 查看红包详情及是否被领取（自动识别是个人红包还是群聊，不从缓存中取）
     */
    public void requestRedDetailNotCache(String redId, Long groupId, final RequestCallBack requestCallBack) {
        // Same parsing again, sent to httpRedDetailNotCache.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedDetailNotCache(getSessionId(), redId, groupId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                JSONObject redDetailBeanDTO = jsonObject.optJSONObject("data");

                RedDetailBean redDetailBean = GsonUtil.gsonToBean(redDetailBeanDTO, RedDetailBean.class);

                if (requestCallBack != null && redDetailBean != null) {
                    requestCallBack.success(redDetailBean);
                }
            }
        });
    }

    /**
     * 查看交易钱包红包详情及是否被领取（自动识别是个人红包还是群聊，不从缓存中取）
     */
    public void requestNewWalletRedDetailNotCache(String redId, Long groupId, final RequestCallBack requestCallBack) {
        // Same parsing, sent to httpNewWalletRedDetailNotCache.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedDetailNotCache(getSessionId(), redId, groupId, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                JSONObject redDetailBeanDTO = jsonObject.optJSONObject("data");

                RedDetailBean redDetailBean = GsonUtil.gsonToBean(redDetailBeanDTO, RedDetailBean.class);

                if (requestCallBack != null && redDetailBean != null) {
                    requestCallBack.success(redDetailBean);
                }
            }
        });
    }

    /**
     * 查看红包详情（自动识别是个人红包还是群聊 ----返回表头与红包列表的json数据）
     */
    public void requestRedDetailJson(String redId, Long groupId, int page, int size, final RequestCallBack requestCallBack) {
        // Calls the httpRedDetail overload that takes page and size and hands the whole reply to
        // success unparsed, so the caller reads the header and list itself.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedDetail(getSessionId(), redId, groupId, page, size, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * 查看交易钱包红包详情（自动识别是个人红包还是群聊 ----返回表头与红包列表的json数据）
     */
    public void requestNewWalletRedDetailJson(String redId, Long groupId, int page, int size, final RequestCallBack requestCallBack) {
        // Paged counterpart of requestNewWalletRedDetail; the whole reply goes to success, and
        // failures stay with the listener's default handling.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedDetail(getSessionId(), redId, groupId, page, size, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * 查看红包详情及是否被领取（自动识别是个人红包还是群聊，不从缓存中取 ----返回表头与红包列表的json数据）
     */
    public void requestRedDetailJsonNotCache(String redId, Long groupId, int page, int size, final RequestCallBack requestCallBack) {
        // Paged with the raw reply like requestRedDetailJson, sent to httpRedDetailNotCache.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedDetailNotCache(getSessionId(), redId, groupId, page, size, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * 查看交易钱包红包详情及是否被领取（自动识别是个人红包还是群聊，不从缓存中取 ----返回表头与红包列表的json数据）
     */
    public void requestNewWalletRedDetailJsonNotCache(String redId, Long groupId, int page, int size, final RequestCallBack requestCallBack) {
        // Same paged raw-reply pattern, sent to httpNewWalletRedDetailNotCache.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedDetailNotCache(getSessionId(), redId, groupId, page, size, new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int position, JSONObject jsonObject, Object[] tag) {
                if (requestCallBack != null) {
                    requestCallBack.success(jsonObject);
                }
            }
        });
    }

    /**
     * 预览红包消息
     */
    public void requestRedPrereadRedByRedNo(final String redId, final RequestCallBack requestCallBack) {
        // Parses "data" into RedDetailBean like the detail methods, then overwrites the bean's
        // desc before calling success.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedPrereadRedByRedNo(getSessionId(), redId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        JSONObject redDetailBeanDTO = jsonObject.optJSONObject("data");
                        RedDetailBean redDetailBean = GsonUtil.gsonToBean(redDetailBeanDTO, RedDetailBean.class);
                        if (requestCallBack != null && redDetailBean != null) {
                            // desc comes from getDesc applied to the whole reply, not to the
                            // "data" object the bean was parsed from.
                            redDetailBean.setDesc(getDesc(jsonObject));
                            requestCallBack.success(redDetailBean);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redPrereadResultDTO, Object[] tag) {
                        // The error reply goes to the callback as the raw JSONObject rather than a
                        // message string.
                        requestCallBack.error(redPrereadResultDTO);
                    }
                });

    }

    /**
     * 预览交易钱包红包消息
     */
    public void requestNewWalletRedPrereadRedByRedNo(final String redId, final RequestCallBack requestCallBack) {
        // Same as requestRedPrereadRedByRedNo, sent to httpNewWalletRedPrereadRedByRedNo.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedPrereadRedByRedNo(getSessionId(), redId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        JSONObject redDetailBeanDTO = jsonObject.optJSONObject("data");
                        RedDetailBean redDetailBean = GsonUtil.gsonToBean(redDetailBeanDTO, RedDetailBean.class);
                        if (requestCallBack != null && redDetailBean != null) {
                            redDetailBean.setDesc(getDesc(jsonObject));
                            requestCallBack.success(redDetailBean);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redPrereadResultDTO, Object[] tag) {
                        requestCallBack.error(redPrereadResultDTO);
                    }
                });

    }

    /**
     * 查看系统红包详情
     */
    public void requestRedRewardDetails(String rewardNo, final RequestCallBack requestCallBack) {
        // Feeds SystemRedEnvelopeAct. "data" is parsed into RedBindCardDetailBean, and that
        // activity casts the success result back to this type, so the two must stay in step.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedRewardDetails(getSessionId(), rewardNo,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        JSONObject redDetailBeanDTO = jsonObject.optJSONObject("data");
                        RedBindCardDetailBean redDetailBean = GsonUtil.gsonToBean(redDetailBeanDTO, RedBindCardDetailBean.class);
                        if (requestCallBack != null && redDetailBean != null) {
                            requestCallBack.success(redDetailBean);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redPrereadResultDTO, Object[] tag) {
                        // Failure forwards the raw error object to the callback's error.
                        requestCallBack.error(redPrereadResultDTO);
                    }
                });

    }

    /**
     * 领取一个个人红包（不含群聊，调用该接口时将自动领取该红包）
     */
    public void requestRedReceiptOne(String redId, final RequestCallBack requestCallBack) {
        // The receipt reply goes to success as-is and the error reply to error as a raw
        // JSONObject, each only for a non-null callback.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedReceiptOne(getSessionId(), redId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.error(redBackResultDTO);
                        }
                    }
                });
    }

    /**
     * 交易钱包领取一个个人红包（不含群聊，调用该接口时将自动领取该红包）
     */
    public void requestNewWalletRedReceiptOne(String redId, final RequestCallBack requestCallBack) {
        // Same as requestRedReceiptOne, sent to httpNewWalletRedReceiptOne.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedReceiptOne(getSessionId(), redId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.error(redBackResultDTO);
                        }
                    }
                });
    }

    /**
     * 获取我的邀请红包列表
     */
    public void requestInviteRedReceipt(int page, int size, final RequestCallBack requestCallBack) {
        // page and size are passed unchanged; the callback gets the raw reply or the raw error
        // object.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpInviteRedReceipt(getSessionId(), page, size,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.error(redBackResultDTO);
                        }
                    }
                });
    }

    /**
     * 领取一个个人红包（不含群聊，调用该接口时将自动领取该红包）
     */
    public void requestRedReceiptOne(String redId, Long groupId, final RequestCallBack requestCallBack) {
        // Like the single-argument version, success receives the raw reply and error the raw error
        // JSONObject.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedReceiptOne(getSessionId(), redId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.error(redBackResultDTO);
                        }
                    }
                });
    }

    /**
     * 从某个群聊中领取红包
     */
    public void requestReceiptFromGroup(String redId, Long groupId, final RequestCallBack requestCallBack) {
        // Sends redId together with groupId; the raw reply goes to success and the raw error
        // object to error.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpRedReceiptFromGroup(getSessionId(), redId, groupId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.error(redBackResultDTO);
                        }
                    }
                });
    }

    /**
     * 交易钱包从某个群聊中领取红包
     */
    public void requestNewWalletReceiptFromGroup(String redId, Long groupId, final RequestCallBack requestCallBack) {
        // Same as requestReceiptFromGroup, sent to httpNewWalletRedReceiptFromGroup.
        HttpCenter.getInstance(getContext()).getRedHttpTool().httpNewWalletRedReceiptFromGroup(getSessionId(), redId, groupId,
                new SimpleErrorResultListener(getContext()) {
                    @Override
                    public void normal(int position, JSONObject jsonObject, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.success(jsonObject);
                        }
                    }

                    @Override
                    public void error(int position, JSONObject redBackResultDTO, Object[] tag) {
                        if (requestCallBack != null) {
                            requestCallBack.error(redBackResultDTO);
                        }
                    }
                });
    }

}
