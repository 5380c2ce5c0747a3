/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (the 2.x API,
 * com.chad.library.adapter.base, isn't served by Maven Central; the 4.x in the build has another
 * API): a RecyclerView adapter over a list, one row of the given layout per item filled by
 * convert, with an item click listener.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  /** Called with the adapter, the row's view and the item's position. */
  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  protected Context mContext;
  private final int layoutResId;
  private List<T> data = new ArrayList<>();
  private OnItemClickListener onItemClickListener;

  public BaseQuickAdapter(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  protected abstract void convert(@NonNull K helper, T item);

  /** The list shown, as handed to setNewData. */
  @NonNull
  public List<T> getData() {
    return data;
  }

  /** Shows this list (kept, not copied); null shows nothing. */
  public void setNewData(List<T> data) {
    this.data = data == null ? new ArrayList<>() : data;
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
    K holder = (K) new BaseViewHolder(view);
    view.setOnClickListener(v -> {
      int position = holder.getBindingAdapterPosition();
      if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
        onItemClickListener.onItemClick(this, v, position);
      }
    });
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull K holder, int position) {
    convert(holder, data.get(position));
  }
}
