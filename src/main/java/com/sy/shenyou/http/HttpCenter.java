/*
 * Gives the app one shared object through which each request tool is reached. instance is created
 * on the first call and never replaced. Every getInstance call still fetches HttpTool again with
 * the new context. The getters only pass that HttpTool to each tool's own getInstance.
 * WalletHttpTool, for one, keeps the HttpTool it was first built with and ignores later ones.
 */
package com.sy.shenyou.http;

import android.content.Context;

import com.sy.shenyou.http.tool.AddressHttpTool;
import com.sy.shenyou.http.tool.BankHttpTool;
import com.sy.shenyou.http.tool.FansHttpTool;
import com.sy.shenyou.http.tool.GoodsHttpTool;
import com.sy.shenyou.http.tool.GroupHttpTool;
import com.sy.shenyou.http.tool.OrderHttpTool;
import com.sy.shenyou.http.tool.PayHttpTool;
import com.sy.shenyou.http.tool.RedHttpTool;
import com.sy.shenyou.http.tool.TopicHttpTool;
import com.sy.shenyou.http.tool.TransferHttpTool;
import com.sy.shenyou.http.tool.UserHttpTool;
import com.sy.shenyou.http.tool.WalletHttpTool;

/**
 * The app's entry to the HTTP tools: getInstance(context) makes the context the one HttpTool
 * sends with (see HttpTool.getInstance), and each getter hands out that tool's singleton.
 */
public class HttpCenter {
    /**
     * Set on the first getInstance and kept for the life of the process.
     */
    private static HttpCenter instance;
    /**
     * Overwritten on every getInstance, so it is the HttpTool for the most recent context passed
     * in.
     */
    private HttpTool httpTool;

    public static HttpCenter getInstance(Context context) {
        if (instance == null) instance = new HttpCenter();
        // This runs on each call, not only on creation, so a caller's context replaces the
        // previous caller's.
        instance.httpTool = HttpTool.getInstance(context);
        return instance;
    }

    /**
     * Each getter asks the tool for its singleton on every call rather than caching it here.
     */
    public AddressHttpTool getAddressHttpTool() { return AddressHttpTool.getInstance(httpTool); }
    public BankHttpTool getBankHttpTool() { return BankHttpTool.getInstance(httpTool); }
    public FansHttpTool getFansHttpTool() { return FansHttpTool.getInstance(httpTool); }
    public GoodsHttpTool getGoodsHttpTool() { return GoodsHttpTool.getInstance(httpTool); }
    public GroupHttpTool getGroupHttpTool() { return GroupHttpTool.getInstance(httpTool); }
    public OrderHttpTool getOrderHttpTool() { return OrderHttpTool.getInstance(httpTool); }
    public PayHttpTool getPayHttpTool() { return PayHttpTool.getInstance(httpTool); }
    public RedHttpTool getRedHttpTool() { return RedHttpTool.getInstance(httpTool); }
    public TopicHttpTool getTopicHttpTool() { return TopicHttpTool.getInstance(httpTool); }
    public TransferHttpTool getTransferHttpTool() { return TransferHttpTool.getInstance(httpTool); }
    public UserHttpTool getUserHttpTool() { return UserHttpTool.getInstance(httpTool); }
    public WalletHttpTool getWalletHttpTool() { return WalletHttpTool.getInstance(httpTool); }
}
