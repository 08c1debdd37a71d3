package com.sy.shenyou.utils.dkVideo;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter of a paged video list; ZXDRefreshLoadUtil only refreshes it. */
public abstract class TikTokAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
