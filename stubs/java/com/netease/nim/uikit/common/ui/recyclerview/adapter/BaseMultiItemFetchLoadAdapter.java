/* Stand-in for the NetEase IM UIKit's message list adapter: rows of IMMessages, each shown by the
 * view holder NimUIKit has for its attachment's class, or by a plain text row (stubs/) */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Unlike the UIKit class, which is a RecyclerView adapter with typed view holders and support for
 * fetching and loading more rows, this stub is a plain ListView BaseAdapter over a list it is
 * given, with no type parameters and no paging of its own.
 */
public class BaseMultiItemFetchLoadAdapter extends BaseAdapter {
    private final List<IMMessage> data;
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
        types.add(TextHolder.class);
        types.addAll(new LinkedHashSet<>(NimUIKit.getMsgItemViewHolders().values()));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IMMessage getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object a = getItem(position).getAttachment();
        for (Class<?> c = a == null ? null : a.getClass(); c != null; c = c.getSuperclass()) {
            int i = types.indexOf(NimUIKit.getMsgItemViewHolders().get(c));
            if (i > 0) return i;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolderBase h = convertView == null ? null : (MsgViewHolderBase) convertView.getTag();
        if (h == null) {
            try {
                h = types.get(getItemViewType(position)).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            convertView = h.create(parent);
            convertView.setTag(h);
        }
        h.bind(getItem(position));
        return convertView;
    }

    /** Text messages, and any message without a registered holder, as their text. */
    public static class TextHolder extends MsgViewHolderBase {
        private TextView text;

        public TextHolder(BaseMultiItemFetchLoadAdapter adapter) {
            super(adapter);
        }

        @Override
        protected int getContentResId() {
            return 0;
        }

        @Override
        protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
            return text = new TextView(parent.getContext());
        }

        @Override
        protected void inflateContentView() {
        }

        @Override
        protected void bindContentView() {
            String c = message.getContent();
            text.setText(c != null ? c : "[" + message.getMsgType() + "]");
        }
    }
}
