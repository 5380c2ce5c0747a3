/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (the 2.x API,
 * com.chad.library.adapter.base, isn't served by Maven Central): the setters the debug list calls.
 */
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  public BaseViewHolder(@NonNull View view) {
    super(view);
  }

  public BaseViewHolder setText(int viewId, CharSequence value) {
    ((TextView) itemView.findViewById(viewId)).setText(value);
    return this;
  }

  public BaseViewHolder setBackgroundColor(int viewId, int color) {
    itemView.findViewById(viewId).setBackgroundColor(color);
    return this;
  }
}
