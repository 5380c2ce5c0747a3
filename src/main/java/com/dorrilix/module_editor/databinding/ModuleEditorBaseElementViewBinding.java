/*
 * Binds the element view layout to typed fields: a RelativeLayout root holding a ContainerElement
 * and three HandleView controls for delete, rotate and scale. inflate inflates the layout
 * detached, adds it to the parent by hand if asked, and passes the root to bind. bind finds each
 * required child by ID, stops at the first absent one and throws naming it; otherwise it builds
 * the binding through the private constructor.
 */
package com.dorrilix.module_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrilix.module_editor.R;
import com.dorrilix.module_editor.view.layout.ContainerElement;
import com.dorrilix.module_editor.view.layout.HandleView;

public final class ModuleEditorBaseElementViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HandleView elementDelete;

  @NonNull
  public final ContainerElement elementGroup;

  /**
   * elementRoot is the root view itself, not a child, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout elementRoot;

  @NonNull
  public final HandleView elementRotate;

  @NonNull
  public final HandleView elementScale;

  private ModuleEditorBaseElementViewBinding(@NonNull RelativeLayout rootView,
      @NonNull HandleView elementDelete, @NonNull ContainerElement elementGroup,
      @NonNull RelativeLayout elementRoot, @NonNull HandleView elementRotate,
      @NonNull HandleView elementScale) {
    this.rootView = rootView;
    this.elementDelete = elementDelete;
    this.elementGroup = elementGroup;
    this.elementRoot = elementRoot;
    this.elementRotate = elementRotate;
    this.elementScale = elementScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEditorBaseElementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEditorBaseElementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own RelativeLayout; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_editor_base_element_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEditorBaseElementViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.element_delete;
      HandleView elementDelete = ViewBindings.findChildViewById(rootView, id);
      if (elementDelete == null) {
        break missingId;
      }

      id = R.id.element_group;
      ContainerElement elementGroup = ViewBindings.findChildViewById(rootView, id);
      if (elementGroup == null) {
        break missingId;
      }

      // No lookup is needed because elementRoot is the root. The cast happens before the remaining
      // lookups, so a root that is not a RelativeLayout throws ClassCastException before
      // elementRotate and elementScale are checked.
      RelativeLayout elementRoot = (RelativeLayout) rootView;

      id = R.id.element_rotate;
      HandleView elementRotate = ViewBindings.findChildViewById(rootView, id);
      if (elementRotate == null) {
        break missingId;
      }

      id = R.id.element_scale;
      HandleView elementScale = ViewBindings.findChildViewById(rootView, id);
      if (elementScale == null) {
        break missingId;
      }

      return new ModuleEditorBaseElementViewBinding((RelativeLayout) rootView, elementDelete,
          elementGroup, elementRoot, elementRotate, elementScale);
    }
    // id still holds the ID of the lookup that broke out, so the message names that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
