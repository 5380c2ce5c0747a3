/*
 * Holds direct references to the views of the paper-properties dialog: a select button, a back
 * image, and two RecyclerViews for sizes and types. The root LinearLayout is exposed both as the
 * root and as rlBg. inflate builds the layout and hands it to bind, which looks each child up by
 * ID. bind either returns the filled binding or throws, naming the first view it could not find.
 */
package com.dorrilix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_main.R;

public final class ModuleMainDialogPaperPropertiesSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final RecyclerView rvSizeList;

  @NonNull
  public final RecyclerView rvTypeList;

  private ModuleMainDialogPaperPropertiesSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelect, @NonNull ImageView ivBack, @NonNull LinearLayout rlBg,
      @NonNull RecyclerView rvSizeList, @NonNull RecyclerView rvTypeList) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivBack = ivBack;
    this.rlBg = rlBg;
    this.rvSizeList = rvSizeList;
    this.rvTypeList = rvTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMainDialogPaperPropertiesSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMainDialogPaperPropertiesSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so layout params come from it without attaching; adding happens
    // below only on request, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.module_main_dialog_paper_properties_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMainDialogPaperPropertiesSelectBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception
    int id = R.id.btnSelect;
    Button btnSelect = ViewBindings.findChildViewById(rootView, id);
    if (btnSelect != null) {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack != null) {
        // rlBg is the root view itself
        LinearLayout rlBg = (LinearLayout) rootView;
        id = R.id.rvSizeList;
        RecyclerView rvSizeList = ViewBindings.findChildViewById(rootView, id);
        if (rvSizeList != null) {
          id = R.id.rvTypeList;
          RecyclerView rvTypeList = ViewBindings.findChildViewById(rootView, id);
          if (rvTypeList != null) {
            // The same view fills both rootView and rlBg, so getRoot and rlBg return one object.
            return new ModuleMainDialogPaperPropertiesSelectBinding(rlBg, btnSelect, ivBack, rlBg,
                rvSizeList, rvTypeList);
          }
        }
      }
    }
    // Reached only when a lookup returned null; e.g. if btnSelect and ivBack are found but
    // rvSizeList is not, id still holds R.id.rvSizeList and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
